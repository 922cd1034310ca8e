/*
 * Holds the server and web-page addresses the app calls, as static strings. When the class loads,
 * the static block reads the run mode from MApplication and fills the mutable base hosts for that
 * environment. It then builds each final endpoint by appending a fixed path to one of those hosts,
 * so the endpoints stay fixed once the class is loaded. The helper methods build a few more URLs
 * from the same hosts when they are called, and isMeetingSignHost compares a scanned URL's host
 * with the check-in pages.
 */
package com.dradatra.hqj.api;

import android.content.Context;
import android.net.Uri;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

public class HttpPath {

    /**
     * Set to the same value as HOST_JF in all three run-mode branches.
     */
    public static String HTTPHEAD;//主平台请求地址
    public static String WEB_PATH;//商家平台请求地址

    /**
     * Base of JF_BASE, JF_AA, HTTPYMAPI, JF_H5 and the face, push and payment endpoints; the
     * default branch also reuses it for HOST_EXAMINATION and HTTPHEAD.
     */
    public static String HOST_JF;//积分系统基础网址
    public static String JF_NEW_H5;//积分系统H5基础网址
    /**
     * Copied into WEB_PATH in each branch, and the base of most shop, meeting and registration
     * endpoints built below.
     */
    public static String WUWUDITU_PATH;       //商家网
    public static String HTML_WWMAP_PATH;
    public static String VEREION_PATH;

    public static String WUWUMAP_H5;
    public static String HOST_EXAMINATION;//考试系统基础网址
    public static String JD_HOST;
    public static String SHOP_H5;
    public static String YX_H5;
    public static String H5_HOST;
    public static String H5_CLOUD_HOST;
    public static String PZH_H5_SHARE;
    public static String SIGN_H5;
    public static String GG_H5;
    /**
     * These two values match the segments written out literally after JF_BASE in the JF_ endpoints
     * below.
     */
    public static final String PUBLIC = "Api/";
    public static final String PRIVATE = "AppCus/";
    public static final String CHECK_IN = "hqjconference/successfully.html";
    public static final String MERCHANT_APP_DOWNLOAD = "http://app.apps.example/codeapk/bus.html?hqj=1";

    /**
     * Holds no host, so it only becomes a full URL once a caller puts one of the base hosts in
     * front of it.
     */
    public static final String QRCODE_ORDER = "wwdituH5/placeMeal";//扫码点餐 后面加上hoploutId

    /**
     * Set once in the static block to HOST_JF plus "Aagather/", which differs from the
     * "aa/Aagather/" prefix of JF_AA; HttpUrl builds URLs from both.
     */
    public static final String HTTPYMAPI;
    public static final String WWMAP_IMG = "http://media-bucket.img-cn-hangzhou.aliyuncs.com/";

    /**
     * Like every final here without an initializer, this must be assigned exactly once in the
     * static block below, because Java rejects a blank static final that is left unset or set
     * twice.
     */
    public static final String H5_REGISTER_AGREEMENT; //用户协议

    //商家平台相关数据
    public static final String BUSINESSCOMPANYURL;    //微企业列表
    public static final String BUSINESSURL;           //商家列表
    public static final String LOCATIONURL;           //商家选择区域
    public static final String AD_PATH;               //广告
    public static final String HOME_FIVE_SECTION;     //创客五大板块
    public static final String USER_FEEDBACK;         //意见反馈表单
    public static final String USER_FEEDBACK_LIST;    //意见反馈历史记录
    public static final String FINANCE;               //金融
    public static final String CHUANGKE;              //创客
    public static final String UPDATE_CHECK;          //版本更新
    public static final String UPDATE_DOWNLOAD;       //版本更新  + apk名
    //会议接口
    public static final String MEETING_LAST;          //会议提示
    public static final String MEETING_APPLY;         //会议报名
    public static final String MEETING_LIST_MY;       //会议列表
    public static final String MEETING_LIST_ALL;      //会议列表
    public static final String MEETING_RECOMMEND_LIST; //会议推荐列表 + memberId
    public static final String MEETING_USER_CONFERENCE_LIST;    //会议报名签到状态取到
    public static final String MEETING_INFO;          //会议详情
    public static final String MEETING_CHECK_SIGN;    // memberId , conferenceId
    public static final String MEETING_SIGN;          // memberId , conferenceId
    public static final String HIGHSHOPS;            //高积分商品列表
    public static final String HOTSHOPS;             //热门商品列表
    public static final String POPULARCITYSHOPS;     //热门城市商家列表
    public static final String REALNAME_H5;        //实名认证
    public static final String WX_PREID;

//======================================积分相关====================================

