/*
 * Holds integer constants that name string resources, so code can refer to each string by field
 * rather than by raw number; the class has no state or behavior.
 */
package com.bumptech.glide.integration.okhttp;

public final class R$string {

  /**
   * The private constructor blocks instantiation, since every member is static.
   */
  private R$string() {
  }

  /**
   * Each field is a compile-time constant, so Java inlines its value into classes compiled against
   * it, and a changed value reaches them only after they are recompiled.
   */
  public static final int abc_action_bar_home_description = 0x7f100018;
  public static final int abc_action_bar_up_description = 0x7f100019;
  public static final int abc_action_menu_overflow_description = 0x7f10001a;
  public static final int abc_action_mode_done = 0x7f10001b;
  public static final int abc_activity_chooser_view_see_all = 0x7f10001c;
  public static final int abc_activitychooserview_choose_application = 0x7f10001d;
  public static final int abc_capital_off = 0x7f10001e;
  public static final int abc_capital_on = 0x7f10001f;
  public static final int abc_menu_alt_shortcut_label = 0x7f100020;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f100021;
  public static final int abc_menu_delete_shortcut_label = 0x7f100022;
  public static final int abc_menu_enter_shortcut_label = 0x7f100023;
  public static final int abc_menu_function_shortcut_label = 0x7f100024;
  public static final int abc_menu_meta_shortcut_label = 0x7f100025;
  public static final int abc_menu_shift_shortcut_label = 0x7f100026;
  public static final int abc_menu_space_shortcut_label = 0x7f100027;
  public static final int abc_menu_sym_shortcut_label = 0x7f100028;
  public static final int abc_prepend_shortcut_label = 0x7f100029;
  public static final int abc_search_hint = 0x7f10002a;
  public static final int abc_searchview_description_clear = 0x7f10002b;
  public static final int abc_searchview_description_query = 0x7f10002c;
  public static final int abc_searchview_description_search = 0x7f10002d;
  public static final int abc_searchview_description_submit = 0x7f10002e;
  public static final int abc_searchview_description_voice = 0x7f10002f;
  public static final int abc_shareactionprovider_share_with = 0x7f100030;
  public static final int abc_shareactionprovider_share_with_application = 0x7f100031;
  public static final int abc_toolbar_collapse_description = 0x7f100032;
  /**
   * Fields run in name order with rising values, but this value does not continue the preceding
   * run, so one ID cannot be derived from another by offset.
   */
  public static final int search_menu_title = 0x7f1000e1;
  public static final int status_bar_notification_info_overflow = 0x7f1000e5;
}
