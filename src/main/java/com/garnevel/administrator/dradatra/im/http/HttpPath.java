/*
 * Holds the base URLs for the current run mode and the request URLs built from them. A static
 * block picks one set of three hosts: mode 0 selects the first set, 1 the second, and any other
 * value the third. The final constants below are then built by string concatenation.
 */
package com.garnevel.administrator.dradatra.im.http;

import com.garnevel.administrator.dradatra.im.ImHelper;

public class HttpPath {
    //金服域名，不同的运行环境也有所不同
    public static  String HOST_JF;
    public final static String WWMAP_IMG = "http://img.mapshop.example/";
    /**
     * When this initializer runs, HOST_JF is still null, so the value here is overwritten by the
     * static block below.
     */
    public static  String HTTPHEAD = HOST_JF;
    public static String WUWUDITU_PATH;
    public static String HTML_WWMAP_PATH;
    static {
        // The mode is read once, when the class is first loaded, so later changes to the run mode
        // do not affect these URLs.
        int runMode = ImHelper.getRunMode();
        switch (runMode) {
            case 0:
                HOST_JF = "http://test.platform-one.example:80/";
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shoptest.store-one.example/";
                HTML_WWMAP_PATH = "http://subtest.store-one.example/";
                break;
            case 1:
                HOST_JF = "http://www.mapshop-cn.example/";
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.mapshop-cn.example/";
                HTML_WWMAP_PATH = "http://sub.mapshop-cn.example/";
                break;
            default:
                HOST_JF = "http://interface.partner-one.example:8080/";
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.mapshop.example/";
                HTML_WWMAP_PATH = "http://sub.mapshop.example/";
                break;
        }
    }

    /**
     * These constants must stay below the static block. Static initializers run in textual order,
     * so constants moved above it would concatenate "null" instead of a host.
     */
    public static final String CREATE_REDPACKAGE = WUWUDITU_PATH + "RedPacketOrder/save.action?";
    public static final String PAY_NOTIFY = WUWUDITU_PATH + "RedPacketOrder/paid.action?";
    public static final String RP_SEND_LIST = WUWUDITU_PATH + "RedPacketUser/fromidList.action?";
    public static final String RP_RECEIVED_LIST = WUWUDITU_PATH + "RedPacketUser/toidList.action?";
    public static final String RP_DETAIL = WUWUDITU_PATH + "RedPacketOrder/redpacketdetails.action?";
    public static final String RP_GET = WUWUDITU_PATH + "RedPacketOrder/receiveRedPacket.action?";
    public static final String RP_MSG = WUWUDITU_PATH + "RedPacketOrder/leaveMessage.action?";

    public static final String IM_GET_GOODS_LIST = WUWUDITU_PATH + "im/qryGoodsList.action?";
    public static final String IM_GET_ORDER_LIST = WUWUDITU_PATH + "im/qryOrderList.action?";

    public static final String JF_GET_CONTACT_LIST = HOST_JF + "wuwuInterface/AppCus/getContactList";
    public static final String JF_PAY_REDPACKAGE = HOST_JF + "wwhqj_score/AppCus/payHongbao";
    public static final String JF_MEMBER_INFO = HOST_JF + "wuwuInterface/AppCus/myInfor";

    public static final String USER_FEEDBACK = HTML_WWMAP_PATH + "assets/html/feedback.html";
    public static final String USER_FEEDBACK_LIST = HTML_WWMAP_PATH + "assets/html/history.html";
}
