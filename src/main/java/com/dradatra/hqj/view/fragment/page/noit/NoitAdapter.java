/*
 * Binds a list of NoitDate entries to RecyclerView rows that show a drawable and a caption, and
 * reports row taps to one registered listener. onBindViewHolder stores each row's position as the
 * item view's tag, and the click handler built in ViewHolder reads that tag back to find the
 * entry, so a row must be bound before a tap on it can resolve an item.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;

import java.util.List;

public class NoitAdapter extends RecyclerView.Adapter<NoitAdapter.ViewHolder> {

    private List<NoitDate> mNoitDates;
    private OnItemClickListener mOnItemClickListener;

    public NoitAdapter(List<NoitDate> noitDates) {
        mNoitDates = noitDates;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_noit_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // The tag is the only link from a clicked view back to its position; onClick casts it to
        // int, so it must be set on every bind, including rebinds of recycled rows.
        vh.itemView.setTag(position);
        NoitDate noitDate = mNoitDates.get(position);
        vh.imageView.setImageResource(noitDate.getPicture());
        vh.textView.setText(noitDate.getPicText());
    }

    @Override
    public int getItemCount() {
        return mNoitDates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.noit_pic);
            textView = (TextView) itemView.findViewById(R.id.noit_text);
            // Instance field initializers run right after super(), so onClickListener is already
            // assigned when it is attached here.
            itemView.setOnClickListener(onClickListener);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // When the list field is null the listener still gets the tapped view and
                // position, with a null entry.
                NoitDate noitDate = (mNoitDates != null) ? mNoitDates.get(position) : null;
                mOnItemClickListener.onItemClick(view,noitDate,position);
            }
        };
    }

    /**
     * Receives the tapped row view, its entry and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, NoitDate noitDate, int position);
    }
}
