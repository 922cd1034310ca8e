/*
 * Shows short toasts through one shared Toast. It is created with the application context on the
 * first call, and later calls replace its text and show it again.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.widget.Toast;

import com.dradatra.hqj.MApplication;

public class ToastUtils
{
    public static Toast toast;

    public static void setToast(String str){
        if(toast==null){
            toast = Toast.makeText(MApplication.getContext(),str,Toast.LENGTH_SHORT);
        }else {
            toast.setText(str);
        }
        toast.show();
    }

}
