/*
 * Binds the order detail screen's views. bind looks up each required view in the source by its id
 * and casts it into the matching field of the target activity. It also routes clicks on the back
 * image to the target's onClick. unbind clears the same fields, so the target holds no view
 * references afterwards. bind must run before any of these fields is read, and the fields stay
 * null after unbind.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.MyListView;

public class AAorderGetDetailActivity$$ViewBinder<T extends AAorderGetDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is missing from the inflated layout. The
    // description string names the field and method for that error, so every lookup here is
    // mandatory.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps on the back
    // image reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each of the following lookups uses the same find-then-cast pattern. A view whose real class
    // differs from the field type fails in castView, with the quoted field name in the error.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivScanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner'"), R.id.iv_scanner, "field 'ivScanner'");
    target.tvBName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_b_name, "field 'tvBName'"), R.id.tv_b_name, "field 'tvBName'");
    target.tvPNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_p_num, "field 'tvPNum'"), R.id.tv_p_num, "field 'tvPNum'");
    target.tvMNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_m_num, "field 'tvMNum'"), R.id.tv_m_num, "field 'tvMNum'");
    target.tvValideTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_valide_time, "field 'tvValideTime'"), R.id.tv_valide_time, "field 'tvValideTime'");
    target.imgAaFinish = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_aa_finish, "field 'imgAaFinish'"), R.id.img_aa_finish, "field 'imgAaFinish'");
    target.listview = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.titleLy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'"), R.id.title_ly, "field 'titleLy'");
  }

  /**
   * Nulls the ten fields that bind filled. None of the views is touched after this.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivScanner = null;
    target.tvBName = null;
    target.tvPNum = null;
    target.tvMNum = null;
    target.tvValideTime = null;
    target.imgAaFinish = null;
    target.listview = null;
    target.titleLy = null;
  }
}
