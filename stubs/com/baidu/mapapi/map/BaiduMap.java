// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps the map's state and overlays, readable back, and logs each call. */
public class BaiduMap {
    private static final String TAG = "BaiduMap";
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private final List<Overlay> overlays = new ArrayList<>();

    public void setMapStatus(MapStatusUpdate update) {
        Log.i(TAG, "setMapStatus " + update.status);
        mapStatus = mapStatus.with(update.status);
    }

    /**
     * Here the new status applies at once, as in setMapStatus, while the SDK moves the map there
     * through an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        Log.i(TAG, "animateMapStatus " + update.status);
        mapStatus = mapStatus.with(update.status);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        Log.i(TAG, "setMyLocationEnabled " + enabled);
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        Log.i(TAG, "setMyLocationData " + data.latitude + ", " + data.longitude);
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        Log.i(TAG, "setMyLocationConfiguration " + configuration.locationMode);
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Log.i(TAG, "addOverlay " + options);
        Overlay overlay = options.getOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }
}
