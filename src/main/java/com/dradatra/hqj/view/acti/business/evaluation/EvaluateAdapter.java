/*
 * Fills review rows with an avatar, a nickname, the date, a star score rounded down to a half
 * star, the text and up to three thumbnails. Tapping the thumbnail strip opens a dialog that pages
 * through all of that review's image URLs. The shared click listener finds the review through the
 * strip's tag, which onBindViewData sets on every bind.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.RatingBar;
import com.squareup.picasso.Picasso;

public class EvaluateAdapter extends ModelAdapter<EvaluateItem> {

    /**
     * One listener for all rows; it reads the row's item from the tag set in onBindViewData.
     */
    private View.OnClickListener imgOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EvaluateItem item = (EvaluateItem) v.getTag();
            imageViewPagerDialog.show(item.getImgUrls());
        }
    };
    private ImageViewPagerDialog imageViewPagerDialog;
    /**
     * A row has three thumbnail slots. Images beyond three are not shown in the row but are still
     * passed to the dialog through getImgUrls.
     */
    private int[] imgIds = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};

    public EvaluateAdapter(Activity activity) {
        super(activity, R.layout.layout_evaluate_item);
        imageViewPagerDialog = new ImageViewPagerDialog(activity);
    }

    @Override
    public void initConverView(KViewHolder holder) {

        // Sets every thumbnail slot's height ratio to 1.
        for (int i = 0; i < imgIds.length; i++) {
            AutoImageView autoImageView = holder.findView(imgIds[i]);
            autoImageView.setHeightRatio(1);
        }

    }

    @Override
    public void onBindViewData(KViewHolder holder, EvaluateItem item, int position) {
        if (item == null) {
            return;
        }
        ImageView iv_head = holder.findView(R.id.iv_head);
        // An empty URL is turned into null so Picasso shows the placeholder instead of rejecting
        // an empty path.
        Picasso.get().load(TextUtils.isEmpty(item.headUrl) ? null : item.headUrl).placeholder(R.drawable.icon_header_default).into(iv_head);

        TextView iv_nick = holder.findView(R.id.iv_nick);
        if (TextUtils.isEmpty(item.nick)) {
            iv_nick.setText("匿名");
        } else {
            iv_nick.setText(item.nick);
        }

        TextView iv_date = holder.findView(R.id.iv_date);
        iv_date.setText(item.time);

        // round the score down to the nearest half star
        float mark;
        // Examples: a score of 3.7 gives half 3.5 and 3.7 is not below it, so 3.5 stars; 3.2 is
        // below 3.5, so 3.0 stars.
        float half = (int) item.score + 0.5f;
        if (item.score < half) {
            mark = (int) item.score;
        } else {
            mark = half;
        }
        RatingBar ratingbar = holder.findView(R.id.ratingbar);
        ratingbar.setStar(mark);

        TextView iv_text = holder.findView(R.id.iv_text);
        iv_text.setText(item.text);

        LinearLayout imgsLayout = holder.findView(R.id.imgsLayout);
        imgsLayout.setTag(item);
        imgsLayout.setOnClickListener(imgOnClickListener);

        // A review without images hides the whole strip.
        if (item.getImageSize() == 0) {
            imgsLayout.setVisibility(View.GONE);
        } else {
            imgsLayout.setVisibility(View.VISIBLE);
            // Example: with 2 images, slots 0 and 1 are shown and slot 2 is INVISIBLE, so it keeps
            // its space. An empty URL gets the default image.
            for (int i = 0; i < imgIds.length; i++) {
                if (i < item.getImageSize()) {
                    holder.findView(imgIds[i]).setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(item.getImageUrl(i))) {
                        AutoImageView autoImageView = holder.findView(imgIds[i]);
                        autoImageView.setImageResource(R.drawable.default_image);
                    } else {
                        holder.loadImage(imgIds[i], item.getImageUrl(i));
                    }
                } else {
                    holder.findView(imgIds[i]).setVisibility(View.INVISIBLE);
                }
            }
        }

    }

}