    public static final String REGISTER;
    public static final String REGISTER_GET_SMS;
    public static final String CAN_PAY;

    public static final String JF_BASE;                //请求以下接口的共同接口
    //供应商接口
    public static final String JF_LOGIN;               //登录
    public static final String JF_LOGIN_MOBILE;        //短信登录
    public static final String JF_MEMBER_INFO;         //会员信息
    public static final String JF_MEMBER_INFO_BY_PHONE;//供应商根据手机拉取会员信息
    public static final String JF_URL_GET_SELLER_INFO; //拉取供应商信息--扫码
    public static final String JF_MOBILE_GET_SELLER_INFO;//拉取供应商信息--手机号
    public static final String JF_MEMBERID_GET_SELLER_INFO;//拉取供应商信息--id
    public static final String JF_CHANG_PWD;           //修改密码
    public static final String JF_LOGIN_FORGET_SMS;    //登录忘记密码--获取短信验证码
    public static final String JF_RESET_PWD;           //登录忘记密码--重设密码
    /*------------------供应商的权限------------------*/
    public static final String JF_CHECK_SELLER_ZH;     //是否为账户使用者
    public static final String JF_TRADE_FORGET_SMS;    //交易忘记密码--获取短信验证码
    public static final String JF_RESET_TRADE_PWD;     //交易忘记密码--重设密码
    public static final String JF_GET_NAME;            //获取实名信息
    public static final String JF_EDIT_INFO;           //完善个人信息
    public static final String JF_MODIFY_INFO;         //查看我的信息
    /*-----------------------------------------------*/
    public static final String JF_PAY;                 //确认付款
    public static final String JF_COUPON_PAY;          //抵扣券付款
    public static final String JF_DISCOUNT_PAY;        //社保付款
    public static final String JF_MIXE_PAY;            //混合支付 - 生活版
    public static final String JF_CF99_PAY;            //混合支付 - 99版
    public static final String JF_BONUS_LIST;          //积分记录
    public static final String JF_BONUS_GIFT_LIST;     //推荐奖励
    public static final String JF_USER_QUALIFICATION;  //用户权益
    public static final String JF_FACE_UPLOAD;         //人脸上传接口
    public static final String JF_FACE_CHECK;          //人脸登陆比对接口
    public static final String JF_PUSH_BUSINESS;       //极光推送-商家-绑定极光推送与设备id
    public static final String JF_PUSH_BUSINESS_ORDER; //极光推送商家订单通知
    public static final String UP_LOAD_HEAD;
    public static final String JF_RECOMMEND_LIST;      //推荐看点列表
    public static final String JF_BOOKING_SCORE_LIST;  //需要x分获取的店铺列表
    public static final String JF_CAN_USE_ACTIVITY_SCORE;  //是否可以兑换活动店铺
    public static final String LOGIN_GET_SMS;          //登录 - 获取短信验证码

    public static final String JF_H5;                  //积分商城H5接口
    public static final String JF_H5_SOURCE;
    public static final String JF_SOURCE_RELEVANT;      //相关政策
    public static final String JF_SOURCE_INDUSTRY;      //产业落地政策
    public static final String JF_SOURCE_WISDOMCITY;    //智慧城市建设政策
    public static final String JF_SOURCE_AGRICULTURE;    //农业发展政策
    public static final String JF_SOURCE_PRODUCT;       //创新产品服务
    public static final String JF_FIND;                 //发现
    public static final String JF_NT;                 //农特产
    public static final String JF_ADD_AWARD;            //付款发现点击之前调用

    //考试系统-----------------------------------
    public static final String JF_EXAMINATION;          //考试系统H5

    public static final String SHARE_LINKS;             //积分商城推荐链接


