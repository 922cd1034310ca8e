/*
 * Hands out Retrofit service proxies for an interface and base URL, creating each pair once and
 * caching it in a map so later calls get the same proxy. All services share one OkHttp client with
 * a 15 s connect and 20 s read timeout, decode bodies with Gson and may return RxJava2 types.
 */
package com.dradatra.hqj.RxHttp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit service per base URL (Gson replies, RxJava2 calls, one shared OkHttp client).
 */
public class ApiRetrofit {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Map<String, Object> services = new HashMap<>();

    /**
     * The method is synchronized so two threads asking for the same pair cannot both build a
     * service.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getApiService(Class<T> cls, String baseUrl) {
        // The key joins the interface's class name and the URL, so the same interface at two base
        // URLs gets two separate services.
        String key = cls.getName() + "@" + baseUrl;
        Object service = services.get(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(cls);
            services.put(key, service);
        }
        return (T) service;
    }
}
