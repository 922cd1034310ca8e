/*
 * Lets the user set up a red packet for one chat partner (type 0) or a group (type 2), checks the
 * amount and count as they are typed, then creates the packet on the server and takes a six-digit
 * trade password to pay for it. The static launchers put the ids, type and group size into the
 * Intent, and onCreate reads them back. Both text watchers call checkAmount and checkCount, which
 * share the amount and count fields and turn the submit button on or off. submit creates the
 * packet and, on success, opens PayDialog. PayDialog sends the password once six digits are in,
 * posts a notify call and then closes the activity.
 */
package com.garnevel.administrator.dradatra.im.redpacket.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.http.AmountCallback;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseAmount;
import com.garnevel.administrator.dradatra.im.http.ResponseCallback;
import com.garnevel.administrator.dradatra.im.http.ResposeObject;
import com.garnevel.administrator.dradatra.im.util.LoadingDialog;
import com.netease.nim.uikit.common.activity.UI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 发红包界面
 */
public class RpSetActivity extends UI {
    /**
     * Intent extra keys written by the two launchers below and read back in onCreate.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_FROMID="fromid";
    public static final String KEY_TOID="toid";
    public static final String KEY_TEAM_SIZE="teamsize";

    private EditText etNum;
    private EditText etAmount;
    private EditText etPeakMessage;
    private Button btnPutin;

    private TextView etNumHint,etAmountHint,tvAmount;

    private String fromid,toid,msg;

    /**
     * Stays 1 for a single packet, because checkCount returns before parsing when type is 0, so
     * such packets are always sent with count=1.
     */
    private int count=1;
    /**
     * The launchers only ever pass 0 (single) or 2 (group). init shows the group layout for any
     * nonzero value, but checkAmount applies the group limits only when type is exactly 2.
     */
    private int type=0;
    private int teamSize;
    private double amount;
    /**
     * -1 means the balance has not been loaded yet. While it stays -1, submit skips the balance
     * check.
     */
    private double bonus=-1;


    /**
     * Starts the form for a one-to-one packet. No team size is passed, so onCreate falls back to
     * 0.
     */
    public static void sendSingleEnvelope(Activity activity,String toid,String fromid){
        Intent intent=new Intent(activity,RpSetActivity.class);
        intent.putExtra(KEY_FROMID,fromid);
        intent.putExtra(KEY_TOID,toid);
        intent.putExtra(KEY_TYPE,0);
        activity.startActivity(intent);
    }

    /**
     * Starts the form for a group packet. teamSize is only shown in the header text and is not
     * used in validation.
     */
    public static void sendGroupEnvelope(Activity activity,String toid,String fromid,int teamSize){
        Intent intent=new Intent(activity,RpSetActivity.class);
        intent.putExtra(KEY_FROMID,fromid);
        intent.putExtra(KEY_TOID,toid);
        intent.putExtra(KEY_TYPE,2);
        intent.putExtra(KEY_TEAM_SIZE,teamSize);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_set_activity);

        fromid=getIntent().getStringExtra(KEY_FROMID);
        toid=getIntent().getStringExtra(KEY_TOID);
        type=getIntent().getIntExtra(KEY_TYPE,0);
        teamSize=getIntent().getIntExtra(KEY_TEAM_SIZE,0);

