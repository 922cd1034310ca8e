/*
 * WeChat opens this activity to deliver requests and responses. It hands the intent to the WeChat
 * SDK with itself as handler and finishes once the callback runs. The main path is a mini-program
 * return: onResp parses extMsg as a query string with URLRequest and reads the pending callback
 * activity name from UnionPayUtils. It then starts either that activity, with a payReturn flag, or
 * MainActivity. The stored callback name is cleared afterwards, so each payment return is routed
 * only once.
 */
package com.garnevel.administrator.dradatra.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dradatra.hqj.view.acti.unionPay.UnionPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收微信小程序回调 返回App
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // The handler is this activity, so onReq or onResp runs inside handleIntent. An exception
        // from handleIntent is printed and the activity finishes.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            Intent intent = getIntent();
            // The SDK catches a failure in onReq or onResp itself and reports it as false.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //在当前的activity中接收到了新的intent时，需要调用setIntent保存，否则getIntent方法later获取到的还是最早的那个Intent
        setIntent(intent);
        // Unlike in onCreate, the result of handleIntent is ignored here, so the activity stays
        // open if the SDK rejects the new intent.
        api.handleIntent(intent, this);
    }

    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq: ");
        // Only the two message commands are dispatched. Any other type is ignored, and the
        // activity finishes in every case.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        finish();
    }

    //接收微信的调用返回在onResp方法中处理
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp: ");
        Log.d(TAG, "onResp: " + baseResp.getType());
        // Responses of other types skip the routing and just finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;

            String msg = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr);
            Log.d(TAG, "onResp2: " + msg + Process.myPid());
            //extMsg为小程序返回到App时传入的参数
            Map<String, String> map = URLRequest(launchMiniProResp.extMsg == null ? "" : launchMiniProResp.extMsg);
            Intent intent = new Intent();
            String callbackName = UnionPayUtils.getInstance().getCallBackActivityName(this);
            // With no stored callback, MainActivity opens without a payReturn extra, so the state
            // value in map is never checked.
            if (TextUtils.isEmpty(callbackName)) { //当之前请求跳转的是其他界面时，处理下跳转
                intent.setClassName(this, "com.dradatra.hqj.MainActivity");
            } else {
                intent.setClassName(this, callbackName);
                // Only state "2" or "4" counts as paid. Any other value, or a missing state key,
                // shows msg, if any, and sends payReturn false.
                if (!"2".equals(map.get("state")) && !"4".equals(map.get("state"))) {
                    if (map.get("msg") != null)
                        Toast.makeText(this, map.get("msg"), Toast.LENGTH_SHORT).show();
                    intent.putExtra("payReturn", false);
                } else {
                    intent.putExtra("payReturn", true);
                }
            }
            // SINGLE_TOP together with CLEAR_TOP brings an existing instance of the target to the
            // front and closes the activities above it. That instance receives this intent through
            // onNewIntent instead of a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The name is cleared after starting, so a later return with no new request goes to
            // MainActivity.
            UnionPayUtils.getInstance().setCallBackActivityName(this, "");//初始化
        }
        finish();
    }

    // ShowMessageFromWX.Req是微信发给第三方应用的消息结构
    // 这个方法将ShowMessageFromWX.Req中的内容输出到日志
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        // Assumes mediaObject is a WXAppExtendObject; any other media type fails the cast.
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
        Log.d(TAG, "goToShowMsg: " + msg);
    }

    //从微信请求返回到第三方应用程序的参数处理
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        //每个键值为一组
        arrSplit = URL.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty piece, such as the one from "" or from a leading "&", is skipped. "x="
                // splits to just ["x"] and is stored as x="". "=x" splits to ["", "x"] and takes
                // the branch above, storing an empty key.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;

    }

    private void goToGetMsg() {
    }
}
