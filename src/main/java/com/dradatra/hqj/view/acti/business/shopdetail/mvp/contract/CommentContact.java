/*
 * Groups two nested interfaces for shop comments: a presenter that requests comments by shop id,
 * type and page, and a BaseView-based view that receives Comment results with a star value, plus
 * ShopInfo.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseView;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

/**
 * description：评论
 */

public class CommentContact {
    public interface CommentPresenter {
        void setCommentInfo(String shopId, int type, int zero, int Page);
        /**
         * Takes the same arguments as setCommentInfo; only the method name marks a load-more
         * request.
         */
        void setCommentInfoOnLoadMore(String shopId, int type, int zero, int Page);

    }

    public interface CommentView extends BaseView {
        void setCommentInfo(Comment comments, int star);
        void setLoadMoreCommentInfo(Comment comments, int star);
        void  setShopInfo(ShopInfo shopInfo);

    }
}
