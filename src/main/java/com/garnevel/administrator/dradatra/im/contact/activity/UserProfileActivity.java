/*
 * Shows one friend's profile for the account that start() puts in the launching intent under
 * KEY_ACCOUNT. onCreate fills the avatar, display name and mobile from the UI kit, then sets back
 * to finish the screen and the chat button to open a one-to-one session with the same account.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * A friend's profile: avatar, name and mobile, and a button that opens the chat with them.
 */
public class UserProfileActivity extends UI {
    private static final String KEY_ACCOUNT = "account";

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Final so the click listener below can use it; it is null when the activity is launched
        // without start().
        final String account = getIntent().getStringExtra(KEY_ACCOUNT);

        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((HeadImageView) findView(R.id.iv_avatar)).loadBuddyAvatar(account);
        ((TextView) findView(R.id.tv_name)).setText(ImHelper.getName(account));
        // The provider may return null for an account it has no info for; the mobile line then
        // shows empty instead of failing.
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        ((TextView) findView(R.id.tv_mobile)).setText(userInfo == null ? null : userInfo.getMobile());
        findView(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens on top, and this screen is not finished here.
                SessionHelper.startP2PSession(UserProfileActivity.this, account);
            }
        });
    }
}
