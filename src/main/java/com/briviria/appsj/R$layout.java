/*
 * Provides int ids for layout resources. setContentView, LayoutInflater.inflate or a dialog's
 * setContentView read the XML behind an id and build a view tree from it. Look-ups with R$id
 * constants succeed only against views inside a tree built this way.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor, so it only carries constants.
 */
public final class R$layout {
    public static final int activity_all_application = 2131492892;
    public static final int activity_apk_operation = 2131492893;
    public static final int activity_application_market = 2131492894;
    public static final int activity_file = 2131492895;
    public static final int activity_main = 2131492896;
    public static final int activity_main_expire = 2131492897;
    public static final int activity_new_main = 2131492898;
    public static final int activity_shared_content = 2131492899;
    public static final int activity_update_app = 2131492900;
    /**
     * With LayoutInflater.inflate(id, parent, false), the parent only supplies layout params and
     * the call returns the new root. Passing true instead attaches the tree to the parent and
     * returns the parent.
     */
    public static final int all_application_item = 2131492901;
    public static final int all_application_system_item = 2131492902;
    public static final int all_application_two_item = 2131492903;
    public static final int all_pop_application_item = 2131492904;
    public static final int application_market_item = 2131492905;
    public static final int city_item = 2131492907;
    public static final int clear_layout_progress = 2131492908;
    public static final int dialog_about = 2131492925;
    public static final int dialog_app_quick = 2131492926;
    public static final int dialog_clean = 2131492927;
    public static final int dialog_connect_wifi = 2131492928;
    public static final int dialog_file = 2131492929;
    public static final int dialog_file_manage = 2131492930;
    public static final int dialog_indicate_rotation = 2131492931;
    public static final int dialog_network_check = 2131492932;
    public static final int dialog_powered_up = 2131492933;
    public static final int dialog_system_set = 2131492934;
    public static final int entertainment_main = 2131492935;
    public static final int file_item = 2131492936;
    public static final int fragment_all_apps = 2131492937;
    public static final int fragment_main = 2131492938;
    public static final int include_main = 2131492939;
    public static final int item_add_quick = 2131492940;
    public static final int item_clean_cache_tosk = 2131492941;
    public static final int item_file_u = 2131492942;
    public static final int item_home = 2131492943;
    public static final int item_keyboard = 2131492944;
    public static final int item_live_mian_right = 2131492945;
    public static final int item_market_top = 2131492946;
    public static final int item_weather = 2131492947;
    public static final int layout_keyborad = 2131492948;
    public static final int layout_setting_remote = 2131492949;
    public static final int layout_shared = 2131492950;
    public static final int live_main = 2131492951;
    public static final int mv_videoplayer = 2131492995;
    public static final int pop_all_application = 2131493002;
    public static final int pop_weather = 2131493003;
    public static final int powered_up_item = 2131493004;
    public static final int progress_dialog = 2131493005;
    public static final int province_item = 2131493006;
    /**
     * table_media_info, table_media_info_row1, table_media_info_row2 and table_media_info_section
     * are four separate resources, with ids 2131493011 to 2131493014.
     */
    public static final int table_media_info = 2131493011;
    public static final int table_media_info_row1 = 2131493012;
    public static final int table_media_info_row2 = 2131493013;
    public static final int table_media_info_section = 2131493014;
    public static final int toask_item = 2131493030;
    public static final int update_app_dialog = 2131493031;
    /**
     * usb_drive_dialog holds the highest layout id here, 2131493032.
     */
    public static final int usb_drive_dialog = 2131493032;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$layout() {
    }
}
