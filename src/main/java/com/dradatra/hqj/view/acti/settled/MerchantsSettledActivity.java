/*
 * Runs the merchant sign-up form: the user enters a phone number, requests an SMS code, picks a
 * city on a picker screen and then an area from a server-fetched list, accepts the agreement and
 * submits. The view binder injects the fields before initView runs, and setRegisterBtnState is
 * rechecked after each input change, so the register button is enabled only when every input is
 * valid. The city and area choices feed areaId, which register sends along with the combined area
 * text. A 60-second timer limits how often a code can be requested.
 */
package com.dradatra.hqj.view.acti.settled;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.city.CityPickerActivity;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.business.bean.BusinessLocationInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MerchantsSettledActivity extends KBaseActivity {


    ClearEditText etMobile;
    ClearEditText etCode;
    TextView tvCity;
    TextView tvArea;
    TextView tvRegister;
    CheckBox cbRegister;
    TextView tvGetcode;

    private LoadingDialog loadingDialog;
    /**
     * Server id of the chosen area; 0 means none is chosen, and it is reset to 0 whenever the city
     * is cleared or changed.
     */
    private int areaId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_merchants_settled;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Ticking or unticking the agreement box rechecks the button, because consent is one of
        // the required conditions.
        cbRegister.setOnCheckedChangeListener((buttonView, isChecked) -> setRegisterBtnState());
        loadingDialog = new LoadingDialog(this, "数据加载中...");
        // Both text fields share one watcher, and only onTextChanged does anything: it rechecks
        // the button after every keystroke.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRegisterBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etMobile.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    /**
     * Enables registering only when the agreement is ticked, city and area are both set, the code
     * has exactly 6 characters and the mobile number exactly 11. For example, a 10-digit number
     * keeps the button disabled however the rest is filled.
     */
    private void setRegisterBtnState() {
        if (cbRegister.isChecked()
                && !TextUtils.isEmpty(tvCity.getText())
                && !TextUtils.isEmpty(tvArea.getText())
                && etCode.getText().toString().length() == 6
                && etMobile.getText().toString().length() == 11) {
            tvRegister.setEnabled(true);
        } else {
            tvRegister.setEnabled(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(this, CityPickerActivity.class), 1);
                break;
            // Areas depend on the city, so with no city the picker opens first, and its result
            // later triggers the area fetch.
            case R.id.tv_area:
                String city = tvCity.getText().toString();
                if (TextUtils.isEmpty(city))
                    startActivityForResult(new Intent(this, CityPickerActivity.class), 1);
                else
                    getCityArea(city);
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_agreement:
                JSWebActivity.show(this, HttpPath.H5_REGISTER_AGREEMENT);
                break;
        }
    }

    private void getCityArea(String city) {
        loadingDialog.show();
        // The city name is appended directly to the end of the location URL.
        String url = HttpPath.LOCATIONURL + city;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("请求网络失败，请稍候重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BusinessLocationInfo businessLocationInfo = new Gson().fromJson(response, BusinessLocationInfo.class);
                            // A null list shows no dialog, and the loading dialog still closes in
                            // onAfter.
                            if (businessLocationInfo.resultMsg != null) {
                                // Dialog labels and areaid values share indices, so the item
                                // picked at position which maps back to the same entry; for
                                // example, choosing the third label stores
                                // resultMsg.get(2).areaid.
                                String[] strs = new String[businessLocationInfo.resultMsg.size()];
                                for (int i = 0; i < businessLocationInfo.resultMsg.size(); i++) {
                                    strs[i] = businessLocationInfo.resultMsg.get(i).aliasname;
                                }
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MerchantsSettledActivity.this);
                                builder.setTitle("请选择区域");
                                builder.setItems(strs, (dialog, which) -> {
                                    dialog.dismiss();
                                    tvArea.setText(strs[which]);
                                    areaId = businessLocationInfo.resultMsg.get(which).areaid;
                                    setRegisterBtnState();
                                });
                                android.app.AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            // A malformed response lands here, so parsing errors are only logged
                            // and no area dialog appears.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Closes the loading dialog opened at the start of getCityArea and
                        // rechecks the button, because the area text may have changed.
                        loadingDialog.dismiss();
                        setRegisterBtnState();
                    }
                });
    }

    private void getCode() {
        showLoadingDialog();
        // The mobile number is sent in the query string exactly as typed, whatever its length.
        String url = HttpPath.REGISTER_GET_SMS + "?mobile=" + etMobile.getText().toString();
        OkHttpUtils.get().url(url).id(1).build().execute(
                new ResponseCallBack<Void>() {
                    @Override
                    public void onSuccess(Void entity) {
                        // The countdown starts only in onSuccess, so tvGetcode stays clickable
                        // unless the request succeeds.
                        countDownTimer.start();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissLoadingDialog();
                    }
                });
    }

    private void register() {
        showLoadingDialog();
        // The area text is the city name followed directly by the area name with no separator; it
        // is sent alongside the numeric areaId.
        String area = tvCity.getText().toString() + tvArea.getText().toString();
        OkHttpUtils.post().url(HttpPath.REGISTER)
                .addParams("mobile", etMobile.getText().toString())
                .addParams("code", etCode.getText().toString())
                .addParams("area", area)
                .addParams("areaId", String.valueOf(areaId))
                .id(1).build().execute(
                new ResponseCallBack<Void>() {
                    @Override
                    public void onSuccess(Void entity) {
                        // On success the user is sent to the merchant app download page and this
                        // screen closes.
                        ToastUtil.showLong("注册成功，请下载商家APP");
                        Utils.openUrl(MerchantsSettledActivity.this, "http://app.example/codeapk/bus.html?hqj=1");
                        finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissLoadingDialog();
                    }
                }
        );
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the code button and shows the
     * whole seconds left; for example, 42000 ms remaining reads 42. onFinish re-enables the button
     * with its original label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            tvGetcode.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }

        @Override
        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer's ticks from writing to the views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker; a null intent changes nothing.
        if (requestCode == 1 && data != null) {
            String city = data.getStringExtra("city");
            if (TextUtils.isEmpty(city)) {
                tvCity.setText("");
                tvArea.setText("");
                areaId = 0;
            } else if (!city.equals(tvCity.getText().toString())) {
                tvCity.setText(city);
                tvArea.setText("");
                areaId = 0;
                getCityArea(city);
            }
        }
    }
}
