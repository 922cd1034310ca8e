/*
 * Shows the points task list. initView sets a translucent status bar, fills an in-memory list with
 * three fixed tasks and hands that list to a TaskAdapter on a vertical RecyclerView. onClick
 * receives the clicks routed by the view binder and opens the detail screen, goes back to the main
 * screen, or closes. The task list is built locally in this class; no request is made for it.
 */
package com.dradatra.hqj.view.acti.pay.integral;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.pay.integral.detailed.IntegralDetailedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务中心
 */

public class IntegralTaskActivity extends KBaseActivity {
    RecyclerView mIntegralTaskRv;
    ImageView mTaskReturn;
    private List<InteractTask> mInteractTasksList = new ArrayList<InteractTask>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_task;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);//透明状态栏
        // Needs mIntegralTaskRv to be bound already, or the setLayoutManager call in
        // initIntegralTask fails on null.
        initIntegralTask();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_detailed:
                startActivity(new Intent(this, IntegralDetailedActivity.class));
                break;
            case R.id.integral_toshop:
                // finish only marks the activity to close; the lines after it still run, so
                // MainActivity is started from this context.
                finish();
                startActivity(new Intent(this,MainActivity.class));
                MainActivity.show(IntegralTaskActivity.this,0);
                break;
            case R.id.task_return:
                this.finish();
                break;
        }
    }


    private void initIntegralTask() {
        initTaskDate();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mIntegralTaskRv.setLayoutManager(layoutManager);
        // The adapter holds this same list object, so it shows exactly the tasks initTaskDate
        // added.
        TaskAdapter adapter = new TaskAdapter(mInteractTasksList);
        mIntegralTaskRv.setAdapter(adapter);
    }
    /**
     * 数据源
     */
    private void initTaskDate() {
        // Each call appends three more entries and never clears the list, so calling it twice
        // would show six rows.
        InteractTask interactTask = new InteractTask("登录",
                "1物物券/每日首次登录",
                R.drawable.bg_round_red,
                "1",
                "1",
                "已完成");
        mInteractTasksList.add(interactTask);
        InteractTask interactTask1 = new InteractTask("登录",
                "1" + Global.BONUS_NAME + "/每日首次登录",
                R.drawable.bg_round_red,
                "6",
                "3",
                "去认证");
        mInteractTasksList.add(interactTask1);
        InteractTask interactTask2 = new InteractTask("登录",
                "1" + Global.BONUS_NAME + "/每日首次登录",
                R.drawable.bg_round_red,
                "7",
                "4",
                "去看看");
        mInteractTasksList.add(interactTask2);
    }
}
