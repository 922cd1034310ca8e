/*
 * Adapter for the outer list: each row inflates integral_detailed, shows the entry's number and
 * time, and holds a nested vertical RecyclerView. On each bind, onBindViewHolder builds the same
 * three task rows and hands them to an IntegralDetailedListAdapter. That nested adapter is set
 * only the first time a holder is bound, so recycled holders keep the one they already have. The
 * entry's own sub-list is never read.
 */
package com.dradatra.hqj.view.acti.pay.integral.detailed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailedAdapter extends RecyclerView.Adapter<IntegralDetailedAdapter.ViewHolder> {
    private List<IntegralDetailed> mIntegralDetaileds;
    /**
     * The nested RecyclerView gets its layout manager once here, at creation, so binding never has
     * to set it again, even on reuse.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView integralGetNumber;
        TextView integralTime;
        RecyclerView integralRv;
        public ViewHolder(View view) {
            super(view);
            integralGetNumber = (TextView) view.findViewById(R.id.integral_get_number);
            integralTime = (TextView) view.findViewById(R.id.integral_time);
            integralRv = (RecyclerView) view.findViewById(R.id.integral_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            integralRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the row count follows that list.
     */
    public IntegralDetailedAdapter(List<IntegralDetailed> mIntegralDetaileds) {
        this.mIntegralDetaileds = mIntegralDetaileds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.integral_detailed,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView supplies positions from 0 to getItemCount() - 1, so get stays in range.
        IntegralDetailed integralDetailed = mIntegralDetaileds.get(position);
        holder.integralGetNumber.setText(integralDetailed.getNumber());
        holder.integralTime.setText(integralDetailed.getTime());
        List<IntegralDetailedList> integralDetailedLists = new ArrayList<>();
        IntegralDetailedList integralDetailedListName = new IntegralDetailedList("登录","1");
        integralDetailedLists.add(integralDetailedListName);

        IntegralDetailedList integralDetailedListName1 = new IntegralDetailedList("注册","2");
        integralDetailedLists.add(integralDetailedListName1);

        IntegralDetailedList integralDetailedListName2 = new IntegralDetailedList("推荐","3");
        integralDetailedLists.add(integralDetailedListName2);

        // The null check attaches a nested adapter only on a holder's first bind. Every row is
        // given identical contents anyway, so a reused holder still shows the same three rows, and
        // the list built above goes unused on later binds.
        if (holder.integralRv.getAdapter() == null){
            IntegralDetailedListAdapter adapter = new IntegralDetailedListAdapter(integralDetailedLists);
            holder.integralRv.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // With the three entries the activity supplies, this returns 3.
        return mIntegralDetaileds.size();
    }
}
