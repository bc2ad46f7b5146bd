// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** Like the SDK, refuses to start before the privacy policy is agreed. */
    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy policy not agreed");
        }
        Log.i("SDKInitializer", "initialize");
    }
}
