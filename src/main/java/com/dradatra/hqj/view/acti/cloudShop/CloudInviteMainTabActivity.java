/*
 * Shows a two-tab screen of invite records and reward records for a cloud store user. Callers
 * start it through show, which stores a type and a CloudUserInfo as intent extras. initView reads
 * those extras back and hides the user card when the type is 3. It then builds one invite fragment
 * and one reward fragment from the same extras and links them to the ViewPager through the inner
 * adapter and to the sliding tab strip. Clicks arrive from the generated binder: back and the QR
 * code icon close the screen, and the info icon opens a help dialog.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;

import java.util.ArrayList;

public class CloudInviteMainTabActivity extends KBaseActivity implements OnTabSelectListener {

    // Views are bound by CloudInviteMainTabActivity$$ViewBinder
    SlidingTabLayout tabLayout;
    /**
     * These view fields stay package-private so the binder in the same package can assign them
     * directly.
     */
    ViewPager viewPager;
    TextView tvTitle;
    ImageView ivInfo;
    TextView tvMobile;
    TextView tvShopName;
    TextView tvSeniority;
    ConstraintLayout clUserInfo;

    /**
     * Page order comes from the list order, with index 0 for invites and index 1 for rewards, and
     * it must match mTitles because the adapter reads both by the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array directly, so a third fragment without a third title would
     * throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "邀请记录", "奖励记录"
    };

    @Override
    public void initView() {
        //设置状态栏背景
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_title));
        // A missing extra defaults to 1, which keeps the user info card visible.
        mType = getIntent().getIntExtra("type", 1);
        // This is null when the caller passed no info; initData checks for that, but the fragments
        // receive the value unchanged.
        mCloudUserInfo = (CloudUserInfo) getIntent().getSerializableExtra("CloudUserInfo");
        tvTitle.setText("邀请记录");

        // Only type 3 hides the card, and every other value, including the default 1, shows it.
        if (mType == 3) {
            clUserInfo.setVisibility(View.GONE);
        } else {
            clUserInfo.setVisibility(View.VISIBLE);
        }

        // Both fragments are added before setAdapter because getCount reads the list size at that
        // point.
        mFragments.add(CloudInviteListFragment.getInstances(mType, mCloudUserInfo));
        mFragments.add(CloudRewardListFragment.getInstances(mType, mCloudUserInfo));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab strip builds its tabs from the adapter's page titles, so the adapter has to be
        // set first.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        tabLayout.onPageSelected(0);
        // The mobile number is always filled in, but the store name and qualification keep their
        // layout defaults when no CloudUserInfo was passed.
        initData();
    }

    private int mType;
    private CloudUserInfo mCloudUserInfo;

    private void initData() {
        tvMobile.setText(Global.getUser().mobile);
        if (mCloudUserInfo != null) {
            tvShopName.setText(mCloudUserInfo.getStorename());
            tvSeniority.setText(mCloudUserInfo.getQualication());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only ids wired in the binder reach here, and any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // The QR code icon falls through into the back button's branch, so both close the
            // screen.
            case R.id.iv_qrcode:         //二维码
                finish();
                break;
            case R.id.iv_info:               //帮助信息
                showInfoDialog();
                break;
        }
    }

    /**
     * The help text is built into this call as one string, and the only button is the confirm
     * label.
     */
    private void showInfoDialog() {
        MyAlertDialog.showBlueDialog(this, "云门店资质介绍", "1、云门店执行CEO\n" +
                "云门店股东，十名云门店合伙人之一，需入股云门店，每个云门店只有1名执行CEO，云门店可自主管理。云门店执行CEO管理云门店整体运营情况。云门店执行CEO权益：\n" +
                "☛ 云门店纯利润10%分红；\n" +
                "☛ 云门店合伙人 推荐【VIP合伙人】购买所属云门店1699元产品包，该合伙人获得业绩提成760元（等于1520物物券）；（以物物券形式发放）；\n" +
                "☛ 购买非1699工具包， 该合伙人获得订单业绩提成20%（元）（以物物券形式发放）；\n" +
                "（订单支付成功后，即刻奖励至合伙人物物地图会员号物物券账号内）\n" +
                "☛ 专属邀请码，注册新合伙人\n" +
                "☛ 邀请注册的合伙人消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "\n" +
                "2、云门店合伙人\n" +
                "云门店股东，十名云门店合伙人之一，需入股云门店，每个云门店共有9名云门店合伙人，云门店可自主管理。云门店合伙人权益：\n" +
                "☛ 云门店纯利润10%分红；\n" +
                "☛ 云门店合伙人 推荐【VIP合伙人】购买所属云门店1699元产品包，该合伙人获得业绩提成760元（等于1520物物券）；（以物物券形式发放）；\n" +
                "☛ 购买非1699工具包， 该合伙人获得订单业绩提成20%（元）（以物物券形式发放）；\n" +
                "（订单支付成功后，即刻奖励至合伙人物物地图会员号物物券账号内）\n" +
                "☛ 专属邀请码，注册新合伙人\n" +
                "☛ 邀请注册的合伙人消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "\n" +
                "3、云门店金牌合伙人\n" +
                "原云门店合伙人之一，退出云门店合伙人、并依旧为云门店贡献。云门店金牌合伙人权益：\n" +
                "☛ 云门店合伙人 推荐【VIP合伙人】购买所属云门店1699元产品包，该合伙人获得业绩提成760元（等于1520物物券）；（以物物券形式发放）；\n" +
                "☛ 购买非1699工具包， 该合伙人获得订单业绩提成20%（元）（以物物券形式发放）；\n" +
                "（订单支付成功后，即刻奖励至合伙人物物地图会员号物物券账号内）\n" +
                "☛ 专属邀请码，注册新合伙人\n" +
                "☛ 邀请注册的合伙人消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "\n" +
                "4、SVIP领袖合伙人\n" +
                "云门店会员体系之一，云门店 “SVIP领袖合伙人”身份，根据系统规则先到先得。SVIP领袖合伙人权益：\n" +
                "☛ SVIP领袖合伙人推荐【VIP合伙人】购买所属云门店1699元产品包，该合伙人获得业绩提成760元（等于1520物物券）；（以物物券形式发放）； \n" +
                "☛ 购买非1699工具包， 该合伙人获得订单业绩提成20%（元）（以物物券形式发放）；\n" +
                "（订单支付成功后，即刻奖励至合伙人物物地图会员号物物券账号内）\n" +
                "☛ 专属邀请码，注册新合伙人\n" +
                "☛ 邀请注册的合伙人消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "5、SVIP合伙人\n" +
                "云门店会员体系之一，云门店 “SVIP合伙人”身份根据系统规则先到先得。SVIP合伙人权益：\n" +
                "☛ 邀请的会员购买非1699工具包， 该合伙人获得订单业绩提成20%（元）（以物物券形式发放）；（订单支付成功后，即刻奖励至合伙人物物地图会员号物物券账号内）\n" +
                "☛ 专属邀请码，注册新合伙人\n" +
                "☛ 邀请注册的合伙人消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "\n" +
                "6、VIP合伙人\n" +
                "云门店会员体系之一，VIP合伙人权益： \n" +
                "☛ 当前云门店前1690名VIP合伙人，注册成功后可获得100物物券。物物券可在【物物地图】平台兑换等值服务或商品；\n" +
                "☛ 当前云门店 9折、10%RY值\n" +
                "☛ 首次0.1元购买100个物物豆；\n" +
                "\n" +
                "7、云门店员工\n" +
                "专属云门店的员工，云门店可自主管理（增、删、改、查）。云门店员工权益：\n" +
                "☛ 专属邀请码，注册新会员\n" +
                "☛ 邀请注册的会员消费后，邀请人可获得消费折扣部分2% -5%收益。\n" +
                "",
                "确定", null, null, null);
    }

    /**
     * The extra keys "type" and "CloudUserInfo" must match the keys initView reads, and the info
     * is read back with getSerializableExtra.
     */
    public static void show(Context context, int type, CloudUserInfo info) {
        Intent intent = new Intent(context, CloudInviteMainTabActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("CloudUserInfo", info);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        // This layout must contain every id the binder looks up, or binding throws.
        return R.layout.cloud_activity_tab_partner;
    }


    /**
     * Switching pages is already handled by the link between the tab strip and the ViewPager, so
     * this callback and the reselect callback are left empty.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The adapter holds no state of its own and serves the outer activity's fragment list and
     * title array by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position stays below getCount, which is mFragments.size(); with two fragments
            // and two titles it is only 0 or 1.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
