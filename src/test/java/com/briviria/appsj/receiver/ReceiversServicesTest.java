/*
 * Robolectric tests for the app's broadcast receivers and services: service start-up, the network
 * monitor and status services, speech request and answer broadcasts, USB mount paths and boot
 * handling. setNetwork swaps the active network in the shadow ConnectivityManager, broadcasts
 * CONNECTIVITY_ACTION and idles, so registered receivers react before assertions. State passes
 * through PrefsUtils keys (poweredUpPackageName, voice_switch, UsbPath), which tests write before
 * acting and read afterwards.
 */
package com.briviria.appsj.receiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.briviria.appsj.MainActivity;
import com.briviria.appsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.desktop.tools.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class ReceiversServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no network, so the active info is null. Otherwise a connected,
        // available NetworkInfo of that type with subtype 0 is installed.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mainActivityStartsTheThreeServices() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> started = new ArrayList<>();
        // getNextStartedService removes one intent per call and gives null once the queue is
        // empty, so this loop collects every service started.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(NetworkMonitorService.class.getName()));
        assertTrue(started.contains(NetworkStatusService.class.getName()));
        assertTrue(started.contains(SpeechService.class.getName()));
    }

    @Test
    public void networkMonitorLaunchesStoredAppOnceConnectedAndStops() {
        // The service starts with no network. When ethernet appears with no stored package, it
        // must stop itself without starting any activity.
        setNetwork(-1);
        NetworkMonitorService none = Robolectric.buildService(NetworkMonitorService.class).create().startCommand(0, 1).get();
        setNetwork(ConnectivityManager.TYPE_ETHERNET);
        assertTrue(shadowOf(none).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Installs com.demo.player with a MAIN/LAUNCHER activity so the stored package name
        // resolves to a launch intent.
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.demo.player";
        spm.installPackage(pi);
        ComponentName cn = new ComponentName("com.demo.player", "com.demo.player.Main");
        spm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filter);
        PrefsUtils.putString("poweredUpPackageName", "com.demo.player");
        setNetwork(-1);
        NetworkMonitorService service = Robolectric.buildService(NetworkMonitorService.class).create().startCommand(0, 1).get();
        // The network is still down, so the service must keep running and wait.
        assertTrue(!shadowOf(service).isStoppedBySelf());
        // Wi-Fi coming up must launch the stored package's activity, and the service then stops
        // itself.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        assertEquals(cn, shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void networkStatusEventReachesMainPageText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The status service is started so network changes reach the main page's netWorkTipTv.
        // Wi-Fi and mobile both map to the wireless text, ethernet to wired, and null to none.
        Robolectric.buildService(NetworkStatusService.class).create().startCommand(0, 1);
        TextView text = activity.findViewById(R.id.netWorkTipTv);
        setNetwork(ConnectivityManager.TYPE_WIFI);
        assertEquals(app.getString(R.string.network_wireless), text.getText().toString());
        setNetwork(ConnectivityManager.TYPE_ETHERNET);
        assertEquals(app.getString(R.string.network_wired), text.getText().toString());
        setNetwork(-1);
        assertEquals(app.getString(R.string.network_none), text.getText().toString());
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        assertEquals(app.getString(R.string.network_wireless), text.getText().toString());
    }

    @Test
    public void requestBroadcastsAreAnsweredWithStoredVoiceSwitch() {
        // 7 is written before the activity starts, so every answer must carry it.
        PrefsUtils.putInt("voice_switch", 7);
        // The activity is paused and stopped before the property is set. restart, start and resume
        // then re-register its receivers under export-flag validation. The property is cleared in
        // finally so later tests run without it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // Android 14 rejects receivers of other apps' broadcasts registered without an export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            screen.restart().start().resume();
            Robolectric.buildService(SpeechService.class).create();
            // Each request action is sent once with the request extra and once without.
            app.sendBroadcast(new Intent("com.briviria.appsj.action.request").putExtra("request", true));
            app.sendBroadcast(new Intent("action.chengchengtv.send.briviria").putExtra("request", true));
            // requests without extras are answered the same way
            app.sendBroadcast(new Intent("com.briviria.appsj.action.request"));
            app.sendBroadcast(new Intent("action.chengchengtv.send.briviria"));
            shadowOf(getMainLooper()).idle();
            int register = 0, cheng = 0;
            // Only the two answer actions are counted. Every other broadcast hits continue and
            // skips the extra checks.
            for (Intent i : shadowOf(app).getBroadcastIntents()) {
                if ("com.briviria.appsj.action.register".equals(i.getAction())) register++;
                else if ("action.briviria.send.chengchengtv".equals(i.getAction())) cheng++;
                else continue;
                assertEquals(7, i.getIntExtra("voice_switch", -1));
                assertEquals("com.briviria.appsj", i.getStringExtra("package_name"));
            }
            // Two requests on the app's own action, each answered by two responders, give 4.
            assertEquals(4, register); // SpeechReceiver and SpeechService, twice
            // The second answer action has one responder for two requests, giving 2.
            assertEquals(2, cheng);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void mountStoresUsbPathAndUnmountClearsIt() {
        // Robolectric drops the manifest filter's <data scheme>, so the broadcast names the declared receiver.
        Uri drive = Uri.parse("file:///mnt/usb/sda1");
        // The path stored in UsbPath is the URI's path, so a file: URI with /mnt/usb/sda1 gives
        // "/mnt/usb/sda1".
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, drive).setClass(app, USBReceiver.class));
        shadowOf(getMainLooper()).idle();
        assertEquals("/mnt/usb/sda1", PrefsUtils.getString("UsbPath"));
        // Eject on the same URI must reset UsbPath to "".
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, drive).setClass(app, USBReceiver.class));
        shadowOf(getMainLooper()).idle();
        assertEquals("", PrefsUtils.getString("UsbPath"));
    }

    @Test
    public void bootCompletedSetsAlarmForLaunchIntentAndEndsProcess() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // 250 ms of looper time lets the receiver's delayed step run before the alarm and process
        // state are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The alarm's PendingIntent must wrap an intent for MainActivity, set as an RTC alarm, and
        // the process is then expected to be killed.
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
