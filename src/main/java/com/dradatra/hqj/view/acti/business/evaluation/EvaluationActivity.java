/*
 * Screen for rating an order and posting a review. initView reads the order id and four criterion
 * names from the intent, builds one rating row per name and counts typed characters. Picked photos
 * are downscaled by getimage, shown as thumbnails and capped at three by hiding the add button.
 * Submitting shows a progress dialog, uploads the photos one by one through uploadBase64Photo,
 * collects the returned ids, then sends scores, texts and ids via uploadText. On success the
 * screen finishes with RESULT_OK and the order id; the back button finishes with RESULT_CANCELED.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.RatingBar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * filename EvaluationActivity.java
 * 评价
 */
public class EvaluationActivity extends PickerImageActivity {
    /**
     * Intent extra for the order id. The same key carries the id back in the result intent after a
     * successful submit.
     */
    public static final String KEY_ORDER_ID = "orderId";
    /**
     * Extras for the four criterion names. Each one becomes a rating row in key1 to key4 order,
     * and uploadText reads the scores back by that position.
     */
    private static final String KEY1 = "key1";
    private static final String KEY2 = "key2";
    private static final String KEY3 = "key3";
    private static final String KEY4 = "key4";

    private String orderId;

    /**
     * Request code used only by the Activity overload of show; callers match it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_EVALUATION_ACTIVITY = 111;

    // bound by EvaluationActivity$$ViewBinder
    TextView tvTitle;
    TextView tvSubmit;
    LinearLayout valuationLayouts;
    EditText perManET;
    EditText evaluationET;
    TextView tvTip;
    LinearLayout photosLayout;
    ImageView addPhoto;

    /**
     * Photos in the order they were picked and will be uploaded. Each ImageItem is also the tag of
     * its thumbnail layout, and the upload fills in its imageID.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    private LayoutInflater mInflater;
    /**
     * Holds exactly four entries after initView, matching the four score arguments of the submit
     * request.
     */
    private ArrayList<EvaluateScroeItem> evaluateItems;
    private FileUpload upload;
    private ImageViewPagerDialog imageViewPagerDialog;
    /**
     * Target size in pixels, passed to getimage for both width and height.
     */
    private static final int COMPRESS_IMG_SIZE = 750;
    /**
     * Created lazily on the first submit and reused afterwards. While it is showing, further
     * submits are ignored.
     */
    private ProgressDialog progressDialog;

