/*
 * Server URLs read once at class load: defaultUrl and host append fixed paths to the same base, so
 * defaultUrl is the base followed by "/generate_204".
 */
package com.briviria.appsj.base;

public class Constant {
    // Base of the app's server; set -Dappsj.server=http://host:port to point elsewhere.
    private static final String server = System.getProperty("appsj.server", "http://127.0.0.1:18080");
    public static final String serverUrl = server;
    public static final String defaultUrl = server + "/generate_204";
    public static final String host = server + "/api/ping";
}
