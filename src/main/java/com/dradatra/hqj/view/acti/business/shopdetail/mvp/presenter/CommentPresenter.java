/*
 * Fetches one page of shop comments from the remote API and hands it to the comment view, either
 * as a first load or as a page to append. Both methods send the same getCommentInfo request on the
 * io scheduler and deliver callbacks on the Android main thread, so view methods run only on the
 * UI thread. The star value passed in goes back to the view with the data, so each page stays tied
 * to the filter it was requested with. A failure in either path shows the same fixed failure
 * message.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BasePresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.CommentContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter implements CommentContact.CommentPresenter {
    /**
     * View that receives every outcome; it is set once in the constructor and never replaced.
     */
    private CommentContact.CommentView mCommentFragment;


    public CommentPresenter(CommentContact.CommentView view) {
        this.mCommentFragment = view;
    }

    @Override
    public void setCommentInfo(String id, int page, int pageSize, int star) {
        ApiManager.getInstence().getApi().getCommentInfo(id, page, pageSize, star)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<Comment> commentBaseHttpResult) {
                        // Success state is signalled before the data is passed, and only on this
                        // first-load path; the load-more path skips it.
                        mCommentFragment.showLoadSuccess();
                        mCommentFragment.setCommentInfo(commentBaseHttpResult.getResultMsg(), star);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mCommentFragment.showLoadFail("请求失败，请稍候再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCommentInfoOnLoadMore(String id, int page, int pageSize, int star) {
        ApiManager.getInstence().getApi().getCommentInfo(id, page, pageSize, star)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResult<Comment> commentBaseHttpResult) {
                        // Later pages go to setLoadMoreCommentInfo without any result-code check,
                        // the same as the first-load path.
                        mCommentFragment.setLoadMoreCommentInfo(commentBaseHttpResult.getResultMsg(), star);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mCommentFragment.showLoadFail("请求失败，请稍候再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
