/*
 * Holds int ids for mipmap image resources. setImageResource, getDrawable or a bitmap decoder
 * resolve these into images chosen for the screen density. Several names come in pairs or sets
 * that differ only by a suffix, and each member has its own id.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor, so it only carries constants, whose values are copied into the
 * classes that read them.
 */
public final class R$mipmap {
    public static final int add = 2131623936;
    public static final int all_no = 2131623937;
    public static final int anzhuangbao = 2131623938;
    public static final int app_add = 2131623939;
    public static final int app_greenery_logo = 2131623940;
    /**
     * btn_delete_bg, btn_delete_f, btn_delete_pulsh_bg and btn_delete_pulsh_f are four separate
     * ids, 2131623941 to 2131623944. Nothing here links the _bg and _f members of a pair, so each
     * must be named when the image is swapped.
     */
    public static final int btn_delete_bg = 2131623941;
    public static final int btn_delete_f = 2131623942;
    public static final int btn_delete_pulsh_bg = 2131623943;
    public static final int btn_delete_pulsh_f = 2131623944;
    public static final int caidanjian = 2131623945;
    public static final int caidanyou = 2131623946;
    public static final int caidanzhong = 2131623947;
    public static final int caidanzuo = 2131623948;
    /**
     * cancel, cancel_bg, cancel_f and cancelm_se run from 2131623949 to 2131623952, each its own
     * image.
     */
    public static final int cancel = 2131623949;
    public static final int cancel_bg = 2131623950;
    public static final int cancel_f = 2131623951;
    public static final int cancelm_se = 2131623952;
    /**
     * Shares its name with R$string.close but not its value (2131623953 against 2131755076), so
     * the class qualifier decides between the image and the text.
     */
    public static final int close = 2131623953;
    public static final int com_can_bootmanager_line = 2131623954;
    public static final int delete_ok_bg = 2131623955;
    public static final int delete_ok_f = 2131623956;
    /**
     * deletem and deletem_se are consecutive ids, 2131623957 and 2131623958.
     */
    public static final int deletem = 2131623957;
    public static final int deletem_se = 2131623958;
    public static final int dingwei = 2131623959;
    public static final int dingwei_bai = 2131623960;
    public static final int dingwei_hui = 2131623961;
    public static final int ethernet_bai = 2131623962;
    public static final int ethernet_hui = 2131623963;
    public static final int fanhui = 2131623964;
    public static final int file = 2131623965;
    public static final int file_icon = 2131623966;
    public static final int ico_clean = 2131623967;
    public static final int ico_speed = 2131623968;
    public static final int icon = 2131623969;
    public static final int icon_app_top_focus = 2131623970;
    public static final int icon_app_uninstall_focus = 2131623971;
    public static final int icon_update_bootom = 2131623972;
    public static final int icon_update_bt = 2131623973;
    public static final int icon_update_head = 2131623974;
    /**
     * install_ok_bg, install_ok_f, installm and installm_se take the consecutive values 2131623975
     * to 2131623978.
     */
    public static final int install_ok_bg = 2131623975;
    public static final int install_ok_f = 2131623976;
    public static final int installm = 2131623977;
    public static final int installm_se = 2131623978;
    public static final int jiantou = 2131623979;
    public static final int live_img = 2131623980;
    public static final int logo_bai = 2131623981;
    public static final int logo_hui = 2131623982;
    public static final int mohu = 2131623983;
    public static final int music_ico = 2131623984;
    public static final int open = 2131623985;
    public static final int other_ico = 2131623986;
    public static final int point = 2131623987;
    public static final int qianwangbofang = 2131623988;
    public static final int qidong = 2131623989;
    public static final int qingli = 2131623990;
    public static final int quanbuyingyong = 2131623991;
    public static final int querenjian = 2131623992;
    public static final int select_all_bg = 2131623993;
    public static final int select_all_f = 2131623994;
    public static final int shangcheng = 2131623995;
    public static final int shebeianzhuangbao = 2131623996;
    public static final int shebeiquanbuwenjian = 2131623997;
    public static final int shezhi = 2131623998;
    public static final int shipin = 2131623999;
    public static final int teinet = 2131624000;
    public static final int teinet_h = 2131624001;
    public static final int tex_ico = 2131624002;
    public static final int theme_bg = 2131624003;
    public static final int tihuan = 2131624004;
    public static final int toupin = 2131624005;
    public static final int toupinh = 2131624006;
    public static final int tupian = 2131624007;
    public static final int upan = 2131624008;
    public static final int update_app = 2131624009;
    public static final int wangluo = 2131624010;
    public static final int wangluoshezhi = 2131624011;
    /**
     * In the pairs wangluoshezhi/wangluoshezhi_hight, wenjianguanli/wenjianguanli_hight and
     * xitongshezhi/xitongshezhi_hight, the _hight id is one higher each time; for example
     * 2131624011 is followed by 2131624012.
     */
    public static final int wangluoshezhi_hight = 2131624012;
    public static final int weixuan = 2131624013;
    public static final int wenjianguanli = 2131624014;
    public static final int wenjianguanli_hight = 2131624015;
    public static final int women = 2131624016;
    public static final int wuneirong = 2131624017;
    public static final int wuwangluo_bai = 2131624018;
    public static final int wuwangluo_hui = 2131624019;
    public static final int xitongshezhi = 2131624020;
    public static final int xitongshezhi_hight = 2131624021;
    public static final int yichang = 2131624022;
    public static final int yichu = 2131624023;
    public static final int yinyue = 2131624024;
    public static final int yixuan = 2131624025;
    public static final int zhengchang = 2131624026;
    public static final int zhida = 2131624027;
    /**
     * zhuti and zhuti_select are consecutive as well (2131624028 and 2131624029), and zhuti_select
     * ends the class.
     */
    public static final int zhuti = 2131624028;
    public static final int zhuti_select = 2131624029;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$mipmap() {
    }
}
