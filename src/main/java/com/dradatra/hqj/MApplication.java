/*
 * Sets up process-wide services when the app starts and exposes them through static accessors.
 * onCreate reads the build's run mode from manifest meta-data first, because logging flags depend
 * on it. It then starts caching, HTTP, networking and the database, and starts IM only when
 * AgreementDialogUtil.getFirstFlag passes. Most third-party SDKs (location, speech, share, push,
 * face, JD, ads, maps) wait for init, and Umeng's full setup waits for initUmeng; neither method
 * is called from this class. mContext, aCache and runMode are set in onCreate and read afterwards
 * by the static getters.
 */
package com.dradatra.hqj;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.service.LocationService;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.AgreementDialogUtil;
import com.dradatra.hqj.view.acti.ad.AdvanceAD;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.shopcart.GreenDaoManager;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.FileUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.SpUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.iflytek.cloud.SpeechUtility;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MApplication extends MultiDexApplication{
    /** development 版本**/
    public static final int MODE_DEVELOP = 1;
    /** release 版本**/
    public static final int MODE_RELEASE = 2;
    /** test 版本**/
    public static final int MODE_TEST = 0;
    private static final String TAG = "MApplication";


    /**
     * Like mContext and mInstance, this is set in onCreate, so the static getters return null if
     * read before it runs.
     */
    private static ACache aCache;

    /**
     * 默认为测试版本
     */
    private static int runMode;
    public static LocationService locationService;
    public static MApplication mInstance;
    private static Context mContext;

    public static final String KEY_MODE = "run_mode";

    public static MApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        mInstance = this;
        mContext = getApplicationContext();
        aCache = ACache.get(mContext);
        // Must run before anything that reads runMode, such as the LogUtils flag on the next line
        // and, later, checkVerMode.
        initRunMode(mContext);
        LogUtils.setIsLog(runMode != MODE_RELEASE);

        // FileUtils is set up only below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            FileUtils.init(this);
        }

        // Only the Umeng pre-init happens here; the full Umeng setup is left to initUmeng.
        initBeforeUmeng();

        HttpUtil.init();

        ToolNetwork.getInstance().init(mContext);

        //避免出现FileUriExposedException
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        GreenDaoManager.getInstance();

        // IM starts here only when getFirstFlag returns true. Otherwise imInit, which is public,
        // can be called later.
        if (AgreementDialogUtil.getFirstFlag(this)) {
            imInit();
        }
    }

    public void imInit() {
        ImHelper.init(this);
    }

    public void init() {//启动程序的时候才初始化分享sdk以及其他第三方仅用到一次的
        // Within this class, locationService is assigned only here, so it stays null until init
        // runs.
        locationService = new LocationService(getApplicationContext());
        SpeechUtility.createUtility(MApplication.this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        UMShareAPI.get(MApplication.this);
        ToastUtil.init(this);
        initJPush();
        initBaiduFace();
        initJD();
        checkVerMode();
        // 初始化 MMKV
        MMKV.initialize(this);

        AdvanceAD.initAD(MApplication.this);

        //初始化百度地图
        SDKInitializer.initialize(this);
        //设置使用的坐标类型，包括BD09LL和GCJ02两种坐标，默认是BD09LL坐标。
        SDKInitializer.setCoordType(CoordType.BD09LL);

    }

    /**
     * Push debug logging follows runMode. When ToolUser reports no user id, the alias is deleted,
     * with 1 as the sequence number.
     */
    private void initJPush(){
        JPushInterface.setDebugMode(runMode != MODE_RELEASE);
        JPushInterface.init(MApplication.this);
        if (TextUtils.isEmpty(ToolUser.getUserId())) JPushInterface.deleteAlias(this, 1);

    }

    private void initBeforeUmeng() {
        UMConfigure.preInit(this, null, null);
    }

    public void initUmeng() {
        Log.d(TAG, "initUmeng: ");
        /**集成s友盟统计分析**/
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面采集方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(runMode != MODE_RELEASE);

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.dradatra.hqj.fileProvider");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
        Tencent.setIsPermissionGranted(true);
    }


    private void initJD() {
        //京东联盟初始化
        KeplerApiManager.asyncInitSdk(this, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET",
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        // 恭喜您，SDK加载成功
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        // SDK加载失败 请检查 1:lib 工程资源引用 2:包名,签名证书是否和注册一致
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
    }

    private void initBaiduFace() {
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android");
        // Reads the SDK's default config and overrides selected values; the overrides take effect
        // through the setFaceConfig call at the end of this method.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整
        // 模糊度范围 (0-1) 推荐小于0.7
        config.setBlurnessValue(1);
        // 光照范围 (0-1) 推荐大于40
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 范围 (-45，45)
        // 三维角度范围 (-45,45) 推荐-15—15
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 人脸最小检测范围
        config.setMinFaceSize(200);
        // 可检测到人脸阈值
        config.setNotFaceValue(0.6f);
        // 遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测 true检测 false 不检测
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);

        //是否开启声音 true 是 false 否
        config.setSound(false);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }


    /**
     * Logs the user out when the run mode differs from the one saved last time, then saves the new
     * mode. A missing saved value counts as MODE_RELEASE. So a fresh install of a test build
     * (runMode 0) logs out once and stores 0, while a fresh release build (2) does nothing.
     * Switching between test and develop builds also forces a logout.
     */
    private void checkVerMode(){
        int old = SpUtils.getInt(Global.SP_KEY_RUNMODE,MODE_RELEASE);
        if (runMode != old){
            LoginActivity.logout(mContext,false);
            SpUtils.putInt(Global.SP_KEY_RUNMODE,runMode);
        }
    }

    public static Context getContext() {
        return mContext;
    }



    public static ACache getAcache() {
        return aCache;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate runs, so classes outside the main dex can
        // be resolved.
        MultiDex.install(this);
    }

    /**
     * metaData is null when the manifest has no meta-data. The exception that follows is caught,
     * and runMode falls back to MODE_TEST. A bundle without run_mode also yields 0 from getInt,
     * which is MODE_TEST as well.
     */
    private static void initRunMode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            runMode = info.metaData.getInt(KEY_MODE);
        } catch (Exception e) {
            runMode = MODE_TEST;
            e.printStackTrace();
        }
    }

    public static int getRunMode() {
        return runMode;
    }

    /**
     * Modes 0 and 1 both count as non-release.
     */
    public static boolean isReleaseMode() {
        return runMode == MODE_RELEASE;
    }
}
