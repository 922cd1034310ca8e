/*
 * Hosts the order list screen. show starts it with a state filter in the Intent, and initView
 * reads that filter and adds one OrderListFragment built for it. Evaluation results that come back
 * to the activity are passed on to its fragments.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.content.Context;
import android.content.Intent;

import android.support.v4.app.Fragment;

import com.dradatra.R;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluationActivity;

/**
 * 订单列表
 */
public class OrderListActivity extends KBaseActivity {


    /**
     * Values for the KEY_STATE extra, set by callers of show and handed to
     * OrderListFragment.getInstance.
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
        // Falls back to STATE_ALL when the Intent carries no state extra.
        int state = getIntent().getIntExtra(KEY_STATE, STATE_ALL);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, OrderListFragment.getInstance(state))
                .commit();
    }

    /**
     * The order rows start EvaluationActivity from this activity, so its result arrives here and
     * is handed on to the order list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to the superclass. Every fragment the manager holds receives
        // an evaluation result, not just the list fragment.
        if (requestCode == EvaluationActivity.REQUEST_CODE_EVALUATION_ACTIVITY) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static void show(Context context, int state) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(KEY_STATE, state);
        context.startActivity(intent);
    }
}
