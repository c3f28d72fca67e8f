/*
 * Waits as a started service for a working network, then launches the package saved under
 * poweredUpPackageName and stops. onStartCommand registers connectivityReceiver for connectivity
 * broadcasts; each broadcast checks the active network through checkNetworkConnected and
 * isNetworkConnected, and the first one that finds a network unregisters the receiver, launches
 * the package if one is saved and calls stopSelf. The registered flag is shared by onStartCommand,
 * the receiver and onDestroy so the receiver is registered at most once and unregistered once.
 */
package com.briviria.appsj.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.briviria.appsj.R;

import app.desktop.tools.AppUtils;
import app.desktop.tools.PrefsUtils;

import androidx.core.app.NotificationCompat;

public class NetworkMonitorService extends Service {

    public boolean registered = false;

    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting already
        // counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8 on the service runs in the foreground with a notification on channel
        // ForegroundServiceChannel; on older versions it stays a plain started service.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ForegroundServiceChannel",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            startForeground(1,
                    new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                            .setContentTitle("开机服务启动").setContentText("Running")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .build());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) {
            registered = false;
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again; the flag check above keeps that from registering a second
        // receiver.
        return START_STICKY;
    }

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (checkNetworkConnected(NetworkMonitorService.this, context)) {
                context.unregisterReceiver(NetworkMonitorService.this.connectivityReceiver);
                // already unregistered here, so onDestroy must not unregister again
                registered = false;
                String packageName = PrefsUtils.getString("poweredUpPackageName");
                if (!TextUtils.isEmpty(packageName)) {
                    AppUtils.launchApp(context, packageName);
                }

                stopSelf();
            }
        }
    };

    public static boolean checkNetworkConnected(NetworkMonitorService service, Context context) {
        return service.isNetworkConnected(context);
    }
}
