/*
 * Keeps a receiver for com.briviria.appsj.action.request registered while the service exists and
 * answers each request with a com.briviria.appsj.action.register broadcast carrying this app's
 * package name and the voice_switch setting. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it lives exactly as long as the service.
 */
package com.briviria.appsj.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import app.desktop.tools.PrefsUtils;

public class SpeechService extends Service {

    /**
     * Set in onCreate; onDestroy unregisters it only when it has been set.
     */
    public SpeechBroadcastReceiver speechReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * From Android 13 on, a receiver registered at runtime for broadcasts from other apps must be
     * declared exported, so RECEIVER_EXPORTED lets requests from other packages arrive; older
     * versions take no flag.
     */
    @Override
    public void onCreate() {
        // 实例化 BroadcastReceiver
        speechReceiver = new SpeechBroadcastReceiver();
        // 创建 IntentFilter 以接收广播消息
        IntentFilter filter = new IntentFilter();
        // 设置监听动作
        filter.addAction("com.briviria.appsj.action.request");
        // 注册广播接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(speechReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(speechReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (speechReceiver != null) {
            // 注销广播接收器
            unregisterReceiver(speechReceiver);
        }
        super.onDestroy();
    }

    // 自定义BroadcastReceiver类
    public class SpeechBroadcastReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread for each request, and the reply is sent through the service's
         * own context.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // A request broadcast without extras reads as request false and no package name.
            boolean request = intent.getBooleanExtra("request", false);
            String packageName = intent.getStringExtra("package_name");
            int voice = PrefsUtils.getInt("voice_switch");
            Log.e("广播----------", request + "==" + voice);

            Intent reply = new Intent();
            reply.setAction("com.briviria.appsj.action.register");
            Bundle bundle = new Bundle();
            bundle.putString("package_name", "com.briviria.appsj");
            bundle.putInt("voice_switch", voice);
            reply.putExtras(bundle);
            SpeechService.this.sendBroadcast(reply);


        }
    }
}
