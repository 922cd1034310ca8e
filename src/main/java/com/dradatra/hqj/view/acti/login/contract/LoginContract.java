/*
 * Groups the three roles of the login screen as nested interfaces. The View shows and hides
 * progress and reports outcomes. The Presenter takes user input and starts requests. The Model
 * sends form data, checks a name and password pair, and turns a raw response into a message
 * delivered through OnLoginListener.
 */
package com.dradatra.hqj.view.acti.login.contract;

import android.content.Context;

import com.dradatra.hqj.view.acti.login.model.OnLoginListener;

import java.util.Map;

public interface LoginContract {
    interface Model {
        /*做数据处理*/
        void getDate(String url, Map<String, String> map, OnLoginListener listener);

        /*数据验证*/
        int validate(String name,String pwd);

        /*回馈结果给listener*/
        String doBusiness(String res);
    }
    interface View {
        /*显示进度条*/
        void showDialog();

        /*关闭进度条*/
        void dimissDialog();

        /*获取验证码成功*/
        void getCodeSuccess();
        /*登陆成功*/
        void success();
        /*登陆失败*/
        void failue(String msg);
    }
    interface Presenter {
        /*登陆*/
        void doLogin(String name, String pwd, Context context);
        /*手机号登陆*/
        void doLoginMobile(String mobile,String code, Context context);

        /*获取验证码*/
        void getCode(String s);
        /*显示进度条*/
        void showUI();
        /*关闭进度条*/
        void dimissUI();

    }
}
