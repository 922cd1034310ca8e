/*
 * WeChat opens this activity after a payment. It registers the app id and passes the intent to the
 * WeChat SDK. For a pay response it shows a toast on failure and reports the outcome through
 * WXPayUtil.sendbrod. It finishes after every response, whatever its type.
 */
package com.garnevel.administrator.dradatra.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.garnevel.administrator.dradatra.R;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.view.acti.business.order.OrderResultActvity;
import com.dradatra.hqj.view.acti.pay.wxapi.WXPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private static final String TAG = "wx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq arg0) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles a response delivered to an existing instance; setIntent keeps getIntent in step
        // with the new intent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("====weixin=====", "onPayFinish,errCode" + resp.errCode + " : " + resp.errStr);

            // Only 0 counts as paid and broadcasts true. -1 and -2 get their own failure and
            // cancel toasts. Any other code, for example -4, shows the generic failure text with
            // the code appended. Every non-zero code broadcasts false.
            switch (resp.errCode) {
                case 0:
                    WXPayUtil.sendbrod(this, true);
                    break;
                case -1:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    WXPayUtil.sendbrod(this, false);
                    break;
                case -2:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_LONG).show();
                    WXPayUtil.sendbrod(this, false);
                    break;

                default:
                    Toast.makeText(this, "支付失败" + resp.errCode, Toast.LENGTH_LONG).show();
                    WXPayUtil.sendbrod(this, false);
                    break;
            }
        }
        // Runs for every response type, so non-pay responses also close the screen.
        finish();
    }

    private void loadActivityCode(){
        String val = ACache.get(this).getAsString("oid_gname");
        String[] arryP = val.split("/");
        String tradeNo = "";
        if (arryP.length > 4){
            tradeNo = arryP[4];
        }
        OrderResultActvity.show(this,arryP[0], arryP[1], Integer.parseInt(arryP[2]), arryP[3],tradeNo);
    }
}
