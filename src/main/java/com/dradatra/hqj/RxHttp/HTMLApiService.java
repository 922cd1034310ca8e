/*
 * Retrofit GET endpoints on .action paths: a version switch, a paged shop list, shop details and a
 * user balance. Replies are parsed into CommonModel. No headers or hash are sent.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.model.SwitchBean;
import com.dradatra.hqj.view.acti.niot.bean.EnterPriseInfo;
import com.dradatra.hqj.view.acti.safeCenter.TakeDeliveryAndWuwuBean;
import com.dradatra.hqj.view.fragment.page.noit.NoitListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HTMLApiService {
    /**
     * 获取开关
     *
     * @return
     */
    @GET("versionSwitch/qryVersionSwitch.action")
    Observable<CommonModel<SwitchBean>> getSwitch();

    /**
     * niot企业列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("xdshop/getShopList.action")
    Observable<CommonModel<NoitListBean>> getNoitList(@Query("page") int pageNo, @Query("size") int pageSize);

    /**
     * niot企业详情
     *
     * @param id
     * @return
     */
    @GET("xdshop/shopDtail.action")
    Observable<CommonModel<EnterPriseInfo>> getNoitEnterprise(@Query("id") String id);

    /**
     * Looks up the balance data for one user, matched only by the userId query parameter.
     */
    @GET("shopMobile/getUserBalance.action")
    Observable<CommonModel<TakeDeliveryAndWuwuBean>> getTakeDeliveryAndWuwubean(@Query("userId") String userId);
}
