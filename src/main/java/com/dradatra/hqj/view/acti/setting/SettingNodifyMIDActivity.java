/*
 * Edits either the member's real name or the ID number, chosen by the "key" extra, and submits it
 * with a GET request. onCreate shows only the matching input and completes the request URL with
 * the user id. Tapping finish validates the input, appends it URL-encoded with the type, and
 * getDate sends it. On code 49000 a LOGIN broadcast goes out and a success dialog is shown; other
 * codes show the server message.
 */
package com.dradatra.hqj.view.acti.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SettingNodifyMIDActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvFinish;
    ClearEditText edIdNumber;
    ClearEditText edName;
    /**
     * 1 for name and 2 for ID number. The value is also sent as the type parameter and used as the
     * request id.
     */
    private int type;
    /**
     * Ends with memberid= so that onCreate can append the user id. The hash is read when the
     * activity object is built.
     */
    private String url = HttpPath.JF_EDIT_INFO + "?hash=" + ToolUser.getHash() + "&memberid=";
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_nodify);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        tvFinish.setVisibility(View.VISIBLE);
        // The caller must pass a "key" string extra; without it getStringExtra returns null and
        // this line throws. Any value other than "1" selects ID mode.
        if (intent.getStringExtra("key").equals("1")) {
            tvTitle.setText("姓名修改");
            edIdNumber.setVisibility(View.GONE);
            type = 1;
        } else {
            edName.setVisibility(View.GONE);
            tvTitle.setText("身份证号码修改");
            type = 2;
        }
        url += ToolUser.getUserId();
        progressDialog = new LoadingDialog(this, "数据提交中...");
    }

    public void onClick(View v) {
        String param;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                if (type == 1) {
                    if (edName.getText().toString().length() != 0) {
                        // With url ending in memberid=42 and the name "A B", the request ends in
                        // memberid=42&info=A%20B&type=1.
                        param = "&info=" + Uri.encode(edName.getText().toString()) + "&type=" + type;
                        getDate(type, url + param);
                    } else {
                        edName.setError("姓名不能为空");
                    }
                } else {
                    // Only lengths of 15 and 18 pass; the characters themselves are not checked
                    // here.
                    if (edIdNumber.getText().toString().length() == 15 || edIdNumber.getText().toString().length() == 18) {
                        param = "&info=" + Uri.encode(edIdNumber.getText().toString()) + "&type=" + type;
                        getDate(type, url + param);
                    } else {
                        edIdNumber.setError("身份证位数错误");
                    }
                }
                break;
        }
    }

    private void getDate(int flag, String url) {
        progressDialog.show();
        OkHttpUtils.get().id(flag).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the progress dialog and shows no message.
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    progressDialog.dismiss();
                    Gson gson = new Gson();
                    MyMap myMap = gson.fromJson(s, MyMap.class);
                    if (myMap.getCode() == 49000) {
                        loginSucess();
                        ToastUtils.dialog_ok(SettingNodifyMIDActivity.this, "操作结果", "修改成功");
                    } else {
                        ToastUtils.showToast(SettingNodifyMIDActivity.this, myMap.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Announces the change with a broadcast whose action is LOGIN, for any receivers listening for
     * it.
     */
    private void loginSucess() {
        Intent intent = new Intent();
        intent.setAction("LOGIN");
        sendBroadcast(intent);
    }
}
