/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which can't be had here: the SDK's
 * authorisation is refused, so asyncInitSdk reports failure (on the main thread); opening a page
 * reports at once status 3 (the JD app is not installed) with the URL, on which the app opens the
 * page itself.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final int STATUS_APP_NOT_INSTALLED = 3;
    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
            final AsyncInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /** Opens pages in the JD app. */
    public static final class WebViewService {

        private WebViewService() {
        }

        public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                OpenAppAction action) {
            action.onStatus(STATUS_APP_NOT_INSTALLED, url);
            return new KelperTask();
        }
    }
}
