/*
 * Shows the ad reward score and point count, with a tab-and-pager list below and buttons that open
 * other ad screens. onCreate builds the tabs and pager once, while onResume reloads the score from
 * Api each time the screen comes back to the foreground. The reply is kept in mAdScoreData so the
 * score row can hand it to AdIncomeListActivity. Clicks from the bound views all arrive in
 * onClick, which chooses an action by view id.
 */
package com.dradatra.hqj.view.acti.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.ad.bean.AdScoreData;
import com.dradatra.hqj.view.acti.ad.placeholder.AdHistoryActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.ArrayList;

public class ADMainActivity extends KBaseActivity {

    TextView tvAdScore;
    TextView tvAdPoint;
    TabLayout tlAdType;
    LinearLayout llRecommend;
    ViewPager vpOrderList;

    /**
     * initTabLayout makes one tab and one AdListFragment for each entry, passing the entry's index
     * to the fragment.
     */
    final String[] titles = new String[]{
            "推荐",
    };

    /**
     * Time of the last accepted video-ad tap, in milliseconds. It starts at 0, so the first tap
     * always passes the check.
     */
    private long mTmpTime;

    private ArrayList<Fragment> mFragmentArrayList;

    private AdScoreData mAdScoreData;
    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ad_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load(){
        // The loading dialog is dismissed in onComplete, so it stays up until the request
        // finishes.
        showLoadingDialog();
        Api.getAdScoreData(new CommonObserver<AdScoreData>() {
            @Override
            public void onSuccess(AdScoreData adScoreData) {
                // The data is stored before the view checks, so the score row can still pass it on
                // even when the text views are not updated.
                mAdScoreData = adScoreData;
                // A reply can arrive after the activity is finishing or after its views were
                // unbound. Returning here avoids writing to released views.
                if(isFinishing()||tvAdScore == null) return;
                if(adScoreData != null){
                    // The total reward goes through Util.roundDown with 5, and the unexchanged
                    // ticket count is shown as a plain number.
                    tvAdScore.setText(Util.roundDown(adScoreData.getTotalReward(), 5));
                    tvAdPoint.setText(String.valueOf(adScoreData.getUnExchangeTotalTicket()));
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ad_video:
                // ignore repeated taps within two seconds
                if(System.currentTimeMillis() - mTmpTime> 2000) {
                    // For example, if a tap at 10000 ms was accepted, a tap at 11500 is ignored
                    // because 1500 is not over 2000. A tap at 12100 loads a new reward ad and
                    // resets the time.
                    mTmpTime = System.currentTimeMillis();
                    AdvanceAD advanceAD = new AdvanceAD(this);
                    advanceAD.loadReward();
                }
                break;
            case R.id.iv_ad_ad:
                ADNativeExpressActivity.show(this);
                break;
            case R.id.ll_point_explain:
                showDialog();
                break;
            case R.id.ll_score:
                // mAdScoreData stays null until a load succeeds. In that case AdIncomeListActivity
                // receives no extra and fetches the data itself.
                AdIncomeListActivity.show(this,mAdScoreData);
                break;
            case R.id.iv_history:
                startActivity(new Intent(this, AdHistoryActivity.class));
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        MyAlertDialog.showDialog(this, "券点说明", "1.券点次日自动兑换成物物券，并计入物物券账户余额。" +
                        "\n2.券点兑换汇率受每日广告首页影响，会有浮动。\n3.因各种不可预见原因，可能会导致物物券延迟到账，请勿担心",
                "我知道了", null, null, null);
    }

    /**
     * Relies on tlAdType and vpOrderList already being set when onCreate calls this method.
     */
    private void initTabLayout() {
        mFragmentArrayList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tlAdType.addTab(tlAdType.newTab());
            mFragmentArrayList.add(AdListFragment.newInstance(i));
        }

        if(tlAdType != null){
            tlAdType.getTabAt(0).select();
        }

        // The adapter serves fragments from the list built above. The page count and the titles
        // line up because both come from the same loop over titles.
        vpOrderList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Ties tab selection to the pager's current page and labels the tabs from getPageTitle.
        tlAdType.setupWithViewPager(vpOrderList);
    }

    public static void show(Context context){
        Intent intent = new Intent(context, ADMainActivity.class);
        context.startActivity(intent);
    }
}
