/*
 * Loads a member's collected shops page by page and removes a shop from the collection, reporting
 * each outcome to the shop collection view. Requests go through the shared ApiManager API on the
 * io scheduler, with callbacks on the Android main thread. Listing calls accept only result code
 * 400: a first load separates an empty list from a filled one, and load-more only passes on
 * non-empty pages. Cancellation accepts only code 100.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BasePresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.ShopCollectionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopCollectionPresenter  extends BasePresenter implements ShopCollectionContract.presenter{
        /**
         * Receives all results; set once in the constructor.
         */
        private ShopCollectionContract.view mShopCollectionFragment;
        public ShopCollectionPresenter(ShopCollectionContract.view fragment) {
            this.mShopCollectionFragment = fragment;
        }

    @Override
    public void getShopCollectionInfo(String memberId, int page, int pageSize) {
        ApiManager.getInstence().getApi().getShopCollection(memberId,page,pageSize)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<ShopCollectionBean>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<ShopCollectionBean> shopCollectionBeanBaseHttpResult) {
                        // Any code other than 400 is dropped without telling the view, so no list,
                        // empty state or error is shown.
                        if (shopCollectionBeanBaseHttpResult.getResultCode()==400){
                        if (shopCollectionBeanBaseHttpResult.getResultMsg().getShopList().size()!=0){
                                // The first page is sent together with the server's total count;
                                // later pages are sent without it.
                                mShopCollectionFragment.setShopCollectionInfo(shopCollectionBeanBaseHttpResult.getResultMsg().getShopList(),shopCollectionBeanBaseHttpResult.getResultMsg().getTotalCount());
                            }else {
                                // An empty list under code 400 becomes the no-data state.
                                mShopCollectionFragment.showNoData();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as the throwable's toString text, the same for first
                        // load and load-more.
                        mShopCollectionFragment.showObtianFail(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getShopCollectionLoadMore(String memberId, int page, int pageSize) {
        ApiManager.getInstence().getApi().getShopCollection(memberId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<ShopCollectionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<ShopCollectionBean> shopCollectionBeanBaseHttpResult) {
                        if (shopCollectionBeanBaseHttpResult.getResultCode()==400){
                            // An empty later page sends nothing to the view, so this path gives no
                            // end-of-list signal.
                            if (shopCollectionBeanBaseHttpResult.getResultMsg().getShopList().size()!=0) {
                                mShopCollectionFragment.setShopCollectionLoadMore(shopCollectionBeanBaseHttpResult.getResultMsg().getShopList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCollectionFragment.showObtianFail(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelShopCollection(String memberId, String shopId) {
        ApiManager.getInstence().getApi().cancelCollectShop(memberId,shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Code 100 means removed; any other code and any transport error both show
                        // the same failure text through showDeleteinfo.
                        if(baseHttpResult.getResultCode()==100){
                            mShopCollectionFragment.showDeleteinfo("取消收藏");

                        }else {
                            mShopCollectionFragment.showDeleteinfo("删除失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCollectionFragment.showDeleteinfo("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
