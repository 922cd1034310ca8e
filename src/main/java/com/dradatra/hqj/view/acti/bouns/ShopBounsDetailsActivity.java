/*
 * Shows one ShopBouns record passed in the intent and closes when imageView4 is tapped.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

public class ShopBounsDetailsActivity extends KBaseActivity {


    TextView id_acti_mr_amount;
    TextView id_acti_mr_tradetime;
    TextView id_acti_mr_tradetype;
    TextView id_acti_mr_trealname;

    //订单编号
    TextView tv_orderid;
    //来源
    TextView tv_origin;
    //交易后余额
    TextView tv_balance;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_bouns_details;
    }

    @Override
    public void initView() {
        // Expects a ShopBouns under the 'shopBouns' extra. Only four of the seven bound views are
        // filled from it, and the others keep their layout text.
        ShopBounsListActivity.ShopBouns shopBouns = (ShopBounsListActivity.ShopBouns) getIntent().getSerializableExtra("shopBouns");

        id_acti_mr_amount.setText(shopBouns.getScore());
        id_acti_mr_tradetime.setText(shopBouns.getTime());
        id_acti_mr_trealname.setText(shopBouns.getName());
        tv_orderid.setText(shopBouns.getOrderNo());

    }

    /**
     * Ignores which view was clicked; only imageView4 is wired to this method.
     */
    public void onClick(View view) {
        finish();
    }


}