        init();
        // Runs asynchronously, so the user can submit before bonus arrives. In that case the
        // balance check is skipped.
        getBonus();
    }

    private void init(){
        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In single mode etNum and etNumHint are never assigned. This is why every use of them is
        // guarded by a type check.
        if (type==0){
                findView(R.id.tv_text).setVisibility(View.VISIBLE);
                findView(R.id.tv_pin_text).setVisibility(View.GONE);
                findView(R.id.teamLayout).setVisibility(View.GONE);

        }else {
            findView(R.id.tv_text).setVisibility(View.GONE);
            findView(R.id.tv_pin_text).setVisibility(View.VISIBLE);
            findView(R.id.teamLayout).setVisibility(View.VISIBLE);
            etNumHint=(TextView)findView(R.id.et_num_hint);
            etNum=(EditText)findView(R.id.et_num);
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)){
                        etNumHint.setVisibility(View.VISIBLE);
                    }else{
                        etNumHint.setVisibility(View.GONE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The per-packet limits in checkAmount depend on count, so changing the count
                    // also re-checks the amount.
                    if (checkCount()){
                        checkAmount();
                    }
                }
            });
            ((TextView)findView(R.id.teamSize)).setText("本群共"+teamSize+"人");
        }
        etAmountHint=(TextView)findView(R.id.et_amount_hint);
        etAmount=(EditText)findView(R.id.et_amount);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)){
                    etAmountHint.setVisibility(View.VISIBLE);
                }else{
                    etAmountHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates the amount first, then the count. The button ends up enabled only if
                // the last check that ran allowed it.
                if (checkAmount()){
                    checkCount();
                }
            }
        });

        etPeakMessage=(EditText)findView(R.id.et_peak_message);
        tvAmount=(TextView)findView(R.id.tv_amount);

        btnPutin=(Button)findView(R.id.btn_putin);
        btnPutin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Parses the amount field into amount and checks it against the per-type limits. It returns
     * true only after enabling the button and showing the amount with two decimals in tvAmount.
     * Every failing path disables the button.
     */
    private boolean checkAmount(){
        String amountStr=etAmount.getText().toString();
        if (TextUtils.isEmpty(amountStr)){
            tvAmount.setText("0.00");
            btnPutin.setEnabled(false);
            return false;
        }else {
            // keep at most two decimal places
            int pointIndex=amountStr.indexOf(".");
            // Example: "1.234" has its point at index 1, and 5-1-1 = 3 digits follow it, so
            // delete(4,5) leaves "1.23". That edit fires the watcher again, and the trimmed text
            // is validated on that second pass. A leading "." (index 0) is not trimmed.
            if (pointIndex>0){
                if ((amountStr.length()-pointIndex-1)>2){
                    etAmount.getText().delete(pointIndex+3,pointIndex+4);
                    return false;
                }
            }
            try {
                amount=Double.parseDouble(amountStr);
                if (type==0){
                    // A single packet may not exceed 400.
                    if (amount>400){
                        Toast.makeText(this,"单个红包不可超过400物物券", Toast.LENGTH_LONG).show();
                        btnPutin.setEnabled(false);
                        return false;
                    }
                }
                // Zero just disables the button, without a toast.
                if (amount==0){
                    btnPutin.setEnabled(false);
                    return false;
                }
                // The count is parsed again here because the amount watcher can run before
                // checkCount has updated count. Unparseable text falls back to 1.
                if (type==2){
                    String countStr=etNum.getText().toString();
                    if (TextUtils.isEmpty(countStr)){
                        btnPutin.setEnabled(false);
                        return false;
                    }else {
                        try {
                            count=Integer.parseInt(countStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            count=1;
                        }
                        // The total must give each packet between 0.01 and 400. For example, with
                        // count 5 the amount must lie within 0.05 to 2000.
                        if (amount<(count*0.01)){
                            Toast.makeText(this,"单个红包不可低于0.01物物券", Toast.LENGTH_LONG).show();
                            btnPutin.setEnabled(false);
                            return false;
                        }
                        if (amount>count*400){
                            Toast.makeText(this,"单个红包不可超过400物物券", Toast.LENGTH_LONG).show();
                            btnPutin.setEnabled(false);
                            return false;
                        }
                    }
                }
                btnPutin.setEnabled(true);
                // This string is later read back as the amount shown and sent in PayDialog, so the
                // payment uses the rounded two-decimal value.
                tvAmount.setText(String.format("%.2f",amount));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                btnPutin.setEnabled(false);
                tvAmount.setText("0.00");
                return false;
            }
        }
    }

    /**
     * Checks the group packet count, with an upper limit of 100, and stores it in count. Single
     * packets always pass. When parsing fails it shows a toast and resets count to 1, but leaves
     * the button state unchanged.
     */
    private boolean checkCount(){
        if (type==0){
            return true;
        }
        String countStr=etNum.getText().toString();
        if (TextUtils.isEmpty(countStr)){
            btnPutin.setEnabled(false);
            return false;
        }else {
            try {
                count=Integer.parseInt(countStr);
                if (count>100){
                    Toast.makeText(this,"红包个数不能超过100", Toast.LENGTH_LONG).show();
                    btnPutin.setEnabled(false);
                    return false;
                }
                btnPutin.setEnabled(true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                count=1;
                Toast.makeText(this,"请输入正确的红包个数", Toast.LENGTH_LONG).show();
                return false;
            }
        }
    }

    /**
     * Posts the member id and hash as query parameters and reads "bonus" from the response map. If
     * the key is missing or is not a Double, the cast or unboxing throws, the exception is
     * swallowed, and bonus keeps its previous value. Network errors are ignored in the same way.
     */
    public void getBonus(){
        String url= HttpPath.JF_MEMBER_INFO+"?memberid="+ Preferences.getUserId()+"&hash="+Preferences.getUserHash();
        OkHttpUtils.post().url(url)
                .build()
                .execute(new AmountCallback(){
                    @Override
                    public void onSuccess(ResponseAmount response, int id) {
                        Map<String, Object> map =response.getMap();
                        try {
                            bonus=(Double)map.get("bonus");
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void submit(){
        // Compares the loaded balance with the unrounded amount parsed by checkAmount. If the
        // balance is short, it stops and disables the button until the next edit re-validates.
        if (bonus!=-1&&bonus<amount){
            Toast.makeText(this,"物物券不足，当前可用物物券为"+bonus, Toast.LENGTH_LONG).show();
            btnPutin.setEnabled(false);
            return;
        }
        msg=etPeakMessage.getText().toString();

        // An empty message falls back to the default greeting.
        if (TextUtils.isEmpty(msg)){
            msg="恭喜发财，大吉大利！";
        }

        // Only msg is URL-encoded. amount is appended through Double's string form, so for example
        // 12.5 becomes "12.5". The parameters are appended straight after the path constant, with
        // no separator added here.
        String url=HttpPath.CREATE_REDPACKAGE+"fromid="+fromid+"&toid="+toid+"&amount="+amount+"&msg="+Uri.encode(msg)+"&type="+type+"&count="+count;
        // Dismissed in onAfter, so it closes whether the request succeeds or fails.
        Dialog dialog = LoadingDialog.showDelay(this);
        OkHttpUtils.post().url(url)
                .build()
                .execute(new ResponseCallback() {
                    @Override
                     public void onAfter(int id) {
                        super.onAfter(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResposeObject response, int id) {
                        // The server returns the new packet's id under "id" in resultMsg.
                        // PayDialog needs this id to pay for that exact packet.
                        String envelopeId = (String) response.resultMsg.get("id");
                        String amount=tvAmount.getText().toString();
                        new PayDialog(RpSetActivity.this,envelopeId,""+amount).show();
                    }
                });
    }


    /**
     * Full-screen keypad dialog for the six-digit trade password. pwd holds the digits typed so
     * far, position is the index of the next slot, and tvs are the six dot views. Together they
     * stay in step: pwd has position characters and tvs[0..position-1] show dots.
     */
    private class PayDialog extends Dialog implements View.OnClickListener {

        private TextView tv_pwd1;
        private TextView tv_pwd2;
        private TextView tv_pwd3;
        private TextView tv_pwd4;
        private TextView tv_pwd5;
        private TextView tv_pwd6;
        private int position;
        private String pwd = "";
        private String envelopeId,amount;

        PayDialog(Context context, String envelopeId, String amount) {
            // Uses the platform's translucent full-screen theme, so the activity stays visible
            // behind the keypad.
            super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            setContentView(R.layout.rp_pay_password);
            this.envelopeId=envelopeId;
            this.amount=amount;
            init();
        }

        private void init(){
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayDialog.this.dismiss();
                }
            });

            ((TextView)findViewById(R.id.tv_amount)).setText(amount);
            // setListener also fills tvs, so it must run before any key press can reach addPwd.
            setListener();
        }


        private void setListener() {
            Button bt_pwd1 = (Button) findViewById(R.id.bt_pwd1);
            Button bt_pwd2 = (Button) findViewById(R.id.bt_pwd2);
            Button bt_pwd3 = (Button) findViewById(R.id.bt_pwd3);
            Button bt_pwd4 = (Button) findViewById(R.id.bt_pwd4);
            Button bt_pwd5 = (Button) findViewById(R.id.bt_pwd5);
            Button bt_pwd6 = (Button) findViewById(R.id.bt_pwd6);
            Button bt_pwd7 = (Button) findViewById(R.id.bt_pwd7);
            Button bt_pwd8 = (Button) findViewById(R.id.bt_pwd8);
            Button bt_pwd9 = (Button) findViewById(R.id.bt_pwd9);
            Button bt_pwd0 = (Button) findViewById(R.id.bt_pwd0);
            ImageView iv_del = (ImageView) findViewById(R.id.iv_del);
            Button bt_c = (Button) findViewById(R.id.bt_c);

            bt_pwd1.setOnClickListener(this);
            bt_pwd2.setOnClickListener(this);
            bt_pwd3.setOnClickListener(this);
            bt_pwd4.setOnClickListener(this);
            bt_pwd5.setOnClickListener(this);
            bt_pwd6.setOnClickListener(this);
            bt_pwd7.setOnClickListener(this);
            bt_pwd8.setOnClickListener(this);
            bt_pwd9.setOnClickListener(this);
            bt_pwd0.setOnClickListener(this);
            iv_del.setOnClickListener(this);
            bt_c.setOnClickListener(this);

            tv_pwd1 = (TextView) findViewById(R.id.tv_pwd1);
            tv_pwd2 = (TextView) findViewById(R.id.tv_pwd2);
            tv_pwd3 = (TextView) findViewById(R.id.tv_pwd3);
            tv_pwd4 = (TextView) findViewById(R.id.tv_pwd4);
            tv_pwd5 = (TextView) findViewById(R.id.tv_pwd5);
            tv_pwd6 = (TextView) findViewById(R.id.tv_pwd6);

            tvs[0] = tv_pwd1;
            tvs[1] = tv_pwd2;
            tvs[2] = tv_pwd3;
            tvs[3] = tv_pwd4;
            tvs[4] = tv_pwd5;
            tvs[5] = tv_pwd6;
        }

        /**
         * Field initializers run before the constructor body, so this array already exists when
         * the constructor's init call fills it in setListener.
         */
        private TextView[] tvs = new TextView[6];

        /**
         * Maps each key's view id to one action. The ten digit keys append, iv_del removes the
         * last digit, and bt_c clears everything.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bt_pwd1) {
                addPwd("1");
            } else if (id == R.id.bt_pwd2) {
                addPwd("2");
            } else if (id == R.id.bt_pwd3) {
                addPwd("3");
            } else if (id == R.id.bt_pwd4) {
                addPwd("4");
            } else if (id == R.id.bt_pwd5) {
                addPwd("5");
            } else if (id == R.id.bt_pwd6) {
                addPwd("6");
            } else if (id == R.id.bt_pwd7) {
                addPwd("7");
            } else if (id == R.id.bt_pwd8) {
                addPwd("8");
            } else if (id == R.id.bt_pwd9) {
                addPwd("9");
            } else if (id == R.id.bt_pwd0) {
                addPwd("0");
            } else if (id == R.id.iv_del) {
                delPwd();
            } else if (id == R.id.bt_c) {
                clear();
            }
        }

        /**
         * Shows a dot in the current slot and advances. The sixth digit (position 6) triggers pay
         * with the full password.
         */
        private void addPwd(String string) {
            pwd = pwd + string;
            tvs[position].setText("●");
            position++;
            if (position == 6) {
                pay();
            }
        }

        private void pay(){
            // Loading dialog shown with a zero delay. It is dismissed in onAfter together with
            // clearing the entered digits.
            final Dialog dialog = LoadingDialog.showDelay(RpSetActivity.this,0L);
            // Member id, amount and envelope id go in the query. The password is sent separately
            // as the tradepwd form parameter.
            String url=HttpPath.JF_PAY_REDPACKAGE+"?memberid="+Preferences.getUserId()
                    +"&amount="+amount+"&envelopeid="+envelopeId;
            OkHttpUtils.post().url(url)
                    .addParams("tradepwd", this.getPwd())
                    .build()
                    .execute(new AmountCallback(){
                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                            // Runs after every outcome, so any retry starts from an empty
                            // password.
                            clear();
                            dialog.dismiss();
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(ResponseAmount response, int id) {
                            super.onResponse(response, id);
                        }

                        @Override
                        public void onFail(ResponseAmount response, int id) {
                            super.onFail(response, id);
                            if (PayDialog.this.isShowing()){
                                PayDialog.this.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onSuccess(ResponseAmount response, int id) {
                            // Tells the server the packet has been paid, using the envelope id as
                            // redorderid. Every result of this call is ignored, and the code below
                            // does not wait for it.
                            String url=HttpPath.PAY_NOTIFY+"redorderid="+envelopeId;

                            OkHttpUtils.post().url(url)
                                    .build()
                                    .execute(new ResponseCallback() {
                                        @Override
                                        public void onAfter(int id) {
                                            super.onAfter(id);
                                        }

                                        @Override
                                        public void onSuccess(ResposeObject response, int id) {
                                        }

                                        @Override
                                        public void onFail(ResposeObject response, int id) {
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }
                                    });

                            // The activity is closed only while the keypad is still showing. If
                            // the user has already closed it, a successful payment leaves the form
                            // open.
                            if (PayDialog.this.isShowing()){
                                PayDialog.this.dismiss();
                                if (!RpSetActivity.this.isFinishing()){
                                    RpSetActivity.this.finish();
                                }
                            }
                        }
                    });
        }

        /**
         * Does nothing when no digit has been entered. Otherwise it clears the last dot and drops
         * the last character, keeping pwd and position in step.
         */
        private void delPwd() {
            if (position > 0) {
                tvs[position - 1].setText("");
                pwd = pwd.substring(0, pwd.length() - 1);
                position--;
            }
        }

        /**
         * Resets the password, the slot index and all six dots. It is used by the C key and after
         * each payment attempt.
         */
        private void clear() {
            pwd = "";
            position = 0;
            for (int i = 0; i < tvs.length; i++) {
                tvs[i].setText("");
            }
        }

        /**
         * Read by pay to fill the tradepwd parameter.
         */
        public String getPwd() {
            return pwd;
        }

    }

}
