/*
 * Shows the user's creation-value balance and, when it is non-zero, the frozen part of it, and
 * fetches both from the server each time the screen resumes. The generated binder fills the view
 * fields and routes four clicks into onClick. onClick opens the send screen, opens the record list
 * for the creation type, closes the screen, or shows a bottom sheet of rules. initView makes the
 * status bar translucent and sets a placeholder view to the status bar's height, so content starts
 * below the bar.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class CF99CZActivity extends KBaseActivity {

    /**
     * These fields are package-private because the binder in this package assigns them, so they
     * cannot be made private.
     */
    TextView tvCz;
    LinearLayout llFreeze;
    TextView tvFreeze;

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);

        View statusBarView=findViewById(R.id.status_bar);

        ViewGroup.LayoutParams statusBarParams=statusBarView.getLayoutParams();
        // This changes the existing params object in place without calling setLayoutParams, so the
        // new height applies at the view's next layout.
        statusBarParams.height= ScreenUtil.getStatusBarHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request runs on every resume, not once, so the balances are fresh after returning
        // from the send screen.
        Api.selectUserAccountById(Global.cf99Uid, new CF99CommonObserver<CF99AccountBean>() {
            @Override
            public void onSuccess(CF99AccountBean bean) {

                // Rounding DOWN truncates to four decimals and the leading 0 is always kept:
                // 12.34567 shows as "12.3456" and 0.5 as "0.5000".
                DecimalFormat df = new DecimalFormat("#0.0000");
                df.setRoundingMode(RoundingMode.DOWN);
                tvCz.setText(df.format(bean.getCreationPrice()));

                // The check compares against exactly 0. INVISIBLE hides the freeze row but keeps
                // its space, so the layout does not shift.
                if (bean.getCreationFreezePrice() == 0){
                    llFreeze.setVisibility(View.INVISIBLE);
                } else {
                    llFreeze.setVisibility(View.VISIBLE);
                    // The optional # digits drop trailing zeros: 500.0 shows as "500" and 12.345
                    // truncates to "12.34".
                    DecimalFormat df2 = new DecimalFormat("#0.##");
                    df2.setRoundingMode(RoundingMode.DOWN);
                    tvFreeze.setText(df2.format(bean.getCreationFreezePrice()));
                }
            }
        });
    }

    public void onClick(View view){

        // The ids handled here match the four views the binder wires; any other id does nothing.
        switch (view.getId()){
            case R.id.tv_send:
                CF99SendCZActivity.show(this);
                break;

            case R.id.tv_detail:
                CF99CashListActivity.show(this, CF99CashListActivity.TYPE_CZ);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_help:
                // A new cancelable sheet is built on each click, and its text is fixed in the
                // code; setPadding takes raw pixels, not dp.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
                sheetDialog.setCancelable(true);
                TextView textView = new TextView(this);
                textView.setPadding(15, 15, 15, 15);
                textView.setText("【创值获得、解冻相关规则】说明文字：\n" +
                        "关于注册会员最高可得13100创值的文字内容表述，会员推广（所有会员均可注册会员）,\n" +
                        "1、用户注册成为会员，可获得500创值激励（冻结状态），可通过以下两种方式解冻：\n" +
                        "(1)、会员本人自己消费解冻创值。会员自己消费累计获得100创值后，会员本人500创值激励解冻成功\n" +
                        "(2)、会员本人不消费，通过推广会员解冻创值：（直接或者间接）推广10名会员，并且10名会员合计消费获得大等于200创值，会员本人500创值激励解冻成功；\n" +
                        "2、推广会员\n" +
                        "(1)、600创值奖励。获得条件：推广会员总数20名，或直接推广10名会员；解冻需同时满足以下三个条件：1推广会员总数20名、1直接推广10名会员、1推广的会员中有5名会员每人消费获得100创值；\n" +
                        "2)、2000创值奖励。获得条件：推广会员总数50名，或直接推广20名会员；解冻条件：1推广会员总数50名、1直接推广20名会员、1推广的会员中有10名会员每人消费获得100创值；\n" +
                        "(3)、10000创值。获得条件：推广会员总数100名，或直接推广50名会员；解冻条件：1推广会员总数100名、1直接推广50名会员、1推广的会员中有30名会员每人消费获得100创值。");
                sheetDialog.setContentView(textView);
                sheetDialog.show();
                break;

            default:
                break;
        }

    }

    /**
     * Starting from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which this intent
     * does not set.
     */
    public static void show(Context context){
        Intent intent = new Intent(context, CF99CZActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_cz;
    }

}