    //AA收款及相关接口 AA收款
    public static final String JF_AA;                   //AA收款请求以下接口的共同接口
    public static final String AA_ORDER_INFO;           //AA订单详情
    public static final String AA_NO_PAYMENT_COUNT;     //未支付AA收款
    public static final String AA_ORDER_SUBMIT;         //AA订单支付或确认
    public static final String AA_ORDER_SUBMIT_DEDUCTION;//AA订单支付或确认（余额/积分抵扣）
    public static final String AA_SET_PAY_PEO;          //选择支付人
    public static final String AA_GET_QRCODE;           //获取二维码
    public static final String AA_ADD_MANUAL;           //手动添加支付人
    public static final String AA_START_RADAR;          //开启雷达
    public static final String AA_END_RADAR;            //关闭雷达
    public static final String AA_PARTAKE_RADAR;        //参与雷达
    public static final String AA_FUNDRAISING_INFO;     //接受雷达AA详情
    public static final String AA_ACCEPT_FUNDRAISING;   //确认接受AA

    public static final String AA_DELIVER_LIST;         //AA发起列表
    public static final String AA_RECEIVE_LIST;         //AA收款列表
    public static final String AA_DELIVER_INFO;         //AA发起列表我发起的
    public static final String AA_RECEIVE_INFO;         //AA收款列表我参与的

    public static final String AA_PAYMENT_INFO;         //AA待确认付款
    public static final String AA_PAYMENT_PAY;          //确认付款
    public static final String AA_UNPAID_LIST;          //未付款订单初始化
    public static final String AA_UNSET_PEO_INFO;       //未设置支付人

    //优惠券和增值券H5
    public static final String YX_H5_URL;

    /**
     * These three are not final, so they can be reassigned after the class loads, unlike the
     * finals around them.
     */
    public static String CANCEL_AGREEMENT_H5;//注销协议
    public static String WELCOME_PRICACY_H5;//欢迎页用户协议
    public static String WELCOME_AGREEMENT_H5;//欢迎页隐私协议
    public static final String JF_SVIP_PAY;             //线上购买SVIP接口

    /**
     * Builds the cloud store address at call time from H5_CLOUD_HOST. memberId and token go into
     * the query after the "#/" route as userid and hash, with no encoding step, and the page then
     * opens in JSWebActivity under the given title.
     */
    public static void openCouldH5(Context mContext, String memberId, String token) {
        String url = H5_CLOUD_HOST + "cloudshop/#/?userid=" + memberId + "&hash=" + token;
        JSWebActivity.show(mContext, "云门店", url);
    }

