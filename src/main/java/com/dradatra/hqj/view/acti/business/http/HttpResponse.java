/*
 * Models a server reply that may use either of two key sets, code/msg/result or
 * resultCode/resultHint/resultMsg, with Gson filling whichever keys are present. The getters
 * prefer the first set and fall back to the second. getData and getArrayData then turn the chosen
 * payload into entities.
 */
package com.dradatra.hqj.view.acti.business.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * 代表一个服务端响应
 */
public class HttpResponse {

    /**
     * 结果码
     */
    private int code;
    /**
     * 如果有信息需要需要显示给用户
     */
    private String msg;

    /**
     * 服务端返回的数据
     */
    private JsonElement result;

    private int resultCode;
    private String resultHint;
    private JsonElement resultMsg;

    /**
     * json 转成实体
     *
     * @param cls  实体类的class
     */
    public <T> T getData(Class<T> cls) {
        if(getResult()==null){
            return null;
        }
        Gson gson = new Gson();
        T t = gson.fromJson(getResult(), cls);
        return t;
    }

    /**
     * json array 转换成对象的集合
     *
     * @param cls 实体类的class
     */
    public <T> ArrayList<T> getArrayData(Class<T> cls) {
        if(getResult()==null){
            return null;
        }
        // getAsJsonArray throws IllegalStateException when the payload is an object or a
        // primitive, so call this only for endpoints that return an array.
        JsonArray array = getResult().getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<T> ts = new ArrayList<>();


        for (JsonElement element : array) {

            ts.add(gson.fromJson(element, cls));
        }

        return ts;
    }


    @Override
    public String toString() {
        Gson g=new Gson();
        return g.toJson(this);
    }

    public int getCode() {
        // A code of 0 counts as absent, so a 0 in code defers to resultCode, and a reply with
        // neither key yields 0.
        if(code!=0){
            return code;
        }
        return resultCode;
    }

    public String getMsg() {
        if(!TextUtils.isEmpty(msg)){
            return msg;
        }
        return resultHint;
    }

    private JsonElement getResult(){
        if(result!=null){
            return result;
        }
        return resultMsg;
    }

}
