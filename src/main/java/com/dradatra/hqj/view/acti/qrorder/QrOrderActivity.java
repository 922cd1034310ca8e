/*
 * Lets a diner set the party size for a table before ordering. show starts the screen with shop id
 * and table extras, and initView reads them back, seeds the count from Global.people and displays
 * both values. The plus and minus clicks step the count by one within 1 to 99 and mirror it into
 * the text view. Submit hands the shop id, table and count to MainBusinessActivity's table-order
 * entry.
 */
package com.dradatra.hqj.view.acti.qrorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

//这个是桌上点单界面
public class QrOrderActivity extends KBaseActivity{

    /**
     * Package-visible rather than private because the generated binder assigns these four fields
     * directly.
     */
    TextView tvTable;
    ImageView ivGoodsMinus;
    TextView tvGoodsBuyCount;
    ImageView ivGoodsAdd;

    private String shopid;
    /**
     * Overwritten in initView from Global.people; after that only the click handlers change it,
     * one step at a time.
     */
    private int count = 1;
    private String table;

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrorder;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        shopid = getIntent().getStringExtra("id");
        table = getIntent().getStringExtra("table");
        count = Global.people;
        tvGoodsBuyCount.setText(count+"");
        tvTable.setText(table);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_goods_add:
                // The pre-increment updates count and the shown text in one step, e.g. 5 becomes 6
                // and "6" is displayed; at 99 only a toast appears saying the limit is 99 people.
                if (count<99){
                    tvGoodsBuyCount.setText(++count+"");
                }else {
                    ToastUtil.showLong("人数不能超过99人");
                }
                break;
            case R.id.iv_goods_minus:
                // Mirrors the add branch: 2 becomes 1, and at 1 a toast says there cannot be fewer
                // than 1 person.
                if (count>1){
                    tvGoodsBuyCount.setText(--count+"");
                }else {
                    ToastUtil.showLong("人数不能少于1人");
                }
                break;
            case R.id.tv_submit:
                MainBusinessActivity.showQrOrderMainBusiness(this,shopid,table,count);
                break;
        }
    }

    public static void show(Context mContext, String shopid, String table) {
        Intent intent = new Intent(mContext, QrOrderActivity.class);
        intent.putExtra("id",shopid);
        intent.putExtra("table",table);
        mContext.startActivity(intent);
    }
}
