/*
 * Displays an area agency's name, creation time and accumulated amount. initView requests the
 * record once and writes the three fields on success. The generated ViewBinder fills those fields,
 * and the back button closes the screen through onClick.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AreaAgencyInfo;

public class CF99AreaAgencyInfoActivity extends KBaseActivity {


    TextView tvArea;
    TextView tvTime;
    TextView tvMoney;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true, R.color.bg_grey);
        Api.getAreaAgencyInfo(new CF99CommonObserver<CF99AreaAgencyInfo>() {
            @Override
            public void onSuccess(CF99AreaAgencyInfo bean) {
                // This runs only in the observer's success callback, so the fields stay untouched
                // if the request does not succeed.
                tvArea.setText(bean.getAreaName());
                tvTime.setText(bean.getCreateTime());
                tvMoney.setText(String.valueOf(bean.getAccumulativePrice()));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_area_agency_info;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, CF99AreaAgencyInfoActivity.class);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        // The binder wires only the back button to this method.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

}
