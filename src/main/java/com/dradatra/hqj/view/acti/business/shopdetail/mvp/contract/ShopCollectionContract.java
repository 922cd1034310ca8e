/*
 * Pairs a view and a presenter for a list of collected shops: the presenter loads a first page,
 * loads further pages or cancels one shop collection, and the view shows lists, failure messages,
 * delete messages or an empty state.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;

import java.util.List;

public class ShopCollectionContract {

    public interface view {
        void setShopCollectionInfo(List<ShopCollectionBean.ShopListBean> shopListBeanList,int size);
        void showObtianFail(String msg);
        void showDeleteinfo(String msg);
        void showNoData();
        /**
         * Receives a further page without the separate count that setShopCollectionInfo takes.
         */
        void setShopCollectionLoadMore(List<ShopCollectionBean.ShopListBean> shopListBeanList);
    }

    public interface presenter {
        void getShopCollectionInfo(String userId, int type, int Page);
        void getShopCollectionLoadMore(String memberId, int zero, int Page);
        void cancelShopCollection(String memberId, String shopId);
    }
}
