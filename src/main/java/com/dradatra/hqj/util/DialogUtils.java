/*
 * Builds and shows the app's common dialogs and toasts from static and instance helpers. Most
 * dialogs are made non-cancelable so that only their buttons close them. Some helpers show the
 * dialog immediately, while progressDialog and dialog_show return it unshown for the caller to
 * show. showCancelInfoDialog either lists a CancelInfoBean's details with a confirm button or
 * shows a fixed explanation chosen by cancel type, and it reports button taps through
 * DialogOnclick.
 */
package com.dradatra.hqj.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.safeCenter.CancelInfoBean;
import com.dradatra.hqj.view.acti.setting.ModifyMyInfoActivity;

public class DialogUtils {

    private static final String TAG = "DialogUtils";
    /**
     * Cancel type values accepted by showCancelInfoDialog; any other value leaves the message text
     * as the layout defines it.
     */
    public static final int CANCEL_NOT_USER_ORDER = 0;
    public static final int CANCEL_UNPAID_AA_ORDER = 1;
    /**
     * 创建一个dialog加载框
     */
    public Dialog createLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = View.inflate(context, R.layout.dialog_loding, null);
        builder.setView(layout);
        Dialog dialog = builder.create();
        // setCancelable is applied after show() and still takes effect for back presses that
        // follow.
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * 创建一个dialog搜索框
     */
    public Dialog createShearchDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = View.inflate(context, R.layout.dialog_shearch, null);
        builder.setView(layout);
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * A single button labelled 确定 just closes the dialog and leaves the activity running.
     */
    public static void dialog_ok(Activity activity, String title, String contect) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(contect);
        builder.setCancelable(false);//不能用返回按键取消

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();

    }

    /**
     * The 确定 button closes the dialog and finishes the activity; the 取消 button does nothing
     * itself, and the AlertDialog closes on its own after a button click.
     */
    public static void dialog_ok_and_cancle(Activity activity, String title, String contect) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(contect);
        builder.setCancelable(false);//不能用返回按键取消

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                activity.finish();
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        builder.create().show();

    }

    /**
     * 加载进度条
     *
     * @param activity 当前页面
     * @param msg      提示信息
     * @return dialog   返回dialog的show dismiss
     */
    public static ProgressDialog progressDialog(Activity activity, String msg) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(msg);
        pd.setIndeterminate(true);// 不确定进度
        pd.setCancelable(false);// 是否可以按回退键取消
        return pd;
    }


    /**
     * Long duration, centred on screen instead of the default bottom position.
     */
    public static void creatToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returned unshown; once shown, its only button closes the dialog and finishes the activity.
     */
    public static Dialog dialog_show(Activity activity, String title, String contect) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(contect);
        builder.setCancelable(false);//不能用返回按键取消

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                activity.finish();
            }
        });

        return builder.create();
    }

    /**
     * 继续 opens the profile editing screen and then closes the dialog; 返回 only closes it.
     */
    public static void showModifyInfoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_modify_info);
        Button button = dialog.findViewById(R.id.btn_continue);

        dialog.findViewById(R.id.tv_return).setOnClickListener(view -> {
            dialog.dismiss();
        });
        button.setOnClickListener(view -> {
            ModifyMyInfoActivity.show(context);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * When isCancel is true, bean must be non-null because its fields fill the text views; when
     * false, bean is ignored and cannelType picks the message.
     */
    public static void showCancelInfoDialog(Context context, final DialogOnclick dialogOnclick, int cannelType, boolean isCancel, CancelInfoBean bean) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_cancel_info);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvPhone = dialog.findViewById(R.id.tv_phone);
        TextView tvBonus = dialog.findViewById(R.id.tv_bonus);
        TextView tvActivityScore = dialog.findViewById(R.id.tv_activity_score);
        TextView tvTakeDelivery = dialog.findViewById(R.id.tv_take_delivery);
        TextView tvWuwubean = dialog.findViewById(R.id.tv_wuwubean);
        // The confirm row and button are shown only in detail mode, and the plain message is
        // hidden there.
        if (isCancel) {
            tvCancel.setVisibility(View.GONE);
            dialog.findViewById(R.id.ll_determine).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.btn_determine_cancel).setVisibility(View.VISIBLE);
            tvName.setText(bean.getName());
            tvPhone.setText(bean.getPhone());
            tvBonus.setText(bean.getBonus());
            tvActivityScore.setText(bean.getActivityScore());
            tvTakeDelivery.setText(bean.getTakeDelivery());
            tvWuwubean.setText(bean.getWuwuBean());
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.ll_determine).setVisibility(View.GONE);
            dialog.findViewById(R.id.btn_determine_cancel).setVisibility(View.GONE);
            if (cannelType == CANCEL_NOT_USER_ORDER) {
                tvCancel.setText(R.string.dialog_cancel_info_order);
            } else if(cannelType == CANCEL_UNPAID_AA_ORDER){
                tvCancel.setText(R.string.dialog_cancel_info_aa);
            }

        }
        // The cancel button is wired in both modes; a null dialogOnclick just closes the dialog.
        dialog.findViewById(R.id.btn_cancel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialogOnclick!=null){
                    dialogOnclick.onCancelClickListener();
                }
                dialog.dismiss();
            }
        });
        // This listener is attached even when the button is hidden, but a hidden button cannot be
        // tapped.
        dialog.findViewById(R.id.btn_determine_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialogOnclick!=null){
                    dialogOnclick.onDetermineClickListener();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both callbacks run before the dialog is dismissed.
     */
    public interface DialogOnclick{
        void onCancelClickListener();
        void onDetermineClickListener();
    }
}
