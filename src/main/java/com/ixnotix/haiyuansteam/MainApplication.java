/*
 * Holds the process-wide application instance and owns one Baidu LocationClient, which is built
 * only when a RefreshAgreePrivacyEvent with isAgree set arrives through EventBus on the main
 * thread. onCreate must run first, so that getInstance is set and the subscription exists.
 * startLoc and stopLoc then drive the client, and do nothing while it is still null. isLocOnce is
 * a static flag that each start rewrites, for whatever code reads the location results.
 */
package com.ixnotix.haiyuansteam;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.ixnotix.haiyuansteam.event.RefreshAgreePrivacyEvent;
import com.ixnotix.haiyuansteam.receiver.MyLocationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets up the Baidu SDKs only once the privacy policy is agreed. Until then location does nothing.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    // true: stop after the first result (locate me); false: keep tracking
    public static boolean isLocOnce;
    private LocationClient mLocationClient;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
    }

    // 同意隐私政策后初始化百度地图和定位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreePrivacy(RefreshAgreePrivacyEvent event) {
        // A second agreement is ignored, so the SDKs are set up and the listener is registered
        // only once; a refusal leaves location off.
        if (!event.isAgree || mLocationClient != null) {
            return;
        }
        // Privacy consent is set on both SDKs before initialize runs and before the client is
        // built.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        LocationClient.setAgreePrivacy(true);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // A span of 1000 ms makes the client keep delivering results until stopLoc is called,
        // rather than giving a single result.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    public static void startLoc(boolean once) {
        // Before agreement the client is null, so the call returns without changing isLocOnce.
        if (instance.mLocationClient == null) {
            return;
        }
        isLocOnce = once;
        instance.mLocationClient.start();
    }

    public static void stopLoc() {
        if (instance.mLocationClient != null) {
            instance.mLocationClient.stop();
        }
    }
}
