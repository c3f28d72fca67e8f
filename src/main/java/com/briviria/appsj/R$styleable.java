/*
 * Pairs each custom view's array of attribute ids with index constants. A view passes an array
 * such as BannerLayoutStyle to obtainStyledAttributes, and the returned TypedArray holds one value
 * per slot of that array. The view then reads each value with a getter such as getColor(index,
 * default), using the matching constant. An index constant stays correct only while its array
 * keeps the same order. Each array must also stay in ascending id order for
 * obtainStyledAttributes, and the TypedArray should be recycled after reading.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor; both the index ints and the array references are static
 * constants shared by every reader.
 */
public final class R$styleable {
    /**
     * The BannerLayoutStyle_ constants run from 0 to 22, one per element of BannerLayoutStyle. For
     * example, BannerLayoutStyle_placeholder = 11, and counting autoPlayDuration as 0, element 11
     * of the array is R$attr.placeholder.
     */
    public static final int BannerLayoutStyle_autoPlayDuration = 0;
    public static final int BannerLayoutStyle_cornerRadii = 1;
    public static final int BannerLayoutStyle_errorHolder = 2;
    public static final int BannerLayoutStyle_indicatorMargin = 3;
    public static final int BannerLayoutStyle_indicatorPosition = 4;
    public static final int BannerLayoutStyle_indicatorShape = 5;
    public static final int BannerLayoutStyle_indicatorSpace = 6;
    public static final int BannerLayoutStyle_isAutoPlay = 7;
    public static final int BannerLayoutStyle_isIndicatorVisible = 8;
    public static final int BannerLayoutStyle_maskEndColor = 9;
    public static final int BannerLayoutStyle_maskStartColor = 10;
    public static final int BannerLayoutStyle_placeholder = 11;
    public static final int BannerLayoutStyle_scrollDuration = 12;
    public static final int BannerLayoutStyle_selectedIndicatorColor = 13;
    public static final int BannerLayoutStyle_selectedIndicatorHeight = 14;
    public static final int BannerLayoutStyle_selectedIndicatorStrokeColor = 15;
    public static final int BannerLayoutStyle_selectedIndicatorStrokeWidth = 16;
    public static final int BannerLayoutStyle_selectedIndicatorWidth = 17;
    public static final int BannerLayoutStyle_unSelectedIndicatorColor = 18;
    public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 19;
    public static final int BannerLayoutStyle_unSelectedIndicatorStrokeColor = 20;
    public static final int BannerLayoutStyle_unSelectedIndicatorStrokeWidth = 21;
    public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 22;
    /**
     * Index 0 is the only valid index into the one-element CircleAnimationView array.
     */
    public static final int CircleAnimationView_image = 0;
    /**
     * The DotPollingView_ indexes 0 to 6 follow the same dotP_ order as the array, so
     * DotPollingView_dotP_dot_selected_color = 4 reads R$attr.dotP_dot_selected_color.
     */
    public static final int DotPollingView_dotP_dot_color = 0;
    public static final int DotPollingView_dotP_dot_count = 1;
    public static final int DotPollingView_dotP_dot_max_radius = 2;
    public static final int DotPollingView_dotP_dot_radius = 3;
    public static final int DotPollingView_dotP_dot_selected_color = 4;
    public static final int DotPollingView_dotP_dot_size_change_rate = 5;
    public static final int DotPollingView_dotP_dot_spacing = 6;
    /**
     * FlowListHorScrollView and FlowScrollView each hold a single attribute, so 0 is their only
     * index.
     */
    public static final int FlowListHorScrollView_horizontalSpace = 0;
    public static final int FlowScrollView_center_offset = 0;
    /**
     * The FlowView_ indexes match the array: flow_color1 at 0, flow_color2 at 1, flow_stroke_width
     * at 2, round_radius at 3 and viewType at 4.
     */
    public static final int FlowView_flow_color1 = 0;
    public static final int FlowView_flow_color2 = 1;
    public static final int FlowView_flow_stroke_width = 2;
    public static final int FlowView_round_radius = 3;
    public static final int FlowView_viewType = 4;
    /**
     * The MetroRecyclerView_ indexes run from 0 to 14. MetroRecyclerView_scale = 11 lands on
     * R$attr.scale, after delayBindEnable, focusViewOnFrontEnable, the four itemSpace ids and the
     * five recyclerPadding ids.
     */
    public static final int MetroRecyclerView_delayBindEnable = 0;
    public static final int MetroRecyclerView_focusViewOnFrontEnable = 1;
    public static final int MetroRecyclerView_itemSpaceBottom = 2;
    public static final int MetroRecyclerView_itemSpaceLeft = 3;
    public static final int MetroRecyclerView_itemSpaceRight = 4;
    public static final int MetroRecyclerView_itemSpaceTop = 5;
    public static final int MetroRecyclerView_recyclerPadding = 6;
    public static final int MetroRecyclerView_recyclerPaddingBottom = 7;
    public static final int MetroRecyclerView_recyclerPaddingLeft = 8;
    public static final int MetroRecyclerView_recyclerPaddingRight = 9;
    public static final int MetroRecyclerView_recyclerPaddingTop = 10;
    public static final int MetroRecyclerView_scale = 11;
    public static final int MetroRecyclerView_scaleEnable = 12;
    public static final int MetroRecyclerView_supportVLeftKey = 13;
    public static final int MetroRecyclerView_supportVRightKey = 14;
    /**
     * textColor is declared before textSize, but the values follow the array, where
     * android.R.attr.textSize sits at 0 and textColor at 1. Only the values of these constants
     * matter, not the order they are declared in.
     */
    public static final int SplitEditTextView_android_textColor = 1;
    public static final int SplitEditTextView_android_textSize = 0;
    /**
     * From borderColor = 2 onward, the app attributes follow the framework pair and run up to
     * underlineNormalColor = 18.
     */
    public static final int SplitEditTextView_borderColor = 2;
    public static final int SplitEditTextView_borderSize = 3;
    public static final int SplitEditTextView_circleRadius = 4;
    public static final int SplitEditTextView_contentNumber = 5;
    public static final int SplitEditTextView_contentShowMode = 6;
    public static final int SplitEditTextView_corner_size = 7;
    public static final int SplitEditTextView_cursorColor = 8;
    public static final int SplitEditTextView_cursorDuration = 9;
    public static final int SplitEditTextView_cursorHeight = 10;
    public static final int SplitEditTextView_cursorWidth = 11;
    public static final int SplitEditTextView_divisionLineColor = 12;
    public static final int SplitEditTextView_divisionLineSize = 13;
    public static final int SplitEditTextView_inputBoxSquare = 14;
    public static final int SplitEditTextView_inputBoxStyle = 15;
    public static final int SplitEditTextView_spaceSize = 16;
    public static final int SplitEditTextView_underlineFocusColor = 17;
    public static final int SplitEditTextView_underlineNormalColor = 18;
    /**
     * TvRecyclerView_android_orientation = 0 reads slot 0, which holds the literal 16842948. The
     * tv_ constants follow from 1 to 7.
     */
    public static final int TvRecyclerView_android_orientation = 0;
    public static final int TvRecyclerView_tv_layoutManager = 1;
    public static final int TvRecyclerView_tv_loadMoreBeforehandCount = 2;
    public static final int TvRecyclerView_tv_numColumns = 3;
    public static final int TvRecyclerView_tv_numRows = 4;
    public static final int TvRecyclerView_tv_selectedItemCentered = 5;
    public static final int TvRecyclerView_tv_selectedItemOffsetEnd = 6;
    public static final int TvRecyclerView_tv_selectedItemOffsetStart = 7;
    /**
     * The cpb_ indexes 0, 1 and 2 match progress_background, progress_color and radius in the cpb
     * array.
     */
    public static final int cpb_progress_background = 0;
    public static final int cpb_progress_color = 1;
    public static final int cpb_radius = 2;
    /**
     * BannerLayoutStyle has 23 elements, rising from 2130968635 to 2130969676, so a TypedArray
     * obtained with it has 23 slots, indexed by the BannerLayoutStyle_ constants.
     */
    public static final int[] BannerLayoutStyle = new int[]{R$attr.autoPlayDuration, R$attr.cornerRadii, R$attr.errorHolder, R$attr.indicatorMargin, R$attr.indicatorPosition, R$attr.indicatorShape, R$attr.indicatorSpace, R$attr.isAutoPlay, R$attr.isIndicatorVisible, R$attr.maskEndColor, R$attr.maskStartColor, R$attr.placeholder, R$attr.scrollDuration, R$attr.selectedIndicatorColor, R$attr.selectedIndicatorHeight, R$attr.selectedIndicatorStrokeColor, R$attr.selectedIndicatorStrokeWidth, R$attr.selectedIndicatorWidth, R$attr.unSelectedIndicatorColor, R$attr.unSelectedIndicatorHeight, R$attr.unSelectedIndicatorStrokeColor, R$attr.unSelectedIndicatorStrokeWidth, R$attr.unSelectedIndicatorWidth};
    /**
     * A one-element array, so obtainStyledAttributes with it yields a single slot.
     */
    public static final int[] CircleAnimationView = new int[]{R$attr.image};
    /**
     * DotPollingView holds seven consecutive ids, 2130968933 to 2130968939.
     */
    public static final int[] DotPollingView = new int[]{R$attr.dotP_dot_color, R$attr.dotP_dot_count, R$attr.dotP_dot_max_radius, R$attr.dotP_dot_radius, R$attr.dotP_dot_selected_color, R$attr.dotP_dot_size_change_rate, R$attr.dotP_dot_spacing};
    public static final int[] FlowListHorScrollView = new int[]{R$attr.horizontalSpace};
    public static final int[] FlowScrollView = new int[]{R$attr.center_offset};
    /**
     * FlowView holds five ids, which rise from flow_color1 (2130969009) to viewType (2130969690).
     */
    public static final int[] FlowView = new int[]{R$attr.flow_color1, R$attr.flow_color2, R$attr.flow_stroke_width, R$attr.round_radius, R$attr.viewType};
    /**
     * MetroRecyclerView holds fifteen ids in ascending order, matching its fifteen index
     * constants.
     */
    public static final int[] MetroRecyclerView = new int[]{R$attr.delayBindEnable, R$attr.focusViewOnFrontEnable, R$attr.itemSpaceBottom, R$attr.itemSpaceLeft, R$attr.itemSpaceRight, R$attr.itemSpaceTop, R$attr.recyclerPadding, R$attr.recyclerPaddingBottom, R$attr.recyclerPaddingLeft, R$attr.recyclerPaddingRight, R$attr.recyclerPaddingTop, R$attr.scale, R$attr.scaleEnable, R$attr.supportVLeftKey, R$attr.supportVRightKey};
    /**
     * SplitEditTextView puts the two framework attributes first and the seventeen app attributes
     * after them, 19 elements in all, matching the indexes 0 to 18.
     */
    public static final int[] SplitEditTextView = new int[]{android.R.attr.textSize, android.R.attr.textColor, R$attr.borderColor, R$attr.borderSize, R$attr.circleRadius, R$attr.contentNumber, R$attr.contentShowMode, R$attr.corner_size, R$attr.cursorColor, R$attr.cursorDuration, R$attr.cursorHeight, R$attr.cursorWidth, R$attr.divisionLineColor, R$attr.divisionLineSize, R$attr.inputBoxSquare, R$attr.inputBoxStyle, R$attr.spaceSize, R$attr.underlineFocusColor, R$attr.underlineNormalColor};
    /**
     * The literal 16842948 is smaller than every R$attr value in this array, so it has to stay in
     * slot 0 to keep the array ascending.
     */
    public static final int[] TvRecyclerView = new int[]{16842948, R$attr.tv_layoutManager, R$attr.tv_loadMoreBeforehandCount, R$attr.tv_numColumns, R$attr.tv_numRows, R$attr.tv_selectedItemCentered, R$attr.tv_selectedItemOffsetEnd, R$attr.tv_selectedItemOffsetStart};
    /**
     * cpb holds three ids, 2130969395, 2130969396 and 2130969404, already in ascending order.
     */
    public static final int[] cpb = new int[]{R$attr.progress_background, R$attr.progress_color, R$attr.radius};

    /**
     * Private so the class cannot be instantiated.
     */
    private R$styleable() {
    }
}
