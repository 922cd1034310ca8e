/*
 * Connects GoodsCollectionFragment to its layout. bind finds the swipe-refresh container, refresh
 * button, empty-state layout and goods list by ID, then casts each view and stores it in the
 * matching fragment field. It also sends debounced clicks on the refresh button to the fragment's
 * onClick. unbind clears all four fields.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class GoodsCollectionFragment$$ViewBinder<T extends GoodsCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.srlGoods = finder.castView(finder.findRequiredView(source, R.id.srl_goods, "field 'srlGoods'"), R.id.srl_goods, "field 'srlGoods'");
    // findRequiredView throws if btn_refresh is missing, using this description in the message.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    // The listener goes on the same view stored in btnRefresh; DebouncingOnClickListener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlNodata = finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'");
    target.rvGoods = finder.castView(finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these on unbind leaves the fragment with no references to destroyed views.
    target.srlGoods = null;
    target.btnRefresh = null;
    target.rlNodata = null;
    target.rvGoods = null;
  }
}
