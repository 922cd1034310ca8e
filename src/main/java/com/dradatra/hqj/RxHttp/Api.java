/*
 * Acts as a static gateway that turns each app-level request into a call on one of eight remote
 * service objects and passes the resulting RxJava Observable to the caller's observer. During
 * class initialisation, the run mode read from MApplication picks one of three host sets. It then
 * builds one service object per host and derives several page addresses from those hosts, and none
 * of these are rebuilt afterwards. The public methods follow one path: they gather fixed values
 * and the current user's identifiers from Global, ToolUser or Global.cf99Uid, call the matching
 * service method, and hand the Observable to subscribe. Ad requests also carry a millisecond
 * timestamp and an MD5 digest of that timestamp joined with ADKEY.
 */
package com.dradatra.hqj.RxHttp;

import android.text.TextUtils;

import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.cf99.CF99ApiService;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.model.SwitchBean;
import com.dradatra.hqj.msg.MsgDetail;
import com.dradatra.hqj.msg.MsgItem;
import com.dradatra.hqj.msg.MsgSortItem;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentBean;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentListData;
import com.dradatra.hqj.view.acti.ad.bean.AdInfoDataBean;
import com.dradatra.hqj.view.acti.ad.bean.AdListData;
import com.dradatra.hqj.view.acti.ad.bean.AdPointListData;
import com.dradatra.hqj.view.acti.ad.bean.AdScoreData;
import com.dradatra.hqj.view.acti.ad.bean.AdZanAndShareBean;
import com.dradatra.hqj.view.acti.ad.body.AdRecordBody;
import com.dradatra.hqj.view.acti.business.order.OrderItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AreaAgencyInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99BankItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99GgqBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99InviteUserItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99RequestBody;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WithdrawalItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WuwuBindBean;
import com.dradatra.hqj.view.acti.cloudShop.CloudInviteItem;
import com.dradatra.hqj.view.acti.cloudShop.CloudRewardItem;
import com.dradatra.hqj.view.acti.cloudShop.CloudUserInfo;
import com.dradatra.hqj.view.acti.deduction.ConsumerItem;
import com.dradatra.hqj.view.acti.deduction.ConsumerListData;
import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.deduction.RechargeListData;
import com.dradatra.hqj.view.acti.invite.bean.InviteData;
import com.dradatra.hqj.view.acti.invite.bean.InviteRewardData;
import com.dradatra.hqj.view.acti.niot.bean.EnterPriseInfo;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.acti.safeCenter.MsgBean;
import com.dradatra.hqj.view.acti.safeCenter.TakeDeliveryAndWuwuBean;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.acti.svip.SvipInviteItem;
import com.dradatra.hqj.view.acti.svip.SvipPayBean;
import com.dradatra.hqj.view.acti.svip.SvipPayQueryBean;
import com.dradatra.hqj.view.acti.svip.SvipRewardItem;
import com.dradatra.hqj.view.acti.takedelivery.IsThawBalanceBean;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDetail;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryInfoItem;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryOrderList;
import com.dradatra.hqj.view.acti.unionPay.unionPlaceOrderBean;
import com.dradatra.hqj.view.fragment.page.noit.NoitListBean;
import com.netease.nim.uikit.common.util.string.MD5;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used only through its static members. The static initialiser must finish before any request
 * method can work, because that is where the host strings and all eight service fields get their
 * values.
 */
public class Api {
    private static final int USER_ITYPE = 1;//1:表示meberid过来的  用户详细信息
    private static final int RECIPIENT = 3;//收款人
    /**
     * PUBLIC and CHECK_IN are path fragments that do not depend on the run mode. MEETING_SIGN
     * below spells out the check-in path itself instead of reading CHECK_IN, so changing CHECK_IN
     * alone leaves MEETING_SIGN as it was.
     */
    public static final String PUBLIC = "Api/";
    public static final String CHECK_IN = "hqjconference/successfully.html";
    /**
     * Both addresses are fixed at compile time and are not switched by the run mode, unlike the
     * hosts assigned in the static block.
     */
    public static final String REALNAME_H5 = "http://10.1.2.103:8080/wuwumapH5/index.html#/autonym";
    public static final String WWMAP_IMG = "http://img.map.example/";
    /**
     * The host fields are public and mutable, but each service object is built from them once, in
     * the static block. Assigning a new value to HOST_JF later changes only the string;
     * jfApiService keeps sending requests to the host it was built with.
     */
    public static String HOST_JF;
    public static String WUWUDITU_PATH;
    /**
     * Static initialisers run in textual order, so at this point HOST_JF and WUWUDITU_PATH are
     * still null and both aliases start as null. Each switch branch assigns them again after
     * choosing the hosts, and that is what gives them real values.
     */
    public static String HTTPHEAD = HOST_JF;
    public static String WEB_PATH = WUWUDITU_PATH;
    public static String HTML_WWMAP_PATH;
    public static String VEREION_PATH;
    public static String HOST_COUPON;
    public static String HOST_AD;
    public static String HOST_CLOUD_JF;
    public static String HOST_JF_36GG;
    public static String HOST_CF99;
    /**
     * These are blank finals: the compiler requires each to be assigned exactly once in the static
     * block. They therefore always hold the host chosen for this run followed by a fixed page
     * path.
     */
    public static final String HOME_FIVE_SECTION;
    public static final String USER_FEEDBACK;
    public static final String USER_FEEDBACK_LIST;
    public static final String FINANCE;
    public static final String CHUANGKE;
    public static final String MEETING_SIGN;

    static {
        // The run mode decides the whole host set at once. Only 1 and 2 have their own sets; any
        // other value, such as 0 or a negative number, falls through to the default branch.
        int mode = MApplication.getRunMode();
        switch (mode) {
            case 1:
                HOST_JF = "http://www.mapcn.example/";//用户后台
                // This re-copies HOST_JF because HTTPHEAD's declared initialiser ran before the
                // static block and copied null. The same holds for WEB_PATH two lines below.
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.mapcn.example/";//我家地图
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://sub.mapcn.example/";//我家地图用户后台
                VEREION_PATH = "http://app.mapcn.example/";//版本更新
                HOST_COUPON = "http://coupon.mapcn.example/";//优惠券
                HOST_AD = "http://ad.brandcn.example/";//广告
                HOST_CLOUD_JF = "http://test.platform.example/";//云商全能运营商（增加用户后台接口）
                HOST_JF_36GG = "http://test.platform.example:80/";    //公共接口
                HOST_CF99 = "http://gl.brandcn.example/";    //创富99
                break;
            // In this branch, HOST_COUPON and HOST_JF_36GG are the same address, so coupon and
            // common-interface calls reach one server. HOST_AD and HOST_CF99 match the values of
            // mode 1.
            case 2:
                HOST_JF = "http://interface.service.example:8080/";//用户后台
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shop.map.example/";//我家地图
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://sub.map.example/";//我家地图用户后台
                VEREION_PATH = "http://app.map.example/";//版本更新
                HOST_COUPON = "http://coupon.map.example:8080/";//优惠券
                HOST_AD = "http://ad.brandcn.example/";//广告
                HOST_CLOUD_JF = "http://cloudstore.mapcn.example/";//用户后台 - hq
                HOST_JF_36GG = "http://coupon.map.example:8080/";    //公共接口
                HOST_CF99 = "http://gl.brandcn.example/";    //创富99
                break;
            // In the default set, HOST_JF, HOST_COUPON and HOST_JF_36GG share one address.
            // HOST_CLOUD_JF names the same host without the explicit default port 80.
            default:
                HOST_JF = "http://test.platform.example:80/";//用户后台
                HTTPHEAD = HOST_JF;
                WUWUDITU_PATH = "http://shoptest.brand.example/";//我家地图
                WEB_PATH = WUWUDITU_PATH;
                HTML_WWMAP_PATH = "http://subtest.brand.example/";//我家地图用户后台
                VEREION_PATH = "http://apptest.brand.example/";//版本更新
                HOST_COUPON = "http://test.platform.example:80/";//优惠券
                HOST_AD = "http://adtest.brandcn.example/";//广告
                HOST_CLOUD_JF = "http://test.platform.example/";//用户后台 - hq
                HOST_JF_36GG = "http://test.platform.example:80/";    //公共接口
                HOST_CF99 = "http://gltest.brandcn.example/";    //创富99
                break;
        }
        // Each service object is bound to one host here. The service fields are declared further
        // down without initialisers, which is why these assignments survive: giving any of those
        // declarations an initialiser such as = null would run after this block and wipe the
        // service out.
        jfApiService = ApiRetrofit.getApiService(JFApiService.class, HOST_JF);
        wuwumapApiService = ApiRetrofit.getApiService(WuwumapApiService.class, WUWUDITU_PATH);
        couponApi = ApiRetrofit.getApiService(CouponApiService.class, HOST_COUPON);
        HTMLApi = ApiRetrofit.getApiService(HTMLApiService.class, HTML_WWMAP_PATH);
        adApi = ApiRetrofit.getApiService(AdApiService.class, HOST_AD);
        jfCloudApiService = ApiRetrofit.getApiService(JFCloudApiService.class, HOST_CLOUD_JF);
        jf36GGApiService = ApiRetrofit.getApiService(JF36GGApiService.class, HOST_JF_36GG);
        cf99ApiService = ApiRetrofit.getApiService(CF99ApiService.class, HOST_CF99);
        // Every host string ends in a slash, so each derived address gets exactly one slash at the
        // join. For example, HOME_FIVE_SECTION is the chosen WUWUDITU_PATH followed directly by
        // "chuangke/product_instructionmAndroid.html".
        HOME_FIVE_SECTION = WUWUDITU_PATH + "chuangke/product_instructionmAndroid.html";
        USER_FEEDBACK = HTML_WWMAP_PATH + "assets/html/feedback.html";
        USER_FEEDBACK_LIST = HTML_WWMAP_PATH + "assets/html/history.html";
        FINANCE = WUWUDITU_PATH + "chuangke/financial_gridAndroid.html";
        CHUANGKE = WUWUDITU_PATH + "chuangke/indexAndroid.html";
        // The address ends with "?", so whatever a caller appends becomes the query part of the
        // sign-in page address.
        MEETING_SIGN = HTML_WWMAP_PATH + "hqjconference/successfully.html?";
    }