    static {
        //根据运行模式选择服务器地址
        int mode = MApplication.getRunMode();
        // Only 1 and 2 have cases. Any other mode, 0 or an unknown value included, goes to
        // default: although it is written first, it matches only when no case does. For example, a
        // run mode of 5 loads the test hosts.
        switch (mode) {
            default:
                //测试环境
                HOST_JF = "http://test.backend.example:80/";
                JF_NEW_H5 = "http://test.backend.example:80/";
                // HTTPHEAD and WEB_PATH copy their base inside each branch, so changing HOST_JF or
                // WUWUDITU_PATH in a branch moves them too.
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shoptest.corp.example/";
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://subtest.corp.example/";
                VEREION_PATH = "http://apptest.corp.example/";
                WUWUMAP_H5 = "10.1.2.103:8080/wuwumapH5/index.html#";
                // In the test setup, exams are served from the same host as points, while modes 1
                // and 2 point at a separate exam host.
                HOST_EXAMINATION = HOST_JF;
                JD_HOST = "http://test.backend.example:8080/jd/";
                SHOP_H5 = "http://test.backend.example:8080/";
                YX_H5 = "http://test.mall.example/";
                H5_HOST = "http://web1.apps.example/";
                H5_CLOUD_HOST = "http://web1.apps.example/";
                PZH_H5_SHARE = "http://web1.apps.example/newmeetV2";
                SIGN_H5 = "http://test.backend.example/marketing/";
                GG_H5 = "http://web1.apps.example/wwdituH5/pages/lottery";
                break;
            case 1:
                HOST_JF = "http://www.apps-cn.example/";
                JF_NEW_H5 = "http://h5.apps-cn.example/";
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.apps-cn.example/";
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://sub.apps-cn.example/";
                VEREION_PATH = "http://app.apps-cn.example/";
                HOST_EXAMINATION = "http://examina.apps-cn.example/";
                JD_HOST = "http://jd.apps-cn.example/";
                SHOP_H5 = "http://h5.apps-cn.example/";
                YX_H5 = "http://www.mall.example/";
                // H5_HOST and H5_CLOUD_HOST are the same in this branch and in default, but differ
                // in mode 2.
                H5_HOST = "http://web1.apps.example/";
                H5_CLOUD_HOST = "http://web1.apps.example/";
                PZH_H5_SHARE = "http://www.events.example/newmeetV2";
                SIGN_H5="http://statics.apps.example/marketing/";
                GG_H5= "http://web.apps.example/wwdituH5/pages/lottery";
                break;
            case 2:
                HOST_JF = "http://interface.gateway.example:8080/";
                JF_NEW_H5 = "http://statics.apps.example/";
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.apps.example/";
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://sub.apps.example/";
                VEREION_PATH = "http://app.apps.example/";

                HOST_EXAMINATION = "http://exam.apps.example:8080/";
                JD_HOST = "http://thirdparty.gateway.example:8082/jd/";
                SHOP_H5="http://statics.apps.example/";
                YX_H5 = "http://www.mall.example/";
                H5_HOST = "http://web.apps.example/";
                H5_CLOUD_HOST = "http://cloudstore.apps-cn.example/";
                PZH_H5_SHARE = "http://www.events.example/newmeetV2";
                SIGN_H5="http://statics.apps.example/marketing/";
                GG_H5= "http://web.apps.example/wwdituH5/pages/lottery";
                break;
        }
        // This runs after the switch so that the base hosts chosen above are in place. Each
        // derived constant copies the base string at this moment, so a later reassignment of
        // HOST_JF or another public base field does not change it.
        HTTPYMAPI = HOST_JF + "Aagather/";
        H5_REGISTER_AGREEMENT = SHOP_H5 + "shopappH5/index.html#/registerAgreement";

        // Fields ending in "=" or "?" are prefixes, and callers append the value or the query
        // directly; for example, LOCATIONURL plus a city name.
        LOCATIONURL = WUWUDITU_PATH + "shop/queryCityArea.action?city=";
        AD_PATH = WUWUDITU_PATH + "goods/querygoodsadlist.action?city=";
        HOME_FIVE_SECTION = WUWUDITU_PATH + "chuangke/product_instructionmAndroid.html";
        USER_FEEDBACK = HTML_WWMAP_PATH + "assets/html/feedback.html";
        USER_FEEDBACK_LIST = HTML_WWMAP_PATH + "assets/html/history.html";
        FINANCE = WUWUDITU_PATH + "chuangke/financial_gridAndroid.html";
        CHUANGKE = WUWUDITU_PATH + "chuangke/indexAndroid.html";
        UPDATE_CHECK = VEREION_PATH + "app/queryupdate.action?type=1";//1android2ios,3wifi
        UPDATE_DOWNLOAD = VEREION_PATH + "upload/Apk/";
        MEETING_LAST = WUWUDITU_PATH + "conferenceActivity/conferencePopover.action";//?memberid=666
        MEETING_APPLY = WUWUDITU_PATH + "conferenceActivity/activitySignUp.action?";
        // These two already carry "?pageSize=20", so any further parameter must start with "&".
        MEETING_LIST_MY = WUWUDITU_PATH + "conferenceActivity/myActivity.action?pageSize=20";//?memberId=666
        MEETING_LIST_ALL = WUWUDITU_PATH + "conferenceActivity/allActivity.action?pageSize=20";
        MEETING_RECOMMEND_LIST = WUWUDITU_PATH + "conferenceActivity/recommendList.action?";
        MEETING_USER_CONFERENCE_LIST = WUWUDITU_PATH + "conferenceActivity/userConferenceList.action?";
        MEETING_INFO = WUWUDITU_PATH + "conferenceActivity/conferenceDetails.action?";//?conferenceId=106&memberId=404

        BUSINESSCOMPANYURL = WUWUDITU_PATH + "shop/queryShopExtraList.action?";//?type=1&area=北仑
        BUSINESSURL = WUWUDITU_PATH + "shop/queryShopAllList.action?city=";
        HIGHSHOPS = WUWUDITU_PATH + "homepage/goodsRecommend.action?";
        HOTSHOPS = WUWUDITU_PATH + "goods/queryNewArrivals.action?";
        POPULARCITYSHOPS = WUWUDITU_PATH + "shop/shopHotlist.action?";
        REALNAME_H5 = WUWUMAP_H5 + "autonym?";
        WX_PREID = WUWUDITU_PATH + "order/getWXPreId.action?";
        // Both check-in endpoints use HTML_WWMAP_PATH rather than WUWUDITU_PATH, and the host of
        // MEETING_SIGN is one of the two that isMeetingSignHost accepts.
        MEETING_CHECK_SIGN = HTML_WWMAP_PATH + "withoutConference/checkSignIn.action?";
        MEETING_SIGN = HTML_WWMAP_PATH + "hqjconference/successfully.html?";

        REGISTER = WUWUDITU_PATH + "shopapi/register.action";
        REGISTER_GET_SMS = WUWUDITU_PATH + "shopapi/getByMobileCode.action";
        CAN_PAY = WUWUDITU_PATH + "shop/isPay.action";

        // Traced for mode 1, JF_LOGIN becomes HOST_JF + "wuwuInterface/" + "Api/loginCheck".
        JF_BASE = HOST_JF + "wuwuInterface/";
        JF_LOGIN = JF_BASE + "Api/loginCheck";
        JF_LOGIN_MOBILE = JF_BASE + "Api/smsAppLogin";
        JF_MEMBER_INFO = JF_BASE + "AppCus/myInfor";
        JF_MEMBER_INFO_BY_PHONE = JF_BASE + "AppCus/getMemberInfoByMobile";
        JF_URL_GET_SELLER_INFO = JF_BASE + "Api/getMemberInfo";
        JF_MOBILE_GET_SELLER_INFO = JF_BASE + "Api/getMerchantInfo";
        JF_MEMBERID_GET_SELLER_INFO = JF_BASE + "Api/getMerchantInfoById";
        JF_CHANG_PWD = JF_BASE + "Api/passwordSaveAction";
        JF_LOGIN_FORGET_SMS = JF_BASE + "Api/getSMS";
        JF_RESET_PWD = JF_BASE + "Api/passwordResetAction";
        JF_CHECK_SELLER_ZH = JF_BASE + "AppCus/bonusChangeActionJudge";
        JF_TRADE_FORGET_SMS = JF_BASE + "AppCus/getTradePwdSMS";
        JF_RESET_TRADE_PWD = JF_BASE + "AppCus/getPwdAction";
        JF_GET_NAME = JF_BASE + "Api/getRealname";
        JF_EDIT_INFO = JF_BASE + "AppCus/perfectInformation";
        JF_MODIFY_INFO = JF_BASE + "AppCus/perfectUser";
        JF_PAY = JF_BASE + "Api/mallTradeAddAction";
        JF_COUPON_PAY = JF_BASE + "Api/couponScorePay";
        JF_DISCOUNT_PAY = JF_BASE + "Api/discountPay";
        JF_MIXE_PAY = JF_BASE + "Api/mixedPay";
        JF_CF99_PAY = JF_BASE + "Api/richPay";
        JF_BONUS_LIST = JF_BASE + "AppCus/myBonusList";
        JF_BONUS_GIFT_LIST = JF_BASE + "Api/AwardSum";
        JF_USER_QUALIFICATION = JF_BASE + "communicate/userQualification";//?memberId=会员编号&id=mv_id编号
        // The face, push and head-upload endpoints sit directly on HOST_JF, outside JF_BASE.
        JF_FACE_UPLOAD = HOST_JF + "face/consumer/storeImage";//上传图片
        JF_FACE_CHECK = HOST_JF + "face/consumer/faceimpl";//人脸识别
        JF_PUSH_BUSINESS = HOST_JF + "Jpush/JpushController/JpushUtil";//极光推送绑定接口
        JF_PUSH_BUSINESS_ORDER = HOST_JF + "Jpush/JpushController/JpushOrder";//极光推送商家订单
        UP_LOAD_HEAD = HOST_JF + "face/consumer/storehead";      //上传头像
        JF_RECOMMEND_LIST = JF_BASE + "AppCus/recommendList";    //推荐看点列表
        JF_BOOKING_SCORE_LIST = JF_BASE + "AppOrg2/bookingScoreList";    //需要x分获取的店铺列表
        JF_CAN_USE_ACTIVITY_SCORE = JF_BASE + "Api/useBooking";
        LOGIN_GET_SMS = JF_BASE + "Api/getAppLoginCode";

        // The server receives only the part before "#", so the sub-pages built from JF_H5 and
        // JF_H5_SOURCE differ only in the fragment; JF_SOURCE_RELEVANT, for instance, ends in
        // "appH5/#/TracingSource/relevant".
        JF_H5 = HOST_JF + "appH5/#/";
        JF_H5_SOURCE = JF_H5 + "TracingSource/";
        JF_SOURCE_RELEVANT = JF_H5_SOURCE + "relevant";
        JF_SOURCE_INDUSTRY = JF_H5_SOURCE + "Industry";
        JF_SOURCE_WISDOMCITY = JF_H5_SOURCE + "wisdomCity";
        JF_SOURCE_AGRICULTURE = JF_H5_SOURCE + "agriculture";
        JF_SOURCE_PRODUCT = JF_H5_SOURCE + "product";
        JF_FIND = JF_H5 + "wuwuH5";                                //发现
        JF_NT = JF_H5 + "NTH5";                                    //农特产
        JF_ADD_AWARD = JF_BASE + "AppOrg2/customerAddAward";
        // In the test branch HOST_EXAMINATION equals HOST_JF, so the exam page shares that host
        // there.
        JF_EXAMINATION = HOST_EXAMINATION + "examination/index.html#/";
        //积分商城推荐链接拼接
        SHARE_LINKS = JF_NEW_H5 + "wuwuappH5/toconfigure?";

        //AA收款接口
        JF_AA = HOST_JF + "aa/Aagather/";
        AA_ORDER_INFO = JF_AA + "bonusChangeAADeliverShow";
        AA_NO_PAYMENT_COUNT = JF_AA + "showNoPyment";
        AA_ORDER_SUBMIT = JF_AA + "bonusChangeAction";
        AA_ORDER_SUBMIT_DEDUCTION = JF_AA + "bonusChangeActionLimit";
        AA_SET_PAY_PEO = JF_AA + "setPayPeo";
        AA_GET_QRCODE = JF_AA + "getFundraisingQRCode";
        AA_ADD_MANUAL = JF_AA + "manualAdd";
        AA_START_RADAR = JF_AA + "startRadarReceipt";
        AA_END_RADAR = JF_AA + "endRadarReceipt";
        AA_PARTAKE_RADAR = JF_AA + "startPayRadarReceipt";
        AA_FUNDRAISING_INFO = JF_AA + "acceptFundraising";
        AA_ACCEPT_FUNDRAISING = JF_AA + "acceptFundraisingAction";

        AA_DELIVER_LIST = JF_AA + "aaDeliverList";
        AA_RECEIVE_LIST = JF_AA + "aaReceiveList";
        AA_DELIVER_INFO = JF_AA + "aaDeliverShow";
        AA_RECEIVE_INFO = JF_AA + "aaPartDeliverShow";

        AA_PAYMENT_INFO = JF_AA + "orderPayment";
        AA_PAYMENT_PAY = JF_AA + "orderPaymentAction";
        AA_UNPAID_LIST = JF_AA + "unPaidList";
        AA_UNSET_PEO_INFO = JF_AA + "setPayPeoShow";

        // YX_H5 is fixed per branch, so this follows the run mode like the others.
        YX_H5_URL=YX_H5+"optimized/";
        CANCEL_AGREEMENT_H5=H5_HOST+"wwdituH5/logoutAgreement.html?id=1";
        // The two welcome agreement pages are fixed addresses, the same in every run mode.
        WELCOME_PRICACY_H5="https://shop.apps.example/chuangke/claim.html";
        WELCOME_AGREEMENT_H5="http://interface.gateway.example:8080/claim/service.html";

        JF_SVIP_PAY = HOST_JF+ "purchasePay/pay/merchantStaff";
    }

    /**
     * Built at call time from HOST_JF, passing merchantId as fid and memberId as reid after the
     * "#/WeChatregister" route; itype and role are fixed at 1 and 2.
     */
    public static final String getRecommendPhotoUrl(String merchantId, String memberId) {
        String url = HttpPath.HOST_JF + "wuwudituH5/#/WeChatregister?itype=1&role=2&fid=" + merchantId + "&reid=" + memberId;
        return url;
    }

    /**
     * Whether a scanned link is on the host of either check-in page, the only hosts that get the
     * member's name, id and mobile appended.
     */
    public static boolean isMeetingSignHost(String url) {
        // Uri.parse yields a null host for input with no scheme and authority, such as a bare
        // path, so such input returns false. Only hosts are compared, ignoring case, so any path,
        // port or query on a matching host passes.
        String host = Uri.parse(url).getHost();
        return host != null
                && (host.equalsIgnoreCase(Uri.parse(MEETING_SIGN).getHost())
                || host.equalsIgnoreCase(Uri.parse(Api.MEETING_SIGN).getHost()));
    }
}
