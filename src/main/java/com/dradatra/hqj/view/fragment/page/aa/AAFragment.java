/*
 * Runs one screen for the order named by the "orderid" argument and shows one of three layouts
 * chosen by the "type" argument: a hand-built list of members added by phone number (type 1), an
 * entry into radar search (type 2), or a QR code image that can be shared to WeChat (any other
 * value). Text requests go through initData, whose request id sends each response to the phone
 * lookup, the list submit or the QR code handler. Editing the phone box clears peoid, and once 11
 * characters are typed it looks the member up. Only after that lookup succeeds can the sure button
 * add an entry to mDatas. The QR request is sent for every type when the view is built, and its
 * downloaded bitmap is kept in shareIv for the two share callbacks.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.AADeliverShowActivity;
import com.dradatra.hqj.view.acti.aa.AArandarSearchActivity;
import com.dradatra.hqj.view.acti.aa.adapter.AADeletItemAdapter;
import com.dradatra.hqj.view.acti.aa.uitl.Uitl;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.PopAAShare;
import com.dradatra.hqj.view.custom.listview.InterfaceDeleteItem;
import com.dradatra.hqj.view.custom.listview.ScrollListviewDelete;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener and as the PopAAShare.IvShare callback, so the share popup calls
 * wechat or pengyuanquan here.
 */
public class AAFragment extends Fragment implements View.OnClickListener, PopAAShare.IvShare {
    String memberid;
    String orderid;
    private LinearLayout mListLayout;
    private ImageView mQrCode;
    private View layout;
    /**
     * Member ids passed in the arguments for type 1. Adding a member whose peoid is in this list
     * is refused; it stays null for the other types.
     */
    ArrayList<String> flagC;
    //普通布局
    private TextView mOrderNum;
    private Button mCommit;
    private TextView mDetailTv;
    private LinearLayout mQrLayout;//二维码layout
    //列表布局
    private ScrollListviewDelete mMyListview;
    private ClearEditText mUserPhoneEt;
    private Button mUserSureBtn;
    private ImageView mImageView6;
    private TextView mUserTv;
    private View mRadar_layout;//雷达布局
    private TextView mTvOpenRadar;//雷达打开按钮

    private View lyPeoName;//手机联系人icon布局
    private View addPeoLy;// 通过人工选择 +1布局

