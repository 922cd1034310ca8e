/*
 * Fetches recommendations for a shop from the shop id, the caller's coordinates, the member id and
 * recommendLocNum, and passes the list to the shop detail view. Unlike the other presenters here,
 * it does not extend BasePresenter, and the response is a bare list with no result-code wrapper.
 * The request runs on the io scheduler, and the list is delivered on the Android main thread.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.ShopDetailContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopDetailPresenter implements ShopDetailContact.ShopDetailFragPresenter{
    private ShopDetailContact.ShopDetailView mShopDetailFragment;

    public ShopDetailPresenter(ShopDetailContact.ShopDetailView shopDetailFragment) {
        this.mShopDetailFragment = shopDetailFragment;
    }

    @Override
    public void setRecommend(String shopId, double lat, double lng, String memberId, int recommendLocNum) {
        ApiManager.getInstence().getApi().getRecommendList(shopId,lat,lng,memberId,recommendLocNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Recommend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Recommend> recommendList) {
                        // The list is passed on unfiltered; an error reaches no view method, so
                        // the view keeps whatever it showed before.
                        mShopDetailFragment.setRecommendList(recommendList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
