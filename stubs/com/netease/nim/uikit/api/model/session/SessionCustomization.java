// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.api.model.session.SessionCustomization (UIKit is
// not served): what a chat screen adds to the input panel.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    /** The "+" panel's extra actions, after the stand-in's own none. */
    public ArrayList<BaseAction> actions;
}
