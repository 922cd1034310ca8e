// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.session.actions.BaseAction (UIKit is
// not served): one button of a chat screen's "+" panel.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public abstract class BaseAction implements Serializable {
    private int iconResId;
    private int titleId;
    private transient int index;
    private transient WeakReference<Container> containerRef;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public Activity getActivity() {
        return getContainer().activity;
    }

    public String getAccount() {
        return getContainer().account;
    }

    public SessionTypeEnum getSessionType() {
        return getContainer().sessionType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Container getContainer() {
        Container container = containerRef == null ? null : containerRef.get();
        if (container == null) {
            throw new RuntimeException("container be recycled by vm ");
        }
        return container;
    }

    public void setContainer(Container container) {
        this.containerRef = new WeakReference<>(container);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void onClick();

    /** Gets the low 8 bits of the request code that makeRequestCode made. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        getContainer().proxy.sendMessage(message);
    }

    /** Tags a request code (low 8 bits only) with this action's place in the panel. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
