/*
 * Connects the integral detail screen's layout to its activity once that layout is set. It looks
 * up the required RecyclerView by id, casts it and stores it in the activity's field. It then
 * gives the return view a debounced click listener that forwards to the activity's onClick.
 */
package com.dradatra.hqj.view.acti.pay.integral.detailed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class IntegralDetailedActivity$$ViewBinder<T extends IntegralDetailedActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field so a failed lookup or cast can say which binding broke.
        view = finder.findRequiredView(source, R.id.integral_detailed_rv, "field 'integralDetailedRv'");
        target.integralDetailedRv = (RecyclerView) finder.castView(view, R.id.integral_detailed_rv, "field 'integralDetailedRv'");
        view = finder.findRequiredView(source, R.id.detailed_return, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the RecyclerView field is cleared; the listener set in bind stays on the return view.
     */
    @Override public void unbind(T target) {
        target.integralDetailedRv = null;
    }
}
