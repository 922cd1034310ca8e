/*
 * Static entry points for sending and opening red packets in a chat session. Sending hands off to
 * RpSetActivity, choosing a group or single envelope by session type. Opening first fetches the
 * packet details from the server behind a loading dialog. It then either goes straight to
 * RpDetailActivity or shows OpenRpDialog, passing a GrabRpCallBack that reports the grab through
 * NIMOpenRpCallback and marks the message view holder opened. Loading the class also starts
 * RpOpenedMessageFilter.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpDetailActivity;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpSetActivity;
import com.garnevel.administrator.dradatra.im.redpacket.model.RpDetailData;
import com.garnevel.administrator.dradatra.im.redpacket.model.RpDetailUserItem;
import com.garnevel.administrator.dradatra.im.session.viewholder.MsgViewHolderRedPacket;
import com.garnevel.administrator.dradatra.im.util.LoadingDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.zhy.http.okhttp.OkHttpUtils;

public class NIMRedPacketClient {

    static {
        // Runs once, when this class is first loaded.
        RpOpenedMessageFilter.startFilter();
    }

    /**
     * 单聊/群聊发红包
     *
     * @param sessionId  群/个人id
     */
    public static void startSendRpActivity(Activity activity, SessionTypeEnum type, String sessionId, int requestCode) {

        if (type == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            // A team missing from the local provider is passed as having zero members.
            int teamCount = team == null ? 0 : team.getMemberCount();
            RpSetActivity.sendGroupEnvelope(activity, sessionId, Preferences.getUserId(), teamCount);
        } else {
            RpSetActivity.sendSingleEnvelope(activity, sessionId, Preferences.getUserId());
        }
    }

    public static void startOpenRpDialog(Context context,
                                         MsgViewHolderRedPacket msgViewHolderRedPacket,
                                         IMMessage message, String envelopeid, NIMOpenRpCallback cb) {
        clickRpImpl(context, msgViewHolderRedPacket, envelopeid, message, new GrabRpCallBack() {


            @Override
            public void grabRpResult(int count) {

                // Only non-negative counts send the notice message, and a count of 0 marks that
                // this grab took the last packet. For -1 no message is sent, but the holder is
                // still marked opened.
                if (count >= 0) {
                    cb.sendMessage(ImCache.getAccount(), envelopeid, count == 0);
                }
                msgViewHolderRedPacket.setOpened();
            }
        });
    }

    private static void clickRpImpl(final Context context,
                                    final MsgViewHolderRedPacket msgViewHolderRedPacket, String envelopeId,
                                    IMMessage message, GrabRpCallBack cb) {
        // Shown before the request and dismissed in onAfter, which runs whether the request
        // succeeds or fails.
        Dialog loadDialog = LoadingDialog.showDelay(context);
        OkHttpUtils.get().url(HttpPath.RP_DETAIL).addParams("redorderid", envelopeId).build().execute(new ResponseJsonCallback() {
            @Override
            public void onSuccess(ResponseJson json, int id) {

                RpDetailData data = new Gson().fromJson(json.resultMsg, RpDetailData.class);
                //普通红包 从未点过 且是自己发送的时候 红包是未领完的状态
                if (data.type == 0 && data.fromaccid.equals(ImCache.getAccount())) {
                    RpDetailActivity.show(context, data);
                    msgViewHolderRedPacket.setOpened();
                    return;
                }

                //固定红包 点过后点击
                for (RpDetailUserItem detailUserItem : data.list) {
                    // If the current account appears in the claim list, this user already took a
                    // share, so details are shown instead.
                    if (detailUserItem.accid != null && detailUserItem.accid.equals(ImCache.getAccount())) {
                        //已经点过了 进去详情
                        RpDetailActivity.show(context, data);
                        msgViewHolderRedPacket.setOpened();
                        return;
                    }
                }

                //如果已经领完或者过期了的红包 不用在点击前进服务器验证了
                if (data.state == 2 || data.state == 3) {
                    // States 2 and 3 only mark the message opened here. The dialog still opens and
                    // shows the matching tip.
                    msgViewHolderRedPacket.setOpened();
                }
                // The message's session id becomes flockaccid on the grab request.
                OpenRpDialog.show(context, data, message.getSessionId(), cb);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadDialog.dismiss();
            }
        });

    }
}
