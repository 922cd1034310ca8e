/*
 * A singleton that turns a TagAliasBean into a JPush alias call. Action 2 sets the bean's alias, 3
 * deletes the current alias, and any other action is ignored. The sequence number passed in goes
 * to JPush so the result callback can be matched to this request.
 */
package com.dradatra.hqj.view.acti.business.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 设置/删除极光推送的别名（action 2 设置，3 删除）
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    /**
     * A public mutable counter. handleAction takes its own sequence argument and does not read
     * this field.
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Returns without any call when the bean is null or not marked as an alias action.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }
}
