/*
 * Reports whether the device has a network gateway. It checks the Wi-Fi DHCP lease first, then
 * falls back to the eth0 DHCP gateway system property, read with a getprop shell command. intToIp
 * turns the DHCP integer into dotted form.
 */
package app.desktop.tools;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.briviria.appsj.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NetworkUtils {
    /**
     * A DHCP gateway of 0 counts as none; then the wired gateway is read.
     */
    public static boolean hasNetworkGateway() {
        WifiManager wifiManager = (WifiManager) BaseApplication.appContext.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Any nonzero gateway gives a non-empty dotted string, so any Wi-Fi gateway returns true
        // without reaching the wired check.
        String gateway = dhcpInfo.gateway == 0 ? "" : NetworkUtils.intToIp(dhcpInfo.gateway);
        if (!TextUtils.isEmpty(gateway)) {
            return true;
        }
        gateway = NetworkUtils.readEth0Gateway();
        return !TextUtils.isEmpty(gateway);
    }
    public static String readEth0Gateway() {
        Process process;
        BufferedReader bufferedReader;
        String line;
        try {
            // getprop prints the property's value, or an empty line if it is unset, so an empty
            // result means no wired gateway.
            process = Runtime.getRuntime().exec("getprop dhcp.eth0.gateway");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        } catch (Throwable t) {
            process.exitValue();
            bufferedReader = null;
        }
        try {
            // Only the first output line is read, which holds the property value.
            line = bufferedReader.readLine();
            if (!TextUtils.isEmpty(line)) {

            }
        } catch (IOException e) {
            // reading failed: close the reader, query the process state and report the read error
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return "";
                }
            }
            process.exitValue();
            e.printStackTrace();
            return "";
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // exitValue throws if getprop is still running; that exception is only logged, and the
            // line already read is still returned.
            process.exitValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return line;
    }
    /**
     * The int holds the address with its first octet in the lowest byte, so 0x0101A8C0 becomes
     * 192.168.1.1.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
}
