/*
 * Lets the user withdraw cash to a chosen bank card. The balance is reloaded in onResume, so it is
 * current each time the screen returns to the foreground. Tapping the bank label fetches the
 * user's cards once, keeps those with state 1 in bankList, and offers them in a bottom sheet.
 * Confirming a card sets item, which submit needs. submit checks the card, the amount and that the
 * amount is non-zero before it sends the withdrawal request. The four view fields are filled by
 * the view binder before initView runs.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99BankAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99BankItem;
import com.dradatra.hqj.view.custom.ClearEditText;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CF99CashWithdrawalActivity extends KBaseActivity {

    /**
     * These four fields are assigned by the view binder and set back to null by its unbind.
     */
    TextView tvCash;
    ClearEditText editNum;
    ImageView ivIcon;
    TextView tvBankCard;
    /**
     * Null until the first successful fetch. After that it holds only cards with state 1 and is
     * reused without another request.
     */
    private List<CF99BankItem> bankList;
    /**
     * The card confirmed in the bottom sheet, or null until the user confirms one.
     */
    private CF99BankItem item;

    /**
     * Called by the view binder for four ids. Any other id falls through and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bank_card:
                loadBankList();
                break;
            case R.id.tv_detail:
                CF99WithdrawalListActivity.show(this);
                break;
            case R.id.tv_withdrawal:
                submit();
                break;
        }
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, CF99CashWithdrawalActivity.class));
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        // The two decimal places match the two places used to show the balance in loadCash.
        Utils.setEditDecimalLength(editNum,2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCash();
    }

    private void loadCash() {
        Api.selectUserAccountById(Global.cf99Uid, new CF99CommonObserver<CF99AccountBean>() {
            @Override
            public void onSuccess(CF99AccountBean item) {
                // "#0.00" with RoundingMode.DOWN truncates instead of rounding: 12.349 shows as
                // "12.34", and 0.5 shows as "0.50" because of the leading 0.
                DecimalFormat format = new DecimalFormat("#0.00");
                format.setRoundingMode(RoundingMode.DOWN);
                tvCash.setText(format.format(item.getCashCash()));
            }
        });
    }

    /**
     * The checks run in a fixed order: card chosen, amount not empty, amount not zero. Only the
     * first failure is shown, and the method returns before any request is made.
     */
    private void submit() {
        if (item == null) {
            ToastUtil.showLong("请先选择银行账户！");
            return;
        }
        String num = editNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showLong("请输入要提现的金额！");
            return;
        }
        // Any text that parses to zero is rejected here, such as "0" or "0.00". The amount is then
        // sent to the server as the raw string the user typed.
        if (Double.parseDouble(num) == 0) {
            ToastUtil.showLong("请输入大于0的提现金额！");
            return;
        }
        Api.upWithdrawalRecord(item.getBankId(), num, new CF99CommonObserver() {
            @Override
            public void onSuccess(Object obj) {
                // The screen closes only on success. Errors are left to CF99CommonObserver.
                ToastUtil.showLong(R.string.submit_to_examine);
                finish();
            }
        });
    }

    private void loadBankList() {
            // A cached list skips the request. If the cached list is empty, each later tap shows
            // the empty-list toast again and does not refetch.
            if (bankList != null){
                showBankDialog();
               return;
            }
        Api.qryBankList(Global.cf99Uid, new CF99CommonObserver<List<CF99BankItem>>() {
            @Override
            public void onSuccess(List<CF99BankItem> list) {
                // A fresh list is built on each callback, and only entries whose state equals 1
                // are kept.
                bankList = new ArrayList<>();
                for (CF99BankItem item : list) {
                    if (item.getState() == 1) {
                        bankList.add(item);
                    }
                }
                showBankDialog();
            }
        });
    }


    private void showBankDialog() {
        // With no usable cards, a toast is shown and no dialog opens.
        if (bankList.size() == 0) {
            ToastUtil.showLong("请先去创富新增银行卡！");
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cf99_dialog_bank_list);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CF99BankAdapter adapter = new CF99BankAdapter(bankList);
        adapter.bindToRecyclerView(recyclerView);
        // OK copies the adapter's current selection into item, then updates the label and bank
        // logo shown on the screen.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            item = adapter.getSelectItem();
            tvBankCard.setText(item.getBankText());
            PicassoUtils.picUtil(item.getBankLogo(),ivIcon);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_cash_withdrawal;
    }
}
