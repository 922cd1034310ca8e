/*
 * Fills the name, money and time text views of one payment row from its inflated item layout, and
 * clears them again on unbind.
 */
package com.dradatra.hqj.view.acti.aa;

import butterknife.ButterKnife;

import com.dradatra.R;

public class AAPartDeliverShowActivity$MyAdapter$ViewHolder$$ViewBinder<T extends AAPartDeliverShowActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  @Override  public void unbind(T target) {
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
