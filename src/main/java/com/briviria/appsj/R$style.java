/*
 * Lists int ids of style and theme resources, which setTheme, a Dialog constructor or a view style
 * apply. The attributes they set come from the resource, not from these ints. Uppercase names such
 * as AnimationMenu, CustomProgressStyle, DialogCenter and MainTheme sort before the lowercase
 * ones.
 */
package com.briviria.appsj;

public final class R$style {
    public static final int AnimationMenu = 2131820552;
    public static final int CustomProgressStyle = 2131820777;
    public static final int DialogCenter = 2131820778;
    public static final int MainTheme = 2131820782;
    public static final int alert_dialog = 2131821273;
    public static final int bottomItemAppMenuTv = 2131821274;
    public static final int bottomItemLayout = 2131821275;
    public static final int bottomItemLayout2 = 2131821276;
    public static final int bottomItemLayout3 = 2131821277;
    public static final int bottomItemOperate = 2131821278;
    public static final int bottomItemProgressCircle = 2131821279;
    public static final int bottomItemShapeBlurView = 2131821280;
    public static final int topDefaultImg = 2131821281;
    public static final int topItemLayout = 2131821282;
    public static final int topItemThemeImg = 2131821283;
    public static final int topItemThemeTv = 2131821284;
    /**
     * welcomeBtn ends the list with 2131821285.
     */
    public static final int welcomeBtn = 2131821285;

    private R$style() {
    }
}
