/*
 * Shows the current user's invite code as text and as a QR image. getContentViewId sets the status
 * bar mode and returns the layout, and onCreate binds the views. initView reads the user info from
 * ToolUser, sets the title, builds the text code from the member id, and draws a QR bitmap for a
 * URL built from fid and member id. onViewClicked sends taps to closing the screen, the rules
 * dialog, the invite list, copying the code or sharing the QR. inviteCode links initCodeNumber to
 * the copy action.
 */
package com.dradatra.hqj.view.acti.pay.personal;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.GetCodeUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.invite.InviteListActivity;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.dradatra.hqj.zxing.createcode.CreatCodeBitmap;

import java.util.Hashtable;

public class PersonalCodeActivity extends KBaseActivity {

    ImageView ivQrcode;
    TextView tvTitle;
    TextView mCodeNumber;

    private String inviteCode;
    private Dialog qrcodeDialog;

    @Override
    public int getContentViewId() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_personal_code;
    }

    @Override
    public void initView() {

        MyInfo myInfo = ToolUser.getMyInfo();
        // The title is the user type with a fixed suffix text appended.
        tvTitle.setText(myInfo.result.userType + "邀请码");

        deleteDialog();
        initCodeNumber(myInfo.result.memberid);
        initQrCode(myInfo.result.fid, myInfo.result.memberid);
    }

    /**
     * Encodes the URL into a square bitmap 238 dp wide, converted to pixels, and shows it in
     * ivQrcode.
     */
    private void initQrCode(String fid, String memberId) {

        //二维码图片链接地址
        String uri = HttpPath.getRecommendPhotoUrl(fid, memberId);

        //二维码参数
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //字符集
        hints.put(EncodeHintType.MARGIN, 3); // 默认边框为4像素点，3为缩小边框,最小边框为0像素点
        // Level H lets a reader recover roughly 30% damaged codewords, which makes the code denser
        // for the same URL.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//排错等级

        int width = UIUtils.dp2px(238);
        // The height equals the width, so the QR image is square.
        int height = width;

        //获取二维码bitmap
        Bitmap bitmap = CreatCodeBitmap.createQRImage(uri, width, height,hints);

        ivQrcode.setImageBitmap(bitmap);
    }

    private void initCodeNumber(String memberId) {
        // Example: member id "255" gives hex "FF", which is 2 digits, so five zeros are prepended
        // to give "HQJ00000FF". A non-numeric id makes parseInt throw. At 7 or more hex digits (id
        // 16777216 or above, or any negative id, which toHexString renders as 8 digits), the if is
        // skipped, so inviteCode stays null and the text is left unset.
        String code = Integer.toHexString(Integer.parseInt(memberId)).trim().toUpperCase();
        String main = "HQJ";
        String insert = "";

        if (code.length() < 7) {
            // The bound 7 - code.length() is fixed for the whole loop, because code does not
            // change inside it.
            for (int i = 0; i < 7 - code.length(); i++) {
                insert = "0" + insert;
            }

            inviteCode = main + insert + code;
            mCodeNumber.setText(inviteCode);
        }
    }

    /**
     * 推荐码规则dialog
     */
    private void deleteDialog() {
        // Inflates the rules layout and wires its close icon to dismiss qrcodeDialog.
        View dialogview = LayoutInflater.from(this).inflate(R.layout.invitation_rules, null); //自定义布局

        ImageView close = (ImageView) dialogview.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check skips dismissal when no dialog has been assigned.
                if (qrcodeDialog != null) {
                    qrcodeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Tells the clicks apart by view id; an id not listed here falls through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_return:
                finish();
                break;
            case R.id.invitation_rules:
                showRules();
                break;
            case R.id.btn_show_invite:      //邀请列表
                InviteListActivity.show(this);
                break;
            case R.id.ll_copy_invite_code:  //复制推荐码
                // Copies inviteCode under an empty label, so what is copied depends on
                // initCodeNumber having set it.
                ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", inviteCode);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showLong("推荐码已复制");
                break;
            case R.id.shape_code:           //分享邀请二维码
                GetCodeUtil.shareInviteQRCodeBitmap(this);
                break;
        }
    }

    /**
     * Builds a new dialog on every call. Because it is not cancelable, back and outside taps do
     * nothing, and only the close icon dismisses it.
     */
    private void showRules(){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.invitation_rules);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * super.onCreate runs first, and then ButterKnife fills the view fields and click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
