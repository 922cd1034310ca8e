/*
 * Runs the app's launch screen. It checks connectivity, shows the privacy agreement on first
 * launch, starts application services, and then asks the server for the latest version. The
 * version reply arrives through the main-thread handler, which either offers an update dialog or
 * shows a splash ad. The ad path and most failure paths end in loadMainUI, which opens the guide
 * or main screen and finishes this activity. An accepted update is downloaded with OkHttpUtils
 * while a horizontal ProgressDialog tracks it, and the downloaded file is passed to the system
 * installer through openFile.
 */
package com.dradatra.hqj.view.acti.welcome;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.advance.AdvanceSDK;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.AgreementDialogUtil;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.util.PrefUtils;
import com.dradatra.hqj.util.SystemUtil;
import com.dradatra.hqj.view.acti.ad.AdvanceAD;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.guide.GuideActivity;
import com.dradatra.hqj.view.acti.welcome.bean.DradaTra;
import com.dradatra.hqj.view.acti.welcome.file.DownLoadFileTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 欢迎页面Activity
 */
public class WelcomActivity extends AppCompatActivity {
    private static final String TAG = "WelcomActivity";
    /**
     * Created in initDate and null until then, so the version reply must not be handled before
     * initDate runs.
     */
    private Gson gson;
    /**
     * Set in initDate from the installed version name, for example "wwmap_2.1.0.apk" for version
     * 2.1.0. It is the file name the update download is saved under.
     */
    private String downloadFileName;
    /**
     * Holds the last parsed version reply. When the user accepts an update, showUpdateDialog reads
     * the download file name from it.
     */
    private DradaTra dradaTra;
    /**
     * Download progress dialog, created in initDate and shown only while an update is downloading.
     */
    ProgressDialog pd;

