/*
 * Shows the result of an SVIP fee payment. initData reads the SvipPayQueryBean that
 * SVIPPayActivity put in the intent under "SvipPayQueryBean" and copies its state, unit, method,
 * content and time into the text views.
 */
package com.dradatra.hqj.view.acti.svip;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;

/**
 * SVIP服务费记录界面
 */
public class SVIPPayRecordActivity extends BaseActivity {


    private static final String TAG = "SVIPPayRecordActivity";
    TextView tvAmount;
    TextView tvCompany;
    TextView tvContent;
    TextView tvType;
    TextView tvState;
    TextView tvTime;


    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_svippay_record);
        setTitle("服务费记录");
        setBackAndFinish();

    }

    @Override
    public void initData() {
        super.initData();
        // When the extra is absent, the bean is null and every view keeps its layout text.
        SvipPayQueryBean bean = (SvipPayQueryBean) getIntent().getSerializableExtra("SvipPayQueryBean");
        if(bean!=null){
            Log.d(TAG, "onSuccess: " + bean.toString());
            tvState.setText(bean.getPay_state());
            tvCompany.setText(bean.getUnit());
            tvType.setText(bean.getPaymethod());
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getPay_time());
        }
    }
}
