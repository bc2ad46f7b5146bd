// Stand-in for the Baidu location SDK (a device, not served): fixes come from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static boolean agreePrivacy;
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener fixes = this::onFix;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy policy not agreed");
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Asks the enabled GPS and network providers for fixes; with neither, reports a criteria failure. */
    @SuppressWarnings("MissingPermission")
    public void start() {
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // A scan span under 1000 ms makes the Baidu SDK locate only once, but here it goes
                // to Android as the minimum interval, so 0 asks for updates as often as the
                // provider gives them.
                locationManager.requestLocationUpdates(provider, option.scanSpan, 0, fixes, Looper.getMainLooper());
                requested = true;
            }
        }
        if (!requested) {
            BDLocation failure = new BDLocation();
            failure.setLocType(BDLocation.TypeCriteriaException);
            deliver(failure);
        }
    }

    public void stop() {
        locationManager.removeUpdates(fixes);
    }

    private void onFix(Location fix) {
        BDLocation location = new BDLocation();
        location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime())));
        location.setSpeed(fix.getSpeed());
        location.setAltitude(fix.getAltitude());
        location.setDirection(fix.getBearing());
        deliver(location);
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
