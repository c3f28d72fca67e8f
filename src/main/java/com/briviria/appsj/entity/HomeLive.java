/*
 * Holds one home-screen entry as plain mutable fields: an id, a name, icon and image/video URLs,
 * app file, package and version strings, an md5 string and two int flags. It is filled either all
 * at once through the twelve-argument constructor or field by field through setters on an empty
 * instance. No value is checked or converted, so nulls and any int values are stored as given.
 */
package com.briviria.appsj.entity;

public class HomeLive {
    private Long id;
    private String name;
    private int type;
    private String iconimage;
    private String appfile;
    private String packagename;
    private String versioncode;
    private int appid;
    private String img_url;
    private String video_url;
    private String md5_value;
    private int show_content;
    /**
     * Argument order differs from field order: iconimage comes before type and appid, and appfile
     * follows them. type and appid are both int and img, video and md5 are all String, so swapping
     * neighbours still compiles and silently stores values in the wrong fields. img, video, md5
     * and content go into img_url, video_url, md5_value and show_content.
     */
    public HomeLive(Long id, String name, String iconimage, int type, int appid, String appfile, String packagename, String versioncode,String img,String video,String md5,int content) {
        this.id = id;
        this.name = name;
        this.iconimage = iconimage;
        this.type = type;
        this.appid = appid;
        this.appfile = appfile;
        this.packagename = packagename;
        this.versioncode = versioncode;
        this.img_url = img;
        this.video_url = video;
        this.md5_value = md5;
        this.show_content = content;
    }

    /**
     * Leaves id and every String null and every int 0 until the setters are called.
     */
    public HomeLive() {
    }

    public String getAppfile() {
        return appfile;
    }

    public int getAppid() {
        return appid;
    }

    public String getIconimage() {
        return iconimage;
    }

    public Long getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMd5_value() {
        return md5_value;
    }

    public String getName() {
        return name;
    }

    public String getPackagename() {
        return packagename;
    }

    public int getShow_content() {
        return show_content;
    }

    public int getType() {
        return type;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAppfile(String appfile) {
        this.appfile = appfile;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setIconimage(String iconimage) {
        this.iconimage = iconimage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMd5_value(String md5_value) {
        this.md5_value = md5_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setShow_content(int show_content) {
        this.show_content = show_content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
