/*
 * Binds a list of AdListItem to RecyclerView rows inflated from item_ad_list and passes row taps
 * on to an optional listener. For each row, the ad type decides which cover image is shown and
 * loaded. A recommended flag appends a red label to the title, and the other text fields are
 * copied from the item. The listener is read when a tap happens, not when the row is bound, so
 * setOnItemClickListener works whether it is called before or after the list appears.
 */
package com.dradatra.hqj.view.acti.ad.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.view.acti.ad.bean.AdListItem;

import java.util.List;

public class AdListRecyclerViewAdapter extends RecyclerView.Adapter<AdListRecyclerViewAdapter.ViewHolder> {

    private final List<AdListItem> mValues;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public AdListRecyclerViewAdapter(List<AdListItem> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ad_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click lambda reads holder.mItem at tap time, so a recycled row reports the item it
        // is currently bound to.
        holder.mItem = mValues.get(position);
        // Type 0 shows the video block and loads the logo into its image; any other value shows
        // the article image instead. Each branch sets both visibilities because a recycled row
        // keeps whatever the previous item left.
        if (holder.mItem.getAdtype() == 0){
            holder.rl_ad_video.setVisibility(View.VISIBLE);
            holder.iv_ad_article_image.setVisibility(View.GONE);
            PicassoUtils.picNoUtil(null,holder.mItem.getAdlogo(),holder.iv_ad_video_image);
        }else {
            holder.rl_ad_video.setVisibility(View.GONE);
            holder.iv_ad_article_image.setVisibility(View.VISIBLE);
            PicassoUtils.picNoUtil(null,holder.mItem.getAdlogo(),holder.iv_ad_article_image);
        }

        CharSequence adtitle = holder.mItem.getAdtitle();
        // The null check comes first because getIsRecommand returns an Integer, and comparing null
        // with 1 would unbox it and throw.
        if (null != holder.mItem.getIsRecommand() && holder.mItem.getIsRecommand() == 1){
            SpannableStringBuilder builder = new SpannableStringBuilder("推荐  ");
            ForegroundColorSpan redForegroundColor = new ForegroundColorSpan(Color.RED);
            // Colours only characters 0 and 1, the two-character label, and leaves its two
            // trailing spaces plain; EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text
            // inserted at either edge.
            builder.setSpan(redForegroundColor, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // concat keeps the builder's span, so the title is plain text followed by the red
            // label; a title that isn't recommended is set unchanged.
            adtitle = TextUtils.concat(String.valueOf(adtitle), builder);
        }
        holder.tv_ad_title.setText(adtitle);
        holder.tv_ad_watch_text.setText(holder.mItem.getRecommandValue());
        holder.tv_ad_zan_text.setText(holder.mItem.getRecommandValue());
        holder.tv_ad_author.setText(holder.mItem.getUpdateBy());
        holder.tv_ad_time.setText(holder.mItem.getOnlinetime());

        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous item.
        holder.ll_item.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdListItem mItem;
        private LinearLayout ll_item;
        private ImageView iv_ad_article_image;
        private TextView tv_ad_title;
        private RelativeLayout rl_ad_video;
        private ImageView iv_ad_video_image;
        private ImageView iv_ad_watch_image;
        private TextView tv_ad_watch_text;
        private ImageView iv_ad_zan_image;
        private TextView tv_ad_zan_text;
        private TextView tv_ad_author;
        private TextView tv_ad_time;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            iv_ad_article_image = (ImageView) view.findViewById(R.id.iv_ad_article_image);
            tv_ad_title = (TextView) view.findViewById(R.id.tv_ad_title);
            rl_ad_video = (RelativeLayout) view.findViewById(R.id.rl_ad_video);
            iv_ad_video_image = (ImageView) view.findViewById(R.id.iv_ad_video_image);
            iv_ad_watch_image = (ImageView) view.findViewById(R.id.iv_ad_watch_image);
            tv_ad_watch_text = (TextView) view.findViewById(R.id.tv_ad_watch_text);
            iv_ad_zan_image = (ImageView) view.findViewById(R.id.iv_ad_zan_image);
            tv_ad_zan_text = (TextView) view.findViewById(R.id.tv_ad_zan_text);
            tv_ad_author = (TextView) view.findViewById(R.id.tv_ad_author);
            tv_ad_time = (TextView) view.findViewById(R.id.tv_ad_time);
        }
    }

    /**
     * Passing null turns tap handling off.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Callback that receives the AdListItem of the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(AdListItem item);
    }
}
