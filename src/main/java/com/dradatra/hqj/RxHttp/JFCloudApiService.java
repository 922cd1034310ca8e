/*
 * Declares Retrofit endpoints under the cloudstore routes for reward and invited-member lists and
 * for a member's cloud profile. Every list method is a GET that takes page and pageSize and
 * returns a JfResponseListData page inside JfCommonModel. JfObserver therefore hands onSuccess a
 * page carrying its items and a total.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.view.acti.cloudShop.CloudInviteItem;
import com.dradatra.hqj.view.acti.cloudShop.CloudRewardItem;
import com.dradatra.hqj.view.acti.cloudShop.CloudUserInfo;
import com.dradatra.hqj.view.acti.svip.SvipInviteItem;
import com.dradatra.hqj.view.acti.svip.SvipRewardItem;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JFCloudApiService {
    @GET("cloudstore/record/getEmployeeAward")
    Observable<JfCommonModel<JfResponseListData<CloudRewardItem>>> getStaffAward(
            @Query("myid") String myid,
            @Query("id") long id,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * Filters by sid and mid, where getStaffAward takes a single id.
     */
    @GET("cloudstore/consumer/getInvitedConsumer")
    Observable<JfCommonModel<JfResponseListData<CloudInviteItem>>> getStaffInvitedConsumer(
            @Query("myid") String myid,
            @Query("sid") long sid,
            @Query("mid") long mid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * Takes the same parameters and returns the same CloudRewardItem page as getStaffAward, on the
     * cooperator route.
     */
    @GET("cloudstore/record/getCooperatorAward")
    Observable<JfCommonModel<JfResponseListData<CloudRewardItem>>> getCooperatorAward(
            @Query("myid") String myid,
            @Query("id") long id,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * Like getStaffInvitedConsumer but without mid.
     */
    @GET("cloudstore/consumer/searchMemberListByCooperator")
    Observable<JfCommonModel<JfResponseListData<CloudInviteItem>>> getCooperatorInvitedConsumer(
            @Query("myid") String myid,
            @Query("sid") long sid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * Form POST that returns a CloudUserInfo payload; memberid and hash go in the body.
     */
    @FormUrlEncoded
    @POST("cloudstore/consumer/getConsumerQrcode")
    Observable<JfCommonModel<CloudUserInfo>> jfCloudMemberInfo(@Field("memberid") String memberid, @Field("hash") String hash);

    /**
     * The promoter methods key by memberid instead of myid and id.
     */
    @GET("cloudstore/record/getPromoterAward")
    Observable<JfCommonModel<JfResponseListData<SvipRewardItem>>> getPromoterAward(
            @Query("memberid") String memberid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * This method and searchCloudMemberListByPromoter build the same request to the same route.
     * They differ only in whether items are parsed as SvipInviteItem or CloudInviteItem.
     */
    @GET("cloudstore/consumer/searchMemberListByPromoter")
    Observable<JfCommonModel<JfResponseListData<SvipInviteItem>>> searchMemberListByPromoter(
            @Query("memberid") String memberid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    @GET("cloudstore/consumer/searchMemberListByPromoter")
    Observable<JfCommonModel<JfResponseListData<CloudInviteItem>>> searchCloudMemberListByPromoter(
            @Query("memberid") String memberid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

}
