package com.dradatra.host;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Signs a user in the way a person does: the main screen is up, the login screen takes a name and
 * password, the backend answers the login and then the member info that the "me" page fetches.
 */
public final class SignIn {

    public static final String MEMBER_ID = "1001";
    public static final String HASH = "h-1001";

    /** A complete member: real name, mobile, ID number and face set. */
    public static final String USER = "{\"memberid\":\"" + MEMBER_ID + "\",\"mobile\":\"13800000000\","
            + "\"realname\":\"张三\",\"identitynum\":\"110101199001011234\",\"fid\":\"f1\",\"typeid\":1,"
            + "\"itype\":1,\"tradePassSet\":1,\"isFaceSet\":1,\"ZH\":10,\"activityScore\":100,\"bonus\":50,"
            + "\"todayRollReward\":5,\"mid\":7,\"employeeId\":8}";

    private SignIn() {
    }

    /** Writes {@code body} as the backend's answer to {@code http://hostAndPath}. */
    public static void serve(File data, String hostAndPath, String body) throws IOException {
        int slash = hostAndPath.indexOf('/');
        File file = new File(new File(data, hostAndPath.substring(0, slash).replace(':', '_')), hostAndPath.substring(slash + 1));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Signs in as {@link #USER}. */
    public static void signIn(AppHost host, File data) throws IOException {
        signIn(host, data, USER);
    }

    /** Signs in with the member info {@code userJson} (the "result" the server sends). */
    public static void signIn(AppHost host, File data, String userJson) throws IOException {
        serve(data, "test.backend.example/wuwuInterface/Api/loginCheck", "{\"code\":49000,\"result\":{\"memberid\":\""
                + MEMBER_ID + "\",\"hashCode\":\"" + HASH + "\",\"loginname\":\"zhang\"}}");
        serve(data, "test.backend.example/wuwuInterface/AppCus/myInfor", "{\"code\":49000,\"result\":" + userJson + "}");
        if (!(host.current() instanceof MainActivity)) {
            host.toMain();
        }
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginActivity login = (LoginActivity) host.current();
        ((EditText) login.findViewById(R.id.ed_lg_user)).setText("zhang");
        ((EditText) login.findViewById(R.id.ed_lg_pwd)).setText("secret");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        host.tap("btn_login");
        host.settle();
    }
}
