/*
 * Shows a paged list of invited users under a header of invite counts. initView inflates the
 * header, wires the category radio group and the help icons, attaches the header to the adapter,
 * and then calls load() once for the header totals. The overridden onLoad fetches one page of the
 * category held in usertype. It passes the rows to the page layout and writes the category total
 * into the header. The radio-group listener is the only writer of usertype, and each change
 * triggers a refresh, so later pages use the new category.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99InviteUserAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99InviteUserItem;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;

import java.util.Map;

public class CF99InviteListActivity extends KBaseRecycleViewPageActivity {
    private TextView tvNumTotal, tvInviteTotal, tvNumZj, tvNumTeam, tvNumJh;
    /**
     * Read by onLoad on every page request. It is changed only by the radio-group listener, which
     * refreshes the list straight away so the shown rows match the checked button.
     */
    private int usertype = 0; // 0:直接邀请人 1:激活人 2:团长

    @Override
    public KBaseAdapter createAdapter() {
        return new CF99InviteUserAdapter();
    }

    @Override
    public int getFirstPageIndex() {
        // Paging starts at 1, so the first request after a refresh asks the server for page 1.
        return 1;
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoad(final int page, boolean isRefresh) {
        Api.qryextendList(page, usertype,
                new CF99CommonObserver<CF99ResponseListData<CF99InviteUserItem>>() {
                    @Override
                    public void onSuccess(CF99ResponseListData<CF99InviteUserItem> data) {
                        // tvInviteTotal always shows the total of the category being listed.
                        // tvNumZj is written only while the direct category (0) is selected, so
                        // for other categories it keeps the last direct total it received.
                        tvInviteTotal.setText(String.valueOf(data.total));
                        if (usertype == 0) {
                            tvNumZj.setText(String.valueOf(data.total));
                        }
                        // Hands the rows to the page layout together with the page number they
                        // were requested for.
                        pageLayout.setLoadData(page, data.rows);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the page layout's loading state when the request reports
                        // completion.
                        pageLayout.complete();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleLayoutColor(0xfff5f5f5, 0xff333333, R.drawable.back_black);
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
        // Inflated with no parent, so every header view is looked up on headerView rather than on
        // the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.cf99_layout_invite_header, null);
        tvNumZj = headerView.findViewById(R.id.tv_num_zj);
        tvNumJh = headerView.findViewById(R.id.tv_num_jh);
        tvNumTotal = headerView.findViewById(R.id.tv_num_total);
        tvNumTeam = headerView.findViewById(R.id.tv_num_team);
        tvInviteTotal = headerView.findViewById(R.id.tv_invite_total);

        RadioGroup radioGroup = headerView.findViewById(R.id.rg_invite);
        // rb_jh maps to 1 and rb_head to 2. Any other checked id, such as the direct-invite
        // button, falls back to 0, and the refresh reruns onLoad with the new value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_jh) {
                usertype = 1;
            } else if (checkedId == R.id.rb_head) {
                usertype = 2;
            } else {
                usertype = 0;
            }
            pageLayout.onRefresh();
        });

        // Each help icon opens an alert with its own title and explanation and a single confirm
        // button.
        initHelpOnClickListener(headerView, R.id.iv_help_zj, "直接邀请人数", "通过您专属的邀请码注册成功的会员数统计");
        initHelpOnClickListener(headerView, R.id.iv_help_jh, "已激活人数", "用户邀请注册的会员已经激活的人数统计");
        initHelpOnClickListener(headerView, R.id.iv_help_total, "总邀请人数", "您直接或间接邀请注册成功的会员总数");
        initHelpOnClickListener(headerView, R.id.iv_help_team, "我的团队人数", "团长是您，您的团队成员共同邀请注册成功的人数");

        getAdapter().addHeaderView(headerView);
        // Keeps the header on screen when the list has no rows, so the counts and radio group stay
        // usable.
        getAdapter().setHeaderAndEmpty(true);

        // The header counts are fetched only here. Switching categories refreshes the list but
        // does not run load() again.
        load();
    }

    private void initHelpOnClickListener(View view, int resId, String title, String content) {
        view.findViewById(resId).setOnClickListener(v -> {
            MyAlertDialog.showDialog(this, title, content, "确定", null, null, null);
        });
    }

    private void load() {
        Api.qryInviteTotal(new CF99CommonObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // A null map leaves both counts untouched. A missing key sets that view's text to
                // null.
                if (map != null) {
                    tvNumJh.setText(map.get("activeTotal"));
                    tvNumTotal.setText(map.get("recommendTotal"));
                }
            }
        });
        // The team count comes from the total of page 1 of headUserList. Its rows are ignored.
        Api.headUserList(1, new CF99CommonObserver<CF99ResponseListData<CF99InviteUserItem>>() {
            @Override
            public void onSuccess(CF99ResponseListData<CF99InviteUserItem> data) {
                tvNumTeam.setText(String.valueOf(data.total));
            }
        });
    }

}
