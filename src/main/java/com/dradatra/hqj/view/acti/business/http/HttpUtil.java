/*
 * Sends the app's HTTP calls to its backend. It has a one-time client setup, generic GET, POST and
 * upload helpers, and many endpoint methods. Each endpoint method fills a LinkedHashMap of string
 * parameters and passes it, with a typed callback, to one of those helpers. Each endpoint URL is
 * getHost() plus a relative path constant, so the backend base is read in one place. The order and
 * payment methods share core fields and differ in the extras they add: coupon fields, points
 * fields, stay days, table data read from Global, and the flag-gated fields from addYxParams.
 * Results reach the caller only through the callback passed in, never through a return value.
 */
package com.dradatra.hqj.view.acti.business.http;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.model.GoodsModel;
import com.dradatra.hqj.model.HolidayIcon;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluateData;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.order.OrderCountItem;
import com.dradatra.hqj.view.acti.business.order.OrderFailData;
import com.dradatra.hqj.view.acti.business.order.OrderItem;
import com.dradatra.hqj.view.acti.business.order.OrderSalecodeData;
import com.dradatra.hqj.view.acti.business.order.OrderSubmitData;
import com.dradatra.hqj.view.acti.business.order.OrderSubmitGoodsItem;
import com.dradatra.hqj.view.acti.business.recommend.RecommendData;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopStateItem;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.shop.been.ClassifyImageAd;
import com.dradatra.hqj.view.acti.shop.been.GoodsSearchData;
import com.dradatra.hqj.view.fragment.page.main.bean.ImageAd;
import com.dradatra.hqj.view.fragment.page.user.PageUsersFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds only static constants and static methods, with no fields of its own; it reads the shared
 * Global values but never writes them.
 */
public class HttpUtil {
    //外卖

    /**
     * 全文搜索外卖商品列表
     */
    public static final String URL_QUERY_GOODS_LIST = "goods/queryGoodsAllList.action";

    /**
     * 外卖商品详情
     */
    public static final String URL_GOODS_DETAIL = "goods/goodsContent.action";

    /**
     * 外卖商品推荐
     */
    public static final String URL_RECOMMEND_GOODS = "goods/recommendGoods.action";

    /**
     * 商家推荐列表
     */
    public static final String URL_RECOMMEND_SHOP = "shop/shoprecommendlist.action";

    /**
     * 查询订单状态数量
     */
    public static final String URL_ORDER_COUNT = "order/findorderstatecode.action";

    /**
     * 订单列表
     */
    public static final String URL_ORDER_LIST = "order/findorderlist.action";

    /**
     * 取消订单
     */
    public static final String URL_ORDER_CANCEL = "order/orderCancle.action";

    /**
     * 查询订单的核销码
     */
    public static final String URL_FIND_SALECODE = "order/findsalecode.action";

    /**
     * 订单提交
     */
    public static final String URL_ORDER_SUBMIT = "order/save.action";

    /**
     * 订单提交使用积分抵用
     */
    public static final String URL_ORDER_SUBMIT_LINESSAVE = "order/linesSave.action";

    /**
     * 订单提交积分优惠券都使用
     */
    public static final String URL_ORDER_SUBMIT_BLENDSAVE = "order/blendSave.action";

    /**
     * 提交支付：余额充值、现金支付
     */
    public static final String URL_ORDER_SUBMIT_PAY = "order/pay.action";

    /**
     * 提交支付：现金+积分抵扣
     */
    public static final String URL_ORDER_SUBMIT_LINESPAY = "order/linesPay.action";

    /**
     * 提交支付：现金+积分抵扣+优惠券抵扣
     */
    public static final String URL_ORDER_SUBMIT_BLENDPAY = "order/blendPay.action";

    /**
     * 订单提交所有
     */
    public static final String URL_ORDER_SUBMIT_ORDERSAVE = "order/orderSave.action";

    /**
     * 订单提交支付
     */
    public static final String URL_ORDER_SUBMIT_ORDERPAY = "order/orderPay.action";

    /**
     * 订单提交验证
     */
    public static final String URL_ORDER_VERIFY = "order/orderSafetyVerify.action";

    /**
     * 收藏商品
     */
    public static final String URL_COLLECT_GOODS = "goods/insertGoodsEnshrine.action";

    /**
     * 取消收藏
     */
    public static final String URL_CANCEL_COLLECT_GOODS = "goods/updateGoodsEnshrine.action";

