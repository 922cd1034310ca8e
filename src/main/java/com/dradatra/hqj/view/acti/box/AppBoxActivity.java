/*
 * Shows a grid of the user's favourite app icons above a list of icon categories fetched from the
 * server, and lets the user move icons between them. initView loads the saved favourites from
 * DragUtil, builds the adapters, then requests the categories. The raw reply is kept so
 * initListData can rebuild the category lists, dropping icons already in favourites.
 * onItemChildClickListener moves icons and keeps mFavBoxList, mCurClassifyList and the count label
 * in step. Finishing an edit saves the favourites and posts "AppBoxRefresh", while cancelling
 * restores the saved ones.
 */
package com.dradatra.hqj.view.acti.box;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.util.DragUtil;
import com.dradatra.hqj.util.recycleview.FullyGridLayoutManager;
import com.dradatra.hqj.view.acti.box.been.Box;
import com.dradatra.hqj.view.acti.box.been.ClassifyBean;
import com.dradatra.hqj.view.acti.box.been.IconBean;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppBoxActivity extends KBaseActivity {

    /**
     * Both the favourites grid and every category grid use this many columns.
     */
    private static final int COL_NUM     = 5;
    /**
     * Adding is refused once the favourites reach this count.
     */
    private static final int MAX_ITEM    = 10;
    /**
     * Built from a separate parse of the same JSON as mCurClassifyList, so its ClassifyBean
     * objects keep their items when icons are removed from the displayed categories. addIcon takes
     * a category from here when that category has dropped out of the displayed list.
     */
    private List<ClassifyBean> mAllClassifyList = new ArrayList<>();   // 所有分类列表
    private List<ClassifyBean> mCurClassifyList = new ArrayList<>();   // 当前显示分类列表
    /**
     * This is also the data list of mFavBoxAdapter, so after initList it is changed in place
     * rather than reassigned.
     */
    private List<IconBean> mFavBoxList;                               // 收藏列表
    /**
     * Icons marked by long press outside edit mode. Their buttons stay visible until a scroll or a
     * mode change clears the list.
     */
    private List<IconBean> mEditBoxList = new ArrayList<>();            // 编辑选择列表

    RelativeLayout rlTitle;
    RelativeLayout rlEditTitle;
    TextView tvFavTitle;
    TextView tvBoxSize;
    TextView tvBoxEdit;
    RecyclerView rvFavGridView;
    TextView tvMoreBoxTitle;
    RecyclerView rvBoxList;
    NestedScrollView mNestedScrollView;

    private AppBoxAdapter mFavBoxAdapter;
    private BoxListAdapter mListAdapter;
    /**
     * Raw server reply, kept so cancelling can rebuild the category lists. It stays null until a
     * request succeeds.
     */
    private String mDataJSon;
    private boolean editMode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_appbox;
    }

    @Override
    public void initView() {
        tvFavTitle.setText("首页应用");
        // initList must run before load, because the response handler fills mListAdapter and reads
        // mFavBoxList.
        initList();
        load();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_box_edit:
                setEditMode(true);
                break;
            case R.id.tv_edit_cancel: {
                // Restores the favourites saved at the last finish, editing the same list object
                // that the favourites adapter shows.
                mFavBoxList.clear();
                mFavBoxList.addAll(DragUtil.getDragList());
                tvBoxSize.setText("已选" + mFavBoxList.size() + "项内容");
                // initListData re-derives the categories from the stored JSON and also leaves edit
                // mode. Without data, only the mode is reset.
                if (mDataJSon != null) initListData();
                else setEditMode(false);
                break;
            }
            case R.id.tv_edit_finish:
                // In edit mode, changes stay in memory until this point, and they are saved here
                // before the refresh event is posted.
                DragUtil.saveDragList(mFavBoxList);
                setEditMode(false);
                RxBus.getDefault().post("AppBoxRefresh");
                break;
        }
    }
    private void initList() {
        // 滚动时清空编辑选择列表
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mEditBoxList.size() > 0) {
                mEditBoxList.clear();
                mFavBoxAdapter.notifyDataSetChanged();
                mListAdapter.notifyDataSetChanged();
            }
        });

        mFavBoxList = DragUtil.getDragList();                       // 获取收藏列表
        rvFavGridView.setLayoutManager(new FullyGridLayoutManager(this, COL_NUM));
        mFavBoxAdapter = new AppBoxAdapter();
        mFavBoxAdapter.setNewData(mFavBoxList);
        mFavBoxAdapter.bindToRecyclerView(rvFavGridView);
        mFavBoxAdapter.setOnItemClickListener(onItemClickListener);
        mFavBoxAdapter.setOnItemLongClickListener(onItemLongClickListener);

        tvBoxSize.setText("已选" + mFavBoxList.size() + "项内容");

        rvBoxList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BoxListAdapter();
        // The category list starts empty, and load fills it once the server replies.
        rvBoxList.setAdapter(mListAdapter);

    }

    private void setEditMode(boolean editMode) {
        // Entering or leaving edit mode always drops the long-press marks.
        mEditBoxList.clear();
        this.editMode = editMode;
        if (editMode) {
            rlTitle.setVisibility(View.GONE);
            rlEditTitle.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the edit button's space, so the title row keeps its
            // layout.
            tvBoxEdit.setVisibility(View.INVISIBLE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            rlEditTitle.setVisibility(View.GONE);
            tvBoxEdit.setVisibility(View.VISIBLE);
        }
        // Both adapters redraw because the button visibility of every icon depends on editMode.
        mFavBoxAdapter.notifyDataSetChanged();
        mListAdapter.notifyDataSetChanged();
    }


    /**
     * 加载数据
     */
    private void load() {
        // Every failure path shows a toast and closes the screen, so the activity never stays open
        // without category data.
        OkHttpUtils.get()
                .url(HttpPath.WEB_PATH + "system/bbxicon.action")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("网络连接失败，请稍候重试");
                        finish();
                    }

                    @Override
                    public void onResponse(String data, int id) {
                        Box mBox = new Gson().fromJson(data, Box.class);
                        // Any result code other than 3300 is treated as failure.
                        if (mBox.resultCode != 3300) {
                            ToastUtil.showLong("请求失败，请稍候重试");
                            finish();
                            return;
                        }
                        if (mBox.resultMsg == null || mBox.resultMsg.size() == 0) {
                            ToastUtil.showLong("当前无可用应用，请稍候再试");
                            finish();
                            return;
                        }
                        // The JSON is stored rather than the parsed Box so that each rebuild
                        // parses fresh, unmodified objects.
                        mDataJSon = data;
                        initListData();
                    }
                });
    }

    /**
     * 更新列表数据
     */
    private void initListData() {
        Gson gson = new Gson();
        Box box = gson.fromJson(mDataJSon, Box.class);
        // The second parse gives mCurClassifyList its own ClassifyBean objects, so removing icons
        // from them leaves the items in mAllClassifyList intact.
        Box tempBox = gson.fromJson(mDataJSon, Box.class);

        mAllClassifyList.clear();
        for (Box.ResultMsgBean resultMsgBean : box.resultMsg) {
            mAllClassifyList.add(resultMsgBean.classify);
        }

        mCurClassifyList.clear();
        for (Box.ResultMsgBean resultMsgBean : tempBox.resultMsg) {
            mCurClassifyList.add(resultMsgBean.classify);
        }

        //去除有重复的部分
        for (IconBean iconBean : mFavBoxList) {
            removeIcon(iconBean);
        }

        mListAdapter.setNewData(mCurClassifyList);
        tvMoreBoxTitle.setVisibility(mCurClassifyList.size() > 0 ? View.VISIBLE : View.GONE);
        // Leaving edit mode also clears the marks and redraws both grids with the rebuilt data.
        setEditMode(false);
    }

    /**
     * 将移除后的图标重新加入到分类列表
     */
    private void addIcon(IconBean iconBean) {
        int addPosition;
        // 寻找并加入到原有分类中
        for (int i = 0; i < mCurClassifyList.size(); i++) {
            ClassifyBean classifyBean = mCurClassifyList.get(i);
            if (classifyBean.classifyid == iconBean.getClassify()) {
                classifyBean.item.add(iconBean);
                return;
            }
        }
        // 找到原来所属的类别
        for (int i = 0; i < mAllClassifyList.size(); i++) {
            ClassifyBean classifyBean = mAllClassifyList.get(i);
            if (classifyBean.classifyid == iconBean.getClassify()) {
                // Clearing first drops the icons this object held from the parse, so only the
                // returned icon shows.
                classifyBean.item.clear();
                classifyBean.item.add(iconBean);
                // 根据classifyid寻找添加位置
                for (addPosition = 0; addPosition < mCurClassifyList.size(); addPosition++) {
                    if (mCurClassifyList.get(addPosition).classifyid > classifyBean.classifyid) {
                        mCurClassifyList.add(addPosition, classifyBean);
                        return;
                    }
                }
                mCurClassifyList.add(classifyBean);
                return;
            }
        }
    }

    /**
     * 根据需求移除图标并从需要显示的列表中移除
     */
    private boolean removeIcon(IconBean iconBean) {
        // Icons are matched by id rather than by object, so a favourite loaded from DragUtil still
        // finds its copy in the server data. Only the first match is removed.
        for (int i = 0; i < mCurClassifyList.size(); i++) {
            ClassifyBean classifyBean = mCurClassifyList.get(i);
            IconBean foundBean = findIcon(classifyBean.item, iconBean);
            if (foundBean != null) {
                classifyBean.item.remove(foundBean);
                // 如果是空类型则移除
                if (classifyBean.item.size() == 0) {
                    mCurClassifyList.remove(classifyBean);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 根据id在列表中查找相同的图标
     */
    private IconBean findIcon(List<IconBean> list, IconBean iconBean) {
        for (IconBean bean : list) {
            if (iconBean.getId() == bean.getId()) {
                return bean;
            }
        }
        return null;
    }


    private class BoxListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ClassifyBean, BaseViewHolder> {


        public BoxListAdapter() {
            super(R.layout.item_boxlist);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassifyBean item) {
            holder.setText(R.id.tv_box_title, item.classifyname);
            RecyclerView rvList = holder.getView(R.id.rv_box_list);
            // A new grid adapter is made on each bind and shares the activity's listeners, so
            // icons in every category respond like the favourites.
            rvList.setLayoutManager(new FullyGridLayoutManager(AppBoxActivity.this, COL_NUM));
            AppBoxAdapter adapter = new AppBoxAdapter();
            adapter.setNewData(item.item);
            adapter.bindToRecyclerView(rvList);
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setOnItemLongClickListener(onItemLongClickListener);
        }
    }

    /**
     * 盒子列表适配器
     */
    private class AppBoxAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<IconBean, BaseViewHolder> {

        public AppBoxAdapter() {
            super(R.layout.item_boxlist_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, IconBean item) {
            ImageView ivBtn = holder.getView(R.id.iv_btn);
            // In edit mode every button shows; otherwise only icons marked by long press show
            // theirs.
            if (editMode) ivBtn.setVisibility(View.VISIBLE);
            else
                ivBtn.setVisibility(mEditBoxList.contains(item) ? View.VISIBLE : View.INVISIBLE);
            // 程序源不显示按钮
            if (item.getType() == 10) {
                ivBtn.setVisibility(View.INVISIBLE);
            }
            // The button shows delete for icons found in mFavBoxList by equals and add for the
            // rest, which matches the move onItemChildClickListener will make.
            ivBtn.setImageResource(mFavBoxList.contains(item) ? R.drawable.delete : R.drawable.add);
            // type == -1 则为添加按钮，取固定图标
            if (item.getType() == -1) {
                Picasso.get().load(R.drawable.add_big).into((ImageView) holder.getView(R.id.iv_icon));
            } else {
                Picasso.get().load(item.getIconUrl()).into((ImageView) holder.getView(R.id.iv_icon));
            }
            holder.setText(R.id.tv_text, item.getName());
        }
    }

    /**
     * 列表图标项点击事件
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Type 10 icons are never moved or opened by a tap; the tap only shows a notice.
            IconBean icon = (IconBean) adapter.getItem(position);
            if (icon.getType() == 10) {
                ToastUtil.showLong("程序源不可删除");
                return;
            }
            // In edit mode a tap acts like the icon's button and moves the icon between the lists.
            if (editMode) {
                onItemChildClickListener.onItemChildClick(adapter, view, position);
                return;
            }
            // A tap on a marked icon outside edit mode unmarks it, moves it, and saves at once,
            // because no finish step follows.
            if (mEditBoxList.contains(icon)) {
                mEditBoxList.remove(icon);
                onItemChildClickListener.onItemChildClick(adapter, view, position);
                DragUtil.saveDragList(mFavBoxList);
                RxBus.getDefault().post("AppBoxRefresh");
                return;
            }
            // An unmarked icon outside edit mode runs its own onClick action.
            icon.onClick(AppBoxActivity.this);
        }
    };

    /**
     * 图标长按点击事件处理
     */
    BaseQuickAdapter.OnItemLongClickListener onItemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            IconBean icon = (IconBean) adapter.getItem(position);
            // Returning false leaves the long press unconsumed, so nothing is marked in edit mode.
            if (editMode) {
                return false;
            }
            if (icon.getType() == 10) {
                ToastUtil.showLong("程序源不可删除");
                return false;
            }
            // Marking an icon twice has no effect. Both grids redraw so the marked icon's button
            // appears wherever it is shown.
            if (!mEditBoxList.contains(icon)) mEditBoxList.add(icon);
            mFavBoxAdapter.notifyDataSetChanged();
            mListAdapter.notifyDataSetChanged();
            return true;
        }
    };

    /**
     * 图标中配置的按钮点击事件处理
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            IconBean targetIcon = (IconBean) adapter.getItem(position);

            // 当前按钮用于移除操作
            if (mFavBoxList.contains(targetIcon)) {
                mFavBoxList.remove(targetIcon);
                addIcon(targetIcon);
            } else {        // 当前按钮用于添加操作
                // With 10 favourites, the add is refused before any list changes.
                if (mFavBoxList.size() >= MAX_ITEM) {
                    ToastUtil.showLong("最多只能添加" + MAX_ITEM + "项");
                    return;
                }
                mFavBoxList.add(0, targetIcon);
                removeIcon(targetIcon);
            }

            // After either move, the label, the section title and both grids are refreshed,
            // because a move can empty or revive a category.
            tvBoxSize.setText("已选" + mFavBoxList.size() + "项内容");
            tvMoreBoxTitle.setVisibility(mCurClassifyList.size() > 0 ? View.VISIBLE : View.GONE);
            mFavBoxAdapter.notifyDataSetChanged();
            mListAdapter.notifyDataSetChanged();

        }
    };

}
