/*
 * Opens shop_cart.db through DevOpenHelper on the first getInstance call and keeps one DaoSession
 * for the process, so every caller shares that session's identity scope.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import com.dradatra.hqj.MApplication;

/**
 * 打开购物车数据库（greenDAO），提供共用的DaoSession
 */
public class GreenDaoManager {
    private static final String DB_NAME = "shop_cart.db";
    private static GreenDaoManager mInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MApplication.getContext(), DB_NAME);
        // Getting the writable database runs onCreate or onUpgrade before the session exists.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
