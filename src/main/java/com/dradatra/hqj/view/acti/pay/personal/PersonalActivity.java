/*
 * Shows the signed-in user's profile screen, which holds user type, registration date, avatar and
 * membership rows filled from several requests, and lets the user replace the avatar. initView
 * fills the fixed rows from cached user data and starts the cloud-member request, and onResume
 * reloads the CF99 binding rows each time the screen returns. Changing the avatar runs from the
 * popup through a permission check to the camera or gallery, then to crop, onActivityResult and
 * upload. Request codes tie these steps together, and photoUri and photoOutputUri carry state
 * between them. The static select flag, set after an upload response, makes later instances read
 * the cropped file at TEMP_HEAD instead of the remote icon.
 */
package com.dradatra.hqj.view.acti.pay.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.popwindow.PopItemAction;
import com.dradatra.hqj.util.popwindow.PopWindow;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.cf99.CF99AreaCashListActivity;
import com.dradatra.hqj.view.acti.cf99.CF99BindHeaderActivity;
import com.dradatra.hqj.view.acti.cf99.CF99Dialog;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AreaAgencyInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserInfo;
import com.dradatra.hqj.view.acti.cloudShop.CloudUserInfo;
import com.dradatra.hqj.view.acti.svip.SVIPPayActivity;
import com.dradatra.hqj.view.acti.svip.SvipQrcodeActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PersonalActivity extends KBaseActivity {


    /**
     * These view fields are package-visible so PersonalActivity$$ViewBinder can assign them. They
     * are null again after unbind.
     */
    TextView tvUserType;
    TextView tvRegisterTime;
    RelativeLayout rlSvip;
    RelativeLayout mPersonalHeadRy;
    ImageView mPersonalHeadPhoto;
    TextView tvSvip;
    ImageView detailedReturn;
    ImageView ivHead;
    ImageView personalHead;
    RelativeLayout rlCloudStaff;
    TextView tvCloudPartner;
    RelativeLayout rlCloudPartner;
    TextView tvCloudPromoter;
    RelativeLayout rlCloudPromoter;
    TextView tvBindCf99;
    ImageView ivBindCf99;
    RelativeLayout rlCf99VipType;
    TextView tvCf99VipType;
    RelativeLayout rlCf99UserType;
    TextView tvCf99UserType;
    RelativeLayout rlCf99InviterName;
    TextView tvCf99InviterName;
    RelativeLayout rlCf99HeaderName;
    TextView tvCf99HeaderName;
    ImageView ivBindCf99Header;
    RelativeLayout rlCf99Area;
    TextView tvCf99Area;
    /**
     * Created in initView. doGetUserMsg shows it and dismisses it, so it must not be called before
     * initView.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read once from ToolUser in initView and then used for user type, registration date and the
     * upload's mobile field. doGetUserMsg does not refresh it.
     */
    private MyInfo mMyInfo;
    /**
     * Static, so it outlives a single activity instance within the process. Once it is true, every
     * later initView decodes the avatar from TEMP_HEAD.
     */
    public static boolean select = false;
    /**
     * The crop step writes its output to this path, and both onActivityResult and initView read it
     * back.
     */
    public static final String TEMP_HEAD = "/sdcard/wuwuditu_head.jpg";
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    /**
     * These three codes tell apart the camera, gallery and crop results inside onActivityResult.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Set by startCamera right before launching the camera, which writes the photo to this URI. It
     * is read again when the camera result arrives.
     */
    private Uri photoUri = null;
    /**
     * Set by cropPhoto. If it is null when the crop result arrives, onActivityResult rebuilds it
     * from TEMP_HEAD.
     */
    private Uri photoOutputUri = null;
    /**
     * Records which avatar flow was requested, so onRequestPermissionsResult can resume the camera
     * or the gallery after a grant.
     */
    private boolean isPhoto = false;

    /**
     * Created lazily the first time it is needed and reused after that. Tapping its image
     * dismisses it through qrcodeOnClickListener.
     */
    private Dialog qrcodeDialog;
    private View.OnClickListener qrcodeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            qrcodeDialog.dismiss();
        }
    };

    @Override
    public int getContentViewId() {
        // Sets the status bar style as a side effect, before the layout id is returned.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_personal;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, "查询中...");
        // Must be loaded before the setText calls below, because getType and the registration date
        // both read its result.
        mMyInfo = ToolUser.getMyInfo();
        tvUserType.setText(getType());
        tvRegisterTime.setText(getRegisterTime(mMyInfo.result.addtime));
        // Non-recommenders get the compound drawables cleared from tvUserType. This matches
        // onViewClicked, which opens nothing for them.
        if (!Global.isRecommender) {
            tvUserType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A positive employeeId shows the SVIP row with a fixed label.
        if (Global.getUser().employeeId > 0) {
            rlSvip.setVisibility(View.VISIBLE);
            tvSvip.setText("创业者");
        }
        // When no upload has happened this process, Picasso loads the remote icon, and only if its
        // URL is non-empty. Otherwise the local crop file is decoded. try-with-resources closes
        // the stream, and an IOException such as a missing file leaves the current image in place.
        if (!select) {
            if (!TextUtils.isEmpty(Global.getUser().icon)) {
                Picasso.get().load(Global.getUser().icon).into(mPersonalHeadPhoto);
            }
        } else {
            try (FileInputStream in = new FileInputStream(TEMP_HEAD)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                mPersonalHeadPhoto.setImageDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadCloudUserInfo();
    }

    /**
     * Stays null until the cloud-member request succeeds. It is assigned before any of the rows
     * that pass it to SvipQrcodeActivity are made visible.
     */
    private CloudUserInfo mCloudUserInfo;

    /**
     * 查询用户云货仓相关信息
     */
    private void loadCloudUserInfo() {
        // Every callback below dismisses this dialog. Retrying from the error alert calls this
        // method again, which shows it again.
        showLoadingDialog();
        Api.jfCloudMemberInfo(new JfObserver<CloudUserInfo>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CloudUserInfo info) {
                PersonalActivity.this.dismissLoadingDialog();
                mCloudUserInfo = info;
                // storeId > 0 gates all three rows. For example, storeId 5 with qualicationId 1
                // shows the partner row but makes it non-clickable and strips its drawable, while
                // qualicationId 2 leaves it clickable.
                if (info.getStoreId() > 0) {
                    if (info.getQualicationId() > 0) {
                        rlCloudPartner.setVisibility(View.VISIBLE);
                        tvCloudPartner.setText(info.getQualication());
                        if (info.getQualicationId() == 1) {
                            rlCloudPartner.setClickable(false);
                            tvCloudPartner.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }
                    if (info.getEmpId() > 0) {
                        rlCloudStaff.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(info.getPromoterType())) {
                        rlCloudPromoter.setVisibility(View.VISIBLE);
                        tvCloudPromoter.setText(info.getPromoterType());
                    }
                }
            }

            @Override
            public void onError(String message) {
                PersonalActivity.this.dismissLoadingDialog();
                // The alert offers a retry, which reruns the request, or a close, which finishes
                // the activity. onFail only dismisses the loading dialog and shows nothing.
                showAlert("网络请求失败", message);
            }

            @Override
            public void onFail(int code, String message) {
                PersonalActivity.this.dismissLoadingDialog();
            }

            private void showAlert(String title, String message) {
                MyAlertDialog.showDialog(PersonalActivity.this, title, message, "重试", "关闭",
                        () -> {
                            loadCloudUserInfo();
                        }, () -> {
                            finish();
                        }
                );
            }
        });
    }

    /**
     * 页面可见时刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume updates the binding rows after the user comes back from the
        // bind dialog or CF99BindHeaderActivity.
        loadCF99UserInfo();
    }

    /**
     * 加载CF99用户信息
     */
    private void loadCF99UserInfo() {
        // The text changes only when a non-empty nickname comes back. Otherwise tvBindCf99 keeps
        // its layout text, which onViewClicked compares against "去绑定" to decide whether to open
        // the bind dialog.
        Api.qryUserBindcfByWwUserId(new CommonObserver<CF99UserBean>() {
            @Override
            public void onSuccess(CF99UserBean bean) {
                if (bean != null && !TextUtils.isEmpty(bean.getNickName())) {
                    //显示已绑定状态
                    tvBindCf99.setText(bean.getNickName());
                    //隐藏箭头
                    ivBindCf99.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The detail rows are requested only when a CF99 user id is known, and they become visible
        // only on success.
        if (Global.cf99Uid != null) {
            Api.selectUserById(new CF99CommonObserver<CF99UserInfo>() {
                @Override
                public void onSuccess(CF99UserInfo info) {
                    rlCf99VipType.setVisibility(View.VISIBLE);
                    tvCf99VipType.setText(info.getGroupName());
                    rlCf99UserType.setVisibility(View.VISIBLE);
                    tvCf99UserType.setText(info.getUserFlag());
                    rlCf99InviterName.setVisibility(View.VISIBLE);
                    // A null inviter name shows "无" instead of blank text.
                    tvCf99InviterName.setText((info.getInviterName() == null ? "无" : info.getInviterName()));
                    rlCf99HeaderName.setVisibility(View.VISIBLE);
                    // A positive groupType shows a fixed label with no arrow. Otherwise a
                    // non-empty headName is shown, and failing that "去绑定" appears with its arrow.
                    // onViewClicked opens the header-binding screen only while that text is shown.
                    if (info.getGroupType() > 0) {
                        //归属平台
                        ivBindCf99Header.setVisibility(View.INVISIBLE);
                        tvCf99HeaderName.setText("平台");
                    } else {
                        if (!TextUtils.isEmpty(info.getHeadName())) {
                            ivBindCf99Header.setVisibility(View.INVISIBLE);
                            tvCf99HeaderName.setText(info.getHeadName());
                        } else {
                            tvCf99HeaderName.setText("去绑定");
                            ivBindCf99Header.setVisibility(View.VISIBLE);
                        }
                    }
                    //判断是否是区域合伙人
                    if (info.isAreaAgency()) {
                        // A third request nested inside the success callback, made only for area
                        // agencies. It fills the area row, which opens CF99AreaCashListActivity
                        // when clicked.
                        Api.getAreaAgencyInfo(new CF99CommonObserver<CF99AreaAgencyInfo>() {
                            @Override
                            public void onSuccess(CF99AreaAgencyInfo info) {
                                //显示所属区域
                                rlCf99Area.setVisibility(View.VISIBLE);
                                tvCf99Area.setText(info.getAreaName());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The single click handler for every view wired by the ViewBinder. An id with no case falls
     * through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userType:
                if (Global.isRecommender) {
                    startActivity(new Intent(PersonalActivity.this, PersonalCodeActivity.class));
                }
                break;
            case R.id.personal_head_ry:
                showPopUp();
                break;
            case R.id.tv_svip:
                SvipQrcodeActivity.show(PersonalActivity.this);
                break;
            case R.id.detailed_return:
                finish();
                break;
            case R.id.rl_cloud_staff:
                // The three cloud rows open the same screen, each passing a distinct int (1, 2, 3)
                // along with the loaded mCloudUserInfo.
                SvipQrcodeActivity.show(this, 1, mCloudUserInfo);
                break;
            case R.id.rl_cloud_partner:
                SvipQrcodeActivity.show(this, 2, mCloudUserInfo);
                break;
            case R.id.rl_cloud_promoter:
                SvipQrcodeActivity.show(this, 3, mCloudUserInfo);
                break;
            case R.id.ll_bind_cf99:
                // Whether the account is bound is read back from the displayed text. The dialog's
                // confirm callback reloads the CF99 info so the row updates.
                if (tvBindCf99.getText().toString().equals("去绑定")) {
                    CF99Dialog.getInstance().showBindCf99Dialog(this, new CF99Dialog.DialogOnclick() {
                        @Override
                        public void onDetermineClickListener() {
                            //重新去查询用户信息
                            loadCF99UserInfo();
                        }

                        @Override
                        public void onCancelClickListener() {
                        }
                    });
                }
                break;
            case R.id.rl_cf99_headerName:
                if (tvCf99HeaderName.getText().toString().equals("去绑定")) {
                    CF99BindHeaderActivity.show(this);
                }
                break;
            case R.id.rl_cf99_area:
                CF99AreaCashListActivity.show(this);
                break;
        }
    }

    /**
     * The timestamp is in seconds and is converted to milliseconds. For example, 86400 becomes
     * 86,400,000 ms, one day after the epoch, printed as year-month-day. The multiplication is
     * done in long arithmetic.
     */
    public String getRegisterTime(long timestamp) {
        Date date = new Date(timestamp * 1000);
        // Formats in the device's default time zone, so the same timestamp can print a different
        // day on devices set to different zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * popupwindow弹框
     */
    private void showPopUp() {
        // The "取消" item has an empty action. Choosing it only closes the popup.
        PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("设置头像")
                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        takePhoto();
                    }
                }))
                .addItemAction(new PopItemAction("从相片中选择", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        choiceFromAlbum();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                }))
                .create();
        popWindow.show();
    }

    /**
     * 二维码图片
     */
    private void showQRCodeDialog() {
        // Builds the translucent dialog only once and attaches the dismiss-on-tap listener to its
        // image.
        if (qrcodeDialog == null) {
            qrcodeDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

            qrcodeDialog.setContentView(R.layout.dialog_qrcode);

            qrcodeDialog.findViewById(R.id.iv_qrcode)
                    .setOnClickListener(qrcodeOnClickListener);
        }

        ImageView ivQrcode = (ImageView) qrcodeDialog.findViewById(R.id.iv_qrcode);
        qrcodeDialog.show();
    }

    /**
     * 从相机选择
     **/
    private void takePhoto() {
        // Must be set before the permission request so that onRequestPermissionsResult resumes the
        // right flow.
        isPhoto = true;
        // The explanation dialog is dismissed in both the granted and the denied callbacks.
        PermissionMsgDialog.show(this, "拍照、读取存储权限说明", "拍照及读取照片");
        // The camera flow needs storage access as well as the camera.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                PermissionMsgDialog.dismiss();
                startCamera();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                PermissionMsgDialog.dismiss();
                Toast.makeText(PersonalActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 从相册选取
     **/
    private void choiceFromAlbum() {
        // Marks the gallery flow, so a later storage grant in onRequestPermissionsResult calls
        // startGallery.
        isPhoto = false;
        PermissionMsgDialog.show(this, "读写存储权限说明", "选择相片");
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                PermissionMsgDialog.dismiss();
                startGallery();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                PermissionMsgDialog.dismiss();
                Toast.makeText(PersonalActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startGallery() {
        // The URI of the picked image comes back in data.getData() and is passed on to cropPhoto.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    private void cropPhoto(Uri uri) {
        // Asks the crop activity for a 1:1 aspect. The read-grant flag lets it open a FileProvider
        // content URI from the camera step.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.setDataAndType(uri, "image/*");//设置类型
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop result points to TEMP_HEAD, and that same URI is kept for onActivityResult to
        // read.
        photoOutputUri = Uri.parse("file:///" + TEMP_HEAD);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 照相
     */
    private void startCamera() {
        // Starts from a fresh empty file in the external cache directory. An IOException is only
        // logged, and the camera is still launched with this file's URI.
        File pictureFile = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            pictureFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this,
                    "com.dradatra.hqj.fileProvider", pictureFile);
        } else {
            photoUri = Uri.fromFile(pictureFile);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote into photoUri, so that URI is cropped, not the result intent's
                // data.
                case TAKE_PHOTO_REQUEST_CODE:
                    //拍照需要执行裁剪照片
                    cropPhoto(photoUri);
                    break;
                // The gallery result carries the chosen image's URI in its data.
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    //选取相册里面照片需要执行裁剪照片
                    cropPhoto(data.getData());
                    break;
                // The cropped image is read from the file path of photoOutputUri.
                case CROP_PHOTO_REQUEST_CODE:
                    //接收裁剪后照片
                    if (photoOutputUri == null) {
                        photoOutputUri = Uri.parse("file:///" + TEMP_HEAD);
                    }
                    if (new File(photoOutputUri.getPath()).exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // Only images wider than 500 px are scaled. For example, a width of 1080
                        // goes to scaleImage with 500×500, while a width of exactly 500 is kept as
                        // it is.
                        if (bitmap.getWidth() > 500) {
                            bitmap = BitmapUtil.scaleImage(bitmap, 500, 500);
                        }
                        // The new image is shown once the upload gets a response.
                        uploadHead(bitmap);
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传头像
     *
     * @param bitmap
     */
    private void uploadHead(Bitmap bitmap) {

        // The request body holds the user's mobile number, a fixed type of 1, and the image as
        // base64 JPEG at quality 100 in "ba".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mMyInfo.result.mobile);
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("ba", BitmapUtils.bitmapToJpegBase64(bitmap, 100));
        // The JSON is posted as a raw string body with an application/json media type.
        OkHttpUtils.postString()
                .url(HttpPath.UP_LOAD_HEAD)
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the avatar and the select flag stay unchanged.
                        Toast.makeText(PersonalActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Setting select makes later instances decode TEMP_HEAD in initView
                        // instead of loading the remote icon.
                        select = true;
                        mPersonalHeadPhoto.setImageBitmap(bitmap);
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only WRITE_SDCARD_PERMISSION_REQUEST_CODE is handled here, and only the first entry of
        // permissions and grantResults is inspected.
        if (requestCode == WRITE_SDCARD_PERMISSION_REQUEST_CODE) {
            //用于没有勾选不在询问时做的二次提示
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses isPhoto to resume whichever flow asked for the permission.
                    if (isPhoto) {
                        takePhoto();//申请权限后执行原来的事件
                    } else {
                        startGallery();
                    }
                } else {
                    // On denial, the dialog points the user to this app's permission settings.
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启存储空间权限，以正常使用App功能");
                }
                PermissionMsgDialog.dismiss();
            }
            // A camera grant goes straight to startCamera. A denial shows the settings prompt for
            // the camera.
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启照相机权限，以正常使用App功能");
                }
                PermissionMsgDialog.dismiss();
            }
        }
    }

    /**
     * 权限申请被拒绝后，提示去设置中开启权限
     *
     * @param msg
     */
    public void createLoadedAlertDialog(String msg) {
        // The dialog is shown before its window content is replaced, because it installs its own
        // layout when first shown and would overwrite an earlier setContentView.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window localWindow = dialog.getWindow();
        localWindow.setContentView(R.layout.alert_dialog);
        localWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView titleTxtv = (TextView) localWindow.findViewById(R.id.title_tv);
        TextView titleTxtv2 = (TextView) localWindow.findViewById(R.id.title_notice_tv);
        titleTxtv2.setText("权限申请");
        titleTxtv.setText(msg);
        TextView cancel = (TextView) localWindow.findViewById(R.id.cancel_tv);
        TextView confim = (TextView) localWindow.findViewById(R.id.ok_tv);
        cancel.setText("取消");
        confim.setText("去设置");
        cancel.setOnClickListener(view -> dialog.cancel());
        confim.setOnClickListener(view -> {
            // Opens this package's app-details settings page. The result comes back with request
            // code 2, which goes to the default case in onActivityResult.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 2);
            dialog.cancel();
        });

    }

    /**
     * Only typeid values 2, 8 and 9 show the cached userType. Any other value gives an empty
     * label.
     */
    private String getType() {
        int typeid = Global.getUser().typeid;
        if (typeid == 2 || typeid == 8 || typeid == 9) {
            return mMyInfo.result.userType;
        } else {
            return "";
        }
    }

    /**
     * Posts memberid and hash, then parses the reply as MyInfo. Any code other than 49000 shows
     * the reply's message and stops. Otherwise it updates the global user, caches the raw response
     * under "MyInfo" and recomputes isRecommender, then opens the pay screen if shouldPay is set,
     * or the QR screen if not.
     */
    public void doGetUserMsg() {
        // Shows the loading dialog only when it is not already up, so a second call does not stack
        // a show.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(HttpPath.JF_MEMBER_INFO)
                .addParams("memberid", ToolUser.getUserId())
                .addParams("hash", ToolUser.getHash())
                .build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("PageUsersFragment", e.toString());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // A parse failure or a null result is caught and logged, and the user stays on
                // this screen.
                try {
                    MyInfo myInfo = new Gson().fromJson(response, MyInfo.class);
                    if (myInfo.getCode() != 49000) {
                        myInfo.showMsg();
                        return;
                    }
                    Global.setUser(myInfo.result);
                    MApplication.getAcache().put("MyInfo", response);
                    Global.isRecommender = Global.isReferee(myInfo.result.typeid);
                    if (myInfo.result.shouldPay) {//重新跳到支付页面
                        startActivity(new Intent(PersonalActivity.this, SVIPPayActivity.class));
                    } else {
                        SvipQrcodeActivity.show(PersonalActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToolLog.e("user--->", "失败");
                }
            }
        });
    }

}
