/*
 * Lists the available authentication methods and opens SafeCheckActivity for the chosen one,
 * passing a checkMode extra: 1 for the message row and 2 for the ID-number row. Both checks start
 * with request code 1. When a check returns RESULT_OK, this screen reports RESULT_OK to its own
 * caller and closes.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;

public class AuthenticationModeActivity extends BaseActivity {

    /**
     * Rebuilt on each row click; it only carries the checkMode extra for the launch that follows.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_authentication_mode);
        setTitle("选择认证方式");

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_face_check:
                break;
            case R.id.rl_id_number_check:
                intent = new Intent(this, SafeCheckActivity.class);
                intent.putExtra("checkMode", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_message_check:
                intent = new Intent(this, SafeCheckActivity.class);
                intent.putExtra("checkMode", 1);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed check leaves this screen open, so another method can be picked.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                default:
                    break;
            }
        }
    }
}
