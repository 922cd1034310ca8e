/*
 * Shows a non-cancelable agreement dialog and records in a private preferences file that the user
 * accepted it. showModifyInfoDialog builds the dialog, ties the confirm button's enabled state and
 * background to the checkbox, and reports the outcome through AgreementListener. settingLink turns
 * two fixed title phrases in the dialog text into red links without underlines; tapping one opens
 * the matching page through CustomUrlSpan. The stored flag is written only on confirm, so
 * getFirstFlag stays false until the user has accepted at least once.
 */
package com.dradatra.hqj.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

public class AgreementDialogUtil {
    private static final String IS_FIRST_START = "isFirstStart";  //第一次登录
    private static final String AGREE_NAME = "agreeSP";//首次登录的是否被同意的标志

    /**
     * commit() writes synchronously, so the flag is on disk before the confirm handler goes on to
     * notify the listener.
     */
    private static void setFirstFlag(Context context, boolean flag) {
        SharedPreferences.Editor sp = context.getSharedPreferences(AGREE_NAME, Context.MODE_PRIVATE).edit();
        sp.putBoolean(IS_FIRST_START,flag);
        sp.commit();
    }
    /**
     * Returns false when nothing has been stored yet, which covers every launch before the first
     * confirm.
     */
    public static boolean getFirstFlag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AGREE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(IS_FIRST_START,false);
    }

    public static void showModifyInfoDialog(Context context,AgreementListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        // The transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_agreement_info);
        Button determine = dialog.findViewById(R.id.btn_determine);
        // This background matches the unchecked state of the checkbox; the button's enabled state
        // is left as the layout defines until the box is toggled.
        determine.setBackgroundResource(R.drawable.shape_login_no);
        TextView textView = dialog.findViewById(R.id.tv_info);
        settingLink(context,textView);
        CheckBox ckbox = dialog.findViewById(R.id.cb_agree);
        ckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                determine.setEnabled(true);
                determine.setBackgroundResource(R.drawable.shape_login_yes);
            } else {
                determine.setEnabled(false);
                determine.setBackgroundResource(R.drawable.shape_login_no);
            }
        });
        // Cancel dismisses the dialog first and never writes the flag, so getFirstFlag keeps
        // returning its previous value.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dialog.dismiss();
            listener.cancel();
        });

        // The flag is written before the listener runs, so a listener that calls getFirstFlag
        // already sees true.
        determine.setOnClickListener(view -> {
            setFirstFlag(context,true);
            listener.determine();
            dialog.dismiss();
        });
        dialog.show();
    }
    //设置隐私协议的超链接
    private static void settingLink(Context context, TextView textView) {
        // The phrases are searched for in the text the layout supplies, so a text resource without
        // them gets no links.
        String text = textView.getText().toString();
        String uriPrivacy= HttpPath.WELCOME_PRICACY_H5;
        String uriAgreement = HttpPath.WELCOME_AGREEMENT_H5;


        // Both phrases must be present; if either is missing, the text view is left plain and
        // unclickable.
        if (text.contains("《物物地图隐私政策》") && text.contains("《物物地图平台用户服务协议》")) {

            // indexOf finds only the first occurrence; for a phrase starting at index 5, the
            // 10-character privacy title gives an end of 15, and the exclusive end keeps the span
            // from growing.
            int privacyStart = text.indexOf("《物物地图隐私政策》");
            int privacyEnd = privacyStart + "《物物地图隐私政策》".length();
            int agreementStart = text.indexOf("《物物地图平台用户服务协议》");
            int agreementEnd = agreementStart + "《物物地图平台用户服务协议》".length();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            spannableString.setSpan(new CustomUrlSpan(context, uriPrivacy), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CustomUrlSpan(context, uriAgreement),
                    agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two separate span objects are needed because setting the same span instance again
            // would only move it to the new range.
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff4949"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff4949"));
            spannableString.setSpan(colorSpan1, privacyStart, privacyEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan2, agreementStart, agreementEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setLinksClickable(true);
            // Without LinkMovementMethod, taps on the text view never reach the ClickableSpan
            // callbacks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            textView.setText(spannableString);
        }
    }

    public interface AgreementListener{

        void cancel();

        void determine();
    }
    /**
     * 可以设置没有下划线的超链接
     */
    static class CustomUrlSpan extends ClickableSpan {
        private Context mContext;
        private String mUrl;

        /**
         * Keeps the context and URL so a tap can open the page later.
         */
        public CustomUrlSpan(Context mContext, String mUrl) {
            this.mContext = mContext;
            this.mUrl = mUrl;
        }

        @Override
        public void onClick(View view) {
            // Opens the linked page in the in-app web screen with a fixed title.
            JSWebActivity.show(mContext,"协议",mUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline, and the next line then removes
            // only the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
