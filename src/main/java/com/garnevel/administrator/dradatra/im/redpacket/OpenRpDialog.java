/*
 * A single shared dialog for opening a red packet. The static show keeps at most one instance in a
 * static field and reuses it for the same host context. Dismiss clears that field, so the next
 * show builds a fresh dialog with new details. initView fills in the sender's avatar, name and
 * message and picks the visible buttons from the packet state. Tapping open sends one grab request
 * guarded by the clicked flag, spins the open button until the request ends, and reports the
 * remaining count to the GrabRpCallBack.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpDetailActivity;
import com.garnevel.administrator.dradatra.im.redpacket.model.RpDetailData;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class OpenRpDialog extends Dialog {
    private View open;

    public static void show(Context context, RpDetailData detail, GrabRpCallBack cb) {
        // A null session id leaves flockaccid off the grab request.
        show(context, detail, null, cb);
    }

    public static void show(Context context, RpDetailData detail, String sessionId, GrabRpCallBack cb) {
        // While a dialog already exists, the detail and callback from later calls are ignored.
        // A dialog built for another host (e.g. a destroyed activity) is dropped and rebuilt.
        if (dialog != null && dialog.hostContext != context) {
            dialog = null;
        }
        if (dialog == null) {
            dialog = new OpenRpDialog(context).initView(detail, cb, sessionId);
        }

        // Repeat calls while the dialog is visible do nothing further.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static OpenRpDialog dialog;

    /**
     * Compared by reference in show to decide whether the cached dialog can be reused.
     */
    private final Context hostContext;

    private OpenRpDialog(Context context) {
        super(context, R.style.dialog_default_style);
        hostContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(com.garnevel.administrator.dradatra.im.R.layout.rp_open_dialog);
    }

    /**
     * @param sessionId 标识是否为群
     */
    private OpenRpDialog initView(final RpDetailData detail, final GrabRpCallBack cb, final String sessionId) {
        findViewById(com.garnevel.administrator.dradatra.im.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        HeadImageView head = (HeadImageView) findViewById(com.garnevel.administrator.dradatra.im.R.id.iv_header);
        head.loadBuddyAvatar(detail.fromaccid);

        TextView name = (TextView) findViewById(com.garnevel.administrator.dradatra.im.R.id.tv_name);
        name.setText(ImHelper.getName(detail.fromaccid));

        TextView tip = (TextView) findViewById(com.garnevel.administrator.dradatra.im.R.id.tv_tip);
        tip.setText(detail.msg);

        TextView lookOthers = (TextView) findViewById(com.garnevel.administrator.dradatra.im.R.id.tv_look_others);
        // Look-others is visible by default and hidden only for state 1, where the user must open
        // the packet first. initView can run a second time after a failed grab, with the new data
        // redrawing the name, tip and buttons.
        lookOthers.setVisibility(View.VISIBLE);
        lookOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RpDetailActivity.show(getContext(), detail);
                dismiss();
            }
        });

        open = findViewById(com.garnevel.administrator.dradatra.im.R.id.iv_open_rp);

        // State 1 offers the open button. States 2 and 3 hide it and replace the server message
        // with a fixed tip. Any other value keeps the layout's own visibility for the open button.
        switch (detail.state) {
            case 1:
                lookOthers.setVisibility(View.INVISIBLE);
                open.setVisibility(View.VISIBLE);
                open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRedPacket(detail.id, sessionId, cb);
                    }
                });
                break;
            case 2:
                tip.setText("手慢了，红包派完了");
                open.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tip.setText("该红包已过期");
                open.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        return this;
    }


    private boolean clicked;

    /**
     * Synchronized with the clicked flag so that only the first tap sends a request. The flag is
     * cleared again only on a generic failure or a network error, which lets the user retry.
     */
    private synchronized void getRedPacket(String orderId, String flockaccid, final GrabRpCallBack cb) {
        if (clicked) {
            return;
        }
        clicked = true;
        startAnim();
        final String account = ImCache.getAccount();
        // For example, order "r1", account "u1" and session "g1" give RP_GET followed by
        // redorderid=r1&useraccid=u1&flockaccid=g1.
        String url = HttpPath.RP_GET + "redorderid=" + orderId + "&useraccid=" + account;
        if (!TextUtils.isEmpty(flockaccid)) {
            url = url + "&flockaccid=" + flockaccid;
        }

        OkHttpUtils.post().url(url).build().execute(new ResponseJsonCallback() {
            @Override
            public void onSuccess(ResponseJson json, int id) {
                RpDetailData data = new Gson().fromJson(json.resultMsg, RpDetailData.class);
                // unclaimedcount reaches NIMRedPacketClient, where 0 marks the last packet taken.
                cb.grabRpResult(data.unclaimedcount);
                RpDetailActivity.show(OpenRpDialog.this.getContext(), data);
                OpenRpDialog.this.dismiss();
            }


            @Override
            public void onFail(ResponseJson json, int id) {
                // Codes 1107 and 1108 report -1 and redraw the dialog from the returned data.
                // clicked stays set, so the open button ignores later taps.
                if (json.resultCode == 1107 || json.resultCode == 1108) {
                    cb.grabRpResult(-1);
                    RpDetailData data = new Gson().fromJson(json.resultMsg, RpDetailData.class);
                    OpenRpDialog.this.initView(data, cb, flockaccid);
                } else {
                    super.onFail(json, id);
                    //视为未领取成功重置状态
                    OpenRpDialog.this.clicked = false;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                //视为未领取成功重置状态
                OpenRpDialog.this.clicked = false;
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after every outcome, so the spin stops whether the grab worked or
                // not.
                OpenRpDialog.this.open.clearAnimation();
            }
        });

    }

    public void startAnim() {
        // The pivot sits at the button's centre. Before layout, both sizes are 0.
        float cX = open.getWidth() / 2.0f;
        float cY = open.getHeight() / 2.0f;
        RotateAnimation anim = new RotateAnimation(cX, cY, false);
        anim.setFillAfter(false);
        anim.setRepeatCount(RotateAnimation.INFINITE);
        open.startAnimation(anim);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the shared reference on every close, whether by the close button, look-others
        // or a successful grab, lets the next show build a new dialog.
        dialog = null;
    }
}
