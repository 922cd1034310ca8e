/*
 * Registration screen that keeps the register button's background in step with the form. initView
 * sets the status bar and inflates the layout. initData then attaches a text watcher to each of
 * the five input fields, so every edit re-runs changeBtnBg. The two check images act as one
 * agreement toggle: clicking either one swaps which image is visible and re-checks the form. The
 * view fields are assigned by the generated binder and initData dereferences them, so binding must
 * happen before initData. The login and return views both just finish the activity.
 */
package com.dradatra.hqj.view.acti.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.custom.ClearEditText;

public class RegisterActivity extends BaseActivity{
    /**
     * Package-private so the generated binder in the same package can assign it.
     */
    ImageView mRegisterCheckNo;
    ImageView mRegisterCheck;
    ClearEditText mRegisterPhone;
    ClearEditText mRegisterSms;
    ClearEditText mRegisterLoginPwd;
    ClearEditText mRegisterPwd;
    ClearEditText mRegisterCode;
    Button mBtnRegister;

    public RegisterActivity() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true,  R.color.white);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarCompat.translucentStatusBar(this, true);
        // Each watcher calls super first so BaseEdText's own handling still runs, then
        // re-evaluates the whole form rather than only this field.
        mRegisterPhone.addTextChangedListener(new BaseEdText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
        mRegisterSms.addTextChangedListener(new BaseEdText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
        mRegisterLoginPwd.addTextChangedListener(new BaseEdText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
        mRegisterPwd.addTextChangedListener(new BaseEdText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
        mRegisterCode.addTextChangedListener(new BaseEdText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Clicking the visible ticked image hides it and shows the unticked one; the next case
            // does the reverse, so exactly one of the two is visible after each click.
            case R.id.register_check://去掉勾
                mRegisterCheck.setVisibility(View.GONE);
                mRegisterCheckNo.setVisibility(View.VISIBLE);
                changeBtnBg();
                break;
            case R.id.register_check_no://打上勾
                mRegisterCheckNo.setVisibility(View.GONE);
                mRegisterCheck.setVisibility(View.VISIBLE);
                changeBtnBg();
                break;
            case R.id.register_login://登陆界面
                finish();
                break;
            case R.id.register_return://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     *改变按钮背景
     */
    private void changeBtnBg() {
        // Tests run in order: phone length exactly 11, SMS field exactly 6 characters, both
        // password fields and the code field non-empty, then the ticked image visible. The first
        // failing test sets the inactive drawable and returns. For example, a 10-character phone
        // stops here even if every other field is filled. Only the background changes; the
        // button's enabled state is not touched.
        if (!(mRegisterPhone.getText().length() == 11)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        } else if (!(mRegisterSms.getText().length() == 6)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        } else if (!(mRegisterLoginPwd.getText().length()!=0)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        }
        else if (!(mRegisterPwd.getText().length()!=0)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        }
        else if (!(mRegisterCode.getText().length()!=0)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        }else if(!(mRegisterCheck.getVisibility()==View.VISIBLE)){
            mBtnRegister.setBackgroundResource(R.drawable.shape_login_no);
            return;
        }else{
            mBtnRegister.setBackgroundResource(R.drawable.select_login);
        }
    }

}