    /**
     * Phone number of the logged-in user, used to stop the user from adding themselves.
     */
    String mobile;
    /**
     * memberid from the last successful phone lookup. It is reset to null on every edit of the
     * phone box, so an add can only use a lookup that matches the current text.
     */
    String peoid;
    /**
     * Collected members, each a map with keys "data" (name shown), "phone" and "peoid". The
     * adapter, the delete callback and the commit all share this list.
     */
    List<Map<String, String>> mDatas = new ArrayList<>();
    private Gson gson;
    ProgressDialog progressDialog;
    private PopAAShare popAAShare;//分享dialog popw
    private IWXAPI api;
    private final static int THUMB_SIZE = 150;
    private Bitmap shareIv;//微信分享的二维码
    private ScrollView scrollView;
    private CheckBox isTimelineCb;
    ACache aCache;
    String num;
    /**
     * Argument "num" minus one. The sure button compares it against the list size to cap how many
     * members can be added.
     */
    int peoNum;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so initView and its QR request run once per fragment
        // instance and later calls return the same view.
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_aa, container, false);
            initView();
        }
        return layout;
    }

    public void initView() {
        // Registers the WeChat API handle used by both share callbacks.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        aCache = ACache.get(getActivity());
        mobile = GetUserData.get(getActivity()).getMyInfo().result.mobile;
        gson = new Gson();
        progressDialog = DialogUtils.progressDialog(getActivity(), "正在加载中...");
        memberid = GetUserData.get(getActivity()).getUser().memberid;
        Bundle bundle = getArguments();
        // getArguments must hold "orderid" and "type"; with no arguments bundle the calls below
        // throw.
        orderid = bundle.getString("orderid");
        int t = bundle.getInt("type");//1 通过人工选择
        mCommit = layout.findViewById(R.id.commit);
        mQrCode = layout.findViewById(R.id.qr_code);
        mDetailTv = layout.findViewById(R.id.detail_tv);
        mOrderNum = layout.findViewById(R.id.order_num);
        mListLayout = layout.findViewById(R.id.list_layout);
        mQrLayout = layout.findViewById(R.id.qr_layout);//二维码layout

        mUserPhoneEt = layout.findViewById(R.id.user_phone_et);
        mUserSureBtn = layout.findViewById(R.id.user_sure_btn);
        mImageView6 = layout.findViewById(R.id.imageView6);
        mUserTv = layout.findViewById(R.id.user_tv);
        mRadar_layout = layout.findViewById(R.id.radar_layout);
        mTvOpenRadar = layout.findViewById(R.id.tv_open_randar);
        scrollView = layout.findViewById(R.id.scrollview);
        addPeoLy = layout.findViewById(R.id.add_peo_ly);
        lyPeoName = layout.findViewById(R.id.ly_peo_name);

        mQrCode.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mUserSureBtn.setOnClickListener(this);
        mTvOpenRadar.setOnClickListener(this);

        if (t == 1) {
            scrollView.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.VISIBLE);
            mQrLayout.setVisibility(View.GONE);
            mRadar_layout.setVisibility(View.GONE);
            num = bundle.getString("num");
            // "num" must be a decimal integer string or Integer.valueOf throws. For example, "4"
            // gives peoNum 3.
            peoNum = Integer.valueOf(num) - 1;
            flagC = bundle.getStringArrayList("flagC");
        } else if (t == 2) {
            scrollView.setVisibility(View.GONE);
            mListLayout.setVisibility(View.GONE);
            mQrLayout.setVisibility(View.GONE);
            mRadar_layout.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
            mQrLayout.setVisibility(View.VISIBLE);
            mRadar_layout.setVisibility(View.GONE);
        }
        // EdCls drives the phone lookup as the user types.
        mUserPhoneEt.addTextChangedListener(new EdCls());

        mMyListview = layout.findViewById(R.id.myListview);
        adapter = new AADeletItemAdapter(getContext(), mDatas);
        mMyListview.setAdapter(adapter);
        adapter.setInterfaceDeleteItem(new InterfaceDeleteItem() {
            @Override
            public void delete(int position) {
                mDatas.remove(position);
                if (mDatas.size() != 0) {
                    mCommit.setBackgroundResource(R.drawable.shape_login);
                } else {
                    mCommit.setBackgroundResource(R.drawable.shape_login_enable);
                }
                addPeoLy.setVisibility(View.VISIBLE);
                lyPeoName.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });

        // Request id 3 routes the reply to initQRCodeUrl.
        initData(HttpPath.AA_GET_QRCODE + "?orderid=" + orderid, 3);
        try {
            mOrderNum.setText("筹款订单号: " + orderid);
        } catch (Exception e) {

        }
        popAAShare = new PopAAShare(getActivity(), this);
    }

    AADeletItemAdapter adapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (mDatas.size() == 0) {
                    ToastUtils.showToast(getActivity(), "请添加筹款人");
                } else {
                    progressDialog.show();
                    // Joins the ids with commas and no trailing comma, so ids "12" and "34" give
                    // "12,34". The reply is routed by id 2 to initCommit, which closes the dialog.
                    StringBuffer peoId = new StringBuffer();
                    for (int i = 0; i < mDatas.size(); i++) {
                        peoId.append(mDatas.get(i).get("peoid"));
                        if (i < mDatas.size() - 1) {
                            peoId.append(",");
                        }
                    }
                    initData(HttpPath.AA_ADD_MANUAL + "?masterid=" + memberid + "&orderid=" + orderid + "&peoid=" + peoId.toString()
                            + "&hash=" + ToolUser.getHash(), 2);
                }
                break;
            case R.id.tv_open_randar:
                Intent intent = new Intent(getContext(), AArandarSearchActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                // The host activity is finished, so radar search replaces this screen rather than
                // stacking on it.
                getActivity().finish();
                break;
            case R.id.user_sure_btn:
                // With peoNum 3, adds are accepted while the list holds at most 3 entries, so a
                // fourth entry can still be added.
                if (mDatas.size() > peoNum) {
                    ToastUtils.showToast(getActivity(), "添加人数超过设置的人数上限");
                } else {
                    // peoid is set only by a successful lookup for the current text, so an empty
                    // value means the number was not matched yet.
                    if (!TextUtils.isEmpty(peoid)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("data", mUserTv.getText().toString());
                        map.put("phone", mUserPhoneEt.getText().toString());
                        map.put("peoid", peoid);
                        // On an empty list only the self and flagC checks apply. With entries
                        // present, ListContains also rejects a peoid already in mDatas.
                        if (mDatas.size() == 0) {
                            if (mobile.equals(map.get("phone"))) {
                                ToastUtils.showToast(getActivity(), "请不要添加自己");
                            } else if (listConstainsPeoid(map.get("peoid"))) {
                                ToastUtils.showToast(getActivity(), "该人员已经添加过了");
                            } else {
                                mDatas.add(map);
                                adapter.notifyDataSetChanged();
                                mUserPhoneEt.setText("");
                            }
                        } else {
                            if (mobile.equals(map.get("phone"))) {
                                ToastUtils.showToast(getActivity(), "请不要添加自己");
                            } else if (listConstainsPeoid(map.get("peoid"))) {
                                ToastUtils.showToast(getActivity(), "该人员已经添加过了");
                            } else if (ListContains(peoid)) {
                                mDatas.add(map);
                                adapter.notifyDataSetChanged();
                                mUserPhoneEt.setText("");
                            } else {
                                ToastUtils.showToast(getActivity(), "请勿重复添加");
                            }
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "手机号码填写不正确");
                    }
                }
                // Runs after every press, whether or not the add succeeded. With peoNum 3, a list
                // of 4 hides both add layouts.
                if (peoNum == mDatas.size() - 1) {//已达人数上限时隐藏添加布局
                    addPeoLy.setVisibility(View.GONE);
                    lyPeoName.setVisibility(View.GONE);
                } else {
                    addPeoLy.setVisibility(View.VISIBLE);
                    lyPeoName.setVisibility(View.VISIBLE);
                }
                if (mDatas.size() != 0) {
                    mCommit.setBackgroundResource(R.drawable.shape_login);
                } else {
                    mCommit.setBackgroundResource(R.drawable.shape_login_enable);
                }
                break;
        }
    }

