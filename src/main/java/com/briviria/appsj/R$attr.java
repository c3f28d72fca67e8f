/*
 * Declares the int ids of custom view attributes, 80 fields in all. Each one is also an element of
 * one of the R$styleable arrays. A view reads an attribute's value from the TypedArray through the
 * matching R$styleable index constant, not through the id declared here. A new attribute therefore
 * has to appear both here and in its styleable array. That array must stay in ascending id order.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor, so it serves only as a holder of static constants. Each field
 * is a compile-time constant that Java copies into every class reading it, so a changed value
 * reaches such a class only after that class is compiled again.
 */
public final class R$attr {
    /**
     * autoPlayDuration is slot 0 of R$styleable.BannerLayoutStyle, and
     * BannerLayoutStyle_autoPlayDuration = 0 reads it back from the TypedArray.
     */
    public static final int autoPlayDuration = 2130968635;
    public static final int borderColor = 2130968705;
    public static final int borderSize = 2130968708;
    public static final int center_offset = 2130968759;
    public static final int circleRadius = 2130968795;
    public static final int contentNumber = 2130968863;
    public static final int contentShowMode = 2130968872;
    public static final int cornerRadii = 2130968881;
    public static final int corner_size = 2130968888;
    public static final int cursorColor = 2130968897;
    public static final int cursorDuration = 2130968898;
    public static final int cursorHeight = 2130968899;
    public static final int cursorWidth = 2130968900;
    public static final int delayBindEnable = 2130968919;
    public static final int divisionLineColor = 2130968931;
    public static final int divisionLineSize = 2130968932;
    /**
     * The seven dotP_ ids make up the whole R$styleable.DotPollingView array in the order shown
     * here, so the index constants run from DotPollingView_dotP_dot_color = 0 to
     * DotPollingView_dotP_dot_spacing = 6.
     */
    public static final int dotP_dot_color = 2130968933;
    public static final int dotP_dot_count = 2130968934;
    public static final int dotP_dot_max_radius = 2130968935;
    public static final int dotP_dot_radius = 2130968936;
    public static final int dotP_dot_selected_color = 2130968937;
    public static final int dotP_dot_size_change_rate = 2130968938;
    public static final int dotP_dot_spacing = 2130968939;
    public static final int errorHolder = 2130968976;
    public static final int flow_color1 = 2130969009;
    public static final int flow_color2 = 2130969010;
    public static final int flow_stroke_width = 2130969025;
    public static final int focusViewOnFrontEnable = 2130969031;
    public static final int horizontalSpace = 2130969070;
    /**
     * This id is the only element of R$styleable.CircleAnimationView. It differs from R$id.image
     * (2131296599), so the two constants cannot stand in for each other even though they share a
     * name.
     */
    public static final int image = 2130969083;
    public static final int indicatorMargin = 2130969097;
    public static final int indicatorPosition = 2130969098;
    public static final int indicatorShape = 2130969099;
    public static final int indicatorSpace = 2130969101;
    public static final int inputBoxSquare = 2130969103;
    public static final int inputBoxStyle = 2130969104;
    public static final int isAutoPlay = 2130969106;
    public static final int isIndicatorVisible = 2130969107;
    public static final int itemSpaceBottom = 2130969127;
    public static final int itemSpaceLeft = 2130969128;
    public static final int itemSpaceRight = 2130969129;
    public static final int itemSpaceTop = 2130969130;
    public static final int maskEndColor = 2130969248;
    public static final int maskStartColor = 2130969249;
    public static final int placeholder = 2130969378;
    /**
     * Same name as R$color.progress_background but a different value (2130969395 against
     * 2131099873); the class qualifier alone decides whether the number names an attribute or a
     * color.
     */
    public static final int progress_background = 2130969395;
    public static final int progress_color = 2130969396;
    /**
     * radius is index 2 of R$styleable.cpb, after progress_background and progress_color. Its
     * value 2130969404 is the largest of the three, which keeps that array ascending.
     */
    public static final int radius = 2130969404;
    public static final int recyclerPadding = 2130969416;
    public static final int recyclerPaddingBottom = 2130969417;
    public static final int recyclerPaddingLeft = 2130969418;
    public static final int recyclerPaddingRight = 2130969419;
    public static final int recyclerPaddingTop = 2130969420;
    public static final int round_radius = 2130969431;
    public static final int scale = 2130969435;
    public static final int scaleEnable = 2130969436;
    public static final int scrollDuration = 2130969442;
    public static final int selectedIndicatorColor = 2130969449;
    public static final int selectedIndicatorHeight = 2130969450;
    public static final int selectedIndicatorStrokeColor = 2130969451;
    public static final int selectedIndicatorStrokeWidth = 2130969452;
    public static final int selectedIndicatorWidth = 2130969453;
    public static final int spaceSize = 2130969481;
    public static final int supportVLeftKey = 2130969522;
    public static final int supportVRightKey = 2130969523;
    /**
     * The seven tv_ ids fill slots 1 to 7 of R$styleable.TvRecyclerView, because slot 0 holds a
     * numeric literal; that is why TvRecyclerView_tv_layoutManager is 1 and not 0.
     */
    public static final int tv_layoutManager = 2130969665;
    public static final int tv_loadMoreBeforehandCount = 2130969666;
    public static final int tv_numColumns = 2130969667;
    public static final int tv_numRows = 2130969668;
    public static final int tv_selectedItemCentered = 2130969669;
    public static final int tv_selectedItemOffsetEnd = 2130969670;
    public static final int tv_selectedItemOffsetStart = 2130969671;
    public static final int unSelectedIndicatorColor = 2130969672;
    public static final int unSelectedIndicatorHeight = 2130969673;
    public static final int unSelectedIndicatorStrokeColor = 2130969674;
    public static final int unSelectedIndicatorStrokeWidth = 2130969675;
    public static final int unSelectedIndicatorWidth = 2130969676;
    /**
     * underlineFocusColor and underlineNormalColor are the last two entries of
     * R$styleable.SplitEditTextView, at indices 17 and 18.
     */
    public static final int underlineFocusColor = 2130969677;
    public static final int underlineNormalColor = 2130969678;
    /**
     * viewType is index 4 of R$styleable.FlowView, after flow_color1, flow_color2,
     * flow_stroke_width and round_radius.
     */
    public static final int viewType = 2130969690;

    /**
     * Private so the class cannot be instantiated; only its static fields are meant to be read.
     */
    private R$attr() {
    }
}
