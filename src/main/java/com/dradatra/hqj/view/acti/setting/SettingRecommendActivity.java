/*
 * Shows one switch for the content recommendation setting, stored as a boolean under the key
 * "recommend" in the default MMKV instance.
 */
package com.dradatra.hqj.view.acti.setting;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;
import com.tencent.mmkv.MMKV;

public class SettingRecommendActivity extends BaseActivity {
    private static final String TAG = "SettingRecommendAct";

    Switch switch_recommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("内容推荐服务");
        setBackAndFinish();

        // A missing key reads as true, so the switch starts on. The listener is attached after
        // setChecked, so setting the starting state writes nothing back.
        switch_recommend.setChecked(MMKV.defaultMMKV().getBoolean("recommend", true));
        switch_recommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                MMKV.defaultMMKV().putBoolean("recommend", isChecked);
            }
        });
    }

    @Override
    public void initView() {
        // Sets the layout that holds switch_recommend. onCreate uses that field right after
        // super.onCreate returns, so it must be bound by then.
        setContentView(R.layout.activity_setting_recommend);
    }
}
