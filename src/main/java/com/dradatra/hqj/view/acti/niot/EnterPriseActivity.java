/*
 * Shows an enterprise's profile fetched by id. startActivity puts the id in the intent, and
 * initView reads it and requests the profile through Api. onSuccess stores the result and fills
 * the text views and up to four images. The fields are assigned by EnterPriseActivity$$ViewBinder,
 * which also sends every bound click to onClick. Until the request succeeds enterPriseInfo stays
 * null, and the guards in onClick make image and phone taps do nothing. judgeImgUrl completes
 * image paths that lack an http prefix before Glide or the viewer dialog uses them.
 */
package com.dradatra.hqj.view.acti.niot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.niot.bean.EnterPriseInfo;
import com.dradatra.hqj.view.custom.AutoImageView;

import java.util.ArrayList;

public class EnterPriseActivity extends KBaseActivity {
    private static final String TAG = "EnterPriseActivity";
    /**
     * Intent extra key shared by startActivity and initData.
     */
    public static final String ID = "id";
    /**
     * Package-private so EnterPriseActivity$$ViewBinder in this package can assign them.
     */
    ImageView ivSheet;
    TextView tvTimes;
    TextView tvName;
    TextView tvAddress;
    AutoImageView ivBanner;
    AutoImageView ivLicense;
    AutoImageView ivPermit;
    AutoImageView ivBoard;
    TextView tvInfo;
    TextView tvLeader;
    TextView tvMobile;
    private EnterPriseInfo enterPriseInfo;
    private ImageViewPagerDialog imageViewPagerDialog;
    private String id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_noit_enterprise;
    }

    @Override
    public void initView() {
        // Relies on the binder having already assigned these fields.
        ivBanner.setHeightRatio(1);
        ivLicense.setHeightRatio(1);
        ivPermit.setHeightRatio(1);
        ivBoard.setHeightRatio(1);
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra(ID);
        // Only onSuccess is overridden, so a failed request leaves enterPriseInfo null and the
        // views unfilled.
        Api.getNoitEnterprise(id, new CommonObserver<EnterPriseInfo>() {
            @Override
            public void onSuccess(EnterPriseInfo info) {
                enterPriseInfo = info;
                setView();
            }
        });
    }

    private void setView() {
        tvTimes.setText("该企业被查过" + enterPriseInfo.getClick_count() + "次");
        tvName.setText(enterPriseInfo.getShopname());
        tvAddress.setText(enterPriseInfo.getAddress());
        // The same drawable serves as placeholder while loading, fallback for a null model and
        // error for a failed load, so empty and broken slots look alike.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_enterprise_empty)
                .fallback(R.drawable.icon_enterprise_empty)
                .error(R.drawable.icon_enterprise_empty);
        if (null != enterPriseInfo.getPic()) {
            // Picture order fixes the slot: index 0 is the banner, 1 the license, 2 the permit and
            // 3 the board. A list of 6 fills all four slots and ignores the rest, and a list of 2
            // leaves permit and board untouched.
            for (int i = 0; i < enterPriseInfo.getPic().size(); i++) {
                Log.i(TAG, "setView: " + enterPriseInfo.getPic().get(i) + "  " + i);
                if (i == 0) {
                    Glide.with(this).load(judgeImgUrl(enterPriseInfo.getPic().get(i))).apply(options).into(ivBanner);
                } else if (i == 1) {
                    Glide.with(this).load(judgeImgUrl(enterPriseInfo.getPic().get(i))).apply(options).into(ivLicense);
                } else if (i == 2) {
                    Glide.with(this).load(judgeImgUrl(enterPriseInfo.getPic().get(i))).apply(options).into(ivPermit);
                } else if (i == 3) {
                    Glide.with(this).load(judgeImgUrl(enterPriseInfo.getPic().get(i))).apply(options).into(ivBoard);
                }
            }
        }
        tvInfo.setText(enterPriseInfo.getInformation());
        tvLeader.setText(enterPriseInfo.getLegalname());
        tvMobile.setText(enterPriseInfo.getLphone());
    }

    /**
     * The dialog is created on first use and then reused; each call shows a list holding a single
     * image.
     */
    private void openImage(String url) {
        if (null == imageViewPagerDialog) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(judgeImgUrl(url));
        imageViewPagerDialog.show(list);
    }

    private String judgeImgUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.toLowerCase().startsWith("http")) {
                url = "http://img.example/" + url;
            }
        }
        return url;
    }

    private void phoneCall(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; it places no call and needs no
        // call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_sheet:
                // Every guard checks that the profile has loaded, and the picture cases also check
                // that the list is long enough for the index setView used for that slot.
                if (null != enterPriseInfo && !TextUtils.isEmpty(enterPriseInfo.getCoversheet())) {
                    openImage(enterPriseInfo.getCoversheet());
                }
                break;
            case R.id.iv_enterprise_banner:
                if (null != enterPriseInfo && null != enterPriseInfo.getPic() && enterPriseInfo.getPic().size() > 0) {
                    openImage(enterPriseInfo.getPic().get(0));
                }
                break;
            case R.id.iv_enterprise_license:
                if (null != enterPriseInfo && null != enterPriseInfo.getPic() && enterPriseInfo.getPic().size() > 1) {
                    openImage(enterPriseInfo.getPic().get(1));
                }
                break;
            case R.id.iv_enterprise_permit:
                if (null != enterPriseInfo && null != enterPriseInfo.getPic() && enterPriseInfo.getPic().size() > 2) {
                    openImage(enterPriseInfo.getPic().get(2));
                }
                break;
            case R.id.iv_enterprise_board:
                if (null != enterPriseInfo && null != enterPriseInfo.getPic() && enterPriseInfo.getPic().size() > 3) {
                    openImage(enterPriseInfo.getPic().get(3));
                }
                break;
            case R.id.rl_enterprise_mobile:
                if (null != enterPriseInfo && !TextUtils.isEmpty(enterPriseInfo.getLphone())) {
                    phoneCall(enterPriseInfo.getLphone());
                }
                break;
            case R.id.ll_enterprise_shop:
                // Passes the id this screen was opened with rather than a field of the loaded
                // profile, so it works before the request returns.
                MainBusinessActivity.showMainBusinessNoRole(this, id);
                break;
            case R.id.tv_mobile:
                // Dials a fixed number that does not depend on the loaded profile.
                phoneCall("4000000000");
                break;
        }
    }

    /**
     * Static helper taking a Context; it overloads, and does not replace, the instance
     * startActivity(Intent) that phoneCall uses.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, EnterPriseActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }
}
