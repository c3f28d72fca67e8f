/*
 * Plain holder for a code, msg and api string and a long currentTime, filled through setters with
 * no validation; until set, the strings are null and currentTime is 0.
 */
package com.briviria.appsj.entity;

public class SunningSystem {

    private String code;
    private String msg;
    private String api;
    private long currentTime;

    public String getApi() {
        return api;
    }

    public String getCode() {
        return code;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
