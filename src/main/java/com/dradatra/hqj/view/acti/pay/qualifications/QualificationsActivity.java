/*
 * Screen of qualification buttons whose text colour shows whether each is enabled; the recommender
 * button opens an examination web page. The base activity gets the layout from getContentViewId.
 * initView then colours the buttons and caches the member id and the user's info, and onClick
 * relies on both cached values. The back icon closes the screen. A user whose profile is
 * incomplete gets a dialog instead of the web page.
 */
package com.dradatra.hqj.view.acti.pay.qualifications;

import android.view.View;
import android.widget.Button;

import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;

public class QualificationsActivity extends KBaseActivity {
    String memberid;

    Button mRecommender;

    Button onsumptivecPersonBtn;
    Button founderBtn;
    Button servantBtn;

    @Override
    public int getContentViewId() {
        // Sets the status bar mode as a side effect each time the base class asks for the layout
        // id.
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        return R.layout.activity_qualifications;
    }

    private MyInfo mMyInfo;
    @Override
    public void initView() {
        // Dereferences all four button fields, so the views must already be bound when initView
        // runs.
        setBtnColor();
        memberid = GetUserData.get(this).getUser().memberid;
        mMyInfo = ToolUser.getMyInfo();
    }

    /**
     * Enabled buttons get the login_bg colour and disabled ones text_bg1. The state is read only
     * here, so enabling a button later does not recolour it.
     */
    private void setBtnColor(){
        if (mRecommender.isEnabled())
            mRecommender.setTextColor(getResources().getColor(R.color.login_bg));
        else
            mRecommender.setTextColor(getResources().getColor(R.color.text_bg1));

        if (onsumptivecPersonBtn.isEnabled())
            onsumptivecPersonBtn.setTextColor(getResources().getColor(R.color.login_bg));
        else
            onsumptivecPersonBtn.setTextColor(getResources().getColor(R.color.text_bg1));

        if (founderBtn.isEnabled())
            founderBtn.setTextColor(getResources().getColor(R.color.login_bg));
        else
            founderBtn.setTextColor(getResources().getColor(R.color.text_bg1));

        if (servantBtn.isEnabled())
            servantBtn.setTextColor(getResources().getColor(R.color.login_bg));
        else
            servantBtn.setTextColor(getResources().getColor(R.color.text_bg1));


    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.recommender:
                // Completeness is read from GetUserData, while the itype value comes from the
                // mMyInfo cached in initView. The query joins uid, itype and hash with '&' after
                // the JF_EXAMINATION prefix, and true is passed through to JSWebActivity.show.
                if (GetUserData.get(this).getMyInfo().result.isInfoComplete()){
                    JSWebActivity.show(this, HttpPath.JF_EXAMINATION+"uid="+ memberid +"&itype="+mMyInfo.result.typeid+"&hash="+ ToolUser.getHash(),true);
                }else{
                    DialogUtils.showModifyInfoDialog(this);
                }
                break;

        }
    }

}
