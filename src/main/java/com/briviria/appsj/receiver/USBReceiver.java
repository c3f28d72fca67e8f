/*
 * Tracks USB storage mounts: on a mount broadcast it saves the mount path under UsbPath and posts
 * the string ACTION_MEDIA_MOUNTED on the default EventBus, and on unmount or eject it clears
 * UsbPath to an empty string and posts ACTION_MEDIA_UNMOUNTED. Subscribers must accept String
 * events to receive these.
 */
package com.briviria.appsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.desktop.tools.Logger;
import app.desktop.tools.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class USBReceiver extends BroadcastReceiver {

    /**
     * Scans /proc/mounts line by line and returns true at the first line that contains path as a
     * substring, so /mnt/usb also matches a line for /mnt/usb1; a read failure before any match is
     * logged and gives false.
     */
    public static boolean isMounted(String path) {
        boolean mount = false;
        BufferedReader reader = null;
        try {
            // 通过读取/proc/mounts文件获取已挂载的设备
            reader = new BufferedReader(new FileReader("/proc/mounts"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.contains(path)) {
                    // 表示path路径下的设备已挂载
                    mount = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mount;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Logger.log("action = " + action);
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) { // 挂载
            String mountPath = intent.getData().getPath();
            Logger.log("mountPath = " + mountPath);
            if (!TextUtils.isEmpty(mountPath)) {
                PrefsUtils.putString("UsbPath", mountPath);
                EventBus.getDefault().post("ACTION_MEDIA_MOUNTED");
                // Here isMounted only feeds this log line.
                Logger.log("onReceive: U盘挂载" + isMounted(mountPath));
            }
        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)
                || action.equals(Intent.ACTION_MEDIA_EJECT)) { // 卸载
            // If both an unmount and an eject arrive for one removal, each of them clears the path
            // and posts the event again.
            Logger.log("onReceive: U盘移除了");
            PrefsUtils.putString("UsbPath", "");
            EventBus.getDefault().post("ACTION_MEDIA_UNMOUNTED");
        }
    }
}
