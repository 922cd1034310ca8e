/*
 * Binds the shop-cart layout's views into the fields of a ShopCartFragment and routes clicks to
 * it. bind looks up each id in the source view and casts it to the field's type. The back, finish,
 * delete, submit and goShopping views all share one handler, target.onViewClicked, which branches
 * on the view id. unbind only nulls the fields, so the click listeners stay attached to the views.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one nested call, with the description
    // string repeated for each step.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'"), R.id.tv_all_money, "field 'tvAllMoney'");
    target.layoutBottomBarNormal = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_bar_normal, "field 'layoutBottomBarNormal'"), R.id.layout_bottom_bar_normal, "field 'layoutBottomBarNormal'");
    target.allSelectCheck = finder.castView(finder.findRequiredView(source, R.id.all_select, "field 'allSelectCheck'"), R.id.all_select, "field 'allSelectCheck'");
    view = finder.findRequiredView(source, R.id.tv_del_btn, "field 'tvDelBtn' and method 'onViewClicked'");
    target.tvDelBtn = finder.castView(view, R.id.tv_del_btn, "field 'tvDelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottomBarEdit = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_bar_edit, "field 'layoutBottomBarEdit'"), R.id.layout_bottom_bar_edit, "field 'layoutBottomBarEdit'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    // goShopping is only wired for clicks and is stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.goShopping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree; after this, any
    // code touching these fields before the next bind gets null.
    target.back = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.list = null;
    target.tvAllMoney = null;
    target.layoutBottomBarNormal = null;
    target.allSelectCheck = null;
    target.tvDelBtn = null;
    target.tvSubmit = null;
    target.layoutBottomBarEdit = null;
    target.layoutContent = null;
    target.emptyView = null;
  }
}
