/*
 * A bottom panel that lists one cart's goods and lets the user raise, lower or clear them. The
 * public show stores the window, the cart icon view, the goods list and a listener, hands the list
 * to the adapter and slides the panel in. The plus, minus and clear buttons update the static
 * ShopCart store for the current type, then notify the listener. The panel dismisses itself after
 * a clear or once the list is empty. Every click handler uses what show stored, so show must run
 * before the panel is clicked.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.preferred.ShopCart;

import java.util.ArrayList;
import java.util.List;

public class ShopCartLayout extends LinearLayout {

    LinearLayout layoutShopcartClear;
    ListView shopcartListView;

    private GoodsItemAdapter adapter;
    private boolean show = false;
    private View cartView;
    private Window mWindow;
    private List<ShopCartGoodsItem> items;
    private ShopCartListener listener;

    /**
     * Cart type passed to every ShopCart call; set it with setType before the user interacts.
     */
    private int type;

    public ShopCartLayout(Context context) {
        super(context);
        init(context);
    }
    public ShopCartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ShopCartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflation comes first because ButterKnife.bind needs these children to fill shopcartListView
     * before the adapter is attached.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_shopcart, this);
        ButterKnife.bind(this);

        adapter = new GoodsItemAdapter(getContext());
        shopcartListView.setAdapter(adapter);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_shopcart_clear:
                // Removes every listed item using the first item's shop id, so items must hold at
                // least one entry.
                ShopCart.remove(type,items.get(0).getSid(),items);
                adapter.notifyDataSetChanged();
                //删除相应的商品项
                if(listener != null){
                    listener.goodsItemsRemove(items);
                }
            // The clear case has no break and falls through here, so clearing also dismisses the
            // panel.
            case R.id.rl_bg:
                dismiss();
                break;
        }
    }


    public boolean isShow() {
        return show;
    }

    /**
     * When already shown only the cart view is updated, so the slide-in and the listener's show
     * run once per opening.
     */
    private void show(View cartView){
        this.cartView = cartView;
        if(show){
            return;
        }
        show = true;
        setVisibility(VISIBLE);
        Animation pushBottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
        startAnimation(pushBottomInAnim);

        if(listener != null){
            listener.show();
        }
    }

    public void dismiss(){
        if(!show){
            return;
        }
        show = false;
        Animation pushBottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
        pushBottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Rechecks the flag because show may have run during the slide-out; hiding then
                // would leave a panel marked shown but invisible.
                if(!show){
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(pushBottomOutAnim);
        if(listener != null){
            listener.dismiss();
        }
    }

    /**
     * 显示购物车列表
     * @param cartView 购物车View
     * @param goodsItemsList 商品项列表
     */
    private void show(View cartView,ArrayList<ShopCartGoodsItem> goodsItemsList,ShopCartListener listener){
        this.cartView = cartView;
        items = goodsItemsList;
        this.listener = listener;

        adapter.setItems(goodsItemsList);
        adapter.notifyDataSetChanged();

        show(cartView);
    }

    /**
     * Stores the window that ShopCartAnimView needs for the add animation.
     */
    public void show(Window mWindow, View view,ArrayList<ShopCartGoodsItem> goodsItemsList,ShopCartListener listener) {
        this.mWindow = mWindow;
        show(view,goodsItemsList,listener);
    }

    private class GoodsItemAdapter extends ModelAdapter<ShopCartGoodsItem>{

        public GoodsItemAdapter(Context context) {
            super(context, R.layout.layout_shopcart_listitem);
        }

        @Override
        public void initConverView(KViewHolder holder) {
            // Listeners are created once per row view and find their item through the view tag,
            // which onBindViewData resets on each bind.
            holder.findView(R.id.iv_goods_minus).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCartGoodsItem tag = (ShopCartGoodsItem)v.getTag();
                    // Above 1 the count is lowered; at 1 the item leaves ShopCart and items, and
                    // the listener hears a removal instead of a decrement.
                    if(tag.getBuyCount() > 1){
                        ShopCart.sub(type,tag);
                        if(listener != null){
                            listener.goodsItemSub(tag);
                        }
                    }else{
                        ShopCart.remove(type,tag.getGoodId());
                        items.remove(tag);
                        if(listener != null){
                            listener.goodsItemRemove(tag);
                        }
                    }

                    if(items.size() > 0){
                        notifyDataSetChanged();
                    }else{
                        //当所有商品项都被删除时，关闭购物车
                        dismiss();
                    }
                }
            });

            holder.findView(R.id.iv_goods_add).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShopCartGoodsItem tag = (ShopCartGoodsItem)v.getTag();
                    // Caps each item at 99: at 98 a tap adds one, at 99 it only shows the toast.
                    if(tag.getBuyCount() >= 99){
                        ToastUtil.showLong("单件商品添加上限为99件");
                    }else{
                        // Flies from the tapped button to the cart view stored by show.
                        ShopCartAnimView.startAnim(mWindow,v,cartView);
                        ShopCart.add(type,tag);
                        notifyDataSetChanged();

                        if(listener != null){
                            listener.goodsItemAdd(tag);
                        }
                    }
                }
            });
        }

        @Override
        public void onBindViewData(KViewHolder holder, ShopCartGoodsItem model, int position) {
            ((TextView)holder.findView(R.id.tv_goods_name)).setText(model.getName());
            ((TextView)holder.findView(R.id.tv_goods_total_price)).setText(model.getOldPriceString());
            ((TextView)holder.findView(R.id.tv_goods_buy_count)).setText(String.valueOf(model.getBuyCount()));
            holder.loadImage(R.id.shops_photo_riv, model.getImgUrl());
            holder.findView(R.id.iv_goods_minus).setTag(model);
            holder.findView(R.id.iv_goods_add).setTag(model);

        }
    }

    /**
     * The goods callbacks run after the matching ShopCart update; show and dismiss run as the
     * slide animation starts.
     */
    public interface ShopCartListener{
        public void show();
        public void dismiss();
        public void goodsItemAdd(ShopCartGoodsItem item);
        public void goodsItemSub(ShopCartGoodsItem item);
        public void goodsItemRemove(ShopCartGoodsItem item);
        public void goodsItemsRemove(List<ShopCartGoodsItem> items);
    }
}
