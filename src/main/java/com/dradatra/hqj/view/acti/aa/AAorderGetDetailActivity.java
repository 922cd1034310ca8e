/*
 * Shows the order detail screen. onCreate inflates the layout, binds the views into the
 * package-private fields, then sets the title text and a white title-bar background. onClick is
 * wired to the back image by the binder and simply closes the screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.MyListView;

public class AAorderGetDetailActivity extends Activity {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivScanner;
    TextView tvBName;
    TextView tvPNum;
    TextView tvMNum;
    TextView tvValideTime;
    ImageView imgAaFinish;
    MyListView listview;
    RelativeLayout titleLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaorderlist_detail);
        // Binding must follow setContentView, because the finder searches the inflated layout.
        // tvTitle and titleLy are still null until this call returns.
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        titleLy.setBackgroundResource(R.color.withe);
    }

    public void onClick() {
        finish();
    }
}
