/*
 * Holds one lazily created ApiManager and builds the Retrofit service for api, with RxJava2 call
 * adapters and Gson conversion. getInstence must run before getApi, because getInstence creates
 * the OkHttpClient that getApi hands to Retrofit. getInstence rebuilds that client on every call.
 * getApi builds the service only once per instance, so the service keeps the first client it
 * received.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.http;

import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    private static ApiManager sApiManager;
    private api mApi;
    private static OkHttpClient mClient;

    private ApiManager() {

    }

    public static ApiManager getInstence() {
        if (sApiManager == null) {
            synchronized (ApiManager.class) {
                if (sApiManager == null) {
                    sApiManager = new ApiManager();
                }
            }
        }
        // Every HTTP log line, including full bodies at Level.BODY, goes to LogUtils.e under the
        // tag Retrofit with a retrofitBack prefix.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            LogUtils.e("Retrofit", "retrofitBack" + message);
        });//打印log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Every api request gets a 5-second connect timeout and a 10-second read timeout.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        return sApiManager;
    }

    public api getApi() {
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(HttpPath.WUWUDITU_PATH)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(api.class);
        }
        return mApi;
    }

}
