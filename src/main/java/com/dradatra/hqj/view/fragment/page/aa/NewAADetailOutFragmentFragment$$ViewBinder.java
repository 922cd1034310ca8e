/*
 * Assigns the fragment's list, no-data image and refresh layout fields from the views with ids
 * rl_aadetail, iv_nodate and srl_aadetail; a missing id makes findRequiredView throw an error that
 * names the field.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class NewAADetailOutFragmentFragment$$ViewBinder<T extends NewAADetailOutFragmentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlAadetail = finder.castView((View) finder.findRequiredView(source, R.id.rl_aadetail, "field 'rlAadetail'"), R.id.rl_aadetail, "field 'rlAadetail'");
        target.ivNodate = finder.castView((View) finder.findRequiredView(source, R.id.iv_nodate, "field 'ivNodate'"), R.id.iv_nodate, "field 'ivNodate'");
        target.srlAadetail = finder.castView((View) finder.findRequiredView(source, R.id.srl_aadetail, "field 'srlAadetail'"), R.id.srl_aadetail, "field 'srlAadetail'");
    }

    /**
     * Nulls all three fields, so the fragment must not use them until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.rlAadetail = null;
        target.ivNodate = null;
        target.srlAadetail = null;
    }
}
