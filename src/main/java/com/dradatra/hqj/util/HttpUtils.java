/*
 * Sends GET or form POST requests asynchronously on one shared OkHttp client. Each outcome goes as
 * a Message, with the text in obj, to the caller's Handler, so the reply is handled on that
 * Handler's thread.
 */
package com.dradatra.hqj.util;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain requests whose outcome goes to a Handler: message okWhat carries the reply text,
 * failWhat the failure text.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /** GET url + args. */
    public static void get(String url, String args, Handler handler, int okWhat, int failWhat) {
        // args is appended as is, so it must carry its own "?" or "&", for example "?page=1" after
        // a URL ending in "/list".
        send(new Request.Builder().url(url + (args == null ? "" : args)).build(), handler, okWhat, failWhat);
    }

    /** POST the form text args ("a=1&b=2") to url. */
    public static void post(String url, String args, Handler handler, int okWhat, int failWhat) {
        RequestBody body = RequestBody.create(FORM, args == null ? "" : args);
        send(new Request.Builder().url(url).post(body).build(), handler, okWhat, failWhat);
    }

    private static void send(Request request, final Handler handler, final int okWhat, final int failWhat) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors send failWhat with the exception's message, or "null" when it has
                // none.
                handler.obtainMessage(failWhat, String.valueOf(e.getMessage())).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check; a non-2xx reply sends failWhat with
                // text such as "HTTP 404" and drops the body.
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    handler.obtainMessage(okWhat, text).sendToTarget();
                } else {
                    handler.obtainMessage(failWhat, "HTTP " + response.code()).sendToTarget();
                }
            }
        });
    }
}
