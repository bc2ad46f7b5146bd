/*
 * Robolectric tests of AppModule, driven through Host, that store the arguments of each Callback
 * call in calls so the order and content of results can be checked. They cover getVersion against
 * the package info, killApp's killing of processes before it exits, and both buttons of
 * showUpdate.
 */
package com.ixnotix.haiyuansteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    private final Host host = new Host();
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Each call appends its whole argument array; the tests read element 0.
     */
    private final Callback callback = calls::add;

    @Test
    public void getVersionGivesTheManifestsVersion() {
        host.app.getVersion(callback);

        // getVersion hands back one ReadableNativeMap whose VersionName and VersionCode come from
        // the package manager's data for this build.
        ReadableNativeMap version = (ReadableNativeMap) calls.get(0)[0];
        assertEquals("1.0", version.toHashMap().get("VersionName"));
        assertEquals(1, version.toHashMap().get("VersionCode"));
    }

    @Test
    public void killAppKillsTheOtherProcessesThenItselfThenExits() {
        // 4242 is an arbitrary pid for a second process of the app; self carries the real pid, so
        // the test can check both kills.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 4242, null);
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo("self", Process.myPid(), null);
        ActivityManager am = (ActivityManager) host.activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(other, self));
        // This security manager allows everything except exit, which it turns into a
        // SecurityException, so the test runner survives killApp and the exit status can be read
        // from the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.app.killApp();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally, so the override never outlives this test, whether or not exit
            // was reached.
            System.setSecurityManager(null);
        }
        // These checks run after exit was caught, so both processes were killed before killApp
        // reached System.exit.
        assertTrue(ShadowProcess.wasKilled(4242));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void showUpdateOpensTheUrlOnUpdateAndNothingOnCancel() throws Exception {
        // path supplies the url opened on update, and remark supplies the dialog message.
        ReadableNativeMap data = new ReadableNativeMap("{\"path\":\"https://example.com/app.apk\",\"remark\":\"修复已知问题\"}");

        host.app.showUpdate(data, callback);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the click before the callback result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{UpdateCode=0}", calls.get(0)[0].toString());
        assertNull(shadowOf(host.activity).getNextStartedActivity());

        // A second dialog is needed because pressing a button closed the first one; its result
        // lands at index 1 of calls.
        host.app.showUpdate(data, callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{UpdateCode=1}", calls.get(1)[0].toString());
        Intent opened = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app.apk", opened.getDataString());
    }
}