    /**
     * Static, so every instance shares this value. When the network is available, onCreate
     * replaces it with the app's own external files directory, and downloads are written there.
     */
    private static String DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/wwmap/";
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            ToolLog.e("tag", intent.toString());
            // If MainActivity.instance is set and the intent names this exact package, the
            // activity finishes before any layout is set, so the launch flow does not run a second
            // time.
            if (MainActivity.instance != null && "com.garnevel.administrator.dradatra".equals(intent.getPackage())) {
                ToolLog.e("tag", "结束进程");
                finish();
                return;
            }
        }
        // Full screen is requested before setContentView so that the splash layout is laid out
        // without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcom);
        // Without a network the version check cannot run. showDialog2 lets the user open settings
        // or go straight to the main screen.
        if (!ToolNetwork.getInstance().isAvailable()){
            showDialog2();
        }
        else {
            // getExternalFilesDir(null) is app-specific storage, which needs no storage permission
            // to write.
            DOWNLOAD_FILE_PATH = getExternalFilesDir(null).getPath();

            // 用户隐私政策协议
            if (!AgreementDialogUtil.getFirstFlag(this)) {
                // First launch only: application services and the version check start after the
                // user accepts, and refusing closes the screen.
                AgreementDialogUtil.showModifyInfoDialog(this, new AgreementDialogUtil.AgreementListener() {
                    @Override
                    public void determine() {
                        // imInit runs only on acceptance here; later launches skip it and go
                        // straight to initVersion.
                        MApplication.getInstance().imInit();
                        initVersion();

                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
            } else {
                initVersion();
            }
        }


    }

    /**
     * 初始化版本
     */
    private void initVersion() {
        //初始化友盟
        MApplication.getInstance().initUmeng();
        MApplication.getInstance().init();

        // initDate must run before checkUpdate, because the reply handler parses with gson and the
        // update dialog uses pd and downloadFileName, all of which initDate creates.
        initDate();
        checkUpdate();

        // Run modes 0 and 1 show a warning toast; any other mode shows nothing.
        int runMode = MApplication.getRunMode();
        switch (runMode) {
            case 0:
                ToastUtil.showLong("当前为内部测试版!!!");
                break;
            case 1:
                ToastUtil.showLong("当前为内部培训版!!!");
                break;
        }
    }

    /**
     * 检测版本
     */
    private void checkUpdate() {
        loadUpdate();

    }

    /**
     * 加载地址更新检测
     */
    private void loadUpdate() {
        // The request is posted rather than run directly, so it starts on a later loop of the main
        // thread, after onCreate returns. The values 0 and 5 are the handler's what-codes for a
        // reply string and for opening the main screen.
        final Runnable runnable = () -> HttpUtils.get(HttpPath.UPDATE_CHECK, "", handler, 0, 5);
        handler.post(runnable);
    }

    //检测权限
    private void checkPermission(){
        // Asks for both storage permissions; when they are granted, the version check runs again.
        // A denial does nothing in this callback.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionUtil.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        loadUpdate();
                    }

                    @Override
                    public void onPermissionsDenied(int i, List<String> list) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage request. Only the first permission and the first result
        // are inspected.
        switch (requestCode) {
            case 1:
                // A granted read permission leads back through checkPermission. A denied read
                // permission still runs the version check.
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //这里当点击 允许 之后的逻辑部分
                        checkPermission();
                    } else {
                        //点击 拒绝 后的逻辑部分
                        loadUpdate();
                    }
                }
                // Whether write access is granted or denied, the version check runs either way.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //这里当点击 允许 之后的逻辑部分
                        loadUpdate();
                    } else {
                        //点击 拒绝 后的逻辑部分
                        loadUpdate();
                    }
                }
                break;
        }
    }

    /**
     * Permission prompt with a custom layout. The OK button opens this app's system details page
     * with request code 2, which onActivityResult does not act on.
     */
    public void createLoadedAlertDialog(String message) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The layout is set on the window after show(), so it replaces the dialog's default
        // content.
        window.setContentView(R.layout.alert_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView title = (TextView) window.findViewById(R.id.title_tv);
        TextView title_notice = (TextView) window.findViewById(R.id.title_notice_tv);
        title_notice.setText("权限申请");
        title.setText(message);

        TextView canel = (TextView) window.findViewById(R.id.cancel_tv);
        TextView ok = (TextView) window.findViewById(R.id.ok_tv);
        canel.setText("取消");
        ok.setText("去设置");
        canel.setOnClickListener(v -> dialog.cancel());
        ok.setOnClickListener(v -> {
            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(mIntent, 2);
            dialog.cancel();
        });
    }

    /**
     * 加载Splash广告view
     */
    private void showSplashAd() {
        AdvanceSDK.setCSJSplashButtonType(2);

        AdvanceAD mAD = new AdvanceAD(WelcomActivity.this);
        // The ad is drawn into splash_container with skip_view as its skip control. The last
        // argument is the callback AdvanceAD uses to move on to loadMainUI.
        mAD.loadSplash((ViewGroup) findViewById(R.id.splash_container), null,
                (TextView) findViewById(R.id.skip_view),()->loadMainUI());
    }

    @OnClick(R.id.skip_view)
    public void onClick() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the settings opened by showDialog2, continues
        // only once the agreement has been accepted. With a network it opens the main screen
        // without a version check; otherwise it asks again.
        if (AgreementDialogUtil.getFirstFlag(this)){
            if (ToolNetwork.getInstance().isAvailable()){
                loadMainUI();
            }
            else {
                showDialog2();
            }
        }

    }

    private void initDate() {
        Global.setUser(ToolUser.getUser());
        // 实例化ProgressDialog
        pd = new ProgressDialog(this);
        // 设置ProgressDialog 提示信息
        pd.setMessage("正在下载文件...");
        // 设置进度条风格为水平进度条
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so Back cannot hide the dialog during a download. Only the download
        // callbacks dismiss it.
        pd.setCancelable(false);


        gson = new Gson();
        // 安装包文件名
        downloadFileName = "wwmap_" + SystemUtil.getLocalVersionName(this) +  ".apk";

    }

    /**
     * Created in a field initializer on the thread that builds the activity, so messages are
     * handled on the main thread and may touch views and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "handleMessage: msg:" + msg.what);
            switch (msg.what) {
                // Code 5 opens the main screen without looking at any version data.
                case 5:
                    loadMainUI();
                    break;
                case 0: // 为后台接口返回请求结果
                    // Code 0 carries the reply body as a String in msg.obj. A parse error, or a
                    // null result such as Gson returns for an empty body, is treated as a server
                    // error and skips the update check.
                    String result = (String) msg.obj;
                    Log.e("======", result);
                    try {
                        dradaTra = gson.fromJson(result, DradaTra.class);
                        if (dradaTra == null) {
                            throw new IllegalStateException("empty response");
                        }
                    } catch (Exception e) {
                        creatToast("服务器出错！");
                        loadMainUI();
                        return;
                    }


                    // 更新检测
                    PackageManager manager = getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = manager.getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The server version is compared with the installed versionName segment by
                    // segment. A newer server version shows the update dialog; otherwise the
                    // splash ad leads on to the main screen.
                    if (isNeedUpdate(dradaTra.getVersion(), info.versionName)) {
                        // getIsforce decides what Cancel does in the dialog, and getAbout supplies
                        // the release notes.
                        showUpdateDialog(dradaTra.getIsforce(),dradaTra.getAbout());
                    } else {
                        showSplashAd();
                    }
                    break;
                case 2:
                    // Code 2 reports a failed update: with a network it only shows a toast, and
                    // without one showDialog offers only exit.
                    if (ToolNetwork.getInstance().isAvailable()) {
                        creatToast("更新失败，网络不稳定");
                    }
                    else {

                        showDialog();
                        creatToast("网络不可用");
                    }
                    break;
            }
        }
    };

    /**
     * 加载主界面
     */
    public void loadMainUI() {
        Intent intent;
        /**
         * 首先去检测是否需要弹出向导界面，如果不需要弹出进入主界面
         */
        boolean if_guide = PrefUtils.getBoolean(getApplication(), "if_guide", false);
        // if_guide defaults to false, so a launch where it was never stored goes to GuideActivity;
        // once it is true, MainActivity opens.
        if (if_guide) {
            intent = new Intent(WelcomActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(WelcomActivity.this, GuideActivity.class);
            startActivity(intent);
        }
        // finish() removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    /**
     * 把字符串的第一位及其中的点去除
     */
    private String getVersion2(String oldVersion) {
        String[] temp = oldVersion.substring(1).split("\\.");
        String newVersion = "";
        for (int i = 0; i < temp.length; i++) {
            newVersion += temp[i];
        }
        return newVersion;
    }

    /**
     * 获取本地版本号并将字符串的点去除
     */
    private String getVersion() {
        String version = null;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String[] temp = info.versionName.split("\\.");
            String newVersion = "";
            for (int i = 0; i < temp.length; i++) {
                newVersion += temp[i];
            }
            version = newVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = null;
        }
        return version;
    }

    /**
     * 创建Toast
     */
    final void creatToast(String str) {
        Toast toast = Toast.makeText(WelcomActivity.this, str, Toast.LENGTH_LONG);
        // Long toast centred on screen, used for update and network messages.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean conpareVersion(String v1, String v2) {
        boolean flag = false;
        try {
            int n1 = Integer.parseInt(v1);
            int n2 = Integer.parseInt(v2);
            Log.e("v1" + v1, "v2" + v2);
            if (n2 > n1) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    private class DownLodeThreadFileTask implements Runnable {
        private String path;
        private String filePath;

        public DownLodeThreadFileTask(String path, String filePath) {
            Log.e("=======FILE PATH", path);
            this.path = path;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            try {
                File file = DownLoadFileTask.getFile(path, filePath, pd, handler, 2);
                pd.dismiss(); // 结束掉进度条对话框
                openFile(file);
            } catch (Exception e) {
                e.printStackTrace();
                pd.dismiss();
                Log.e("====", "");
            }
        }

    }

    /**
     * Android 8.0及以上需要先获得安装未知应用的权限才能安装apk
     */
    private void checkInstallApk(String filePath) {
        boolean installAllowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installAllowed = getPackageManager().canRequestPackageInstalls();
        }
        if (installAllowed) {
            openFile(new File(filePath));
        } else {//请求安装未知应用来源的权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            checkInstallApk(DOWNLOAD_FILE_PATH);
        }
    }


    /**
     * 安装apk
     */
    final void openFile(File file) {
        // A null file opens nothing, but the screen is still closed below.
        if (file != null) {
            Log.e("OpenFile", file.getName());

            Intent intent = new Intent();
            // NEW_TASK lets the installer start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                Uri contentUri = FileProvider.getUriForFile(this, "com.dradatra.hqj.fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Below API 24, a plain file URI is accepted.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * 外部浏览器打开 url 链接
     *
     * @param url 网址
     * @return true: 成功 false: 失败
     */
    final boolean openUrlInBrowser(String url) {
        Uri address = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, address);
        // resolveActivity returns null when no app handles the URI, so the method returns false
        // instead of letting startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(int flag,String about) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本升级！");
        // Semicolons in the notes become line breaks, so "fix A;fix B" shows as two lines.
        builder.setMessage("我们有新版本啦，快速下载吧！\n"+about.replace(";","\n"));
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            // 判断手机中是否有SD卡
            String status = Environment.getExternalStorageState();
            // The download runs only when external storage is mounted; otherwise the user goes on
            // to the main screen without the update.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                Log.e("=======", DOWNLOAD_FILE_PATH + downloadFileName);
                pd.show();
                // The download URL is the fixed download base followed by the file name from the
                // reply.
                String path = HttpPath.UPDATE_DOWNLOAD + dradaTra.getFile();
                final  String url=path;
                // FileCallBack writes the body to DOWNLOAD_FILE_PATH under downloadFileName, and
                // reports progress and the finished File through the overrides below.
                OkHttpUtils.get()
                        .url(path)
                        .build()
                        .execute(new FileCallBack(DOWNLOAD_FILE_PATH, downloadFileName) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("info: ", "onError :" + e.getMessage());
                                pd.dismiss();
                                // If the download fails while a network is available, the URL is
                                // opened in a browser and this screen closes. If no app can open
                                // it, only a toast is shown and the screen stays.
                                if (ToolNetwork.getInstance().isAvailable()) {
                                    // 下载失败时改用浏览器打开下载地址
                                    if(openUrlInBrowser(url)) {
                                        finish();
                                        return;
                                    }
                                    else {
                                        creatToast("更新失败");
                                    }
                                }
                                else  {
                                    showDialog();
                                    creatToast("网络不可用");
                                }
                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                                // progress is a fraction from 0 to 1, and the bar counts
                                // kilobytes. A total of 5,242,880 bytes gives a max of 5120, and a
                                // progress of 0.5 sets 2560. The max is reset only when it
                                // changes.
                                int max = (int) (total / 1024);
                                if (pd.getMax() != max) {
                                    pd.setMax(max);
                                }
                                pd.setProgress((int) (max * progress));
                                Log.e("info: ", "inProgress" + (int) (100 * progress));
                            }

                            @Override
                            public void onResponse(File file, int id) {
                                pd.dismiss();

                                // The finished file goes straight to the installer, and openFile
                                // also closes this screen.
                                openFile(file);
                                Log.e("info: ", "onResponse :" + file.getAbsolutePath());
                            }
                        });
            } else {
                Toast.makeText(getApplicationContext(), "sd卡不可用", Toast.LENGTH_LONG).show();
                loadMainUI();
            }
        });// 用户点击立即就更新

        builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> {
            // Cancel with isforce 0 continues to the main screen. Any other value closes the
            // screen, so going on requires the update.
            if(flag==0){
                loadMainUI();
            }else {
                finish();//退出应用
            }

        });// 用户点击以后再说，暂时不更新
        // Not cancelable, so Back cannot bypass the choice.
        builder.setCancelable(false);
        // 返回给用户一个对话框
        AlertDialog alertDialog = builder.create();
        // 将对话框展示给用户
        alertDialog.show();
    }


    /**
     * 网络无法使用提示
     */
    final void showDialog() {

        // OK only closes this screen, and the dialog cannot be dismissed any other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("网络不可用");
        builder.setMessage("网络断开了，按确定退出后重试！");
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            finish();

        });
        builder.setCancelable(false);
        // 返回给用户一个对话框
        AlertDialog alertDialog = builder.create();
        // 将对话框展示给用户
        alertDialog.show();
    }

    /**
     * 网络无法使用提示
     */
    private void showDialog2() {

        // Uses the platform AlertDialog rather than the support one. OK opens system settings, and
        // onRestart rechecks the network on return; Cancel continues without a network.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("网络不可用");
        builder.setMessage("是否打开网络设置!");
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            openNetwork();

        });
        builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> {
            loadMainUI();

        });
        builder.setCancelable(false);
        // 返回给用户一个对话框
        android.app.AlertDialog alertDialog = builder.create();
        // 将对话框展示给用户
        alertDialog.show();
    }

    /**
     * 开启网络
     */
    private void openNetwork() {
        // Opens the top-level system settings, not a specific network page.
        Intent netintent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(netintent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the agreement has been accepted, leaving this screen closes it, so it is not kept
        // in the back stack.
        if (AgreementDialogUtil.getFirstFlag(this)){
            finish();
        }

    }

    /**
     * 判断是否需要更新
     *
     * @param OServer The server app's version
     * @param OLocal  The local app's version
     * @return true if the server version is newer
     */
    public static boolean isNeedUpdate(String OServer, String OLocal) {
        // Empty or null input never counts as newer.
        if (TextUtils.isEmpty(OServer) || TextUtils.isEmpty(OLocal))
            return false;
        String[] vServer = OServer.split("\\.");
        String[] vLocal = OLocal.split("\\.");
        try {
            // With the same segment count, the first differing segment decides. For example,
            // server 1.2.4 against local 1.2.3 returns true at index 2, and all-equal segments
            // return false.
            if (vServer.length == vLocal.length) {
                for (int i = 0; i < vServer.length; i++) {    //按版本依次对比
                    if (Integer.parseInt(vServer[i]) > Integer.parseInt(vLocal[i])) {
                        return true;
                    } else if (Integer.parseInt(vServer[i]) < Integer.parseInt(vLocal[i])) {
                        return false;
                    }
                }
            } else {
                // With different counts, the shared prefix is compared first. If the prefix is
                // equal, the longer server version wins: 1.2.1 against 1.2 is true, but 1.2
                // against 1.2.0 is false.
                int i = 0;
                int minLen = (vServer.length < vLocal.length) ? vServer.length : vLocal.length;
                String[] vServerB = vServer;
                for (i = 0; i < minLen; i++) {
                    if (Integer.parseInt(vServerB[i]) > Integer.parseInt(vLocal[i])) {
                        return true;
                    }
                    if (Integer.parseInt(vServerB[i]) < Integer.parseInt(vLocal[i])) {
                        return false;
                    }
                }
                if (vServer.length > vLocal.length) {
                    return true;
                }
            }

        } catch (Exception ex) {
            // A non-numeric segment throws NumberFormatException, and the result falls through to
            // false unless an earlier segment already decided it.
            ex.printStackTrace();
        }
        return false;
    }
}
