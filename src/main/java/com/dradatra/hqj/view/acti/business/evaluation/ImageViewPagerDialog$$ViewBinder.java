/*
 * Connects the image pager dialog's layout views to its fields, and routes clicks on the delete
 * icon, the content area and the back control to its onViewClicked. bind must run after the layout
 * is set, because each lookup requires its id to exist. unbind drops the field references.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ImageViewPagerDialog$$ViewBinder<T extends com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain pagination, image_pager, title, del, layout_content and back.
    target.pagination = finder.castView((View) finder.findRequiredView(source, R.id.pagination, "field 'pagination'"), R.id.pagination, "field 'pagination'");
    target.imagePager = finder.castView((View) finder.findRequiredView(source, R.id.image_pager, "field 'imagePager'"), R.id.image_pager, "field 'imagePager'");
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTv'"), R.id.title, "field 'titleTv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.del, "field 'delIv' and method 'onViewClicked'");
    target.delIv = finder.castView(view, R.id.del, "field 'delIv'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap on delete opens the confirmation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_content, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pagination = null;
    target.imagePager = null;
    target.titleTv = null;
    target.delIv = null;
  }
}
