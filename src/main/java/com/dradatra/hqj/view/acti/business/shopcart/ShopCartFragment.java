/*
 * Keeps one process-wide shopping cart in static lists backed by GreenDAO tables, and shows it as
 * a fragment with one row per shop and a nested goods list in each row. The static add, sub,
 * remove, set*Invalid, clear and checkShopCart methods change shopCartItems, shopCartInvalidItems
 * and the database together, and they can run with no fragment on screen. When a fragment view
 * exists, the static instance field lets them adjust its selection and call reCal. Normal mode
 * keeps one selected shop clone for checkout, and edit mode keeps a list of shop clones for
 * deletion. Shops marked invalid are moved to the tail of shopCartItems and are also listed in
 * shopCartInvalidItems.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.custom.SwipeMenuLayout;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartFragment extends Fragment {
    /**
     * Set in initView and cleared in onDestroyView. Static methods test it for null before
     * touching the selection or calling reCal, because reCal writes to bound views.
     */
    private static ShopCartFragment instance;
    /**
     * These view fields are filled by ShopCartFragment$$ViewBinder during onCreateView and set
     * back to null by its unbind.
     */
    ImageView back;
    TextView tvTitle;
    TextView tvFinish;
    ListView list;
    TextView tvAllMoney;
    LinearLayout layoutBottomBarNormal;
    CheckBox allSelectCheck;
    TextView tvDelBtn;
    TextView tvSubmit;
    LinearLayout layoutBottomBarEdit;
    RelativeLayout layoutContent;
    ScrollView emptyView;

    /**
     * Decides which selection set reCal, the checkbox listeners and both adapters read:
     * editSelectItems when true, selectShopCartItem when false.
     */
    private boolean editMode = false;
    //所有的购物车商品数据
    private static ArrayList<ShopCartItem> shopCartItems = new ArrayList<>();
    //失效的购物车商品数据
    private static ArrayList<ShopCartItem> shopCartInvalidItems = new ArrayList<>();
    private ListView invalidList;
    private LinearLayout invalidLayout;
    /**
     * Created in initView over the static shopCartItems list itself, so static changes to that
     * list appear on the next notifyDataSetChanged.
     */
    private ShopCartAdapter adapter;
    //编辑状态选中的商品数据
    private ArrayList<ShopCartItem> editSelectItems = new ArrayList<>();
    //非编辑状态选中的商品数据
    private ShopCartItem selectShopCartItem;
    /**
     * Assigned once in the static block and shared by every static method; every change to the
     * cart lists is paired with a call on one of these.
     */
    private static ShopCartItemDao shopCartItemDao;
    private static ShopCartGoodsItemDao shopCartGoodsItemDao;

    static {
        // Runs once, when the class is first used, so the cart is loaded from the database before
        // any static method or screen reads it. Shops with state 0 are loaded first. Shops with
        // any other state are then appended, and the same objects are also held in
        // shopCartInvalidItems, which puts invalid shops at the tail.
        shopCartItemDao = GreenDaoManager.getInstance().getSession().getShopCartItemDao();
        shopCartGoodsItemDao = GreenDaoManager.getInstance().getSession().getShopCartGoodsItemDao();
        shopCartItems.addAll(shopCartItemDao.queryBuilder().where(ShopCartItemDao.Properties.State.eq(0)).list());
        shopCartInvalidItems.addAll(shopCartItemDao.queryBuilder().where(ShopCartItemDao.Properties.State.notEq(0)).list());
        shopCartItems.addAll(shopCartInvalidItems);
        for (ShopCartItem item : shopCartItems) {
            // Goods are ordered by state: 0 and 4 first, then 1, 2 and 3. For example, goods with
            // states 2, 0, 4 load as 0, 4, 2. Goods rows in any other state are not loaded.
            List<ShopCartGoodsItem> goodsItems = shopCartGoodsItemDao.queryBuilder().where(ShopCartGoodsItemDao.Properties.Sid.eq(item.getShopID()), ShopCartGoodsItemDao.Properties.State.in(0, 4)).list();
            goodsItems.addAll(shopCartGoodsItemDao.queryBuilder().where(ShopCartGoodsItemDao.Properties.Sid.eq(item.getShopID()), ShopCartGoodsItemDao.Properties.State.in(1, 2, 3)).list());
            item.setGoodsItemList(goodsItems);
        }
    }


    /**
     * Returns a new fragment on every call, with an empty argument bundle; the static instance
     * field is set later, in initView.
     */
    public static ShopCartFragment getInstance() {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shop_cart, container, false);
        // Binding must come before initView, because initView writes to tvTitle, list and
        // allSelectCheck.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Publishing this fragment lets static cart changes such as setShopInvalid reach its
        // selection and call reCal.
        instance = this;
        tvTitle.setText("购物车");
        tvFinish.setText("编辑");
        tvFinish.setVisibility(View.VISIBLE);
        editMode = false;
        adapter = new ShopCartAdapter(getContext());
        list.setAdapter(adapter);
        // The adapter receives the static list, not a copy, so rows follow later adds and
        // removals.
        adapter.setItems(shopCartItems);
        // The listener is attached here. checkAllSelect detaches and reattaches it so that setting
        // the box in code does not rebuild editSelectItems.
        allSelectCheck.setOnCheckedChangeListener(allSelectOnCheckedChangeListener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every branch dispatches on the id of the clicked view, as wired by the view binder.
            case R.id.goShopping:
                MainActivity.show(getContext(),0);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_finish:
                changeMode(!editMode);
                break;
            case R.id.tv_del_btn:
                // An empty edit selection shows a toast and returns without opening the dialog.
                if (editSelectItems.size() == 0) {
                    ToastUtil.showLong("当前无勾选商品");
                    return;
                }
                new AlertDialog.Builder(getContext()).setMessage("确认要删除该商品吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Loops over the clones in editSelectItems and removes each of their goods
                        // from the cart by id. The static remove also drops that id from the
                        // normal-mode selection through selectRemove, so the check below mostly
                        // finds nothing left to remove.
                        for (ShopCartItem item : editSelectItems) {
                            for (ShopCartGoodsItem goodsItem : item.getGoodsItemList()) {
                                ShopCartFragment.remove(goodsItem.getGoodId());
                                if (selectShopCartItem != null && selectShopCartItem.remove(goodsItem.getGoodId())) {
                                    if (selectShopCartItem.getGoodsItemList().size() == 0) {
                                        selectShopCartItem = null;
                                    }
                                }
                            }
                        }
                        // Unchecking the all-select box fires allSelectOnCheckedChangeListener,
                        // which clears editSelectItems and calls reCal. When the box is already
                        // unchecked, the same two steps run directly here, so both paths end with
                        // an empty edit selection and a refreshed screen.
                        if (allSelectCheck.isChecked()) {
                            allSelectCheck.setChecked(false);
                        } else {
                            editSelectItems.clear();
                            reCal();
                        }
                    }
                }).setNegativeButton("取消", null).create().show();
                break;
            case R.id.tv_submit:
                //判断用户是否登录
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(getContext());
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 编辑/完成模式切换
     */
    private void changeMode(boolean editMode) {
        // Neither selection is cleared on a mode switch, so going back to a mode shows its earlier
        // picks again. reCal then rewrites the counts for the new mode.
        this.editMode = editMode;
        if (editMode) {
            tvFinish.setText("完成");
            layoutBottomBarEdit.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, keeps both bottom bars in the layout, so switching modes does
            // not move the list.
            layoutBottomBarNormal.setVisibility(View.INVISIBLE);
        } else {
            tvFinish.setText("编辑");
            layoutBottomBarEdit.setVisibility(View.INVISIBLE);
            layoutBottomBarNormal.setVisibility(View.VISIBLE);
        }
        reCal();
    }

    /**
     * 处理返回按钮事件
     *
     * @return true执行下一步操作
     */
    public boolean onBackPressed() {
        // Returns true when the caller may continue with the back action. In edit mode it shows a
        // toast and returns false.
        if (!editMode) {
            return true;
        }
        ToastUtil.showLong("编辑模式下禁止退出");
        return false;
    }

    /**
     * 结算
     */
    private void submit() {
        balance();
    }

    /**
     * 购物车商品数量加1操作
     */
    public static int add(ShopCartGoodsItem shopGoodsItem) {
        // Adds one to the quantity with no cap and no isFull check, and saves the change. A null
        // item returns 0 and writes nothing.
        if (shopGoodsItem != null) {
            int count = shopGoodsItem.getBuyCount() + 1;
            shopGoodsItem.setBuyCount(count);
            //数据库操作
            shopCartGoodsItemDao.update(shopGoodsItem);
            return count;
        }
        return 0;
    }

    /**
     * Counts goods entries rather than quantities, using getGoodsItemNumber(true). With 98 entries
     * one more new goods is accepted, reaching 99, and the next new goods is refused with a toast.
     * Raising the quantity of an existing entry never calls this.
     */
    public static boolean isFull() {
        if (getGoodsItemNumber(true) >= 99) {
            ToastUtil.showLong("购物车已满，请先删除部分商品后再添加");
            return true;
        }
        return false;
    }

    /**
     * 商品详情购物车+1操作
     */
    public static int add(GoodsDetail good) {
        // An existing shop takes one of two paths. New goods go through isFull and are inserted
        // with quantity as built by conver, returning 1. Goods already in the cart add one to the
        // quantity, take the detail's current price and oldprice, and return the new quantity. A
        // shop not yet in the cart goes through checkShopRole and isFull first.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(good.shopID)) {
                ShopCartGoodsItem goodsItem = item.getGoodsItem(good.id);
                if (goodsItem == null) {
                    if (isFull()) {
                        return 0;
                    }
                    goodsItem = ShopCartGoodsItem.conver(good);
                    item.add(goodsItem);
                    //数据库操作
                    shopCartGoodsItemDao.insert(goodsItem);
                    return 1;
                }
                int buyCount = goodsItem.add();
                //更新为当前价格
                goodsItem.setPrice(good.price);
                goodsItem.setOldprice(good.oldprice);
                //更新
                shopCartGoodsItemDao.update(goodsItem);
                return buyCount;
            }
        }
        if (!checkShopRole(good.shopRole)) {
            return 0;
        }
        if (isFull()) {
            return 0;
        }
        ShopCartItem shopItem = ShopCartItem.conver(good);
        ShopCartGoodsItem goodsItem = ShopCartGoodsItem.conver(good);
        shopItem.add(goodsItem);
        //数据库操作
        shopCartGoodsItemDao.insert(goodsItem);
        // New shops go in at index 0, so the newest shop shows first and invalid shops stay at the
        // tail.
        shopCartItems.add(0, shopItem);
        shopCartItemDao.insert(shopItem);
        return 1;
    }

    /**
     * Same outcome as add(GoodsDetail), but the shop is looked up by id and created and saved
     * first when absent. Returns 1 for a new goods entry, otherwise the new quantity, and 0 when a
     * check refuses.
     */
    public static int add(GoodsListBean.ValueBean good, ShopInfo shopInfo) {
        if (!checkShopRole(shopInfo.getRole())) {
            return 0;
        }
        ShopCartItem shopItem = getShopItem(shopInfo.getId());
        if (shopItem == null) {
            if (isFull()) {
                return 0;
            }
            shopItem = ShopCartItem.conver(shopInfo, good);
            shopCartItems.add(0, shopItem);
            //数据库操作
            shopCartItemDao.insert(shopItem);
        }
        ShopCartGoodsItem goodsItem = shopItem.getGoodsItem(good.getId());
        if (goodsItem == null) {
            if (isFull()) {
                return 0;
            }
            goodsItem = ShopCartGoodsItem.conver(shopInfo, good);
            //数据库操作
            shopCartGoodsItemDao.insert(goodsItem);
            shopItem.add(goodsItem);
            return 1;
        }
        int buyCount = goodsItem.add();
        //更新为当前价格
        goodsItem.setPrice(good.getPrice());
        goodsItem.setOldprice(good.getOldprice());
        //更新
        shopCartGoodsItemDao.update(goodsItem);
        return buyCount;
    }

    /**
     * 商品详情购物车数量操作
     */
    public static int add(GoodsDetail good, int count) {
        // Sets an exact quantity rather than adding one. A count of 0 or less removes the goods by
        // id and returns 0. Otherwise the shop and goods are created when missing and the count is
        // stored, so a count of 3 on existing goods returns 3 whatever the old quantity was.
        if (count <= 0) {
            remove(good.id);
            return 0;
        }
        if (!checkShopRole(good.shopRole)) {
            return 0;
        }
        ShopCartItem shopItem = getShopItem(good.shopID);
        if (shopItem == null) {
            if (isFull()) {
                return 0;
            }
            shopItem = ShopCartItem.conver(good);
            shopCartItems.add(0, shopItem);
            //数据库操作
            shopCartItemDao.insert(shopItem);
        }
        ShopCartGoodsItem goodsItem = shopItem.getGoodsItem(good.id);
        if (goodsItem == null) {
            if (isFull()) {
                return 0;
            }
            goodsItem = ShopCartGoodsItem.conver(good);
            goodsItem.setBuyCount(count);
            //数据库操作
            shopCartGoodsItemDao.insert(goodsItem);
            shopItem.add(goodsItem);
        } else {
            //数据库操作
            goodsItem.setBuyCount(count);
            shopCartGoodsItemDao.update(goodsItem);
        }
        return count;
    }

    /**
     * 减少某商品数量
     */
    public static int sub(String shopId, String goodsId) {
        // Uses the quantity returned by item.sub. The goods object is fetched after that call and
        // before any removal, so it still exists for the update or delete. At zero the goods are
        // deleted from the database, the normal-mode selection and the shop, and an emptied shop
        // is dropped from both lists and its table. Returns 0 when no shop matches.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(shopId)) {
                int n = item.sub(goodsId);
                ShopCartGoodsItem goodsItem = item.getGoodsItem(goodsId);
                if (n > 0) {
                    //数据库操作
                    shopCartGoodsItemDao.update(goodsItem);
                } else {
                    //数据库操作
                    shopCartGoodsItemDao.delete(goodsItem);
                    selectRemove(goodsId);
                    item.remove(goodsItem);
                    if (item.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(item);
                        shopCartItemDao.delete(item);
                        shopCartInvalidItems.remove(item);
                    }
                }
                // The return straight after shopCartItems.remove keeps the for-each loop from
                // going on over a list that has just changed.
                return n;
            }
        }
        return 0;
    }

    /**
     * Same as sub(shopId, goodsId) but works on the object itself, finding its shop through
     * getSid. A null item returns 0.
     */
    public static int sub(ShopCartGoodsItem item) {
        if (item != null) {
            int n = item.sub();
            if (n > 0) {
                //数据库操作
                shopCartGoodsItemDao.update(item);
            } else {
                //数据库操作
                shopCartGoodsItemDao.delete(item);
                selectRemove(item.getGoodId());
                ShopCartItem shopItem = getShopItem(item.getSid());
                if (shopItem != null) {
                    shopItem.remove(item);
                    if (shopItem.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(shopItem);
                        //数据库操作
                        shopCartItemDao.delete(shopItem);
                        shopCartInvalidItems.remove(shopItem);
                    }
                }
            }
            return n;
        }
        return 0;
    }

    /**
     * Looks the goods up across all shops by id. When none is found, sub(null) returns 0.
     */
    public static int sub(String goodsID) {
        ShopCartGoodsItem item = getGoodsItem(goodsID);
        return sub(item);
    }

    /**
     * 根据商铺ID和商品ID删除
     */
    public static boolean remove(String shopId, String goodsId) {
        // The goods are removed from memory first. The database row is then found by goods id with
        // unique(), which expects at most one row per id. Returns false when the shop is absent or
        // does not hold the goods.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(shopId)) {
                if (item.remove(goodsId)) {
                    selectRemove(goodsId);
                    if (item.getGoodsItemList().size() == 0) {
                        shopCartItems.remove(item);
                        //数据库操作
                        shopCartItemDao.delete(item);
                        shopCartInvalidItems.remove(item);
                    }
                    ShopCartGoodsItem goodsItem = shopCartGoodsItemDao.queryBuilder().where(ShopCartGoodsItemDao.Properties.GoodId.eq(goodsId)).build().unique();
                    //数据库操作
                    shopCartGoodsItemDao.delete(goodsItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除已选中
     */
    private static void selectRemove(String goodsId) {
        // Only the normal-mode selection of a fragment that has a view is touched; the edit
        // selection is left to the callers. No reCal happens here, so callers refresh the screen
        // themselves.
        if (instance != null && instance.selectShopCartItem != null) {
            instance.selectShopCartItem.remove(goodsId);
            if (instance.selectShopCartItem.goodsItems.size() == 0) {
                instance.selectShopCartItem = null;
            }
        }
    }

    /**
     * 根据商品ID删除
     */
    public static boolean remove(String goodsId) {
        // Removes the goods from the first shop that holds them, then does the same cleanup as
        // remove(shopId, goodsId).
        for (ShopCartItem item : shopCartItems) {
            if (item.remove(goodsId)) {
                selectRemove(goodsId);
                if (item.getGoodsItemList().size() == 0) {
                    shopCartItems.remove(item);
                    //数据库操作
                    shopCartItemDao.delete(item);
                    shopCartInvalidItems.remove(item);
                }
                ShopCartGoodsItem goodsItem = shopCartGoodsItemDao.queryBuilder().where(ShopCartGoodsItemDao.Properties.GoodId.eq(goodsId)).build().unique();
                //数据库操作
                shopCartGoodsItemDao.delete(goodsItem);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置商铺的状态
     */
    public static void setShopInvalid(ShopCartItem shopItem) {
        // Copies the state from the argument onto the cart's own shop object, which is matched by
        // id. It then moves that shop to the tail of both lists; removing before adding keeps the
        // invalid list free of duplicates. A shop not found in the cart is ignored.
        ShopCartItem item = getShopItem(shopItem.getShopID());
        if (item == null) {
            return;
        }
        item.setState(shopItem.getState());
        //数据库操作
        shopCartItemDao.update(item);
        //失效的丢到堆底
        shopCartItems.remove(item);
        shopCartItems.add(item);
        shopCartInvalidItems.remove(item);
        shopCartInvalidItems.add(item);
        //更新非编辑模式选中的店铺数据
        if (instance != null && instance.selectShopCartItem != null && instance.selectShopCartItem.getShopID().equals(shopItem.getShopID())) {
            //清除选中的
            instance.selectShopCartItem = null;
            instance.reCal();
        }
    }

    /**
     * 设置商品的价格发生变化的价格
     */
    public static void setGoodsPriceChanged(String shopId, ShopCartGoodsItem goodsItem) {
        // Writes state, price, oldprice and priceChange onto the cart's goods. When the selected
        // shop matches, the goods entry found in the selected clone is updated too, so reCal's
        // total uses the new oldprice. Unknown shops or goods are ignored.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return;
        }
        ShopCartGoodsItem item = shopItem.getGoodsItem(goodsItem.getGoodId());
        if (item == null) {
            return;
        }
        item.setState(goodsItem.getState());
        item.setPrice(goodsItem.getPrice());
        item.setOldprice(goodsItem.getOldprice());
        item.setPriceChange(goodsItem.getPriceChange());
        //数据库操作
        shopCartGoodsItemDao.update(item);
        //更新非编辑模式选中的商品数据价格
        if (instance != null && instance.selectShopCartItem != null && instance.selectShopCartItem.getShopID().equals(shopId)) {
            item = instance.selectShopCartItem.getGoodsItem(goodsItem.getGoodId());
            if (item == null) {
                return;
            }
            item.setState(goodsItem.getState());
            item.setPrice(goodsItem.getPrice());
            item.setOldprice(goodsItem.getOldprice());
            item.setPriceChange(goodsItem.getPriceChange());
            instance.reCal();
        }
    }

    /**
     * 设置商品的状态无效
     */
    public static void setGoodsInvalid(String shopId, ShopCartGoodsItem goodsItem) {
        // Sets the goods' state and moves it to the tail of its shop with add(item, false). It
        // also removes the goods from the normal-mode selection, so invalid goods cannot go on to
        // checkout.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return;
        }
        ShopCartGoodsItem item = shopItem.getGoodsItem(goodsItem.getGoodId());
        if (item == null) {
            return;
        }
        item.setState(goodsItem.getState());
        //失效的丢到堆底
        shopItem.remove(item);
        shopItem.add(item, false);
        //数据库操作
        shopCartGoodsItemDao.update(item);
        //更新非编辑模式选中的商品数据
        if (instance != null && instance.selectShopCartItem != null && instance.selectShopCartItem.getShopID().equals(shopId)) {
            item = instance.selectShopCartItem.getGoodsItem(goodsItem.getGoodId());
            if (item == null) {
                return;
            }
            item.setState(goodsItem.getState());
            instance.selectShopCartItem.remove(item);
            instance.reCal();
        }
    }

    /**
     * 根据商铺ID和商品List批量删除
     */
    public static boolean remove(String shopId, List<ShopCartGoodsItem> batchGoodsItems) {
        // The database rows are deleted before the shop lookup, so they go even when the shop is
        // not in memory. removeAll matches by equals. Returns whether the shop's list changed.
        // Neither selection is updated.
        if (batchGoodsItems == null || batchGoodsItems.size() == 0) {
            return false;
        }
        //数据库操作
        shopCartGoodsItemDao.deleteInTx(batchGoodsItems);
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return false;
        }
        boolean remove = shopItem.getGoodsItemList().removeAll(batchGoodsItems);
        if (shopItem.getGoodsItemList().size() == 0) {
            shopCartItems.remove(shopItem);
            //数据库操作
            shopCartItemDao.delete(shopItem);
            shopCartInvalidItems.remove(shopItem);
        }
        return remove;
    }

    /**
     * 清空购物车
     */
    public static void clear() {
        // Empties both lists and both tables. Selections and the screen are not refreshed here.
        shopCartItems.clear();
        shopCartInvalidItems.clear();
        //数据库操作
        shopCartItemDao.deleteAll();
        shopCartGoodsItemDao.deleteAll();
    }

    /**
     * 根据商铺ID获取对应商铺
     */
    public static ShopCartItem getShopItem(String shopId) {
        // Linear scan by shop id; returns null when absent.
        for (ShopCartItem item : shopCartItems) {
            if (item.getShopID().equals(shopId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据商品ID获取对应商铺
     */
    public static ShopCartItem getShopItemByGoodsID(String goodsId) {
        // Returns the first shop whose goods include this id, or null.
        for (ShopCartItem item : shopCartItems) {
            if (item.contains(goodsId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据商铺ID计算应付金额
     */
    public static double getShopPayMoneyCount(String shopId) {
        // Sums quantity × oldprice over every goods entry of the shop, with no check for invalid
        // goods. For example, 2 × 10.5 plus 1 × 3.0 gives 24.0. Returns 0 when the shop is absent.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return 0;
        }
        double money = 0;
        for (ShopCartGoodsItem goodsItem : shopItem.getGoodsItemList()) {
            money += goodsItem.getBuyCount() * goodsItem.getOldprice();
            ToolLog.e("tag", "item.getBuyCount()=" + goodsItem.getBuyCount() + " item.getPrice()=" + goodsItem.getOldprice());
        }
        ToolLog.e("tag", "money=" + money);
        return money;
    }

    /**
     * 获取商铺的购物车商品
     */
    public static ArrayList<ShopCartGoodsItem> getGoodsItems(String shopId) {
        // Returns null, not an empty list, when the shop is not in the cart.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return null;
        }
        return shopItem.getGoodsItemList();
    }

    /**
     * 获取商铺的购物车商品数量
     */
    public static int getGoodsItemsCount(String shopId) {
        // Delegates to the shop's getTotalCount, and returns 0 when the shop is absent.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem == null) {
            return 0;
        }
        return shopItem.getTotalCount();
    }

    /**
     * 控制结算
     */
    private void balance() {
        // Checks out only the normal-mode selection, which is a single shop clone, through the
        // order confirmation screen.
        if (selectShopCartItem == null) {
            ToastUtil.showLong("当前无选中商品");
            return;
        }
        //跳转订单确认页面
        OrderConfirmActivity.balance(getActivity(), selectShopCartItem, false, true);
    }

    /**
     * 商铺结算
     */
    public static void balance(Activity activity, String shopId, boolean prePay) {
        // Passes the cart's whole shop entry, not a selection, to the order confirmation screen,
        // along with the caller's prePay flag.
        OrderConfirmActivity.balance(activity, getShopItem(shopId), prePay, true);
    }

    /**
     * 根据商品ID获取对应的对象
     */
    public static ShopCartGoodsItem getGoodsItem(String goodsId) {
        // Searches every shop, skips shops with no goods list, and returns the first goods whose
        // id matches.
        for (ShopCartItem item : shopCartItems) {
            if (item.getGoodsItemList() == null) {
                continue;
            }
            for (ShopCartGoodsItem goodsItem : item.getGoodsItemList()) {
                if (goodsItem.getGoodId().equals(goodsId)) {
                    return goodsItem;
                }
            }
        }
        return null;
    }

    /**
     * 根据商品ID和Sid获取对应的对象
     */
    public static ShopCartGoodsItem getGoodsItem(String shopId, String goodId) {
        // Searches one shop's goods, so the shop must be in the cart.
        ShopCartItem shopItem = getShopItem(shopId);
        if (shopItem.getGoodsItemList() == null) {
            return null;
        }
        for (ShopCartGoodsItem goodsItem : shopItem.getGoodsItemList()) {
            if (goodsItem.getGoodId().equals(goodId)) {
                return goodsItem;
            }
        }
        return null;
    }

    /**
     * 根据商品ID获取对应的数量
     */
    public static int getGoodsCount(String goodsId) {
        // Returns the quantity of the first goods with this id, or 0 when absent.
        ShopCartGoodsItem goodsItem = getGoodsItem(goodsId);
        if (goodsItem != null) {
            return goodsItem.getBuyCount();
        }
        return 0;
    }

    /**
     * 获取购物车商铺数量
     */
    public static int getShopCartGoodsItemSize() {
        // Counts shops, not goods, including invalid shops at the tail.
        if (shopCartItems == null) {
            return 0;
        }
        return shopCartItems.size();
    }

    /**
     * 获取所有的商品数量
     */
    public static int getTotalCount() {
        // Adds up each shop's getTotalCount across every shop, valid or not.
        int number = 0;
        for (ShopCartItem shopItem : shopCartItems) {
            number += shopItem.getTotalCount();
        }
        return number;
    }

    /**
     * 获取商品的种类
     */
    public static int getGoodsItemNumber(boolean validOnly) {
        // Adds up each shop's getGoodsItemNumber(validOnly); isFull calls this with true.
        int number = 0;
        for (ShopCartItem shopItem : shopCartItems) {
            number += shopItem.getGoodsItemNumber(validOnly);
        }
        return number;
    }

    /**
     * 重新计算支出
     */
    private void reCal() {
        // Writes to bound views, so it must run only while the view exists; static callers check
        // instance first. Edit mode shows the number of goods entries across the clones in
        // editSelectItems. Normal mode sums quantity × oldprice over the selected shop, so 2 × 5.0
        // plus 3 × 1.5 gives 14.5, passed to Util.format, with a count of 2 entries.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (editMode) {
            int number = 0;
            for (ShopCartItem shopItem : editSelectItems) {
                number += shopItem.getGoodsItemList().size();
            }
            tvDelBtn.setText("删除(" + number + ")");
        } else {
            double allMoney = 0;
            int number = 0;
            if (selectShopCartItem != null) {
                number = selectShopCartItem.getGoodsItemList().size();
                for (ShopCartGoodsItem goodsItem : selectShopCartItem.getGoodsItemList()) {
                    allMoney += goodsItem.getBuyCount() * goodsItem.getOldprice();
                    Log.e("tag", "count=" + goodsItem.getBuyCount() + " price=" + goodsItem.getOldprice());
                }
            }
            tvAllMoney.setText("¥" + Util.format(allMoney));
            tvSubmit.setText("结算(" + number + ")");
        }
        // An empty cart forces normal mode and shows the empty view. Hiding the empty view again
        // when the cart fills is done in onResume.
        if (shopCartItems.size() == 0) {
            editMode = false;
            tvFinish.setText("编辑");
            tvFinish.setVisibility(View.INVISIBLE);
            layoutBottomBarEdit.setVisibility(View.INVISIBLE);
            layoutBottomBarNormal.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the cart on each resume, because static methods may have changed it while the
        // fragment was hidden.
        if (shopCartItems.size() > 0) {
            tvFinish.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The posted refresh runs on a later pass of the UI message loop, after the reCal call
            // below.
            list.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            Log.e("tag", "notifyDataSetChanged");
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.INVISIBLE);
        }
        reCal();
    }

    @Override
    public void onDestroyView() {
        //释放静态引用
        instance = null;
        super.onDestroyView();
    }

    private CompoundButton.OnCheckedChangeListener allSelectOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked fills editSelectItems with a clone of every shop, invalid ones included;
            // unchecked leaves it empty.
            editSelectItems.clear();
            if (isChecked) {
                for (ShopCartItem item : shopCartItems) {
                    editSelectItems.add(item.clone());
                }
            }
            reCal();
        }
    };

    /**
     * Binds one shop per row, with a nested GoodsAdapter for that shop's goods. All selection
     * handling lives in its listener fields, and they change the outer fragment's editSelectItems
     * and selectShopCartItem.
     */
    private class ShopCartAdapter extends ModelAdapter<ShopCartItem> {
        LayoutInflater mLayoutInflater;

        public ShopCartAdapter(Context context) {
            super(context, R.layout.layout_shop_cart_item);
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public void initConverView(KViewHolder holder) {
            // These listeners read the shop from the view tag that onBindViewData sets, so they
            // stay correct when the row is reused for another shop.
            holder.findView(R.id.layout_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到商铺详情
                    ShopCartItem shopItem = (ShopCartItem) v.getTag();
                    MainBusinessActivity.showMainBusiness(getActivity(), shopItem.getShopID(), String.valueOf(shopItem.getShopRole()));
                }
            });
            holder.findView(R.id.coupon_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("点击优惠券");
                }
            });

        }

        @Override
        public void onBindViewData(KViewHolder holder, ShopCartItem item, int position) {
            holder.findView(R.id.layout_shop).setTag(item);
            // Invalid shops sit at the tail, so the first of them is at getCount minus the invalid
            // count. With 5 shops and 2 invalid, the header shows on position 3.
            if (position == getCount() - shopCartInvalidItems.size()) {
                //失效的
                holder.findView(R.id.layout_invalid_header).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.layout_invalid_header).setVisibility(View.GONE);
            }
            CheckBox shopSelect = (CheckBox) holder.findView(R.id.shop_select);
            shopSelect.setTag(item);
            boolean select;
            if (editMode) {
                select = findInEditSelectItems(item) != null;
            } else {
                select = ShopCartItem.isSameShop(selectShopCartItem, item);
            }
            // Detaching the listener first stops setChecked during binding from running the
            // selection toggle logic.
            shopSelect.setOnCheckedChangeListener(null);
            shopSelect.setChecked(select);
            shopSelect.setOnCheckedChangeListener(shopOnCheckedChangeListener);
            Picasso.get().load(item.getShopClassifyIconResId()).into((ImageView) holder.findView(R.id.shop_type_img));
            ((TextView) holder.findView(R.id.shop_name)).setText(item.getShopName());
            if (item.getRoleResId() == 0) {
                ((ImageView) holder.findView(R.id.shop_role_img)).setImageDrawable(null);
            } else {
                Picasso.get().load(item.getRoleResId()).into((ImageView) holder.findView(R.id.shop_role_img));
            }

            ListView listView = (ListView) holder.findView(R.id.goodsList);
            // Each row view creates its nested adapter once and then only swaps in the new shop's
            // goods list.
            if (listView.getAdapter() == null) {
                listView.setAdapter(new GoodsAdapter(getContext()));
            }
            ((GoodsAdapter) listView.getAdapter()).setItems(item.getGoodsItemList());
            // Sets the nested ListView's height to the sum of its rows, so all goods of the shop
            // show inside the row.
            setListViewHeightBasedOnChildren(listView);
            // For an invalid shop, the shop checkbox shows only in edit mode, so such a shop can
            // be picked for deletion but not for checkout.
            if (item.getState() != 0) {
                ((GoodsAdapter) listView.getAdapter()).setShopInvalid(true);
                //商铺无效--下架
                holder.findView(R.id.shop_offTheShelf).setVisibility(View.VISIBLE);
                if (editMode) {
                    shopSelect.setVisibility(View.VISIBLE);
                } else {
                    shopSelect.setVisibility(View.INVISIBLE);
                }
            } else {
                ((GoodsAdapter) listView.getAdapter()).setShopInvalid(false);
                //商铺设有效
                holder.findView(R.id.shop_offTheShelf).setVisibility(View.INVISIBLE);
                shopSelect.setVisibility(View.VISIBLE);
            }
        }

        //商铺全选或全不选
        private CompoundButton.OnCheckedChangeListener shopOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The shop comes from the checkbox tag, and the code ignores isChecked and toggles
                // from the current selection. In edit mode, a missing or partial clone is replaced
                // by a full clone: a shop with 3 goods whose clone holds 2 becomes a 3-goods
                // clone. A full clone is removed instead.
                ShopCartItem shopItem = (ShopCartItem) buttonView.getTag();
                ToolLog.e("tag", shopItem.getShopName() + " onCheckedChanged : " + isChecked);
                if (editMode) {
                    ShopCartItem shopItem1 = findInEditSelectItems(shopItem);
                    if (shopItem1 == null || shopItem.getGoodsItemList().size() != shopItem1.getGoodsItemList().size()) {
                        editSelectItems.remove(shopItem1);
                        editSelectItems.add(shopItem.clone());
                    } else {
                        editSelectItems.remove(shopItem1);
                    }
                    checkAllSelect();
                } else {
                    // Normal mode allows one shop at a time. Picking the same fully selected shop
                    // clears the selection. Any other pick replaces it with a clone of the shop,
                    // with invalid goods stripped.
                    if (selectShopCartItem != null && ShopCartItem.isSameShop(shopItem, selectShopCartItem) && shopItem.getGoodsItemNumber(false) == selectShopCartItem.getGoodsItemNumber(false)) {
                        selectShopCartItem = null;
                    } else {
                        selectShopCartItem = shopItem.clone();
                        selectShopCartItem.removeInvalidGoodsItems();
                    }
                }
                reCal();
            }
        };

        /**
         * Checks the all-select box only when every cart shop has a clone in editSelectItems
         * holding each of its goods ids. The listener is detached while the box is set, so the
         * edit selection is not rebuilt.
         */
        private void checkAllSelect() {
            boolean select = true;
            for (ShopCartItem shopItem : shopCartItems) {
                ShopCartItem shopItem1 = findInEditSelectItems(shopItem);
                if (shopItem1 == null) {
                    select = false;
                    break;
                }
                for (ShopCartGoodsItem goodsItem : shopItem.getGoodsItemList()) {
                    if (!shopItem1.contains(goodsItem.getGoodId())) {
                        select = false;
                        break;
                    }
                }
            }
            allSelectCheck.setOnCheckedChangeListener(null);
            allSelectCheck.setChecked(select);
            allSelectCheck.setOnCheckedChangeListener(allSelectOnCheckedChangeListener);
        }

        /**
         * Matches shops with ShopCartItem.isSameShop, not by object identity, since
         * editSelectItems holds clones.
         */
        private ShopCartItem findInEditSelectItems(ShopCartItem shopItem) {
            for (ShopCartItem item : editSelectItems) {
                if (ShopCartItem.isSameShop(item, shopItem)) {
                    return item;
                }
            }
            return null;
        }

        //点击商品跳转到详情
        private View.OnClickListener goodsItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the goods id, set in GoodsAdapter.onBindViewData.
                String goodsID = v.getTag().toString();
                GoodsDetailActivity.show(getActivity(), goodsID);
            }
        };
        //商品全选或全不选
        private CompoundButton.OnCheckedChangeListener goodsItemOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In edit mode, a goods id already in a clone is removed from it, and a clone left
                // empty is dropped. Otherwise the goods are added to the shop's clone, or to a new
                // clone made by clone(false) and given just these goods. checkAllSelect then syncs
                // the all-select box.
                String goodsID = buttonView.getTag().toString();
                Log.e("tag", "goodsID=" + goodsID + " onCheckedChanged isChecked=" + isChecked);
                if (editMode) {
                    boolean remove = false;
                    for (ShopCartItem item : editSelectItems) {
                        if (item.contains(goodsID)) {
                            remove = true;
                            item.remove(goodsID);
                            if (item.getGoodsItemList().size() == 0) {
                                editSelectItems.remove(item);
                            }
                            break;
                        }
                    }
                    if (!remove) {
                        ShopCartItem shopItem = getShopItemByGoodsID(goodsID);
                        ShopCartGoodsItem shopGoodsItem = shopItem.getGoodsItem(goodsID);
                        ShopCartItem shopItem1 = findInEditSelectItems(shopItem);
                        if (shopItem1 == null) {
                            ShopCartItem shopItemCLone = shopItem.clone(false);
                            shopItemCLone.add(shopGoodsItem);
                            editSelectItems.add(shopItemCLone);
                        } else {
                            findInEditSelectItems(shopItem).add(shopGoodsItem);
                        }
                    }
                    checkAllSelect();
                } else {
                    // In normal mode, unticking removes the goods and clears the selection when it
                    // empties. Ticking goods from the selected shop adds them; ticking goods from
                    // another shop starts a fresh one-goods clone of that shop, which drops the
                    // earlier picks.
                    if (selectShopCartItem != null && selectShopCartItem.contains(goodsID)) {
                        selectShopCartItem.remove(goodsID);
                        if (selectShopCartItem.getGoodsItemList().size() == 0) {
                            selectShopCartItem = null;
                        }
                    } else {
                        ShopCartItem shopItem = getShopItemByGoodsID(goodsID);
                        if (ShopCartItem.isSameShop(shopItem, selectShopCartItem)) {
                            selectShopCartItem.add(shopItem.getGoodsItem(goodsID));
                        } else {
                            selectShopCartItem = shopItem.clone(false);
                            selectShopCartItem.add(shopItem.getGoodsItem(goodsID));
                        }
                    }
                }
                reCal();
            }
        };
        private View.OnClickListener goodsItemDelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id comes from the tag of the delete view, and its parent is taken to
                // be the SwipeMenuLayout. Removing from the cart also updates the normal-mode
                // selection through selectRemove, and the loop below clears the id from the edit
                // selection.
                String goodsID = v.getTag().toString();
                SwipeMenuLayout parent = (SwipeMenuLayout) v.getParent();
                new AlertDialog.Builder(getContext()).setMessage("确认要删除该商品吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        parent.quickClose();
                        //删除商品
                        ShopCartFragment.remove(goodsID);
                        for (ShopCartItem item : editSelectItems) {
                            if (item.remove(goodsID)) {
                                if (item.getGoodsItemList().size() == 0) {
                                    editSelectItems.remove(item);
                                }
                                break;
                            }
                        }
                        reCal();
                    }
                }).setNegativeButton("取消", null).create().show();
            }
        };
        private View.OnClickListener goodsItemAddOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartGoodsItem goodsItem = (ShopCartGoodsItem) v.getTag();
                // The quantity stops at 99 for each goods entry, separate from isFull's 99-entry
                // limit on the cart.
                if (goodsItem.getBuyCount() >= 99) {
                    ToastUtil.showLong("最多只能99件");
                    return;
                }
                goodsItem.add();
                //数据更新
                shopCartGoodsItemDao.update(goodsItem);
                reCal();
            }
        };
        private View.OnClickListener goodsItemMinusOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartGoodsItem goodsItem = (ShopCartGoodsItem) v.getTag();
                // At a quantity of 1 the minus button asks to delete the goods instead of going to
                // 0.
                if (goodsItem.getBuyCount() <= 1) {
                    //删除商品 Dialog提示
                    showDelGoodItemDialog(goodsItem);
                    return;
                }
                goodsItem.sub();
                //数据更新
                shopCartGoodsItemDao.update(goodsItem);
                reCal();
            }
        };

        private void showDelGoodItemDialog(ShopCartGoodsItem goodsItem) {
            // Removes the goods from the cart, database and normal-mode selection, then from the
            // first edit clone holding them, dropping that clone if it empties.
            new AlertDialog.Builder(getContext()).setMessage("确认要删除该商品吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ShopCartFragment.remove(goodsItem.getGoodId());
                    for (ShopCartItem item : editSelectItems) {
                        if (item.remove(goodsItem.getGoodId())) {
                            if (item.getGoodsItemList().size() == 0) {
                                editSelectItems.remove(item);
                            }
                            break;
                        }
                    }
                    reCal();
                }
            }).setNegativeButton("取消", null).create().show();
        }

        /**
         * True when any edit-mode clone holds this goods id; GoodsAdapter uses it to tick goods
         * checkboxes.
         */
        private boolean editSelectHasGoodsItems(String goodsId) {
            for (ShopCartItem shopItem : editSelectItems) {
                if (shopItem.contains(goodsId)) {
                    return true;
                }
            }
            return false;
        }

        private class GoodsAdapter extends ModelAdapter<ShopCartGoodsItem> {
            /**
             * Set by the outer adapter on each bind, so every goods row in an invalid shop is
             * drawn as off the shelf.
             */
            private boolean shopInvalid = false;

            public void setShopInvalid(boolean shopInvalid) {
                this.shopInvalid = shopInvalid;
            }

            public GoodsAdapter(Context context) {
                super(context, R.layout.layout_shop_cart_goods_item);
            }

            @Override
            public void onBindViewData(KViewHolder holder, ShopCartGoodsItem item, int position) {
                //点进详情
                View viewState = holder.findView(R.id.layout_state_normal);
                viewState.setTag(item.getGoodId());
                viewState.setOnClickListener(goodsItemOnClickListener);
                // Goods with no image URL get a bundled default drawable instead of a network
                // load.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    // 设置默认
                    Picasso.get().load(R.drawable.icon_ww_default)
                            .into((ImageView) holder.findView(R.id.iv_goods_img));
                } else {
                    // The image is resized to 75 × 63 dp, converted to pixels for this screen.
                    Picasso.get().load(item.getImgUrl()).resize(ScreenUtil.dip2px(getContext(), 75), ScreenUtil.dip2px(getContext(), 63)).into((ImageView) holder.findView(R.id.iv_goods_img));
                }
                CheckBox checkBox = (CheckBox) holder.findView(R.id.goods_select);
                checkBox.setTag(item.getGoodId());
                boolean select;
                // Swipe-to-delete is turned off in edit mode and turned on, with its delete view
                // wired, in normal mode.
                if (editMode) {
                    select = editSelectHasGoodsItems(item.getGoodId());
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.findView(R.id.swipeMenuLayout);
                    swipeMenuLayout.setSwipeEnable(false);
                } else {
                    select = selectShopCartItem != null ? selectShopCartItem.contains(item.getGoodId()) : false;
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.findView(R.id.swipeMenuLayout);
                    swipeMenuLayout.setSwipeEnable(true);
                    TextView tv_del = (TextView) holder.findView(R.id.tv_del);
                    tv_del.setTag(item.getGoodId());
                    tv_del.setOnClickListener(goodsItemDelOnClickListener);
                }
                ((TextView) holder.findView(R.id.tv_goods_name)).setText(item.getName());//商品的名字
                //商品的价格
                ((TextView) holder.findView(R.id.tv_goods_price)).setText(item.getOldpriceString());
                TextView tv = (TextView) holder.findView(R.id.tv_goods_old_price);
                tv.setText(item.getOldpriceString());
                // Both price views are given the oldprice text, and the old-price view is then
                // hidden.
                tv.setVisibility(View.INVISIBLE);
                tv = (TextView) holder.findView(R.id.tv_goods_priceChanged);
                // Only state 4 shows the price change. A positive priceChange gets one color and
                // the rising icon. Any other value gets the other color and the falling icon, with
                // the sign flipped, so a change of -2.5 passes 2.5 to Util.format.
                if (item.getState() == 4) {
                    tv.setVisibility(View.VISIBLE);
                    if (item.getPriceChange() > 0) {
                        tv.setTextColor(0xffff6a29);
                        tv.setText("¥" + Util.format(item.getPriceChange()));
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_price_rising, 0, 0, 0);
                    } else {
                        tv.setTextColor(0xff66cc66);
                        tv.setText("¥" + Util.format(-item.getPriceChange()));
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_price_descend, 0, 0, 0);
                    }
                } else {
                    tv.setVisibility(View.INVISIBLE);
                }
                View view = holder.findView(R.id.iv_goods_minus);
                view.setTag(item);
                view.setOnClickListener(goodsItemMinusOnClickListener);
                ((TextView) holder.findView(R.id.tv_buy_count)).setText(String.valueOf(item.getBuyCount()));
                view = holder.findView(R.id.iv_goods_add);
                //设置数量加1
                view.setTag(item);
                view.setOnClickListener(goodsItemAddOnClickListener);
                // A whole invalid shop shows the off-the-shelf mark without the removed sign.
                // Goods that are invalid on their own show both. In either case the checkbox
                // appears only in edit mode, and valid goods always show it.
                if (shopInvalid) {
                    holder.findView(R.id.offTheShelf).setVisibility(View.VISIBLE);
                    holder.findView(R.id.sign_removed).setVisibility(View.INVISIBLE);
                    checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                } else if (item.isInvalid()) {
                    //失效
                    holder.findView(R.id.offTheShelf).setVisibility(View.VISIBLE);
                    holder.findView(R.id.sign_removed).setVisibility(View.VISIBLE);
                    checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                } else {
                    holder.findView(R.id.offTheShelf).setVisibility(View.INVISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                }
                // The listener is detached while the checkbox is set, so binding does not change
                // either selection.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(select);
                checkBox.setOnCheckedChangeListener(goodsItemOnCheckedChangeListener);

            }

            @Override
            public void initConverView(KViewHolder holder) {
            }
        }
    }

    /**
     * 设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Measures every row with an unspecified (0, 0) spec, then adds one divider between each
        // pair of rows. With 3 rows of 100 px and a 2 px divider, the height is 300 + 2 × 2 = 304
        // px.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * 验证身份是否有效 false 不允许添加
     */
    public static boolean checkShopRole(int shopRole) {
        // Returns true for any role, so the role checks in the add methods never refuse.
        return true;
    }


    /**
     * 向服务器校验购物车状态
     */
    public static void checkShopCart() {
        LogUtils.e("tag", "checkShopCart");
        // Sends the whole cart for checking. The callbacks change the static lists and the
        // database but never call reCal, so the screen updates on its next refresh.
        HttpUtil.shopcartVerify(shopCartItems, new ArrayResponseCallBack<ShopStateItem>() {
            @Override
            public void onSuccess(ArrayList<ShopStateItem> response) {
                // A success response first marks every shop and goods entry valid again.
                resetState();
            }

            @Override
            public void onFail(int code, String errorMsg, ArrayList<ShopStateItem> data) {
                // On failure, every state is reset first, then the states in the returned data are
                // applied. Shops with a nonzero state are taken out of shopCartItems and gathered
                // in shopCartInvalidItems. The addAll at the end appends them, so they end up at
                // the tail.
                resetState();
                if (data == null || data.size() == 0) {
                    return;
                }
                for (ShopStateItem shopItem : data) {
                    //在列表中查找该店铺
                    ShopCartItem shopItem0 = getShopItem(shopItem.shopid);
                    if (shopItem0 == null) {
                        continue;
                    }
                    if (shopItem.state != 0) {//下架状态
                        shopItem0.setState(shopItem.state);
                        shopCartItems.remove(shopItem0);
                        shopCartInvalidItems.add(shopItem0);
                        //数据库操作
                        shopCartItemDao.update(shopItem0);
                    } else if (shopItem.goodslist != null && shopItem.goodslist.size() > 0) {
                        for (GoodStateItem goodsItem : shopItem.goodslist) {
                            ShopCartGoodsItem item = getGoodsItem(shopItem.shopid, goodsItem.goodsid);
                            if (item == null) {
                                continue;
                            }
                            if (goodsItem.state != 0) {
                                item.setState(goodsItem.state);
                                // State 4 keeps the goods in place and copies the new prices and
                                // change amount. Any other nonzero state moves the goods to the
                                // tail of their shop.
                                if (goodsItem.state == 4) {
                                    item.setOldprice(goodsItem.oldprice);
                                    item.setPrice(goodsItem.price);
                                    item.setPriceChange(goodsItem.changeprice);
                                } else {
                                    shopItem0.getGoodsItemList().remove(item);
                                    //失效的丢到堆底
                                    shopItem0.add(item, false);
                                }
                                //数据库操作
                                shopCartGoodsItemDao.update(item);
                            }
                        }
                    }
                }
                shopCartItems.addAll(shopCartInvalidItems);
            }

            // Clears the invalid list but leaves those shops where they are in shopCartItems, then
            // sets every shop and goods entry back to state 0. Goods also get priceChange set to
            // 0. Only entries that were not already 0 are written to the database.
            private void resetState() {
                shopCartInvalidItems.clear();
                for (ShopCartItem shopItem : shopCartItems) {
                    if (shopItem.getState() != 0) {
                        shopItem.setState(0);
                        shopCartItemDao.update(shopItem);
                    }
                    for (ShopCartGoodsItem goodsItem : shopItem.getGoodsItemList()) {
                        if (goodsItem.getState() != 0) {
                            goodsItem.setState(0);
                            goodsItem.setPriceChange(0);
                            //数据库操作
                            shopCartGoodsItemDao.update(goodsItem);
                        }
                    }
                }
            }
        });
    }
}
