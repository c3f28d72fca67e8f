/*
 * Shows the address of a local WebServer as text and as a QR code, and tells the server about
 * package installs. onCreate builds the views, starts the server on the fixed port and registers a
 * package-added receiver. When an added package matches the server's packageName, the receiver
 * calls notifyClient with 1. onDestroy stops the server and unregisters the receiver, so it relies
 * on startServer having run. Back needs two presses within three seconds to close the screen.
 */
package com.briviria.appsj.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;

import app.desktop.tools.DeviceIdUtils;
import app.desktop.tools.QrCodeUtils;
import app.desktop.tools.WebServer;
import app.desktop.tools.MemoryCleaner;
import app.screen.BaseActivity;

public class SettingRemoteActivity extends BaseActivity {
    public TextView addressTv;
    public ImageView qrCodeImage;
    public WebServer server;
    public int port = 10101 ;
    public BroadcastReceiver packageReceiver;
    public long lastBackPressTime = 0;
    public SettingRemoteActivity() {
        packageReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // For a URI such as package:com.example.app, the scheme-specific part is the bare
                // package name.
                String packageName = intent.getData().getSchemeSpecificPart();

                String serverPackageName = server.packageName;
                Log.d("lihua", "packageName=" + packageName + "\t" +
                        " mPackName=" + serverPackageName);
                if (packageName.equals(serverPackageName)) {
                    server.notifyClient(1, packageName);

                }
            }
        };
    }
    public final void handleBack() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 12000 ms differ by 2000, which is not above 3000, so
        // the second press closes the screen; a gap of 3001 only re-arms the timer.
        if (currentTime - lastBackPressTime > 3000) {
            MemoryCleaner.showToast("再按一次退出");
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }
    public void initViews(){
        addressTv = findViewById(R.id.text);
        qrCodeImage = findViewById(R.id.qrcode);
    }

    public final void startServer() {

        // The leading tab is part of the text, so it is also encoded into the QR image below.
        String address = "\thttp://" + DeviceIdUtils.getIpAddress() + ":" + port;
        addressTv.setText(address);
        //启动服务器
        server = new WebServer(BaseApplication.context);
        // The receiver is registered only in this method, and onDestroy's unregisterReceiver
        // depends on that.
        server.start(port);

        //注册监听apk的安装状态
        registerPackageReceiver();
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(address, 200, 200);

        qrCodeImage.setImageBitmap(qrCodeBitmap);
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_remote);
        initViews();
        // Stops any server this instance already holds before it is replaced.
        if (server != null) {
            server.stop();
        }
        startServer();

    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        server.stop();
        unregisterReceiver(packageReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
