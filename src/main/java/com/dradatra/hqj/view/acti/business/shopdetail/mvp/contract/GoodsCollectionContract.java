/*
 * Pairs a view and a presenter for a list of collected goods: the presenter fetches a first page,
 * fetches further pages or cancels one collection, and the view takes result lists, failure
 * messages, delete messages or an empty state.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;

import java.util.List;

public class GoodsCollectionContract {
    public interface view {
        void setGoodsCollectionInfo(List<GoodsCollectionBean.GoodsListBean> goodsListBeanList,int size);
        void showObtianFail(String msg);
        void showDeleteinfo(String msg);
        void showNoData();
        /**
         * Receives a further page, with no count argument, unlike setGoodsCollectionInfo.
         */
        void addLoadMoreInfo(List<GoodsCollectionBean.GoodsListBean> goodsListBeanList);
    }

    public interface persenter {
        void getGoodCollectionInfo(String userId, int type, int Page);
        void getGoodsCollectionLoadMore(String memberId, int zero, int Page);
        void cancelGoodsCollection(String memberId, String shopId);
    }


}
