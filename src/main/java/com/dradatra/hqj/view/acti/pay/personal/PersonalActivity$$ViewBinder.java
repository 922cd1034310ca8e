/*
 * Binds PersonalActivity's view fields to the views in its layout through ButterKnife's Finder,
 * and sends clicks on ten of those views to the activity's single onViewClicked handler. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on the
 * target; views that also take clicks get a DebouncingOnClickListener. unbind sets the same 27
 * fields back to null, so the activity stops holding the views.
 */
package com.dradatra.hqj.view.acti.pay.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * The bound on T lets one binder serve PersonalActivity and any subclass. The binder sits in the
 * same package and writes the fields directly, so those fields must stay non-private.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs each lookup in order, and the first id missing from source stops binding, so fields
     * assigned before it are set and the later ones are not.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every view that needs both a field and a click listener, because the listener
        // has to be attached to the view object that was just found.
        View view;
        // findRequiredView fails when the id is absent. The description string names the field and
        // the method so the failure message points at what could not be bound.
        view = finder.findRequiredView(source, R.id.tv_userType, "field 'tvUserType' and method 'onViewClicked'");
        // castView checks the found view against the field's type, so a layout whose view has a
        // different widget class fails here with the field named, not later in the activity.
        target.tvUserType = finder.castView(view, R.id.tv_userType, "field 'tvUserType'");
        // The debouncing listener ignores a second click that arrives before its reset is posted,
        // so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, which switches on view.getId(). A
                // newly bound clickable view needs its own case there, or the click is silently
                // ignored.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one expression, because no listener
        // needs the intermediate reference.
        target.tvRegisterTime = finder.castView(finder.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime'"), R.id.tv_register_time, "field 'tvRegisterTime'");
        target.rlSvip = finder.castView(finder.findRequiredView(source, R.id.rl_svip, "field 'rlSvip'"), R.id.rl_svip, "field 'rlSvip'");
        view = finder.findRequiredView(source, R.id.personal_head_ry, "field 'mPersonalHeadRy' and method 'onViewClicked'");
        target.mPersonalHeadRy = finder.castView(view, R.id.personal_head_ry, "field 'mPersonalHeadRy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalHeadPhoto = finder.castView(finder.findRequiredView(source, R.id.personal_head_photo, "field 'mPersonalHeadPhoto'"), R.id.personal_head_photo, "field 'mPersonalHeadPhoto'");
        view = finder.findRequiredView(source, R.id.tv_svip, "field 'tvSvip' and method 'onViewClicked'");
        target.tvSvip = finder.castView(view, R.id.tv_svip, "field 'tvSvip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detailed_return, "field 'detailedReturn' and method 'onViewClicked'");
        target.detailedReturn = finder.castView(view, R.id.detailed_return, "field 'detailedReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.personalHead = finder.castView(finder.findRequiredView(source, R.id.personal_head, "field 'personalHead'"), R.id.personal_head, "field 'personalHead'");
        view = finder.findRequiredView(source, R.id.rl_cloud_staff, "field 'rlCloudStaff' and method 'onViewClicked'");
        target.rlCloudStaff = finder.castView(view, R.id.rl_cloud_staff, "field 'rlCloudStaff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCloudPartner = finder.castView(finder.findRequiredView(source, R.id.tv_cloud_partner, "field 'tvCloudPartner'"), R.id.tv_cloud_partner, "field 'tvCloudPartner'");
        view = finder.findRequiredView(source, R.id.rl_cloud_partner, "field 'rlCloudPartner' and method 'onViewClicked'");
        target.rlCloudPartner = finder.castView(view, R.id.rl_cloud_partner, "field 'rlCloudPartner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCloudPromoter = finder.castView(finder.findRequiredView(source, R.id.tv_cloud_promoter, "field 'tvCloudPromoter'"), R.id.tv_cloud_promoter, "field 'tvCloudPromoter'");
        view = finder.findRequiredView(source, R.id.rl_cloud_promoter, "field 'rlCloudPromoter' and method 'onViewClicked'");
        target.rlCloudPromoter = finder.castView(view, R.id.rl_cloud_promoter, "field 'rlCloudPromoter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBindCf99 = finder.castView(finder.findRequiredView(source, R.id.tv_bind_cf99, "field 'tvBindCf99'"), R.id.tv_bind_cf99, "field 'tvBindCf99'");
        target.ivBindCf99 = finder.castView(finder.findRequiredView(source, R.id.iv_bind_cf99, "field 'ivBindCf99'"), R.id.iv_bind_cf99, "field 'ivBindCf99'");
        target.rlCf99VipType = finder.castView(finder.findRequiredView(source, R.id.rl_cf99_vipType, "field 'rlCf99VipType'"), R.id.rl_cf99_vipType, "field 'rlCf99VipType'");
        target.tvCf99VipType = finder.castView(finder.findRequiredView(source, R.id.tv_cf99_vipType, "field 'tvCf99VipType'"), R.id.tv_cf99_vipType, "field 'tvCf99VipType'");
        target.rlCf99UserType = finder.castView(finder.findRequiredView(source, R.id.rl_cf99_userType, "field 'rlCf99UserType'"), R.id.rl_cf99_userType, "field 'rlCf99UserType'");
        target.tvCf99UserType = finder.castView(finder.findRequiredView(source, R.id.tv_cf99_userType, "field 'tvCf99UserType'"), R.id.tv_cf99_userType, "field 'tvCf99UserType'");
        target.rlCf99InviterName = finder.castView(finder.findRequiredView(source, R.id.rl_cf99_inviterName, "field 'rlCf99InviterName'"), R.id.rl_cf99_inviterName, "field 'rlCf99InviterName'");
        target.tvCf99InviterName = finder.castView(finder.findRequiredView(source, R.id.tv_cf99_inviterName, "field 'tvCf99InviterName'"), R.id.tv_cf99_inviterName, "field 'tvCf99InviterName'");
        view = finder.findRequiredView(source, R.id.rl_cf99_headerName, "field 'rlCf99HeaderName' and method 'onViewClicked'");
        target.rlCf99HeaderName = finder.castView(view, R.id.rl_cf99_headerName, "field 'rlCf99HeaderName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCf99HeaderName = finder.castView(finder.findRequiredView(source, R.id.tv_cf99_headerName, "field 'tvCf99HeaderName'"), R.id.tv_cf99_headerName, "field 'tvCf99HeaderName'");
        target.ivBindCf99Header = finder.castView(finder.findRequiredView(source, R.id.iv_bind_cf99_header, "field 'ivBindCf99Header'"), R.id.iv_bind_cf99_header, "field 'ivBindCf99Header'");
        view = finder.findRequiredView(source, R.id.rl_cf99_area, "field 'rlCf99Area' and method 'onViewClicked'");
        target.rlCf99Area = finder.castView(view, R.id.rl_cf99_area, "field 'rlCf99Area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCf99Area = finder.castView(finder.findRequiredView(source, R.id.tv_cf99_area, "field 'tvCf99Area'"), R.id.tv_cf99_area, "field 'tvCf99Area'");
        // This view is bound only for its click and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.ll_bind_cf99, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned. The click listeners stay on the views, and
     * they still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.tvUserType = null;
        target.tvRegisterTime = null;
        target.rlSvip = null;
        target.mPersonalHeadRy = null;
        target.mPersonalHeadPhoto = null;
        target.tvSvip = null;
        target.detailedReturn = null;
        target.ivHead = null;
        target.personalHead = null;
        target.rlCloudStaff = null;
        target.tvCloudPartner = null;
        target.rlCloudPartner = null;
        target.tvCloudPromoter = null;
        target.rlCloudPromoter = null;
        target.tvBindCf99 = null;
        target.ivBindCf99 = null;
        target.rlCf99VipType = null;
        target.tvCf99VipType = null;
        target.rlCf99UserType = null;
        target.tvCf99UserType = null;
        target.rlCf99InviterName = null;
        target.tvCf99InviterName = null;
        target.rlCf99HeaderName = null;
        target.tvCf99HeaderName = null;
        target.ivBindCf99Header = null;
        target.rlCf99Area = null;
        target.tvCf99Area = null;
    }
}
