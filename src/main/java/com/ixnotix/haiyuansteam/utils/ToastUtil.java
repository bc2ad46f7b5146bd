/*
 * Shows a short toast on the application context, which needs MainApplication.onCreate to have set
 * the instance.
 */
package com.ixnotix.haiyuansteam.utils;

import android.widget.Toast;

import com.ixnotix.haiyuansteam.MainApplication;

public class ToastUtil {
    public static void showShortToast(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
