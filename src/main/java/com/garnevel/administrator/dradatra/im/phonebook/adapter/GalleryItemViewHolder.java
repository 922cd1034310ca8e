/*
 * Caches the avatar view of one recycled row in the avatar adapter.
 */
package com.garnevel.administrator.dradatra.im.phonebook.adapter;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

class GalleryItemViewHolder {
    HeadImageView imageView;
}
