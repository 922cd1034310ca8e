/*
 * Shows a QR code for a store employee or for one of three cloud-store roles, and offers sharing,
 * an invite screen and a pay-record screen. show puts a type and a CloudUserInfo into the intent,
 * and initView reads them back. setTypeText then fills the title, the caption and the code image
 * for that type. The cloud types draw the code locally from a string in CloudUserInfo, while the
 * default type fetches an image address for the current employee. onClick shares a snapshot of the
 * content layout, opens an invite screen chosen by type, or queries pay records.
 */
package com.dradatra.hqj.view.acti.svip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.GetCodeUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.acti.cloudShop.CloudInviteMainTabActivity;
import com.dradatra.hqj.view.acti.cloudShop.CloudUserInfo;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class SvipQrcodeActivity extends KBaseActivity {

    /**
     * show and initView must use the same extra keys, or initView falls back to its defaults.
     */
    public static final String KEY_CLOUD_USER_INFO = "CloudUserInfo";
    public static final String KEY_TYPE = "type";
    ImageView ivSvipQrcode;
    TextView tvSvipQrcodeText;
    LinearLayout llSvipQrcodeContent;
    TextView tvTitle;
    /**
     * setTypeText and the invite button switch on these values; any value outside 1 to 3,
     * including 0, takes the default branch.
     */
    public static final int TYPE_STAFF = 0;//商家二维码
    public static final int TYPE_CLOUD_STAFF = 1;//云门店员工邀请码
    public static final int TYPE_CLOUD_PARTNER = 2;//云门店合作人邀请码
    public static final int TYPE_CLOUD_PROMOTER = 3;//云门店推广员邀请码
    private LoadingDialog loadingDialog;
    private int mType;
    private CloudUserInfo mCloudUserInfo;

    /**
     * Starts the screen without extras, so initView gets TYPE_STAFF and a null CloudUserInfo. Only
     * the default branch works with that, because it never reads mCloudUserInfo.
     */
    public static void show(Context context) {
        show(context, SvipQrcodeActivity.class);
    }
    /**
     * initView reads the user info back with getSerializableExtra.
     */
    public static void show(Context context,int type, CloudUserInfo cloudUserInfo) {
        Intent intent = new Intent(context, SvipQrcodeActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CLOUD_USER_INFO, cloudUserInfo);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrcode_svip;
    }

    @Override
    public void initView() {
        // A missing type extra means TYPE_STAFF.
        mType = getIntent().getIntExtra(KEY_TYPE, TYPE_STAFF);
        mCloudUserInfo = (CloudUserInfo) getIntent().getSerializableExtra(KEY_CLOUD_USER_INFO);
        setTypeText();
    }

    /**
     * In each cloud case the caption is the store name, a dash and fixed text. The code image is
     * set only when that role's address string is non-empty; otherwise ivSvipQrcode keeps whatever
     * it showed before. The default case uses the logged-in user's merchant name and fetches the
     * image over the network.
     */
    private void setTypeText() {
        switch (mType) {
            case TYPE_CLOUD_STAFF:
                tvTitle.setText("\u4e91\u95e8\u5e97\u5458\u5de5\u9080\u8bf7\u7801");
                tvSvipQrcodeText.setText(mCloudUserInfo.getStorename() + " - " + "\u4e91\u95e8\u5e97\u5458\u5de5");
                if(!TextUtils.isEmpty(mCloudUserInfo.getImgAddress_emp())){
                    ivSvipQrcode.setImageBitmap(GetCodeUtil.getQRCodeBitmap(mCloudUserInfo.getImgAddress_emp()));
                }
                break;
            case TYPE_CLOUD_PARTNER:
                tvTitle.setText("\u4e91\u95e8\u5e97\u5408\u4f19\u4eba\u9080\u8bf7\u7801");
                tvSvipQrcodeText.setText(mCloudUserInfo.getStorename() + " - " + "\u4e91\u95e8\u5e97\u5408\u4f19\u4eba");
                if(!TextUtils.isEmpty(mCloudUserInfo.getImgAddress_cooperator())){
                    ivSvipQrcode.setImageBitmap(GetCodeUtil.getQRCodeBitmap(mCloudUserInfo.getImgAddress_cooperator()));
                }
                break;
            case TYPE_CLOUD_PROMOTER:
                tvTitle.setText("\u4e91\u95e8\u5e97\u63a8\u5e7f\u5458\u9080\u8bf7\u7801");
                tvSvipQrcodeText.setText(mCloudUserInfo.getStorename() + " - " + "\u4e91\u95e8\u5e97\u63a8\u5e7f\u5458");
                if(!TextUtils.isEmpty(mCloudUserInfo.getImgAddress_promoter())){
                    ivSvipQrcode.setImageBitmap(GetCodeUtil.getQRCodeBitmap(mCloudUserInfo.getImgAddress_promoter()));
                }
                break;
            default:
                tvTitle.setText("\u521b\u4e1a\u8005\u9080\u8bf7\u7801");
                tvSvipQrcodeText.setText(Global.getUser().merchantName + " - " + "\u5546\u5bb6\u5458\u5de5");
                load();
                break;
        }
    }

    /**
     * Shows the loading dialog and asks for the current employee's code. On success the returned
     * string goes to PicassoUtils as the image source for ivSvipQrcode. On a fail or an error the
     * screen closes, and onComplete dismisses the dialog.
     */
    private void load() {
        showLoadingDialog();
        Api.getEmployeeQrcode(Global.getUser().employeeId, new JfObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                PicassoUtils.picNoUtil(SvipQrcodeActivity.this, bean, ivSvipQrcode);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                finish();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The caption is briefly replaced with the user's real name and fixed text, and
                // the content layout is drawn into a bitmap with that caption. setTypeText then
                // restores the title and caption before the bitmap is shared.
                tvSvipQrcodeText.setText(Global.getUser().realname + "\u9080\u8bf7\u60a8\u52a0\u5165\u3010\u7269\u7269\u5730\u56fe\u3011");
                Bitmap bitmap = BitmapUtil.view2Bitmap(llSvipQrcodeContent);
                setTypeText();
                UmengShareUtils.sharePhoto(this, bitmap);
                break;
            case R.id.btn_show_invite:
                // Cloud staff and partner open CloudInviteMainTabActivity with the user info. The
                // promoter and default types open SvipMainTabActivity with the type alone.
                switch (mType) {
                    case TYPE_CLOUD_STAFF:
                    case TYPE_CLOUD_PARTNER:
                        CloudInviteMainTabActivity.show(this,mType,mCloudUserInfo);
                        break;
                    default:
                        SvipMainTabActivity.show(this,mType);
                        break;
                }
                break;
            case R.id.btn_show_pay_record:
                getDate();
                break;
        }
    }

    /**
     * A new LoadingDialog is built on each call and dismissed in onComplete. On success the query
     * result is passed under the "SvipPayQueryBean" extra to SVIPPayRecordActivity. Failures are
     * left to JfObserver's base methods.
     */
    private void getDate() {
        loadingDialog = new LoadingDialog(this, "");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.getPayQuery(new JfObserver<SvipPayQueryBean>() {
            @Override
            public void onSuccess(SvipPayQueryBean res) {
                Intent intent = new Intent(SvipQrcodeActivity.this, SVIPPayRecordActivity.class);
                intent.putExtra("SvipPayQueryBean", res);
                startActivity(intent);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }
}
