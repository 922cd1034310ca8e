/*
 * Shows one ad's details and handles liking it and commenting on it. onCreate reads the AdListItem
 * from the launching intent, then fetches the ad details and records the visit. The details
 * response fills the article web view, title, author and time, counters and like state, and loads
 * the first comment page when the comment count is nonzero. Clicks and the keyboard send action
 * then drive like/unlike, comment paging and new comments. Each request shows the shared
 * loadingDialog and dismisses it in onComplete.
 */
package com.dradatra.hqj.view.acti.ad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.view.acti.ad.adapter.AdListCommentAdapter;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentBean;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentItem;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentListData;
import com.dradatra.hqj.view.acti.ad.bean.AdInfoDataBean;
import com.dradatra.hqj.view.acti.ad.bean.AdListItem;
import com.dradatra.hqj.view.acti.ad.bean.AdZanAndShareBean;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AdInfoActivity extends KBaseActivity {
    private static final String TAG = "AdInfoActivity";
    WebView wvAdInfo;
    TextView tvAdTitle;
    TextView tvAdAuthorTime;
    ImageView ivAdZanImage;
    TextView tvAdZanText;
    TextView tvAdCommentText;
    RecyclerView rvAdCommentList;
    EditText etComment;
    ImageView ivBack;
    ImageView ivRight;
    private LoadingDialog loadingDialog;
    private AdListItem adListItem;
    private AdInfoDataBean adInfoDataBean;
    /**
     * pageNum starts at 1 and pageSize asks for 3 comments per request; pagetotal stays 0 until a
     * comment page arrives and then holds the server's total, which decides whether more pages
     * exist.
     */
    private int pageNum = 1;
    private int pageSize = 3;
    private int pagetotal = 0;
    private AdListCommentAdapter adListCommentAdapter;
    /**
     * The adapter is built on this same list object, so appending or clearing it followed by
     * notifyDataSetChanged updates the view.
     */
    private List<AdCommentItem> list = new ArrayList<>();
    /**
     * Set from the details response or after a like or unlike succeeds, and decides whether the
     * like icon calls cancelZan or adZan.
     */
    private boolean isZan=false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ad_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the extra AdListFragment puts. If the extra is absent, adListItem is
        // null and the toString call below throws.
        adListItem = (AdListItem) getIntent().getSerializableExtra("adListItem");
        Log.d(TAG, "onCreate: adListItem:" + adListItem.toString());
        // loadInfo and saveAdcomment both use loadingDialog and the bound views, which initView
        // sets up, so those must exist by the time super.onCreate returns.
        loadInfo();
        saveAdcomment();
    }

    @Override
    public void initView() {
        // Creates the dialog that every request in this class shows and dismisses.
        ivRight.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, "");
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits. Returning false leaves the action
                // unconsumed so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Log.d(TAG, "onEditorAction: ");
                    String comment=etComment.getText().toString();
                    // An empty comment is ignored and nothing is sent.
                    if (!TextUtils.isEmpty(comment)){
                        AdCommentBean adCommentBean = new AdCommentBean(adListItem.getId(), comment);
                        submitAdcomment(adCommentBean);
                    }
                }
                return false;
            }
        });
        rvAdCommentList.setLayoutManager(new LinearLayoutManager(this));
        adListCommentAdapter = new AdListCommentAdapter(list);
        rvAdCommentList.setAdapter(adListCommentAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more_comments:
                // Example: pagetotal 7 with 3 loaded goes to page 2 (6 items), then page 3 (7
                // items); the next click only shows the toast. Before any comment page has loaded,
                // 0 >= 0 also ends here.
                if (list.size() >= pagetotal) {
                    ToastUtil.show("没有更多评论了！", false);
                    return;
                }
                pageNum++;
                loadCommentList();
                break;
            case R.id.iv_ad_zan_image:
                // The dialog is shown before the request and dismissed in that request's
                // onComplete.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                if (isZan){
                    cancelZan();
                }else {
                    adZan();
                }
                break;
            case R.id.btn_go_shop:
                // Opens the business screen for this ad's shop id.
                MainBusinessActivity.showMainBusinessNoRole(this,adListItem.getShopid());
                break;
        }
    }

    private void adZan() {
        // The like is sent through Api.shareAd with the ad id and the value 1.
        AdZanAndShareBean adZanAndShareBean = new AdZanAndShareBean(adListItem.getId(), 1, null);
        Api.shareAd(adZanAndShareBean, new CommonObserver<Integer>() {
            @Override
            public void onSuccess(Integer commentAd) {
                Log.d(TAG, "onSuccess: commentAd:" + commentAd);
                ToastUtil.show("点赞成功", false);
                ivAdZanImage.setImageResource(R.drawable.icon_like_click);
                // The counter is updated locally by parsing the shown text, so "12" becomes "13";
                // the text must hold a plain integer.
                tvAdZanText.setText("" + (Integer.parseInt(tvAdZanText.getText().toString()) + 1));
                isZan=true;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }

    private void cancelZan() {
        // memberid is parsed to an int here, so it must be numeric or parseInt throws.
        Api.cancelZanAd(adListItem.getId(), Integer.parseInt(Global.getUser().memberid), new CommonObserver<Integer>() {
            @Override
            public void onSuccess(Integer commentAd) {
                Log.d(TAG, "onSuccess: commentAd:" + commentAd);
                ToastUtil.show("取消点赞", false);
                ivAdZanImage.setImageResource(R.drawable.icon_like);
                // The counter goes down by one locally, mirroring adZan.
                tvAdZanText.setText("" + (Integer.parseInt(tvAdZanText.getText().toString()) - 1));
                isZan=false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }


    private void loadInfo() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.getAdInfoById(adListItem.getId(), new CommonObserver<AdInfoDataBean>() {
            @Override
            public void onSuccess(AdInfoDataBean adInfoDataBean) {
                Log.d(TAG, "onSuccess: AdListData:" + adInfoDataBean);
                // A null body leaves the screen unfilled, and the dialog is still dismissed in
                // onComplete.
                if (adInfoDataBean == null) {
                    return;
                }
                AdInfoActivity.this.adInfoDataBean = adInfoDataBean;
                // The article is HTML loaded as data with no base URL, so relative links inside it
                // have nothing to resolve against.
                wvAdInfo.loadDataWithBaseURL(null, adInfoDataBean.getAdarticle(), "text/html", "utf-8", null);
                tvAdTitle.setText(adInfoDataBean.getAdtitle());
                tvAdAuthorTime.setText(adInfoDataBean.getUpdateBy() + "  " + adInfoDataBean.getOnlinetime());
                tvAdZanText.setText(adInfoDataBean.getZanNum() + "");
                tvAdCommentText.setText(adInfoDataBean.getCommentNum() + "");
                // Only bit 0 of the operate type is tested: 3 & 1 = 1 shows the liked icon, while
                // 2 & 1 = 0 keeps the default icon. A null value is treated as not liked.
                if (adInfoDataBean.getMyOperateType()!=null&&(adInfoDataBean.getMyOperateType()&1)>0){
                    ivAdZanImage.setImageResource(R.drawable.icon_like_click);
                    isZan=true;
                }
                // With zero comments no page is fetched, so pagetotal stays 0 and the
                // more-comments button only shows the toast.
                if (adInfoDataBean.getCommentNum()!=0){
                    loadCommentList();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }

    private void loadCommentList() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Fetches page pageNum of size pageSize; here memberid is passed as a string.
        Api.getAdCommentByPage(adListItem.getId(), Global.getUser().memberid, pageNum, pageSize, new CommonObserver<AdCommentListData>() {
            @Override
            public void onSuccess(AdCommentListData adListData) {
                Log.d(TAG, "onSuccess: AdListData:" + adListData);
                if (adListData == null) {
                    return;
                }
                // An empty page shows the no-more toast and leaves list and pagetotal unchanged.
                if (adListData.getList()==null||adListData.getList().size()==0){
                    ToastUtil.show("没有更多评论了！",false);
                    return;
                }
                pagetotal = adListData.getTotal();
                // Pages are appended, so list grows in server order across calls.
                list.addAll(adListData.getList());
                adListCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }
    private void submitAdcomment(AdCommentBean adCommentBean){
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.commentAd(adCommentBean, new CommonObserver<Integer>() {
            @Override
            public void onSuccess(Integer commentAd) {
                Log.d(TAG, "onSuccess: commentAd:" + commentAd);
                ToastUtil.show("评论成功",false);
                etComment.setText("");
                // After a new comment, paging restarts from page 1 and list is cleared, so the
                // reload shows the first page again, including the new entry if the server returns
                // it there.
                pageNum=1;
                // The counter shows the old total plus one until the reload replaces pagetotal
                // with the server's total.
                pagetotal++;
                tvAdCommentText.setText(pagetotal+"");
                list.clear();
                loadCommentList();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }
    private void saveAdcomment(){
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Sends the ad id and type when the screen opens; the result is only logged.
        Api.saveAdRecordData(adListItem.getId(), adListItem.getAdtype(), new CommonObserver<Integer>() {
            @Override
            public void onSuccess(Integer commentAd) {
                Log.d(TAG, "onSuccess: saveAdcomment:" + commentAd);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }
}
