/*
 * Wires PageNoitFragment's layout to its fields and click handler. bind looks up three views by id
 * and casts them into the fragment's RecyclerView and two DancingNumberView fields. It also
 * attaches a debouncing listener to seven clickable views, and all of them forward to the single
 * target.onClick, which tells them apart by view id. unbind clears only the three view fields; the
 * click listeners stay on the views.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.DancingNumberView;

public class PageNoitFragment$$ViewBinder<T extends PageNoitFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without this id makes binding fail, and the quoted
        // text names the field in that error message.
        view = finder.findRequiredView(source, R.id.noit_rv, "field 'mNoitRv'");
        target.mNoitRv = (RecyclerView) finder.castView(view, R.id.noit_rv, "field 'mNoitRv'");
        view = finder.findRequiredView(source, R.id.dnv_register_num, "field 'dnvRegisterNum'");
        target.dnvRegisterNum = (DancingNumberView) finder.castView(view, R.id.dnv_register_num, "field 'dnvRegisterNum'");
        view = finder.findRequiredView(source, R.id.dnv_analytic_num, "field 'dnvAnalyticNum'");
        target.dnvAnalyticNum = (DancingNumberView) finder.castView(view, R.id.dnv_analytic_num, "field 'dnvAnalyticNum'");
        view = finder.findRequiredView(source, R.id.noit_saoyisao, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method forwards the clicked view to the same method, so
                // adding a button here also needs a matching id case in PageNoitFragment.onClick.
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_product, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_agriculture, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_city, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_industry, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.noit_enterprise, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Nulling these drops the fragment's references to the destroyed view tree; onCreateView
        // binds them again when the cached root view is reused.
        target.mNoitRv = null;
        target.dnvRegisterNum = null;
        target.dnvAnalyticNum = null;
    }
}
