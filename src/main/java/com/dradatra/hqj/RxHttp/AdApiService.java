/*
 * Retrofit endpoints for the ad feature: listing and viewing ads, likes, shares, comments, reward
 * records and watch history. Each method returns an RxJava Observable that fires the HTTP request
 * when subscribed and emits the response parsed into CommonModel. Every method sends the token in
 * an Authorization header and a Time header. adReward and saveAdRecordData post the same JSON
 * AdRecordBody to the same path, so either one reaches the same server action. The type of the
 * user id varies by method (String, int, Integer); Retrofit drops a query parameter whose value is
 * null, which only the String and Integer forms can be.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.view.acti.ad.bean.AdCommentBean;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentListData;
import com.dradatra.hqj.view.acti.ad.bean.AdInfoDataBean;
import com.dradatra.hqj.view.acti.ad.bean.AdListData;
import com.dradatra.hqj.view.acti.ad.bean.AdPointListData;
import com.dradatra.hqj.view.acti.ad.bean.AdScoreData;
import com.dradatra.hqj.view.acti.ad.bean.AdZanAndShareBean;
import com.dradatra.hqj.view.acti.ad.body.AdRecordBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 广告接口
 */
public interface AdApiService {

    /**
     * 广告列表
     *
     * @param token
     * @param timestamp
     * @param adType    广告类型
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/ad/getAdList")
    Observable<CommonModel<AdListData>> getAdList(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("adclassify") int adType, @Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取广告积分之类的数据
     *
     * @param token
     * @param timestamp
     * @return
     */
    @GET("api/ad/getAdRecord")
    Observable<CommonModel<AdScoreData>> getAdScoreData(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("userid") String userId);

    /**
     * 广告奖励
     *
     * @param token
     * @param timestamp
     * @param adRecordBody
     * @return
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/ad/saveAdRecordData")
    Observable<CommonModel<Integer>> adReward(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Body AdRecordBody adRecordBody);

    /**
     * 获取广告详情
     *
     * @param token
     * @param timestamp
     * @param id
     * @return
     */
    @GET("api/ad/getAdInfoById")
    Observable<CommonModel<AdInfoDataBean>> getAdInfoById(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("id") String id, @Query("userid") Integer userId);

    /**
     * 取消点赞
     *
     * @param token
     * @param timestamp
     * @param userid
     * @return
     */
    @POST("api/ad/cancelZanAd")
    Observable<CommonModel<Integer>> cancelZanAd(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("adid") String adid, @Query("userid") int userid);

    /**
     * 分享
     *
     * @param token
     * @param timestamp
     * @return
     */
    @POST("api/ad/shareAd")
    Observable<CommonModel<Integer>> shareAd(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Body AdZanAndShareBean body);

    /**
     * 评论
     *
     * @param body
     * @return
     */
    @POST("api/ad/commentAd")
    Observable<CommonModel<Integer>> commentAd(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Body AdCommentBean body);


    /**
     * Fetches one page of comments on the ad given by adid, with userid also passed as a query
     * parameter. pageNum and pageSize are primitive ints, so both are always in the URL, and the
     * caller picks the numbering base the server expects.
     */
    @GET("api/ad/getAdCommentByPage")
    Observable<CommonModel<AdCommentListData>> getAdCommentByPage(@Header("Authorization") String token, @Header("Time") String timestamp,
                                                                  @Query("adid") String adid, @Query("userid") String userid, @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取广告积分之类的数据
     *
     * @param token
     * @param timestamp
     * @return
     */
    @GET("api/ad/getAdRecordByPage")
    Observable<CommonModel<AdPointListData>> getAdRewardRcordList(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("userid") String userId, @Query("pageNum") int pageNum);

    /**
     * 观看历史
     *
     * @param token
     * @param timestamp
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/ad/getAdHistory")
    Observable<CommonModel<AdListData>> getAdHistory(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Query("userid") int userid, @Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 保存广告记录
     *
     * @param token
     * @param timestamp
     * @param adRecordBody
     * @return
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("api/ad/saveAdRecordData")
    Observable<CommonModel<Integer>> saveAdRecordData(@Header("Authorization") String token, @Header("Time") String timestamp
            , @Body AdRecordBody adRecordBody);

}
