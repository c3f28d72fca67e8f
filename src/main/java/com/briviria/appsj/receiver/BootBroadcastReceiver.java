/*
 * Restarts the app once the device finishes booting: after a short delay it schedules an alarm
 * that opens the app's launcher activity, then kills its own process so the app comes back up from
 * that alarm.
 */
package com.briviria.appsj.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public class BootBroadcastReceiver extends BroadcastReceiver {

    public final String tag = "AutoStartReceiver";
    public final String bootAction = Intent.ACTION_BOOT_COMPLETED;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(tag, intent.getAction());
        if (bootAction.equals(intent.getAction())) {
            // The Handler is bound to the thread running onReceive, so the restart steps run there
            // 200 ms later; any other action is only logged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // The alarm is set 200 ms ahead in wall-clock time so the launch comes after
                    // the kill below, and FLAG_ONE_SHOT lets this PendingIntent be used only once.
                    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 200, pendingIntent);
                    android.os.Process.killProcess(android.os.Process.myPid());

                }
            }, 200);
        }
    }
}
