/*
 * Applies a zoom transition to an Activity; it takes effect only right after startActivity or
 * finish.
 */
package com.dradatra.hqj.tool;

import android.app.Activity;

import com.dradatra.R;

public class ToolActivityAnim {

	public static void startAnim(Activity acty){
		/**
		 * zoomin 当前界面的展现动画，zoomout 原有界面的消失动画
		 */

		acty.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
