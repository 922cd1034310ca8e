package com.dradatra.hqj.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;

import butterknife.ButterKnife;

/**
 * Older base activity: onCreate runs initView() (which sets the content view, whose views are
 * bound as it is set) then initData();
 * the title bar of the layout (tv_title, iv_back) is filled by setTitle and setBackAndFinish.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /** Sets the layout and binds its views (the subclasses' $$ViewBinder). */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setTitle(String title) {
        View view = findViewById(R.id.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        } else {
            super.setTitle(title);
        }
    }

    /** The title bar's back arrow closes the screen. */
    public void setBackAndFinish() {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void startAnActivity(Intent intent) {
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
