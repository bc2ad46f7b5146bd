package com.ixnotix.haiyuansteam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixnotix.haiyuansteam.js.AppReactPackage;
import com.ixnotix.haiyuansteam.js.module.AppModule;
import com.ixnotix.haiyuansteam.js.module.BDMapModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Does the React Native host's part: a host activity, its context, and the modules of AppReactPackage. */
public class Host {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final AppModule app;
    public final BDMapModule map;
    /** The controller of the screen that openedScreen last ran. */
    public ActivityController<? extends Activity> screen;

    public Host() {
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplicationContext());
        context.onHostResume(activity);
        List<NativeModule> modules = new AppReactPackage().createNativeModules(context);
        app = (AppModule) modules.get(0);
        map = (BDMapModule) modules.get(1);
    }

    /** Runs the screen that the host activity was last asked to open; null if none. */
    public Activity openedScreen() throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        this.screen = Robolectric.buildActivity(screen, intent).setup();
        return this.screen.get();
    }

    public static BaiduMap mapOf(Activity screen) {
        return ((MapView) screen.findViewById(R.id.mapView)).getMap();
    }

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A fix from one of Android's location providers, handed to whoever listens. */
    public static void fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
