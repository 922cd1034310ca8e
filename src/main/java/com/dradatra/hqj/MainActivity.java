/*
 * Runs the app's main screen: a five-page pager under a bottom tab bar, plus handling for deep
 * links, QR scan results and a coupon push. initView wires the pager, reads any deep link from the
 * launching intent and fetches holiday tab icons, which a worker thread prepares before the UI
 * thread paints them. itemClick and the icon loader share selectViewId and holidayIcon, so the
 * selected tab shows its highlighted icon and the rest their normal one, with bundled drawables
 * when no holiday bitmap exists. Scan results come back through onActivityResult and are routed to
 * in-app pages, payment or a web view, some after a server lookup.
 */
package com.dradatra.hqj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.coupon.CouponListData;
import com.dradatra.hqj.coupon.UnionCouponDialog;
import com.dradatra.hqj.model.HolidayIcon;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.util.GpsUtils;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.view.acti.aa.AcceptFundraisingActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.order.OrderDetailActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.view.acti.pay.alipay.Base64;
import com.dradatra.hqj.view.acti.qrorder.QrOrderActivity;
import com.dradatra.hqj.view.adapter.PageAdapter;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.MyViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends KBaseActivity {
    MyViewPager viewpage;  // 视图管道
    ImageView ivPageHome;  // 首页
    ImageView ivPageNearby;  // 发现
    ImageView ivPageFrom;  // 溯源
    ImageView ivPageMe;  // 我的
    ImageView tabBg;  // 底部背景
    ImageView ivVoiceSearch;  // 购物车
    ImageView shopcart;  // 购物车图标
    private String mType = "";
    /**
     * Holds the id of the tab icon currently shown as selected, or -1 before any is set. Both
     * itemClick and the icon loader read it to choose selected or normal artwork.
     */
    private int selectViewId = -1;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     * showUnionCouponDialog uses it as the dialog's context, so it is null whenever no instance is
     * alive.
     */
    public static MainActivity instance = null;

    private LoadingDialog loadingDialog;


    private static final String TAG = "MainActivity";

	@Override
    public void initView() {
		instance = this;
		StatusBarCompat.translucentStatusBar(this, true);
		if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载中");
        }
        // 当用户登录了，但是 hash 丢失了，清除缓存的个人信息
        if (ToolUser.getUserId() != null && ToolUser.getHash() == null) {
            ACache.get(this).remove("MyInfo");
            ACache.get(this).remove("userState");
        }
        Global.setUser(ToolUser.getUser());
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), this);
        viewpage.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        viewpage.setOffscreenPageLimit(5);
        // Home is marked selected before the icons arrive, so the loader paints the home tab
        // highlighted.
        selectViewId = R.id.iv_page_home;
        // Only the deep-link data of the launching intent is handled here. The KEY_PAGE extra is
        // read only in onNewIntent.
        intentDataScheme(getIntent());



		// 加载tab的图标
        loadTabData();

        // 检查购物车
        ShopCartFragment.checkShopCart();

        // 重置badge eg:华为手机
        JPushInterface.setBadgeNumber(this, 0);

		// 判断是否开启 GPS 定位功能
		if (!GpsUtils.isOPen(this)) {
			// 没有开启，则弹出对话框提示用户
			showDialogGps();
		}
    }

	/**
	 * 提示 GPS 对话框
	 */
	public void showDialogGps() {
		// The dialog cannot be dismissed by back or an outside tap, so the user must press one of
		// the two buttons. Only the positive button leaves the screen, for the system GPS
		// settings.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("GPS不可用");
		builder.setMessage("是否打开GPS设置!");
		builder.setPositiveButton("确定", (dialog, which) -> {
			// 转到手机设置界面，用户设置GPS
			GpsUtils.startGpsActivity(this);
		});
		builder.setNegativeButton("取消", (dialog, which) -> {
			// 取消时不做处理
		});
		builder.setCancelable(false);
		builder.create().show();
	}


    // 加载首页图标
    private void loadTabData() {
        HttpUtil.homeIcons(new ResponseCallBack<HolidayIcon>() {
            @Override
            public void onSuccess(HolidayIcon data) {
            	// With no data, holidayIcon keeps its previous value and the layout's icons stay
            	// as they are.
            	if (data == null) return;

                LogUtils.e("loadTabData", "data=" + data);

                holidayIcon = data;
                // HolidayIcon.create gets its own thread, and the views are only touched inside
                // runOnUiThread, because Android views must be changed on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        holidayIcon.create(MainActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // selectViewId is read when this runnable runs, not when the
                                // request began. A tab picked while icons were loading therefore
                                // still comes out highlighted. Bitmap index 0 is home, 1 nearby, 2
                                // shop_car, 3 from and 4 me, the same order as the pager pages.
                                if (selectViewId == R.id.iv_page_home) {
                                    if (holidayIcon.getIconBitmap(0, true) != null) {
                                        ivPageHome.setImageBitmap(holidayIcon.getIconBitmap(0, true));
                                    } else {
                                        ivPageHome.setImageResource(R.drawable.homepage);
                                    }
                                } else {
                                    if (holidayIcon.getIconBitmap(0, false) != null) {
                                        ivPageHome.setImageBitmap(holidayIcon.getIconBitmap(0, false));
                                    } else {
                                        ivPageHome.setImageResource(R.drawable.homepage_normality);
                                    }
                                }

                                if (selectViewId == R.id.iv_page_nearby) {
                                    if (holidayIcon.getIconBitmap(1, true) != null) {
                                        ivPageNearby.setImageBitmap(holidayIcon.getIconBitmap(1, true));
                                    } else {
                                        ivPageNearby.setImageResource(R.drawable.finding);
                                    }
                                } else {
                                    if (holidayIcon.getIconBitmap(1, false) != null) {
                                        ivPageNearby.setImageBitmap(holidayIcon.getIconBitmap(1, false));
                                    } else {
                                        ivPageNearby.setImageResource(R.drawable.finding_normal);
                                    }
                                }

                                if (selectViewId == R.id.shop_car) {
                                    if (holidayIcon.getIconBitmap(2, true) != null) {
                                        ivVoiceSearch.setImageBitmap(holidayIcon.getIconBitmap(2, true));
                                    } else {
                                        ivVoiceSearch.setImageResource(R.drawable.shoppingcart);
                                    }
                                } else {
                                    if (holidayIcon.getIconBitmap(2, false) != null) {
                                        ivVoiceSearch.setImageBitmap(holidayIcon.getIconBitmap(2, false));
                                    } else {
                                        ivVoiceSearch.setImageResource(R.drawable.shoppingcart_normal);
                                    }
                                }

                                if (selectViewId == R.id.iv_page_from) {
                                    if (holidayIcon.getIconBitmap(3, true) != null) {
                                        ivPageFrom.setImageBitmap(holidayIcon.getIconBitmap(3, true));
                                    } else {
                                        ivPageFrom.setImageResource(R.drawable.traceability);
                                    }
                                } else {
                                    if (holidayIcon.getIconBitmap(3, false) != null) {
                                        ivPageFrom.setImageBitmap(holidayIcon.getIconBitmap(3, false));
                                    } else {
                                        ivPageFrom.setImageResource(R.drawable.traceability_normal);
                                    }
                                }

                                if (selectViewId == R.id.iv_page_me) {
                                    if (holidayIcon.getIconBitmap(4, true) != null) {
                                        ivPageMe.setImageBitmap(holidayIcon.getIconBitmap(4, true));
                                    } else {
                                        ivPageMe.setImageResource(R.drawable.user);
                                    }
                                } else {
                                    if (holidayIcon.getIconBitmap(4, false) != null) {
                                        ivPageMe.setImageBitmap(holidayIcon.getIconBitmap(4, false));
                                    } else {
                                        ivPageMe.setImageResource(R.drawable.user_normal);
                                    }
                                }

                                // The bar background changes only when a holiday drawable was
                                // supplied; otherwise the layout's background stays.
                                if (holidayIcon.barBgDrawable != null) {
                                    tabBg.setBackground(holidayIcon.barBgDrawable);
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onError(Exception e) {
                // A failed icon request is only logged, and the tabs keep their bundled drawables.
                Log.d(TAG, "onError: ");
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * If no tab is recorded as selected, home is restored before the normal restart runs.
     */
    protected void onRestart() {
        if (selectViewId == -1) {
            selectViewId = R.id.iv_page_home;
        }
        super.onRestart();
    }

    private void intentDataScheme(Intent intent) {
        if (intent == null) return;
        ToolLog.e("tag", "intent=" + intent.toString());
        Uri uri = intent.getData();
        String scheme;
        String host;
        String path;
        if (uri != null) {
            scheme = uri.getScheme();  // 协议
            host = uri.getHost();
            // 如果上面判断都通过
            if ("wuwumap".equals(scheme) && "app.hqj".equals(host)) {
                String role = uri.getQueryParameter("role");
                String id = uri.getQueryParameter("id");
                path = uri.getPath();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // 判断是商家
                if ("/shopDetail".equals(path)) {
                    ToolLog.e("tag", "showShopDetail id=" + id + " role=" + role);
                    MainBusinessActivity.showMainBusinessNoRole(this, id);
                } else if ("/goodsDetail".equals(path)) {  // 判断是商品
                    ToolLog.e("tag", "showGoodsDetail id=" + id);
                    GoodsDetailActivity.show(this, id);
                } else if ("/orderDetail".equals(path)) {  // 判断是订单
                    ToolLog.e("tag", "showOrderDetail id=" + id);
                    OrderDetailActivity.showSuccess(this, id);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // -1 means the intent carried no page request, so the current tab stays. Unknown page
        // numbers fall back to home. Each case fires the tab view's own click handler. For
        // PAGE_SHOP that is the cart listener from the view binder, which opens the cart screen
        // instead of switching pages.
        int page = intent.getIntExtra(KEY_PAGE, -1);
        if (page != -1) {
            switch (page) {
                case PAGE_MAIN:
                    ivPageHome.performClick();
                    break;
                case PAGE_NEARBY:
                    ivPageNearby.performClick();
                    break;
                case PAGE_SHOP:
                    shopcart.performClick();
                    break;
                case PAGE_FROM:
                    ivPageFrom.performClick();
                    break;
                case PAGE_ME:
                    ivPageMe.performClick();
                    break;
                default:
                    ivPageHome.performClick();
            }
        }

        // A reused activity can also receive a deep link, so the new intent's data is parsed after
        // any page switch.
        intentDataScheme(intent);
    }

    /**
     * viewpage的切换点击事件
     */
    public void itemClick(View v) {
        // 改变不是被选择项的状态为未选中
        if (selectViewId != -1) {
            // First the previously selected tab is returned to its normal icon, using holidayIcon
            // when it has loaded. holidayIcon may still be null here because icons load
            // asynchronously.
            switch (selectViewId) {
                case R.id.iv_page_home:
                    if (holidayIcon != null && holidayIcon.getIconBitmap(0, false) != null) {
                        ivPageHome.setImageBitmap(holidayIcon.getIconBitmap(0, false));
                    } else {
                        ivPageHome.setImageResource(R.drawable.homepage_normality);
                    }
                    break;
                case R.id.iv_page_nearby:
                    if (holidayIcon != null && holidayIcon.getIconBitmap(1, false) != null) {
                        ivPageNearby.setImageBitmap(holidayIcon.getIconBitmap(1, false));
                    } else {
                        ivPageNearby.setImageResource(R.drawable.finding_normal);
                    }
                    break;
                case R.id.iv_page_from:
                    if (holidayIcon != null && holidayIcon.getIconBitmap(3, false) != null) {
                        ivPageFrom.setImageBitmap(holidayIcon.getIconBitmap(3, false));
                    } else {
                        ivPageFrom.setImageResource(R.drawable.traceability_normal);
                    }
                    break;
                case R.id.iv_page_me:
                    if (holidayIcon != null && holidayIcon.getIconBitmap(4, false) != null) {
                        ivPageMe.setImageBitmap(holidayIcon.getIconBitmap(4, false));
                    } else {
                        ivPageMe.setImageResource(R.drawable.user_normal);
                    }
                    break;
                case R.id.shop_car:  // 购物车图标
                    if (holidayIcon != null && holidayIcon.getIconBitmap(2, false) != null) {
                        ivVoiceSearch.setImageBitmap(holidayIcon.getIconBitmap(2, false));
                    } else {
                        ivVoiceSearch.setImageResource(R.drawable.shoppingcart_normal);
                    }
                    break;
            }
        }

        // 选中的图片改变为被选中的状态
        selectViewId = v.getId();
        // Then the tapped tab gets its selected icon and the pager jumps to the matching page with
        // no animation. Example: moving from home to "me" resets icon 0 to normal, sets icon 4
        // selected and shows page 4. Every branch hides the separate cart icon.
        switch (selectViewId) {
            case R.id.iv_page_home:  // 首页
                if (holidayIcon != null && holidayIcon.getIconBitmap(0, true) != null) {
                    ivPageHome.setImageBitmap(holidayIcon.getIconBitmap(0, true));
                } else {
                    ivPageHome.setImageResource(R.drawable.homepage);
                }
                viewpage.setCurrentItem(0, false);
                shopcart.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_page_nearby:  // 发现
                if (holidayIcon != null && holidayIcon.getIconBitmap(1, true) != null) {
                    ivPageNearby.setImageBitmap(holidayIcon.getIconBitmap(1, true));
                } else {
                    ivPageNearby.setImageResource(R.drawable.finding);
                }
                viewpage.setCurrentItem(1, false);
                shopcart.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_page_from:  // 溯源
                if (holidayIcon != null && holidayIcon.getIconBitmap(3, true) != null) {
                    ivPageFrom.setImageBitmap(holidayIcon.getIconBitmap(3, true));
                } else {
                    ivPageFrom.setImageResource(R.drawable.traceability);
                }
                viewpage.setCurrentItem(3, false);
                shopcart.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_page_me:  // 我的
                if (holidayIcon != null && holidayIcon.getIconBitmap(4, true) != null) {
                    ivPageMe.setImageBitmap(holidayIcon.getIconBitmap(4, true));
                } else {
                    ivPageMe.setImageResource(R.drawable.user);
                }
                viewpage.setCurrentItem(4, false);
                shopcart.setVisibility(View.INVISIBLE);
                break;
            case R.id.shop_car:  // 购物车
                if (holidayIcon != null && holidayIcon.getIconBitmap(2, true) != null) {
                    ivVoiceSearch.setImageBitmap(holidayIcon.getIconBitmap(2, true));
                } else {
                    ivVoiceSearch.setImageResource(R.drawable.shoppingcart);
                }
                viewpage.setCurrentItem(2, false);
                shopcart.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reached through the view binder's listener on the cart icon.
     */
    public void onClick() {
        startActivity(new Intent(this, ShopCartActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries scan results. The network check comes before the result code, so
        // being offline shows the toast even for a cancelled scan.
        if (requestCode == 2) {
            if (!ToolNetwork.getInstance().isAvailable()) {
                Toast.makeText(this, "网络不给力无法获取商家信息", Toast.LENGTH_LONG).show();
                return;
            }
            if (resultCode == RESULT_OK) {
                String uuid = data.getStringExtra("scan_result");
                // 扫码类型为0时直接解析扫码结果跳转，为1时需访问接口地址获取扫码信息，再跳转
                String requestUrl = uuid;
                //  type:1时，需访问接口地址获取扫码信息，再跳转
                String codeType = data.getStringExtra("code_type");
                // codeType "1" sends http addresses to getDate with id 2, whose response is read
                // by getQR. codeType "0" first offers the text to isAppUrl and stops if that
                // consumed it.
                switch (codeType) {
                    case "1":  // 扫码类型为1，且扫码结果以http开头时请求该地址
                        if (requestUrl.startsWith("http")) {
                            // 请求扫码地址获取信息
                            getDate(requestUrl, 2);

                        }
                        break;
                    case "0":
                        if (!isAppUrl(uuid)){
                            try {
                                if (!uuid.toLowerCase().startsWith("http://")) {
                                    // 校验是否为 Base64 编码，解码失败则按链接处理
                                    new String(Base64.decode(uuid));
                                    Intent intent = new Intent(this, PayNormolActivity2.class);
                                    intent.putExtra("scan_result", uuid);
                                    startActivity(intent);
                                    return;
                                }
                            } catch (Exception ignore) {
                                // 捕获异常后，什么都不做，更不会报错
                            }
                            getMemberInfoByUrl(uuid);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns true when the scanned URL was handled here, even when handling meant only an error
     * dialog or toast. A false result lets the caller try other routes. A meeting sign-in URL
     * needs a complete profile first.
     */
    private boolean isAppUrl(String uuid) {
        if (uuid.contains("hqjconference/successfully.html") && HttpPath.isMeetingSignHost(uuid)) {
            if (!GetUserData.get(this).getMyInfo().result.isInfoComplete()) {
                // 显示弹窗 跳转到个人中心
                DialogUtils.showModifyInfoDialog(this);
                return true;
            }
            // 渲染到webView
            showCheckInWebActivity(uuid);
            return true;
        }
        if (uuid.contains("wwdituH5/placeMeal")) {
            // 添加参数，进入点餐页面
            String shopId = getQuery(uuid, "shopid");
            if (TextUtils.isEmpty(shopId)) {
                ToastUtil.showLong("解析桌码失败");
                return true;
            }
            String table = getQuery(uuid, "table");
            if (TextUtils.isEmpty(table)) {
                ToastUtil.showLong("解析桌码失败");
                return true;
            }
            QrOrderActivity.show(this, shopId, table);
            return true;
        }
        return false;
    }

    /**
     * Returns the first value whose key exactly matches name, taken from the raw query string. It
     * returns null for a malformed URL, a URL without a query, or no match. Matching on name + "="
     * stops "shopid" from also matching "shopidx=". Example: for query "a=1&shopid=7", name
     * "shopid" gives "7".
     */
    public String getQuery(String url, String name) {
        try {
            URL uri = new URL(url);
            String query = uri.getQuery();
            if (query == null) {
                return null;
            }
            String[] split = query.split("&");
            for (String s : split) {
                if (s.startsWith(name + "=")) {
                    return s.substring(name.length()+1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 进入webview时进行个人信息的拼装
    private void showCheckInWebActivity(String uuid) {
        // A user who is not logged in is sent to login instead. Otherwise the profile's name,
        // member id and mobile, plus the current time in milliseconds, are appended with "&",
        // which relies on the scanned URL already having a query.
        if (ToolUser.getUserId() == null) {
            LoginActivity.show(this);
        } else {
            String mobile = GetUserData.get(this).getMyInfo().result.mobile;
            JSWebActivity.show(this, (uuid + "&username=" + GetUserData.get(this).getMyInfo().result.realname + "&userid=" + GetUserData.get(this).getMyInfo().result.memberid + "&mobile=" + mobile + "&time=" + System.currentTimeMillis()));
        }
    }


    //通过url 获取商家信息，编码并带上跳转接口
    private void getMemberInfoByUrl(String url) {
        // The loading dialog is dismissed on every callback path below. The scanned URL is sent
        // UTF-8 encoded as the "url" parameter, and the raw text is used only if encoding throws.
        loadingDialog.show();
        String param = null;
        try {
            param = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            param = url;
        }
        OkHttpUtils.post().url(HttpPath.JF_URL_GET_SELLER_INFO)
                .addParams("membertype", "seller")
                .addParams("url", param)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                // The body is parsed into a MyMap here, and that object is what onResponse
                // receives, hence the cast there.
                MyMap fromJson = new Gson().fromJson(string, MyMap.class);
                return fromJson;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtil.showLong("获取数据失败，请稍候重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                MyMap response1 = (MyMap) response;
                // Code 49000 means the server recognised a seller, whose fields open the payment
                // screen with membertype "seller". Any other code still opens an http or https
                // link in the web view. Anything else is rejected with a toast.
                if (response1.getCode() == 49000) {
                    String memberid = response1.getResult().get("memberid");
                    String realname = response1.getResult().get("realname");
                    String zh = response1.getResult().get("zh");
                    String role = response1.getResult().get("role");
                    PayNormolActivity2.show(MainActivity.this, memberid, "seller", realname, role, zh);
                    loadingDialog.dismiss();
                } else {
                    // 判断二维码是否合法的http类型，如果合法，直接进行js跳转
                    if (!TextUtils.isEmpty(url) && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                        JSWebActivity.show(MainActivity.this, url);
                    } else {
                        ToastUtil.showLong("不支持的二维码！");
                    }
                    loadingDialog.dismiss();
                }
            }


        });
    }


    private void getMemberInfo(String uuid) {
        loadingDialog.show();
        // Looks a seller up by mobile number with a GET request. Unlike the URL lookup, membertype
        // comes from the response, and a failure code shows the server's own "msg" value.
        String url = HttpPath.JF_MOBILE_GET_SELLER_INFO + "?membertype=seller" + "&mobile=" + uuid;
        OkHttpUtils.get().url(url)
                .build().execute(new Callback<MyMap>() {
            @Override
            public MyMap parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                MyMap fromJson = new Gson().fromJson(string, MyMap.class);
                return fromJson;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtil.showLong("获取数据失败，请稍候重试");
            }

            @Override
            public void onResponse(MyMap response, int id) {
                MyMap response1 = response;
                if (response1.getCode() == 49000) {
                    String memberid = response1.getResult().get("memberid");
                    String membertype = response1.getResult().get("membertype");
                    String realname = response1.getResult().get("realname");
                    String zh = response1.getResult().get("zh");
                    String role = response1.getResult().get("role");
                    PayNormolActivity2.show(MainActivity.this, memberid, membertype, realname, role, zh);
                } else {
                    ToastUtil.showLong(response1.getResult().get("msg"));
                }
                loadingDialog.dismiss();
            }
        });
    }


    //扫码获取到的数据
    void getQR(String response) {
        // Expects JSON with code 49000 and orderid and masterid in result. Other codes are
        // silently ignored. If the scanned order was started by the current user it is refused,
        // otherwise the fundraising acceptance screen opens. Parse errors propagate to getDate,
        // which catches them.
        Gson gson = new Gson();
        String myUserId = GetUserData.get(this).getUser().memberid;
        MyMap map = gson.fromJson(response, MyMap.class);
        if (map.getCode() == 49000) {
            //订单ID
            String orderId = map.getResult().get("orderid");
            //发起人ID
            String masterId = map.getResult().get("masterid");
            if (myUserId.equals(masterId)) {
                ToastUtils.showToast(this, "无法对自己发起筹款");
            } else {
                Intent intent = new Intent(this, AcceptFundraisingActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
            }
        }
    }

    /**
     * Time of the last "press again" prompt. It starts at 0, so the first back press always
     * prompts.
     */
    private long exitTime = 0;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // 退出APP，考虑到webView的返回键问题，所以不应拦截所有的按键

		// 判断是否为返回键 并且是否按了两次
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A second back press within 2000 ms of the prompt ends the process. A later press
            // just prompts again. Example: a press at t then another at t+1500 exits, while one at
            // t+2500 shows the toast again. Back presses are always consumed, and other keys go to
            // the default handling.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
				System.exit(0);
				LogUtils.e("onKeyDown","System.exit");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //扫码后请求地址获取数据
    void getDate(String url, final int id) {
        // The id travels with the request and comes back in onResponse to choose the handling. Id
        // 1 does nothing, and id 2 treats the body as scanned order data.
        OkHttpUtils.post().url(url)
                .id(id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("获取数据失败，请稍候重试");
            }

            @Override
            public void onResponse(String response, int id) {
                switch (id) {
                    case 1:
                        break;
                    case 2:
                        //扫码订单/筹款  跳转
                        try {
                            getQR(response);
                        } catch (Exception e) {
                            ToastUtil.showLong("获取数据失败，请稍候重试");
                        }
                        break;
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Cleared so static callers such as showUnionCouponDialog stop reaching a destroyed
        // screen.
        instance = null;
        super.onDestroy();
    }

    public static final String KEY_PAGE = "page";  // 页面参数
    /**
     * These values double as pager indices in itemClick: 0 home, 1 nearby, 2 cart, 3 from, 4 me.
     */
    public static final int PAGE_MAIN = 0;  // 首页
    public static final int PAGE_NEARBY = 1;  // 发现
    public static final int PAGE_SHOP = 2;  // 购物车页面
    public static final int PAGE_FROM = 3;  // 溯源
    public static final int PAGE_ME = 4;  // 我的

    /**
     * Puts the page under KEY_PAGE. The extra is acted on only when the intent reaches
     * onNewIntent, because initView does not read it.
     */
    public static void show(Context context, int page) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_PAGE, page);

        context.startActivity(intent);

    }


    /**
     * Holiday tab artwork, null until the first successful icon load. getIconBitmap takes a tab
     * index and a selected flag.
     */
    private HolidayIcon holidayIcon;
    private Intent mIntent1;

    /**
     * Switches to the "me" tab first, then asks the server about the pushed coupon message. The
     * dialog appears only when the total is non-zero and the list is non-empty. It is built on
     * MainActivity.instance, and failures and errors are ignored.
     */
    public static void showUnionCouponDialog(Context context, String msg){
        MainActivity.show(context, MainActivity.PAGE_ME);
        if (!TextUtils.isEmpty(msg)){
            Api.unionCouponPush(msg, new JfObserver<CouponListData>() {
                @Override
                public void onSuccess(CouponListData couponListData) {
                    if (couponListData.getTotal() != 0 && couponListData.getListData() != null && couponListData.getListData().size() != 0){
                        UnionCouponDialog dialog = new UnionCouponDialog(MainActivity.instance, couponListData);
                        dialog.show();
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {

                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    // 判断Fragment中权限回调是否生效
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission message dialog is closed, then the result is forwarded to every non-null
        // fragment in the support manager, so fragments that requested permissions still get their
        // callbacks.
        PermissionMsgDialog.dismiss();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
