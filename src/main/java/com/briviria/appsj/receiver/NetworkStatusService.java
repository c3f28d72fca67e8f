/*
 * Runs as a started service that turns system connectivity broadcasts into
 * NetworkStateChangedEvent posts on the default EventBus for subscribers elsewhere in the app, and
 * shows a toast with each one. onStartCommand registers networkReceiver once, guarded by the
 * registered flag, which onDestroy clears when it unregisters. Unlike NetworkMonitorService it
 * never stops itself, so it reports every change until it is destroyed.
 */
package com.briviria.appsj.receiver;

import org.greenrobot.eventbus.EventBus;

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

import com.briviria.appsj.R;
import com.briviria.appsj.entity.NetworkStateChangedEvent;

import app.desktop.tools.MemoryCleaner;

import androidx.core.app.NotificationCompat;

/**
 * Posts a NetworkStateChangedEvent on every connectivity broadcast: connected with 1 for Wi-Fi,
 * connected with 2 for Ethernet, connected with 0 for any other network, or disconnected.
 * Registering also delivers the current state once.
 */
public class NetworkStatusService extends Service {

    public boolean registered = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android 8 and later get a foreground notification; this uses the same channel id and
        // notification id 1 as NetworkMonitorService, and creating a channel whose id already
        // exists is allowed.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ForegroundServiceChannel",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            startForeground(1,
                    new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                            .setContentTitle("网络服务启动").setContentText("Running")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .build());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) {
            registered = false;
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
        // START_STICKY lets the system recreate the service after killing it; the registered check
        // keeps repeated start commands from adding a second receiver.
        return START_STICKY;
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The state comes from querying the active network when the broadcast arrives, and a
            // network that is still connecting counts as connected.
            ConnectivityManager manager = (ConnectivityManager) NetworkStatusService.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                MemoryCleaner.showToast("又忘了");
                // getType returns a ConnectivityManager TYPE_ constant, which is matched here
                // against TYPE_WIFI and TYPE_ETHERNET.
                int type = networkInfo.getType();
                if(type == ConnectivityManager.TYPE_WIFI){
                    EventBus.getDefault().post(new NetworkStateChangedEvent(true,1));

                }else if(type == ConnectivityManager.TYPE_ETHERNET){
                    EventBus.getDefault().post(new NetworkStateChangedEvent(true,2));

                }else {
                    EventBus.getDefault().post(new NetworkStateChangedEvent(true));
                }

            } else {
                MemoryCleaner.showToast("没有网络");
                EventBus.getDefault().post(new NetworkStateChangedEvent(false));
            }

        }
    };
}
