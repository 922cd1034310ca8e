/*
 * Connects the fragment's layout to its fields and click handler. bind looks up seven required
 * views in the source and stores them in target fields, then attaches debounced click listeners to
 * the role, area and sorting rows, and all three forward to the same onViewClicked method. unbind
 * sets those seven fields back to null.
 */
package com.dradatra.hqj.view.acti.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dradatra.R;
import com.dradatra.hqj.view.custom.ScrollLayout.ContentListView;

public class ShopClassifyFragment$$ViewBinder<T extends ShopClassifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView treats a missing id as an error, and the quoted field name describes
        // that error; castView then converts the view to the field's declared type.
        target.llHeader = finder.castView(finder.<View>findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
        target.mCb = finder.castView(finder.<View>findRequiredView(source, R.id.id_cb, "field 'mCb'"), R.id.id_cb, "field 'mCb'");
        target.mListView = finder.castView(finder.<View>findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        target.llHead = finder.castView(finder.<View>findRequiredView(source, R.id.ll_head, "field 'llHead'"), R.id.ll_head, "field 'llHead'");
        target.tvRole = finder.castView(finder.<View>findRequiredView(source, R.id.tv_role, "field 'tvRole'"), R.id.tv_role, "field 'tvRole'");
        target.tvArea = finder.castView(finder.<View>findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        target.tvSorting = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sorting, "field 'tvSorting'"), R.id.tv_sorting, "field 'tvSorting'");
        // One local variable is reused for the three clickable rows; onViewClicked tells them
        // apart by view id.
        View view;
        view = finder.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the popup
        // only once.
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

    /**
     * Only the seven view fields are cleared here; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.llHeader = null;
        target.mCb = null;
        target.mListView = null;
        target.llHead = null;
        target.tvRole = null;
        target.tvArea = null;
        target.tvSorting = null;
    }
}
