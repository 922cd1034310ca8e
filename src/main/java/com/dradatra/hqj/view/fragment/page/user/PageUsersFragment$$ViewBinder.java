/*
 * Connects the fragment's layout to its fields and click handlers, using the ButterKnife
 * ViewBinder contract. `bind` runs once, with `source` as the inflated root view. For each id it
 * looks up a required view, casts it to the field's declared type when the fragment keeps a
 * reference, and attaches a `DebouncingOnClickListener` that forwards the click. Most clickable
 * views route to `onViewClicked(View)`, which dispatches on the view id. One row uses the
 * no-argument `onViewClicked()`, and the account-panel rows use `onCFViewClicked`. `unbind`
 * reverses only the field assignments, so listeners stay on the views.
 */
package com.dradatra.hqj.view.fragment.page.user;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound `T extends PageUsersFragment` lets `bind` write the fragment's package-private
 * view fields directly. This only works because the binder lives in the same package as the
 * fragment.
 */
public class PageUsersFragment$$ViewBinder<T extends PageUsersFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `finder` abstracts how ids are looked up in `source`, and `source` is the root view passed to
   * `ButterKnife.bind(this, view)`. Each `findRequiredView` fails when the id is absent from the
   * layout. The text argument names the field or method that needed the view, so a layout that
   * loses an id fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click target is looked up once into `view`. It is cast
    // into the field, and then the same reference gets the listener. Reusing the local avoids a
    // second lookup for the same id.
    view = finder.findRequiredView(source, R.id.ibtn_head, "field 'ibtnHead' and method 'onViewClicked'");
    target.ibtnHead = finder.castView(view, R.id.ibtn_head, "field 'ibtnHead'");
    // `DebouncingOnClickListener` turns `onClick` into `doClick` and drops repeated clicks that
    // arrive before it re-enables itself. A double tap on the avatar therefore opens the next
    // screen only once. The anonymous class captures the final `target`, which keeps the fragment
    // reachable from the view for as long as the listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the fragment's single handler switch on `getId()`. For
        // example, a tap here arrives as `R.id.ibtn_head` and opens the personal screen once the
        // user is logged in.
        target.onViewClicked(p0);
      }
    });
    // `castView` converts to the field's declared type, such as `TextView` for `tvTest`. If the
    // layout uses an incompatible widget class for this id, binding fails at this point instead of
    // later in `initView`.
    target.tvTest = finder.castView(finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.idMyMoney = finder.castView(finder.findRequiredView(source, R.id.id_my_money, "field 'idMyMoney'"), R.id.id_my_money, "field 'idMyMoney'");
    target.idMyBouns = finder.castView(finder.findRequiredView(source, R.id.id_my_bouns, "field 'idMyBouns'"), R.id.id_my_bouns, "field 'idMyBouns'");
    view = finder.findRequiredView(source, R.id.ibtn_msg, "field 'ibtnMsg' and method 'onViewClicked'");
    target.ibtnMsg = finder.castView(view, R.id.ibtn_msg, "field 'ibtnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgBadge = finder.castView(finder.findRequiredView(source, R.id.tv_msg_badge, "field 'tvMsgBadge'"), R.id.tv_msg_badge, "field 'tvMsgBadge'");
    // `appBar` and `userPageFrag` are bound here. The fragment's `onCreateView` uses them right
    // after binding, to link the app bar offset to the swipe-refresh enabled state.
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.ivUnpayment = finder.castView(finder.findRequiredView(source, R.id.iv_unpayment, "field 'ivUnpayment'"), R.id.iv_unpayment, "field 'ivUnpayment'");
    target.ivUnuse = finder.castView(finder.findRequiredView(source, R.id.iv_unuse, "field 'ivUnuse'"), R.id.iv_unuse, "field 'ivUnuse'");
    target.ivUnevaluate = finder.castView(finder.findRequiredView(source, R.id.iv_unevaluate, "field 'ivUnevaluate'"), R.id.iv_unevaluate, "field 'ivUnevaluate'");
    target.userPageFrag = finder.castView(finder.findRequiredView(source, R.id.user_page_frag, "field 'userPageFrag'"), R.id.user_page_frag, "field 'userPageFrag'");
    target.tvUserType = finder.castView(finder.findRequiredView(source, R.id.tv_userType, "field 'tvUserType'"), R.id.tv_userType, "field 'tvUserType'");
    target.tvAvailableCredit = finder.castView(finder.findRequiredView(source, R.id.tv_availableCredit, "field 'tvAvailableCredit'"), R.id.tv_availableCredit, "field 'tvAvailableCredit'");
    target.tvUseTime = finder.castView(finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'"), R.id.tv_use_time, "field 'tvUseTime'");
    target.tvSaveMoney = finder.castView(finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'"), R.id.tv_save_money, "field 'tvSaveMoney'");
    view = finder.findRequiredView(source, R.id.ll_partner, "field 'llPartner' and method 'onViewClicked'");
    target.llPartner = finder.castView(view, R.id.ll_partner, "field 'llPartner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_url_test, "field 'llUrlTest' and method 'onViewClicked'");
    target.llUrlTest = finder.castView(view, R.id.ll_url_test, "field 'llUrlTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_get_integral, "field 'userGetIntegral' and method 'onViewClicked'");
    target.userGetIntegral = finder.castView(view, R.id.user_get_integral, "field 'userGetIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `llCF99` is the panel whose visibility the fragment toggles once the secondary account has
    // been loaded. It has no click handler of its own; its child rows are wired further down to
    // `onCFViewClicked`.
    target.llCF99 = finder.castView(finder.findRequiredView(source, R.id.ll_cf99, "field 'llCF99'"), R.id.ll_cf99, "field 'llCF99'");
    view = finder.findRequiredView(source, R.id.toggle_visibility_button, "field 'toggleVisibilityButton' and method 'onViewClicked'");
    target.toggleVisibilityButton = finder.castView(view, R.id.toggle_visibility_button, "field 'toggleVisibilityButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names `etCfMoney`, `etCZ` and `etGGQ` do not match their ids (`tv_cfmoney`,
    // `tv_cz`, `tv_ggq`). Renaming either side requires keeping this mapping and the cast type in
    // step.
    target.etCfMoney = finder.castView(finder.findRequiredView(source, R.id.tv_cfmoney, "field 'etCfMoney'"), R.id.tv_cfmoney, "field 'etCfMoney'");
    target.etCZ = finder.castView(finder.findRequiredView(source, R.id.tv_cz, "field 'etCZ'"), R.id.tv_cz, "field 'etCZ'");
    target.etGGQ = finder.castView(finder.findRequiredView(source, R.id.tv_ggq, "field 'etGGQ'"), R.id.tv_ggq, "field 'etGGQ'");
    // This row is the only one wired to the no-argument `onViewClicked()`. Its tap therefore skips
    // the login check that the `View` overload applies and goes straight to the feedback page.
    view = finder.findRequiredView(source, R.id.rl_btn_feedback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // From here on, views that are only click targets get a listener but no field. The fragment
    // cannot reach them later, and `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibtn_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unpayment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unuse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unevaluate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refunds, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_bous_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_cash, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_hudong, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_collect_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_aa, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_mybus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_im, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_jfzs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_hdgl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_my_task, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_invitation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_qualifications, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_settled_in, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_availableCredit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bouns, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn_union, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delivery_voucher, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids such as `ll_36` are used as they appear in the layout. The fragment's switch must
    // contain a case with the same constant, or the tap is silently ignored after the login check.
    view = finder.findRequiredView(source, R.id.ll_36, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account-panel rows route to `onCFViewClicked`, which has no login check. These rows are
    // only reachable once the fragment has made `llCF99` visible.
    view = finder.findRequiredView(source, R.id.ll_cfmoney, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cz, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ggq, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cf99_vip, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cf_my_team, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cf_invite_code, "method 'onCFViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that `bind` assigned, so the fragment holds no view references after
   * its view is destroyed. Listeners set in `bind` are not removed. Views that were only click
   * targets are not touched here because they were never stored.
   */
  @Override public void unbind(T target) {
    target.ibtnHead = null;
    target.tvTest = null;
    target.tvName = null;
    target.idMyMoney = null;
    target.idMyBouns = null;
    target.ibtnMsg = null;
    target.tvMsgBadge = null;
    target.appBar = null;
    target.ivUnpayment = null;
    target.ivUnuse = null;
    target.ivUnevaluate = null;
    target.userPageFrag = null;
    target.tvUserType = null;
    target.tvAvailableCredit = null;
    target.tvUseTime = null;
    target.tvSaveMoney = null;
    target.llPartner = null;
    target.llUrlTest = null;
    target.userGetIntegral = null;
    target.llCF99 = null;
    target.toggleVisibilityButton = null;
    target.etCfMoney = null;
    target.etCZ = null;
    target.etGGQ = null;
  }
}
