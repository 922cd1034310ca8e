/*
 * Declares the Retrofit endpoints the app calls on its main backend. Retrofit generates the
 * implementation, and each method returns an RxJava Observable that performs the request when it
 * is subscribed. POST methods marked FormUrlEncoded send their @Field arguments as a form body,
 * while GET methods append their @Query arguments to the URL. Every method except hightLineShops
 * parses its body into CommonModel or into the generic JfCommonModel wrapper, which JfObserver
 * unpacks. Callers pass in every hash, page and identifier; nothing here computes or stores them.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.mall.jd.JDGoodsItem;
import com.dradatra.hqj.mall.jd.JDGoodsListData;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.msg.MsgDetail;
import com.dradatra.hqj.msg.MsgItem;
import com.dradatra.hqj.msg.MsgSortItem;
import com.dradatra.hqj.view.acti.deduction.ConsumerItem;
import com.dradatra.hqj.view.acti.invite.bean.InviteData;
import com.dradatra.hqj.view.acti.invite.bean.InviteRewardData;
import com.dradatra.hqj.view.acti.partner.PartnerListData;
import com.dradatra.hqj.view.acti.pay.integral.TaskBean;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.acti.safeCenter.MsgBean;
import com.dradatra.hqj.view.acti.svip.SvipInviteItem;
import com.dradatra.hqj.view.acti.svip.SvipPayBean;
import com.dradatra.hqj.view.acti.svip.SvipPayQueryBean;
import com.dradatra.hqj.view.acti.svip.SvipRewardItem;
import com.dradatra.hqj.view.acti.unionPay.unionPlaceOrderBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface JFApiService {

    @FormUrlEncoded
    @POST("manualAdd")
    Observable<CommonModel> aaAddManual(@Field("masterid") String masterid, @Field("orderid") String orderid, @Field("peoid") String peoid, @Field("hash") String hash);

    /**
     * Posts to acceptFundraisingAction with fromid and a hash. aaFundraisingInfo below uses the
     * neighbouring acceptFundraising route and sends only orderid.
     */
    @FormUrlEncoded
    @POST("acceptFundraisingAction")
    Observable<CommonModel> aaAcceptFundraising(@Field("orderid") String orderid, @Field("fromid") String fromid, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("acceptFundraising")
    Observable<CommonModel> aaFundraisingInfo(@Field("orderid") String orderid);

    @FormUrlEncoded
    @POST("getFundraisingQRCode")
    Observable<CommonModel> aaGetQrcode(@Field("orderid") String orderid);

    /**
     * aaPaymentInfo and aaPaymentPay use the orderPayment and orderPaymentAction routes. The
     * second sends the same orderid, memberid and hash and adds tradepwd.
     */
    @FormUrlEncoded
    @POST("orderPayment")
    Observable<CommonModel> aaPaymentInfo(@Field("orderid") String orderid, @Field("memberid") String memberid, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("orderPaymentAction")
    Observable<CommonModel> aaPaymentPay(@Field("orderid") String orderid, @Field("memberid") String memberid, @Field("tradepwd") String tradepwd, @Field("hash") String hash);

    /**
     * The route string is sent exactly as written, so it has to match the server's route rather
     * than the method name.
     */
    @FormUrlEncoded
    @POST("showNoPyment")
    Observable<CommonModel> aaNoPaymentCount(@Field("memberid") String memberid, @Field("hash") String hash);

    /**
     * Retrofit writes page as decimal text, so page 1 is sent as page=1. aaReceiveList and
     * aaDeliverList page the same way.
     */
    @FormUrlEncoded
    @POST("unPaidList")
    Observable<CommonModel> aaUnpaidList(@Field("memberid") String memberid, @Field("page") int page, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("aaReceiveList")
    Observable<CommonModel> aaReceiveList(@Field("memberid") String memberid, @Field("page") int page, @Field("hash") String hash);

    /**
     * Keyed by masterid, not by memberid as in the two lists above.
     */
    @FormUrlEncoded
    @POST("aaDeliverList")
    Observable<CommonModel> aaDeliverList(@Field("masterid") String masterid, @Field("page") int page, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("aaDeliverShow")
    Observable<CommonModel> aaDeliverInfo(@Field("orderid") String orderid);

    /**
     * lat and lng are Strings, so the caller chooses their format and precision. aaStartRadar
     * sends an orderid, aaPartakeRadar has none, and aaEndRadar sends no coordinates.
     */
    @FormUrlEncoded
    @POST("startRadarReceipt")
    Observable<CommonModel> aaStartRadar(@Field("memberid") String memberid, @Field("orderid") String orderid, @Field("lat") String lat, @Field("lng") String lng, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("startPayRadarReceipt")
    Observable<CommonModel> aaPartakeRadar(@Field("memberid") String memberid, @Field("lat") String lat, @Field("lng") String lng, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("endRadarReceipt")
    Observable<CommonModel> aaEndRadar(@Field("memberid") String memberid, @Field("orderid") String orderid, @Field("hash") String hash);

    /**
     * peoNum is passed as a String, so any number formatting happens where the method is called.
     */
    @FormUrlEncoded
    @POST("setPayPeo")
    Observable<CommonModel> aaSetPayPeo(@Field("memberid") String memberid, @Field("orderid") String orderid, @Field("peoNum") String peoNum, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("setPayPeoShow")
    Observable<CommonModel> aaUnsetPeoInfo(@Field("memberid") String memberid, @Field("orderid") String orderid, @Field("hash") String hash);

    /**
     * Reads the aaPartDeliverShow route.
     */
    @FormUrlEncoded
    @POST("aaPartDeliverShow")
    Observable<CommonModel> aaReceiveInfo(@Field("orderid") String orderid, @Field("memberid") String memberid, @Field("hash") String hash);

    /**
     * is_aatrade and is_aamaster are ints and currency is a String here. Both end up as text, so
     * an int 1 and the String "1" produce the same field.
     */
    @FormUrlEncoded
    @POST("bonusChangeAADeliverShow")
    Observable<CommonModel> aaOrderInfo(@Field("orderid") String orderid, @Field("is_aatrade") int is_aatrade, @Field("is_aamaster") int is_aamaster, @Field("currency") String currency);

    /**
     * Retrofit converts amount with String.valueOf, so 10 is sent as 10.0 and 0.1 + 0.2 as
     * 0.30000000000000004.
     */
    @FormUrlEncoded
    @POST("bonusChangeAction")
    Observable<CommonModel> aaOrderSubmit(@Field("currency") String currency, @Field("amount") double amount, @Field("tradepwd") String tradepwd, @Field("memberid") String memberid, @Field("selId") String selId, @Field("hash") String hash);

    /**
     * jfFaceCheck and jfFaceUpload send the same mobile and ba fields to different face/consumer
     * routes, and uploadHead adds a type field. None of the three sends a hash.
     */
    @FormUrlEncoded
    @POST("face/consumer/faceimpl")
    Observable<CommonModel> jfFaceCheck(@Field("mobile") String mobile, @Field("ba") String ba);

    @FormUrlEncoded
    @POST("face/consumer/storehead")
    Observable<CommonModel> uploadHead(@Field("mobile") String mobile, @Field("type") String type, @Field("ba") String ba);


    @FormUrlEncoded
    @POST("face/consumer/storeImage")
    Observable<CommonModel> jfFaceUpload(@Field("mobile") String mobile, @Field("ba") String ba);

    /**
     * The Java parameter pagesize is bound to the query key size; only the annotation key reaches
     * the server. Query values follow parameter order, e.g. memberid=7&page=2&size=20&hash=....
     */
    @GET("wuwuInterface/Api/AwardSum")
    Observable<CommonModel> jfBonusGiftList(@Query("memberid") String memberid, @Query("page") int page, @Query("size") int pagesize, @Query("hash") String hash);

    /**
     * Uses the same size binding as above, with an extra int area between page and size.
     */
    @GET("wuwuInterface/AppCus/myBonusList")
    Observable<CommonModel> jfBonusList(@Query("memberid") String memberid, @Query("page") int page, @Query("area") int area, @Query("size") int pagesize, @Query("hash") String hash);

    /**
     * currency is numeric here, unlike aaOrderSubmit's String. amount is formatted with
     * String.valueOf, as in aaOrderSubmit.
     */
    @GET("wuwuInterface/AppCus/bonusChangeActionJudge")
    Observable<CommonModel> jfCheckSellerZh(@Query("fromid") String fromid, @Query("amount") double amount,
                                            @Query("currency") int currency, @Query("toid") String toid, @Query("hash") String hash);

    @GET("Jpush/JpushController/JpushUtil")
    Observable<CommonModel> jfPushBusiness(@Query("orderno") String orderno);

    /**
     * list is a single String, so a caller with several values must join or serialize them before
     * the call.
     */
    @GET("Jpush/JpushController/JpushOrder")
    Observable<CommonModel> jfPushBusinessOrder(@Query("orderno") String orderno, @Query("list") String list);

    /**
     * This SMS request is a form POST without a hash. jfTradeForgetSms below is a GET that also
     * sends identitynum and a hash.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/getSMS")
    Observable<CommonModel> jfLoginForgetSms(@Field("mobile") String mobile, @Field("membertype") String membertype);

    @GET("wuwuInterface/AppCus/getTradePwdSMS")
    Observable<CommonModel> jfTradeForgetSms(@Query("identitynum") String identitynum, @Query("mobile") String mobile, @Query("hash") String hash);

    @GET("wuwuInterface/communicate/userQualification")
    Observable<CommonModel> jfUserQualification(@Query("memberid") String memberid);

    @GET("wuwuInterface/Api/getRealname")
    Observable<CommonModel> jfGetName(@Query("membertype") String membertype, @Query("identitynum") String identitynum);

    /**
     * jfMemberInfo looks the member up by memberid with a hash; jfMemberInfoByPhone uses mobile
     * alone.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/AppCus/myInfor")
    Observable<CommonModel> jfMemberInfo(@Field("memberid") String memberid, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("wuwuInterface/AppCus/getMemberInfoByMobile")
    Observable<CommonModel> jfMemberInfoByPhone(@Field("mobile") String mobile);

    /**
     * The Java parameter userId is sent as uid. recommendList further down hits the same route but
     * parses the body as JfCommonModel<InviteData>.
     */
    @GET("wuwuInterface/AppCus/recommendList")
    Observable<CommonModel> jfRecommendList(@Query("uid") String userId, @Query("page") int page, @Query("hash") String hash);

    /**
     * url here is an ordinary form field, so the request still goes to getMemberInfo on the base
     * URL.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/getMemberInfo")
    Observable<CommonModel> jfUrlGetSellerInfo(@Field("membertype") String membertype, @Field("url") String url);

    /**
     * The same SellerInfo payload can be fetched by mobile through this POST or by memberid
     * through the GET that follows.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/getMerchantInfo")
    Observable<JfCommonModel<SellerInfo>> jfMobileGetSellerInfo(@Field("membertype") String membertype,
                                                                @Field("mobile") String mobile);

    @GET("wuwuInterface/Api/getMerchantInfoById")
    Observable<JfCommonModel<SellerInfo>> jfMemberidGetSellerInfo(@Query("membertype") String membertype,
                                                                  @Query("memberid") String memberid);


    /**
     * membertype is an int here but a String in other methods. Both become text, so the request
     * looks the same either way.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/loginCheck")
    Observable<CommonModel> jfLogin(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("membertype") int membertype);

    @GET("wuwuInterface/AppCus/perfectInformation")
    Observable<CommonModel> jfEditInfo(@Query("hash") String hash, @Query("memberid") String memberid);

    /**
     * Field keys are sent exactly as written, so SMSCode keeps its capitals. This call takes no
     * hash, unlike jfChangPwd.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/passwordResetAction")
    Observable<CommonModel> jfResetPwd(@Field("memberid") String memberid,
                                       @Field("SMSCode") String SMSCode,
                                       @Field("pwdtype") int pwdtype,
                                       @Field("newpwd") String newpwd,
                                       @Field("membertype") String membertype);

    /**
     * Unlike jfResetPwd this is a GET, so inputCode, mobile, newpwd and hash travel in the query
     * string.
     */
    @GET("wuwuInterface/AppCus/getPwdAction")
    Observable<CommonModel> jfResetTradePwd(@Query("inputCode") String inputCode,
                                            @Query("mobile") String mobile,
                                            @Query("newpwd") String newpwd,
                                            @Query("hash") String hash
    );

    /**
     * Takes both oldpwd and newpwd plus a hash; pwdtype is an int, as in jfResetPwd.
     */
    @FormUrlEncoded
    @POST("wuwuInterface/Api/passwordSaveAction")
    Observable<CommonModel> jfChangPwd(@Field("memberid") String memberid,
                                       @Field("membertype") String membertype,
                                       @Field("pwdtype") int pwdtype,
                                       @Field("oldpwd") String oldpwd,
                                       @Field("newpwd") String newpwd,
                                       @Field("hash") String hash);

    /**
     * amount is a String here, unlike the double amounts elsewhere, so the caller fixes its exact
     * text.
     */
    @GET("wuwuInterface/Api/mallTradeAddAction")
    Observable<CommonModel> jfPay(@Query("orderid") String orderid,
                                  @Query("toid") String toid,
                                  @Query("fromid") String fromid,
                                  @Query("amount") String amount,
                                  @Query("tradepwd") String tradepwd,
                                  @Query("currency") int currency,
                                  @Query("hash") String hash);


    /**
     * Paged by page and pageSize; the body is parsed into InviteRewardData inside JfCommonModel.
     */
    @GET("wuwuInterface/AppCus/recomenderAwardList")
    Observable<JfCommonModel<InviteRewardData>> recomenderAwardList(@Query("id") String id,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("hash") String hash);

    /**
     * checkMobileSMS, changeMobile, sendMobileSMS and sendMobileChangeSMS all return a MsgBean
     * payload. Only sendMobileChangeSMS sends both the old and the new mobile.
     */
    @GET("wuwuInterface/Api/checkMobileSMS")
    Observable<JfCommonModel<MsgBean>> checkMobileSMS(@Query("code") String code,
                                                      @Query("mobile") String mobile,
                                                      @Query("hash") String hash);

    @GET("wuwuInterface/Api/changeMobile")
    Observable<JfCommonModel<MsgBean>> changeMobile(@Query("id") String id,
                                                    @Query("mobile") String mobile,
                                                    @Query("code") String code,
                                                    @Query("hash") String hash);

    @GET("wuwuInterface/Api/sendMobileSMS")
    Observable<JfCommonModel<MsgBean>> sendMobileSMS(@Query("mobile") String mobile,
                                                     @Query("hash") String hash);

    @GET("wuwuInterface/Api/sendMobileChangeSMS")
    Observable<JfCommonModel<MsgBean>> sendMobileChangeSMS(@Query("oldMobile") String oldMobile,
                                                           @Query("mobile") String mobile,
                                                           @Query("hash") String hash);

    @GET("wuwuInterface/AppCus/recommendList")
    Observable<JfCommonModel<InviteData>> recommendList(@Query("uid") String uid,
                                                        @Query("page") int page,
                                                        @Query("hash") String hash);

    @GET
    Observable<JfCommonModel<JDGoodsListData>> getJDGoodsList(@Url String url,
                                                               @Query("mobile") String mobile,
                                                               @Query("category") int category,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("sort") int sort,
                                                               @Query("sortBy") String sortBy,
                                                               @Query("device") int device,
                                                               @Query("hash") String hash);
    @GET()
    Observable<JfCommonModel<JDGoodsItem>> getJdUrl(@Url String url,
                                                    @Query("mobile") String mobile,
                                                    @Query("url") String goodsUrl,
                                                    @Query("couponUrl") String couponUrl,
                                                    @Query("device") int device,
                                                    @Query("hash") String hash);
    /**
     * Takes no parameters and is the only method whose body is parsed straight into
     * TaskBean<TaskBean.Been> instead of CommonModel or JfCommonModel.
     */
    @GET("wuwuInterface/AppCus/actAward")
    Observable<TaskBean<TaskBean.Been>> hightLineShops(
    );

    /**
     * The payload is parsed as a plain String.
     */
    @GET("wuwuInterface/Api/consumerDelete")
    Observable<JfCommonModel<String>> consumerDelete(@Query("uid") String uid, @Query("hash") String hash);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. No hash is sent.
     */
    @GET("/aa/Aagather/getAaConsumptionOrder")
    Observable<JfCommonModel<ArrayList<ConsumerItem>>> aaDeductionConsumerList(@Query("memberid") String memberid, @Query("page") int page);

    /**
     * shareReward and registerReward declare the same route with the same parameters, so they
     * build identical requests. Both use the raw JfCommonModel, which leaves the payload untyped.
     */
    @GET("wuwuInterface/AppOrg2/sharedAward")
    Observable<JfCommonModel> shareReward(@Query("mobile") String mobile, @Query("hash") String hash);

    @GET("wuwuInterface/AppOrg2/sharedAward")
    Observable<JfCommonModel> registerReward(@Query("mobile") String mobile, @Query("hash") String hash);


    /**
     * fid and reid are longs written as decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("wuwuappH5/toconfigure#")
    Observable<CommonModel> shareLinks(@Field("fid") long fid,
                                       @Field("reid") long reid,
                                       @Field("conferenceid") String conferenceid,
                                       @Field("url") String url);//传链接

    /**
     * id is a String here, while getInvitedConsumer and getEmployeeQrcode take a long id.
     */
    @GET("wuwuInterface/xdMerchant/getEmployeeAwardByCid")
    Observable<JfCommonModel<JfResponseListData<SvipRewardItem>>> getEmployeeAward(
            @Query("myid") String myid,
            @Query("id") String id,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * Returns one page as JfResponseListData: data holds the items and total is the count sent
     * alongside them.
     */
    @GET("wuwuInterface/xdMerchant/getInvitedConsumer")
    Observable<JfCommonModel<JfResponseListData<SvipInviteItem>>> getInvitedConsumer(
            @Query("myid") String myid,
            @Query("id") long id,
            @Query("mid") long mid,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("hash") String hash
    );

    /**
     * The QR code comes back as a plain String payload.
     */
    @GET("wuwuInterface/xdMerchant/getEmployeeQrcode")
    Observable<JfCommonModel<String>> getEmployeeQrcode(
            @Query("myid") String myid,
            @Query("id") long id,
            @Query("hash") String hash
    );

    /**
     * getWXPayOrder and getAliPayOrder both take userId and type without a hash. They differ only
     * in route and payload type.
     */
    @GET("purchasePay/pay/merchantStaffWechatPay")
    Observable<JfCommonModel<Wxmsg>> getWXPayOrder(@Query("userId") String userId, @Query("type") String type);

    @GET("purchasePay/pay/merchantStaff")
    Observable<JfCommonModel<SvipPayBean>> getAliPayOrder(@Query("userId") String userId, @Query("type") String type);

    @GET("wuwuInterface/xdMerchant/payRecord")
    Observable<JfCommonModel<SvipPayQueryBean>> getPayQuery(@Query("id") String id, @Query("hash") String hash);

    @GET("wuwuInterface/cooperator/getMyCooperator?type=3")
    Observable<JfCommonModel<PartnerListData>> partnerList(@Query("id") String id, @Query("page") int page, @Query("hash") String hash);

    /**
     * The three fixed parameters go with every call and mobile is appended after them. The payload
     * is a raw Map, so callers read its keys themselves.
     */
    @GET("wuwuInterface/cooperator/getInvitorQrcode?platform=0&commonFatal=0&invitorType=3")
    Observable<JfCommonModel<Map>> partnerQRCode(@Query("mobile") String mobile);

    /**
     * payType is an int sent as text; no hash is sent.
     */
    @GET("unionPay/unionAppPay/placeOrder")
    Observable<JfCommonModel<unionPlaceOrderBean>> placeOrder(@Query("orderId") String orderId, @Query("payType") int payType);

    @FormUrlEncoded
    @POST("Jpush/message/getMessageById")
    Observable<JfCommonModel<MsgDetail>> msgDetail(@Field("messageId") String messageId);

    /**
     * typeId is a String here but an int in msgRead and msgUnreadCount; page and count select the
     * slice of messages.
     */
    @FormUrlEncoded
    @POST("Jpush/message/getMessageByTypeId")
    Observable<JfCommonModel<List<MsgItem>>> msgList(@Field("userId") String userId, @Field("userItype") int userItype, @Field("typeId") String typeId, @Field("page") int page, @Field("count") int count);

    /**
     * The payload is typed as Object, as in msgSortEnable.
     */
    @FormUrlEncoded
    @POST("Jpush/message/modifyTypeId")
    Observable<JfCommonModel<Object>> msgRead(@Field("userId") String userId, @Field("userItype") int userItype, @Field("typeId") int typeId);

    @FormUrlEncoded
    @POST("Jpush/message/getItypeByApp")
    Observable<JfCommonModel<List<MsgSortItem>>> msgSetupList(@Field("userId") String userId, @Field("userItype") int userItype, @Field("recipient") int recipient);

    @FormUrlEncoded
    @POST("Jpush/message/modifyCurstate")
    Observable<JfCommonModel<Object>> msgSortEnable(@Field("id") String id, @Field("curstate") int curstate);

    /**
     * msgSetupList and msgSorts both return a List<MsgSortItem>; msgSetupList uses a different
     * route and adds the recipient field.
     */
    @FormUrlEncoded
    @POST("Jpush/message/getItypesByUser")
    Observable<JfCommonModel<List<MsgSortItem>>> msgSorts(@Field("userId") String userId, @Field("userItype") int userItype);

    /**
     * The unread total arrives as an Integer payload; typeId is an int here.
     */
    @FormUrlEncoded
    @POST("Jpush/message/getTotalByRead")
    Observable<JfCommonModel<Integer>> msgUnreadCount(@Field("userId") String userId, @Field("userItype") int userItype, @Field("typeId") int typeId);
}