    /**
     * This is the shared tail of every request. The Observable is subscribed on the IO scheduler
     * so network work stays off the main thread, and disposal also runs on IO. observeOn delivers
     * onNext, onError and onComplete on the Android main thread, so observers may touch views. Raw
     * types let one helper take any service return type, but the compiler then no longer checks
     * that the response type matches the observer's type argument. The request starts at once;
     * cancelling goes through the Disposable the observer receives in onSubscribe.
     */
    private static void subscribe(Observable ob, Observer observer) {
        ob.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * All eight fields are assigned only in the static block and never reassigned by this class.
     * They must stay without initialisers, or the static block's values would be overwritten.
     */
    private static JFApiService jfApiService;
    private static WuwumapApiService wuwumapApiService;
    private static CouponApiService couponApi;
    private static HTMLApiService HTMLApi;
    private static AdApiService adApi;
    private static JFCloudApiService jfCloudApiService;
    private static JF36GGApiService jf36GGApiService;
    private static CF99ApiService cf99ApiService;

    public static void businessUrl(String keyword, String location, String cityName, String fastCity, String string,
                                   String switchSort, String district, int page, ObjectObserver objectObserver) {
        // All eight filter values are forwarded unchanged, and the argument named string sits
        // fifth, between fastCity and switchSort. Argument order must therefore match the service
        // method exactly, since most of these are Strings and a swap would still compile.
        subscribe(wuwumapApiService.businessUrl(keyword, location, cityName, fastCity, string, switchSort, district, page), objectObserver);
    }

    public static void locationurl(String address, ObjectObserver objectObserver) {
        // The address text goes out as given; nothing here trims it or checks it for emptiness.
        subscribe(wuwumapApiService.locationurl(address), objectObserver);
    }


    // 版本更新接口
    public static void updateCheck(int versionCode, ObjectObserver objectObserver) {
        // The call goes to wuwumapApiService, which is bound to the WUWUDITU_PATH of the current
        // run mode. The installed version code travels as a plain int.
        subscribe(wuwumapApiService.updateCheck(versionCode), objectObserver);
    }

    //大会最新消息
    public static void meetingLast(ObjectObserver objectObserver) {
        // This takes no arguments, so every caller gets the same request.
        subscribe(wuwumapApiService.meetingLast(), objectObserver);
    }

    public static void meetingApply(String meeting_id, String name, String phone, String company, String gw, String add, String email, String consult, ObjectObserver objectObserver) {
        // All eight form fields are sent exactly as received. Any required-field or format checks
        // must happen in the caller before this point.
        subscribe(wuwumapApiService.meetingApply(meeting_id, name, phone, company, gw, add, email, consult), objectObserver);
    }

    //会议列表接口
    public static void meetingListMy(int user_id, String is_already_apply, int page, ObjectObserver objectObserver) {
        // user_id is an int here, while meetingInfo below takes it as a String, so callers convert
        // as needed. is_already_apply is forwarded unchanged.
        subscribe(wuwumapApiService.meetingListMy(user_id, is_already_apply, page), objectObserver);
    }

    //会议列表接口
    public static void meetingListAll(int user_id, int page, ObjectObserver objectObserver) {
        // This is like meetingListMy but without the is_already_apply filter; page is supplied by
        // the caller.
        subscribe(wuwumapApiService.meetingListAll(user_id, page), objectObserver);
    }

    //会议详细接口
    public static void meetingInfo(String meeting_id, String user_id,ObjectObserver objectObserver) {
        // Both ids are Strings here, unlike the int user_id of the list calls.
        subscribe(wuwumapApiService.meetingInfo(meeting_id,user_id), objectObserver);
    }

    //是否签到sign_again
    public static void meetingCheckSign(String meeting_id, String sign_type, int user_id, ObjectObserver objectObserver) {
        // sign_type is forwarded unchanged, with user_id as an int.
        subscribe(wuwumapApiService.meetingCheckSign(meeting_id, sign_type, user_id), objectObserver);
    }

    //商圈推广的商家
    public static void highshops(String city, ObjectObserver objectObserver) {
        // City names are sent as given, so the spelling must match what the server expects.
        subscribe(wuwumapApiService.highshops(city), objectObserver);
    }

    //获取当前的热门商家
    public static void hotshops(String city, ObjectObserver objectObserver) {
        subscribe(wuwumapApiService.hotshops(city), objectObserver);
    }

    //获取当前城市的热门商家
    public static void popularcityshops(String city, String lng, String lat, ObjectObserver objectObserver) {
        // lng and lat go as Strings, so their formatting and precision are whatever the caller
        // produced.
        subscribe(wuwumapApiService.popularcityshops(city, lng, lat), objectObserver);
    }

    //优店积分-获取余额和冻结方法
    public static void getDeductionInfo(String userId, CommonObserver<DeductionInfo> commonObserver) {
        // The result arrives as a DeductionInfo through a CommonObserver on the main thread.
        subscribe(wuwumapApiService.getDeductionInfo(userId), commonObserver);
    }

    //优店积分-申请充值方法
    public static void createDeductionOrder(String userId, String price, CommonObserver<String> commonObserver) {
        // price is passed as a String, so the number of decimal places and the separator come
        // entirely from the caller.
        subscribe(wuwumapApiService.createDeductionOrder(userId, price), commonObserver);
    }

    //优店积分-充值记录方法
    public static void deductionOrderList(String userId, int type, int page, CommonObserver<RechargeListData> commonObserver) {
        // type and page are forwarded unchanged.
        subscribe(wuwumapApiService.deductionOrderList(userId, type, page), commonObserver);
    }

    //优店积分-消费方法（进不一个月）
    public static void deductionConsumerList(String userId, int page, CommonObserver<ConsumerListData> commonObserver) {
        // A fixed 20 is sent ahead of page, so callers cannot vary that argument.
        // yxShopDeductionList below does the same.
        subscribe(wuwumapApiService.deductionConsumerList(userId, 20, page), commonObserver);
    }

    //优店积分-并未优店积分记录
    public static void yxShopDeductionList(String userId, int page, CommonObserver<ConsumerListData> commonObserver) {
        subscribe(wuwumapApiService.yxShopDeductionList(userId, 20, page), commonObserver);
    }

    public static void getNoitList(int page, int listRows, CommonObserver<NoitListBean> commonObserver) {
        // This request goes to HTMLApi, bound to HTML_WWMAP_PATH, rather than to
        // wuwumapApiService; the caller sets both page and listRows.
        subscribe(HTMLApi.getNoitList(page, listRows), commonObserver);
    }

    public static void getNoitEnterprise(String enterpriseId, CommonObserver<EnterPriseInfo> commonObserver) {
        // The enterprise id is sent as a String exactly as given.
        subscribe(HTMLApi.getNoitEnterprise(enterpriseId), commonObserver);
    }

    //优店列表
    public static void yxShopList(String orderBy, int page, CommonObserver<ResponseListData<Shop>> commonObserver) {
        // null is sent in the first and third positions and a fixed 15 as the last argument, so
        // only orderBy and page vary per call.
        subscribe(wuwumapApiService.yxShopList(null, orderBy, null, page, 15), commonObserver);
    }

    //通过订单ID返回订单详情
    public static void getOrderInfoById(String orderId, CommonObserver<OrderItem> commonObserver) {
        // The order id is a String here, while takeDeliveryDetail takes a long.
        subscribe(wuwumapApiService.getOrderInfoById(orderId), commonObserver);
    }

    //提货商家
    public static void takeDeliveryShopList(int page, CommonObserver<ResponseListData<TakeDeliveryInfoItem>> commonObserver) {
        // memberid is read from Global.getUser() at call time. If getUser() returns null, the
        // dereference throws NullPointerException here, before any request, and the observer is
        // never called; the same holds for every method that reads Global.getUser().
        subscribe(wuwumapApiService.takeDeliveryShopList(Global.getUser().memberid, page), commonObserver);
    }

    //提货订单列表
    public static void takeDeliveryOrderList(String startDate, String endDate, int page, CommonObserver<TakeDeliveryOrderList> commonObserver) {
        // startDate and endDate are forwarded as Strings in whatever format the caller built. The
        // member comes from the stored user.
        subscribe(wuwumapApiService.takeDeliveryOrderList(Global.getUser().memberid, startDate, endDate, page), commonObserver);
    }

    //提货
    public static void thrawPrice(String orderSn, String cangweiMoney, CommonObserver<Object> commonObserver) {
        // cangweiMoney goes as a String; orderSn identifies the order.
        subscribe(wuwumapApiService.thrawPrice(orderSn, cangweiMoney), commonObserver);
    }

    //提货详情
    public static void takeDeliveryDetail(long orderId, CommonObserver<TakeDeliveryDetail> commonObserver) {
        // orderId is a long here.
        subscribe(wuwumapApiService.takeDeliveryDetail(orderId), commonObserver);
    }

    /**
     * 获取提货订单的优店积分抵扣信息
     *
     * @param orderId
     * @param type
     * @param commonObserver
     */
    public static void getTakeDeliveryDeductionInfo(String orderId, int type, CommonObserver<TakeDeliveryDeductionInfo> commonObserver) {
        // The flag becomes an Integer: 1 when type is positive, otherwise null. For example, type
        // 2 sends 1, and type 0 or -1 sends null. The fourth argument is always null in this
        // overload.
        subscribe(wuwumapApiService.getTakeDeliveryDeductionInfo(Global.getUser().memberid, orderId, type > 0 ? 1 : null, null), commonObserver);
    }

    public static void getTakeDeliveryDeductionInfo(String orderId, int useYDJF, double waihuiMoney, CommonObserver<TakeDeliveryDeductionInfo> commonObserver) {
        // Each flag is mapped on its own. useYDJF 1 with waihuiMoney 0.0 sends (1, null), and
        // useYDJF 0 with waihuiMoney 12.5 sends (null, 1). The amount itself is never sent, only
        // whether it is above zero.
        subscribe(wuwumapApiService.getTakeDeliveryDeductionInfo(Global.getUser().memberid, orderId, useYDJF > 0 ? 1 : null, waihuiMoney > 0 ? 1 : null), commonObserver);
    }

    public static void getTakeDeliveryAndWuwubean(CommonObserver<TakeDeliveryAndWuwuBean> commonObserver) {
        // This uses HTMLApi rather than wuwumapApiService, with the stored user's memberid as the
        // only argument.
        subscribe(HTMLApi.getTakeDeliveryAndWuwubean(Global.getUser().memberid), commonObserver);
    }

    //获取优店解冻金额
    public static void qryNothawPrice(String orderNo, CommonObserver<IsThawBalanceBean> commonObserver) {
        // The stored user's memberid is sent together with the caller's orderNo.
        subscribe(wuwumapApiService.qryNothawPrice(Global.getUser().memberid, orderNo), commonObserver);
    }

    //AA记账数据
    public static void aaDeductionConsumerList(String id, int page, JfObserver<ArrayList<ConsumerItem>> observer) {
        // From here on, requests mostly use jfApiService, bound to HOST_JF, with JfObserver or
        // ObjectObserver instead of the CommonObserver used for wuwumapApiService calls.
        subscribe(jfApiService.aaDeductionConsumerList(id, page), observer);
    }

    //登录
    public static void jfLogin(String username, String password, int itype, ObjectObserver observer) {
        // The password is forwarded as received; this method neither hashes nor encodes it.
        subscribe(jfApiService.jfLogin(username, password, itype), observer);
    }

    //获取用户数据
    public static void jfMemberInfo(String id, String itype, ObjectObserver observer) {
        // Both id and itype are Strings here, while jfLogin takes itype as an int.
        subscribe(jfApiService.jfMemberInfo(id, itype), observer);
    }

    //手机号获取用户数据
    public static void jfMemberInfoByPhone(String username, ObjectObserver observer) {
        subscribe(jfApiService.jfMemberInfoByPhone(username), observer);
    }

    //根据域名获取商家信息
    public static void jfUrlGetSellerInfo(String url, String beizhu, ObjectObserver observer) {
        // The url and beizhu are forwarded unchanged.
        subscribe(jfApiService.jfUrlGetSellerInfo(url, beizhu), observer);
    }

    //根据商家手机号获取商家信息
    public static void jfMobileGetSellerInfo(String mobile, JfObserver<SellerInfo> observer) {
        // A fixed "seller" is sent as the first argument; jfMemberidGetSellerInfo below does the
        // same with a memberid instead of a mobile.
        subscribe(jfApiService.jfMobileGetSellerInfo("seller", mobile), observer);
    }


    //根据商家memberId获取商家信息
    public static void jfMemberidGetSellerInfo(String memberid, JfObserver<SellerInfo> observer) {
        subscribe(jfApiService.jfMemberidGetSellerInfo("seller", memberid), observer);
    }

    //修改密码
    public static void jfChangPwd(String memberid, String password, int itype, String password1, String beizhu, String xxx, ObjectObserver observer) {
        // Both password and password1 are forwarded exactly as given, along with beizhu and xxx.
        subscribe(jfApiService.jfChangPwd(memberid, password, itype, password1, beizhu, xxx), observer);
    }

    //根据手机发送验证码(忘记密码)
    public static void jfLoginForgetSms(String username, String itype, ObjectObserver observer) {
        // itype is a String here, unlike jfResetPwd, which also takes an int it_type.
        subscribe(jfApiService.jfLoginForgetSms(username, itype), observer);
    }

    //重置密码
    public static void jfResetPwd(String itype, String mobile, int it_type, String verify, String password, ObjectObserver observer) {
        subscribe(jfApiService.jfResetPwd(itype, mobile, it_type, verify, password), observer);
    }

    //查询是否提示绑卡
    public static void jfCheckSellerZh(String member_id, double je, int is_ka, String huming, String zhanghao, ObjectObserver observer) {
        // je goes as a double and is_ka as an int.
        subscribe(jfApiService.jfCheckSellerZh(member_id, je, is_ka, huming, zhanghao), observer);
    }

    //忘记交易密码-获取验证码
    public static void jfTradeForgetSms(String memberid, String mobile, String itype, ObjectObserver observer) {
        subscribe(jfApiService.jfTradeForgetSms(memberid, mobile, itype), observer);
    }

    //重置交易密码
    public static void jfResetTradePwd(String memberid, String mobile, String verify, String password, ObjectObserver observer) {
        // The verification code and new password are forwarded unchanged.
        subscribe(jfApiService.jfResetTradePwd(memberid, mobile, verify, password), observer);
    }

    //实名认证个人信息
    public static void jfGetName(String memberid, String isBank, ObjectObserver observer) {
        subscribe(jfApiService.jfGetName(memberid, isBank), observer);
    }

    //实名认证个人信息提交
    public static void jfEditInfo(String usertype, String info, ObjectObserver observer) {
        // info is one String, so the caller assembles its content.
        subscribe(jfApiService.jfEditInfo(usertype, info), observer);
    }

    //支付
    public static void jfPay(String subject, String total_fee, String order_no, String body, String zhekou, int payType, String paypass, ObjectObserver observer) {
        // payType is an int and paypass is forwarded as given; the amount fields are Strings.
        subscribe(jfApiService.jfPay(subject, total_fee, order_no, body, zhekou, payType, paypass), observer);
    }

    public static void jfBonusList(String usertype, int page, int pageSize, int type, String gp_name, ObjectObserver observerm) {
        // page and pageSize both come from the caller here, unlike the many methods that fix a
        // page size of 20.
        subscribe(jfApiService.jfBonusList(usertype, page, pageSize, type, gp_name), observerm);
    }

    //红包列表
    public static void jfBonusGiftList(String usertype, int page, int pageSize, String gp_id, ObjectObserver observerm) {
        // gp_id is forwarded unchanged with the paging values.
        subscribe(jfApiService.jfBonusGiftList(usertype, page, pageSize, gp_id), observerm);
    }

    //查询用户状态
    public static void jfUserQualification(String memberid, ObjectObserver observerm) {
        subscribe(jfApiService.jfUserQualification(memberid), observerm);
    }

    //上传头像照片
    public static void jfFaceUpload(String memberid, String image_base64, ObjectObserver observerm) {
        // image_base64 must already be base64 text; nothing here encodes or resizes the image.
        subscribe(jfApiService.jfFaceUpload(memberid, image_base64), observerm);
    }

    //实名验证
    public static void jfFaceCheck(String memberid, String image_base64, ObjectObserver observerm) {
        // This follows the same input rule as jfFaceUpload: the image arrives already encoded.
        subscribe(jfApiService.jfFaceCheck(memberid, image_base64), observerm);
    }

    //商家申请
    public static void jfPushBusiness(String memberid, ObjectObserver observerm) {
        subscribe(jfApiService.jfPushBusiness(memberid), observerm);
    }

    //商家审核
    public static void jfPushBusinessOrder(String order_no, String status, ObjectObserver observerm) {
        // order_no and status are both Strings.
        subscribe(jfApiService.jfPushBusinessOrder(order_no, status), observerm);
    }

    //商家申请列表
    public static void jfRecommendList(String memberid, int page, String mobile, ObjectObserver observerm) {
        // memberid, page and mobile are forwarded together.
        subscribe(jfApiService.jfRecommendList(memberid, page, mobile), observerm);
    }

    //AA记账orderInfo
    public static void aaOrderInfo(String member_id, int type, int page, String order_no, ObjectObserver observerm) {
        // type and page are ints, and order_no is a String.
        subscribe(jfApiService.aaOrderInfo(member_id, type, page, order_no), observerm);
    }

    //AA记账-获取待收、待付、待设置收付款人的数量
    public static void aaNoPaymentCount(String member_id, String mobile, ObjectObserver observerm) {
        subscribe(jfApiService.aaNoPaymentCount(member_id, mobile), observerm);
    }

    //AA记账-发起收款订单
    public static void aaOrderSubmit(String member_id, double total_fee, String body, String order_no, String mobile, String order_type, ObjectObserver observerm) {
        // total_fee is a double here; order_type is a String.
        subscribe(jfApiService.aaOrderSubmit(member_id, total_fee, body, order_no, mobile, order_type), observerm);
    }

    //AA记账-设置默认付款人
    public static void aaSetPayPeo(String member_id, String payee, String status, String payee_mobile, ObjectObserver observer) {
        // payee and payee_mobile are sent as separate Strings.
        subscribe(jfApiService.aaSetPayPeo(member_id, payee, status, payee_mobile), observer);
    }

    //AA记账-获取自己二维码
    public static void aaGetQrcode(String member_id, ObjectObserver observer) {
        subscribe(jfApiService.aaGetQrcode(member_id), observer);
    }

    //AA记账- 添加手动手机联系人
    public static void aaAddManual(String member_id, String friend_mobile, String company, String mobile, ObjectObserver observer) {
        subscribe(jfApiService.aaAddManual(member_id, friend_mobile, company, mobile), observer);
    }

    //AA记账-雷达开始
    public static void aaStartRadar(String member_id, String lng, String lat, String mobile, String cooperationPrice, ObjectObserver observer) {
        // The coordinates go as Strings, and cooperationPrice is also a String.
        subscribe(jfApiService.aaStartRadar(member_id, lng, lat, mobile, cooperationPrice), observer);
    }

    //AA记账-雷达结束
    public static void aaEndRadar(String member_id, String endType, String radarId, ObjectObserver observer) {
        // radarId identifies the radar to end; endType is forwarded unchanged.
        subscribe(jfApiService.aaEndRadar(member_id, endType, radarId), observer);
    }

    //AA记账-参与雷达
    public static void aaPartakeRadar(String member_id, String lng, String lat, String radarId, ObjectObserver observer) {
        // This takes the same coordinate format as aaStartRadar, plus the radarId being joined.
        subscribe(jfApiService.aaPartakeRadar(member_id, lng, lat, radarId), observer);
    }

    //AA记账-查询发布团队联系人
    public static void aaFundraisingInfo(String member_id, ObjectObserver observer) {
        subscribe(jfApiService.aaFundraisingInfo(member_id), observer);
    }

    //AA记账-确定列表
    public static void aaAcceptFundraising(String member_id, String arr, String radarId, ObjectObserver observer) {
        // arr is a single String, so the caller builds its content.
        subscribe(jfApiService.aaAcceptFundraising(member_id, arr, radarId), observer);
    }

    //AA记账-发起退伙
    public static void aaDeliverList(String member_id, int page, String type, ObjectObserver observer) {
        // type is a String and page an int.
        subscribe(jfApiService.aaDeliverList(member_id, page, type), observer);
    }

    //AA记账-获取已领取、已缴纳列表
    public static void aaReceiveList(String member_id, int page, String type, ObjectObserver observer) {
        subscribe(jfApiService.aaReceiveList(member_id, page, type), observer);
    }

    //AA记账-发起退伙
    public static void aaDeliverInfo(String id, ObjectObserver observer) {
        // Only the id is sent.
        subscribe(jfApiService.aaDeliverInfo(id), observer);
    }

    //AA记账-点击列表item查看
    public static void aaReceiveInfo(String id, String order_no, String mobile, ObjectObserver observer) {
        // id, order_no and mobile are forwarded together.
        subscribe(jfApiService.aaReceiveInfo(id, order_no, mobile), observer);
    }

    //AA记账-缴纳部分或全部
    public static void aaPaymentInfo(String id, String order_no, String mobile, ObjectObserver observer) {
        subscribe(jfApiService.aaPaymentInfo(id, order_no, mobile), observer);
    }

    //AA记账-缴纳部分或全部
    public static void aaPaymentPay(String id, String order_no, String type, String mobile, ObjectObserver observer) {
        // This has the same arguments as aaPaymentInfo plus type.
        subscribe(jfApiService.aaPaymentPay(id, order_no, type, mobile), observer);
    }

    //AA记账-未配置收付款链接
    public static void aaUnpaidList(String member_id, int page, String type, ObjectObserver observer) {
        subscribe(jfApiService.aaUnpaidList(member_id, page, type), observer);
    }

    //AA记账-未配置收付款链接
    public static void aaUnsetPeoInfo(String member_id, String mobileArr, String mobile, ObjectObserver observer) {
        // mobileArr is one String assembled by the caller.
        subscribe(jfApiService.aaUnsetPeoInfo(member_id, mobileArr, mobile), observer);
    }



    public static void hightLineShops(ObjectObserver observerm) {
        // This takes no arguments, so every caller gets the same request.
        subscribe(jfApiService.hightLineShops(), observerm);
    }

    //明星商家优惠券
    public static void shareReward(String name, String password, ObjectObserver observerm) {
        // name and password are forwarded as given.
        subscribe(jfApiService.shareReward(name, password), observerm);
    }

    //明星商家优惠券
    public static void registerReward(String name, String password, ObjectObserver observerm) {
        subscribe(jfApiService.registerReward(name, password), observerm);
    }

    //个人中心-更换头像(优店-登录 返回登录类型)
    public static void uploadHead(String user_id, String head_ico_url, String code, ObjectObserver observerm) {
        // user_id, head_ico_url and code are all Strings.
        subscribe(jfApiService.uploadHead(user_id, head_ico_url, code), observerm);
    }

    //分享业绩
    public static void shareLinks(long consumerId, long shopId, String shareType, String objectId, ObjectObserver observerm) {
        // consumerId and shopId are longs; shareType and objectId are Strings.
        subscribe(jfApiService.shareLinks(consumerId, shopId, shareType, objectId), observerm);
    }






    //京东好物clould
    public static void getJDGoodsList(int productCategory, int orderType, int pageNumber, JfObserver observerm) {
        // orderType picks the sort direction and column. 1 gives ascending on column 1, 2 gives
        // descending on column 1, and anything else, including 0, gives descending on column 4.
        // The initial values match the default branch, so only 1 and 2 change them.
        String order_by = "desc";
        int order_col = 4;
        switch (orderType) {
            case 1:
                order_by = "asc";
                order_col = 1;
                break;
            case 2:
                order_by = "desc";
                order_col = 1;
                break;
            default:
                order_by = "desc";
                order_col = 4;
                break;
        }
        // The request address is built here from HttpPath.JD_HOST and passed as the first
        // argument, rather than coming from HOST_JF.
        String urlPath = HttpPath.JD_HOST + "cull";
        // The mobile comes from the stored user; a null user throws NullPointerException here.
        String mobile = Global.getUser().mobile;
        int platform = 0;
        // A fixed 20 and platform 0 are sent, along with the hash from ToolUser.
        subscribe(jfApiService.getJDGoodsList(
                urlPath, mobile, productCategory, pageNumber,
                20, order_col, order_by, platform, ToolUser.getHash()), observerm);
    }

    public static void getJdUrl(String skuId, String with_coupon_flag, JfObserver observerm) {
        // This follows the same pattern with a different path suffix and os 0. skuId and
        // with_coupon_flag are forwarded unchanged.
        String urlPath = HttpPath.JD_HOST + "getJdUrl";
        String mobile = Global.getUser().mobile;
        int os = 0;
        subscribe(jfApiService.getJdUrl(urlPath, mobile, skuId, with_coupon_flag, os, ToolUser.getHash()), observerm);
    }

    /**
     * 获取商家已开始优惠券
     *
     * @param pageNumber
     * @param observer
     */
    public static void getCouponByOngoing(int pageNumber, JfObserver observer) {
        // Coupon calls use couponApi, bound to HOST_COUPON, and read the user id and hash from
        // ToolUser at call time. This one sends a fixed 20 after pageNumber.
        subscribe(couponApi.getCouponByOngoing(ToolUser.getUserId(), pageNumber, 20, ToolUser.getHash()), observer);
    }

    /**
     * 获取用户优惠券 优惠券状态:未使用,历史优惠券
     *
     * @param pageNumber
     * @param observer
     */
    public static void getReceiveByCurstate(int pageNumber, JfObserver observer) {
        // The three user-coupon list methods share one service call and differ only in the String
        // passed first. Adding another such list needs another String here, not another service
        // method.
        subscribe(couponApi.getUserCouponList("getReceiveByCurstate", ToolUser.getUserId(),
                pageNumber, 20, ToolUser.getHash()), observer);
    }

    /**
     * 获取用户优惠券 优惠券状态:历史优惠券
     *
     * @param pageNumber
     * @param observer
     */
    public static void getReceiveByUserList(int pageNumber, JfObserver observer) {
        subscribe(couponApi.getUserCouponList("getReceiveByUserList", ToolUser.getUserId(),
                pageNumber, 20, ToolUser.getHash()), observer);
    }

    /**
     * 获取用户优惠券 优惠券状态:未使用
     *
     * @param pageNumber
     * @param observer
     */
    public static void getReceiveByExpire(int pageNumber, JfObserver observer) {
        subscribe(couponApi.getUserCouponList("getReceiveByExpire", ToolUser.getUserId(),
                pageNumber, 20, ToolUser.getHash()), observer);
    }

    /**
     * 获取商家所有优惠券
     *
     * @param merchantId
     * @param pageNumber
     * @param observer
     */
    public static void getCouponByMerchant(String merchantId, int pageNumber, JfObserver observer) {
        // merchantId is sent between the user id and the page, with a fixed 20.
        subscribe(couponApi.getCouponByMerchant(ToolUser.getUserId(), merchantId, pageNumber, 20, ToolUser.getHash()), observer);
    }

    /**
     * 领取优惠券
     */
    public static void addReceive(long couponId, JfObserver observer) {
        // couponId is a long; only the user id, the coupon and the hash are sent.
        subscribe(couponApi.addReceive(ToolUser.getUserId(), couponId, ToolUser.getHash()), observer);
    }


    /**
     * 下单之后可用优惠券
     */
    public static void getUserCouponByPrice(String merchantId, double price,
                                            String userId, int pageNumber, JfObserver observer) {
        // Both ToolUser.getUserId() and the caller's userId are sent, in separate positions, with
        // a fixed 10 instead of the 20 used by the other coupon lists. price goes as a double.
        subscribe(couponApi.getUserCouponByPrice(ToolUser.getUserId(), merchantId, price,
                userId, pageNumber, 10, ToolUser.getHash()), observer);
    }

    /**
     * 商家联盟优惠券推送
     */
    public static void unionCouponPush(String consumerId, JfObserver observer) {
        // consumerId is a String here.
        subscribe(couponApi.unionCouponPush(ToolUser.getUserId(), consumerId, ToolUser.getHash()), observer);
    }

    /**
     * 商家联盟优惠券列表
     */
    public static void unionCouponList(String consumerId, JfObserver observer) {
        // This has the same arguments as unionCouponPush.
        subscribe(couponApi.unionCouponList(ToolUser.getUserId(), consumerId, ToolUser.getHash()), observer);
    }

    /**
     * 商家联盟优惠券列表
     */
    public static void unionActivityList(int page, JfObserver observer) {
        // The city comes from the ACache entry "city" read at call time, not from a parameter, so
        // the result follows whatever was last stored under that key.
        ACache aCache = ACache.get(MApplication.getContext());
        String city = aCache.getAsString("city");
        subscribe(couponApi.unionActivityList(ToolUser.getUserId(), city, page, ToolUser.getHash()), observer);
    }


    //获取商家合伙人二维码
    public static void partnerQRCode(String partner_id, JfObserver observerm) {
        // Only partner_id is sent, with no user id or hash.
        subscribe(jfApiService.partnerQRCode(partner_id), observerm);
    }

    //合伙人列表
    public static void partnerList(int page, JfObserver observerm) {
        // The user id and hash come from ToolUser, with the caller's page.
        subscribe(jfApiService.partnerList(ToolUser.getUserId(), page, ToolUser.getHash()), observerm);
    }

    /**
     * 官方信息分类 获取会员消息分类
     */
    public static void msgSorts(JfObserver observer) {
        // The fixed 1 accompanies the user id in these message calls. msgSetupList also adds a 3,
        // and msgDetail sends only the message id.
        subscribe(jfApiService.msgSorts(ToolUser.getUserId(), 1), observer);
    }

    /**
     * 官方信息  	获取会员消息列表
     *
     * @param sortId 消息类型
     */
    public static void msgList(String sortId, int page, JfObserver<List<MsgItem>> observer) {
        // A fixed 15 is sent after page, unlike the 20 used by most other lists.
        subscribe(jfApiService.msgList(ToolUser.getUserId(), 1, sortId, page, 15), observer);
    }

    /**
     * 获取会员消息详情
     *
     * @param msgId
     */
    public static void msgDetail(String msgId, JfObserver<MsgDetail> observer) {
        // Only msgId is sent.
        subscribe(jfApiService.msgDetail(msgId), observer);
    }

    /**
     * 整合关注 点赞消息
     *
     * @param observer
     */
    public static void msgSetupList(JfObserver<List<MsgSortItem>> observer) {
        subscribe(jfApiService.msgSetupList(ToolUser.getUserId(), 1, 3), observer);
    }

    /**
     * 获取会员未读消息数量
     *
     * @param observer
     */
    public static void msgUnreadCount(int sortId, JfObserver<Integer> observer) {
        // sortId is an int here but a String in msgList and msgSortEnable.
        subscribe(jfApiService.msgUnreadCount(ToolUser.getUserId(), 1, sortId), observer);
    }


    /**
     * 更新会员消息为已读
     *
     * @param sortId
     * @param observer
     */
    public static void msgRead(int sortId, JfObserver<Object> observer) {
        // This has the same arguments as msgUnreadCount.
        subscribe(jfApiService.msgRead(ToolUser.getUserId(), 1, sortId), observer);
    }


    /**
     * 会员修改消息分类是否启用
     *
     * @param isEnable
     * @param observer
     */
    public static void msgSortEnable(String sortId, boolean isEnable, JfObserver<Object> observer) {
        // isEnable is mapped to 1 or 0, so true sends 1 and false sends 0. The user id is not
        // sent.
        subscribe(jfApiService.msgSortEnable(sortId, isEnable ? 1 : 0), observer);
    }


    public static void getEmployeeQrcode(long employeeId, JfObserver<String> jfObserver) {
        // employeeId is a long, and the result arrives as a String.
        subscribe(jfApiService.getEmployeeQrcode(ToolUser.getUserId(), employeeId, ToolUser.getHash()), jfObserver);
    }

    public static void getInvitedConsumer(long storeId, long consumerId, int pageNumber, JfObserver<JfResponseListData<SvipInviteItem>> jfObserver) {
        // A fixed 20 is sent after pageNumber.
        subscribe(jfApiService.getInvitedConsumer(ToolUser.getUserId(), storeId, consumerId, pageNumber, 20, ToolUser.getHash()), jfObserver);
    }

    public static void getEmployeeAward(String id, int pageNumber, JfObserver<JfResponseListData<SvipRewardItem>> jfObserver) {
        // id is a String here.
        subscribe(jfApiService.getEmployeeAward(ToolUser.getUserId(), id, pageNumber, 20, ToolUser.getHash()), jfObserver);
    }

    public static void getAliPayOrder(JfObserver<SvipPayBean> jfObserver) {
        // Both payment-order methods pass the fixed String "1" with the user id and no hash.
        subscribe(jfApiService.getAliPayOrder(ToolUser.getUserId(), "1"), jfObserver);
    }

    public static void getWXPayOrder(JfObserver<Wxmsg> jfObserver) {
        subscribe(jfApiService.getWXPayOrder(ToolUser.getUserId(), "1"), jfObserver);
    }

    public static void getPayQuery(JfObserver<SvipPayQueryBean> jfObserver) {
        // Only the user id and hash are sent.
        subscribe(jfApiService.getPayQuery(ToolUser.getUserId(), ToolUser.getHash()), jfObserver);
    }

    //推庭
    public static void recommendList(int page, JfObserver<InviteData> jfObserver) {
        // No page size is sent here, while recomenderAwardList below sends a fixed 20.
        subscribe(jfApiService.recommendList(ToolUser.getUserId(), page, ToolUser.getHash()), jfObserver);
    }

    //推庭
    public static void recomenderAwardList(int page, JfObserver<InviteRewardData> jfObserver) {
        subscribe(jfApiService.recomenderAwardList(ToolUser.getUserId(), page, 20, ToolUser.getHash()), jfObserver);
    }

    //广告接口签名
    private static String getAuthorization(long l) {
        // This returns the digest of l's decimal text followed by ADKEY; for l = 5 the input is
        // "5" then ADKEY. The ad methods below compute the same expression inline from the
        // getTime() String.
        return MD5.getStringMD5(l + ADKEY);
    }

    private static String getTime() {
        // Returns milliseconds since the epoch as decimal text. Each ad method reads this once and
        // uses that one value for both the digest and the time argument, so the two always match.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * This key is appended after the timestamp in every ad digest, so changing it changes every
     * authorization value the ad calls send.
     */
    private static final String ADKEY = "YOUR_AD_API_KEY";

    public static void adReward(String popId, int popType, CommonObserver<Integer> observer) {
        // Without a stored user, or with an empty memberid, no request is made and the observer
        // gets no callback at all, not even onError. A caller must not wait for one in that state;
        // saveAdRecordData uses the same guard.
        if (Global.getUser() != null && !TextUtils.isEmpty(Global.getUser().memberid)) {
            String time = getTime();
            String authorization = MD5.getStringMD5(time + ADKEY);
            // popId and popType are packed into an AdRecordBody sent as the request body.
            subscribe(adApi.adReward(authorization, time, new AdRecordBody(popId, popType)), observer);
        }
    }

    public static void getAdScoreData(CommonObserver<AdScoreData> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // Unlike adReward there is no guard, so a null Global.getUser() throws
        // NullPointerException before the request.
        subscribe(adApi.getAdScoreData(authorization, time, Global.getUser().memberid), observer);
    }

    public static void getAdRewardRcordList(int page, CommonObserver<AdPointListData> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // This sends the same header pair plus the stored memberid and the caller's page.
        subscribe(adApi.getAdRewardRcordList(authorization, time, Global.getUser().memberid, page), observer);
    }

    public static void getAdList(int popType, int industryId, int page, CommonObserver<AdListData> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // No user id is sent here; the list depends only on popType, industryId and page.
        subscribe(adApi.getAdList(authorization, time, popType, industryId, page), observer);
    }

    public static void saveAdRecordData(String url, int popId, CommonObserver<Integer> observer) {
        if (Global.getUser() != null && !TextUtils.isEmpty(Global.getUser().memberid)) {
            String time = getTime();
            String authorization = MD5.getStringMD5(time + ADKEY);
            // A fixed "0" is sent as the first body field, with url and popId.
            subscribe(adApi.saveAdRecordData(authorization, time, new AdRecordBody("0", url, popId)), observer);
        }
    }

    public static void getAdHistory(int popId, int type, int pageSize, CommonObserver<AdListData> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // popId, type and pageSize are all supplied by the caller.
        subscribe(adApi.getAdHistory(authorization, time, popId, type, pageSize), observer);
    }

    public static void getAdInfoById(String infoId, CommonObserver<AdInfoDataBean> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // memberid is parsed as an int, so "42" sends 42. A memberid that is not a decimal integer
        // within int range throws NumberFormatException before the request is made.
        subscribe(adApi.getAdInfoById(authorization, time, infoId, Integer.parseInt(Global.getUser().memberid)), observer);
    }

    public static void getAdCommentByPage(String popId, String type, int page, int pageSize, CommonObserver<AdCommentListData> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // popId and type are Strings; page and pageSize are ints.
        subscribe(adApi.getAdCommentByPage(authorization, time, popId, type, page, pageSize), observer);
    }

    public static void commentAd(AdCommentBean bean, CommonObserver<Integer> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // The whole bean is sent as built by the caller; nothing here fills in the user.
        subscribe(adApi.commentAd(authorization, time, bean), observer);
    }

    public static void shareAd(AdZanAndShareBean bean, CommonObserver<Integer> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // This is the same pattern as commentAd, with an AdZanAndShareBean.
        subscribe(adApi.shareAd(authorization, time, bean), observer);
    }

    public static void cancelZanAd(String adId, int type, CommonObserver<Integer> observer) {
        String time = getTime();
        String authorization = MD5.getStringMD5(time + ADKEY);
        // adId is a String and type an int; there is no body object here.
        subscribe(adApi.cancelZanAd(authorization, time, adId, type), observer);
    }

    //公共接口
    public static void addUserNum(int wuwuId, String type, JfObserver<String> observer) {
        // This uses jf36GGApiService, bound to HOST_JF_36GG, with a fixed 1 between the user id
        // and wuwuId.
        subscribe(jf36GGApiService.addUserNum(ToolUser.getUserId(), 1, wuwuId, type), observer);
    }


    public static void sendMobileSMS(JfObserver<MsgBean> observerm) {
        // The SMS calls take the stored user's mobile from Global and the hash from ToolUser.
        subscribe(jfApiService.sendMobileSMS(Global.getUser().mobile, ToolUser.getHash()), observerm);
    }

    public static void checkMobileSMS(String code, JfObserver<MsgBean> observerm) {
        // The entered code is sent along with the stored mobile.
        subscribe(jfApiService.checkMobileSMS(code, Global.getUser().mobile, ToolUser.getHash()), observerm);
    }

    public static void sendMobileChangeSMS(String newMobile, JfObserver<MsgBean> observerm) {
        // The current number and newMobile are both sent, in that order.
        subscribe(jfApiService.sendMobileChangeSMS(Global.getUser().mobile, newMobile, ToolUser.getHash()), observerm);
    }

    public static void changeMobile(String code, String mobile, JfObserver<MsgBean> observerm) {
        // This identifies the user by id rather than by the stored mobile; the mobile argument is
        // the caller's.
        subscribe(jfApiService.changeMobile(ToolUser.getUserId(), code, mobile, ToolUser.getHash()), observerm);
    }

    public static void consumerDelete(JfObserver<String> observerm) {
        // Only the user id and hash are sent. The request starts as soon as this is called, so any
        // confirmation must happen before it.
        subscribe(jfApiService.consumerDelete(ToolUser.getUserId(), ToolUser.getHash()), observerm);
    }


    public static void getSwitch(CommonObserver<SwitchBean> observerm) {
        // This is a plain HTMLApi call with no user data.
        subscribe(HTMLApi.getSwitch(), observerm);
    }

    /**
     * 当地推广商家云商信息
     */
    public static void jfCloudMemberInfo(JfObserver<CloudUserInfo> observerm) {
        // The cloud calls use jfCloudApiService, bound to HOST_CLOUD_JF.
        String user_id = ToolUser.getUserId();
        subscribe(jfCloudApiService.jfCloudMemberInfo(user_id, ToolUser.getHash()),
                observerm);
    }

    /**
     * 当地推广商家云商推荐的消费者列表
     *
     * @param cooperatorId
     * @param page
     * @param observerm
     */
    public static void getCooperatorInvitedConsumer(long cooperatorId, int page,
                                                    JfObserver<JfResponseListData<CloudInviteItem>> observerm) {
        // cooperatorId is a long; a fixed 20 follows page.
        subscribe(jfCloudApiService.getCooperatorInvitedConsumer(ToolUser.getUserId(),
                cooperatorId, page, 20, ToolUser.getHash()), observerm);
    }

    /**
     * 当地推广商家云商列表
     *
     * @param cooperatorId
     * @param page
     * @param observerm
     */
    public static void getCooperatorAward(long cooperatorId, int page, JfObserver<JfResponseListData<CloudRewardItem>> observerm) {
        // This has the same arguments as getCooperatorInvitedConsumer, but the result carries
        // CloudRewardItem elements.
        subscribe(jfCloudApiService.getCooperatorAward(ToolUser.getUserId(), cooperatorId,
                page, 20, ToolUser.getHash()), observerm);
    }

    /**
     * 当地会员订单铺云商家推荐的消费者列表
     *
     * @param storeId
     * @param consumerId
     * @param page
     * @param observerm
     */
    public static void getStaffInvitedConsumer(long storeId, long consumerId, int page, JfObserver<JfResponseListData<CloudInviteItem>> observerm) {
        // storeId and consumerId are longs, with a fixed 20 after page.
        subscribe(jfCloudApiService.getStaffInvitedConsumer(ToolUser.getUserId(), storeId,
                consumerId, page, 20, ToolUser.getHash()), observerm);
    }

    /**
     * 当地会员订单铺云商家列表
     *
     * @param staffId
     * @param page
     * @param observerm
     */
    public static void getStaffAward(long staffId, int page, JfObserver<JfResponseListData<SvipRewardItem>> observerm) {
        // staffId is a long; results use SvipRewardItem.
        subscribe(jfCloudApiService.getStaffAward(ToolUser.getUserId(), staffId,
                page, 20, ToolUser.getHash()), observerm);
    }

    /**
     * 跨区推广商家推荐的会员订单铺会员列表
     *
     * @param page
     * @param observerm
     */
    public static void searchMemberListByPromoter(int page, JfObserver<JfResponseListData<SvipInviteItem>> observerm) {
        // The user id, page, a fixed 20 and the hash are sent.
        subscribe(jfCloudApiService.searchMemberListByPromoter(ToolUser.getUserId(), page,
                20, ToolUser.getHash()), observerm);
    }

    /** The same list, as the cloud-store invite list reads it. */
    public static void searchCloudMemberListByPromoter(int page, JfObserver<JfResponseListData<CloudInviteItem>> observerm) {
        // This calls a separate service method with the same arguments as
        // searchMemberListByPromoter, delivering CloudInviteItem elements.
        subscribe(jfCloudApiService.searchCloudMemberListByPromoter(ToolUser.getUserId(), page,
                20, ToolUser.getHash()), observerm);
    }

    /**
     * 跨区推广商家所有增值方式列表
     *
     * @param page
     * @param observerm
     */
    public static void getPromoterAward(int page, JfObserver<JfResponseListData<SvipRewardItem>> observerm) {
        // This has the same argument shape as searchMemberListByPromoter.
        subscribe(jfCloudApiService.getPromoterAward(ToolUser.getUserId(), page,
                20, ToolUser.getHash()), observerm);
    }

    public static void selectUserByMobile(String mobile, CF99CommonObserver<List<CF99UserBean>> commonObserver) {
        // The CF99 calls use cf99ApiService, bound to HOST_CF99, and CF99CommonObserver. Here the
        // mobile comes from the caller, while later methods read Global.cf99Uid.
        subscribe(cf99ApiService.selectUserByMobile(mobile), commonObserver);
    }

    public static void selectUserAccountById(String id, CF99CommonObserver<CF99AccountBean> commonObserver) {
        // id comes from the caller, not from Global.cf99Uid.
        subscribe(cf99ApiService.selectUserAccountById(id), commonObserver);
    }


    public static void selectLadUserCashRecordList(int page,
                                                   CF99CommonObserver<CF99ResponseListData<CF99CashBean>> commonObserver) {
        // Both overloads wrap Global.cf99Uid in a CF99RequestBody and send page with a fixed 20;
        // the overload below also puts type into the body. The uid is read at call time.
        subscribe(cf99ApiService.selectLadUserCashRecordList(new CF99RequestBody(Global.cf99Uid), page, 20), commonObserver);
    }

    //积分记录
    public static void selectLadUserCashRecordList(int type, int page,
                                                   CF99CommonObserver<CF99ResponseListData<CF99CashBean>> commonObserver) {
        // type goes inside the request body rather than as a separate argument.
        subscribe(cf99ApiService.selectLadUserCashRecordList(new CF99RequestBody(Global.cf99Uid, type), page, 20), commonObserver);
    }

    //创富记录
    public static void selectLadUserCreationRecordList(int page,
                                                       CF99CommonObserver<CF99ResponseListData<CF99CashBean>> commonObserver) {
        // This has the same body and paging as the one-argument cash record call.
        subscribe(cf99ApiService.selectLadUserCreationRecordList(new CF99RequestBody(Global.cf99Uid), page, 20), commonObserver);
    }

    //广告记录
    public static void selectLadUserAdvertisingRecordList(int page,
                                                          CF99CommonObserver<CF99ResponseListData<CF99CashBean>> commonObserver) {
        // This follows the same pattern again, for the advertising record list.
        subscribe(cf99ApiService.selectLadUserAdvertisingRecordList(new CF99RequestBody(Global.cf99Uid), page, 20), commonObserver);
    }

    //查询用户广告点
    public static void selectLadSysAdvertising(CF99CommonObserver<CF99GgqBean> commonObserver) {
        // No uid is sent here.
        subscribe(cf99ApiService.selectLadSysAdvertising(), commonObserver);
    }

    //转换广告积分
    public static void userTransferAd(int type, String amount, String tradePassword,
                                      CF99CommonObserver commonObserver) {
        // amount is a String, and tradePassword is forwarded as given. type is placed third, after
        // the password, which differs from this method's parameter order.
        subscribe(cf99ApiService.userTransferAd(amount, tradePassword, type, Global.cf99Uid), commonObserver);
    }

    //转换创富点
    public static void userTransferCreation(String amount, String tradePassword, CF99CommonObserver commonObserver) {
        // This has the same arguments as userTransferAd, without type.
        subscribe(cf99ApiService.userTransferCreation(amount, tradePassword, Global.cf99Uid), commonObserver);
    }

    //获取创富用户信息
    public static void selectUserById(CF99CommonObserver<CF99UserInfo> commonObserver) {
        // The uid is read from Global at call time.
        subscribe(cf99ApiService.selectUserById(Global.cf99Uid), commonObserver);
    }

    public static void getWXCode(CF99CommonObserver< String> commonObserver) {
        // This builds a query-style String from the uid, so uid 42 gives "uId=42&iT=1". The uid
        // and 1 are also sent as separate arguments. If cf99Uid holds a null reference,
        // concatenation produces the text "null" rather than failing.
        String params = "uId=" + Global.cf99Uid + "&iT=1";
        subscribe(cf99ApiService.getWXCode(Global.cf99Uid,params,1), commonObserver);
    }



    //好友列表接口
    public static void qryextendList(int page, int pageSize,
                                     CF99CommonObserver<CF99ResponseListData<CF99InviteUserItem>> commonObserver) {
        // The uid is sent, then a fixed 3, the caller's pageSize, page, and a fixed 20, so both
        // pageSize and 20 are sent.
        subscribe(cf99ApiService.qryextendList(Global.cf99Uid, 3,
                pageSize, page, 20), commonObserver);
    }

    //邀请总计
    public static void qryInviteTotal(CF99CommonObserver<Map<String, String>> commonObserver) {
        // The result is a Map<String, String>.
        subscribe(cf99ApiService.qryInviteTotal(Global.cf99Uid), commonObserver);
    }

    //查询上级用户
    public static void headUserList(int page, CF99CommonObserver<CF99ResponseListData<CF99InviteUserItem>> commonObserver) {
        // A fixed 20 follows page.
        subscribe(cf99ApiService.headUserList(Global.cf99Uid, page, 20), commonObserver);
    }

    //找上级（推广）
    public static void bindHeader(String parentId, CF99CommonObserver<Void> commonObserver) {
        // Success carries no payload, as the Void type argument shows.
        subscribe(cf99ApiService.bindHeader(Global.cf99Uid, parentId), commonObserver);
    }

    //区域代理商信息
    public static void getAreaAgencyInfo(CF99CommonObserver<CF99AreaAgencyInfo> commonObserver) {
        // Only the uid is sent.
        subscribe(cf99ApiService.getAreaAgencyInfo(Global.cf99Uid), commonObserver);
    }

    //提现记录列表
    public static void qryWithdrawalList(int page,
                                         CF99CommonObserver<CF99ResponseListData<CF99WithdrawalItem>> commonObserver) {
        // Fixed values 1 and 0 precede page and the fixed 20.
        subscribe(cf99ApiService.qryWithdrawalList(Global.cf99Uid, 1, 0,
                page, 20), commonObserver);
    }

    //申请提现
    public static void upWithdrawalRecord(String bankId, String price, CF99CommonObserver commonObserver) {
        // The body is a map in which "type" is the Integer 1, while bankId, initiateId and price
        // are Strings as given; price is not converted to a number here.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("bankId", bankId);  //银行卡ID
        map.put("initiateId", Global.cf99Uid);   //发起人ID
        map.put("price", price);    //提现金额

        subscribe(cf99ApiService.upWithdrawalRecord(map), commonObserver);
    }

    //查询银行列表
    public static void qryBankList(String initiateId, CF99CommonObserver<List<CF99BankItem>> commonObserver) {
        // initiateId comes from the caller, unlike upWithdrawalRecord, which uses Global.cf99Uid.
        subscribe(cf99ApiService.qryBankList(initiateId), commonObserver);
    }

    //发送验证码
    public static void sendCfSMS(String mobile, int type, CF99CommonObserver<Void> commonObserver) {
        // This goes to cf99ApiService, whereas sendSMS below goes to wuwumapApiService, so the two
        // similar-looking calls reach different servers.
        subscribe(cf99ApiService.sendSMS(mobile, type), commonObserver);
    }

    //校验验证码
    public static void checkCode(String mobile, String code, CF99CommonObserver<Object> commonObserver) {
        // mobile and code are forwarded unchanged.
        subscribe(cf99ApiService.checkCode(mobile, code), commonObserver);
    }

    public static void upUserBindcf(String mobile, String alipayId, String alipayBanding, CommonObserver<Object> commonObserver) {
        // This goes through wuwumapApiService. The body joins the caller's three values with the
        // stored user's memberid.
        subscribe(wuwumapApiService.upUserBindcf(new CF99WuwuBindBean(mobile, Global.getUser().memberid, alipayId, alipayBanding)), commonObserver);
    }

    public static void qryUserBindcfByWwUserId(CommonObserver<CF99UserBean> commonObserver) {
        // Only the stored user's memberid is sent.
        subscribe(wuwumapApiService.qryUserBindcfByWwUserId(Global.getUser().memberid), commonObserver);
    }

    public static void sendSMS(String phone, CommonObserver<Object> commonObserver) {
        // phone is sent as given.
        subscribe(wuwumapApiService.sendSMS(phone), commonObserver);
    }

    public static void getShopInfo(String shopId,String memberId,int resource,CommonObserver<ShopInfo> commonObserver) {
        // shopId and memberId come from the caller, not from the stored user; resource is an int.
        subscribe(wuwumapApiService.getShopInfo(shopId,memberId,resource), commonObserver);
    }

    public static void remark(String shopId, String remarkType,String remark,CommonObserver<Void> commonObserver) {
        // A fixed 1 is sent first, before the caller's values.
        subscribe(wuwumapApiService.remark(1,shopId,remarkType,remark), commonObserver);
    }

    public static void placeOrder(String productId, int qty,CommonObserver<unionPlaceOrderBean> commonObserver) {
        // productId and qty are forwarded unchanged; nothing here checks that qty is positive.
        subscribe(wuwumapApiService.placeOrder(productId,qty), commonObserver);
    }
}
