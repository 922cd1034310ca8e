/*
 * Copies views from the activity's layout into the matching fields of GoodsSeachMapActivity and
 * sends clicks on the search text, back image and voice button to its onClick method. bind must
 * run before the activity reads any of these fields, and unbind sets them back to null.
 */
package com.dradatra.hqj.view.acti.shop.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dradatra.R;
import com.dradatra.hqj.view.custom.ScrollLayout.ContentListView;
import com.dradatra.hqj.view.custom.ScrollLayout.ScrollLayout;

public class GoodsSeachMapActivity$$ViewBinder<T extends GoodsSeachMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method if that id is
   * missing from the source. castView then assigns the view to the field, so a missing view stops
   * binding before the activity can use the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // tv_search is both stored in tvSearch and given a click listener. img_back and btn_map_voice
    // get only a listener and are not kept in fields.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. All three listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared here. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mMap = null;
    target.mListView = null;
    target.mTextFoot = null;
    target.mScrollDownLayout = null;
    target.mRoot = null;
    target.mapTitle = null;
    target.tvSearch = null;
  }
}
