/*
 * Displays one friend-validation request: an avatar, a name and a message passed in as intent
 * extras, with a back control that closes the screen.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class NewValidateActivity extends AppCompatActivity{

    private TextView tvBack;
    private HeadImageView hivAvatar;
    private TextView tvName;
    private TextView tvValidate;

    private String avatar;
    private String name;
    private String content;

    /**
     * Puts the three values under the newfriend_* keys that onCreate reads back. SINGLE_TOP hands
     * the intent to an instance already on top instead of creating one, and onCreate does not run
     * in that case.
     */
    public static void start(Context context, String avatar, String name, String content) {
        Intent intent = new Intent();
        intent.setClass(context, NewValidateActivity.class);
        intent.putExtra("newfriend_avatar", avatar);
        intent.putExtra("newfriend_name", name);
        intent.putExtra("newfriend_content", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_validate);

        avatar = getIntent().getStringExtra("newfriend_avatar");
        name = getIntent().getStringExtra("newfriend_name");
        content = getIntent().getStringExtra("newfriend_content");

        initview();
    }

    /**
     * Must run after setContentView, since the views come from that layout, and after the extras
     * are read, since it binds those fields.
     */
    private void initview() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        hivAvatar = (HeadImageView) findViewById(R.id.from_account_head_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvValidate = (TextView) findViewById(R.id.tv_validate);

        hivAvatar.loadBuddyAvatar(avatar);
        tvName.setText(name);
        tvValidate.setText(content);

        tvBack.setOnClickListener(view -> finish());
    }
}
