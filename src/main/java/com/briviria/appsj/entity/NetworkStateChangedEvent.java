/*
 * Carries one network change: a connected flag fixed at construction and an int network type that
 * can be set later.
 */
package com.briviria.appsj.entity;

public class NetworkStateChangedEvent {

    private final boolean isConnected;
    private int netWorkType;

    /**
     * netWorkType stays 0 here until setNetWorkType is called.
     */
    public NetworkStateChangedEvent(boolean connected) {
        this.isConnected = connected;
    }

    public NetworkStateChangedEvent(boolean connected,int type){
        this.isConnected = connected;
        this.netWorkType = type;
    }

    public int getNetWorkType() {
        return netWorkType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setNetWorkType(int netWorkType) {
        this.netWorkType = netWorkType;
    }
}
