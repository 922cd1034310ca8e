/*
 * A bottom-anchored dialog that lists years from the current one down to START_YEAR and lets the
 * user pick one. The constructor does all the setup: it inflates the layout, wires the cancel and
 * item clicks, and fills the adapter once. The list therefore reflects the year at construction
 * time. Picking a row passes the year to the listener, if one is set, and then dismisses.
 */
package com.garnevel.administrator.dradatra.im.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.main.adapter.KViewHolder;
import com.garnevel.administrator.dradatra.im.main.adapter.ModelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearSelectorDialog extends Dialog {
    /**
     * Oldest year offered, and also the floor returned by getCurYear.
     */
    private static final int START_YEAR = 2018;

    public YearSelectorDialog(Context context, final YearSelectorListener listener) {
        super(context, R.style.sdk_share_dialog);
        // The fields are declared at the end of the class but assigned here. listView can only be
        // found after the content view is set.
        this.listener = listener;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(View.inflate(context, R.layout.dialog_year_selector, null));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(R.id.list);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new MyAdapter(context);
        listView.setAdapter(adapter);
        int curYear = getCurYear();
        List<Integer> list = new ArrayList<Integer>();
        // The loop runs newest first, so a current year of START_YEAR + 3 gives four rows. Because
        // getCurYear never goes below START_YEAR, the list always has at least one entry.
        for (int i = curYear; i >= START_YEAR; i--) {
            list.add(i);
        }
        adapter.setItems(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position maps straight into the list built above. The Integer is unboxed
                    // into the listener's int parameter.
                    listener.onSelected(adapter.getItem(position));
                }
                dismiss();
            }
        });

    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Clamps to START_YEAR, so a device clock set earlier still yields a one-item list instead of
     * an empty one.
     */
    public static int getCurYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (year < START_YEAR)
            return START_YEAR;
        return year;
    }

    private class MyAdapter extends ModelAdapter<Integer> {

        /**
         * Rows use the item layout, and onBindViewData writes the year plus a fixed suffix into
         * its text view.
         */
        public MyAdapter(Context context) {
            super(context, R.layout.dialog_year_selector_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, Integer info, int position) {
            ((TextView) holder.findView(R.id.text)).setText(info + "年");

        }
    }

    private MyAdapter adapter;
    private YearSelectorListener listener;

    private ListView listView;

    public interface YearSelectorListener {
        void onSelected(int year);
    }
}
