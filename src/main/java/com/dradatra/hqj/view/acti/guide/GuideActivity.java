/*
 * Runs a first-launch guide: a ViewPager over the guide images, a row of indicator dots below it,
 * and a button that appears only on the last page. Pressing the button stores a preference flag
 * and opens MainActivity. The length of imageId sets the number of pages, the number of dots and
 * which page counts as last, so the adapter, the listener and the dot builder must stay in step
 * with it.
 */
package com.dradatra.hqj.view.acti.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.util.PrefUtils;

import java.util.ArrayList;

public class GuideActivity extends Activity {
	/**
	 * The number of entries here sets the page count, the dot count and the index of the last
	 * page.
	 */
	private int[] imageId = new int[] { R.drawable.guide1,
			R.drawable.guide2 };
	private ViewPager vpGuide;
	private ImageView btnExprience;
	public static final int INDICATE_ARROW_ROUND_STYLE = 0;
	public static final int INDICATE_USERGUIDE_STYLE = 1;
	private int totelCount = 0;
	private int currentIndex = 0;
	private ArrayList<ImageView> mViewArrayList;
	private LinearLayout indicateLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.acyivity_guide);
		btnExprience = (ImageView) findViewById(R.id.btn_exprience);
		vpGuide = (ViewPager) findViewById(R.id.vp_guide);
		vpGuide.setAdapter(new GuideAdapter());
		vpGuide.addOnPageChangeListener(new PagerListener());
		btnExprience.setOnClickListener(v -> exprience());
		initView();
	}

	private void exprience() {
		// The flag is stored before the guide closes, so it is recorded even though this activity
		// finishes straight away.
		PrefUtils.setBoolean(getApplication(), "if_guide", true);
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
	}


	class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageId.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 将viewpager 中某位置的view添加到容器中
			container.addView(mViewArrayList.get(position));
			// The page's ImageView doubles as its key object, which lets isViewFromObject match
			// pages by identity.
			return mViewArrayList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached and stays in mViewArrayList, so instantiateItem can add it
			// again later.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	class PagerListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// With two images, only page index 1 shows the button.
			if (arg0 == imageId.length - 1) {
				btnExprience.setVisibility(View.VISIBLE);
			} else {
				btnExprience.setVisibility(View.INVISIBLE);
			}
			// Dot i is looked up by the page index, which relies on showIndex having added exactly
			// imageId.length children in order.
			for (int i = 0; i < imageId.length; i++) {
				if (i == arg0) {
					indicateLayout.getChildAt(i).setBackgroundResource(
							R.drawable.small_dots_focus);
				} else {
					indicateLayout.getChildAt(i).setBackgroundResource(
							R.drawable.small_dots_normal);
				}
			}
		}
	}
	private void initView() {

		// The list is filled in onCreate after the adapter is set, which works because the pager
		// asks for pages only when it lays out.
		mViewArrayList = new ArrayList<ImageView>();
		for (int i = 0; i < imageId.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(imageId[i]);
			mViewArrayList.add(imageView);
		}

		indicateLayout = (LinearLayout)this.findViewById(R.id.indicater_layout);
		showIndex();
	}

	private void showIndex() { //处理底部圆点


		for (int i = 0; i < imageId.length; i++) {
			ImageView iv2 = new ImageView(this);

			// The first dot starts focused because the pager opens on page 0 and onPageSelected is
			// not called for that first page.
			if (i == 0) {
				iv2.setBackgroundResource(R.drawable.small_dots_focus);
			} else {
				iv2.setBackgroundResource(R.drawable.small_dots_normal);
			}
			indicateLayout.addView(iv2);
		}
	}



}
