/*
 * Shows a list of strings as a full-width dialog anchored to the bottom of the screen. The static
 * show method builds and shows it in one call. The constructor sets up the window, wires a cancel
 * button that dismisses the dialog, and fills a ListView through the inner adapter. Tapping a row
 * passes the dialog, the row's position and its text to the listener, and dismissing the dialog is
 * left to the listener.
 */
package com.garnevel.administrator.dradatra.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.main.adapter.KViewHolder;
import com.garnevel.administrator.dradatra.im.main.adapter.ModelAdapter;

import java.util.ArrayList;

public class BottomListDialog extends Dialog {
    public static void show(Context context, ArrayList<String> items, BottomListDialogOnClickListener listener) {
        new BottomListDialog(context, items, listener).show();
    }

    public BottomListDialog(final Context context, final ArrayList<String> items, final BottomListDialogOnClickListener listener) {
        super(context, R.style.sdk_share_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(View.inflate(context, R.layout.dialog_bottom_list, null));
        // Width spans the screen and height follows the list content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView listView = (ListView) findViewById(R.id.listView);
        MyAdapter adapter = new MyAdapter(context);
        adapter.setItems(items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes the same items list given to the adapter, so the text
                    // matches the tapped row; the dialog stays open after this call.
                    listener.onButtonClick(BottomListDialog.this, position, items.get(position));
                }
            }
        });
    }


    private class MyAdapter extends ModelAdapter<String> {

        public MyAdapter(Context mContext) {
            super(mContext, R.layout.dialog_bottom_list_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, String bean, int position) {
            // Each row shows its string in the view with id text.
            holder.setText(R.id.text, bean);
        }
    }

    public interface BottomListDialogOnClickListener {
        public void onButtonClick(Dialog dialog, int position, String text);
    }
}
