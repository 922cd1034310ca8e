/*
 * Summarises the user's balances and links to the list for each category. initView fills the text
 * views, which BounsMgrActivity$$ViewBinder binds, from the global user, passing each value to
 * Util.roundDown with 2. It shows the invite row only to recommenders or service-type users.
 * onViewClicked receives every bound click and opens the matching screen by view id.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.invite.InviteListActivity;

public class BounsMgrActivity extends KBaseActivity {

    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     */
    TextView tvBounsNormal;
    TextView tvBounsHudong;
    TextView tvRy;
    TextView tvBounsYuyue;
    TextView tvBounsInvite;
    RelativeLayout rlBounsInvite;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bouns_mgr;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Service users also see the invite row, but onViewClicked lets only recommenders open the
        // list.
        boolean isServices = Global.isRecommender || Global.isServices(Global.getUser().typeid);
        rlBounsInvite.setVisibility(isServices? View.VISIBLE :View.GONE);
        tvBounsNormal.setText(Util.roundDown(Global.getUser().bonus,2));
        tvRy.setText(Util.roundDown(Global.getUser().ZH,2));
        tvBounsHudong.setText(Util.roundDown(Global.getUser().todayRollReward,2));
        tvBounsInvite.setText(Util.roundDown(Global.getUser().recommend,2));
        tvBounsYuyue.setText(Util.roundDown(Global.getUser().activityScore,2));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.rl_bouns_normal:
                // The normal-bonus row and the RY row both open ListBounsActivity with type 2; the
                // interactive-reward row uses 4.
                ListBounsActivity.show(this,2);
                break;
            case R.id.rl_bouns_hudong:
                ListBounsActivity.show(this,4);
                break;
            case R.id.rl_ry:
                ListBounsActivity.show(this,2);
                break;
            case R.id.rl_bouns_yuyue:
                ShopBounsListActivity.show(this);
                break;
            // Users who see this row without being recommenders, i.e. service users, get a toast
            // instead of the list.
            case R.id.rl_bouns_invite:
                if(Global.isRecommender) //资源配置师
                    InviteListActivity.show(this);
                else{
                    ToastUtil.showLong("您不是资源配置师，暂无权限");
                }
               break;
        }
    }

    public static void show(Context context) {
       context.startActivity(new Intent(context,BounsMgrActivity.class));
    }
}
