/*
 * Renders NoitBean rows for the enterprise list: a logo loaded with Glide, the shop name, an
 * optional information line, and a line of inline icons chosen by the record's role. The icons are
 * ImageSpans laid over a fixed placeholder string, and each span is cached per drawable id so
 * repeated binds reuse one decoded bitmap.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

public class NoitEnterpriseAdapter extends KBaseAdapter<NoitBean> {
    /**
     * Cache from drawable resource id to its ImageSpan; it lives as long as the adapter and is
     * only ever added to, one entry per distinct id.
     */
    private HashMap<Integer, ImageSpan> imageSpanHashMap = new HashMap<>();
    private Resources res;

    public NoitEnterpriseAdapter(Context context) {
        super(R.layout.item_noit_enterprise);
        res = context.getResources();
    }

    /**
     * Decodes the drawable on first use and returns the cached span afterwards, so every row
     * showing that icon shares one span instance.
     */
    private ImageSpan getImageSpan(int id) {
        if (imageSpanHashMap.containsKey(id)) {
            return imageSpanHashMap.get(id);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        BitmapDrawable bd = new BitmapDrawable(res, bitmap);
        // A BitmapDrawable starts with empty bounds and would draw nothing; these bounds give the
        // icon its bitmap's own width and height.
        bd.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        ImageSpan imageSpan = new ImageSpan(bd);
        imageSpanHashMap.put(id, imageSpan);
        return imageSpan;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoitBean item) {
        // The default image covers loading, a null model and a failed load; a null or empty logo
        // passes through judgeImgUrl unchanged, so fallback or error applies.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .error(R.drawable.default_image);
        Glide.with(helper.itemView)
                .load(judgeImgUrl(item.getShoplogo()))
                .apply(options)
                .into((RoundedImageView) helper.getView(R.id.iv_noit));
        TextView tvOne = helper.getView(R.id.tv_noit_title);
        tvOne.setText(item.getShopname());
        TextView tvTwo = helper.getView(R.id.tv_noit_content);
        // The information line collapses when empty so it takes no space; visibility is set both
        // ways because rows are recycled.
        if (TextUtils.isEmpty(item.getInformation())){
            tvTwo.setVisibility(View.GONE);
        } else {
            tvTwo.setVisibility(View.VISIBLE);
        }
        tvTwo.setText(item.getInformation());
        TextView tvThree = helper.getView(R.id.tv_noit_mark);
        tvThree.setText(getSpannableString(item));
    }

    private SpannableString getSpannableString(NoitBean item) {
        // The text is "1  2  ": index 0 is '1', 1 and 2 are spaces, 3 is '2', 4 and 5 are spaces.
        // Spans replace the digits with icons and leave the spaces as gaps.
        SpannableString spannableString = new SpannableString("1  2 " + " ");
        int imageByRole = getImageByRole(item.getRole());
        // With no role icon, the icon_tracingthesource span covers indices 0 to 4, hiding '1',
        // both spaces and '2', so one icon shows. Otherwise, say role 3, the role icon replaces
        // '1' and the icon_tracingthesource span replaces '2'.
        if (imageByRole == 0) {
            spannableString.setSpan(getImageSpan(R.drawable.icon_tracingthesource), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(getImageSpan(imageByRole), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(getImageSpan(R.drawable.icon_tracingthesource), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Prefixes the fixed image host to relative paths, so "logo/a.png" becomes that host plus
     * "logo/a.png". A value that starts with http in any letter case, https included, passes
     * through unchanged, as do null and empty values.
     */
    private String judgeImgUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http")) {
            return "http://images.example/" + url;
        }
        return url;
    }

    /**
     * Maps a role number to its badge drawable id. Roles 7 and 8 share one icon, and 6, 0 and any
     * unlisted value give 0, meaning no role icon.
     */
    private int getImageByRole(int role) {
        int id = 0;
        switch (role) {
            case 1:
                id = R.drawable.icon_cooperation_xd;
                break;
            case 2:
                id = R.drawable.icon_union_xd;
                break;
            case 3:
                id = R.drawable.icon_stock_xd;
                break;
            case 4:
                id = R.drawable.icon_gtt_xd;
                break;
            case 5:
                id = R.drawable.icon_certification_xd;
                break;
            case 7:
            case 8:
                id = R.drawable.icon_xd;
                break;
            default:
                id = 0;
                break;
        }
        return id;
    }
}
