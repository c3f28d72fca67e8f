/*
 * Answers each broadcast it receives by sending action.briviria.send.chengchengtv, carrying this
 * app's package name and the stored voice_switch value.
 */
package com.briviria.appsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.desktop.tools.PrefsUtils;

public class ChengChengReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without extras reads as request false and no package name.
        boolean request = intent.getBooleanExtra("request", false);
        String packageName = intent.getStringExtra("package_name");
        // The current voice_switch setting is read from PrefsUtils on every broadcast, so each
        // reply carries the latest value.
        int voice = PrefsUtils.getInt("voice_switch");
        Intent reply = new Intent();
        reply.setAction("action.briviria.send.chengchengtv");
        Bundle bundle = new Bundle();
        bundle.putString("package_name", "com.briviria.appsj");
        bundle.putInt("voice_switch", voice);
        reply.putExtras(bundle);
        context.sendBroadcast(reply);


    }
}
