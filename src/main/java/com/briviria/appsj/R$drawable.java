/*
 * Maps drawable resource names to int ids, which setImageResource, setBackgroundResource or
 * getDrawable resolve into Drawable objects. Most entries are single images or shapes. The rocket
 * entries form a numbered series, but their ids follow the text order of the names, which matters
 * to any code that steps through them as frames.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor, so it only carries constants; callers that read them keep the
 * number fixed in their own compiled code.
 */
public final class R$drawable {
    public static final int all_application_shape = 2131230805;
    public static final int background_play_item_bg_f = 2131230808;
    public static final int clear_anim = 2131230819;
    public static final int cover_bg_shape = 2131230839;
    public static final int custom_progress_draw = 2131230840;
    public static final int dialog_file_btn = 2131230846;
    public static final int dialog_file_click_btn = 2131230847;
    public static final int dialog_install_btn = 2131230848;
    public static final int down_progress = 2131230849;
    public static final int edit_text_bg = 2131230850;
    public static final int home_pit_shape = 2131230853;
    public static final int home_vide_shape = 2131230854;
    public static final int icon_loading = 2131230861;
    public static final int item_all_app_true = 2131230862;
    /**
     * item_app_false (2131230863) and item_app_true (2131230864) are two separate drawables, and
     * nothing here links them, so each has to be referenced by its own constant.
     */
    public static final int item_app_false = 2131230863;
    public static final int item_app_true = 2131230864;
    public static final int item_bg_bottom = 2131230865;
    public static final int item_file_bg = 2131230866;
    public static final int item_file_hight_bg = 2131230867;
    public static final int item_home = 2131230868;
    public static final int item_home_false = 2131230869;
    public static final int item_menu_true = 2131230870;
    public static final int list_focus = 2131230871;
    public static final int live_home_shape_left = 2131230872;
    public static final int main_background = 2131230873;
    public static final int main_bottom_bg = 2131230874;
    public static final int main_top_bg = 2131230875;
    public static final int market_item_frame = 2131230876;
    public static final int myprogress = 2131230897;
    public static final int normal_weather_bg_shape = 2131230899;
    public static final int not_net = 2131230900;
    public static final int point_bg = 2131230913;
    public static final int progress_dialog_background = 2131230914;
    public static final int progressbar_style = 2131230915;
    public static final int remote_setting = 2131230916;
    public static final int right_mhbj = 2131230917;
    /**
     * Rocket ids follow text order: rocket1 is 2131230918, rocket10 is 2131230919, and rocket2
     * only comes at 2131230929. Stepping an id by 1 from rocket1 therefore lands on rocket10, so a
     * frame sequence must list the fields by name in the order wanted.
     */
    public static final int rocket1 = 2131230918;
    public static final int rocket10 = 2131230919;
    public static final int rocket11 = 2131230920;
    public static final int rocket12 = 2131230921;
    public static final int rocket13 = 2131230922;
    public static final int rocket14 = 2131230923;
    public static final int rocket15 = 2131230924;
    public static final int rocket16 = 2131230925;
    public static final int rocket17 = 2131230926;
    public static final int rocket18 = 2131230927;
    public static final int rocket19 = 2131230928;
    public static final int rocket2 = 2131230929;
    public static final int rocket20 = 2131230930;
    public static final int rocket21 = 2131230931;
    public static final int rocket22 = 2131230932;
    public static final int rocket23 = 2131230933;
    public static final int rocket24 = 2131230934;
    public static final int rocket25 = 2131230935;
    public static final int rocket26 = 2131230936;
    public static final int rocket27 = 2131230937;
    public static final int rocket3 = 2131230938;
    /**
     * The class declares rocket1 to rocket27, rocket30 to rocket49 and rocket51 to rocket53, fifty
     * fields in all. Building names from a counter and resolving them with getIdentifier would
     * return 0 for rocket28, rocket29 and rocket50.
     */
    public static final int rocket30 = 2131230939;
    public static final int rocket31 = 2131230940;
    public static final int rocket32 = 2131230941;
    public static final int rocket33 = 2131230942;
    public static final int rocket34 = 2131230943;
    public static final int rocket35 = 2131230944;
    public static final int rocket36 = 2131230945;
    public static final int rocket37 = 2131230946;
    public static final int rocket38 = 2131230947;
    public static final int rocket39 = 2131230948;
    public static final int rocket4 = 2131230949;
    public static final int rocket40 = 2131230950;
    public static final int rocket41 = 2131230951;
    public static final int rocket42 = 2131230952;
    public static final int rocket43 = 2131230953;
    public static final int rocket44 = 2131230954;
    public static final int rocket45 = 2131230955;
    public static final int rocket46 = 2131230956;
    public static final int rocket47 = 2131230957;
    public static final int rocket48 = 2131230958;
    public static final int rocket49 = 2131230959;
    /**
     * rocket5 comes right after rocket49 in both position and value (2131230960 against
     * 2131230959).
     */
    public static final int rocket5 = 2131230960;
    public static final int rocket51 = 2131230961;
    public static final int rocket52 = 2131230962;
    public static final int rocket53 = 2131230963;
    public static final int rocket6 = 2131230964;
    public static final int rocket7 = 2131230965;
    public static final int rocket8 = 2131230966;
    /**
     * rocket9 ends the series with the highest rocket id, 2131230967.
     */
    public static final int rocket9 = 2131230967;
    public static final int sele_point_shape = 2131230968;
    public static final int select_add_img_bottom = 2131230969;
    public static final int select_btn = 2131230970;
    public static final int select_comm_bg_shape = 2131230971;
    public static final int select_player_bg_shape = 2131230972;
    public static final int select_top_menu_comm_bg_shape = 2131230973;
    public static final int shape_down = 2131230974;
    public static final int shape_user_focus = 2131230975;
    public static final int system_application_shape = 2131230976;
    public static final int toast_main_bg = 2131230979;
    public static final int un_point_shape = 2131230982;
    public static final int updata_shape = 2131230983;
    public static final int update_tip = 2131230984;
    public static final int weather_focus_shape = 2131230985;
    public static final int weather_shape = 2131230986;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$drawable() {
    }
}
