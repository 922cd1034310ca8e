/*
 * Connects MainActivity's annotated view fields to the inflated layout and clears them again on
 * unbind. bind looks up each id, casts it into the target's field and attaches a click handler to
 * the shopping-cart icon.
 */
package com.dradatra.hqj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found first and then cast into the
    // field's type. The description string only appears in the error raised when a required id is
    // missing.
    View view;
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
    view = finder.findRequiredView(source, R.id.iv_page_home, "field 'ivPageHome'");
    target.ivPageHome = finder.castView(view, R.id.iv_page_home, "field 'ivPageHome'");
    view = finder.findRequiredView(source, R.id.iv_page_nearby, "field 'ivPageNearby'");
    target.ivPageNearby = finder.castView(view, R.id.iv_page_nearby, "field 'ivPageNearby'");
    view = finder.findRequiredView(source, R.id.iv_page_from, "field 'ivPageFrom'");
    target.ivPageFrom = finder.castView(view, R.id.iv_page_from, "field 'ivPageFrom'");
    view = finder.findRequiredView(source, R.id.iv_page_me, "field 'ivPageMe'");
    target.ivPageMe = finder.castView(view, R.id.iv_page_me, "field 'ivPageMe'");
    view = finder.findRequiredView(source, R.id.tab_bg, "field 'tabBg'");
    target.tabBg = finder.castView(view, R.id.tab_bg, "field 'tabBg'");
    view = finder.findRequiredView(source, R.id.shop_car, "field 'ivVoiceSearch'");
    target.ivVoiceSearch = finder.castView(view, R.id.shop_car, "field 'ivVoiceSearch'");
    // This view needs both a field and a listener, so its lookup description names both. That way
    // a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.iv_shopcart, "field 'shopcart' and method 'onClick'");
    target.shopcart = finder.castView(view, R.id.iv_shopcart, "field 'shopcart'");
    // The debouncing wrapper drops a second click while one is already being handled. A quick
    // double tap therefore calls target.onClick, and so opens the cart screen, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled so the activity stops holding its views. The click
    // listener is left attached to the view itself.
    target.viewpage = null;
    target.ivPageHome = null;
    target.ivPageNearby = null;
    target.ivPageFrom = null;
    target.ivPageMe = null;
    target.tabBg = null;
    target.ivVoiceSearch = null;
    target.shopcart = null;
  }
}
