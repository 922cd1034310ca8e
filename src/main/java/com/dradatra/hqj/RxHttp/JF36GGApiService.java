/*
 * One Retrofit GET to award36/awd/addUserNum, with the reply's data typed as a String.
 */
package com.dradatra.hqj.RxHttp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 36广告
 */

public interface JF36GGApiService {


    @GET("award36/awd/addUserNum")
    Observable<JfCommonModel<String>> addUserNum(@Query("userId") String userID, @Query("itype") int itype, @Query("id")int id, @Query("mid")String mid);
}
