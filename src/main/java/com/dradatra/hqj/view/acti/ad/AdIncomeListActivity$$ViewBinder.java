/*
 * Connects AdIncomeListActivity's layout to the activity. bind assigns the three text views and
 * the paged list to the activity's fields, and makes the back button call onClick(), which
 * finishes the screen. Each lookup is required, so a missing id makes bind fail. unbind nulls the
 * four fields, which the activity's callbacks check before use.
 */
package com.dradatra.hqj.view.acti.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class AdIncomeListActivity$$ViewBinder<T extends AdIncomeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ad_score_total, "field 'tvAdScoreTotal'");
    target.tvAdScoreTotal = finder.castView(view, R.id.tv_ad_score_total, "field 'tvAdScoreTotal'");
    view = finder.findRequiredView(source, R.id.tv_ad_score_yestoday, "field 'tvAdScoreYestoday'");
    target.tvAdScoreYestoday = finder.castView(view, R.id.tv_ad_score_yestoday, "field 'tvAdScoreYestoday'");
    view = finder.findRequiredView(source, R.id.tv_ad_my_point, "field 'tvAdMyPoint'");
    target.tvAdMyPoint = finder.castView(view, R.id.tv_ad_my_point, "field 'tvAdMyPoint'");
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = finder.castView(view, R.id.pageLayout, "field 'pageLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's no-argument onClick, not a View form.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAdScoreTotal = null;
    target.tvAdScoreYestoday = null;
    target.tvAdMyPoint = null;
    target.pageLayout = null;
  }
}
