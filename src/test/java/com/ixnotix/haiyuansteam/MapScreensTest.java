/*
 * Checks what the two map screens draw by reading each overlay's options as text, in drawing
 * order, through drawn. POSITION and ROUTE are JSON maps as JS sends them; their route points are
 * [longitude, latitude] strings, while the drawn text shows (latitude, longitude). The module
 * opens the screens and Host.openedScreen runs them, and one test drives the lifecycle down to
 * destroy.
 */
package com.ixnotix.haiyuansteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.facebook.react.bridge.ReadableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    /**
     * Two route segments and two machines; the second machine has no coordinates, so it gets a
     * list row but no label.
     */
    private static final String POSITION = "{\"garden_name\":\"一号园区\",\"latitude\":\"30.5\",\"longitude\":\"120.5\","
            + "\"garden_route_list\":[[[\"120.1\",\"30.1\"],[\"120.2\",\"30.2\"]],[[\"120.3\",\"30.3\"],[\"120.4\",\"30.4\"]]],"
            + "\"machine_list\":[{\"company_name\":\"海源\",\"machine_name\":\"表1\",\"latitude\":\"30.6\",\"longitude\":\"120.6\","
            + "\"flow\":\"12.5\",\"temperature\":\"180\",\"pressure\":\"0.8\"},"
            + "{\"company_name\":\"恒达\",\"machine_name\":\"表2\",\"flow\":\"3\",\"temperature\":\"150\",\"pressure\":\"0.6\"}]}";
    /**
     * route_list is the red route; list holds two green inspection segments sharing (31.2, 121.2),
     * so 起点 lands on 31.1 and 终点 on 31.3.
     */
    private static final String ROUTE = "{\"garden_info\":{\"garden_name\":\"一号园区\",\"latitude\":\"30.5\",\"longitude\":\"120.5\"},"
            + "\"route_list\":[[[\"120.1\",\"30.1\"],[\"120.2\",\"30.2\"]]],"
            + "\"list\":[[[\"121.1\",\"31.1\"],[\"121.2\",\"31.2\"]],[[\"121.2\",\"31.2\"],[\"121.3\",\"31.3\"]]],"
            + "\"machine_list\":[{\"title\":\"阀门A\",\"latitude\":\"31.5\",\"longitude\":\"121.5\"}]}";
    private static final int RED = 0xFFD21337;
    private static final int GREEN = 0xFF68B82E;

    private final Host host = new Host();

    @Test
    public void openMapDrawsTheGardenRoutesAndMachines() throws Exception {
        host.map.openMap(new ReadableNativeMap(POSITION));
        Activity screen = host.openedScreen();

        assertEquals("仪表位置", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        BaiduMap map = Host.mapOf(screen);
        // Drawing order is route polylines, then machine labels, then the garden label last.
        assertEquals(List.of("polyline ffd21337 [(30.1, 120.1), (30.2, 120.2)]",
                "polyline ffd21337 [(30.3, 120.3), (30.4, 120.4)]",
                "text ffd21337 表1 at (30.6, 120.6)",
                "text ff1f9cf2 一号园区 at (30.5, 120.5)"), drawn(map));
        assertTrue(map.getOverlays().get(0) instanceof Polyline);
        // The map centres on the first route point, not on the garden, at zoom 19.
        assertEquals("target (30.1, 120.1) zoom 19.0", map.getMapStatus().toString());

        RecyclerView list = screen.findViewById(R.id.rc_machine);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("恒达", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Units are appended as text: 3 becomes 3T/h, 150 becomes 150℃ and 0.6 becomes 0.6MPa.
        assertEquals("3T/h", ((TextView) row.findViewById(R.id.tv_flow)).getText().toString());
        assertEquals("150℃", ((TextView) row.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals("0.6MPa", ((TextView) row.findViewById(R.id.tv_pressure)).getText().toString());
    }

    @Test
    public void openInspectionRouteDrawsRouteInspectionAndMachines() throws Exception {
        host.map.openInspectionRoute(new ReadableNativeMap(ROUTE));
        Activity screen = host.openedScreen();

        assertEquals("巡检路线", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btnSetLocation).getVisibility());
        BaiduMap map = Host.mapOf(screen);
        assertEquals(List.of("polyline ffd21337 [(30.1, 120.1), (30.2, 120.2)]",
                "polyline ff68b82e [(31.1, 121.1), (31.2, 121.2)]",
                "text ff68b82e 起点 at (31.1, 121.1)",
                "polyline ff68b82e [(31.2, 121.2), (31.3, 121.3)]",
                "text ff68b82e 终点 at (31.3, 121.3)",
                "text ff007400 阀门A at (31.5, 121.5)",
                "text ff1f9cf2 一号园区 at (30.5, 120.5)"), drawn(map));
        // Centred on the first inspection point at zoom 18.8, unlike the position screen's 19.
        assertEquals("target (31.1, 121.1) zoom 18.8", map.getMapStatus().toString());
    }

    @Test
    public void malformedRouteShowsAToastAndOpensNothing() throws Exception {
        // Here list holds points directly instead of segments of points, one nesting level short,
        // so the data is rejected with a toast and no activity is started.
        host.map.openInspectionRoute(new ReadableNativeMap("{\"list\":[[\"121.1\",\"31.1\"]]}"));

        assertEquals("巡检路线坐标数据格式异常", ShadowToast.getTextOfLatestToast());
        assertNull(host.openedScreen());
    }

    @Test
    public void backClosesEitherScreenAndDestroyReleasesItsMap() throws Exception {
        host.map.openMap(new ReadableNativeMap(POSITION));
        // Both screens are requested before either runs; each openedScreen call takes the next
        // started intent, so the loop runs one screen and then the other.
        host.map.openInspectionRoute(new ReadableNativeMap(ROUTE));
        for (int i = 0; i < 2; i++) {
            Activity screen = host.openedScreen();
            BaiduMap map = Host.mapOf(screen);
            screen.findViewById(R.id.btnBack).performClick();
            assertTrue(screen.isFinishing());
            // Back only finishes the screen; the lifecycle is driven to destroy by hand so that
            // the release of the map in onDestroy shows as an empty overlay list.
            host.screen.pause().stop().destroy();
            assertTrue(map.getOverlays().isEmpty());
        }
    }

    @Test
    public void singleSegmentGetsBothLabelsAndGardenWithoutCoordinatesNone() throws Exception {
        // A single inspection segment gets both 起点 and 终点, and a garden with a name but no
        // coordinates draws nothing.
        host.map.openInspectionRoute(new ReadableNativeMap("{\"garden_info\":{\"garden_name\":\"无坐标\"},"
                + "\"list\":[[[\"121.1\",\"31.1\"],[\"121.2\",\"31.2\"]]]}"));
        assertEquals(List.of("polyline ff68b82e [(31.1, 121.1), (31.2, 121.2)]",
                "text ff68b82e 起点 at (31.1, 121.1)",
                "text ff68b82e 终点 at (31.2, 121.2)"), drawn(Host.mapOf(host.openedScreen())));

        // Empty machine and route lists with a garden that has no coordinates draw no overlay at
        // all.
        host.map.openMap(new ReadableNativeMap("{\"garden_name\":\"无坐标\",\"machine_list\":[],"
                + "\"garden_route_list\":[]}"));
        assertEquals(List.of(), drawn(Host.mapOf(host.openedScreen())));
    }

    /**
     * Relies on Overlay's public options field, whose toString gives the compact form used in the
     * asserts.
     */
    private static List<String> drawn(BaiduMap map) {
        List<String> drawn = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            drawn.add(overlay.options.toString());
        }
        return drawn;
    }
}
