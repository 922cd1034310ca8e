/*
 * Loads a member's collected goods page by page and removes a goods item from the collection,
 * reporting each outcome to the collection view. Every call goes through the shared ApiManager
 * instance, runs the request on the io scheduler and observes on the Android main thread. A first
 * load tells an empty list apart from a filled one, while load-more only passes on non-empty
 * pages. Listing calls accept only result code 300 as success, and cancellation accepts only 100.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BasePresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.GoodsCollectionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsCollectionPresenter extends BasePresenter implements GoodsCollectionContract.persenter{
        /**
         * Target for all callbacks, held for the presenter's lifetime.
         */
        private GoodsCollectionContract.view mGoodsCollectionFragment;
        public GoodsCollectionPresenter(GoodsCollectionContract.view fragment) {
            this.mGoodsCollectionFragment = fragment;
        }

    @Override
    public void getGoodCollectionInfo(String memberId, int page, int pageSize) {
        ApiManager.getInstence().getApi().getGoodsCollection(memberId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<GoodsCollectionBean>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<GoodsCollectionBean> goodsCollectionBeanBaseHttpResult) {
                        // Any code other than 300 falls through silently, so the view gets no
                        // data, no empty state and no failure.
                        if (goodsCollectionBeanBaseHttpResult.getResultCode()==300){
                            if (goodsCollectionBeanBaseHttpResult.getResultMsg().getGoodsList().size()!=0){
                                // The server-reported total count is sent with the first page
                                // only; load-more calls pass just the list.
                                mGoodsCollectionFragment.setGoodsCollectionInfo(goodsCollectionBeanBaseHttpResult.getResultMsg().getGoodsList(),goodsCollectionBeanBaseHttpResult.getResultMsg().getTotalCount());
                            }else {
                                // An empty first page under code 300 is shown as the no-data state
                                // rather than as an empty list.
                                mGoodsCollectionFragment.showNoData();
                            }


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors reach the view as the throwable's toString
                        // text.
                        mGoodsCollectionFragment.showObtianFail(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGoodsCollectionLoadMore(String memberId, int page, int pageSize) {
        ApiManager.getInstence().getApi().getGoodsCollection(memberId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<GoodsCollectionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<GoodsCollectionBean> goodsCollectionBeanBaseHttpResult) {
                        if (goodsCollectionBeanBaseHttpResult.getResultCode()==300){
                            // An empty page under code 300 sends nothing to the view, so this path
                            // gives no end-of-list signal.
                            if(goodsCollectionBeanBaseHttpResult.getResultMsg().getGoodsList().size()!=0){
                                mGoodsCollectionFragment.addLoadMoreInfo(goodsCollectionBeanBaseHttpResult.getResultMsg().getGoodsList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsCollectionFragment.showObtianFail(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void cancelGoodsCollection(String memberId, String goodsId) {
        ApiManager.getInstence().getApi().cancelGoodsCollection(memberId,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Cancellation uses code 100 as success, a different code from the listing
                        // calls; any other code and a network error both send the same failure
                        // text.
                        if (baseHttpResult.getResultCode()==100){
                            mGoodsCollectionFragment.showDeleteinfo("取消收藏");

                        }else {
                            mGoodsCollectionFragment.showDeleteinfo("删除失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsCollectionFragment.showDeleteinfo("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
