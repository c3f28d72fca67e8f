/*
 * getWirelessIp, getWiredIp and getIpAddress all delegate to getIp, which filters the device's
 * network interfaces by name prefix and returns the first matching non-loopback address as text.
 */
package app.desktop.tools;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Addresses of the device's network interfaces; "" when the interface is down or has none.
 */
public class DeviceIdUtils {
    public static String getWirelessIp(Context context, boolean useIPv4) {
        return getIp("wlan", useIPv4);
    }

    public static String getWiredIp(Context context, boolean useIPv4) {
        return getIp("eth", useIPv4);
    }

    /** First IPv4 address of any interface that is up, e.g. for the remote-control page. */
    public static String getIpAddress() {
        return getIp("", true);
    }

    private static String getIp(String prefix, boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // An empty prefix matches every interface name, so getIpAddress looks at all of
                // them; interfaces that are down are skipped.
                if (!ni.getName().startsWith(prefix) || !ni.isUp()) continue;
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    // useIPv4 false keeps only the non-IPv4 addresses, that is, the IPv6 ones.
                    if (addr.isLoopbackAddress() || (addr instanceof Inet4Address) != useIPv4) continue;
                    String host = addr.getHostAddress();
                    int zone = host.indexOf('%');
                    // Anything after '%' is an IPv6 scope suffix and is cut off; IPv4 text has
                    // none and is returned whole.
                    return zone < 0 ? host : host.substring(0, zone);
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
