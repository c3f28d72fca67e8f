/*
 * Gives int ids for dimension resources. getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset on Resources turn an id into a size for the current screen, so the
 * stored number is never a size itself.
 */
package com.briviria.appsj;

/**
 * Fields are listed in the text order of their names, and their values rise in that same order. So
 * sm_1 (2131165591) is followed by sm_10 (2131165592) and sm_100 (2131165593), while sm_2 only
 * comes at 2131165611. Adding 1 to sm_1 therefore gives sm_10, not sm_2, and each dimen must be
 * named explicitly.
 */
public final class R$dimen {
    public static final int sm_1 = 2131165591;
    public static final int sm_10 = 2131165592;
    public static final int sm_100 = 2131165593;
    public static final int sm_110 = 2131165594;
    public static final int sm_114 = 2131165595;
    public static final int sm_12 = 2131165596;
    public static final int sm_120 = 2131165597;
    public static final int sm_125 = 2131165598;
    public static final int sm_13 = 2131165599;
    public static final int sm_130 = 2131165600;
    public static final int sm_14 = 2131165601;
    public static final int sm_140 = 2131165602;
    public static final int sm_15 = 2131165603;
    public static final int sm_150 = 2131165604;
    public static final int sm_16 = 2131165605;
    public static final int sm_160 = 2131165606;
    public static final int sm_170 = 2131165607;
    public static final int sm_18 = 2131165608;
    public static final int sm_180 = 2131165609;
    public static final int sm_19 = 2131165610;
    /**
     * sm_2 falls between sm_19 and sm_20 in value because the names sort as text, not as numbers.
     */
    public static final int sm_2 = 2131165611;
    public static final int sm_20 = 2131165612;
    public static final int sm_200 = 2131165613;
    public static final int sm_22 = 2131165614;
    public static final int sm_23 = 2131165615;
    public static final int sm_240 = 2131165616;
    public static final int sm_25 = 2131165617;
    public static final int sm_250 = 2131165618;
    public static final int sm_26 = 2131165619;
    public static final int sm_260 = 2131165620;
    public static final int sm_267 = 2131165621;
    public static final int sm_3 = 2131165622;
    public static final int sm_30 = 2131165623;
    public static final int sm_300 = 2131165624;
    public static final int sm_310 = 2131165625;
    public static final int sm_35 = 2131165626;
    public static final int sm_350 = 2131165627;
    public static final int sm_360 = 2131165628;
    public static final int sm_4 = 2131165629;
    public static final int sm_40 = 2131165630;
    public static final int sm_45 = 2131165631;
    public static final int sm_459 = 2131165632;
    public static final int sm_5 = 2131165633;
    public static final int sm_50 = 2131165634;
    public static final int sm_55 = 2131165635;
    public static final int sm_56 = 2131165636;
    public static final int sm_6 = 2131165637;
    public static final int sm_60 = 2131165638;
    public static final int sm_65 = 2131165639;
    public static final int sm_7 = 2131165640;
    public static final int sm_70 = 2131165641;
    public static final int sm_76 = 2131165642;
    public static final int sm_8 = 2131165643;
    public static final int sm_80 = 2131165644;
    /**
     * sm_90 holds the highest id in this class, 2131165645, although names such as sm_459 end in
     * larger numbers.
     */
    public static final int sm_90 = 2131165645;

    private R$dimen() {
    }
}
