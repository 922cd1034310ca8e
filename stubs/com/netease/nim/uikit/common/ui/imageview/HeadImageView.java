// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.common.ui.imageview.HeadImageView (UIKit is not
// served): an ImageView that shows a user's avatar, or a plain grey circle when there is none.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.standin.NimStore;
import com.squareup.picasso.Picasso;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo info = NimStore.getUser(account);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFBDBDBD);
        setScaleType(ScaleType.CENTER_CROP);
        if (info == null || TextUtils.isEmpty(info.getAvatar())) {
            setImageDrawable(placeholder);
        } else {
            Picasso.get().load(info.getAvatar()).placeholder(placeholder).error(placeholder).into(this);
        }
    }
}
