/*
 * Shows a shop's reviews in a pull-to-refresh, paged list with a header of star scores and four
 * filter tabs (all, good, bad, photo). Each request goes through CommentPresenter, which answers
 * through the CommentView callbacks: setCommentInfo for a first page, setLoadMoreCommentInfo for a
 * further page, and showLoadSuccess or showLoadFail to end loading. Every first-page response is
 * cached per filter, so returning to a tab reuses its list and total instead of refetching.
 * evaluateType holds the selected filter and decides which responses reach the adapter and what
 * refresh and load-more request. setShopInfo has to run before afterCreate for the shop id and
 * header scores to exist.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.CommentListAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.CommentContact;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.CommentPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * function : 评论
 */

public class CommentFragment extends BaseFragment implements CommentContact.CommentView,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // bound by CommentFragment$$ViewBinder
    RecyclerView rvRecommendList;
    SwipeRefreshLayout srlContent;
    RelativeLayout rlNodata;
    TextView btnRefresh;

    /**
     * Built in the constructor with this fragment as its view, so it exists before any lifecycle
     * callback can issue a request.
     */
    private CommentPresenter mCommentPresenter;
    private CommentListAdapter adapter;

    /**
     * Latest first-page list received for any filter; it is also the list the adapter is created
     * on.
     */
    private List<Comment.EvaluateListBean> evaluateList = new ArrayList<>();
    /**
     * Per-filter caches of the first-page list, filled in setCommentInfo; an empty cache makes the
     * matching tab fetch again.
     */
    private List<Comment.EvaluateListBean> allEvaluateList = new ArrayList<>();
    private List<Comment.EvaluateListBean> goodEvaluateList = new ArrayList<>();
    private List<Comment.EvaluateListBean> badEvaluateList = new ArrayList<>();
    private List<Comment.EvaluateListBean> photoEvaluateList = new ArrayList<>();
    /**
     * Most recent first-page response; its total, good, bad and photo counts feed the tab labels.
     */
    private Comment comment = new Comment();
    private String mShopId;
    private ShopInfo shopInfo;
    /**
     * Offset sent with first-page requests; it starts at 0 and is set back to 0 after each
     * refresh.
     */
    private int index = 0;
    /**
     * Items per request, used both for first pages and for load-more pages.
     */
    private int pageSize = 15;
    /**
     * Selected filter: 0 for the all tab, 1 good, 2 bad, 3 photo, matching the star value the
     * presenter hands back.
     */
    private int evaluateType = 0;
    /**
     * Server-reported total for the last fetched filter. Load-more stops once the shown count
     * reaches it. Switching to a cached tab restores that filter's total.
     */
    private int mCurrentCounter = 0;
    /**
     * Totals per filter, indexed by the same 0 to 3 values as evaluateType; a tab switch copies
     * its entry into mCurrentCounter.
     */
    private int[] mCounters = new int[4];
    /**
     * Pause in milliseconds before a pull-to-refresh actually requests data.
     */
    private int delayMillis=1000;
    private LoadingDialog loadingDialog;

    public CommentFragment() {
        mCommentPresenter=new CommentPresenter(this);
    }

    private TextView tvScore;
    private TextView tvComment;

    private TextView tvComment1;
    private TextView tvComment1Value;
    private TextView tvComment2;
    private TextView tvComment2Value;
    private TextView tvComment3;
    private TextView tvComment3Value;
    private TextView tvComment4;
    private TextView tvComment4Value;

    private TextView tvAll;
    private TextView tvGood;
    private TextView tvBad;
    private TextView tvPhoto;

    private TextView tvAllHint;
    private TextView tvGoodHint;
    private TextView tvBadHint;
    private TextView tvPhotoHint;

    private LinearLayout llAll;
    private LinearLayout llGood;
    private LinearLayout llBad;
    private LinearLayout llPhoto;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        loadingDialog=new LoadingDialog(getActivity(),"数据加载中...");
        srlContent.setOnRefreshListener(this);
        rvRecommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment as the load-more listener for rvRecommendList, so the list's
        // layout manager has to be set first.
        initAdapter();
        addHeadView();
        // First page for the default filter 0, fetched from offset index with pageSize items.
        mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
        rvRecommendList.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // The loading dialog shown here is dismissed by showLoadSuccess or showLoadFail.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                onRefresh();
            }
        });
    }

    private void addHeadView() {
        // Inflated against the list's parent only for layout params, and not attached there; the
        // adapter shows it above the review rows.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_comment,  (ViewGroup)rvRecommendList.getParent(), false);
        adapter.addHeaderView(headView);
        tvScore=headView.findViewById(R.id.tv_score);
        tvComment=headView.findViewById(R.id.tv_comment);
        tvComment1=headView.findViewById(R.id.tv_comment1);
        tvComment1Value=headView.findViewById(R.id.tv_comment1_value);
        tvComment2=headView.findViewById(R.id.tv_comment2);
        tvComment2Value=headView.findViewById(R.id.tv_comment2_value);
        tvComment3=headView.findViewById(R.id.tv_comment3);
        tvComment3Value=headView.findViewById(R.id.tv_comment3_value);
        tvComment4=headView.findViewById(R.id.tv_comment4);
        tvComment4Value=headView.findViewById(R.id.tv_comment4_value);
        tvAll=headView.findViewById(R.id.tv_all);
        tvGood=headView.findViewById(R.id.tv_good);
        tvBad=headView.findViewById(R.id.tv_bad);
        tvPhoto=headView.findViewById(R.id.tv_photo);
        tvAllHint=headView.findViewById(R.id.tv_all_hint);
        tvGoodHint=headView.findViewById(R.id.tv_good_hint);
        tvBadHint=headView.findViewById(R.id.tv_bad_hint);
        tvPhotoHint=headView.findViewById(R.id.tv_photo_hint);
        llAll=headView.findViewById(R.id.ll_all);
        llGood=headView.findViewById(R.id.ll_good);
        llBad=headView.findViewById(R.id.ll_bad);
        llPhoto=headView.findViewById(R.id.ll_photo);
        // Scores are filled only if setShopInfo ran before this; otherwise the header keeps its
        // layout defaults.
        if (shopInfo!=null){
            // Overall score is 1 plus a fifth of the four star values summed. Example: stars 4, 4,
            // 4 and 4 sum to 16, giving 1 + 3.2 = 4.2; all 5s give 5.0.
            double score=1+0.2*(shopInfo.getShopstar1()+shopInfo.getShopstar2()+shopInfo.getShopstar3()+shopInfo.getShopstar4());
            tvScore.setText(String.valueOf(Util.format1(score)));
            tvComment1.setText(shopInfo.getStartypekey1());
            tvComment2.setText(shopInfo.getStartypekey2());
            tvComment3.setText(shopInfo.getStartypekey3());
            tvComment4.setText(shopInfo.getStartypekey4());
            tvComment1Value.setText(String.valueOf(Util.format1(shopInfo.getShopstar1())));
            tvComment2Value.setText(String.valueOf(Util.format1(shopInfo.getShopstar2())));
            tvComment3Value.setText(String.valueOf(Util.format1(shopInfo.getShopstar3())));
            tvComment4Value.setText(String.valueOf(Util.format1(shopInfo.getShopstar4())));
            // Word chosen by score: at most 3 is 一般, above 3 and below 4.5 is 好, 4.5 and up is
            // 非常好. The 4.2 example lands on 好, the 5.0 one on 非常好.
            if (score<=3){
                tvComment.setText("一般");
            }else if (score>3&&score<4.5){
                tvComment.setText("好");
            }else if (score>=4.5){
                tvComment.setText("非常好");
            }
        }
        // Each tab click sets its filter, shows the cached list or requests one, then paints its
        // own box and labels orange and the other three grey.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateType=0;
                // An empty cache triggers a fetch. The response is filed under the filter that
                // was requested, and shown only if that tab is still selected.
                if (allEvaluateList.size()==0){
                    mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
                }else {
                    // Restores this filter's total so load-more compares against the right limit
                    // for the list now shown.
                    mCurrentCounter=mCounters[evaluateType];
                    adapter.setNewData(allEvaluateList);
                }
                llAll.setBackgroundResource(R.drawable.shape_rectangle_orange);
                tvAllHint.setTextColor(getResources().getColor(R.color.orange));
                tvAll.setTextColor(getResources().getColor(R.color.orange));
                llGood.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvGoodHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvGood.setTextColor(getResources().getColor(R.color.tv_grey));
                llBad.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvBadHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvBad.setTextColor(getResources().getColor(R.color.tv_grey));
                llPhoto.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvPhotoHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvPhoto.setTextColor(getResources().getColor(R.color.tv_grey));
            }
        });
        // Same pattern as the all tab with filter 1.
        llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateType=1;
                if (goodEvaluateList.size()==0){
                    mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
                }else {
                    mCurrentCounter=mCounters[evaluateType];
                    adapter.setNewData(goodEvaluateList);
                }
                llAll.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvAllHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvAll.setTextColor(getResources().getColor(R.color.tv_grey));
                llGood.setBackgroundResource(R.drawable.shape_rectangle_orange);
                tvGoodHint.setTextColor(getResources().getColor(R.color.orange));
                tvGood.setTextColor(getResources().getColor(R.color.orange));
                llBad.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvBadHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvBad.setTextColor(getResources().getColor(R.color.tv_grey));
                llPhoto.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvPhotoHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvPhoto.setTextColor(getResources().getColor(R.color.tv_grey));
            }
        });
        // Same pattern as the all tab with filter 2.
        llBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateType=2;
                if (badEvaluateList.size()==0){
                    mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
                }else {
                    mCurrentCounter=mCounters[evaluateType];
                    adapter.setNewData(badEvaluateList);
                }
                llBad.setBackgroundResource(R.drawable.shape_rectangle_orange);
                tvBadHint.setTextColor(getResources().getColor(R.color.orange));
                tvBad.setTextColor(getResources().getColor(R.color.orange));
                llGood.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvGoodHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvGood.setTextColor(getResources().getColor(R.color.tv_grey));
                llAll.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvAllHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvAll.setTextColor(getResources().getColor(R.color.tv_grey));
                llPhoto.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvPhotoHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvPhoto.setTextColor(getResources().getColor(R.color.tv_grey));
            }
        });
        // Same pattern as the all tab with filter 3.
        llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateType=3;
                if (photoEvaluateList.size()==0){
                    mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
                }else {
                    mCurrentCounter=mCounters[evaluateType];
                    adapter.setNewData(photoEvaluateList);
                }
                llPhoto.setBackgroundResource(R.drawable.shape_rectangle_orange);
                tvPhotoHint.setTextColor(getResources().getColor(R.color.orange));
                tvPhoto.setTextColor(getResources().getColor(R.color.orange));
                llGood.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvGoodHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvGood.setTextColor(getResources().getColor(R.color.tv_grey));
                llBad.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvBadHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvBad.setTextColor(getResources().getColor(R.color.tv_grey));
                llAll.setBackgroundResource(R.drawable.shape_rectangle_grey);
                tvAllHint.setTextColor(getResources().getColor(R.color.tv_grey));
                tvAll.setTextColor(getResources().getColor(R.color.tv_grey));
            }
        });
    }

    /**
     * The adapter starts on the evaluateList instance; later responses swap its data through
     * setNewData.
     */
    private void initAdapter() {
        if(evaluateList!=null){
            adapter = new CommentListAdapter(evaluateList, getActivity());
        }else {
            adapter = new CommentListAdapter(this);
        }
        // Load-more fires for rvRecommendList as the user nears its end and calls
        // onLoadMoreRequested; ALPHAIN fades rows in as they appear.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rvRecommendList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvRecommendList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo=shopInfo;
        mShopId=shopInfo.getId();
    }

    @Override
    public void setCommentInfo(Comment comment, int star) {
        // A response that arrives after the fragment has left its activity, or while that activity
        // is finishing, is dropped before any view is touched.
        if (getActivity()==null){
            return;
        }
        if (getActivity().isFinishing()){
            return;
        }
        this.comment=comment;
        // The response list becomes the cache for the requested filter, and the adapter's data if
        // that filter is still selected. It replaces any earlier pages.
        evaluateList=comment.getEvaluateList();
        // A response can belong to a tab the user has since left. Example: star 2 arrives while
        // evaluateType is 0, so mCounters[2] and badEvaluateList are updated but mCurrentCounter
        // and the adapter are left alone.
        boolean shown=star==evaluateType;
        // star must be 0 to 3; any other value throws here before the switch's default case is
        // reached.
        mCounters[star]=comment.getTotalcount();
        if (shown){
            mCurrentCounter=comment.getTotalcount();
        }
        // All four tab counts come from every response, whatever filter was requested.
        tvAll.setText("("+String.valueOf(this.comment.getTotal())+")");
        tvGood.setText("("+String.valueOf(this.comment.getGood())+")");
        tvBad.setText("("+String.valueOf(this.comment.getBad())+")");
        tvPhoto.setText("("+String.valueOf(this.comment.getPhoto())+")");
        switch (star){
            case 0:
                allEvaluateList=evaluateList;
                if (shown) adapter.setNewData(allEvaluateList);
                break;
            case 1:
                goodEvaluateList=evaluateList;
                if (shown) adapter.setNewData(goodEvaluateList);
                break;
            case 2:
                badEvaluateList=evaluateList;
                if (shown) adapter.setNewData(badEvaluateList);
                break;
            case 3:
                photoEvaluateList=evaluateList;
                if (shown) adapter.setNewData(photoEvaluateList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommentPresenter.setCommentInfo(mShopId,index,pageSize,evaluateType);
                index=0;
                srlContent.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            adapter.loadMoreEnd();
        }else {
            // Every case issues the same request with the current filter; a value outside 0 to 3
            // makes no request.
            switch (evaluateType){
                case 0:
                    mCommentPresenter.setCommentInfoOnLoadMore(mShopId,adapter.getData().size(),pageSize,evaluateType);
                    break;
                case 1:
                    mCommentPresenter.setCommentInfoOnLoadMore(mShopId,adapter.getData().size(),pageSize,evaluateType);
                    break;
                case 2:
                    mCommentPresenter.setCommentInfoOnLoadMore(mShopId,adapter.getData().size(),pageSize,evaluateType);
                    break;
                case 3:
                    mCommentPresenter.setCommentInfoOnLoadMore(mShopId,adapter.getData().size(),pageSize,evaluateType);
                    break;
            }
        }
    }

    @Override
    public void setLoadMoreCommentInfo(Comment comment, int star) {
        // New page is appended after the existing items, if its filter is still selected.
        if (star==evaluateType){
            adapter.addData(comment.getEvaluateList());//添加数据并刷新适配器
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadSuccess() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadFail(String str) {
        adapter.loadMoreFail();
        loadingDialog.dismiss();
        ToastUtils.setToast(str);
    }

}