    /**
     * 获取首页顶部icons
     */
    public static final String URL_HOME_ICONS = "system/icon.action";

    /**
     * 首页广告消息
     */
    public static final String URL_HOME_BANNER = "system/banner.action";

    /**
     * 分类页顶部的轮播图
     */
    public static final String URL_CLASSIFY_BANNER = "system/getClassifyType.action";
    /**
     * 提交评价
     */
    private static final String URL_COMMENT_SUBMIT = "comment/saveComment.action";
    /**
     * 首页获取商品推荐列表
     */
    public static final String URL_HOME_GOODS_RECOMMEND = "goods/querygoodslist.action";
    /**
     * 首页获取商家推荐列表
     */
    public static final String URL_HOME_SHOP_RECOMMEND = "homepage/shopRecommend.action";
    /**
     * 商品评价列表
     */
    public static final String URL_GOODS_EVLUATION = "comment/goodsComment.action";
    /**
     * 获取融云token
     */
    public static final String URL_IM_TOKEN = "RedPacketUser/createToken.action";
    /**
     * 购物车验证
     */
    public static final String URL_HOME_SHOPCART_VERIFY = "shoppingCart/shoppingCartVerify.action";

    /**
     * Gives OkHttpUtils a client with 15-second connect and read timeouts and a logging
     * interceptor. Every helper below sends through OkHttpUtils, so this should run once, before
     * the first request, for those requests to get these settings.
     */
    public static void init() {
        //添加拦截器查看日志
        class LoggingInterceptor implements Interceptor {
            /**
             * Logs each request before it is passed down the chain and logs the response after it
             * returns, then hands back the same response object so callbacks still read the body.
             */
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The logger is looked up by the fixed name "HttpUtil" on every call, and both
                // messages use WARNING level.
                Logger logger = Logger.getLogger("HttpUtil");
                // The start time is taken just before proceed, so the measured span covers the
                // whole trip through the rest of the chain.
                long t1 = System.nanoTime();
                logger.log(Level.WARNING, String.format("Sending request %s on %s%n%s",
                        request.url(), chain.connection(), request.headers()));
                // Calling proceed is what forwards the request; if this interceptor returned
                // without calling it, no request would be sent.
                Response response = chain.proceed(request);

                long t2 = System.nanoTime();
                // The nanosecond difference divided by 1e6 gives milliseconds with one decimal,
                // e.g. 15,300,000 ns is printed as 15.3ms.
                logger.log(Level.WARNING, String.format("Received response for %s in %.1fms%n%s",
                        response.request().url(), (t2 - t1) / 1e6d, response.headers()));

                return response;
            }

        }

