/*
 * Shows a picture from a file path together with its recognized text, both passed in as intent
 * extras by show(), and has a copy button that puts the text on the clipboard. show() writes the
 * extras under the two keys and initView reads them back, so both sides must use the same keys.
 */
package com.dradatra.hqj.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.io.File;

public class OcrResultActivity extends KBaseActivity {

    /**
     * Extra keys shared by show() and initView.
     */
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_RESULT_TEXT = "resultText";

    private String filePath;
    private String text;


    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy();
            }
        });
        // filePath must not be null, because new File(null) throws a NullPointerException; a null
        // text only leaves the text view empty.
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        text = getIntent().getStringExtra(KEY_RESULT_TEXT);
        ((ImageView) findViewById(R.id.img)).setImageURI(Uri.fromFile(new File(filePath)));
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    private void copy(){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text field read from the intent, with an empty string as the clip label.
        ClipData mClipData = ClipData.newPlainText("", text);
        cm.setPrimaryClip(mClipData);
        ToastUtil.showLong("文本已复制");
    }

    public static void show(Context context, String filePath, String text) {
        Intent intent = new Intent(context, OcrResultActivity.class);
        intent.putExtra(KEY_FILE_PATH, filePath);
        intent.putExtra(KEY_RESULT_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ocr_result;
    }
}
