/*
 * Groups the model, view and presenter interfaces of the app box screen: the presenter asks the
 * model for data by path and drives the view's progress, message and refresh calls.
 */
package com.dradatra.hqj.view.acti.box.contract;

import com.dradatra.hqj.view.acti.box.been.Box;
import com.dradatra.hqj.view.acti.box.model.OnRequestListemer;

import java.util.List;

public interface BoxContract {

    interface Model {
        void getDate(String path, OnRequestListemer listemer);
    }

    interface View {
        void showUI();     //显示UI
        void cancelUI();   //取消UI
        void show(String text);//显示文本
        /**
         * type tags the refresh; BoxPresenterImpl passes 1 after a successful load.
         */
        void refrash(List<Box.ResultMsgBean> date,int type);
    }

    interface Presenter {
        void showUI();     //显示UI
        void cancleUI();   //取消UI
        void getDate(); //获取数据
        void resetView();
    }

}
