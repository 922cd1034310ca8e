/*
 * Builds and shows a two-button alert on the given Activity and routes each button press to one
 * method of the SelectDiaLogClick callback. The static method needs no instance; the constructor
 * only stores a Context.
 */
package com.dradatra.hqj.view.acti.aa.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AASelectDialog {


    Context Context;
    public AASelectDialog(Context context){
        Context = context;
    }

    public static void dialog_ok_and_cancle(Activity activity, String title, String message,
                                             SelectDiaLogClick onDialogClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses and outside taps cannot close it, so the dialog is closed through one of
        // the two buttons and its callback.
        builder.setCancelable(false);

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // onDialogClick is read only when a button is pressed, so it must be non-null by
                // then.
                onDialogClick.delete();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClick.cancle();
            }
        });
        builder.create().show();
    }


    public interface SelectDiaLogClick{
        public void delete();
        public void cancle();
    }
}
