package com.dradatra.hqj.view.acti.safeCenter;

import android.content.Intent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;

/**
 * 安全中心: changing the phone number (after choosing how to verify) and cancelling the account.
 * Both end in a logout and return RESULT_OK, which this screen passes on to the settings screen.
 */
public class SafeCenterActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_safe_center);
        setTitle("安全中心");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_replace_phone:
                startActivityForResult(new Intent(this, AuthenticationModeActivity.class), 1);
                break;
            case R.id.rl_cancel_account:
                startActivityForResult(new Intent(this, CancelAccountActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
