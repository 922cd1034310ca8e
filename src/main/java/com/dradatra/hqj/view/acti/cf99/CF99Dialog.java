/*
 * A single shared instance shows a dialog for binding a user by phone number and SMS code. Typing
 * an 11-character phone triggers selectUserByMobile, which fills the spinner with matching users
 * and preselects the first one. The "get code" view sends an SMS and starts a countdown. Confirm
 * checks that a user is selected and a code is entered, then calls userBindCF. The context, the
 * views, the selection and the timer live in singleton fields, so they always belong to the most
 * recently shown dialog. The caller hears of success or cancel through DialogOnclick.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonModel;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonModel;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.util.CountDownTimerUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99UerSpinnerAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.List;

public class CF99Dialog {
    private static final String TAG = "CF99Dialog";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CF99Dialog cf99Dialog;
    private Context context;
    private TextView txt_phone;
    private Spinner sp_user;
    private ClearEditText edSmsCode;
    private CF99UserBean cf99UserBean;
    private List<CF99UserBean> cf99UserBeanList;
    private LoadingDialog loadingDialog;
    private TextView tvGetSms;

    private CountDownTimerUtils mCountDownTimerUtils;

    public static CF99Dialog getInstance() {
        if (cf99Dialog == null) {
            cf99Dialog = new CF99Dialog();
        }
        return cf99Dialog;
    }


    public void showBindCf99Dialog(Context context, DialogOnclick dialogOnclick) {
        this.context = context;
        // The previous dialog's selection and list are cleared, so a new dialog starts with
        // nothing chosen until a lookup succeeds.
        cf99UserBean = null;
        cf99UserBeanList = null;
        final Dialog dialog = new Dialog(context);
        // Not cancelable, so the back key cannot close it. Only the cancel button or a successful
        // bind dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //必须添加view
        dialog.setContentView(R.layout.dialog_bind_cf99);
        txt_phone = dialog.findViewById(R.id.txt_phone);
        sp_user = dialog.findViewById(R.id.sp_user);
        edSmsCode = dialog.findViewById(R.id.ed_sms_code);
        tvGetSms = dialog.findViewById(R.id.tv_get_sms);
        // The timer gets 90000 ms in total and a 1000 ms interval. It starts in sendMobileSMS and
        // is cancelled on cancel or on a successful bind.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetSms, 90000, 1000);

        sp_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes cf99UserBeanList, because the spinner adapter is
                // built from that same list. Before any lookup the list is null and selections are
                // ignored.
                if (cf99UserBeanList != null) {
                    cf99UserBean = cf99UserBeanList.get(position);
                    Log.d(TAG, "onItemClick: " + cf99UserBean.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The lookup fires on every text change that leaves exactly 11 characters. Typing
                // to the eleventh character triggers it, and so does replacing one character at
                // length 11.
                if (txt_phone.getText().toString().length() == 11) {
                    selectUserByMobile(txt_phone.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialog.findViewById(R.id.btn_cancel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnclick != null) {
                    dialogOnclick.onCancelClickListener();
                }
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_determine_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is not checked again here. A user chosen by an earlier successful
                // lookup is enough.
                if (cf99UserBean == null) {
                    ToastUtil.showLong(context, "请选择需要绑定的微信号！");
                    return;
                }
                if (TextUtils.isEmpty(edSmsCode.getText().toString())) {
                    ToastUtil.showLong(context, "请输入验证码！");
                    return;
                }
                userBindCF(dialogOnclick, dialog);
            }
        });
        tvGetSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMobileSMS();
            }
        });
        dialog.show();

    }

    private void sendMobileSMS() {
        // The SMS is sent only when the phone has 11 characters and a lookup has selected a user.
        // Otherwise a single toast covers both cases.
        if (!TextUtils.isEmpty(txt_phone.getText().toString()) && txt_phone.getText().toString().length() == 11 && cf99UserBean != null) {

            // The countdown starts before the request, so it keeps running even if sending fails.
            mCountDownTimerUtils.start();
            loadingDialog = new LoadingDialog(context, "正在发送");
            loadingDialog.show();
            Api.sendSMS(txt_phone.getText().toString(), new CommonObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtil.showLong(context, "发送成功！");
                }

                @Override
                public void onResult(CommonModel<Object> test) {
                    super.onResult(test);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    // The loading dialog is dismissed on the error path as well, and an extra
                    // failure toast is shown.
                    super.onError(msg);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showLong(context, "发送失败，请稍后重试！");
                }
            });
        } else {
            ToastUtil.showLong(context, "请输入正确的手机号码,或者是创富99用户的号码！");
        }

    }

    private void selectUserByMobile(String s) {
        // A new loading dialog replaces the reference each time. Only the latest one is dismissed
        // by the callbacks below.
        loadingDialog = new LoadingDialog(context, "正在加载");
        loadingDialog.show();
        Api.selectUserByMobile(s, new CF99CommonObserver<List<CF99UserBean>>() {
            @Override
            public void onSuccess(List<CF99UserBean> cf99UserBeans) {
                Log.d(TAG, "onSuccess: " + cf99UserBeans);
                // On an empty result, the previously chosen user and list are cleared.
                if (cf99UserBeans == null || cf99UserBeans.size() == 0) {
                    cf99UserBean = null;
                    cf99UserBeanList = null;
                    ToastUtil.showLong(context, "未查询到数据，请检查手机号！");
                    return;
                }
                // The first match is preselected, so confirm works even if the user never touches
                // the spinner.
                cf99UserBean = cf99UserBeans.get(0);
                cf99UserBeanList = cf99UserBeans;
                sp_user.setAdapter(new CF99UerSpinnerAdapter(cf99UserBeans, context));
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResult(CF99CommonModel<List<CF99UserBean>> test) {
                super.onResult(test);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void userBindCF(DialogOnclick dialogOnclick, final Dialog dialog) {
        loadingDialog = new LoadingDialog(context, "正在绑定");
        loadingDialog.show();
        // Sends the typed phone, the selected user's id and the entered code. cf99UserBean is
        // non-null here because the confirm handler checks it.
        Api.upUserBindcf(txt_phone.getText().toString(), cf99UserBean.getUserId(), edSmsCode.getText().toString(), new CommonObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The caller is notified before the timer is cancelled and the dialog closes.
                if (dialogOnclick != null) {
                    dialogOnclick.onDetermineClickListener();
                }
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                dialog.dismiss();
            }

            @Override
            public void onResult(CommonModel<Object> test) {
                super.onResult(test);
                loadingDialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * onDetermineClickListener runs after a successful bind, and onCancelClickListener runs when
     * the cancel button is pressed. Both are optional, because every call site checks for null.
     */
    public interface DialogOnclick {
        void onDetermineClickListener();

        void onCancelClickListener();


    }
}
