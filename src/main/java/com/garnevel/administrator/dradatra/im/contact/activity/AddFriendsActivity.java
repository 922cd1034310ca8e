/*
 * Lets the signed-in user find another member by an 11-digit phone number and send that member a
 * friend request. A search click checks the input, then posts it with the user's member id and
 * hash to a contact lookup. The first match goes to loadImAccount, which fetches that member's IM
 * account, fills the result row and wires its button. The button either opens the profile of an
 * existing friend or opens a dialog whose submit calls addNewFriends. The field map carries the
 * current search result between these asynchronous steps, so a lookup must succeed before a
 * request can be sent.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.http.AmountCallback;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseAmount;
import com.garnevel.administrator.dradatra.im.http.ResponseCallback;
import com.garnevel.administrator.dradatra.im.http.ResposeObject;
import com.garnevel.administrator.dradatra.im.util.CommonUtils;
import com.garnevel.administrator.dradatra.im.widget.CleanEditText;
import com.garnevel.administrator.dradatra.im.widget.FullScreenDialog;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class AddFriendsActivity extends AppCompatActivity {
    private EditText edPhone;
    private ImageView ivSearch;
    RelativeLayout rlSearchResult;
    private HeadImageView ivAvatar;
    private TextView tv_name;
    private Button btnAdd;
    private TextView tvBack;
    /**
     * accid, memberid and hash are read from Preferences once, when the activity object is
     * created, and are reused in every request URL this screen builds.
     */
    private String accid = Preferences.getUserAccount();
    /**
     * Holds the first row of the latest lookup response, and each successful search replaces it.
     */
    Map<String, Object> map;
    String memberid = Preferences.getUserId();
    String contactId;
    private String hash = Preferences.getUserHash();

    /**
     * Opens this screen from any context without extras.
     */
    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        rlSearchResult = (RelativeLayout) findViewById(R.id.rl_search_result);
        ivAvatar = (HeadImageView) findViewById(R.id.iv_avatar);
        btnAdd = (Button) findViewById(R.id.btn_add);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tvBack = (TextView) findViewById(R.id.tv_add_back);
        ivSearch.setOnClickListener(view -> {
            // 如果用户输入为空或者不是以1开头的11位手机号都显示错误
            String content = edPhone.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(AddFriendsActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the length and the leading character are checked: "13800000000" passes, while
            // "1380000000" (10 characters) and "23800000000" are rejected with a toast and no
            // request.
            if (!(content.length() == 11 && content.startsWith("1"))) {
                Toast.makeText(AddFriendsActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                return;
            }
            String phone = edPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.setToast("请输入手机号", AddFriendsActivity.this);
            } else {
                // The lookup is a POST whose parameters all sit in the URL, with the raw input as
                // contacts.
                String getUserStateUrl = HttpPath.JF_GET_CONTACT_LIST + "?memberid=" + memberid + "&contacts=" + content + "&hash=" + hash;
                OkHttpUtils.post()
                        .url(getUserStateUrl)
                        .build()
                        .execute(new AmountCallback() {
                            @Override
                            public void onSuccess(ResponseAmount object, int id) {
                                ArrayList<Map<String, Object>> list = object.getMapList();
                                // A missing or empty list means no member has that number.
                                if (list != null && list.size() != 0) {
                                    map = list.get(0);
                                    // contactId is parsed as a double and truncated, so a numeric
                                    // value rendered as "12345.0" becomes 12345 and then "12345".
                                    // That string form is what the equality test against memberid
                                    // compares.
                                    double double1 = Double.valueOf(map.get("contactId").toString());
                                    long contactId1 = (long) double1;
                                    contactId = String.valueOf(contactId1);
                                    // Searching one's own number hides any earlier result row
                                    // instead of showing a new one.
                                    if (contactId.equals(memberid)) {
                                        CommonUtils.setToast("不能添加自己为好友，请重新输入。", AddFriendsActivity.this);
                                        rlSearchResult.setVisibility(View.GONE);
                                    } else {
                                        loadImAccount(contactId, (String) map.get("contactName"));
                                    }
                                } else {
                                    CommonUtils.setToast("用户不存在", AddFriendsActivity.this);
                                }
                            }
                        });
            }
        });
        tvBack.setOnClickListener(view -> finish());
    }

    /**
     * Asks the server for the IM account of member memberId (sent as uid) under the display name
     * name, then shows that account's avatar and name in the result row. searchedMap captures map
     * as it stands when this call starts, so the button acts on this search result even if map is
     * replaced later.
     */
    final void loadImAccount(final String memberId, final String name) {
        final Map<String, Object> searchedMap = map;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", memberId);
        params.put("name", name);
        GetBuilder builder = OkHttpUtils.get().url(HttpPath.WUWUDITU_PATH + "RedPacketUser/createToken.action");
        builder.params(params).build().execute(new ResponseCallback() {

            @Override
            public void onSuccess(ResposeObject object, int id) {
                final String account = (String) object.resultMsg.get("account");
                rlSearchResult.setVisibility(View.VISIBLE);
                ivAvatar.loadBuddyAvatar(account);
                tv_name.setText(ImHelper.getName(account, true, name));
                btnAdd.setEnabled(true);
                // Existing friends get a button that opens their profile, and everyone else gets
                // one that opens the verification dialog.
                if (ImHelper.isMyFriend(account)) {
                    btnAdd.setText("查看");
                    btnAdd.setOnClickListener(view -> UserProfileActivity.start(AddFriendsActivity.this, account));
                } else {
                    btnAdd.setText("添加");
                    btnAdd.setOnClickListener(view -> {
                        FullScreenDialog dialog = new FullScreenDialog(AddFriendsActivity.this);
                        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_fullscreen, null);
                        // 初始化自定义全屏dialog控件
                        TextView tvSubmit = (TextView) linearLayout.findViewById(R.id.tv_submit);
                        TextView tvBack = (TextView) linearLayout.findViewById(R.id.tv_back);
                        final CleanEditText editValidateName = (CleanEditText) linearLayout.findViewById(R.id.edit_validate_name);

                        tvBack.setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        // Submit closes the dialog, restores map to this row's search result, and
                        // sends the request with a fixed prefix followed by the typed text.
                        tvSubmit.setOnClickListener(view12 -> {
                            String info = editValidateName.getText().toString();
                            dialog.dismiss();
                            map = searchedMap;
                            addNewFriends("我是" + info);
                        });

                        // The no-title feature is requested before any content view is set, as
                        // Android requires, and the inflated layout is attached after show.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.setCancelable(true);

                        // 将布局设置给Dialog
                        dialog.setContentView(linearLayout);
                    });
                }
            }

            // Errors and failures go only to the base callback, and the result row stays as it
            // was.
            @Override
            public void onError(Call call, final Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onFail(ResposeObject object, int id) {
                super.onFail(object, id);
            }
        });
    }

    /**
     * Sends a friend request from accid to the contact id stored in map, with msg as the
     * verification text. The id is read the same way as in the search handler, so "12345.0"
     * becomes "12345".
     */
    private void addNewFriends(String msg) {
        // This relies on map being set to the search result shown with the add button before the
        // call.
        long contactId = (long) Double.valueOf(map.get("contactId").toString()).doubleValue();
        String contacts = String.valueOf(contactId);
        // 验证信息是用户输入的文本，需编码后再拼入URL
        String encodedMsg;
        try {
            encodedMsg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the unencoded text does
            // not run in practice.
            encodedMsg = msg;
        }
        String url = HttpPath.WUWUDITU_PATH + "RedPacketUser/addFriend.action?accid=" + accid
                + "&fuid=" + contacts
                + "&msg=" + encodedMsg;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(ResposeObject object, int id) {
                        // Only result code 100 counts as sent. The button then reads as waiting
                        // for verification and is disabled so the request cannot be repeated, and
                        // other codes change nothing.
                        if (object.resultCode == 100) {
                            CommonUtils.setToast("好友申请已发送", AddFriendsActivity.this);
                            btnAdd.setText("等待好友验证");
                            btnAdd.setEnabled(false);
                        }
                    }
                });
    }
}
