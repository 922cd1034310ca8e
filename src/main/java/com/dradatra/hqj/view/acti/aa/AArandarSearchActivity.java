/*
 * Runs a radar-style search screen in two modes, chosen by whether the launching intent carries an
 * "orderid" extra. A Handler-posted runnable polls every five seconds, starting 50 ms after
 * creation. With an order, it fetches that order's payers and counts (request id 1). Without one,
 * it fetches a list of entries (request id 2). getDate routes each response by its id to a parser
 * that refreshes shared fields and calls setData, which fills at most three visible rows. Leaving
 * through the back key or the exit view goes through finishStatic, and onDestroy stops polling
 * and, in order mode, sends a closing request (id 3).
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpUrl;
import com.dradatra.hqj.model.MyListMap;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherItem;
import com.dradatra.hqj.view.acti.aa.bean.AAStartRadarInfo;
import com.dradatra.hqj.view.acti.aa.bean.AAStartRadarItem;
import com.dradatra.hqj.view.acti.aa.dialog.AASelectDialog;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.custom.RadarImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class AArandarSearchActivity extends Activity implements View.OnClickListener {

    /**
     * The parser used by every response handler. It is created in initData, which runs before the
     * first poll is posted.
     */
    Gson mGson;


    /**
     * Row text views in groups of three: name, masked mobile, and time. The first group fills row
     * rl_m2, the second rl_m3, and the third rl_m4, as setData assigns them.
     */
    TextView tv_p_num, tv_name, tv_distance, tv_time, tv_name2, tv_distance2, tv_time2, tv_name3, tv_distance3, tv_time3;
    View rl_m2, rl_m3, rl_m4, rl_m1;
    RadarImageView radarImageView;
    private TextView tv_more, tv_quit;
    Dialog dialog;
    private String memberid;
    /**
     * String counts and amount copied from the last successful order poll. totalPeo stays null
     * until then, and finishStatic uses that null as "no order data yet".
     */
    String alraedyPeo, totalPeo, totalAmount;
    /**
     * Set from each order poll. Only each item's fromid is forwarded, to the donation screen, in
     * finishStatic.
     */
    ArrayList<AAGatherItem> flagC;
    View fl_content;
    private String orderid;
    private String[] mLonlat = new String[2];
    /**
     * The no-order mode list. It is one list object that each successful id-2 poll empties and
     * refills in place.
     */
    ArrayList<Map<String, String>> mDatas = new ArrayList<>();
    /**
     * The order mode payer list, replaced in place on each successful id-1 poll. setData reads
     * this field directly in order mode.
     */
    private ArrayList<AAStartRadarItem> alreadyPaypeo = new ArrayList<>();
    /**
     * The field is initialised while the activity is constructed on the main thread, so the
     * runnable it posts also runs on the main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before initView inflates the content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Starts the polling loop; from then on the runnable reschedules itself.
        mHandler.postDelayed(mRunnable, 50);
        dialog = DialogUtils.dialog_show(this, "温馨提示", "该订单已经过期");
    }

    // Polls the server every 5 seconds with the current location.
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // The stored location is split on a comma. Index 0 is treated as longitude and index 1
            // as latitude, matching the mLon1 and mLat1 extras in onClick. When nothing is stored,
            // both default to "0".
            String location = TimeUtils.getLocation("locationMsg");
            String[] loc = new String[2];
            if (!TextUtils.isEmpty(location)) {
                loc = location.split(",");
            } else {
                loc[0] = String.valueOf(0);
                loc[1] = String.valueOf(0);
            }

            // The mode decides the endpoint and the request id, and the response handler is picked
            // by that id. Both URLs receive index 1 before index 0.
            if (orderid != null) {
                getDate(HttpUrl.getAaOpenUrl(memberid, orderid, loc[1], loc[0]), 1);
            } else {
                getDate(HttpUrl.getStartPayUrl(memberid, loc[1], loc[0]), 2);
            }
            // Reschedules on every run, whether or not the previous request has answered. Created
            // at t=0, requests go out at about 50 ms, 5050 ms, 10050 ms and so on, until onDestroy
            // removes the callback.
            mHandler.postDelayed(mRunnable, 5 * 1000);

        }
    };

    /**
     * Only inflates the layout. It must run before initData, whose findViewById calls need the
     * content view.
     */
    public void initView() {
        setContentView(R.layout.activity_aarandar_search);
    }


    public void initData() {


        mGson = new Gson();
        tv_quit = (TextView) findViewById(R.id.exit);
        tv_quit.setOnClickListener(this);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        rl_m1 = findViewById(R.id.rl_m1);
        tv_p_num = (TextView) findViewById(R.id.tv_p_num);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_time = (TextView) findViewById(R.id.tv_time);
        rl_m2 = findViewById(R.id.rl_m2);

        tv_name2 = (TextView) findViewById(R.id.tv_name2);
        tv_distance2 = (TextView) findViewById(R.id.tv_distance2);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        rl_m3 = findViewById(R.id.rl_m3);
        rl_m4 = findViewById(R.id.rl_m4);

        tv_name3 = (TextView) findViewById(R.id.tv_name3);
        tv_distance3 = (TextView) findViewById(R.id.tv_distance3);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);


        radarImageView = (RadarImageView) findViewById(R.id.image_radar);
        fl_content = findViewById(R.id.fl_content);
        // A missing extra leaves orderid null, which selects the no-order mode in the runnable,
        // setData, finishStatic, onClick and onDestroy.
        orderid = getIntent().getStringExtra("orderid");
        // memberid is read once here and used in every request URL.
        memberid = GetUserData.get(this).getUser().memberid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts, so holding back does not repeat the prompt.
        // Returning true consumes the event, so the default finish is skipped and finishStatic
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishStatic();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without an orderid, or before the first order poll has answered, the screen just closes.
     * Otherwise it offers to continue adding people while fewer have paid than totalPeo; both
     * counts come from the last successful order poll.
     */
    private void finishStatic() {
        if (orderid == null || totalPeo == null) {
            finish();
        } else {
            // Both strings are parsed as integers. With totalPeo "5" and alraedyPeo "3", 5 > 3
            // shows the prompt; with "5" and "5", the screen just closes.
            if (Integer.parseInt(totalPeo) > Integer.parseInt(alraedyPeo)) {
                AASelectDialog.dialog_ok_and_cancle(this, "温馨提示", "是否继续添加人员", new AASelectDialog.SelectDiaLogClick() {
                    @Override
                    public void delete() {
                        Intent intent = new Intent(AArandarSearchActivity.this, AADonationActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("num", totalPeo);
                        intent.putExtra("money", totalAmount);
                        intent.putExtra("startActivityType", "1");
                        // The id list is empty rather than absent when flagC is null, so the extra
                        // is always present.
                        ArrayList<String> list = new ArrayList<>();
                        if (flagC != null) {
                            for (int i = 0; i < flagC.size(); i++) {
                                list.add(flagC.get(i).getFromid());
                            }
                        }
                        intent.putStringArrayListExtra("flagC", list);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void cancle() {

                    }
                });
            } else {
                finish();
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit:
                // The exit view takes the same path as the back key.
                finishStatic();
                break;
            case R.id.tv_more:
                // The list screen receives orderid only in order mode. It always gets the current
                // location, with the same "0" fallbacks the runnable uses.
                Intent intent = new Intent(this, AArandarSearchListActivity.class);
                if (orderid != null) {
                    intent.putExtra("orderid", orderid);
                }
                String location = TimeUtils.getLocation("locationMsg");
                String[] loc = TextUtils.isEmpty(location) ? new String[]{String.valueOf(0), String.valueOf(0)} : location.split(",");
                intent.putExtra("mLat1", loc[1]);
                intent.putExtra("mLon1", loc[0]);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts to url and tags the call with id. The same id comes back in onResponse and picks the
     * handler: 1 order poll, 2 no-order poll, 3 closing request, 4 endPayRadar. Network errors are
     * ignored.
     */
    private void getDate(String url, int id) {
        OkHttpUtils
                .post()
                .id(id)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {


                        // Each handler runs inside its own try, so a malformed body or a missing
                        // result is silently dropped. The screen keeps its previous state until
                        // the next poll.
                        switch (id) {
                            case 1:
                                try {
                                    getStartRadarData(response);
                                } catch (Exception e) {

                                }
                                break;
                            case 2:
                                try {
                                    getStartPayRadarData(response);
                                } catch (Exception e) {
                                }
                                break;
                            case 3:
                                try {
                                    endStartRadar(response);
                                } catch (Exception e) {
                                }
                                break;
                            case 4:
                                try {
                                    endPayRadar(response);
                                } catch (Exception e) {
                                }
                                break;
                        }

                    }
                });
    }

    /**
     * The code treats 49000 as success. Any other code shows the server's message, and success has
     * no visible effect here.
     */
    public void endPayRadar(String response) {
        MyMap myMap = mGson.fromJson(response, MyMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
        }
    }

    public void endStartRadar(String response) {

        MyMap myMap = mGson.fromJson(response, MyMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
        }
    }

    /**
     * No-order mode parser. The content frame is shown only when the result has entries. mDatas is
     * cleared and refilled rather than replaced, so row click listeners that captured it see the
     * new contents.
     */
    private void getStartPayRadarData(String response) {
        MyListMap myListMap = mGson.fromJson(response, MyListMap.class);
        if (myListMap.getCode() != 49000) {
            myListMap.showMsg();
        } else {
            if (myListMap.getResult().size() > 0) {
                fl_content.setVisibility(View.VISIBLE);
            } else {
                fl_content.setVisibility(View.GONE);
            }
            if (mDatas.size() != 0) {
                mDatas.clear();
            }
            for (int i = 0; i < myListMap.getResult().size(); i++) {
                mDatas.add(myListMap.getResult().get(i));
            }

            setData(mDatas);
        }
    }

    /**
     * Order mode parser. totalPeo is stored before the full check so that finishStatic can use it.
     */
    private void getStartRadarData(String response) {

        AAStartRadarInfo myInfo = mGson.fromJson(response, AAStartRadarInfo.class);

        if (myInfo.getCode() != 49000) {
            myInfo.showMsg();
        } else {
            totalPeo = myInfo.getResult().getTotalPeo();
            // The order counts as full when the payers plus one equal totalPeo. For example,
            // totalPeo "4" with 3 payers gives 3 + 1 == 4, so a toast is shown and the screen
            // finishes. finish does not return early, so the fields below are still refreshed.
            if (myInfo.getResult().getAlreadyPaypeo().size() + 1 == Integer.parseInt(totalPeo)) {
                ToastUtils.showToast(this, "该订单人员已经添加满了");
                finish();
            }

            if (myInfo.getResult().getAlreadyPaypeo().size() > 0) {
                fl_content.setVisibility(View.VISIBLE);
            } else {
                fl_content.setVisibility(View.GONE);
            }
            if (alreadyPaypeo.size() != 0) {
                alreadyPaypeo.clear();
            }
            for (int i = 0; i < myInfo.getResult().getAlreadyPaypeo().size(); i++) {
                alreadyPaypeo.add(myInfo.getResult().getAlreadyPaypeo().get(i));
            }
            alraedyPeo = myInfo.getResult().getAlraedyPeo();
            totalAmount = myInfo.getResult().getTotalAmount();
            flagC = myInfo.getResult().getFlagC();

            // mDatas is passed, but with orderid set, setData ignores the argument and reads
            // alreadyPaypeo instead.
            setData(mDatas);
        }
    }

    /**
     * Fills the three rows from the front of the current list and hides the unused ones. With 5
     * entries, rows rl_m2 to rl_m4 show entries 0 to 2, and the header still reports 5.
     */
    private void setData(final ArrayList<Map<String, String>> data) {
        if (orderid == null) {
            if (data.size() == 0) {
                rl_m2.setVisibility(View.GONE);
                rl_m3.setVisibility(View.GONE);
                rl_m4.setVisibility(View.GONE);
            } else if (data.size() == 1) {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.GONE);
                rl_m4.setVisibility(View.GONE);
                tvSetText(tv_name, data.get(0).get("masterrealname"));
                tvSetText(tv_distance, "(" + mobileSub(data.get(0).get("mobile")) + ")");
                tvSetText(tv_time, data.get(0).get("addtime"));
                // Listeners are re-attached on every refresh. Because data is the shared mDatas
                // list refilled in place, a click opens the orderid that entry 0 holds at click
                // time.
                rl_m2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(0).get("orderid"));
                        startActivity(intent);
                    }
                });
            } else if (data.size() == 2) {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.VISIBLE);
                rl_m4.setVisibility(View.GONE);
                tvSetText(tv_name, data.get(0).get("masterrealname"));
                tvSetText(tv_distance, "(" + mobileSub(data.get(0).get("mobile")) + ")");
                tvSetText(tv_time, data.get(0).get("addtime"));
                tvSetText(tv_name2, data.get(1).get("masterrealname"));
                tvSetText(tv_distance2, "(" + mobileSub(data.get(1).get("mobile")) + ")");
                tvSetText(tv_time2, data.get(1).get("addtime"));
                rl_m2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(0).get("orderid"));
                        startActivity(intent);
                    }
                });
                rl_m3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(1).get("orderid"));
                        startActivity(intent);
                    }
                });
            } else {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.VISIBLE);
                rl_m4.setVisibility(View.VISIBLE);
                tvSetText(tv_name, data.get(0).get("masterrealname"));
                tvSetText(tv_distance, "(" + mobileSub(data.get(0).get("mobile")) + ")");
                tvSetText(tv_time, data.get(0).get("addtime"));
                tvSetText(tv_name2, data.get(1).get("masterrealname"));
                tvSetText(tv_distance2, "(" + mobileSub(data.get(1).get("mobile")) + ")");
                tvSetText(tv_time2, data.get(1).get("addtime"));
                tvSetText(tv_name3, data.get(2).get("masterrealname"));
                tvSetText(tv_distance3, "(" + mobileSub(data.get(2).get("mobile")) + ")");
                tvSetText(tv_time3, data.get(2).get("addtime"));
                rl_m2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(0).get("orderid"));
                        startActivity(intent);
                    }
                });
                rl_m3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(1).get("orderid"));
                        startActivity(intent);
                    }
                });
                rl_m4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AArandarSearchActivity.this, AcceptFundraisingActivity.class);
                        intent.putExtra("orderid", data.get(2).get("orderid"));
                        startActivity(intent);
                    }
                });
            }
            // The header counts the whole list, not just the rows shown.
            tvSetText(tv_p_num, "已接受付款总人数: " + data.size() + "人");
        } else {
            // Order mode shows payers the same way but attaches no row click listeners. orderid
            // never changes during the screen's life, so these rows never get the no-order
            // listeners either.
            if (alreadyPaypeo.size() == 0) {
                rl_m2.setVisibility(View.GONE);
                rl_m3.setVisibility(View.GONE);
                rl_m4.setVisibility(View.GONE);
            } else if (alreadyPaypeo.size() == 1) {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.GONE);
                rl_m4.setVisibility(View.GONE);
                tvSetText(tv_name, alreadyPaypeo.get(0).getFrealname());
                tvSetText(tv_time, alreadyPaypeo.get(0).getTradetime());
                tvSetText(tv_distance, "(" + mobileSub(alreadyPaypeo.get(0).getMobile()) + ")");
            } else if (alreadyPaypeo.size() == 2) {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.VISIBLE);
                rl_m4.setVisibility(View.GONE);
                tvSetText(tv_name, alreadyPaypeo.get(0).getFrealname());
                tvSetText(tv_time, alreadyPaypeo.get(0).getTradetime());
                tvSetText(tv_distance, "(" + mobileSub(alreadyPaypeo.get(0).getMobile()) + ")");
                tvSetText(tv_name2, alreadyPaypeo.get(1).getFrealname());
                tvSetText(tv_time2, alreadyPaypeo.get(1).getTradetime());
                tvSetText(tv_distance2, "(" + mobileSub(alreadyPaypeo.get(1).getMobile()) + ")");
            } else {
                rl_m2.setVisibility(View.VISIBLE);
                rl_m3.setVisibility(View.VISIBLE);
                rl_m4.setVisibility(View.VISIBLE);
                tvSetText(tv_name, alreadyPaypeo.get(0).getFrealname());
                tvSetText(tv_time, alreadyPaypeo.get(0).getTradetime());
                tvSetText(tv_distance, "(" + mobileSub(alreadyPaypeo.get(0).getMobile()) + ")");
                tvSetText(tv_name2, alreadyPaypeo.get(1).getFrealname());
                tvSetText(tv_time2, alreadyPaypeo.get(1).getTradetime());
                tvSetText(tv_distance2, "(" + mobileSub(alreadyPaypeo.get(1).getMobile()) + ")");
                tvSetText(tv_name3, alreadyPaypeo.get(2).getFrealname());
                tvSetText(tv_time3, alreadyPaypeo.get(2).getTradetime());
                tvSetText(tv_distance3, "(" + mobileSub(alreadyPaypeo.get(2).getMobile()) + ")");
            }
            // The header counts every payer from the last order poll, including those beyond the
            // three rows.
            tvSetText(tv_p_num, "当前扫描到总人数: " + alreadyPaypeo.size() + "人");
        }
    }

    // Masks the middle digits of a phone number, keeping the first 3 and last 4.
    public String mobileSub(String str) {
        StringBuffer sb = new StringBuffer();
        String otherone = str.substring(0, 3);
        String othertwo = str.substring(str.length() - 4, str.length());
        sb.append(otherone).append("****").append(othertwo);
        return sb.toString();
    }

    private void tvSetText(final TextView tv, final String str) {
        tv.setText(str);
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: stop the radar view and drop the reference, cancel the pending poll,
        // then, in order mode, send the closing request. Its response goes to endStartRadar.
        super.onDestroy();
        radarImageView.recyRadar();
        radarImageView = null;
        // Removes only a poll not yet run. The runnable reposts itself only at the end of a run,
        // so no new poll starts after this.
        mHandler.removeCallbacks(mRunnable);
        if (orderid != null) {
            getDate(HttpUrl.getEndRadarReceiptUrl(memberid, orderid), 3);
        }
        System.gc();
    }
}
