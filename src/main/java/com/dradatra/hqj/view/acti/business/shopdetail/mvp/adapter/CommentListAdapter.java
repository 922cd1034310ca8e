/*
 * Binds each review entry into a row showing the nickname, text, date, a fixed default avatar, a
 * star rating rounded down to a half star, and up to three photo thumbnails. Each visible
 * thumbnail carries the entry's whole picture list as its tag. That lets one shared click listener
 * build the full image URLs and open them in an ImageViewPagerDialog. The dialog comes from the
 * activity constructor, or is created from the fragment's activity on the first thumbnail click.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.CommentFragment;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.RatingBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<Comment.EvaluateListBean, BaseViewHolder> {

    /**
     * Set only by the fragment constructor, and read only to get an Activity when the dialog is
     * created lazily.
     */
    private CommentFragment mFragment;
    private ImageViewPagerDialog dialog;

    public CommentListAdapter(CommentFragment mFragment) {
        super(R.layout.layout_evaluate_item);
        this.mFragment = mFragment;
    }

    /**
     * This constructor creates the picture dialog up front; with the fragment constructor the
     * thumbnail click listener creates it on first use.
     */
    public CommentListAdapter(List<Comment.EvaluateListBean> list, Activity activity) {

        super(R.layout.layout_evaluate_item, list);
        dialog = new ImageViewPagerDialog(activity);
    }

    /**
     * Thumbnail slots in display order; convert indexes this array from 0 to 2, so it must hold
     * exactly three ids.
     */
    private int[] imgIds = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};


    @Override
    protected void convert(BaseViewHolder helper, Comment.EvaluateListBean item) {

        helper.setText(R.id.iv_nick, item.getUsername())
                .setText(R.id.iv_text, item.getContent())
                .setText(R.id.iv_date, item.getDate());

        Picasso.get()
                .load(R.drawable.icon_header_default)
                .into((ImageView) helper.getView(R.id.iv_head));

        // Rounds the mark down to a multiple of 0.5: mark 3.7 gives star 3.5, and 3.7 >= 3.5 keeps
        // 3.5; mark 3.2 gives star 3.5, and 3.2 < 3.5 drops to 3.0.
        double star = (int) item.getMark() + 0.5f;
        double res = 0;

        if (item.getMark() < star) {
            res = star - 0.5f;
        } else if (item.getMark() >= star) {
            res = star;
        }
        ((RatingBar) helper.getView(R.id.ratingbar)).setStar(Float.parseFloat(String.valueOf(res)));

        LinearLayout imgsLayout = helper.getView(R.id.imgsLayout);

        // A null or empty picture list hides the whole image row and returns before the thumbnail
        // loop runs.
        if (item.getPiclist() == null || item.getPiclist().size() == 0) {
            imgsLayout.setVisibility(View.GONE);
            return;
        }
        imgsLayout.setVisibility(View.VISIBLE);

        // Rows are recycled, so slots past the list size are set INVISIBLE rather than left
        // showing an old photo. Pictures after the third are not shown.
        for (int i = 0; i < 3; i++) {
            ((AutoImageView) helper.getView(imgIds[i])).setHeightRatio(1f);
            if (i < item.getPiclist().size()) {
                helper.getView(imgIds[i]).setVisibility(View.VISIBLE);
                // The tag is the full picture list, not this one picture, so every thumbnail of an
                // entry opens the same set of images.
                helper.getView(imgIds[i]).setTag(item.getPiclist());
                helper.getView(imgIds[i]).setOnClickListener(listener);
                PicassoUtils.picNoUtil(MApplication.getContext(), "http://img.example/" + item.getPiclist().get(i), (ImageView) helper.getView(imgIds[i]));
            } else {
                helper.getView(imgIds[i]).setVisibility(View.INVISIBLE);
            }
        }
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<String> url = new ArrayList<>();
            // The tag must be an ArrayList of picture names, because this cast fails on any other
            // list type.
            ArrayList<String> temp = (ArrayList<String>) v.getTag();
            for (int i = 0; i < temp.size(); i++) {
                url.add("http://img.example/" + temp.get(i));
            }
            // With the fragment constructor the dialog is still null here, so it is built on the
            // first click and then reused.
            if (dialog == null) {
                dialog = new ImageViewPagerDialog(mFragment.getActivity());
            }
            dialog.show(url);
        }
    };
}
