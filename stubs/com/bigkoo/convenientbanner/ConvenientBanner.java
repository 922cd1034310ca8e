// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.0.x)
// com.bigkoo.convenientbanner.ConvenientBanner, which no registry serves: a ViewPager of pages
// made by Holders, with indicator dots, timed turning and page taps.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mPageIndicatorId;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private boolean mCanTurn;
    private long mAutoTurningTime;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && mDatas.size() > 0) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mDatas.size()) {
                    next = mCanLoop ? 0 : mDatas.size() - 1;
                }
                mViewPager.setCurrentItem(next);
                postDelayed(mAdSwitchTask, mAutoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mHolderCreator = holderCreator;
        mViewPager.setAdapter(new BannerAdapter());
        if (mPageIndicatorId != null) {
            setPageIndicator(mPageIndicatorId);
        }
        return this;
    }

    /** Two drawables: the dot of a page not shown, and the dot of the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mIndicator.removeAllViews();
        mPointViews.clear();
        mPageIndicatorId = pageIndicatorId;
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(margin, 0, margin, 0);
            mPointViews.add(point);
            mIndicator.addView(point);
        }
        updateIndicator(mViewPager.getCurrentItem());
        return this;
    }

    /**
     * The align argument is ignored and the dots always sit at the bottom centre, and the enum
     * here has only CENTER_HORIZONTAL; in the library each PageIndicatorAlign value moves the dots
     * to the left, the right or the centre.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Here the flag only makes timed turning jump from the last page back to the first, and the
     * pager never wraps on a swipe; in the library a looping pager also lets the user swipe past
     * either end.
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public boolean isCanLoop() {
        return mCanLoop;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        if (mTurning) {
            stopTurning();
        }
        mCanTurn = true;
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** A finger on the banner holds the turning; lifting it turns on again. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (mCanTurn) {
                startTurning(mAutoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (mCanTurn) {
                mTurning = false;
                removeCallbacks(mAdSwitchTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateIndicator(int position) {
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == position ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
