/*
 * Shows a shop's remark page: a title and remark text from the launch intent, plus one image for
 * each comma-separated picture name. The images are loaded with Picasso into views stacked in
 * llContent. A shared Transformation scales wide images down to ivRemark's width while keeping
 * their aspect ratio.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ShopRemarkActivity extends KBaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_REMARK = "remark";
    private static final String KEY_PICTURE = "picture";
    TextView tvTitle;
    TextView tvRemark;
    ImageView ivRemark;
    LinearLayout llContent;

    /**
     * Only ever shrinks: a source no wider than ivRemark is returned unchanged. For example, a
     * 1080x720 source with a 540px view gives a ratio of 0.667 and a 540x360 result. The source is
     * recycled when a new bitmap replaces it. A view width of 0, before layout, also returns the
     * source.
     */
    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int desiredWidth = ivRemark.getWidth();

            if (source.getWidth() == 0) {
                return source;
            }
            if (source.getWidth() < desiredWidth) {
                return source;
            }
            int targetWidth = desiredWidth;
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            int targetHeight = (int) (targetWidth * aspectRatio);
            if (targetHeight != 0 && targetWidth != 0) {
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                if (result != source) {
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // The key includes the view width, so Picasso caches results for different widths
            // separately.
            return "transformation" + " desiredWidth" + ivRemark.getWidth();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_remark;
    }

    @Override
    public void initView() {
        // tv_back is not bound by the view binder, so it is looked up here and simply closes the
        // screen.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        String remark = getIntent().getStringExtra(KEY_REMARK);
        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setText(remark);
        }
        String picture = getIntent().getStringExtra(KEY_PICTURE);
        if (!TextUtils.isEmpty(picture)) {
            // Each comma-separated name becomes a full-width, wrap-height ImageView, appended in
            // order and showing a placeholder while its image loads.
            String pictures[] = picture.split(",");
            for (String url : pictures) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llContent.addView(imageView);
                LogUtils.d("imgUrl", "HttpPath.WWMAP_IMG + url");
                Picasso.get().load("http://img-bucket.example/" + url)
                        .placeholder(R.drawable.default_image)
                        .transform(transformation)
                        .into(imageView);
            }
        }
    }

    public static void show(Context context,
                            String title,
                            String remark,
                            String logo) {
        // The logo argument is stored under the picture key, so it may hold several
        // comma-separated picture names.
        Intent intent = new Intent(context, ShopRemarkActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_REMARK, remark);
        intent.putExtra(KEY_PICTURE, logo);
        context.startActivity(intent);
    }
}
