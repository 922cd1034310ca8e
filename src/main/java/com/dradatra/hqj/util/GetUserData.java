/*
 * Lazily creates one shared instance that reads user records stored in ACache as JSON strings and
 * parses them with Gson into UserState or MyInfo. Each getter returns null when its key is absent.
 * Otherwise it logs the raw JSON and returns a newly parsed object.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.UserState;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;

public class GetUserData {
    private ACache aCache;
    /**
     * volatile lets other threads see a fully constructed instance under the double-checked
     * locking in get.
     */
    private volatile static GetUserData singleton;

    private GetUserData(Context context) {
        aCache = ACache.get(context);
    }

    public static GetUserData get(Context context) {
        if (singleton == null) {
            synchronized (GetUserData.class) {
                if (singleton == null) {
                    // Only the first caller's Context is used; contexts passed in later calls are
                    // ignored.
                    singleton = new GetUserData(context);
                }
            }
        }
        return singleton;
    }

    public UserState getUser(){
        String userState = aCache.getAsString("userState");
        if (userState == null) {
            return null;
        } else {
            Log.e("fm====",userState);
            Gson gson = new Gson();
            UserState user = gson.fromJson(userState, UserState.class);
            return user;
        }
    }
    public MyInfo getMyInfo(){
        String user = aCache.getAsString("MyInfo");
        if (user == null) {
            return null;
        } else {
            Log.e("fm====",user);
            Gson gson = new Gson();
            MyInfo myInfo = gson.fromJson(user, MyInfo.class);
            return myInfo;
        }
    }
}
