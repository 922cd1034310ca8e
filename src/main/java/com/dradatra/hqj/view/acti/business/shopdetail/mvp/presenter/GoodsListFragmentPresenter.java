/*
 * Requests the goods list for an identifier and page and passes it straight to the goods list
 * view. The request runs on the io scheduler with callbacks on the Android main thread. No result
 * code is checked, so whatever list the response carries is handed over as it is.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BasePresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.GoodsListContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsListFragmentPresenter extends BasePresenter implements GoodsListContact.GoodsListPresenter {
    /**
     * View that receives the list; it gets the same loading-clear call on success and on error.
     */
    private GoodsListContact.GoodsListView mGoodsFragment;
    public GoodsListFragmentPresenter(GoodsListContact.GoodsListView goodsFragment) {
        this.mGoodsFragment = goodsFragment;


    }


    @Override
    public void setGoodsInfo(String s, int page) {

        ApiManager.getInstence().getApi().getGoodsInfo(s,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<List<GoodsListBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<List<GoodsListBean>> listBaseHttpResult) {
                        // Loading state is cleared before the list is set, so the view leaves its
                        // loading UI whatever the list holds.
                        mGoodsFragment.showLoadSuccess();
                        mGoodsFragment.setGoodsInfo(listBaseHttpResult.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clear the loading state so the view does not keep waiting for a list.
                        mGoodsFragment.showLoadSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
