/*
 * Shows a shop's goods as two lists: rvGoodsElement holds the categories and rvGoodsList holds the
 * goods of the selected category. afterCreate asks the presenter for goods, and setGoodsInfo
 * splits the returned beans into one goods list per category and builds both adapters. Picking a
 * category swaps listBeen and the goods adapter's data together, because every goods-row click
 * indexes into listBeen. The add and reduce buttons change ShopCart, then redraw the category
 * list, ask MainBusinessActivity to update its cart, and reset that row's count views. canPay
 * caches whether the shop allows the cart, so that check runs at most once per successful query.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.ShopPayState;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartAnimView;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.GoodsElementListAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.GoodsListAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.GoodsListContact;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.GoodsListFragmentPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.preferred.ShopCart;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment implements GoodsListContact.GoodsListView {
    LinearLayout llListContent;
    TextView btnRefresh;
    RelativeLayout rlNodata;
    RelativeLayout rlNogoods;
    TextView tvWall;

    RecyclerView rvGoodsElement;
    RecyclerView rvGoodsList;
    private GoodsElementListAdapter elementListAdapter = null;
    private GoodsListAdapter goodsListAdapter = null;
    TextView mListNameTv;
    LinearLayout mShopsAllLl;

    private ShopInfo mShopInfo = new ShopInfo();
    /**
     * Raw categories in load order; index i here matches index i in mGoodsList and gives that
     * category's title key.
     */
    private List<GoodsListBean> goodsInfo;
    private List<List<GoodsListBean.ValueBean>> mGoodsList = new ArrayList<>();
    /**
     * Goods of the category now on screen; goods-list positions index into it, so it has to change
     * whenever the goods adapter's data changes.
     */
    private List<GoodsListBean.ValueBean> listBeen;
    private GoodsListFragmentPresenter mPresenter = new GoodsListFragmentPresenter(this);

    private LoadingDialog loadingDialog;

    /**
     * Static, so the selected category index is shared by every instance of this fragment and
     * outlives it.
     */
    public static int SELECTPOSITION = 0;
    private int type;
    /**
     * Stays null until setShopInfo runs; afterCreate and the refresh button pass whatever value it
     * holds at that moment.
     */
    private String mShopId;
    private View cartView;

    /**
     * Stores type under "yx_type" in the arguments Bundle so it survives fragment recreation;
     * afterCreate reads it back, and type 1 later opens details through showYX.
     */
    public static GoodsListFragment getInstance(int type) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("yx_type", type);
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Defaults to 0 when the argument is missing.
        type = getArguments().getInt("yx_type", 0);
        loadingDialog = new LoadingDialog(getActivity(),"数据加载中...");
        rvGoodsElement.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPresenter.setGoodsInfo(mShopId, type);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed again in showLoadSuccess.
                loadingDialog.show();
                mPresenter.setGoodsInfo(mShopId, type);
            }
        });

        // Looked up in the host activity rather than this layout; it is the end point of the
        // add-to-cart animation.
        cartView = getActivity().findViewById(R.id.btn_cart);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadFail(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws both lists on every resume; before the first successful load the adapters are
        // null and nothing happens.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        elementListRefresh();
        goodsListRefresh();
    }

    /**
     * Redraws the category list, then only the goods row whose id equals id in the current
     * category; an id not found there leaves the goods rows untouched.
     */
    public void onRefresh(String id){
        elementListRefresh();
        if(listBeen != null){
            for(int i = 0;i < listBeen.size();i++){
                if(listBeen.get(i).getId().equals(id)){
                    viewHolderReset(i);
                    break;
                }
            }
        }
    }

    private void goodsListRefresh() {
        if (goodsListAdapter != null) {
            goodsListAdapter.notifyDataSetChanged();
        }
    }

    private void elementListRefresh() {
        if (elementListAdapter != null) {
            elementListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setShopInfo(ShopInfo shopInfo) {
        mShopInfo = shopInfo;
        mShopId = shopInfo.getId();
    }

    @Override
    public void setGoodsInfo(List<GoodsListBean> goodsInfo) {
        // Drops results that arrive after the activity is gone or finishing, since the views may
        // no longer be usable.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        this.goodsInfo = goodsInfo;
        // Cleared first so a reload replaces the categories rather than appending; a null
        // goodsInfo is treated as empty.
        mGoodsList.clear();
        if (goodsInfo != null) {
            for (int i = 0; i < goodsInfo.size(); i++) {
                mGoodsList.add(goodsInfo.get(i).getValue());
            }
        }
        // Example: three categories give mGoodsList three entries, listBeen becomes the first and
        // the content shows; zero categories hide the content and show rlNodata.
        if (mGoodsList.size() > 0) {
            listBeen = mGoodsList.get(0);
            llListContent.setVisibility(View.VISIBLE);
            tvWall.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            initAdapter();
        } else {
            llListContent.setVisibility(View.GONE);
            tvWall.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds new adapters and listeners on every load, replacing the earlier ones; it is only
     * reached with at least one category, so index 0 exists.
     */
    private void initAdapter() {
        mListNameTv.setText(goodsInfo.get(0).getKey());
        elementListAdapter = new GoodsElementListAdapter(goodsInfo, getActivity());
        elementListAdapter.setType(type);
        if (mGoodsList != null) {
            goodsListAdapter = new GoodsListAdapter(mGoodsList.get(0), mShopInfo.getRole());
        } else {
            goodsListAdapter = new GoodsListAdapter();
        }
        goodsListAdapter.setType(type);
        rvGoodsElement.setAdapter(elementListAdapter);
        rvGoodsList.setAdapter(goodsListAdapter);
        elementListAdapter.setmOnItemClickListener(new GoodsElementListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Logs the previous selection before it is overwritten.
                Log.e("TAG", "SELECTPOSITION:" + SELECTPOSITION);
                SELECTPOSITION = position;
                elementListAdapter.notifyDataSetChanged();
                listBeen = mGoodsList.get(position);
                // An empty category hides the goods panel and shows rlNogoods instead of loading
                // empty data into the adapter.
                if (listBeen.size() == 0) {
                    mShopsAllLl.setVisibility(View.GONE);
                    rlNogoods.setVisibility(View.VISIBLE);
                } else {
                    goodsListAdapter.setNewData(listBeen);
                    mShopsAllLl.setVisibility(View.VISIBLE);
                    rlNogoods.setVisibility(View.GONE);
                }

                // Title comes from goodsInfo at the same position as the selected goods list.
                mListNameTv.setText(goodsInfo.get(position).getKey());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the detail screen through showYX; every other type uses show.
                if (type == 1) {
                    GoodsDetailActivity.showYX(getActivity(), listBeen.get(position).getId());
                } else {
                    GoodsDetailActivity.show(getActivity(), listBeen.get(position).getId());
                }

            }
        });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_num_add:
                        // Roles 5 and 2 must pass the shop's cart check before adding; other roles
                        // add directly. With canPay at -1 the shop state is queried once and
                        // cached; on error canPay stays -1, so the next tap queries again.
                        if(mShopInfo.getRole() == 5 || mShopInfo.getRole() == 2){
                            if(canPay == 1){
                                goodsAdd(position,view);
                            }else if(canPay == 0){
                                ToastUtil.showLong("该商家暂不支持购物车功能");
                            }else{
                                loadingDialog.show();
                                ShopPayState.shopState(mShopInfo.getId(), new ShopPayState.ShopPayStateListener() {
                                    @Override
                                    public void onResult(int canReport) {
                                        loadingDialog.dismiss();
                                        canPay = canReport;
                                        if(canReport == 1){
                                            goodsAdd(position,view);
                                        }else{
                                            ToastUtil.showLong("该商家暂不支持购物车功能");
                                        }
                                    }

                                    @Override
                                    public void onError(String err) {
                                        loadingDialog.dismiss();
                                        ToastUtil.showLong(err);
                                    }
                                });
                            }
                        }else{
                            goodsAdd(position,view);
                        }
                        break;
                    case R.id.iv_num_reduce:
                        // At count 1 the item is removed outright instead of being decremented to
                        // zero.
                        if (ShopCart.getGoodsCount(type, listBeen.get(position).getId()) == 1) {
                            ShopCart.remove(type, mShopInfo.getId(), listBeen.get(position).getId());
                        }else{
                            ShopCart.sub(type, mShopInfo.getId(), listBeen.get(position).getId());
                        }
                        // Cart data changes first, so the category list, the activity's cart view
                        // and the row below all read the new count.
                        elementListAdapter.notifyDataSetChanged();
                        ((MainBusinessActivity) getActivity()).changeCartView();
                        viewHolderReset(position);
                        break;
                }
            }
            // Caps each item at 99 in the cart; at 99 it shows a toast and adds nothing, but the
            // row is still reset.
            private void goodsAdd(int position,final View view){
                    if (ShopCart.getGoodsCount(type, listBeen.get(position).getId()) == 99) {
                        ToastUtils.setToast("同一商品最多只能添加99件");
                    } else {
                        ShopCart.add(type, listBeen.get(position), mShopInfo);
                        elementListAdapter.notifyDataSetChanged();
                        ((MainBusinessActivity) getActivity()).changeCartView();
                        //播放动画
                        rvGoodsList.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to rvGoodsList so it runs after this click handling and
                                // the notify calls above; it animates from the tapped button to
                                // cartView.
                                ShopCartAnimView.startAnim(getActivity().getWindow(), view, cartView);
                            }
                        });
                    }
                viewHolderReset(position);
            }
        });
    }

    /**
     * Reads the count from ShopCart and updates only that row's reduce button and number.
     * getViewByPosition gives null for a row that is not laid out, hence the checks. Example:
     * count 0 makes both INVISIBLE, keeping their space; count 3 shows both with text "3".
     */
    public void viewHolderReset(int position) {
        int goodsCount = ShopCart.getGoodsCount(type, listBeen.get(position).getId());
        View delectText = goodsListAdapter.getViewByPosition(rvGoodsList, position, R.id.iv_num_reduce);
        TextView tvNum = (TextView) goodsListAdapter.getViewByPosition(rvGoodsList, position, R.id.tv_num);
        if(goodsCount == 0){//当数量为0的时候不显示选择数量
            if(delectText != null){
                delectText.setVisibility(View.INVISIBLE);
            }
            if(tvNum != null){
                tvNum.setVisibility(View.INVISIBLE);
            }
        }else{
            if(delectText != null){
                delectText.setVisibility(View.VISIBLE);
            }
            if(tvNum != null){
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(String.valueOf(goodsCount));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoadSuccess() {
        loadingDialog.dismiss();
    }

    /**
     * Written only from the ShopPayState result; an error leaves it at -1.
     */
    private int canPay = -1;//该商家能否使用购物车功能  -1：未请求   0：不能   1：可以
}
