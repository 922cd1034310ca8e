/*
 * Wires the map search screen's views to its activity. bind looks up each view by resource id in
 * the given source, stores it in the matching activity field, and attaches debounced click
 * listeners that pass taps to the activity's onClick or onViewClicked. unbind later clears the
 * stored view fields. bind must run before the activity touches any of these fields, because they
 * stay null until then.
 */
package com.dradatra.hqj.view.acti.shop.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * The type parameter lets the binder write into the fields of ShopSeachMapActivity or any subclass
 * of it.
 */
public class ShopSeachMapActivity$$ViewBinder<T extends ShopSeachMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws with the quoted description if
    // the id is not in the layout, so a layout change that drops one of these ids breaks binding.
    View view;
    view = finder.findRequiredView(source, R.id.map2, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map2, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.text_foot, "field 'mTextFoot'");
    target.mTextFoot = finder.castView(view, R.id.text_foot, "field 'mTextFoot'");
    view = finder.findRequiredView(source, R.id.scroll_down_layout, "field 'mScrollDownLayout'");
    target.mScrollDownLayout = finder.castView(view, R.id.scroll_down_layout, "field 'mScrollDownLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.map_title, "field 'mapTitle'");
    target.mapTitle = finder.castView(view, R.id.map_title, "field 'mapTitle'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener suppresses rapid repeated clicks and then calls doClick, which
    // passes the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_sorting, "field 'tvSorting'");
    target.tvSorting = finder.castView(view, R.id.tv_sorting, "field 'tvSorting'");
    // The back button, the voice button and the three filter rows are looked up only to get
    // listeners. No field holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three filter rows go to onViewClicked rather than onClick, and it opens the matching
    // filter popup.
    view = finder.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sorting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMap = null;
    target.mListView = null;
    target.mTextFoot = null;
    target.mScrollDownLayout = null;
    target.mRoot = null;
    target.mapTitle = null;
    target.tvSearch = null;
    target.llHead = null;
    target.tvRole = null;
    target.tvArea = null;
    target.tvSorting = null;
  }
}
