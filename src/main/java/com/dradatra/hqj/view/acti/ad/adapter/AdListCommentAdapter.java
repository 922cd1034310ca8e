/*
 * Shows a list of ad comments in a RecyclerView, inflating each row from item_ad_comment_list and
 * filling it from one AdCommentItem of the list passed in. The commenter's mobile number is shown
 * partly masked. A reply block is shown only when the item carries a note. The adapter keeps the
 * caller's list as it is, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.dradatra.hqj.view.acti.ad.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.ad.bean.AdCommentItem;

import java.util.List;

public class AdListCommentAdapter extends RecyclerView.Adapter<AdListCommentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private final List<AdCommentItem> mValues;

    public AdListCommentAdapter(List<AdCommentItem> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ad_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.tv_username.setText(holder.mItem.getUsername());
        holder.tv_phone.setText(getPhoneNumber(holder.mItem.getMobile()));
        holder.tv_content.setText(holder.mItem.getComment());

        // A null or empty note hides the whole reply row; any other value shows it with the note
        // text.
        if (TextUtils.isEmpty(holder.mItem.getNote())){
            holder.ll_reply.setVisibility(View.GONE);
        }else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.tv_reply.setText(holder.mItem.getNote());
        }
        holder.tv_reply.setText(holder.mItem.getNote());
        holder.tv_time.setText(holder.mItem.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    // Masks the middle digits of the mobile number
    private String getPhoneNumber(String mobile){
        // Keeps characters 0-2 and 7 onward and puts four asterisks in place of 3-6, so
        // 12345678901 becomes (123****8901); a mobile shorter than 7 characters makes substring
        // throw, and so does null.
        return "(" + mobile.substring(0,3) + "****" + mobile.substring(7) + ")";
    }

    /**
     * Looks up the row's child views once, when the row is created, so that binding reuses them
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdCommentItem mItem;
        private ImageView iv_head;
        private TextView tv_username;
        private TextView tv_phone;
        private TextView tv_content;
        private TextView tv_reply;
        private TextView tv_time;
        private LinearLayout ll_reply;

        public ViewHolder(View view) {
            super(view);

            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            ll_reply = (LinearLayout) view.findViewById(R.id.ll_reply);
        }
    }
}
