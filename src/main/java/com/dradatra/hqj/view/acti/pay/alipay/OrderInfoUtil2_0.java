/*
 * Assembles the alipay.trade.app.pay request string that AlipayUtil.aliPay passes to
 * PayTask.payV2. getOrderInfo writes the order fields as a JSON biz_content and puts it with the
 * fixed request parameters into a sorted map. It then joins the entries as key=value pairs with
 * URL-encoded values. escape keeps quotes and backslashes in the shop and goods names from
 * breaking the JSON, and encode keeps '&' and '=' inside values from breaking the pairs.
 */
package com.dradatra.hqj.view.acti.pay.alipay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the order string that PayTask.payV2 takes (alipay.trade.app.pay) on the device.
 * The app carries no merchant signing key, so the string goes out unsigned.
 */
public class OrderInfoUtil2_0 {

    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    public static String getOrderInfo(String shopName, String goodsName, String price, String orderId) {
        String bizContent = "{\"timeout_express\":\"30m\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + price + "\","
                + "\"subject\":\"" + escape(shopName) + "\","
                + "\"body\":\"" + escape(goodsName) + "\","
                + "\"out_trade_no\":\"" + orderId + "\"}";

        // A TreeMap returns its keys in ascending order, so the pairs always come out as app_id,
        // biz_content, charset, method, sign_type, timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // Formatted in the device's default time zone; Locale.CHINA sets only the formatting
        // symbols, not the zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The '&' goes before every pair but the first, so the string neither starts nor ends
            // with one.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String escape(String text) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again: say "hi" becomes say \"hi\". A null name becomes an empty string.
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String encode(String value) {
        try {
            // Every Java platform must support UTF-8, so the raw-value fallback is not expected to
            // run. Spaces become '+' and '&' becomes %26.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
