/*
 * Shows the order-detail layout with its title set; the back image's click, routed through the
 * view binder, closes the screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.MyListView;

public class AAorderDetailActivity extends Activity {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivScanner;
    TextView tvOdCount;
    TextView tvOdName;
    TextView tvOdMsg;
    MyListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaorder_detail);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
    }

    /**
     * Has no parameters because the binder calls it as onClick(), with no view.
     */
    public void onClick() {
        finish();
    }
}
