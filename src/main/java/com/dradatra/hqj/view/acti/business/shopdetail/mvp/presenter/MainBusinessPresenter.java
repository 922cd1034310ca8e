/*
 * Drives the shop's main screen: it loads shop details by shop id or through getShopInfoByMid,
 * collects or un-collects the shop, and looks up a member's seller profile. The shop and
 * collection calls go through the shared ApiManager RxJava API, run on the io scheduler and call
 * back on the Android main thread. The member lookup instead uses OkHttpUtils with a hand-built
 * GET URL and parses the JSON body into MyMap with Gson. The last successfully loaded shop is kept
 * in a field, and a failed shop load asks the view to close the shop screen.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.google.gson.Gson;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BasePresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.MainBusinessContact;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;

public class MainBusinessPresenter extends BasePresenter implements MainBusinessContact.MainBusinessPresenter {

    private MainBusinessContact.MainBusInessView mMainBusInessActivity;
    /**
     * Last ShopInfo received with code 1100; overwritten by each successful load from either
     * setShopInfo or setShopInfoByMid, and null until one succeeds.
     */
    private ShopInfo shopInfo;

    public MainBusinessPresenter(MainBusinessContact.MainBusInessView mainBusInessActivity) {
        this.mMainBusInessActivity = mainBusInessActivity;
    }

    /**
     * The type argument is forwarded unchanged to getShopInfo.
     */
    @Override
    public void setShopInfo(String id, String memberId, int type) {
        ApiManager.getInstence().getApi().getShopInfo(id, memberId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<ShopInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure both reports the message and calls
                        // finishShop, so the view is asked to close rather than show an empty
                        // shop.
                        e.printStackTrace();
                        mMainBusInessActivity.showLoadFail("请求失败，请稍候再试");
                        mMainBusInessActivity.finishShop();
                    }

                    @Override
                    public void onNext(BaseHttpResult<ShopInfo> result) {
                        // The whole response is logged through LogUtils at error level before any
                        // check.
                        LogUtils.e("shopinfo------->", result.toString());
                        // Only 1100 is accepted; any other code shows the server's resultHint and
                        // also ends the shop screen.
                        if (result.getResultCode() != 1100) {
                            mMainBusInessActivity.showDataError(result.getResultHint());
                            mMainBusInessActivity.finishShop();
                        } else {
                            // Stored before the view is updated, so the field already holds the
                            // new shop when the view's setShopInfo runs.
                            shopInfo = result.getResultMsg();
                            mMainBusInessActivity.showLoadSuccess();
                            mMainBusInessActivity.setShopInfo(shopInfo);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow and success code as setShopInfo, but the shop is looked up with getShopInfoByMid
     * and no type is sent.
     */
    @Override
    public void setShopInfoByMid(String id, String memberId) {
        ApiManager.getInstence().getApi().getShopInfoByMid(id, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<ShopInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mMainBusInessActivity.showLoadFail("请求失败，请稍候再试");
                        mMainBusInessActivity.finishShop();
                    }

                    @Override
                    public void onNext(BaseHttpResult<ShopInfo> result) {
                        LogUtils.e("shopinfo------->", result.toString());
                        if (result.getResultCode() != 1100) {
                            mMainBusInessActivity.showDataError(result.getResultHint());
                            mMainBusInessActivity.finishShop();
                        } else {
                            shopInfo = result.getResultMsg();
                            mMainBusInessActivity.showLoadSuccess();
                            mMainBusInessActivity.setShopInfo(shopInfo);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void collectShop(String id, String memberId) {
        ApiManager.getInstence().getApi().collectShop(id, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Collecting treats 100 as success; a non-100 code and a thrown error both
                        // show the same failure text through showLoadFail.
                        if (baseHttpResult.getResultCode() == 100) {
                            mMainBusInessActivity.collectSuccess();
                        } else {
                            mMainBusInessActivity.showLoadFail("收藏失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMainBusInessActivity.showLoadFail("收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCollectShop(String id, String memberId) {
        ApiManager.getInstence().getApi().cancelCollectShop(id, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Success goes to cancelCollect, while any other code or an error goes to
                        // cancelCollectFail, callbacks separate from the collect path.
                        if (baseHttpResult.getResultCode() == 100) {
                            mMainBusInessActivity.cancelCollect();

                        } else {
                            mMainBusInessActivity.cancelCollectFail("收藏失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMainBusInessActivity.cancelCollectFail("收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMemberInfo(String memberInfo) {
        // memberInfo is appended as-is after the fixed membertype=seller parameter; for "42" the
        // URL ends in ?membertype=seller&memberid=42.
        final String url = HttpPath.JF_MEMBERID_GET_SELLER_INFO + "?" + "membertype" + "=" + "seller" + "&memberid=" + memberInfo;
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public MyMap parseNetworkResponse(Response response, int id) throws Exception {
                // The body is consumed here as a string and mapped by Gson, and the resulting
                // MyMap is what onResponse later receives as an Object.
                String string = response.body().string();
                Gson gson = new Gson();
                MyMap myMap = gson.fromJson(string, MyMap.class);
                return myMap;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                // The cast holds because parseNetworkResponse returns a MyMap.
                MyMap map = (MyMap) response;
                // 49000 is the only success code; the five profile fields are read from the result
                // map by key and passed in the order memberid, membertype, realname, role, zh, so
                // role comes before zh, unlike the read order.
                if (map.getCode() == 49000) {
                    String memberid = map.getResult().get("memberid");
                    String membertype = map.getResult().get("membertype");
                    String realname = map.getResult().get("realname");
                    String zh = map.getResult().get("zh");
                    String role = map.getResult().get("role");
                    mMainBusInessActivity.getMenmberinfo(memberid, membertype, realname, role, zh);
                } else {
                    // For any other code, the server's msg entry is passed to enablePayButton.
                    String message = map.getResult().get("msg");
                    mMainBusInessActivity.enablePayButton(message);

                }
            }
        });
    }

}
