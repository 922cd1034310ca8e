/*
 * Shows a title and a body of text passed in through the launching intent, with the share icon
 * hidden and the back button closing the page.
 */
package com.dradatra.hqj.view.acti;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

/**
 * 功能描述： 滚动文章
 *
 */

public class ScrollTextActivity extends KBaseActivity {


    TextView tvTitle;
    ImageView ivShare;
    TextView tvText;
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";
    @Override
    public int getContentViewId() {
        return R.layout.activity_scroll_text;
    }

    @Override
    public void initView() {
        ivShare.setVisibility(View.GONE);
        // Both extras are read under the same keys that show writes them with, so launching
        // through show fills both views.
        String title = getIntent().getStringExtra(KEY_TITLE);
        String text = getIntent().getStringExtra(KEY_TEXT);
        tvTitle.setText(title);
        tvText.setText(text);
    }


    public void onViewClicked(View view) {
        // Only btn_back is handled; a click on iv_share is also routed here, matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
        }
    }


    /**
     *
     * @param context
     * @param title 标题
     * @param text  具体内容
     */
    public static void show(Context context,String title,String text){
        Intent intent = new Intent(context, ScrollTextActivity.class);
        intent.putExtra(KEY_TITLE,title);
        intent.putExtra(KEY_TEXT,text);
        context.startActivity(intent);
    }



}
