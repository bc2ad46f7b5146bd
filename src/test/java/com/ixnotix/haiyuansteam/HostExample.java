/*
 * Runs one scripted session against Host: it agrees to privacy, reads the version, opens both map
 * screens from JSON files, tracks a GPS fix and a network fix, then presses update on the update
 * dialog. Each step prints its call and then what came back, through print for callbacks and show
 * for any screen the modules started. Privacy comes first because location stays off until it is
 * agreed. getLocation comes before the simulated fixes so that a listener is registered to receive
 * them.
 */
package com.ixnotix.haiyuansteam;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.Overlay;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: plays the React Native host and calls the modules as JS would, printing what comes
 * back. Run with mvn -q test -Dtest=HostExample [-Dposition=FILE] [-Droute=FILE].
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Prints the arguments of each callback, indented under the call that produced them.
     */
    private final Callback print = args -> System.out.println("  callback " + Arrays.toString(args));

    @Test
    public void run() throws Exception {
        Host host = new Host();
        System.out.println("AppModule.agreePrivacyPolicy()");
        host.app.agreePrivacyPolicy();
        System.out.println("AppModule.getVersion(cb)");
        host.app.getVersion(print);

        // System properties override the default paths, which resolve against the working
        // directory.
        String position = System.getProperty("position", "example/position.json");
        System.out.println("BDMapModule.openMap(" + position + ")");
        host.map.openMap(read(position));
        // openedScreen builds the activity that the module asked the host to start; null means
        // nothing was started, for instance after malformed data, and show then prints the toast.
        show(host.openedScreen());
        String route = System.getProperty("route", "example/route.json");
        System.out.println("BDMapModule.openInspectionRoute(" + route + ")");
        host.map.openInspectionRoute(read(route));
        show(host.openedScreen());

        System.out.println("BDMapModule.getLocation(cb), a GPS and a network fix, stopLocation(cb)");
        // The network provider is enabled so that the second fix reaches the tracker; as in
        // LocationTest, getLocation's callback then gives the first fix as [longitude, latitude],
        // and stopLocation gives Code=1 with both points.
        shadowOf(Host.locationManager()).setProviderEnabled(NETWORK_PROVIDER, true);
        host.map.getLocation(print);
        Host.fix(GPS_PROVIDER, 30.2741, 120.1551);
        Host.fix(NETWORK_PROVIDER, 30.2745, 120.1556);
        host.map.stopLocation(print);

        System.out.println("AppModule.showUpdate({path, remark}, cb), update pressed");
        // Pressing update starts an ACTION_VIEW intent for the path on the host activity; the last
        // line prints that intent.
        host.app.showUpdate(new ReadableNativeMap("{\"path\":\"https://example.com/haiyuansteam.apk\",\"remark\":\"修复已知问题\"}"), print);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("  dialog \"" + shadowOf(dialog).getMessage() + "\"");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  opened " + shadowOf(host.activity).getNextStartedActivity());
    }

    /**
     * The whole file is decoded as UTF-8 into one JSON map; a missing file throws and ends the
     * run.
     */
    private static ReadableNativeMap read(String file) throws Exception {
        return new ReadableNativeMap(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
    }

    /**
     * Prints the title, the map status and the options of each overlay, then each row of the
     * machine list.
     */
    private static void show(Activity screen) {
        if (screen == null) {
            System.out.println("  no screen opened; toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            return;
        }
        System.out.println("  opened " + screen.getClass().getSimpleName() + " \""
                + ((TextView) screen.findViewById(R.id.tvTitle)).getText() + "\", map " + Host.mapOf(screen).getMapStatus());
        for (Overlay overlay : Host.mapOf(screen).getOverlays()) {
            System.out.println("    " + overlay.options);
        }
        // Only rows the RecyclerView has laid out are children here, and the first four children
        // of each row are cast to TextView, so a change to the row layout breaks this printout.
        ViewGroup rows = screen.findViewById(R.id.rc_machine);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            System.out.println("    row " + ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText()
                    + " " + ((TextView) row.getChildAt(2)).getText() + " " + ((TextView) row.getChildAt(3)).getText());
        }
    }
}
