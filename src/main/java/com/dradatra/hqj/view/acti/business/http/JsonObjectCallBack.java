/*
 * Adapts the okhttputils Callback so that a reply body is parsed straight into T with Gson,
 * without the HttpResponse wrapper. The library hooks forward to simple no-op methods: start
 * before the request, end after it, and progress as a whole percentage. Transport errors and
 * exceptions thrown by a subclass's onResponse both end up in onError(Exception).
 */
package com.dradatra.hqj.view.acti.business.http;

import com.google.gson.Gson;
import com.dradatra.hqj.tool.ToolLog;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JsonObjectCallBack<T> extends Callback<T> {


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
        // Casting after scaling truncates, so 0.456 becomes 45.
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
        // T is read from the generic superclass of the runtime class, so only a direct subclass
        // that names a concrete T can resolve it.
        Class<T> c = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T t = new Gson().fromJson(string, c);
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

    public void onResponse(T response) {

    }

    public void progress(int p){

    }
    public void start(){

    }
    public void end(){

    }
}