/**
 * Text watcher on the phone box. Any change invalidates the previous lookup before a new one may
 * start.
 */
class EdCls extends BaseEdText {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        peoid = null;
        // Only an 11-character entry triggers the lookup (request id 1). Any other length greys
        // the sure button and clears the shown name.
        if (mUserPhoneEt.getText().length() == 11) {
            String url = HttpPath.JF_MEMBER_INFO_BY_PHONE + "?mobile=" + mUserPhoneEt.getText().toString() + "&id=" + memberid + "&hash=" + ToolUser.getHash();
            initData(url, 1);
        } else {
            mUserSureBtn.setBackgroundResource(R.drawable.btn_sure_shape);
            mUserSureBtn.setTextColor(Color.parseColor("#cccccc"));
            mUserTv.setText("");
        }
    }
}


@Override
public void wechat() {
    popAAShare.dismiss();
    if (shareIv != null) {
        WXImageObject imgObj = new WXImageObject(shareIv);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is the same bitmap scaled to a THUMB_SIZE square, 150 by 150.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareIv, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Uitl.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}

@Override
public void pengyuanquan() {
    popAAShare.dismiss();
    if (shareIv != null) {
        WXImageObject imgObj = new WXImageObject(shareIv);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareIv, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Uitl.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}

private String buildTransaction(final String type) {
    // Makes a per-request transaction string, "img" followed by the current time in milliseconds.
    // A null type gives the time alone.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
}

/**
 * Posts to url and uses i as the request id, which the callback switches on to pick the handler.
 * On a network error it only closes the progress dialog. Exceptions thrown by a handler are caught
 * and dropped, so a malformed reply leaves the screen unchanged.
 */
void initData(String url, int i) {
    OkHttpUtils.post().url(url).id(i).build().execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 1:
                    try {
                        initBusiness(response);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        initCommit(response);
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    try {
                        initQRCodeUrl(response);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    });
}

void initQRCodeUrl(String u) {
    MyMap map = gson.fromJson(u, MyMap.class);
    // Only code 49000 counts as success. Any other code shows the server message and stops.
    if (map.getCode() != 49000) {
        map.showMsg();
        return;
    }
    String url = map.getResult().get("imgAddress");
    Log.e("imgAddress============", url);
    mDetailTv.setText((CharSequence) map.getResult().get("tip"));
    // Downloads the image at imgAddress into the QR view. That bitmap becomes shareIv.
    initIv(mQrCode, url);
}

void initCommit(String u) {
    // Closed first so the dialog shown by the commit click goes away on failure codes too.
    progressDialog.dismiss();
    MyMap map = gson.fromJson(u, MyMap.class);
    if (map.getCode() != 49000) {
        map.showMsg();
        return;
    }
    Intent intent = new Intent(getActivity(), AADeliverShowActivity.class);
    intent.putExtra("orderid", orderid);
    startActivity(intent);
    // getActivity may be null if the fragment was detached while the request was running.
    if (getActivity() != null) {
        getActivity().finish();
    }
}

void initBusiness(String u) {
    MyInfo info = gson.fromJson(u, MyInfo.class);
    if (info.getCode() != 49000) {
        info.showMsg();
        return;
    }
    String name = info.result.realname;
    // Storing memberid here is what lets the sure button add this member. The highlighted button
    // style signals that state.
    peoid = info.result.memberid;
    mUserSureBtn.setBackgroundResource(R.drawable.btn_sure_shape_select);
    mUserSureBtn.setTextColor(Color.parseColor("#ffffff"));
    mUserTv.setText(name);
}

void initIv(final ImageView imageView, String url) {
    OkHttpUtils.post().url(url).build().execute(new BitmapCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Bitmap bitmap, int id) {
            try {
                imageView.setImageBitmap(bitmap);
                shareIv = bitmap;
            } catch (Exception e) {
            }
        }
    });
}

/**
 * Returns true when peoId is among the ids in flagC. With no flagC it always returns false.
 */
boolean listConstainsPeoid(String peoId) {//集合 包含 筹款人 id
    if (flagC == null) return false;
    for (int i = 0; i < flagC.size(); i++) {
        if (flagC.get(i).equals(peoId)) {
            return true;
        }
    }
    return false;
}

/**
 * Returns true when no entry in mDatas has this peoid, and false on the first match. The sure
 * button adds a member only when this returns true.
 */
boolean ListContains(String peoId) {
    for (int i = 0; i < mDatas.size(); i++) {
        String s = mDatas.get(i).get("peoid");
        if (s.equals(peoId)) {
            return false;
        }
    }
    return true;
}
}
