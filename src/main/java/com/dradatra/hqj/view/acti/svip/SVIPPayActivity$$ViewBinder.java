/*
 * Wires SVIPPayActivity to its layout. bind looks up the head image, phone and shop-name views by
 * id and stores them in the activity's fields. It also gives the pay button a debounced click
 * listener that calls the activity's onClick. unbind sets the three fields back to null but leaves
 * the button listener in place.
 */
package com.dradatra.hqj.view.acti.svip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SVIPPayActivity$$ViewBinder<T extends SVIPPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from the
        // layout, and castView fails the same way when the view has the wrong type.
        target.ivHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tv_shop_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
        ((View) finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvPhone = null;
        target.tv_shop_name = null;
    }
}
