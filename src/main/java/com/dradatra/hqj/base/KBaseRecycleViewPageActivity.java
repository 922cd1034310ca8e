/*
 * Base screen for paged lists: subclasses supply the first page index, title and adapter, and
 * initView joins the title bar, a RecycleViewPageLayout and that adapter, then starts a first
 * load. The adapter is created lazily once and cached, and this activity serves as both the
 * page-load and item-click listener.
 */
package com.dradatra.hqj.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

/**
 * 分页的RecycleView
 */

public abstract class KBaseRecycleViewPageActivity extends KBaseActivity implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemClickListener {
    private static final int PAGE_SIZE = 10;
    protected RecycleViewPageLayout pageLayout;
    private KBaseAdapter mAdapter;
    /**
     * Package-private rather than private so the generated ViewBinder in this package can assign
     * them.
     */
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlTitle;



    /**
     * bgColor and textColor are color values, while imageBack is a drawable resource id.
     */
    public void setTitleLayoutColor(int bgColor, int textColor, int imageBack) {
        rlTitle.setBackgroundColor(bgColor);
        tvTitle.setTextColor(textColor);
        ivBack.setImageResource(imageBack);
    }

    /**
     * Caches the result, so createAdapter runs at most once per instance.
     */
    public KBaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }

        return mAdapter;
    }


    /*
    * 获取分页控件
    * */
    public RecycleViewPageLayout getPageLayout() {
        return pageLayout;
    }

    /**
     * Despite the parameter name, this takes a resource id, not a color value.
     */
    public void setRecycleBgResource(int colorBackground) {
        pageLayout.setBackgroundResource(colorBackground);
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.color_title);
        tvTitle.setText(getTitleName());
        mAdapter = getAdapter();
        // The adapter and listener are attached before onRefresh below starts the first load.
        pageLayout.setAdapter(getFirstPageIndex(),mAdapter,this,true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();// 第一次进来就加载一次
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recyleview_page_list;
    }

    /*
    * 第一页时索引
    * */
    public abstract int getFirstPageIndex();

    /*
    * 标题
    * */
    public abstract String getTitleName();

    public abstract KBaseAdapter createAdapter();


    /**
     * Only iv_back is routed here by the ViewBinder, and it closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
