/*
 * initTypeViewPager builds every page up front from the icon list and hands them to a
 * PagerAdapter, which adds and removes those same views as pages come and go. createItem builds
 * each cell: an image, a name, and a click that passes its IconBean to the listener. onMeasure
 * measures every attached page with no height limit and fixes the pager's height to the tallest,
 * so the pager wraps its icons.
 */
package com.dradatra.hqj.view.fragment.page.main.ui.topic;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.view.acti.box.been.IconBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图标分页: each page is a grid of rows x columns icons, the icons following in list order.
 */
public class HomeTopicViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(IconBean iconBean);
    }

    public HomeTopicViewPager(Context context) {
        super(context);
    }

    public HomeTopicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTypeViewPager(List<IconBean> list, int rows, int columns, OnItemClickListener listener) {
        List<View> pages = new ArrayList<>();
        // rows * columns must be above 0; at 0, start never grows and the page loop never ends.
        int pageSize = rows * columns;
        // The number of pages is list.size() / pageSize rounded up: 10 icons in 2 rows of 4 give
        // pages starting at 0 and 8, the second holding icons 8 and 9. An empty list gives no
        // pages.
        for (int start = 0; start < list.size(); start += pageSize) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int r = 0; r < rows; r++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < columns; c++) {
                    int index = start + r * columns + c;
                    // Cells past the end of the list get an empty View, so the columns on the last
                    // page keep the same width.
                    View item = index < list.size() ? createItem(list.get(index), listener) : new View(getContext());
                    // A width of 0 with weight 1 splits each row evenly among its columns.
                    row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                page.addView(row);
            }
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages stay in the list and are reused, so a page removed in destroyItem is added
                // back later as the same view.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Asks for a new layout so onMeasure recomputes the height for the new pages.
        requestLayout();
    }

    private View createItem(IconBean bean, OnItemClickListener listener) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, UIUtils.dp2px(8), 0, UIUtils.dp2px(8));
        ImageView icon = new ImageView(getContext());
        item.addView(icon, new LinearLayout.LayoutParams(UIUtils.dp2px(40), UIUtils.dp2px(40)));
        // Image loading is skipped when the icon has no URL, leaving the ImageView empty.
        if (bean.getIconUrl() != null) {
            PicassoUtils.picUtil(bean.getIconUrl(), icon);
        }
        TextView name = new TextView(getContext());
        name.setText(bean.getName());
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        // listener must be non-null; it is called on click without a check.
        item.setOnClickListener(v -> listener.onItemClick(bean));
        return item;
    }

    /**
     * A ViewPager does not wrap its content: the height is that of the tallest page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full natural height; only attached pages
            // count, which by default are the current page and its neighbours.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Before any page is attached the height stays 0, and the incoming spec is used unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
