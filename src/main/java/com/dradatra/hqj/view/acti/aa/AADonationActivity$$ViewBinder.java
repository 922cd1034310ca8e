/*
 * Connects the donation screen's views to the activity's fields by resource id and sets up their
 * click handlers. bind must run on an inflated layout, because each view is looked up by id and
 * then cast to its field's type. The back icon and the share icon both go to the target's onClick.
 * The three radio buttons all go to onRadioButtonClicked. unbind sets every field that bind filled
 * back to null.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AADonationActivity$$ViewBinder<T extends AADonationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error when the id is absent from the layout. The
   * description string names the field and the method, so that error says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back opens the
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.hand_add_rb, "field 'mHandAddRb' and method 'onRadioButtonClicked'");
    target.mHandAddRb = finder.castView(view, R.id.hand_add_rb, "field 'mHandAddRb'");
    // All three radio buttons share one handler, and that handler switches on the clicked view's
    // id. Adding a button means adding a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // castParam turns the plain clicked View into a RadioButton for the handler's first
        // parameter. It fails if the view with this id is not a RadioButton.
        target.onRadioButtonClicked(finder.<RadioButton>castParam(clicked, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radar_rb, "field 'mRadarRb' and method 'onRadioButtonClicked'");
    target.mRadarRb = finder.castView(view, R.id.radar_rb, "field 'mRadarRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(clicked, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.code_rb, "field 'mCodeRb' and method 'onRadioButtonClicked'");
    target.mCodeRb = finder.castView(view, R.id.code_rb, "field 'mCodeRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(clicked, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'mViewpage'");
    target.mViewpage = finder.castView(view, R.id.viewpage, "field 'mViewpage'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onClick'");
    // The field is assigned before the listener is attached. onClick compares the clicked view to
    // mIvScanner by reference, so this field must be set for the share popup to open.
    target.mIvScanner = finder.castView(view, R.id.iv_scanner, "field 'mIvScanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mHandAddRb = null;
    target.mRadarRb = null;
    target.mCodeRb = null;
    target.mRg = null;
    target.mViewpage = null;
    target.mIvScanner = null;
    target.titleLy = null;
  }
}
