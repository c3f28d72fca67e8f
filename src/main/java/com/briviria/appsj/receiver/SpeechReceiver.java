/*
 * Replies to each broadcast it receives with com.briviria.appsj.action.register, carrying this
 * app's package name and the stored voice_switch value, the same reply that SpeechService's inner
 * receiver sends.
 */
package com.briviria.appsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.desktop.tools.PrefsUtils;

public class SpeechReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without extras reads as request false and no package name.
        boolean request = intent.getBooleanExtra("request", false);
        String packageName = intent.getStringExtra("package_name");
        int voice = PrefsUtils.getInt("voice_switch");
        // Logs the request flag joined with the voice value at error level, so each exchange can
        // be traced.
        Log.e("广播-->语音", request + "" + "==" + voice);

        Intent reply = new Intent();
        reply.setAction("com.briviria.appsj.action.register");
        Bundle bundle = new Bundle();
        bundle.putString("package_name", "com.briviria.appsj");
        bundle.putInt("voice_switch", voice);
        reply.putExtras(bundle);
        context.sendBroadcast(reply);

    }
}
