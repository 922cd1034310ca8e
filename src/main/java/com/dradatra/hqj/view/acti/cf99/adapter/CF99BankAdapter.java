/*
 * Shows bank cards as a single-choice list, where one row carries the blue check and a tap moves
 * it. The check index starts at the first card flagged as default, or at 0 if no card is, and
 * getSelectItem returns the card at that index.
 */
package com.dradatra.hqj.view.acti.cf99.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99BankItem;

import java.util.List;

public class CF99BankAdapter extends KBaseAdapter<CF99BankItem> {


    private int index;
    public CF99BankAdapter( List<CF99BankItem> list) {
        super(R.layout.cf99_item_bank, list);
        for (int i=0;i<list.size();i++) {
            // Only the first default counts, so with defaults at positions 2 and 4 the index is 2.
            if(list.get(i).getIsDefault()==1) {
                this.index = i;
                break;
            }
        }


        setOnItemClickListener((adapter, view, position) -> {
            index = position;
            // The whole list is redrawn so the previously checked row also loses its check.
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CF99BankItem item) {
        if(helper.getLayoutPosition() == index) {
            helper.setImageResource(R.id.iv_check, R.drawable.check_blue);
        }else {
            helper.setImageResource(R.id.iv_check, R.drawable.check_unselected);
        }
        PicassoUtils.picUtil( item.getBankLogo(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getBankText());
    }
    public CF99BankItem getSelectItem() {
        return getItem(index);
    }
}