        // The interceptor is added with addInterceptor, so it sees each call once, as the caller
        // built it.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor()).build());
    }

    /**
     * POST请求
     *
     * @param url
     * @param callback
     */
    public static void post(String url, Callback<?> callback) {
        Log.e("tag", url);
        // Sends a POST with no form fields; the outcome goes only to callback.
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * 带参数post
     *
     * @param url
     * @param params
     * @param back
     */
    public static void post(String url, Map<String, String> params, ObjectCallBack<?> back) {
        // A null or empty map falls back to the no-parameter POST, so the log shows the plain URL
        // rather than a dangling "?".
        if (params == null || params.size() == 0) {
            post(url, back);
        } else {
            // The query-style URL goes to the log only; the POST itself carries params as form
            // fields, not in the URL.
            Log.e("tag", getParamsUrl(url, params));
            OkHttpUtils.post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(back);
        }

    }


    /**
     * 不带参数get
     *
     * @param url
     * @param back
     */
    public static void get(String url, ObjectCallBack back) {
        // Same as the POST helper but for GET; back is a raw ObjectCallBack passed straight to
        // execute.
        Log.e("tag", url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(back);
    }

    /**
     * 带参数get
     *
     * @param url
     * @param params
     * @param back
     */
    public static void get(String url, Map<String, String> params,
                           ObjectCallBack back) {
        // A null or empty map takes the plain-URL overload, matching the POST helper's behaviour.
        if (params == null || params.size() == 0) {
            get(url, back);
        } else {
            Log.e("tag", getParamsUrl(url, params));
            // For GET, OkHttpUtils builds the query string from params, and the LinkedHashMap
            // built by callers keeps the keys in the order they were put.
            OkHttpUtils.get()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(back);
        }
    }

    /**
     * Builds a readable URL for logging by adding key=value plus "&" to "?" for each entry, then
     * dropping the last character. Example: "a.action" with {goodsid=7, userid=3} gives
     * "?goodsid=7&userid=3&", then "a.action?goodsid=7&userid=3". Values are joined exactly as
     * they are, so a null value prints as "null". With an empty map only "?" is built and removed,
     * leaving the bare url.
     */
    private static String getParamsUrl(String url, Map<String, String> params) {
        String result = "?";
        for (String key : params.keySet()) {
            result += key + "=" + params.get(key) + "&";
        }
        return url + result.substring(0, result.length() - 1);
    }

    /**
     * Uploads the file as the whole request body through postFile, with no form field name around
     * it.
     */
    public static void file(String url, File file, ResponseCallBack<?> back) {
        OkHttpUtils.postFile()
                .file(file)
                .url(url)
                .build()
                .execute(back);
    }

    /**
     * Turns the bitmap into a Base64 string through BitmapUtil and posts it as the form field
     * "file"; the whole encoded image is held as one string while the request is built.
     * getBase64PhotoUploadUrl supplies the matching endpoint.
     */
    public static void file(String url, Bitmap bitmap, ResponseCallBack<?> back) {
        OkHttpUtils.post()
                .addParams("file", BitmapUtil.bitmap2StrByBase64(bitmap))
                .url(url)
                .build()
                .execute(back);
    }


    /**
     * Base that every path constant and the upload path are appended to. Those paths have no
     * leading slash, so this value has to end with one for the joined URLs to be well formed.
     */
    public static String getHost() {
        return HttpPath.WUWUDITU_PATH;
    }

    public static String getPhotoUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.toLowerCase().startsWith("http"))
            return url;
        return "http://photos.example/" + url;
    }

    /**
     * Built from getHost(), so it follows the same backend base as every other endpoint.
     */
    public static String getBase64PhotoUploadUrl() {
        return getHost() + "upload/uploadBase64.action";
    }

    /**
     * Posts a review to the private URL_COMMENT_SUBMIT path. level1 to level4 are sent as
     * startypevalue1 to startypevalue4 in that order, each as a decimal string, e.g. 5 becomes
     * "5". pics is sent as one string, in whatever joined form the caller built.
     */
    public static void commentSubmit(String orderid, String userid, String username,
                                     String perconsumption, String content, int level1, int level2,
                                     int level3, int level4, String pics,
                                     ResponseCallBack<String> back) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("orderid", orderid);
        params.put("userid", userid);
        params.put("username", username);
        params.put("perconsumption", perconsumption);
        params.put("content", content);
        params.put("startypevalue1", String.valueOf(level1));
        params.put("startypevalue2", String.valueOf(level2));
        params.put("startypevalue3", String.valueOf(level3));
        params.put("startypevalue4", String.valueOf(level4));
        params.put("pics", pics);
        post(getHost() + URL_COMMENT_SUBMIT, params, back);

    }

    /**
     * 商品评价
     *
     * @param goodsId
     * @param evaluateType 评价类型
     * @param startPage
     * @param pageSize
     * @param back
     */
    public static void goodsEvluation(String goodsId, int evaluateType,
                                      int startPage, int pageSize, ResponseCallBack<EvaluateData> back) {
        // Sends a paged GET for a goods item's reviews. The three int arguments become decimal
        // strings, and evaluateType is passed through unchecked.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goodsid", goodsId);
        params.put("evaluateType", String.valueOf(evaluateType));
        params.put("startPage", String.valueOf(startPage));
        params.put("pageSize", String.valueOf(pageSize));
        get(getHost() + URL_GOODS_EVLUATION, params, back);
    }

    /**
     * @param goodsid 商品ID
     * @param userid  用户id,查询商品是否被收藏
     */
    public static void goodsDetail(String goodsid, String userid, ResponseCallBack<GoodsDetail> back) {
        // Asks for goods details with userid so the reply can carry the favourite state for that
        // user.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goodsid", goodsid);
        params.put("userid", userid);
        // This hand-built log line and the logging inside get both print the URL, so it shows up
        // twice in logcat.
        Log.e("tag", getHost() + URL_GOODS_DETAIL + "?goodsid=" + goodsid + "&userid=" + userid);
        get(getHost() + URL_GOODS_DETAIL, params, back);
    }

    /**
     * 商品详情-推荐列表
     *
     * @param goodsid
     * @param shopid
     * @param start
     * @param pageSize
     * @param back
     */
    public static void recommendGoods(String goodsid, String shopid, int start, int pageSize, ResponseCallBack<RecommendData> back) {
        // Sends a paged GET for goods shown beside a detail page; start is sent under "start", not
        // "startPage" as in goodsEvluation.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goodsid", goodsid);
        params.put("shopid", shopid);
        params.put("start", String.valueOf(start));
        params.put("pageSize", String.valueOf(pageSize));
        get(getHost() + URL_RECOMMEND_GOODS, params, back);
    }

    /**
     * 商家推荐列表
     *
     * @param shopid   商家ID
     * @param classify 分类
     * @param lon      用户的所在经度
     * @param lat      用户的所在纬度
     * @param city     用户所在城市
     * @param back
     */
    public static void recommendShop(String shopid, int classify, String lon, String lat, String city,
                                     ArrayResponseCallBack<RecommendItem> back) {
        // The coordinates and city are sent as the strings given; classify is turned into a
        // decimal string and put last.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("shopid", shopid);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("city", city);
        params.put("classify", String.valueOf(classify));
        get(getHost() + URL_RECOMMEND_SHOP, params, back);
    }

    /**
     * 商品列表，余额充值，提交支付
     *
     * @param uid      当前用户ID（充值人）
     * @param mememberid   被充值用户（普通用户是自己的ID）
     * @param money    充值金额
     * @param back
     */
    public static void orderSubmitPay(int flag, String uid, String mememberid,
                                      String money, ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Top-up or cash payment: sends payer, beneficiary and amount to the pay endpoint. Only
        // flag == 1 adds the two fields from addYxParams; any other value leaves them out.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", uid);
        params.put("memberid", mememberid);
        params.put("price", money);
        if (flag == 1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_PAY, params, back);
    }

    /**
     * 优惠券
     *
     * @param uid            当前用户ID（充值人）
     * @param mememberid        被充值用户（普通用户是自己的ID）
     * @param money          充值金额
     * @param couponsCoded   使用的优惠券编码
     * @param couponsId      使用的优惠券ID
     * @param couponsMoney   优惠券面额
     * @param couponsName    优惠券名称
     * @param couponsType    优惠券类型
     * @param back
     */
    public static void orderSubmitPayCoupon(int flag, String uid, String mememberid,
                                            String money, String couponsName, long couponsId, String couponsMoney,
                                            String couponsCoded, int couponsType, ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Uses the same pay endpoint as orderSubmitPay and differs only by five coupon fields.
        // couponsId is a long sent as a decimal string, and couponsMoney goes under "money" while
        // the amount goes under "price".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", uid);
        params.put("memberid", mememberid);
        params.put("price", money);
        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));

        if (flag == 1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_PAY, params, back);
    }

    /**
     * 现金+积分抵扣
     *
     * @param uid    当前用户ID（充值人）
     * @param mememberid 被充值用户（普通用户是自己的ID）
     * @param money  充值金额
     * @param usable 使用的积分数
     * @param share  积分分享率（换算一个金额使用）
     * @param back
     */
    public static void orderSubmitPayDeduction(int flag, String uid,
                                               String mememberid, String money, int usable, int share,
                                               ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // The usable argument is sent under "share" and the share argument under "type". For
        // example, usable=200 and share=10 produce share=200 and type=10.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", uid);
        params.put("memberid", mememberid);
        params.put("price", money);
        params.put("share", String.valueOf(usable));
        params.put("type", String.valueOf(share));
        if (flag == 1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_LINESPAY, params, back);
    }


    /**
     * 积分+优惠券支付
     *
     * @param uid            当前用户ID（充值人）
     * @param mememberid        被充值用户（普通用户是自己的ID）
     * @param money          充值金额
     * @param usable         使用的积分数
     * @param share          积分分享率（换算一个金额使用）
     * @param couponsCoded   使用的优惠券编码
     * @param couponsId      使用的优惠券ID
     * @param couponsMoney   优惠券面额
     * @param couponsName    优惠券名称
     * @param couponsType    优惠券类型
     * @param back
     */
    public static void orderSubmitPayBoth(int flag, String uid,
                                          String mememberid, String money, int usable, int share, String couponsName,
                                          long couponsId, String couponsMoney, String couponsCoded, int couponsType,
                                          ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Combines the points fields, with the same usable-to-share and share-to-type mapping as
        // orderSubmitPayDeduction, and the five coupon fields, then posts them to the blend pay
        // endpoint.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", uid);
        params.put("memberid", mememberid);
        params.put("price", money);
        params.put("share", String.valueOf(usable));
        params.put("type", String.valueOf(share));

        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));
        if (flag == 1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_BLENDPAY, params, back);
    }

    /**
     * 所有支付（充值订单）
     *
     * @param uid
     * @param mememberid
     * @param money
     * @param lineNum
     * @param bean
     * @param orderType
     * @param back
     */
    public static void orderSubmitPayAll(String uid, String mememberid, String money,
                                         int lineNum, int share, CouponItem bean, int orderType, String tradeType,
                                         ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Takes no flag, so it never adds the addYxParams fields. Coupon fields are sent only when
        // bean is non-null and come from its getters. lineNum goes under "share", share under
        // "type", orderType under "isthq", and tradeType under "ordertype".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", uid);
        params.put("memberid", mememberid);
        params.put("price", money);
        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));
        if (bean != null) {
            params.put("name", bean.getCouponName());
            params.put("couponsid", String.valueOf(bean.getId()));
            params.put("money", bean.getPrice());
            params.put("code", bean.getCouponNum());
            params.put("couponstype", String.valueOf(bean.getCouponType()));
        }
        params.put("isthq", String.valueOf(orderType));
        params.put("ordertype", tradeType);
        //提交充值订单
        post(getHost() + URL_ORDER_SUBMIT_ORDERPAY, params, back);
    }

    /**
     * 订单提交
     */
    public static void orderSubmit(int flag, String userid, String shopid,
                                   double price, int count, ArrayList<OrderSubmitGoodsItem> list, String remark,
                                   ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Basic order submit. price is written with String.valueOf(double), so 25.5 becomes "25.5"
        // and 30 becomes "30.0". goodslist is the Gson JSON of the list: an empty list gives "[]"
        // and a null list gives "null".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);
        // Table fields are added before the flag-gated fields, so in the LinkedHashMap they come
        // before yxsaleoff and activityid.
        addQrOrderParams(params);
        if (flag == 1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT, params, back);
    }

    /**
     * 订单提交使用优惠券
     */
    public static void orderSubmitCoupon(int flag, String userid, String shopid, double price,
                                         int count, ArrayList<OrderSubmitGoodsItem> list,String remark,
                                         String couponsName, long couponsId, String couponsMoney,
                                         String couponsCoded, int couponsType,
                                         ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Same body as orderSubmit plus the five coupon fields, sent to the same save endpoint;
        // the coupon fields come after remark.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark",remark);

        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT, params, back);
    }



    /**
     * 订单提交使用积分抵用
     */
    public static void orderSubmitDeduction(int flag, String userid, String shopid,
                                            double price, int count, ArrayList<OrderSubmitGoodsItem> list,String remark,
                                            int lineNum, int share, ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Adds the points fields, lineNum as "share" and share as "type", then posts to the
        // linesSave endpoint instead of save.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark",remark);

        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_LINESSAVE, params, back);

    }



    /**
     * 订单提交积分和优惠券都使用
     */
    public static void orderSubmitBoth(int flag, String userid, String shopid, double price,
                                       int count, ArrayList<OrderSubmitGoodsItem> list, String remark,
                                       int lineNum, int share, String couponsName, long couponsId,
                                       String couponsMoney, String couponsCoded, int couponsType,
                                       ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Sends both the points fields and the coupon fields to the blendSave endpoint, with the
        // same gating of table and flag fields as the other submit methods.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark",remark);

        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));

        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_BLENDSAVE, params, back);
    }

    /**
     * 所有提交
     */
    public static void orderSubmitAll(String userid, String shopid, double price, int count,
                                      ArrayList<OrderSubmitGoodsItem> list, String remark, int lineNum,
                                      int share, CouponItem bean, int orderType,String tradeType,
                                      ResponseCallBack2<OrderSubmitData, OrderFailData> back) {
        // Takes no flag, so the addYxParams fields are never sent. Coupon fields appear only for a
        // non-null bean, and the table fields are put before isthq and ordertype.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark",remark);
        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));
        if (bean != null) {
            params.put("name", bean.getCouponName());
            params.put("couponsid", String.valueOf(bean.getId()));
            params.put("money", bean.getPrice());
            params.put("code", bean.getCouponNum());
            params.put("couponstype", String.valueOf(bean.getCouponType()));
        }
        addQrOrderParams(params);
        params.put("isthq", String.valueOf(orderType));
        params.put("ordertype", tradeType);
        post(getHost() + URL_ORDER_SUBMIT_ORDERSAVE, params, back);
    }

    /**
     * Adds the table number and diner count from Global only when Global.tables is non-empty. When
     * it is null or empty, people is left out too, whatever value it holds.
     */
    private static void addQrOrderParams(Map<String, String> params) {
        if (!TextUtils.isEmpty(Global.tables)) {
            //桌台号
            params.put("tables", Global.tables);
            //就餐人数
            params.put("people", String.valueOf(Global.people));
        }
    }

    /**
     * Copies the two Global values as they stand at call time, with no empty check. Callers reach
     * it only when their flag equals 1.
     */
    private static void addYxParams(Map<String, String> params) {
        params.put("yxsaleoff", Global.yxdiscount);
        params.put("activityid", Global.activityid);
    }
    /**
     * 订单提交
     */
    public static void hotelOrderSubmit(int flag, String userid, String shopid,
                                        double price, int count, int day, ArrayList<OrderSubmitGoodsItem> list,
                                        String remark,ResponseCallBack<OrderSubmitData> back) {
        // Hotel variant of orderSubmit: it adds "day" right after "count", and it takes the
        // single-type ResponseCallBack instead of ResponseCallBack2.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        params.put("day", String.valueOf(day));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT, params, back);
    }

    /**
     * 订单提交使用优惠券
     */
    public static void hotelOrderSubmitCoupon(int flag, String userid, String shopid,
                                              double price, int count, int day, ArrayList<OrderSubmitGoodsItem> list,
                                              String remark, String couponsName, long couponsId, String couponsMoney,
                                              String couponsCoded, int couponsType,
                                              ResponseCallBack<OrderSubmitData> back) {
        // Hotel coupon submit: the orderSubmitCoupon fields plus "day", posted to the same save
        // endpoint.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        params.put("day", String.valueOf(day));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);

        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));
        addQrOrderParams(params);
        if(flag ==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT, params, back);
    }




    /**
     * 订单提交积分和优惠券都使用
     */
    public static void hotelOrderSubmitBoth(int flag, String userid, String shopid,
                                            double price, int count, int day, ArrayList<OrderSubmitGoodsItem> list,
                                            String remark, int lineNum, int share, String couponsName, long couponsId,
                                            String couponsMoney, String couponsCoded, int couponsType,
                                            ResponseCallBack<OrderSubmitData> back) {
        // Hotel submit with points and coupon, sent to blendSave. lineNum goes under "share" and
        // share under "type", as in the non-hotel version.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
         params.put("count", String.valueOf(count));
        params.put("day", String.valueOf(day));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);

        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));

        params.put("name", couponsName);
        params.put("couponsid", String.valueOf(couponsId));
        params.put("money", couponsMoney);
        params.put("code", couponsCoded);
        params.put("couponstype", String.valueOf(couponsType));
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_BLENDSAVE, params, back);
    }

    /**
     * 所有提交
     */
    public static void hotelOrderSubmitAll(String userid, String shopid, double price,
                                           int count, int day, ArrayList<OrderSubmitGoodsItem> list, String remark,
                                           int lineNum, int share, CouponItem bean, int orderType,String tradeType,
                                           ResponseCallBack<OrderSubmitData> back) {
        // Unlike orderSubmitAll, this adds the table fields before the coupon fields. Only the
        // map's key order differs; the set of keys is the same.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        params.put("day", String.valueOf(day));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);
        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));
        addQrOrderParams(params);
        if (bean != null) {
            params.put("name", bean.getCouponName());
            params.put("couponsid", String.valueOf(bean.getId()));
            params.put("money", bean.getPrice());
            params.put("code", bean.getCouponNum());
            params.put("couponstype", String.valueOf(bean.getCouponType()));
        }
        params.put("isthq", String.valueOf(orderType));
        params.put("ordertype", tradeType);
        post(getHost() + URL_ORDER_SUBMIT_ORDERSAVE, params, back);
    }

    /**
     * 订单提交使用积分抵用
     */
    public static void hotelOrderSubmitDeduction(int flag, String userid, String shopid,
                                                 double price, int count, int day, ArrayList<OrderSubmitGoodsItem> list,
                                                 String remark, int lineNum, int share, ResponseCallBack<OrderSubmitData> back) {
        // Hotel points submit: the orderSubmitDeduction fields plus "day", posted to linesSave.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("shopid", shopid);
        params.put("price", String.valueOf(price));
        params.put("count", String.valueOf(count));
        params.put("day", String.valueOf(day));
        Gson gson = new Gson();
        params.put("goodslist", gson.toJson(list));
        params.put("remark", remark);

        params.put("share", String.valueOf(lineNum));
        params.put("type", String.valueOf(share));
        addQrOrderParams(params);
        if(flag==1)
            addYxParams(params);
        post(getHost() + URL_ORDER_SUBMIT_LINESSAVE, params, back);

    }


    /**
     * 商品详情：收藏
     *
     * @param goodsId
     * @param userid
     * @param back
     */
    public static void collectGoods(String goodsId, String userid, ResponseCallBack<String> back) {
        // Adds a goods item to the user's favourites with a GET request.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goodsid", goodsId);
        params.put("userid", userid);
        get(getHost() + URL_COLLECT_GOODS, params, back);
    }

    /**
     * 商品详情：取消收藏
     *
     * @param goodsId
     * @param userid
     * @param back
     */
    public static void cancelCollectGoods(String goodsId, String userid, ResponseCallBack<String> back) {
        // Pairs with collectGoods and sends the same two keys to a different path.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goodsid", goodsId);
        params.put("userid", userid);
        get(getHost() + URL_CANCEL_COLLECT_GOODS, params, back);
    }


    /**
     * 获取订单列表
     *
     * @param type      订单状态
     * @param userId    查询用户id
     * @param start     查询开始的位置
     * @param pageSize  查询页面的数据量
     * @param back
     * @param orderBean 筛选条件实体类
     */
    public static void orderList(int type, String userId, int start, int pageSize, SearchBean orderBean,
                                 ArrayResponseCallBack<OrderItem> back) {
        // orderBean must not be null, because its search type is read without a check and a null
        // would throw NullPointerException here.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));
        params.put("userid", userId);
        params.put("start", String.valueOf(start));
        params.put("pageSize", String.valueOf(pageSize));
        // The filter bits combine independently. For example, 5 (1 plus 4) adds the date range and
        // shopRole but no price range, and 0 adds no filter keys.
        int filterType = orderBean.getSearchType();
        Log.d("wdh", "orderList: 筛选类型:" + filterType);
        // 筛选类型按位组合：1 日期，2 价格，4 商家类型
        if ((filterType & 1) > 0) {
            params.put("startDate", orderBean.getStartDate());
            params.put("endDate", orderBean.getEndDate());
        }
        if ((filterType & 2) > 0) {
            // Prices are turned into strings with String.valueOf, so whatever number type the
            // getters return is sent in its default text form.
            params.put("startPrice", String.valueOf(orderBean.getStartPrice()));
            params.put("endPrice", String.valueOf(orderBean.getEndPrice()));
        }
        if ((filterType & 4) > 0) {
            // A type of 0 means no shop-role filter, so bit 4 with type 0 adds nothing.
            if (orderBean.getType() != 0) {
                params.put("shopRole", String.valueOf(orderBean.getType()));
            }
        }
        get(getHost() + URL_ORDER_LIST, params, back);
    }

    /**
     * 取消订单
     *
     * @param orderid
     * @param userid
     * @param back
     */
    public static void orderCancel(String orderid, String userid, ResponseCallBack<String> back) {
        // Sends the order and user ids; the reply comes back to back as a String.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("orderid", orderid);
        params.put("userid", userid);
        get(getHost() + URL_ORDER_CANCEL, params, back);
    }


    /**
     * 订单列表：获取核销码
     *
     * @param orderid
     * @param userid
     * @param back
     */
    public static void findSalecode(String orderid, String userid, ResponseCallBack<OrderSalecodeData> back) {
        // Asks for an order's redemption code; the reply is parsed into OrderSalecodeData by the
        // callback.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("orderid", orderid);
        params.put("userid", userid);
        get(getHost() + URL_FIND_SALECODE, params, back);
    }

    /**
     * 订单列表：查询订单状态数量
     *
     * @param userid
     * @param back
     */
    public static void orderCount(String userid,
                                  ArrayResponseCallBack<OrderCountItem> back) {
        // Only the user id is sent; the reply is an array of count items.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        get(getHost() + URL_ORDER_COUNT, params, back);
    }

    /**
     * 获取首页商品列表
     *
     * @param city
     * @param lon
     * @param lat
     * @param back
     */
    public static void homeGoodsList(String city, String lon, String lat, ArrayResponseCallBack<GoodsModel> back) {
        // The page is always "1", so this call can't page past the first batch.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("page", "1");
        get(getHost() + URL_HOME_GOODS_RECOMMEND, params, back);
    }

    /**
     * 获取首页上面的轮播图片
     *
     * @param back
     */
    public static void homeImageAd(ArrayResponseCallBack<ImageAd> back) {
        // type is always "1"; callers can't choose another banner group.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "1");
        get(getHost() + URL_HOME_BANNER, params, back);
    }

    /**
     * 获取分类页上面的轮播图片
     *
     * @param classify 分类
     * @param back
     */
    public static void classifyImageAd(int classify, ArrayResponseCallBack<ClassifyImageAd> back) {
        // The category id is the only parameter and is sent as a decimal string.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("classify", String.valueOf(classify));
        get(getHost() + URL_CLASSIFY_BANNER, params, back);
    }

    /**
     * 获取首页的推荐商家
     */
    public static void homeShopRecommend(String city, ArrayResponseCallBack<RecommendItem> back) {
        // Only the city is sent, with no coordinates, unlike recommendShop.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        get(getHost() + URL_HOME_SHOP_RECOMMEND, params, back);
    }

    /**
     * Posts the cart as JSON under "shoppingcart" so the backend can report each shop's state. A
     * trimmed Gson keeps the payload to the fields needed for the check.
     */
    public static void shopcartVerify(ArrayList<ShopCartItem> items,
                                      ArrayResponseCallBack<ShopStateItem> back) {
        Map<String, String> params = new LinkedHashMap<>();
        GsonBuilder gb = new GsonBuilder();
        // 只序列化验证所需的字段
        gb.setExclusionStrategies(new ExclusionStrategy() {
            // Keeps a field only when its name is one of the four listed. The rule applies to
            // every class Gson walks, including nested items, so a field named "name" in any of
            // them is dropped.
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                // Names must match the Java field names exactly, including case; renaming one of
                // those fields would silently drop it from the JSON.
                String[] arr = {"shopID", "goodsItems", "goodId", "price"};
                for (String s : arr) {
                    if (fieldAttributes.getName().equals(s)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                // No class is skipped as a whole; all filtering is by field name in
                // shouldSkipField.
                return false;
            }
        });
        Gson gson = gb.create();
        // The list is serialized twice, once for the parameter and once for the log, using the
        // same trimmed Gson, so both strings are the same JSON.
        params.put("shoppingcart", gson.toJson(items));
        LogUtils.e("TAG", gson.toJson(items));
        post(getHost() + URL_HOME_SHOPCART_VERIFY, params, back);
    }

    /**
     * 全文搜索外卖商品
     */
    public static void queryGoodsList(String lon, String lat, String city, int page,
                                      String key, ResponseCallBack<GoodsSearchData> back) {
        // Sends a full-text goods search. key is sent as given, and page is turned into a decimal
        // string.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("page", String.valueOf(page));
        params.put("city", city);
        params.put("key", key);
        get(getHost() + URL_QUERY_GOODS_LIST, params, back);
    }

    /**
     * 首页头部icons按钮
     */
    public static void homeIcons(ResponseCallBack<HolidayIcon> back) {
        // type and mobile are both always "1".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(1));
        params.put("mobile", String.valueOf(1));
        get(getHost() + URL_HOME_ICONS, params, back);
    }

    /**
     * 订单提交验证
     *
     * @param userid
     * @param shopid
     * @param memberid
     * @param price
     */
    public static void orderVerify(String userid, String shopid, String memberid, String price, ResponseCallBack<String> back) {
        // shopid and memberid are left out when null or empty, while userid and price are always
        // put, even when empty.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopid", shopid);
        }
        if (!TextUtils.isEmpty(memberid)) {
            params.put("memberid", memberid);
        }
        params.put("price", price);
        get(getHost() + URL_ORDER_VERIFY, params, back);
    }

    /**
     * Asks for an IM token for a user, sending the id as "uid" and the name as "name".
     */
    public static void imToken(String id, String name, ResponseCallBack<PageUsersFragment.ImAccount> back) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", id);
        params.put("name", name);
        get(getHost() + URL_IM_TOKEN, params, back);
    }

    /**
     * Same endpoint as imToken, but it adds the shop id as "mid" and a fixed type of "2" to mark
     * the shop-side request.
     */
    public static void imShopToken(String id, String name, String shopid, ResponseCallBack<PageUsersFragment.ImAccount> back) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", id);
        params.put("name", name);
        params.put("mid", shopid);
        params.put("type", "2");
        get(getHost() + URL_IM_TOKEN, params, back);
    }
}
