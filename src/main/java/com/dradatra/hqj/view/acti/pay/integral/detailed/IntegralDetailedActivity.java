/*
 * Shows a vertical list of entries, each holding a number string and a date string. initView sets
 * a white status bar, then fills the shared entry list with three fixed entries. It then gives the
 * RecyclerView a linear layout manager and an adapter that reads that same list. The RecyclerView
 * field must already be bound when initView runs, because it is used directly. The return control
 * closes the screen.
 */
package com.dradatra.hqj.view.acti.pay.integral.detailed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailedActivity extends KBaseActivity {

    RecyclerView integralDetailedRv;

    /**
     * 存放数据的集合
     */
    private List<IntegralDetailed> mIntegralDetailedsList = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        initIntegralDetailed();
    }



    /**
     * The data is filled before the adapter is built, so the first layout already sees all three
     * entries; anything added later would need the adapter to be notified.
     */
    private void initIntegralDetailed(){
        initIntegralDetailedDate();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        integralDetailedRv.setLayoutManager(layoutManager);
        IntegralDetailedAdapter adapter = new IntegralDetailedAdapter(mIntegralDetailedsList);
        integralDetailedRv.setAdapter(adapter);
    }

    /**
     * Each entry gets an empty sub-list, and the adapter never reads it because it builds its own
     * nested rows.
     */
    private void initIntegralDetailedDate() {
        IntegralDetailed integralDetailed = new IntegralDetailed(
                "3", "2019-06-01", new ArrayList<IntegralDetailedList>());

        mIntegralDetailedsList.add(integralDetailed);

        IntegralDetailed integralDetailed1 = new IntegralDetailed(
                "6", "2019-07-01", new ArrayList<IntegralDetailedList>());
        mIntegralDetailedsList.add(integralDetailed1);

        IntegralDetailed integralDetailed2 = new IntegralDetailed(
                "9", "2019-08-01", new ArrayList<IntegralDetailedList>());
        mIntegralDetailedsList.add(integralDetailed2);
    }


    /**
     * Only the return id does anything; any other id falls to default and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detailed_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_detailed;
    }
}
