/*
 * Shows a points task. init starts a request for the current task, sums two counts kept in
 * preferences into mAllNumber, and shows that total with a progress of 25 per count. When the
 * response arrives, the handler stores the task's state, id and city, fills in the dates and rules
 * text, and makes one of three buttons visible. init runs from initView and again on every resume.
 * Tapping the task button opens the business screen only when the cached city equals the task's
 * city.
 */
package com.dradatra.hqj.view.acti.pay.integral;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.ObjectObserver;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.util.PrefUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public class TaskActivity extends KBaseActivity {
    Button  mBtnToTask;
    Button  mBtnFinish;
    Button  mBtnOver;
    TextView mTaskGetNumber;
    ProgressBar mInteractBtn;
    TextView mStartTime;
    TextView mEndTime;
    TextView mTvCity;
    private int mState;
    private String city;
    private int mAllNumber;
    private String id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        init();

    }

    public void init(){
        toHightLineshops();
        int WXnumber = PrefUtils.getInt(MApplication.getContext(),"WXnumber",0);
        int WXCIRCLEnumber = PrefUtils.getInt(MApplication.getContext(),"WXCIRCLEnumber",0);
        // Example: counts 2 and 1 give 3, shown as "3" with progress 75. The response handler
        // reads mAllNumber when it runs, and treats a total of 4 as complete.
        mAllNumber = WXnumber + WXCIRCLEnumber;
        mTaskGetNumber.setText(String.valueOf(mAllNumber));
        mInteractBtn.setProgress(mAllNumber*25);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_task:
                String cachedCity = ACache.get(getApplicationContext()).getAsString("city");
                // This check fails and shows the toast when either city is null, which includes
                // taps made before the response arrives or after it failed.
                if (cachedCity != null && cachedCity.equals(city)){
                    // String.valueOf turns a null id into the text "null" rather than failing.
                    MainBusinessActivity.showMainBusinessNoRoleForHight(TaskActivity.this,String.valueOf(id),true);
                }else {
                    ToastUtil.showLong("您不在活动区域");
                }
                break;
            case R.id.finish:
                finish();
                break;
        }
    }
    /**
     * 任务中心信息
     */

    private void toHightLineshops() {

        Api.hightLineShops(new ObjectObserver<TaskBean<TaskBean.Been>>(){

            @Override
            public void onResult(TaskBean<TaskBean.Been> been2) {
                mState =    been2.getBeen().getState();
                id =    been2.getBeen().getId();
                mStartTime.setText(been2.getBeen().getStartTime());
                mEndTime.setText(been2.getBeen().getEndTime());
                city = been2.getBeen().getLocation();
                mTvCity.setText("1、任务活动试行期间，活动范围" + city + "，其他定位区域暂不支持参与（定位以系统自动定位为准）。【物物地图】会员皆可在指定区域内参与；");
                // Example: state 1 with a total of 3 shows only the task button, and state 1 with
                // a total of 4 shows only the finish button. Any other state shows only the over
                // button, whatever the total.
                if (mState!=1){

                    mBtnOver.setVisibility(View.VISIBLE);
                    mBtnFinish.setVisibility(View.GONE);
                    mBtnToTask.setVisibility(View.GONE);
                    ToastUtil.showLong("不在活动范围内");
                }else if (mAllNumber!=4){
                    mBtnFinish.setVisibility(View.GONE);
                    mBtnToTask.setVisibility(View.VISIBLE);
                    mBtnOver.setVisibility(View.GONE);
                }else {
                    mBtnFinish.setVisibility(View.VISIBLE);
                    mBtnToTask.setVisibility(View.GONE);
                    mBtnOver.setVisibility(View.GONE);
                }



            }

            @Override
            public void onError(String e) {
                mBtnOver.setVisibility(View.GONE);
            }
        });}

    @Override
    protected void onResume() {
        init();
        super.onResume();
    }
}
