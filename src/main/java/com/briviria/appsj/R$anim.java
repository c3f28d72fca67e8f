/*
 * Maps animation resource names to int ids, which AnimationUtils.loadAnimation or
 * overridePendingTransition turn into the animations themselves.
 */
package com.briviria.appsj;

public final class R$anim {
    public static final int in_from_bottom = 2130771997;
    public static final int in_from_top = 2130771998;
    public static final int menu_fade_in = 2130771999;
    public static final int menu_fade_out = 2130772000;
    public static final int out_from_bottom = 2130772004;
    public static final int out_from_top = 2130772005;

    private R$anim() {
    }
}
