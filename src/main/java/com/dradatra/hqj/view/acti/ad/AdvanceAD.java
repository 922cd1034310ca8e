package com.dradatra.hqj.view.acti.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.advance.AdvanceError;
import com.advance.AdvanceNativeExpress;
import com.advance.AdvanceNativeExpressAdItem;
import com.advance.AdvanceNativeExpressListener;
import com.advance.AdvanceRewardVideo;
import com.advance.AdvanceRewardVideoItem;
import com.advance.AdvanceRewardVideoListener;
import com.advance.AdvanceSDK;
import com.advance.AdvanceSplash;
import com.advance.AdvanceSplashListener;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.view.acti.ad.body.AdRecordBody;

import java.util.List;

/**
 * Loads the third-party ads through the ad SDK: the splash of the launch screen, the reward video
 * and the native-express (template) ad. An ad shown, or a reward earned, is reported with
 * Api.adReward.
 */
public class AdvanceAD {

    private static final String TAG = "AdvanceAD";

    private Activity mActivity;

    public AdvanceAD(Activity activity) {
        mActivity = activity;
    }

    public static void initAD(Context context) {
        AdvanceSDK.initSDK(context, Constants.APP_ID);
    }

    /**
     * Shows the splash ad in adContainer with skipView as its skip button. callBack goes on (to the
     * main screen) once, when the ad is skipped, ends or fails. logoView, when given, shows under
     * the ad.
     */
    public void loadSplash(ViewGroup adContainer, View logoView, TextView skipView, final Runnable callBack) {
        AdvanceSplash advanceSplash = new AdvanceSplash(mActivity, adContainer, skipView, Constants.ReleaseIds.splashAdspotId);
        advanceSplash.setAdListener(new AdvanceSplashListener() {
            private boolean done;

            @Override
            public void onAdShow() {
                if (logoView != null) {
                    logoView.setVisibility(View.VISIBLE);
                }
                report(Constants.ReleaseIds.splashAdspotId, AdRecordBody.AD_TYPE_SPLASH);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                goOn();
            }

            @Override
            public void onAdTimeOver() {
                goOn();
            }

            @Override
            public void onAdFailed(AdvanceError error) {
                Log.e(TAG, "splash: " + error.code + " " + error.msg);
                goOn();
            }

            private void goOn() {
                if (!done) {
                    done = true;
                    callBack.run();
                }
            }
        });
        advanceSplash.loadStrategy();
    }

    /**
     * Loads a reward video and plays it as soon as it is there. Watching it to the reward is
     * reported, which earns the user's ad score.
     */
    public void loadReward() {
        AdvanceRewardVideo rewardVideo = new AdvanceRewardVideo(mActivity, Constants.ReleaseIds.rewardAdspotId);
        rewardVideo.setAdListener(new AdvanceRewardVideoListener() {
            @Override
            public void onAdLoaded(AdvanceRewardVideoItem item) {
                item.showAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReward() {
                report(Constants.ReleaseIds.rewardAdspotId, AdRecordBody.AD_TYPE_REWARD_VIDEO);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailed(AdvanceError error) {
                noAd("reward", error);
            }
        });
        rewardVideo.loadStrategy();
    }

    /**
     * Loads one native-express ad of the slot adspotId into container.
     */
    public void loadNativeExpress(final FrameLayout container, final String adspotId) {
        AdvanceNativeExpress nativeExpress = new AdvanceNativeExpress(mActivity, adspotId);
        nativeExpress.setAdListener(new AdvanceNativeExpressListener() {
            @Override
            public void onAdLoaded(List<AdvanceNativeExpressAdItem> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                AdvanceNativeExpressAdItem item = list.get(0);
                container.removeAllViews();
                container.addView(item.getExpressAdView());
                item.render();
            }

            @Override
            public void onAdShow(View view) {
                report(adspotId, AdRecordBody.AD_TYPE_NATIVE_EXPRESS);
            }

            @Override
            public void onAdClose(View view) {
                container.removeAllViews();
            }

            @Override
            public void onAdFailed(AdvanceError error) {
                noAd("native express", error);
            }
        });
        nativeExpress.loadStrategy();
    }

    /**
     * The user asked for an ad and none came.
     */
    private void noAd(String slot, AdvanceError error) {
        Log.e(TAG, slot + ": " + error.code + " " + error.msg);
        Toast.makeText(mActivity, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    private static void report(String adspotId, int adType) {
        Api.adReward(adspotId, adType, new CommonObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "adReward: " + code + " " + msg);
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "adReward: " + errorMsg);
            }
        });
    }
}
