/*
 * Shows a list of images full screen in a swipeable pager with a title and a position counter, and
 * in edit mode lets the user delete the current image after a confirmation. Callers pass the list
 * through showImageItems or the url-based show. Both store the list before showing, so that
 * onCreate, on the first show, can build the adapter from it. Deletions remove entries from the
 * caller's own list and report the index through ImageViewPagerRemoveListener, and dismiss drops
 * the list.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.ScreenUtil;

import java.util.ArrayList;

public class ImageViewPagerDialog extends Dialog implements ViewPager.OnPageChangeListener {

    private Activity mActivity;
    private ImagePagerAdapter adapter;
    private ArrayList<ImageItem> items;
    TextView pagination;
    ViewPager imagePager;
    TextView titleTv;
    ImageView delIv;
    private boolean editMode;
    private ImageViewPagerRemoveListener listener;
    private AlertDialog delDialog;

    /**
     * Only the confirm button acts. The index passed to remove is the one read before removal, and
     * the counter reads the pager after the refresh. Deleting the last of three images (index 2)
     * leaves two, with the pager on index 1, so the counter shows 2/2. An emptied list closes the
     * dialog.
     */
    private DialogInterface.OnClickListener delDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                int pos = imagePager.getCurrentItem();
                items.remove(pos);
                if (listener != null) {
                    listener.remove(pos);
                }
                adapter.notifyDataSetChanged();
                setPagination(imagePager.getCurrentItem());
                if (items.size() == 0) {
                    dismiss();
                }
            }
        }
    };

    /**
     * Without editMode the delete icon is hidden, and no remove listener is set.
     */
    public ImageViewPagerDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mActivity = activity;
        editMode = false;
    }

    public ImageViewPagerDialog(Activity activity, boolean editMode, ImageViewPagerRemoveListener listener) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mActivity = activity;
        this.editMode = editMode;
        this.listener = listener;
    }

    public void showImageItems(String titleStr, ArrayList<ImageItem> items) {
        showImageItems(0, titleStr, items);
    }

    /**
     * items is assigned before show because the first show runs onCreate, whose initView reads it.
     * The calls after show need the bound views, which exist only once onCreate has run.
     */
    public void showImageItems(int pos, String titleStr, ArrayList<ImageItem> items) {
        this.items = items;
        super.show();
        if (this.items == null) {
            return;
        }
        setCurrentItem(pos);
        titleTv.setText(titleStr);
        setPagination(pos);
    }


    public void show(ArrayList<String> urls) {
        show("", urls);
    }

    public void show(String titleStr, ArrayList<String> urls) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        if (urls != null) {
            for (String uri : urls) {
                ImageItem imageItem = new ImageItem();
                imageItem.url = uri;
                imageItems.add(imageItem);
            }
        }
        showImageItems(0, titleStr, imageItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_pager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An empty or missing list closes the dialog at once. This check runs only on the first
        // show, since onCreate does not run again for the same dialog.
        if (items == null || items.size() == 0) {
            dismiss();
            return;
        }
        if (editMode) {
            delIv.setVisibility(View.VISIBLE);
        } else {
            delIv.setVisibility(View.INVISIBLE);
        }
        // Sets the pager height to the screen width, so on a full-width pager the image area is
        // square.
        imagePager.getLayoutParams().height = ScreenUtil.getScreenWidth(mActivity);
        adapter = new ImagePagerAdapter();
        imagePager.setAdapter(adapter);
        imagePager.addOnPageChangeListener(this);
        setPagination(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setPagination(position);
    }

    /**
     * Does nothing until onCreate has bound the views, so showImageItems calls it after show.
     */
    public void setCurrentItem(int pos) {
        if (imagePager != null) {
            imagePager.setCurrentItem(pos, false);
            // notifyDataSetChanged rebuilds every page because getItemPosition returns
            // POSITION_NONE, so a list passed on a later show replaces the old pages.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * pos is zero-based, so index 0 of 5 images shows 1/5.
     */
    private void setPagination(int pos) {
        pagination.setText((pos + 1) + "/" + items.size());
    }

    @Override
    public void dismiss() {
        editMode = false;
        items = null;
        pagination.setText("");
        titleTv.setText("");
        super.dismiss();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (items == null) ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clearing the bitmap drops the page's reference to the image once the page leaves the
            // range the pager keeps.
            ImageView view = (ImageView) object;
            if (view != null) {
                container.removeView(view);
                view.setImageBitmap(null);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position >= items.size()) {
                return super.instantiateItem(container, position);
            }
            PhotoView view = new PhotoView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Image source order: a loaded bitmap first, then the url through PicassoUtils,
            // otherwise the default drawable.
            if (items.get(position).bitmap != null) {
                view.setImageBitmap(items.get(position).bitmap);
            } else if (!TextUtils.isEmpty(items.get(position).url)) {
                PicassoUtils.picNoUtil(getContext(), items.get(position).url, view);
            } else {
                view.setImageResource(R.drawable.default_image);
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void onViewClicked(View view) {
        // Tapping the content area or back closes the dialog; the delete icon asks for
        // confirmation first.
        switch (view.getId()) {
            case R.id.layout_content:
            case R.id.back:
                dismiss();
                break;
            case R.id.del:
                showDelDialog();
                break;
        }
    }

    public interface ImageViewPagerRemoveListener {
        void remove(int position);
    }

    /**
     * The confirmation dialog is built once on first use and reused; its cancel button has no
     * listener and only closes it.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new AlertDialog.Builder(getContext())
                    .setTitle("图片删除")
                    .setMessage("确定删除该图片吗？")
                    .setPositiveButton("确定", delDialogListener)
                    .setNegativeButton("取消", null)
                    .create();
        }
        delDialog.show();
    }
}
