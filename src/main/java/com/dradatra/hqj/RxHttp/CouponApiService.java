/*
 * Retrofit endpoints for user coupons and union activities. Replies are parsed into JfCommonModel,
 * not CommonModel. No method sends auth headers. Instead each one carries a hash parameter next to
 * userId. Paged calls send page and count.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.coupon.CouponListData;
import com.dradatra.hqj.coupon.UnionActivityListData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponApiService {

    /**
     * The couponType value is put into the URL path, so it picks which resource under coupon/app/
     * is called. Retrofit URL-encodes path values by default.
     */
    @GET("coupon/app/{couponType}")
    Observable<JfCommonModel<CouponListData>> getUserCouponList(@Path("couponType") String couponType, @Query("userId") String userId,
                                                                @Query("page") int page, @Query("count") int count,
                                                                @Query("hash") String hash);

    @FormUrlEncoded
    @POST("coupon/app/getUserCouponByPrice")
    Observable<JfCommonModel<CouponListData>> getUserCouponByPrice(@Field("userId") String userId, @Field("merchantId") String merchantId,
                                                                   @Field("price") double price, @Field("good") String goods,
                                                                   @Field("page") int page, @Field("count") int count,
                                                                   @Field("hash") String hash);


    /**
     * Lists the user's ongoing coupons. It takes no merchant or price filter, only the user id,
     * paging and the hash.
     */
    @GET("coupon/app/getCouponByOngoing")
    Observable<JfCommonModel<CouponListData>> getCouponByOngoing(@Query("userId") String userId,
                                                                 @Query("page") int page, @Query("count") int count,
                                                                 @Query("hash") String hash);

    /**
     * Lists the coupons of one merchant for the user. The Java names pageNo and pageSize map to
     * the server's page and count parameters.
     */
    @GET("coupon/app/getCouponByMerchant")
    Observable<JfCommonModel<CouponListData>> getCouponByMerchant(@Query("userId") String userId, @Query("merchantId") String merchantId,
                                                                  @Query("page") int pageNo, @Query("count") int pageSize,
                                                                  @Query("hash") String hash);

    /**
     * Claims the coupon given by receiveId. The raw JfCommonModel return type leaves the reply's
     * data untyped, so callers can only rely on the wrapper's own fields.
     */
    @GET("coupon/app/addReceive")
    Observable<JfCommonModel> addReceive(@Query("userId") String userId, @Query("receiveId") long receiveId,
                                         @Query("hash") String hash);

    /**
     * 可参与的活动列表
     *
     * @param userId
     * @param area   区域
     * @param pageNo
     * @param hash
     * @return
     */
    @GET("coupon/activity/getActivityByUserId")
    Observable<JfCommonModel<UnionActivityListData>> unionActivityList(@Query("userId") String userId, @Query("area") String area,
                                                                       @Query("page") int pageNo,
                                                                       @Query("hash") String hash);

    /**
     * 通过活动ID获取该活动所有优惠券
     *
     * @param userId
     * @param activityId
     * @param hash
     * @return
     */
    @GET("coupon/activity/getActivityCouponByUserId")
    Observable<JfCommonModel<CouponListData>> unionCouponList(@Query("userId") String userId, @Query("activityId") String activityId,
                                                              @Query("hash") String hash);

    /**
     * 获取商家参与的活动获取优惠券并推送
     *
     * @param userId
     * @param merchantId
     * @param hash
     * @return
     */
    @GET("coupon/activity/getCouponByPush")
    Observable<JfCommonModel<CouponListData>> unionCouponPush(@Query("userId") String userId, @Query("merchantId") String merchantId,
                                                              @Query("hash") String hash);
}
