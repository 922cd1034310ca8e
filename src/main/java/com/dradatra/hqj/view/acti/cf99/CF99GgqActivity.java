/*
 * Shows the user's advertising balance and a reference price. initView fetches the price once
 * behind a loading dialog that onComplete closes. onResume fetches the balance again each time the
 * screen is shown. The to-member and to-shop buttons open CF99SendGgqActivity with mode 1 or 2 and
 * pass the balance text as currently displayed.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99GgqBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CF99GgqActivity extends KBaseActivity {
    TextView tvTime;
    TextView tvPrice;
    TextView tvGgq;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                CF99CashListActivity.show(this, 2);
                break;
            case R.id.tv_toMember:
                // The formatted text is passed, not a number. Before the balance has loaded, it is
                // whatever the layout shows.
                CF99SendGgqActivity.show(this, 1, tvGgq.getText().toString());
                break;
            case R.id.tv_toShop:
                CF99SendGgqActivity.show(this, 2, tvGgq.getText().toString());
                break;
        }
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, CF99GgqActivity.class));
        // The transition animation runs only when the caller is an Activity.
        if (context instanceof Activity)
            ToolActivityAnim.startAnim((Activity) context);
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        // Shown before the request and dismissed in onComplete below, so it closes once the stream
        // finishes.
        showLoadingDialog();
        Api.selectLadSysAdvertising(new CF99CommonObserver<CF99GgqBean>() {
            @Override
            public void onSuccess(CF99GgqBean item) {
                // Only the part before the first space of createTime is kept: "A B" becomes "A".
                tvTime.setText(item.createTime.split(" ")[0] + "参考价值：");
                // Shows 70% of price and the full price, each passed to Util.roundDown with 2
                // places. A price of 20 shows roughly 14 and 20.
                tvPrice.setText("1广告泉兑换" + Util.roundDown(item.price*0.7,2) + "元（"+ Util.roundDown(item.price,2)+ "元）产品");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Api.selectUserAccountById(Global.cf99Uid, new CF99CommonObserver<CF99AccountBean>() {
            @Override
            public void onSuccess(CF99AccountBean item) {
                // Four decimals with RoundingMode.DOWN truncates: 1.23456 shows as "1.2345", and
                // 0.5 as "0.5000".
                DecimalFormat format = new DecimalFormat("#0.0000");
                format.setRoundingMode(RoundingMode.DOWN);
                tvGgq.setText(format.format(item.getAdvertisingPrice()));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_ggq;
    }
}
