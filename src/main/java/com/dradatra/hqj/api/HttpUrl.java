/*
 * Builds the AA radar request URLs from the HttpPath bases, adding member, order and location
 * values; three of them append the hash from ToolUser.
 */
package com.dradatra.hqj.api;

import com.dradatra.hqj.tool.ToolUser;

public class HttpUrl {

    public static String getAaOpenUrl(String memberId, String orderId, String lat, String lng) {
        //orderId 传orderCode
        String urlStr = HttpPath.AA_START_RADAR + "?memberid="
                + memberId + "&orderid=" + orderId + "&lat=" + lat + "&lng=" + lng + "&hash=" + ToolUser.getHash();
        return urlStr;
    }

    /**
     * Same query form as getAaOpenUrl, without the location values.
     */
    public static String getEndRadarReceiptUrl(String memberId, String orderId) {
        String urlStr = HttpPath.AA_END_RADAR + "?memberid="
                + memberId + "&orderid=" + orderId + "&hash=" + ToolUser.getHash();
        return urlStr;
    }

    /**
     * Values go into path segments under HTTPYMAPI rather than a query, and no hash is added;
     * getEndPayRadarUrl follows the same form.
     */
    public static String getAaAroundPeoUrl(String lat, String lon) {
        String urlStr = HttpPath.HTTPYMAPI + "getAroundPeo/lat/" + lat + "/lng/" + lon;
        return urlStr;
    }

    public static String getStartPayUrl(String memberId, String lat, String lng) {
        String url = HttpPath.AA_PARTAKE_RADAR + "?memberid=" + memberId + "&lat=" + lat + "&lng=" + lng + "&hash=" + ToolUser.getHash();
        return url;
    }

    public static String getEndPayRadarUrl(String memberId) {
        String url = HttpPath.HTTPYMAPI + "endPayRadarReceipt/memberid/" + memberId;
        return url;
    }

}
