/*
 * Renders one of three money ledgers, chosen by the type given at construction, as rows with a
 * label, a time, a signed amount and an optional remark. For each row, getText picks the label
 * table for the ledger and maps the record's own type to a label. isNegative decides whether the
 * amount shows as a black outflow with a minus or a red inflow with a plus. For transfers both
 * steps compare the record's user id with Global.cf99Uid, so the same record reads as sent or
 * received depending on the logged-in user.
 */
package com.dradatra.hqj.view.acti.cf99.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;

public class CF99CashAdapter extends KBaseAdapter<CF99CashBean> {

    private Context mContext;
    /**
     * Selects the ledger as 0, 1 or 2, as in getText. Any other value gives every row an empty
     * label and a red plus amount, and leaves the remark view as it was.
     */
    private int type;

    public CF99CashAdapter(Context context, int type) {
        super(R.layout.cf99_item_cash);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CF99CashBean item) {

        helper.setText(R.id.tv_text, getText(item));
        helper.setText(R.id.tv_time, item.getCreateTime());

        if(isNegative(item)) {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
            helper.setText(R.id.tv_money, "-"+Util.roundDown(item.getPrice(),4));
        }else {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.bg_red));
            helper.setText(R.id.tv_money, "+"+Util.roundDown(item.getPrice(),4));
        }
        // Ledger 0 shows the area name only for record types 4 and 7. Ledger 1 shows the remark
        // whenever it is not null, so an empty remark still makes the view visible.
        if(type ==0) {
            if(item.getType() == 4 || item.getType() == 7) {
                helper.setVisible(R.id.tv_remark, true);
                helper.setText(R.id.tv_remark, item.getAreaName());
            }else {
                helper.setVisible(R.id.tv_remark, false);
            }
        }else if(type==1) {
            if(item.getRemark() == null) {
                helper.setVisible(R.id.tv_remark, false);
            }else {
                helper.setVisible(R.id.tv_remark, true);
                helper.setText(R.id.tv_remark, item.getRemark());
            }
        }
    }


    /**
     * Returns true only for outflows. For example, in ledger 1 a type 6 gift whose userid equals
     * Global.cf99Uid is negative and shows in black as minus the amount. The same record seen by
     * its receiver shows in red as plus the amount. Any type not listed falls through to false.
     */
    private boolean isNegative(CF99CashBean item) {
        switch (type) {
            case 0:
                if(item.getType()==2 || item.getType() ==3) {
                    return true;
                }
                break;
            case 1:
                if(item.getType()==5) {
                    return true;
                }else if(item.getType()==6) {
                    // Global.cf99Uid is the receiver of equals, so it must be set before rows are
                    // drawn.
                    if(Global.cf99Uid.equals(item.getUserid())) {
                        return true;
                    }
                }
                break;
            case 2:
                if(item.getType()==4 || item.getType() ==6) {
                    return true;
                }else if(item.getType() ==5) {
                    return Global.cf99Uid.equals(item.getUserid());
                }
                break;
        }
        return false;
    }

    private String getText(CF99CashBean item) {
        String text = "";
        switch (type) {
            case 0: //店铺服务费明细
                text = getCashText(item.getType());
                break;
            case 1: //创值明细
                text = getCZText(item);
                break;
            case 2: //广告泉明细
                text = getGGQText(item);
                break;
        }
        return text;
    }

    /**
     * The parameter shadows the ledger field, so here type is the record's own type. Unknown codes
     * fall back to a prefix plus the number, so type 9 shows 服务费明细9.
     */
    private String getCashText(int type) {
        String text = "";
        switch (type) {
            case 0:
                text = "店铺盈利";
                break;
            case 1:
                text = "推广用户消费奖励";
                break;
            case 2:
                text = "用户提现";
                break;
            case 3:
                text = "商家提现";
                break;
            case 4:
                text = "城市代理人奖励";
                break;
            case 5:
                text = "差旅费补贴";
                break;
            case 6:
                text = "城市合伙人奖励";
                break;
            case 7:
                text = "区域推荐人奖励";
                break;
            default:
                text = "服务费明细" + type;
                break;
        }
        return text;
    }

    /**
     * Type 6 is a gift, where the sender sees the receiver's mobile in brackets and anyone else
     * sees the received-gift label.
     */
    private String getCZText(CF99CashBean item) {
        String text = "";
        switch (item.getType()) {
            case 0:
                text = "消费奖励";
                break;
            case 1:
                text = "注册奖励";
                break;
            case 2:
                text = "爱心推广";
                break;
            case 3:
                text = "商家团长奖励";
                break;
            case 4:
                text = "会员团长奖励";
                break;
            case 5:
                text = "创值转广告泉";
                break;
            case 6:
                if (Global.cf99Uid.equals(item.getUserid())) {
                    text = "赠送("+item.getToMobile()+")";
                } else {
                    text = "收到赠送";
                }
                break;
            case 7:
                text = "商家赠送";
                break;
            case 8:
                text = "数字奖励";
                break;
            default:
                text = "创值明细" + item.getType();
                break;
        }
        return text;
    }


    /**
     * There is no case 2, so a record of type 2 falls to the default and reads 广告泉明细2. Types 5 and
     * 6 add the receiver's mobile, while an incoming type 5 shows the sender's nickname instead.
     */
    private String getGGQText(CF99CashBean item) {
        String text = "";
        switch (item.getType()) {
            case 0:
                text = "消锅费奖励";
                break;
            case 1:
                text = "团长奖励";
                break;
            case 3:
                text = "创值转广告泉";
                break;
            case 4:
                text = "转商家(自己)";
                break;
            case 5:
                if (Global.cf99Uid.equals(item.getUserid())) {
                    text = "转会员("+item.getToMobile()+")";
                } else {
                    text = "会员转入("+item.getFromNickname()+")";
                }
                break;
            case 6:
                text = "转商家("+item.getToMobile()+")";
                break;
            case 7:
                text = "商家(自己)转入";
                break;
            default:
                text = "广告泉明细" + item.getType();
                break;
        }
        return text;
    }


}
