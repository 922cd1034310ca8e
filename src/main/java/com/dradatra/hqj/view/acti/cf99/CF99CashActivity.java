/*
 * Shows the user's service-fee balance, fetched fresh on every resume. Buttons open the withdrawal
 * screen or the service-fee record list, or close the screen. The status bar setup and the account
 * request are the same as on the creation-value screen, but this screen reads the cash field of
 * the returned account.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CF99CashActivity extends KBaseActivity {

    /**
     * The binder assigns this field, so it must stay visible within the package.
     */
    TextView tvCash;

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);

        View statusBarView=findViewById(R.id.status_bar);

        ViewGroup.LayoutParams statusBarParams=statusBarView.getLayoutParams();
        // The params object is changed in place, so the height applies when the placeholder is
        // next laid out.
        statusBarParams.height= ScreenUtil.getStatusBarHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Api.selectUserAccountById(Global.cf99Uid, new CF99CommonObserver<CF99AccountBean>() {
            @Override
            public void onSuccess(CF99AccountBean bean) {

                // Two decimals, truncated toward zero, with the leading 0 kept: 10.999 shows as
                // "10.99" and 3 as "3.00".
                DecimalFormat df = new DecimalFormat("#0.00");
                df.setRoundingMode(RoundingMode.DOWN);
                tvCash.setText(df.format(bean.getCashCash()));
            }
        });
    }

    public void onClick(View view){

        switch (view.getId()){
            case R.id.tv_withdrawal:
                CF99CashWithdrawalActivity.show(this);
                break;

            case R.id.tv_detail:
                // TYPE_CASH makes the shared list screen show service-fee records rather than
                // creation or advertising ones.
                CF99CashListActivity.show(this, CF99CashListActivity.TYPE_CASH);
                break;

            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    public static void show(Context context){
        Intent intent = new Intent(context, CF99CashActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_cash;
    }

}
