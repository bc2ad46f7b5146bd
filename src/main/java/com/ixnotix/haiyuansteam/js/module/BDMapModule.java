/*
 * Gives map and location features to React Native JavaScript as "BDMapModule". openMap and
 * openInspectionRoute turn the JavaScript map into JSON, parse it with Gson into PositionBean or
 * InspectionRouteBean, and open BDMapAct or RouteMapAct. getLocation registers the module on the
 * default EventBus, resets the buffer of fixes and starts location through MainApplication. Each
 * successful GetLocEvent then arrives in onLocationGet, which appends a longitude/latitude pair.
 * stopLocation unregisters, stops location and returns every pair it collected, so the expected
 * order is getLocation, then fixes, then stopLocation.
 */
package com.ixnotix.haiyuansteam.js.module;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.ixnotix.haiyuansteam.MainApplication;
import com.ixnotix.haiyuansteam.data.InspectionRouteBean;
import com.ixnotix.haiyuansteam.data.PositionBean;
import com.ixnotix.haiyuansteam.event.GetLocEvent;
import com.ixnotix.haiyuansteam.ui.BDMapAct;
import com.ixnotix.haiyuansteam.ui.RouteMapAct;
import com.ixnotix.haiyuansteam.utils.ToastUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BDMapModule extends ReactContextBaseJavaModule {
    private Context context;

    private Callback callback;
    private WritableArray writableArray;
    private WritableMap writableMap;

    private GeoCoder geoCoder;

    public BDMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "BDMapModule";
    }

    // 打开地图界面，显示位置
    @ReactMethod
    public void openMap(ReadableMap data) {
        // toHashMap turns nested JavaScript objects and arrays into Java maps and lists, and
        // JSONObject serialises them so Gson can map field names onto PositionBean.
        HashMap<String, Object> hashMap = ((ReadableNativeMap) data).toHashMap();
        JSONObject jsonObject = new JSONObject(hashMap);
        Gson gson = new Gson();
        PositionBean positionBean = gson.fromJson(jsonObject.toString(), PositionBean.class);
        BDMapAct.start(getCurrentActivity(), positionBean);
    }

    // 查看巡检路线
    @ReactMethod
    public void openInspectionRoute(ReadableMap data) {
        HashMap<String, Object> hashMap = ((ReadableNativeMap) data).toHashMap();
        JSONObject jsonObject = new JSONObject(hashMap);

        // A Gson parse error or a failure in RouteMapAct.start ends in a short toast here instead
        // of an exception.
        try {
            Gson gson = new Gson();
            InspectionRouteBean routeBean = gson.fromJson(jsonObject.toString(), InspectionRouteBean.class);
            RouteMapAct.start(getCurrentActivity(), routeBean);

        } catch (Exception e) {
            ToastUtil.showShortToast("巡检路线坐标数据格式异常");
        }
    }

    // 开始定位
    @ReactMethod
    public void getLocation(Callback callback) {
        // Without this check, a second getLocation would register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.callback = callback;

        // Each getLocation throws away the pairs from any earlier session.
        writableArray = Arguments.createArray();
        writableMap = new WritableNativeMap();
        // Code starts at 0, and stopLocation raises it to 1 once at least one pair has been
        // collected.
        writableMap.putInt("Code", 0);

        MainApplication.startLoc(false);
    }

    // 结束定位
    @ReactMethod
    public void stopLocation(Callback callback) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        this.callback = callback;

        MainApplication.stopLoc();
        if (callback != null) {
            // Without a running getLocation (none yet, or already stopped) the answer is Code 0
            // with no fixes, as a sent map can't be sent again.
            if (writableArray == null) {
                writableArray = Arguments.createArray();
                writableMap = new WritableNativeMap();
                writableMap.putInt("Code", 0);
            }
            // For example, two fixes give Code 1 and PositionData [[lng1,lat1],[lng2,lat2]], while
            // no fixes give Code 0 and an empty PositionData.
            if (writableArray.size() > 0) {
                writableMap.putInt("Code", 1);
            }
            writableMap.putArray("PositionData", writableArray);
            callback.invoke(writableMap);
        }
        // Clearing the buffer marks the session as finished, so the next stopLocation builds a
        // fresh empty reply.
        writableArray = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationGet(GetLocEvent event) {
        // Events with succ false are dropped here, so the listener's error text never reaches
        // JavaScript.
        if (event != null && event.succ) {
            WritableArray pair = Arguments.createArray();
            // Longitude comes before latitude, and JavaScript receives the pairs in that order.
            pair.pushDouble(event.lontitude);
            pair.pushDouble(event.latitude);
            writableArray.pushArray(pair);

            if (callback != null) {
                // Build the pair again, because the first pair now belongs to writableArray and a
                // written array can be sent only once. A callback too may be invoked only once, so
                // only the first fix goes to getLocation's callback.
                WritableArray callbackPair = Arguments.createArray();
                callbackPair.pushDouble(event.lontitude);
                callbackPair.pushDouble(event.latitude);
                callback.invoke(callbackPair);
                callback = null;
            }
            Log.e("callBack", event.lontitude + "-" + event.latitude);
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregistering keeps the bus from holding on to this module and delivering events to it
        // after the React instance is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MainApplication.stopLoc();

        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }
}
