/*
 * Declares the Retrofit endpoints for the app's main backend. They cover home-page listings, shop
 * lists and shop details, conference activities, order lookup, payment order creation, the CF99
 * binding, coupon and frozen-balance queries, and balance recharge and consumption records. Each
 * method maps one relative path, ending in ".action", to an RxJava Observable that carries the
 * parsed reply. Most replies are wrapped in CommonModel: some are typed, some raw, and two return
 * their bean directly. Paged calls pass a page number, except the conference lists, which pass
 * pageSize and start. The interface holds no state, so calls can be made in any order and each
 * subscription stands alone.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.view.acti.business.order.OrderItem;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WuwuBindBean;
import com.dradatra.hqj.view.acti.deduction.ConsumerListData;
import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.deduction.RechargeListData;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.acti.takedelivery.IsThawBalanceBean;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDetail;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryInfoItem;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryOrderList;
import com.dradatra.hqj.view.acti.unionPay.unionPlaceOrderBean;
import com.dradatra.hqj.view.fragment.page.main.bean.HotShops;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WuwumapApiService {
    /***
     * 热卖商品(首页)
     * @return
     */
    @FormUrlEncoded
    @POST("goods/queryNewArrivals.action")
    Observable<HotShops> hotshops(@Field("city") String city);


    /***
     * 城市区域(首页)
     * @return
     */
    @FormUrlEncoded
    @POST("shop/queryCityArea.action")
    Observable<CommonModel> locationurl(@Field("city") String city);

    /***
     * 热卖商家
     * @return
     */
    @GET("shop/shopHotlist.action")
    Observable<List<RecommendItem>> popularcityshops(@Query("city") String city,
                                                     @Query("lon") String lon, @Query("lat") String lat);

    /***
     * 商户列表
     * @return
     */
    @FormUrlEncoded
    @POST("shop/queryShopAllList.action")
    Observable<CommonModel> businessUrl(@Field("city") String city,
                                        @Field("classify") String classify, @Field("role") String role, @Field("areaid") String areaId,
                                        @Field("order") String order, @Field("lon") String lon, @Field("lat") String lat,
                                        @Field("page") int page);

    /***
     * 更新(首页)
     * @return
     */
    @GET("app/queryupdate.action")
    Observable<CommonModel> updateCheck(@Query("type") int type);

    /**
     * 首页推荐
     * @param city
     * @return
     */
    @GET("homepage/goodsRecommend.action")
    Observable<CommonModel> highshops(@Query("city") String city);

    /**
     * 会议详情
     * @return
     */
    @GET("conferenceActivity/conferenceDetails.action")
    Observable<CommonModel> meetingInfo(@Query("userid") String userId, @Query("conferenceid") String MeetingId);

    /**
     * Pages by pageSize and start instead of the pageNum used by most lists here, so callers must
     * not pass a pageNum-style page to it. For example, pageSize 10 and start 0 produce
     * "?pageSize=10&start=0".
     */
    @GET("conferenceActivity/allActivity.action")
    Observable<CommonModel> meetingListAll(@Query("pageSize") int pageSize, @Query("start") int start);

    /**
     * Uses the same pageSize/start paging as the full list and adds userid between them. The query
     * string keeps the declared order: pageSize, userid, start.
     */
    @GET("conferenceActivity/myActivity.action")
    Observable<CommonModel> meetingListMy(@Query("pageSize") int pageSize, @Query("userid") String userId, @Query("start") int start);

    /**
     * Takes no parameters, so every call hits the same fixed URL, and the reply is a raw, untyped
     * CommonModel.
     */
    @GET("conferenceActivity/conferencePopover.action")
    Observable<CommonModel> meetingLast();

    /**
     * Sent as a form-encoded POST body rather than in the query string. The int type is written as
     * its decimal text, so a type of 1 becomes "type=1".
     */
    @FormUrlEncoded
    @POST("withoutConference/checkSignIn.action")
    Observable<CommonModel> meetingCheckSign(@Field("userid") String userId, @Field("conferenceid") String MeetingId, @Field("type") int type);


    /**
     * Sends all eight sign-up values as GET query parameters, and Retrofit percent-encodes each
     * one, so non-ASCII names are safe to pass. Optional values such as invitor and invitormobile
     * are left out of the URL entirely when passed as null.
     */
    @GET("conferenceActivity/activitySignUp.action")
    Observable<CommonModel> meetingApply(@Query("userid") String userId, @Query("conferenceid") String MeetingId,
                                         @Query("username") String username, @Query("mobile") String mobile,
                                         @Query("qualificationid") String qualificationId, @Query("qualification") String qualification,
                                         @Query("invitor") String invitor, @Query("invitormobile") String invitormobile);

    /**
     * The only shop-detail call here with a typed reply. It passes both the shop id and the
     * current user id, plus an int type that is sent as its decimal text.
     */
    @GET("shop/shopContent.action")
    Observable<CommonModel<ShopInfo>> getShopInfo(@Query("shopid") String shopId,@Query("userid") String userId,@Query("type") int type);

    /**
     * CommonModel<Void> means the reply carries no data the caller can read. The path begins with
     * "Business/", and because it is relative and case-sensitive it must stay exactly as written.
     * The remarkPicture string goes out as one query value.
     */
    @GET("Business/order/editOrderShopRemark.action")
    Observable<CommonModel<Void>> remark(@Query("type") int type,@Query("orderid") String orderid,@Query("remark") String remark,@Query("remarkpicture") String remarkPicture);

    /**
     * 根据订单id获取订单详情
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("order/getOrderInfoById.action")
    Observable<CommonModel<OrderItem>> getOrderInfoById(@Field("id") String orderId);

    /**
     * 创建UnionPay订单
     * @param orderId
     * @param payType
     * @return
     */
    @GET("unionAppPay/placeOrder.action")
    Observable<CommonModel<unionPlaceOrderBean>> placeOrder(@Query("orderId") String orderId,
                                                            @Query("payType") int payType);

    /**
     * 五五钙线下补录
     * @return
     */
    @POST("userBindcf/upUserBindcf.action")
    Observable<CommonModel<Object>> upUserBindcf(@Body CF99WuwuBindBean bindBean);

    /**
     * 根据userid 查询是否绑定钙粉
     * @param wwUserId
     * @return
     */
    @GET("userBindcf/qryUserBindcfByWwUserId.action")
    Observable<CommonModel<CF99UserBean>> qryUserBindcfByWwUserId(@Query("wwuserid") String wwUserId);

    /**
     * 五五钙获取验证码
     * @param mobile
     * @return
     */
    @GET("userBindcf/sendSMS.action")
    Observable<CommonModel<CF99UserBean>> sendSMS(@Query("mobile") String mobile);



    /**
     * 获取是否冻结款
     * @param userId
     * @param id
     * @return
     */
    @GET("thjapi/qryNothawPrice.action")
    Observable<CommonModel<IsThawBalanceBean>> qryNothawPrice(@Query("userid") String userId,
                                                               @Query("mid") String id);


    /**
     * 提取冻结金
     * @param id
     * @param giftrecordid
     * @return
     */
    @GET("thjapi/thrawPrice.action")
    Observable<CommonModel<Object>> thrawPrice(@Query("id") String id,
                                               @Query("giftrecordid") String giftrecordid);


    /**
     * 获取消费券列表(商家)
     * @param userId
     * @param page
     * @return
     */
    @GET("thjapi/userCouponshopList.action")
    Observable<CommonModel<ResponseListData<TakeDeliveryInfoItem>>> takeDeliveryShopList(@Query("userid") String userId,
                                                                                         @Query("pageNum") int page);

    /**
     * 查询外卖消费券赠送金额余额
     * @param userid
     * @param shopid
     * @param isYxShop
     * @param isThq
     * @return
     */
    @GET("thjapi/queryBalance.action")
    Observable<CommonModel<TakeDeliveryDeductionInfo>> getTakeDeliveryDeductionInfo(@Query("userid") String userid,
                                                                                     @Query("mid") String shopid,
                                                                                     @Query("isYxShop") Integer isYxShop,
                                                                                     @Query("isThq") Integer isThq);



    /**
     * 获取消费券数据
     * @param userId
     * @param shopId
     * @param queryType
     * @param page
     * @return
     */
    @GET("thjapi/qryThjDesc.action")
    Observable<CommonModel<TakeDeliveryOrderList>> takeDeliveryOrderList(@Query("userid") String userId,
                                                                          @Query("shopid") String shopId,
                                                                          @Query("type") String queryType,
                                                                          @Query("pageNum") int page);

    /**
     * 获取我的外卖券
     * @param couponId
     * @return
     */
    @GET("thjapi/userSelectCoupon.action")
    Observable<CommonModel<TakeDeliveryDetail>> takeDeliveryDetail(@Query("couponid") long couponId);

    /**
     * 创建充值订单
     * @param userId
     * @param price
     * @return
     */
    @GET("balance/save.action")
    Observable<CommonModel> createDeductionOrder(@Query("userid") String userId, @Query("price") String price);

    /**
     * 查询用户余额
     * @return
     */
    @GET("balance/queryUserBalance.action")
    Observable<CommonModel<DeductionInfo>> getDeductionInfo(@Query("userid") String userId);

    /**
     * 获取用户消费列表
     * @param userId
     * @param page
     * @return
     */
    @GET("order/linesOrderList.action")
    Observable<CommonModel<ConsumerListData>> deductionConsumerList(@Query("userid") String userId,@Query("pageSize") int pageSize, @Query("pageNum") int page);

    /**
     * 用户充值订单
     * @param userId
     * @param page
     * @return
     */
    @GET("balance/list.action")
    Observable<CommonModel<RechargeListData>> deductionOrderList(@Query("userid") String userId, @Query("state") int state, @Query("pageNum") int page);



    //------------------------------ yxShop----------------------------------------------

    /**
     * 获取有线商圈列表
     * @return
     */

    @FormUrlEncoded
    @POST("yxshop/yxShopList.action")
    Observable<CommonModel<ResponseListData<Shop>>> yxShopList(@Field("role") String classify, @Field("city") String cityCode, @Field("key") String key, @Field("pageNum") int page, @Field("pageSize") int size);


    /**
     * 获取商圈余额订单列表
     *
     * @param userId
     * @return
     */
    @GET("order/shopBalanceOrderList.action")
    Observable<CommonModel<ConsumerListData>> yxShopDeductionList(@Query("userid") String userId, @Query("pageSize") int pageSize, @Query("pageNum") int page);

}
