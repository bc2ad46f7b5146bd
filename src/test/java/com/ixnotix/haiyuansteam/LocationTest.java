/*
 * Tests location from two sides. Host.fix feeds fixes from Android's LocationManager to
 * BDMapModule, which answers through callback. The test object also subscribes to EventBus to
 * collect the GetLocEvents posted by MyLocationListener. calls keeps only the first argument of
 * each callback, as a string, so results are compared as text. Each test gets a fresh Host, and
 * agreePrivacyPolicy must run before any fix is tracked.
 */
package com.ixnotix.haiyuansteam;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableNativeMap;
import com.ixnotix.haiyuansteam.event.GetLocEvent;
import com.ixnotix.haiyuansteam.receiver.MyLocationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final Host host = new Host();
    private final List<String> calls = new ArrayList<>();
    private final Callback callback = args -> calls.add(args[0].toString());
    /**
     * Filled only while the listener test has this object registered on EventBus.
     */
    private final List<GetLocEvent> events = new ArrayList<>();

    @Subscribe
    public void onLocation(GetLocEvent event) {
        events.add(event);
    }

    @Test
    public void trackingStartsOnlyAfterPrivacyAndCollectsFixesUntilStopped() {
        // Three calls before agreement give only two results, both Code=0 with no points, and the
        // GPS fix in between is not recorded.
        host.map.stopLocation(callback);
        host.map.getLocation(callback);
        Host.fix(GPS_PROVIDER, 30.1, 120.1);
        host.map.stopLocation(callback);
        assertEquals(List.of("{Code=0, PositionData=[]}", "{Code=0, PositionData=[]}"), calls);

        calls.clear();
        host.app.agreePrivacyPolicy();
        shadowOf(Host.locationManager()).setProviderEnabled(NETWORK_PROVIDER, true);
        // After agreement getLocation answers once, with the first fix as [longitude, latitude];
        // stopLocation then returns every fix collected since the start, Code=1 with both points.
        host.map.getLocation(callback);
        Host.fix(GPS_PROVIDER, 30.1, 120.1);
        Host.fix(NETWORK_PROVIDER, 30.2, 120.2);
        host.map.stopLocation(callback);
        // A fix after stopping is not collected, so a second stop gives Code=0 and an empty list.
        Host.fix(GPS_PROVIDER, 30.3, 120.3);
        host.map.stopLocation(callback);
        assertEquals(List.of("[120.1, 30.1]", "{Code=1, PositionData=[[120.1, 30.1], [120.2, 30.2]]}",
                "{Code=0, PositionData=[]}"), calls);

        host.map.getLocation(callback);
        // Tearing down the catalyst instance removes the Android listener: the later fix adds no
        // callback, and no update listeners remain.
        host.map.onCatalystInstanceDestroy();
        Host.fix(GPS_PROVIDER, 30.4, 120.4);
        assertEquals(3, calls.size());
        assertTrue(shadowOf(Host.locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locateMeMovesTheMapToOneFix() throws Exception {
        host.app.agreePrivacyPolicy();
        host.map.openMap(new ReadableNativeMap("{\"machine_list\":[],\"garden_route_list\":[]}"));
        Activity screen = host.openedScreen();
        BaiduMap map = Host.mapOf(screen);

        // The locate-me button makes a one-shot request: after one fix the listener is gone,
        // my-location is shown, and the map centres on the fix at zoom 19.
        screen.findViewById(R.id.btnSetLocation).performClick();
        Host.fix(GPS_PROVIDER, 30.1, 120.1);

        assertTrue(shadowOf(Host.locationManager()).getLocationUpdateListeners().isEmpty());
        assertTrue(map.isMyLocationEnabled());
        assertEquals(30.1, map.getLocationData().latitude, 0);
        assertEquals(120.1, map.getLocationData().longitude, 0);
        assertEquals("target (30.1, 120.1) zoom 19.0", map.getMapStatus().toString());

        // With both providers off no fix can arrive, so the button shows the failure toast
        // instead.
        shadowOf(Host.locationManager()).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(Host.locationManager()).setProviderEnabled(NETWORK_PROVIDER, false);
        screen.findViewById(R.id.btnSetLocation).performClick();
        assertEquals("定位失败，请保持网络畅通或GPS信号良好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenerMarksSuccessAndErrorsByTypeAndPostsEveryResult() {
        EventBus.getDefault().register(this);
        // Three fix types and three error types. The fix types give succ with no error. The
        // network and criteria exceptions carry their own messages. The server error gives a
        // failure with a null error.
        int[] types = {BDLocation.TypeGpsLocation, BDLocation.TypeNetWorkLocation, BDLocation.TypeOffLineLocation,
                BDLocation.TypeNetWorkException, BDLocation.TypeCriteriaException, BDLocation.TypeServerError};
        for (int type : types) {
            BDLocation location = new BDLocation();
            location.setLocType(type);
            new MyLocationListener().onReceiveLocation(location);
        }
        EventBus.getDefault().unregister(this);

        // Every result is posted, failures included, so six types give six events.
        assertEquals(6, events.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(events.get(i).succ);
            assertNull(events.get(i).error);
        }
        assertFalse(events.get(3).succ);
        assertEquals("定位失败，请打检查GPS或网络是否打开", events.get(3).error);
        assertEquals("定位失败，请保持网络畅通或GPS信号良好", events.get(4).error);
        assertFalse(events.get(5).succ);
        assertNull(events.get(5).error);
    }
}
