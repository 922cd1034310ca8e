/*
 * Declares the shop main page contract: a presenter that loads shop info by shop id or by mid,
 * collects or uncollects a shop for a user and fetches member details, and a view that receives
 * each of these outcomes.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseView;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

/**
 * description：主页内容
 */

public class MainBusinessContact {
    public interface MainBusinessPresenter {
        void setShopInfo(String shopId, String userId, int distance);
        void collectShop(String id, String userId);
        void cancelCollectShop(String id, String userId);
        void setShopInfoByMid(String mid, String userId);
        void getMemberInfo(String memberId);
    }


    public interface MainBusInessView extends BaseView {
        void setShopInfo(ShopInfo shopInfo);
        void collectSuccess();
        void cancelCollect();
        void  cancelCollectFail(String msg);
        /**
         * The only view method that returns a value, so a presenter can read the shop id back from
         * the view.
         */
        String getShopId();
        void finishShop();
        void enablePayButton(String code);
        void changeCartView();
        void showDataError(String msg);
        void getMenmberinfo(String memberName,String memberPone,String memPicTX,String MemVipLevleName,String MemJiFenNum);
    }
}
