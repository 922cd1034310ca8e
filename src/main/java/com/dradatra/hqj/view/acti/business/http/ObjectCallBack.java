/*
 * Base okhttputils callback for the app's wrapped replies. Every body is logged and parsed with
 * Gson into HttpResponse, then handed to onResponse(HttpResponse), which subclasses override to
 * decide between success and failure. The start, end and progress hooks are no-ops meant to be
 * overridden.
 */
package com.dradatra.hqj.view.acti.business.http;

import com.google.gson.Gson;
import com.dradatra.hqj.tool.ToolLog;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ObjectCallBack<T extends HttpResponse> extends Callback<T> {


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        start();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        end();
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        progress((int) (progress * 100));
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return super.validateReponse(response, id);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        ToolLog.e("parseNetworkResponse",string);
        T t = new Gson().fromJson(string, (Class<T>) HttpResponse.class);
        return t;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        onError(e);
    }


    public void onError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(T response, int id) {
        try {
            onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    public void onResponse(HttpResponse response) {

    }

    public void progress(int p){

    }
    public void start(){

    }
    public void end(){

    }
}
