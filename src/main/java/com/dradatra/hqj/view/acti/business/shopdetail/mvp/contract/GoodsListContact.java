/*
 * Nests a presenter that asks for goods by shop id and type, and a BaseView-based view that
 * receives the resulting goods list and the shop's ShopInfo.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseView;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

import java.util.List;

/**
 * description：商品列表
 */

public class GoodsListContact {
    public interface GoodsListPresenter {
        void setGoodsInfo(String shopId, int type);
    }


    public interface GoodsListView extends BaseView {
        void setGoodsInfo(List<GoodsListBean> mList);
        void setShopInfo(ShopInfo shopInfo);

    }
}
