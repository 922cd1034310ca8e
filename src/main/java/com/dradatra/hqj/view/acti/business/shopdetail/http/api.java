/*
 * Retrofit service declaring GET endpoints for shop details, comments, goods, coordinate
 * conversion, favourites and recommendations, all resolved against the base URL that ApiManager
 * sets. Each method returns an RxJava2 Observable, so no request is sent until something
 * subscribes. Every method except getRecommendList wraps its response in BaseHttpResult.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.http;

import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.BaiduLocation;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface api {

    @GET("shop/shopContent.action")
    Observable<BaseHttpResult<ShopInfo>> getShopInfo(@Query("shopid") String shopid, @Query("userid") String userid, @Query("type") int type);

    @GET("shop/shopContentByMid.action")
    Observable<BaseHttpResult<ShopInfo>> getShopInfoByMid(@Query("mid") String mid, @Query("userid") String userid);

    @GET("coordinate/transformation.action")
    Observable<BaseHttpResult<BaiduLocation>> changeLocation(@Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * index, pageSize and evaluateType are sent as plain integers; whether paging starts at 0 or 1
     * is not fixed here.
     */
    @GET("comment/shopComment.action")
    Observable<BaseHttpResult<Comment>> getCommentInfo(@Query("shopid") String shopId, @Query("index") int index, @Query("pageSize") int pageSize, @Query("evaluateType") int evaluateType);

    @GET("shop/shopgoodslist.action")
    Observable<BaseHttpResult<List<GoodsListBean>>> getGoodsInfo(@Query("shopid") String shopid, @Query("type") int type);

    /**
     * These raw BaseHttpResult returns carry no payload type, so only resultCode and resultHint
     * come back typed.
     */
    @GET("goods/updateGoodsEnshrine.action")
    Observable<BaseHttpResult> cancelGoodsCollection(@Query("userid") String userid, @Query("goodsid") String goodsid);

    @GET("goods/updateShopEnshrine.action")
    Observable<BaseHttpResult> cancelCollectShop(@Query("userid") String userid, @Query("shopid") String shopid);

    @GET("goods/shopEnshrineList.action")
    Observable<BaseHttpResult<ShopCollectionBean>> getShopCollection(@Query("userid") String userid, @Query("startPage") int startPage, @Query("pageSize") int pageSize);

    @GET("goods/goodsEnshrineList.action")
    Observable<BaseHttpResult<GoodsCollectionBean>> getGoodsCollection(@Query("userid") String userid, @Query("startPage") int startPage, @Query("pageSize") int pageSize);

    @GET("goods/insertShopEnshrine.action")
    Observable<BaseHttpResult> collectShop(@Query("userid") String userid, @Query("shopid") String shopid);

    /**
     * This endpoint names its coordinates lon and lat rather than longitude and latitude, as
     * changeLocation does. Its body is decoded straight into a list of Recommend, with no result
     * code to check.
     */
    @GET("shop/shoprecommendlist.action")
    Observable<List<Recommend>> getRecommendList(@Query("shopid") String shopId, @Query("lon") double lon,
                                                 @Query("lat") double lat, @Query("city") String city,
                                                 @Query("classify") int classify);
}
