/*
 * Gives React Native JavaScript app-level native calls under the name "AppModule": reading the
 * version, reporting that the privacy policy was accepted, ending the app's processes and showing
 * an update prompt. getVersion answers its callback at once. showUpdate answers only when the
 * ChechUpdate dialog reports a button click, and it passes along that click's code. Both methods
 * overwrite the shared callback and writableMap fields on each call. The update listener, though,
 * invokes the callback parameter of its own showUpdate call.
 */
package com.ixnotix.haiyuansteam.js.module;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.ixnotix.haiyuansteam.event.RefreshAgreePrivacyEvent;
import com.ixnotix.haiyuansteam.utils.AppUtils;
import com.ixnotix.haiyuansteam.widget.ChechUpdate;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AppModule extends ReactContextBaseJavaModule {
    private Context context;
    private Callback callback;
    private WritableMap writableMap;

    public AppModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules by this name.
        return "AppModule";
    }

    // 返回APP版本信息
    @ReactMethod
    public void getVersion(Callback callback) {
        this.callback = callback;
        int versionCode = AppUtils.getAppVersionCode();
        String versionName = AppUtils.getAppVersionName();

        writableMap = new WritableNativeMap();
        // JavaScript reads the keys "VersionName" and "VersionCode" from the map it receives.
        writableMap.putString("VersionName", versionName);
        writableMap.putInt("VersionCode", versionCode);
        if (callback != null) {
            callback.invoke(writableMap);
        }
    }

    // 同意隐私政策
    @ReactMethod
    public void agreePrivacyPolicy() {
        // Whatever subscribes to RefreshAgreePrivacyEvent on the default bus gets it, always with
        // isAgree true.
        EventBus.getDefault().post(new RefreshAgreePrivacyEvent(true));
    }

    // 杀死APP进程
    @ReactMethod
    public void killApp() {
        ActivityManager am = (ActivityManager) getCurrentActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        // Every listed process whose pid differs from this one is killed first;
        // Process.killProcess only reaches processes that share the app's user id.
        for (ActivityManager.RunningAppProcessInfo rappinfo : info) {
            if (rappinfo.pid != Process.myPid()) {
                Process.killProcess(rappinfo.pid);
            }
        }
        // The own process is killed last so the loop can finish, and System.exit(0) ends the VM if
        // the process is still running.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    // 触发APP升级
    @ReactMethod
    public void showUpdate(ReadableMap data, Callback callback) {
        this.callback = callback;

        // The update URL and remark text come from the "path" and "remark" keys of the JavaScript
        // map.
        String downloadUrl = data.getString("path");
        String remark = data.getString("remark");

        writableMap = new WritableNativeMap();

        ChechUpdate.updateAlert(getCurrentActivity(), downloadUrl, remark, new ChechUpdate.OnButtonClickCallBack() {
            @Override
            public void onClickCallBack(int code) {
                // The code is whatever ChechUpdate reports for the button that was clicked, sent
                // under "UpdateCode".
                writableMap.putInt("UpdateCode", code);
                if (callback != null) {
                    callback.invoke(writableMap);
                }
            }
        });
    }
}
