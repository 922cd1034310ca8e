package com.dradatra.hqj.view.acti.business.order;

import android.content.Context;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

/**
 * 订单列表
 */
public class OrderListActivity extends KBaseActivity {


    /**
     * State codes are passed through to OrderListFragment; no code 3 is defined here.
     */
    public static final int STATE_ALL = 0;//全部
    public static final int STATE_ONLINE = 1;
    public static final int STATE_OUTLINE = 2;
    public static final int STATE_CHECK = 4;

    public static final String KEY_STATE = "state";

    @Override
    public int getContentViewId() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        // A missing extra falls back to STATE_ALL.
        int state = getIntent().getIntExtra(KEY_STATE, STATE_ALL);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, OrderListFragment.getInstance(state))
                .commit();
    }

    /**
     * Puts state under KEY_STATE, which initView reads back.
     */
    public static void show(Context context, int state) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(KEY_STATE, state);
        context.startActivity(intent);
    }
}
