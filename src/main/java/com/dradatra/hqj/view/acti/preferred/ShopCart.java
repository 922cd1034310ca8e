/*
 * Sends each cart operation to either the preferred cart or the regular cart, chosen by an int
 * flag. A flag of 1 goes to PreferredShopCart, and any other value goes to the static methods of
 * ShopCartFragment. The other arguments are passed unchanged and that cart's result is returned.
 * Callers must use the same flag for a shop throughout, since the two carts hold separate data.
 * clear is the exception and empties both carts.
 */
package com.dradatra.hqj.view.acti.preferred;

import android.app.Activity;

import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartGoodsItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选qou与普通商品的购物车抽象类统一接口,处理购物车逻辑
 */
public class ShopCart {
    /**
     * This argument is a goods id, not a shop id; the preferred side returns 0 for goods that are
     * not in its cart.
     */
    public static int getGoodsCount(int flag, String goodsId) {
        return flag == 1 ? PreferredShopCart.getGoodsCount(goodsId) : ShopCartFragment.getGoodsCount(goodsId);
    }

    /**
     * The preferred side totals buy count times oldprice and returns 0 for an unknown shop.
     */
    public static double getShopPayMoneyCount(int flag, String shopId) {
        return flag == 1 ? PreferredShopCart.getShopPayMoneyCount(shopId) : ShopCartFragment.getShopPayMoneyCount(shopId);
    }

    public static int getGoodsItemsCount(int flag, String shopId) {
        return flag == 1 ? PreferredShopCart.getGoodsItemsCount(shopId) : ShopCartFragment.getGoodsItemsCount(shopId);
    }

    /**
     * The preferred side returns null for an unknown shop, so callers must handle null.
     */
    public static ArrayList<ShopCartGoodsItem> getGoodsItems(int flag, String shopId) {
        return flag == 1 ? PreferredShopCart.getGoodsItems(shopId) : ShopCartFragment.getGoodsItems(shopId);
    }

    public static ShopCartItem getShopItem(int flag, String shopId) {
        return flag == 1 ? PreferredShopCart.getShopItem(shopId) : ShopCartFragment.getShopItem(shopId);
    }

    public static void balance(int flag, Activity activity, String shopId, boolean checkAndPayment) {
        // With flag 1, the shop's entry, null if absent, is passed on to
        // OrderConfirmActivity.balance.
        if (flag == 1) {
            PreferredShopCart.balance(activity, shopId, checkAndPayment);
        } else {
            ShopCartFragment.balance(activity, shopId, checkAndPayment);
        }
    }

    public static int add(int flag, GoodsDetail goodsDetail) {
        // With flag 1, a result of 0 means the cart was full and nothing was added.
        return flag == 1 ? PreferredShopCart.add(goodsDetail) : ShopCartFragment.add(goodsDetail);
    }

    public static boolean remove(int flag, String goodsid) {
        return flag == 1 ? PreferredShopCart.remove(goodsid) : ShopCartFragment.remove(goodsid);
    }

    public static boolean remove(int flag, String sellerid, String goodsid) {
        return flag == 1 ? PreferredShopCart.remove(sellerid, goodsid) : ShopCartFragment.remove(sellerid, goodsid);
    }

    public static int sub(int flag, String sellerid, String goodsid) {
        // With flag 1, 0 means either that the goods entry was removed or that the seller had no
        // entry.
        return flag == 1 ? PreferredShopCart.sub(sellerid, goodsid) : ShopCartFragment.sub(sellerid, goodsid);
    }

    public static int add(int flag, GoodsListBean.ValueBean goods, ShopInfo shopInfo) {
        return flag == 1 ? PreferredShopCart.add(goods, shopInfo) : ShopCartFragment.add(goods, shopInfo);
    }

    public static boolean remove(int flag, String sellerid, List<ShopCartGoodsItem> goodItems) {
        return flag == 1 ? PreferredShopCart.remove(sellerid, goodItems) : ShopCartFragment.remove(sellerid, goodItems);
    }

    public static int sub(int flag, ShopCartGoodsItem shopCartGoodsItem) {
        return flag == 1 ? PreferredShopCart.sub(shopCartGoodsItem) : ShopCartFragment.sub(shopCartGoodsItem);
    }

    public static int add(int flag, ShopCartGoodsItem shopCartGoodsItem) {
        return flag == 1 ? PreferredShopCart.add(shopCartGoodsItem) : ShopCartFragment.add(shopCartGoodsItem);
    }

    /**
     * Takes no flag, so both carts are emptied together.
     */
    public static void clear() {
        PreferredShopCart.clear();
        ShopCartFragment.clear();
    }
}
