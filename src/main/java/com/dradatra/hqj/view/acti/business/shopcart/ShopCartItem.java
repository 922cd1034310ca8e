/*
 * Holds one shop's entry in the shopping cart: the shop's identity, classification and role, plus
 * an in-memory list of ShopCartGoodsItem entries keyed by goods id. ShopCartItemDao persists the
 * scalar fields. The goods list lives only in memory and in the Gson JSON that toString writes and
 * fromJson reads back. The list methods match on goods id, and add merges duplicates, so an id
 * appears at most once when items enter through add. The conver factories build an entry from
 * goods-detail or shop-info data, and the icon methods map the numeric classify and role codes to
 * drawable resources.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCartItem {

    /**
     * Primary key of the SHOP_CART_ITEM row; stays null until the DAO inserts the entity and
     * writes back the row id.
     */
    private Long id;  //id 数据库唯一标识
    String shopID;          //shopId 店铺Id
    String memberID;
    String shopName;             //shopName 店铺名称
    int  shopClassify;      //shopClassify 店铺类型
    int  shopRole;           //shopRole 店铺角色
    int state;
    String cfshop;

    /**
     * Not a table column, so entities loaded from the database carry no goods; the list does
     * travel through the Gson JSON of toString and fromJson.
     */
    List<ShopCartGoodsItem> goodsItems;
    /**
     * Returns the live list cast to ArrayList, so the stored list must be an ArrayList or the cast
     * throws ClassCastException.
     */
    public ArrayList<ShopCartGoodsItem> getGoodsItemList() {
        return (ArrayList<ShopCartGoodsItem>)goodsItems;
    }
    public void setGoodsItemList(List<ShopCartGoodsItem> items){
        goodsItems = items;
    }

    /**
     * Starts with an empty list; Gson also uses this constructor in fromJson, then replaces the
     * list with the parsed one.
     */
    public ShopCartItem(){
        goodsItems = new ArrayList<ShopCartGoodsItem>();
    }

    /**
     * Used by ShopCartItemDao.readEntity; it leaves goodsItems unset, so supply a list through
     * setGoodsItemList before calling add, sub or the lookups.
     */
    public ShopCartItem(Long id, String shopID, String memberID, String shopName,
            int shopClassify, int shopRole, int state, String cfshop) {
        this.id = id;
        this.shopID = shopID;
        this.memberID = memberID;
        this.shopName = shopName;
        this.shopClassify = shopClassify;
        this.shopRole = shopRole;
        this.state = state;
        this.cfshop = cfshop;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopClassify() {
        return shopClassify;
    }

    public void setShopClassify(int shopClassify) {
        this.shopClassify = shopClassify;
    }

    public int getShopRole() {
        return shopRole;
    }

    public void setShopRole(int shopRole) {
        this.shopRole = shopRole;
    }

    public String getCfshop() {
        return cfshop;
    }

    public void setCfshop(String cfshop) {
        this.cfshop = cfshop;
    }

    public int add(ShopCartGoodsItem goodsItem){
        return add(goodsItem,true);
    }

    /**
     * If an entry with the same goods id exists, that entry's add is called, its new buy count is
     * returned and sci is dropped. Otherwise sci goes in at index 0 or at the end, and the method
     * returns 1 whatever sci's own count is. A null sci changes nothing and returns 0.
     */
    public int add(ShopCartGoodsItem sci,boolean isToFist){
        if(sci == null) return 0;
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(sci.getGoodId())){
                item.add();
                return item.getBuyCount();
            }
        }

        if(isToFist) goodsItems.add(0,sci);
        else goodsItems.add(sci);
        return 1;
    }

    /**
     * Returns what the first matching entry's sub returns, and the entry stays in the list
     * whatever its count becomes; returns 0 when no entry matches.
     */
    public int sub(String goodId){
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(goodId)){
                return item.sub();
            }
        }
        return 0;
    }

    /**
     * Matching uses List.remove, so it depends on ShopCartGoodsItem's equals rather than on the
     * goods id.
     */
    public boolean remove(ShopCartGoodsItem sci){
        if(goodsItems != null) return goodsItems.remove(sci);
        return false;
    }
    public boolean remove(String goodId){
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(goodId)){
                // Returning right after the removal ends the for-each before its iterator advances
                // again, which would otherwise throw ConcurrentModificationException.
                goodsItems.remove(item);
                return true;
            }
        }
        return false;
    }

    public ShopCartGoodsItem getGoodsItem(String goodId){
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(goodId)){
                return item;
            }
        }
        return null;
    }

    public boolean contains(String goodId){
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(goodId)){
                return true;
            }
        }
        return false;
    }

    public void removeAll(){
        goodsItems.clear();
    }

    public int getGoodsCount(String goodId){
        for(ShopCartGoodsItem item:goodsItems){
            if(item.getGoodId().equals(goodId)){
                return item.getBuyCount();
            }
        }
        return 0;
    }
    /**
     * Sums buy counts: entries with counts 2 and 3 give 5, while getGoodsItemNumber(true) gives 2.
     */
    public int getTotalCount(){
        int count = 0;
        for(ShopCartGoodsItem item:goodsItems){
            count += item.getBuyCount();
        }
        return count;
    }

    /**
     * With isAll true every entry counts; otherwise only entries whose isInvalid is false, so one
     * invalid entry among three gives 2.
     */
    public int getGoodsItemNumber(boolean isAll){
        if(isAll) return goodsItems.size();
        else{
            int count = 0;
            for(ShopCartGoodsItem item:goodsItems){
                if(!item.isInvalid()){
                    count++;
                }
            }
            return count;
        }

    }

    /**
     * Starts from the 'other' icon, so codes without a case, such as 18 or 0, keep that default.
     */
    public int getShopClassifyIconResId(){
        int res = R.drawable.icon_buy_other;

        switch (shopClassify){
            case 1://美食
                res = R.drawable.icon_buy_food;
                break;
            case 2://酒店
                res = R.drawable.icon_buy_hotel;
                break;
            case 3://电影
                res = R.drawable.icon_buy_film;
                break;
            case 4://丽人
                res = R.drawable.icon_buy_liren;
                break;
            case 5://旅游
                res = R.drawable.icon_buy_travel;
                break;
            case 6://百货
                res = R.drawable.icon_buy_baihuo;
                break;
            case 7://生活
                res = R.drawable.icon_buy_life;
                break;
            case 8://娱乐
                res = R.drawable.icon_buy_yule;
                break;
            case 9://摄影
                res = R.drawable.icon_buy_photography;
                break;
            case 10://汽车
                res = R.drawable.icon_buy_car;
                break;
            case 11://服装
                res = R.drawable.icon_buy_apparel;
                break;
            case 12://数码家电
                res = R.drawable.icon_buy_digital;
                break;
            case 13://白色电器
                res = R.drawable.icon_buy_electrical;
                break;
            case 14://品牌彩妆
                res = R.drawable.icon_buy_cosmetic;
                break;
            case 15://婴儿用品
                res = R.drawable.icon_buy_baby;
                break;
            case 16://家居
                res = R.drawable.icon_buy_furniture;
                break;
            case 17://户外运动
                res = R.drawable.icon_buy_outdoor;
                break;
            case 19://其他
                res = R.drawable.icon_buy_other;
                break;
        }

        return res;
    }

    /**
     * Roles 7 and 8 share one icon; an unlisted role such as 6 returns 0.
     */
    public int getRoleResId(){
        int res = 0;
        switch(shopRole){
            case 9:
                res = R.drawable.icon_gtt_liyi;
                break;
            case 1://合作
                res = R.drawable.icon_cooperation;
                break;
            case 2://联盟
                res = R.drawable.icon_union;
                break;
            case 3://股东
                res = R.drawable.icon_stock;
                break;
            case 4://柜台
                res = R.drawable.icon_gtt;
                break;
            case 5://认证
                res = R.drawable.icon_certification;
                break;
            case 7:
                res = R.drawable.icon_xd;
                break;
            case 8:
                res = R.drawable.icon_xd;
                break;
        }
        return res;
    }

    /**
     * Copies only shop fields: id stays null, state 0, cfshop null, and the goods list is empty.
     */
    public static ShopCartItem conver(GoodsDetail detail){
        ShopCartItem shopCartItem = new ShopCartItem();
        shopCartItem.setShopID(detail.shopID);
        shopCartItem.setMemberID(detail.memberid);
        shopCartItem.setShopName(detail.shopName);
        shopCartItem.setShopClassify(detail.shopClassify);
        shopCartItem.setShopRole(detail.shopRole);
        return shopCartItem;
    }
    /**
     * Builds an empty entry from shop info, copying cfshop as well as the fields the other conver
     * copies.
     */
    public static ShopCartItem conver(ShopInfo info, GoodsListBean.ValueBean bean){
        ShopCartItem shopCartItem = new ShopCartItem();
        shopCartItem.setShopID(info.getId());
        shopCartItem.setMemberID(info.getMemberid());
        shopCartItem.setShopName(info.getName());
        shopCartItem.setShopClassify(info.getClassify());
        shopCartItem.setShopRole(info.getRole());
        shopCartItem.setCfshop(info.getCfshop());
        return shopCartItem;
    }

    /**
     * Serializes every instance field, including id and the goods list, which clone relies on.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static ShopCartItem fromJson(String json){
        return new Gson().fromJson(json,ShopCartItem.class);
    }

    @Override
    public ShopCartItem clone() {
        return clone(true);
    }
    /**
     * Copies the scalar fields, id included, through a JSON round trip, then empties the copy's
     * list. With isCopyGoods true it adds this entry's ShopCartGoodsItem objects themselves, so
     * the list is new but its entries are shared.
     */
    public ShopCartItem clone(boolean isCopyGoods){
        ShopCartItem ret = ShopCartItem.fromJson(toString());
        ret.removeAll();
        if(isCopyGoods) ret.getGoodsItemList().addAll(getGoodsItemList());
        return ret;
    }

    public void removeInvalidGoodsItems(){
        if(goodsItems == null || goodsItems.size() == 0) return;
        int i = 0;
        while (i < goodsItems.size()) {
            // after a removal the next item shifts into index i
            if(goodsItems.get(i).isInvalid()) goodsItems.remove(i);
            else i++;
        }
    }

    /**
     * Two entries are the same shop when their shop ids are equal; a null argument gives false.
     */
    public static boolean isSameShop(ShopCartItem a,ShopCartItem b){
        if(a == null || b == null) return false;
        return a.getShopID().equals(b.getShopID());
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