    /**
     * Shared by every rating row. It climbs to the row layout, whose tag is that row's
     * EvaluateScroeItem, updates the label and stores the score truncated to an int, so 3.5 stars
     * is kept as 3. This relies on the rating bar being a direct child of the row layout.
     */
    private RatingBar.OnRatingChangeListener onRatingChangeListener
            = new RatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(RatingBar ratingBar, float ratingCount) {
            RelativeLayout layout = (RelativeLayout) ratingBar.getParent();
            TextView textView = (TextView) layout.findViewById(R.id.text);
            textView.setText(getEvaluateText(ratingCount));
            ((EvaluateScroeItem) layout.getTag()).score = (int) ratingCount;
        }
    };


    /**
     * Shared by the preview and delete icons of every thumbnail; the parent layout's tag
     * identifies the ImageItem that was tapped.
     */
    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RelativeLayout layout = (RelativeLayout) v.getParent();
            ImageItem item = (ImageItem) layout.getTag();
            if (v.getId() == R.id.imgIv) {//放大图片
                int position = imageItems.indexOf(item);
                // The dialog is created once and reused. Its remove callback drops the thumbnail
                // at the given index and brings back the add button.
                if (imageViewPagerDialog == null) {
                    imageViewPagerDialog = new ImageViewPagerDialog(EvaluationActivity.this, true, new ImageViewPagerDialog.ImageViewPagerRemoveListener() {
                        @Override
                        public void remove(int position) {
                            photosLayout.removeViewAt(position);
                            if (addPhoto.getVisibility() == View.GONE)
                                addPhoto.setVisibility(View.VISIBLE);
                        }
                    });
                }
                imageViewPagerDialog.showImageItems(position, "", imageItems);
            } else if (v.getId() == R.id.delIv) {
                // Removing the item from both the list and the layout keeps the upload order in
                // step with what is shown, and freeing a slot re-enables adding below the
                // three-photo cap.
                imageItems.remove(item);
                photosLayout.removeView(layout);
                if (addPhoto.getVisibility() == View.GONE)
                    addPhoto.setVisibility(View.VISIBLE);
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Adds msg.what scaled by 0.9 and split across the photos. With 3 photos and msg.what
            // 50, 50*0.9/3 = 15 points are added toward the max of 100.
            int progress = progressDialog.getProgress() + (int) (((msg.what) * 0.9) / imageItems.size());
            progressDialog.setProgress(progress);
        }
    };



    @Override
    public void initView() {
        // Without an order id there is nothing to review, so the screen closes before any view is
        // set up.
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showLong("当前参数有误，请稍后重试");
            finish();
            return;
        }
        String key1 = getIntent().getStringExtra(KEY1);
        String key2 = getIntent().getStringExtra(KEY2);
        String key3 = getIntent().getStringExtra(KEY3);
        String key4 = getIntent().getStringExtra(KEY4);
        mInflater = LayoutInflater.from(this);
        tvTitle.setText("发表评价");
        tvSubmit.setText("发表");
        tvSubmit.setVisibility(View.VISIBLE);

        evaluationET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                // Only displays the current length against 300, for example 42/300.
                tvTip.setText(length + "/300");
            }
        });


        // A name is null if its extra was not passed; the row is still built.
        evaluateItems = new ArrayList<>();
        evaluateItems.add(new EvaluateScroeItem(key1));
        evaluateItems.add(new EvaluateScroeItem(key2));
        evaluateItems.add(new EvaluateScroeItem(key3));
        evaluateItems.add(new EvaluateScroeItem(key4));
        // Any exception while building the rows is logged, and the screen stays open with whatever
        // rows were already added.
        try {
            initValuationLayouts(evaluateItems);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tag", e.getMessage());
        }
    }

    private void initValuationLayouts(ArrayList<EvaluateScroeItem> items) {
        Log.e("tag", "items.size=" + items.size());
        if (items != null && items.size() != 0) {
            // Each row is full width and 44dp high, with 6dp above and below; dip2px converts
            // these values to pixels for this screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 44));
            params.topMargin = params.bottomMargin = ScreenUtil.dip2px(this, 6);
            for (EvaluateScroeItem item : items) {
                valuationLayouts.addView(getValuationLayout(item), params);
            }
        }
    }

    private RelativeLayout getValuationLayout(EvaluateScroeItem item) {
        // The row is inflated without a parent; its LayoutParams come from initValuationLayouts
        // when the row is added.
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_evaluation_scroe, null);
        layout.setTag(item);
        TextView textName = (TextView) layout.findViewById(R.id.name);
        textName.setText(item.name);
        final RatingBar ratingBar = (RatingBar) layout.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingChangeListener(onRatingChangeListener);
        return layout;
    }

    /**
     * Target of the debouncing listeners set by EvaluationActivity$$ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_finish:
                submit();
                break;
            case R.id.addPhoto:
                addPhoto();
                break;
            default:
                break;
        }
    }

    private void submit() {
        Log.e("tag", "submit");
        // The early return stops a second tap from starting a parallel submit while one is still
        // in flight.
        if (progressDialog == null) {
            progressDialog = DialogUtils.progressDialog(this, "评价提交中，请稍等...");
            progressDialog.setMax(100);
        } else if (progressDialog.isShowing())
            return;
        progressDialog.setProgress(0);
        progressDialog.show();
        // With photos, the text upload waits until the last photo id has come back; with no
        // photos, it goes out straight away.
        if (imageItems.size() > 0) {
            uploadBase64Photo(0);
        } else {
            uploadText();
        }
    }

    private void uploadText() {
        // Fixed at four slots and read by position from evaluateItems, so scores[0] comes from the
        // key1 row.
        int[] scores = new int[4];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = evaluateItems.get(i).score;
        }
        // Ids are joined with a leading comma that is then cut off: ids a and b give ,a,b and then
        // a,b. With no photos the string stays empty.
        String photoStr = "";
        if (imageItems.size() > 0) {
            for (ImageItem item : imageItems) {
                photoStr += "," + item.imageID;
            }
            photoStr = photoStr.substring(1);
        }
        String person = perManET.getText().toString();
        String context = evaluationET.getText().toString();

        // The user id is sent in the mobile number argument, together with the user's real name.
        String mobileNumber = ToolUser.getUserId();
        String borrower = ToolUser.getRealName();
        HttpUtil.commentSubmit(orderId, mobileNumber, borrower, person, context, scores[0], scores[1], scores[2], scores[3], photoStr,//photoStr的值为图片ID，以“,”分隔
                new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String object) {
                        Log.e("tag", "提交评价成功");
                        progressDialog.dismiss();
                        // The result is set only when the user confirms this dialog, so the caller
                        // receives RESULT_OK and the order id after that tap.
                        AlertDialog dialog = new AlertDialog.Builder(EvaluationActivity.this).create();
                        dialog.setMessage("提交评价成功！");
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.putExtra(KEY_ORDER_ID, orderId);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Failures only dismiss the dialog, and the screen stays open. A new
                        // submit then starts again from the first photo.
                        super.onError(e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(int code, String error) {
                        super.onFail(code, error);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void end() {
                        super.end();
                    }
                });
    }

    /**
     * Photos upload one at a time in list order. Each success stores the returned id and starts
     * the next one; after the last, the text is submitted. Without an onSuccess the chain stops
     * there. This callback's onError() and onFail() dismiss the progress dialog.
     */
    private void uploadBase64Photo(final int index) {
        HttpUtil.file(HttpUtil.getBase64PhotoUploadUrl(), imageItems.get(index).bitmap, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                Log.e("tag", "data=" + object);
                // The response body is stored as this photo's id, for uploadText to join.
                imageItems.get(index).imageID = object;
                if (index + 1 < imageItems.size())
                    uploadBase64Photo(index + 1);
                else
                    uploadText();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                progressDialog.dismiss();
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                progressDialog.dismiss();
            }
        });
    }


    private void addPhoto() {
        showPickerDialog();
    }

    @Override
    protected File getTempImgDir() {
        // Returns the app-specific external pictures directory; getExternalFilesDir can return
        // null when shared storage is unavailable.
        return this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void onResult(String imgPath) {
        // Decodes the file at reduced size toward the 750 target. A null result means the file
        // could not be decoded.
        Bitmap bitmap = getimage(imgPath, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true);
        if (bitmap == null) {
            ToastUtil.showLong("图片加载失败!");
            return;
        }
        ImageItem item = new ImageItem();
        item.progress = 0;
        item.bitmap = bitmap;
        imageItems.add(item);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 80), ScreenUtil.dip2px(this, 80));
        params.rightMargin = ScreenUtil.dip2px(this, 2);
        photosLayout.addView(getImageItemLayout(item), params);
        // Three photos is the cap: the add button hides when the third is added and reappears when
        // one is removed.
        if (imageItems.size() >= 3) {
            addPhoto.setVisibility(View.GONE);
        }
    }

    private RelativeLayout getImageItemLayout(ImageItem item) {
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_evaluation_photo, null);
        layout.setTag(item);
        ImageView imgIv = (ImageView) layout.findViewById(R.id.imgIv);
        imgIv.setImageBitmap(item.bitmap);
        imgIv.setOnClickListener(imageItemOnClickListener);
        ImageView delIv = (ImageView) layout.findViewById(R.id.delIv);
        delIv.setOnClickListener(imageItemOnClickListener);
        return layout;
    }

    /**
     * Writes the bitmap as JPEG at quality 60, replacing any existing file. Returns what compress
     * reported, or false if opening or writing the stream throws.
     */
    public boolean saveBitmap2file(Bitmap bmp, File file) {
        boolean result = false;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 60;
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            boolean written = bmp.compress(format, quality, stream);
            stream.flush();
            stream.close();
            result = written;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将bitmap 按压缩比例压缩，不一定准确，出现错误，返回null
     *
     * @param mContext
     * @param bitmap
     * @return
     */
    public static InputStream getBitmapInputStream(Context mContext, Bitmap bitmap) {
        // Compresses the bitmap to JPEG at quality 60 in memory and wraps the bytes in a stream.
        // Returns null if compress reports failure or an exception or OutOfMemoryError is raised.
        try {
            final int bitmapWidth = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();

            int compressionScale;// 压缩比例
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            compressionScale = 60;
            boolean compressBoolean = bitmap.compress(Bitmap.CompressFormat.JPEG, compressionScale, byteArrayOutputStream);

            if (compressBoolean) {
                ByteArrayInputStream bais = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                return bais;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return null;
    }

    public static Bitmap getimage(String srcPath, int desireWidth, int desireHeight, boolean bigWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置成了true,不占用内存，只获取bitmap宽高
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;


        // With bigWidth the longer side sets the scale; otherwise the shorter side does. For
        // example, with bigWidth, a 3000x2000 image and 750 targets: w > h and w > 750, so size =
        // 3000/750 = 4. A square image matches neither branch and keeps size 1.
        if (bigWidth) {
            if ((w > h && w > desireWidth)) {
                size = w / desireWidth;
            } else if (w < h && h > desireHeight) {
                size = h / desireHeight;
            } else {
                size = 1;
            }
        } else {
            if ((w > h && h > desireHeight)) {
                size = h / desireHeight;
            } else if (w < h && w > desireWidth) {
                size = w / desireWidth;
            } else {
                size = 1;
            }
        }


        // Keeps the sample size at least 1, since inSampleSize needs a positive value.
        if (size <= 0) {
            size = 1;
        }
        opts = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so a size of 3 decodes at half
        // size and 4 at quarter size.
        opts.inSampleSize = size;// 设置缩放比例
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath,opts);
    }


    /**
     * 跳转此页面
     *
     * @param activity
     * @param orderId
     * @param key1
     * @param key2
     * @param key3
     * @param key4
     */
    public static void show(Activity activity, String orderId, String key1, String key2, String key3, String key4) {
        // Started for a result, so the caller receives RESULT_OK with the order id, or
        // RESULT_CANCELED, under REQUEST_CODE_EVALUATION_ACTIVITY.
        Intent intent = new Intent(activity, EvaluationActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY1, key1);
        intent.putExtra(KEY2, key2);
        intent.putExtra(KEY3, key3);
        intent.putExtra(KEY4, key4);
        activity.startActivityForResult(intent, REQUEST_CODE_EVALUATION_ACTIVITY);
        ToolActivityAnim.startAnim(activity);
    }

    public static void show(Context context, String orderId, String key1, String key2, String key3, String key4) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY1, key1);
        intent.putExtra(KEY2, key2);
        intent.putExtra(KEY3, key3);
        intent.putExtra(KEY4, key4);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP removes activities
        // above an existing instance in the task. No result comes back on this path.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void submitFail(String text) {
        progressDialog.dismiss();
        ToastUtil.showLong(text);
    }

    /**
     * Ratings of 4.5 and above read 非常好, 3 and below read 一般, and anything in between, such as 4,
     * reads 好.
     */
    private String getEvaluateText(float ratingCount) {
        if (ratingCount >= 4.5)
            return "非常好";
        else if (ratingCount <= 3)
            return "一般";
        else
            return "好";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation;
    }


}
