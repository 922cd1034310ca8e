package com.dradatra.hqj.view.acti.business.shopcart;

import com.google.gson.Gson;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.utils.Util;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ShopCartGoodsItem {
    @Id(autoincrement = true)
    private Long id;
    private String goodId;
    /**
     * 商品所在店铺
     */
    private String sid;
    private String name;
    private String imgUrl;
    private double oldprice;
    private double price;
    private int buyCount = 1;
    /**
     * 0:正常 1：下架 2：删除 3：商品信息被更新
     */
    private int state;

    /**
     * 加入购物车时价格
     */
    private double priceChange;
    @Generated(hash = 1517275876)
    public ShopCartGoodsItem(Long id, String goodId, String sid, String name, String imgUrl, double oldprice, double price,
                             int buyCount, int state, double priceChange) {
        this.id = id;
        this.goodId = goodId;
        this.sid = sid;
        this.name = name;
        this.imgUrl = imgUrl;
        this.oldprice = oldprice;
        this.price = price;
        this.buyCount = buyCount;
        this.state = state;
        this.priceChange = priceChange;
    }
    @Generated(hash = 484078989)
    public ShopCartGoodsItem() {
    }
    public int add(){
        if (buyCount < 99)
            buyCount += 1;
        return buyCount;
    }

    public int sub(){
        if (buyCount > 1)
            buyCount -= 1;
        return buyCount;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return HttpUtil.getPhotoUrl(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getOldprice() {
        return oldprice;
    }

    public String getOldpriceString(){
        return "¥" + Util.format(oldprice);
    }

    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceString(){
        return "¥" + Util.format(price);
    }

    public String getOldPriceString(){
        return "¥" + Util.format(oldprice);
    }
    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static ShopCartGoodsItem fromJson(String json){
        return new Gson().fromJson(json, ShopCartGoodsItem.class);
    }

    public static ShopCartGoodsItem conver(GoodsDetail detail){
        ShopCartGoodsItem data = new ShopCartGoodsItem();
        data.setGoodId(detail.id);
        data.setSid(detail.shopID);
        data.setName(detail.name);
        data.setImgUrl(detail.getMainPhotoUrl());
        data.setOldprice(detail.oldprice);
        data.setPrice(detail.price);
        return data;
    }


    public static ShopCartGoodsItem conver(ShopInfo shopInfo,GoodsListBean.ValueBean valueBean){
        ShopCartGoodsItem data = new ShopCartGoodsItem();
        data.setGoodId(valueBean.getId());
        data.setSid(shopInfo.getId());
        data.setName(valueBean.getName());
        data.setImgUrl(valueBean.getMainpicture());
        data.setOldprice(valueBean.getOldprice());
        data.setPrice(valueBean.getPrice());
        return data;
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

    public double getPriceChange() {
        return this.priceChange;
    }

    public void setPriceChange(double priceChange) {
        this.priceChange = priceChange;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * 1：下架
     * 2：删除
     * 3：更新
     * @return true : 商品失效
     */
    public boolean isInvalid(){
        return state == 1 || state == 2 || state == 3;
    }
}
