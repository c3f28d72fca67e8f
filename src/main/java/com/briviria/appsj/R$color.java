/*
 * Lists int ids of color resources. Resources.getColor or ContextCompat.getColor must turn an id
 * into an ARGB value first, because the id is not itself a color, and a color setter given the raw
 * id would paint an unrelated value.
 */
package com.briviria.appsj;

public final class R$color {
    public static final int black = 2131099681;
    public static final int black_33 = 2131099682;
    public static final int black_55 = 2131099683;
    public static final int black_80 = 2131099684;
    public static final int black_CC = 2131099685;
    public static final int colorTextSelection = 2131099702;
    public static final int color_009CFF = 2131099703;
    public static final int color_121C28 = 2131099704;
    public static final int color_1Affffff = 2131099705;
    public static final int color_292929 = 2131099706;
    public static final int color_333333 = 2131099707;
    public static final int color_575757 = 2131099708;
    public static final int color_666566 = 2131099709;
    public static final int color_777777 = 2131099710;
    public static final int color_999999 = 2131099711;
    public static final int color_9Affffff = 2131099712;
    public static final int color_A0A4A9 = 2131099713;
    public static final int color_a6D3D3D3 = 2131099714;
    /**
     * e6101217 and eb4444 are resource ids like the others here; the color each one resolves to
     * comes from the resource, whatever its name looks like.
     */
    public static final int e6101217 = 2131099768;
    public static final int eb4444 = 2131099769;
    public static final int float_transparent = 2131099772;
    public static final int progress = 2131099872;
    /**
     * Shares its name with R$attr.progress_background but has a different value (2131099873
     * against 2130969395), so the R$color qualifier is what selects the color resource.
     */
    public static final int progress_background = 2131099873;
    public static final int progress_white_one = 2131099874;
    public static final int progress_white_two = 2131099875;
    public static final int red = 2131099877;
    public static final int transparent = 2131099894;
    public static final int transparent_1 = 2131099895;
    public static final int white = 2131099896;

    private R$color() {
    }
}
