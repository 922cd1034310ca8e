/*
 * Stand-in for Umeng share (com.umeng.socialize), which can't be had here: one entry of the share
 * board (a platform, or one of the app's own buttons with a null platform).
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    public SHARE_MEDIA mPlatform;
}
