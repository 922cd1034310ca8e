/*
 * Keeps a cart for preferred shops in memory, as one static list of per-shop entries that each
 * hold goods entries with a buy count. Adding goods finds or creates the shop entry, inserting new
 * shops at the front. It then either creates a goods entry or raises the count of the existing one
 * and refreshes its prices. The removal and decrement paths drop a shop entry once its goods list
 * is empty. A new entry is refused when the checked goods count has reached 99, and isFull shows a
 * toast in that case.
 */
package com.dradatra.hqj.view.acti.preferred;

import android.app.Activity;

import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartGoodsItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选购物车管理，这里是一个临时的购物车，并非服务器实时获取
 */
public class PreferredShopCart {
    /**
     * Static, so the cart lasts as long as the process and is shared by every screen; nothing here
     * saves it.
     */
    private static ArrayList<ShopCartItem> shopCartItems = new ArrayList<>();

    /**
     * Returns 1 for a newly created goods entry, the value of the entry's add() for an existing
     * one, and 0 when isFull refuses a new entry.
     */
    public static int add(GoodsDetail goodsDetail) {
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(goodsDetail.shopID)) {
                ShopCartGoodsItem cartGoodsItem = item.getGoodsItem(goodsDetail.id);
                if (cartGoodsItem == null) {
                    // Only a new goods entry is checked against the limit; raising the count of an
                    // existing entry is always allowed here.
                    if (isFull()) {
                        return 0;
                    }
                    cartGoodsItem = ShopCartGoodsItem.conver(goodsDetail);
                    item.add(cartGoodsItem);
                    return 1;
                } else {
                    int num = cartGoodsItem.add();
                    // Prices are copied from the latest detail on every add, so the entry holds
                    // the current price rather than the price at first add.
                    cartGoodsItem.setPrice(goodsDetail.price);
                    cartGoodsItem.setOldprice(goodsDetail.oldprice);
                    return num;
                }
            }
        }
        if (isFull()) {
            return 0;
        }
        ShopCartItem item = ShopCartItem.conver(goodsDetail);
        ShopCartGoodsItem cartGoodsItem = ShopCartGoodsItem.conver(goodsDetail);
        item.add(cartGoodsItem);
        // New shops go to the front, so the most recently started shop is listed first.
        shopCartItems.add(0, item);
        return 1;
    }

    /**
     * 添加购物到他的数量
     */
    public static int add(GoodsListBean.ValueBean goods, ShopInfo shopInfo) {
        // Finds the shop entry or creates it at the front of the list, then treats the goods as
        // add(GoodsDetail) does. The second isFull check covers a new goods entry under a shop
        // that already existed.
        ShopCartItem shopCartItem = getShopItem(shopInfo.getId());
        if (shopCartItem == null) {
            if (isFull()) {
                return 0;
            }
            shopCartItem = ShopCartItem.conver(shopInfo, goods);
            shopCartItems.add(0, shopCartItem);
        }
        ShopCartGoodsItem cartGoodsItem = shopCartItem.getGoodsItem(goods.getId());
        if (cartGoodsItem == null) {
            if (isFull()) {
                return 0;
            }
            cartGoodsItem = ShopCartGoodsItem.conver(shopInfo, goods);
            shopCartItem.add(cartGoodsItem);
            return 1;
        } else {
            int num = cartGoodsItem.add();
            cartGoodsItem.setPrice(goods.getPrice());
            cartGoodsItem.setOldprice(goods.getOldprice());
            return num;
        }

    }

    public static boolean isFull() {
        // Counts only entries reported for checked=true. At 99 or more it shows the toast and
        // returns true, so each refused add while full shows the message again.
        if (getGoodsItemNumber(true) >= 99) {
            ToastUtil.showLong("购物车已满，请先删除部分商品后再添加");
            return true;
        }
        return false;
    }

    public static int getGoodsItemNumber(boolean checked) {
        int number = 0;
        // Sums each shop entry's getGoodsItemNumber(checked); an empty cart gives 0.
        for (ShopCartItem item : shopCartItems) {
            number += item.getGoodsItemNumber(checked);
        }
        return number;
    }

    public static int getGoodsCount(String goodsid) {
        ShopCartGoodsItem item = getGoodsItem(goodsid);
        // Goods that are not in the cart count as 0.
        return item != null ? item.getBuyCount() : 0;
    }


    /**
     * 获取改商品的购物项
     */
    public static ShopCartGoodsItem getGoodsItem(String goodsid) {
        // Stops at the first match across all shops, so if a goods id appears under two shops, the
        // earlier shop's entry is returned.
        for (ShopCartItem item : shopCartItems) {
            if (item.getGoodsItemList() == null) {
                continue;
            }
            for (ShopCartGoodsItem goodsItem : item.getGoodsItemList()) {
                if (goodsItem.getGoodId().equals(goodsid)) {
                    return goodsItem;
                }
            }
        }
        return null;
    }

    /**
     * Sums buy count times oldprice, not price: 2 × 15.0 plus 1 × 8.5 gives 38.5. An unknown shop
     * gives 0.
     */
    public static double getShopPayMoneyCount(String shopid) {
        double money = 0;
        ShopCartItem shopCartItem = getShopItem(shopid);
        if (shopCartItem == null) {
            return 0;
        }
        for (ShopCartGoodsItem item : shopCartItem.getGoodsItemList()) {
            money += item.getBuyCount() * item.getOldprice();
            ToolLog.e("tag", "item.getBuyCount()=" + item.getBuyCount() + " item.getPrice()=" + item.getOldprice());
        }
        ToolLog.e("tag", "money=" + money);
        return money;
    }

    /**
     * 获取商家的购物细项
     */
    public static ShopCartItem getShopItem(String sellerid) {
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(sellerid)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取卖家的商品数量
     */
    public static int getGoodsItemsCount(String sellerid) {
        ShopCartItem item = getShopItem(sellerid);
        // A seller with no entry counts as 0; otherwise the count is the entry's getTotalCount().
        return item == null ? 0 : item.getTotalCount();
    }

    /**
     * 获取商家的购物项列表
     */
    public static ArrayList<ShopCartGoodsItem> getGoodsItems(String sellerid) {
        ShopCartItem item = getShopItem(sellerid);
        // Returns null, not an empty list, for a seller with no entry.
        return item == null ? null : item.getGoodsItemList();
    }

    public static void balance(Activity activity, String sellerid, boolean checkAndPayment) {
        // Passes the seller's entry, which is null for an unknown seller, to
        // OrderConfirmActivity.balance.
        OrderConfirmActivity.balance(1,activity, getShopItem(sellerid), checkAndPayment, true);
    }

    // 针对某项
    public static boolean remove(String goodsid) {
        for (ShopCartItem item : shopCartItems) {
            if (item.remove(goodsid)) {
                if (item.getGoodsItemList().size() == 0) {
                    // The list is changed inside the for-each loop, but the return that follows at
                    // once ends the loop, so no ConcurrentModificationException can arise.
                    shopCartItems.remove(item);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 删除指定的
     */
    public static boolean remove(String sellerid, String goodsid) {
        // Like remove(goodsid) but searches only the named seller's entry; returns false if the
        // seller or the goods is absent.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(sellerid)) {
                if (item.remove(goodsid)) {
                    if (item.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(item);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除或者减少物品的数量
     *
     * @return 返回0表示删除成功，返回其他，表示还存在于购物车中
     */
    public static int sub(String sellerid, String goodsid) {
        // Returns the count left after decrementing, which is 0 when the goods entry is removed.
        // It also returns 0 when the seller has no entry, so the result alone cannot tell these
        // cases apart.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(sellerid)) {
                int num = item.sub(goodsid);
                // Fetched after item.sub so that, when the count reaches 0, this same object is
                // removed from the shop entry.
                ShopCartGoodsItem goodsItem = item.getGoodsItem(goodsid);
                if (num == 0) {
                    item.remove(goodsItem);
                    if (item.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(item);
                    }
                }
                return num;
            }
        }
        return 0;
    }

    /**
     * 删除选择项
     */
    public static boolean remove(String sellerid, List<ShopCartGoodsItem> goodItems) {
        // A null or empty selection returns false without touching the cart.
        if (goodItems == null || goodItems.size() == 0) {
            return false;
        }
        ShopCartItem shopCartItem = getShopItem(sellerid);
        if (shopCartItem == null) {
            return false;
        }
        // removeAll drops every element equal to one in goodItems and returns true if anything was
        // removed; the shop entry is dropped if this empties it.
        boolean state = shopCartItem.getGoodsItemList().removeAll(goodItems);
        if (shopCartItem.getGoodsItemList().size() == 0) {
            shopCartItems.remove(shopCartItem);
        }
        return state;
    }


    /**
     * 减购物项中的数量，小于等于0时，从购物车中删除
     */
    public static int sub(ShopCartGoodsItem shopCartGoodsItem) {
        // Null input returns 0. The shop is found through the item's sid, so if that shop entry is
        // gone, the count is lowered but nothing is removed.
        if (shopCartGoodsItem != null) {
            int count = shopCartGoodsItem.sub();
            if (count == 0) {
                ShopCartItem shopCartItem = getShopItem(shopCartGoodsItem.getSid());
                if (shopCartItem != null) {
                    shopCartItem.remove(shopCartGoodsItem);
                    if (shopCartItem.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(shopCartItem);
                    }
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * 添加物品数量
     */
    public static int add(ShopCartGoodsItem shopCartGoodsItem) {
        if (shopCartGoodsItem != null) {
            // Raises the count by one with no isFull check and no price refresh; null input
            // returns 0.
            int count = shopCartGoodsItem.getBuyCount() + 1;
            shopCartGoodsItem.setBuyCount(count);
            return count;
        }
        return 0;
    }

    public static void clear() {
        // Empties the whole preferred cart, all shops at once.
        shopCartItems.clear();
    }
}
