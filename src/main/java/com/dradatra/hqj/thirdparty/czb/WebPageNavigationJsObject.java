package com.dradatra.hqj.thirdparty.czb;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.dradatra.hqj.util.MapUtil;
import com.dradatra.hqj.util.Utils;

/**
 * JS object "czb" of the CZB pages: starts a route in the AMap app, and keeps a header (key and
 * value) that the page wants sent with the next page load.
 */
public class WebPageNavigationJsObject {
    private final Activity activity;
    private String key;
    private String value;

    public WebPageNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startNavigate(String startLat, String startLng, String startAddress,
                              String endLat, String endLng, String endAddress) {
        activity.runOnUiThread(() -> {
            if (Utils.isInstalled(activity, "com.autonavi.minimap")) {
                MapUtil.startGaodeMapDirection(activity, endLat, endLng, endAddress);
            } else {
                Toast.makeText(activity, "未安装相应地图app", Toast.LENGTH_LONG).show();
            }
        });
    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
