/*
 * Nests a BaseView-based view that receives ShopInfo and a recommendation list, and a presenter
 * that requests those recommendations.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseView;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

import java.util.List;

/**
 * description：详情界面
 */

public class ShopDetailContact {
    public interface ShopDetailView extends BaseView {
        void setShopInfo(ShopInfo shopInfo);
        void setRecommendList(List<Recommend> mlist);
    }


    public interface ShopDetailFragPresenter  {
        /**
         * The recommendation query takes a shop id, longitude and latitude as doubles, an area
         * string and a row count.
         */
        void setRecommend(String shopId, double longitude, double latitude, String area, int rows);
    }
}
