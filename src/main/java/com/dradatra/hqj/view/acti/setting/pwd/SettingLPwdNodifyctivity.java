/*
 * Lets a signed-in customer change the login password. clickSave checks the three fields in turn
 * and, when all checks pass, posts a URL-encoded form to the change-password endpoint with the
 * member id, the old and new passwords and a hash. The reply arrives on the main thread through
 * handler, which parses it into MyMap and then either shows a success dialog that closes the
 * screen or toasts the server's message. initView must run first, because it binds the views and
 * creates the Gson and the member id that the other methods use.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.model.UserState;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.NoMenuEditText;

public class SettingLPwdNodifyctivity extends BaseActivity {

    /**
     * Created in clickSave just before a request and dismissed in both handler branches. It is
     * null until the first submit.
     */
    private LoadingDialog dialog;
    private String page = "";
    private String id = "";
    private Gson gson;
    private MyMap myMap;
    private HttpUtils utils;

    TextView tvTitle;
    NoMenuEditText ed_pw1;//旧
    NoMenuEditText ed_pw2;//新
    NoMenuEditText ed_pw3;

    private String resultMsg="";
    /**
     * The what-values match the last two arguments passed to HttpUtils.post: 0 carries the reply
     * body to parse, and 1 is the failure path.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    dialog.dismiss();
                    resultMsg=(String)msg.obj;
                    Log.e("password",resultMsg);
                    myMap = gson.fromJson(resultMsg, MyMap.class);
                    // Only code 49000 opens the dialog that reports success. Any other code toasts
                    // the server's own message and leaves the fields filled for another try.
                    if(myMap.getCode()==49000){
                        createDialogs();
                    }else {
                        Toast.makeText(SettingLPwdNodifyctivity.this,myMap.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    resultMsg=(String)msg.obj;
                    Log.e("password",resultMsg);
                    dialog.dismiss();
                    //加载失败
                    Toast.makeText(SettingLPwdNodifyctivity.this,"加载超时...",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting_lpwd_nodify);
        // Binding must happen before tvTitle is used, otherwise the field is still null.
        ButterKnife.bind(this);
        tvTitle.setText("登录密码修改");
        gson=new Gson();
        utils=new HttpUtils();
        // This is null when no "userState" entry is cached.
        id=getUserId_2();
    }

    public void clickSave(View view){
        // Checks run in this order and stop at the first failure, so each tap shows at most one
        // toast: empty old password, new length outside 6..15, new password equal to old, new
        // password not letters plus digits, then a confirmation mismatch. For example, "abc12" has
        // 5 characters and stops at the length check before the letter/digit test.
        if (ed_pw1.getText().length()==0){
            Toast.makeText(this,"请输入原始密码",Toast.LENGTH_SHORT).show();
        }else if (ed_pw2.getText().length()<6||ed_pw2.getText().length()>15){
            Toast.makeText(this,"密码长度必须在6~15位之间",Toast.LENGTH_SHORT).show();
        }else {
            if (ed_pw1.getText().toString().equals(ed_pw2.getText().toString())){
                Toast.makeText(this,"原始密码与新密码不能一致！",Toast.LENGTH_SHORT).show();
            }else {
                if (!isLetterDigit(ed_pw2.getText().toString())){
                    Toast.makeText(this,"密码中必须包含子母和数字！",Toast.LENGTH_SHORT).show();
                }else {
                    if (ed_pw2.getText().toString().equals(ed_pw3.getText().toString())){
                        dialog = new LoadingDialog(SettingLPwdNodifyctivity.this, "数据提交中...");
                        // pwdtype=1 here, while the trade-password screen sends 2 to the same
                        // endpoint. Every value is URL-encoded, so a password containing & or =
                        // cannot split the form.
                        page="memberid="+ToolString.urlEncode(id)+"&membertype=customer&pwdtype=1&oldpwd="+ToolString.urlEncode(ed_pw1.getText().toString())+"&newpwd="+ToolString.urlEncode(ed_pw2.getText().toString())+"&hash="
                                + ToolString.urlEncode(ToolUser.getHash());
                        HttpUtils.post(HttpPath.JF_CHANG_PWD, page,handler,0,1);
                    }else {
                        Toast.makeText(this,"两次新密码不一致，请重新输入",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    //定义一个检查的方法。返回true，说明有数字，也有字母。返回false，字母和数字，不全都有。或者有其他字符
    public static boolean isLetterDigit(String str) {
        // Character.isLetter also accepts non-Latin letters, which is why the regex is applied as
        // well. "abc123" gives true. "abcdef" gives false because it has no digit. "ab_123" and
        // "ab中12" give false through the regex. An empty string leaves both flags false.
        boolean isDigit=false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter=false;//定义一个boolean值，用来表示是否包含字母
        for (int i=0;i<str.length();i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit= true;
            }else if(Character .isLetter(str.charAt(i))){  //用char包装类中的判断字母的方法判断每一个字符
                isLetter= true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight ;
    }
    public void createDialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("修改成功！");
        // Because the dialog cannot be cancelled, the only way out is its button, which also
        // finishes the activity.
        builder.setCancelable(false);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog b = builder.create();
        b.show();
    }
    //获取userid
    private String getUserId_2() {
        ACache aCache = ACache.get(this);
        // Returns memberid from the cached "userState" JSON.
        String user = aCache.getAsString("userState");
        if (user == null) {
            return null;
        }
        Log.e("fm====",user);
        Gson gson = new Gson();
        UserState userState = gson.fromJson(user, UserState.class);
        return userState.memberid;
    }
    /**
     * Target of the back icon wired in the view binder.
     */
    public void onClick(){
        finish();
    }
}
