/*
 * Shows the shopping cart. It makes the status bar translucent, sets a fragment-container layout
 * and adds the instance returned by ShopCartFragment.getInstance().
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;

public class ShopCartActivity extends KBaseActivity {

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.activity_fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ShopCartFragment.getInstance()).commit();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fragment;
    }
}
