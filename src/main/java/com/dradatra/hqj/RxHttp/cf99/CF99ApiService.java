/*
 * Declares the Retrofit endpoints for the CF99 backend. They cover account balance, SMS codes,
 * user lookup, team and invite lists, transfer records, transfers, the WeChat code, the bank list
 * and withdrawals. Every method returns an Observable of CF99CommonModel, which CF99CommonObserver
 * unwraps into success or failure using isSuccess. Paths begin with "api/adlove/" and have no
 * ".action" suffix, so they resolve against the base URL of the Retrofit instance built for this
 * interface. Paged lists take pageNum and pageSize and come back wrapped in CF99ResponseListData.
 * Each call stands alone, with no state shared between them and no required order.
 */
package com.dradatra.hqj.RxHttp.cf99;

import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AreaAgencyInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99BankItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99GgqBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99InviteUserItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99RequestBody;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserInfo;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WithdrawalItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CF99ApiService {
    /**
     * 获取广告券余额
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/adlove/ladUser/selectUserAccountById")
    Observable<CF99CommonModel<CF99AccountBean>> selectUserAccountById(@Field("id") String id);

    /**
     * 钙粉发送验证码
     * @return
     */
    @POST("api/adlove/ladUser/sendSMS")
    Observable<CF99CommonModel<Void>> sendSMS(@Query("phonenumber") String mobile, @Query("type") int type);

    /**
     * 钙粉绑定头像
     *
     * @param userId
     * @param headId
     * @return
     */
    @POST("api/adlove/ladUser/userBindingHead")
    Observable<CF99CommonModel<Void>> bindHeader(@Query("userId") String userId,
                                                 @Query("headId") String headId);

    /**
     * 钙粉校验验证码
     *
     * @param mobile
     * @param code
     * @return
     */
    @POST("api/adlove/ladUser/userVerificationPayCode")
    Observable<CF99CommonModel<Object>> checkCode(@Query("phonenumber") String mobile,
                                                  @Query("code") String code);

    /**
     * 根据id查询钙粉用户
     *
     * @param id
     * @return
     */
    @POST("api/adlove/ladUser/selectUserById")
    Observable<CF99CommonModel<CF99UserInfo>> selectUserById(@Query("id") String id);

    /**
     * 获取钙粉团队收益
     *
     * @return
     */
    @GET("api/adlove/ladUser/qryInviteTotal")
    Observable<CF99CommonModel<Map<String, String>>> qryInviteTotal(@Query("userId") String userId);

    /**
     * 获取广告权益
     *
     * @return
     */
    @GET("api/adlove/ladAdvertising/selectLadSysAdvertising")
    Observable<CF99CommonModel<CF99GgqBean>> selectLadSysAdvertising();

    /**
     * 现金转账记录查询
     *
     * @param bo
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("api/adlove/ladUser/selectLadUserCashRecordList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99CashBean>>> selectLadUserCashRecordList(@Body CF99RequestBody bo, @Query("pageNum") int pageNum,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * 广告收益转账记录查询
     *
     * @param fgo
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("api/adlove/ladUser/selectLadUserAdvertisingRecordList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99CashBean>>> selectLadUserAdvertisingRecordList(@Body CF99RequestBody fgo, @Query("pageNum") int pageNum,
                                                                                                       @Query("pageSize") int pageSize);

    /**
     * 区域口团队 查询
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("api/adlove/ladUser/qryextendList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99InviteUserItem>>> qryextendList(@Query("userId") String userId, @Query("inviterType") int inviterType,
                                                                                        @Query("usertype") int userType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询广告转分红记录
     *
     * @param fgo
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("api/adlove/ladUser/selectLadUserCreationRecordList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99CashBean>>> selectLadUserCreationRecordList(@Body CF99RequestBody fgo, @Query("pageNum") int pageNum,
                                                                                                    @Query("pageSize") int pageSize);

    /**
     * 广告收益转账
     *
     * @param mobile
     * @param price
     * @param type
     * @return
     */
    @POST("api/adlove/ladUser/userTransferAd")
    Observable<CF99CommonModel> userTransferAd(@Query("mobile") String mobile, @Query("price") String price, @Query("type") int type, @Query("userid") String userId);

    /**
     * 查询吧友统计
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("api/adlove/ladUser/headUserList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99InviteUserItem>>> headUserList(@Query("userid") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取区域地区刊代信息
     *
     * @param userid
     * @return
     */
    @POST("api/adlove/ladUser/getAreaAgencyInfo")
    Observable<CF99CommonModel<CF99AreaAgencyInfo>> getAreaAgencyInfo(@Query("userid") String userid);

    /**
     * Takes the same parameters as userTransferAd except for the int type. Sends mobile, price and
     * userid as query parameters on a bodiless POST. Price is a String, so it reaches the server
     * exactly as the caller formatted it: passing "10.50" sends price=10.50 with no numeric
     * rounding. The reply is a raw CF99CommonModel, so a caller reading its data must cast it.
     */
    @POST("api/adlove/ladUser/userTransferCreation")
    Observable<CF99CommonModel> userTransferCreation(@Query("mobile") String mobile, @Query("price") String price,
                                                     @Query("userid") String userId);

    /**
     * 获取微信二维码
     *
     * @param id
     * @param scene
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/adlove/ladUser/getWXCode")
    Observable<CF99CommonModel<String>> getWXCode(@Field("id") String id, @Field("scene") String scene, @Field("type") int type);

    /**
     * 获取已绑定的钙粉用户
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/adlove/ladUser/selectUserListByMobile")
    Observable<CF99CommonModel<List<CF99UserBean>>> selectUserByMobile(@Field("mobile") String mobile);

    /**
     * 申请钙粉提现
     * 当ttype请求为 2 的时候
     * 提现类型cash_type当值为1的时候，需要传alipay_account和bank_user_phone
     * 值为2的时候，需要传bank_user，bank_id,bank_account,bank_remark
     * 值为3的时候，需要传wechat_account
     *
     * @param params
     * @return
     */
    @POST("api/adlove/withdrawalRecord/upWithdrawalRecord")
    Observable<CF99CommonModel> upWithdrawalRecord(@Body Map<String, Object> params);

    /**
     * 获取钙粉的银行列表
     *
     * @return
     */
    @GET("api/adlove/userBank/qryBankList")
    Observable<CF99CommonModel<List<CF99BankItem>>> qryBankList(@Query("userId") String userId);

    /**
     * 获取钙粉提现列表
     *
     * @param userId
     * @param requestType
     * @param state       所传状态，提现中 0已提现 1验证失败 10提现
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("api/adlove/withdrawalRecord/qryWithdrawalList")
    Observable<CF99CommonModel<CF99ResponseListData<CF99WithdrawalItem>>> qryWithdrawalList(@Query("initiatId") String userId, @Query("type") int requestType, @Query("checkState") int state, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

}
