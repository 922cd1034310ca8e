/*
 * Adapter for the nested list inside each outer row. It inflates integral_detailed_list for each
 * item and writes the item's task name and added amount into two TextViews. It reads the list
 * given at construction directly, so its item count always matches that list's current size.
 */
package com.dradatra.hqj.view.acti.pay.integral.detailed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;

import java.util.List;

public class IntegralDetailedListAdapter extends RecyclerView.Adapter<IntegralDetailedListAdapter.ViewHolder> {
    private List<IntegralDetailedList> mIntegralDetailedLists;
    /**
     * Both TextViews are looked up once per holder, so rebinding a recycled holder only sets their
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView integralDetailedListName;
        TextView integralDetailedListNumber;

        public ViewHolder(View view) {
            super(view);
            integralDetailedListName = (TextView) view.findViewById(R.id.integral_detailed_list_name);
            integralDetailedListNumber = (TextView) view.findViewById(R.id.integral_detailed_list_number);
        }
    }

    public IntegralDetailedListAdapter(List<IntegralDetailedList> mIntegralDetailedLists) {
        this.mIntegralDetailedLists = mIntegralDetailedLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.integral_detailed_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView within 0 to size - 1.
        IntegralDetailedList integralDetailedList = mIntegralDetailedLists.get(position);
        holder.integralDetailedListName.setText(integralDetailedList.getTaskName());
        holder.integralDetailedListNumber.setText(integralDetailedList.getAddNumber());
    }

    @Override
    public int getItemCount() {
        // For the fixed rows built by IntegralDetailedAdapter this is 3.
        return mIntegralDetailedLists.size();
    }
}
