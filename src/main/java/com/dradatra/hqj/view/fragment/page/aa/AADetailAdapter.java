/*
 * Binds one row of the AA detail list into the listview_aa_detail layout. The type given at
 * construction decides whether convert casts each item to AAGatherCode (type 0) or AAPartInItem
 * (type 1), so the data's element type must match it or a ClassCastException follows. For type 1,
 * the status label tv_static is coloured by payment state. Its first-seen colours are kept as a
 * view tag so that recycled rows can restore them.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import android.content.Context;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherCode;
import com.dradatra.hqj.view.acti.aa.bean.AAPartInItem;
import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.List;

public class AADetailAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {
    private Context mContext;
    /**
     * Any other value makes convert set nothing, so a recycled row keeps its previous text.
     */
    private int mType;//0 :收款码 1:付款码
    public AADetailAdapter(List<T> data,Context context,int type) {
        super(R.layout.listview_aa_detail,data);
        this.mContext=context;
        this.mType=type;
    }
    public AADetailAdapter(Context context,int type) {
        super(R.layout.listview_aa_detail);
        this.mContext=context;
        this.mType=type;
    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        switch (mType){
            case 0:
                AAGatherCode aaGatherCode= (AAGatherCode) item;
                // The amount goes through Util.score2money before the yuan suffix is added.
                helper.setText(R.id.name_tv,aaGatherCode.getSellerrealaname())
                        .setText(R.id.monry_tv, Util.score2money(aaGatherCode.getReceivedAmount())+"元")
                        .setText(R.id.time_tv,aaGatherCode.getTradetime())
                        .setText(R.id.num_tv,aaGatherCode.getFlagTXT());
                break;
            case 1:
                AAPartInItem aaPartInItem= (AAPartInItem) item;
                helper.setText(R.id.name_tv,aaPartInItem.getTrealname())
                .setText(R.id.time_tv,aaPartInItem.getTradetime())
                .setText(R.id.num_tv,aaPartInItem.getMasterrealname());
                // Set visible on every type-1 bind, since only this branch fills the label.
                helper.getView(R.id.tv_static).setVisibility(View.VISIBLE);
                TextView tvStatic = (TextView) helper.getView(R.id.tv_static);
                // The tag is keyed by the label's own id and is stored only once, so later orange
                // or green colours never replace the saved original ColorStateList.
                if (tvStatic.getTag(R.id.tv_static) == null) tvStatic.setTag(R.id.tv_static, tvStatic.getTextColors());
                // This uses contains rather than equals, so any flag text holding 未付款 counts as
                // unpaid, and it is checked first. A flag matching none of the three branches
                // leaves monry_tv and tv_static as they were last bound.
                if (aaPartInItem.getFlagTXT().contains("未付款")){
                    helper.setText(R.id.monry_tv, Util.score2money(aaPartInItem.getAmount())+"元")
                            .setText(R.id.tv_static,"(未付款)");
                    // Orange marks unpaid rows.
                    helper.setTextColor(R.id.tv_static, Color.parseColor("#ff7f00"));
                }else if (aaPartInItem.getFlagTXT().equals("已付款")){
                    helper.setText(R.id.monry_tv, Util.score2money(aaPartInItem.getAmount())+"元")
                            .setText(R.id.tv_static,"(已付款)");
                    // Green marks paid rows.
                    helper.setTextColor(R.id.tv_static, Color.parseColor("#29cc29"));
                }else if (aaPartInItem.getFlagTXT().equals("已过期")){
                    // An expired row gets back the text colour tv_static had when it was
                    // first bound.
                    helper.setText(R.id.monry_tv, Util.score2money(aaPartInItem.getAmount())+"元")
                            .setText(R.id.tv_static,"(已过期)");
                    tvStatic.setTextColor((ColorStateList) tvStatic.getTag(R.id.tv_static));
                }
                break;
        }
    }
}
