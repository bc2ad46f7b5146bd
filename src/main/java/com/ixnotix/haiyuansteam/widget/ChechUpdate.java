/*
 * Builds and shows a new dialog on each call and keeps nothing between calls, so each dialog
 * reports only through the callback it was given.
 */
package com.ixnotix.haiyuansteam.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * 升级提示框: update opens the download url in the system and reports 1, cancel reports 0.
 */
public class ChechUpdate {

    public interface OnButtonClickCallBack {
        void onClickCallBack(int code);
    }

    public static void updateAlert(final Activity activity, final String url, String remark,
                                   final OnButtonClickCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(remark)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // If no app handles the url, startActivity throws and code 1 is never
                    // reported; leaving the dialog by back or an outside tap calls neither button,
                    // so no code is reported.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    callBack.onClickCallBack(1);
                })
                .setNegativeButton("取消", (dialog, which) -> callBack.onClickCallBack(0))
                .show();
    }
}
