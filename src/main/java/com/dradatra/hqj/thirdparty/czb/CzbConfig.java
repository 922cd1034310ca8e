/*
 * Builds the URLs for a third-party H5 page flow: a signed URL that asks the service for a secret
 * code by phone number, and a redirection page URL that carries the returned code. Each URL
 * builder picks a test or release host from the app's run mode, where mode 2 means release.
 * getSecretCodeUrl passes its query parameters through getSign, which signs them with SECRET.
 */
package com.dradatra.hqj.thirdparty.czb;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.netease.nim.uikit.common.util.string.MD5;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CzbConfig {

    //AppId 秘钥
    public static final String APPID = "YOUR_CZB_APP_ID";
    //Secret 秘钥
    public static final String SECRET = "YOUR_CZB_SECRET";
    //Key 秘钥
    public static final String KEY = "appm_h5" + APPID;
    //UserAgent
    public static final String USER_AGEN = APPID + "Android";

    //是否使用鉴权方式页面地址
    public static final boolean AUTH_MODE = true;

    //正式环境 的请求路径
    private static final String HOST_RELEASE = "https://open.czb365.com";
    //测试环境 的请求路径
    private static final String HOST_TEST = "https://test-open.czb365.com";

    /**
     * 获取跳转页接口路径
     * @param authCode  返回的密钥
     */
    public static String getH5Url(String authCode) {
        // Logs exactly the URL that the next line returns; authCode is appended without URL
        // encoding, so it must already be safe to put in a query string.
        LogUtils.e("h5url", getHost() + "/redirection/todo/?platformType=" + APPID + "&authCode=" + authCode);
        return getHost() + "/redirection/todo/?platformType=" + APPID + "&authCode=" + authCode;
    }

    /**
     * 使用platformCode获取跳转页接口路径
     */
    public static String getH5MobileUrl(String code) {
        // Same page as getH5Url, but the code is sent as platformCode instead of authCode.
        return getHost() + "/redirection/todo/?platformType=" + APPID + "&platformCode=" + code;
    }

    private static String getHost() {
        // Run mode 2 selects the release host; any other value falls back to the test host.
        if (MApplication.getRunMode() == 2) {
            //正式包
            return HOST_RELEASE;
        } else {
            //测试包
            return HOST_TEST;
        }
    }

    /**
     * 获取秘钥
     */
    public static String getSecretCodeUrl(String phone) {
        String baseUrl;
        // Uses the same run-mode rule as getHost, but with a separate pair of hosts.
        if (MApplication.getRunMode() == 2) {
            //正式包
            baseUrl = "https://mcs.czb365.com";
        } else {
            //测试包
            baseUrl =  "https://test-mcs.czb365.com";
        }

        String appKey = KEY;
        // Read only once, so the timestamp that is signed and the one placed in the query string
        // are identical.
        long timestamp = System.currentTimeMillis();
        String platformId = APPID;

        Map<String, Object> signParams = new HashMap<>();
        signParams.put("platformId", platformId);
        signParams.put("phone", phone);
        signParams.put("app_key", appKey);
        signParams.put("timestamp", timestamp);
        // The map must hold exactly the values written into the query below, or the URL no longer
        // matches its signature.
        String sign = getSign(signParams, SECRET);

        // phone is inserted unencoded, in the same form in which it was signed.
        String url = baseUrl + "/services/v3/begin/getSecretCode?platformId=" + platformId + "&phone=" + phone +
                "&app_key=" + appKey + "&timestamp=" +timestamp+ "&sign=" + sign;

        return url;
    }


    /**
     * 获取签名
     */
    public static String getSign(Map map, String apiKey) {
        // Copying into a TreeMap sorts the keys in natural String order, so the signature does not
        // depend on HashMap order. All keys must be mutually comparable, or the copy throws. For
        // the four keys above, the hashed text is SECRET + "app_key" + key + "phone" + phone +
        // "platformId" + id + "timestamp" + millis + SECRET. A null value is appended as "null".
        Map<String, Object> treeMap = new TreeMap(map);
        StringBuilder builder = new StringBuilder();
        builder.append(apiKey);
        Set entrySet = treeMap.keySet();
        for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); ) {
            String key = iterator.next().toString();
            builder.append(key);
            builder.append(treeMap.get(key));
        }
        builder.append(apiKey);

        // The signature is the project MD5 helper's output for the wrapped string.
        return MD5.getStringMD5(builder.toString());
    }


}
