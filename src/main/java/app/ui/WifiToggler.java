/*
 * Turns Wi-Fi off, then on again one second later, through the system WifiManager.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;

public class WifiToggler
{
    public Context context;
    public WifiManager wifiManager;
    public WifiToggler(Context context) {
        this.context = context;
        // The service is looked up from the application context rather than the context passed in.
        wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void restartWifi() {
        wifiManager.setWifiEnabled(false);
        // new Handler() binds to the calling thread's Looper, so restartWifi must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wifiManager.setWifiEnabled(true);
            }
        }, 1000L);
    }
}
