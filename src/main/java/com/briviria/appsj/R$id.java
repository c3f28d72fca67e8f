/*
 * Declares the int view ids that findViewById and similar look-ups match against the android:id
 * values of inflated views. An id finds a view only when the current hierarchy holds a view with
 * that id; otherwise findViewById returns null. Many names come in families counted with
 * spelled-out words or digits, and their values follow the text order of the names, not the
 * counting order.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor; every field is a compile-time constant, so a class that reads
 * one keeps the number fixed in its own compiled code.
 */
public final class R$id {
    /**
     * Names that start with an uppercase letter, such as ChannelTv and TopRecommendLayout, come
     * first because uppercase sorts before lowercase. Their ids, 2131296264 and 2131296275, are
     * the smallest in the class.
     */
    public static final int ChannelTv = 2131296264;
    public static final int TopRecommendLayout = 2131296275;
    public static final int aboutLayout = 2131296276;
    public static final int addressTv = 2131296334;
    public static final int allAppLayout = 2131296342;
    public static final int allAppTitleTv = 2131296343;
    public static final int allFileLayout = 2131296344;
    public static final int allItemTv = 2131296345;
    public static final int apkLayout = 2131296352;
    public static final int apkNameTv = 2131296353;
    /**
     * The appIcon family sorts by the spelled-out word, running from appIconEightImg (2131296354)
     * through appIconOneImg (2131296359) to appIconZeroImg (2131296364). appIconZeroImg + 1 is
     * appImg, not appIconOneImg, so choosing the nth icon needs an explicit table of ids rather
     * than arithmetic.
     */
    public static final int appIconEightImg = 2131296354;
    public static final int appIconFiveImg = 2131296355;
    public static final int appIconFourImg = 2131296356;
    public static final int appIconImg = 2131296357;
    public static final int appIconNineImg = 2131296358;
    public static final int appIconOneImg = 2131296359;
    /**
     * appIconServeImg falls between appIconOneImg and appIconSixImg by text order and has its own
     * id, 2131296360.
     */
    public static final int appIconServeImg = 2131296360;
    public static final int appIconSixImg = 2131296361;
    public static final int appIconThreeImg = 2131296362;
    public static final int appIconTwoImg = 2131296363;
    public static final int appIconZeroImg = 2131296364;
    public static final int appImg = 2131296365;
    /**
     * appListRecyclerView, bottomRecyclerView, fileRecyclerView, homeRecyclerView and the other
     * list ids are all distinct values. Looking one up in a tree that holds a different list
     * returns null, not that other list.
     */
    public static final int appListRecyclerView = 2131296366;
    /**
     * Each of the six appMenu entries has three ids, Img, OperateImg and Tv, on consecutive
     * values; for appMenuFive these are 2131296367, 2131296368 and 2131296369. The groups run in
     * the order Five, Four, One, Six, Three, Two.
     */
    public static final int appMenuFiveImg = 2131296367;
    public static final int appMenuFiveOperateImg = 2131296368;
    public static final int appMenuFiveTv = 2131296369;
    public static final int appMenuFourImg = 2131296370;
    public static final int appMenuFourOperateImg = 2131296371;
    public static final int appMenuFourTv = 2131296372;
    public static final int appMenuOneImg = 2131296373;
    public static final int appMenuOneOperateImg = 2131296374;
    public static final int appMenuOneTv = 2131296375;
    public static final int appMenuSixImg = 2131296376;
    public static final int appMenuSixOperateImg = 2131296377;
    public static final int appMenuSixTv = 2131296378;
    public static final int appMenuThreeImg = 2131296379;
    public static final int appMenuThreeOperateImg = 2131296380;
    public static final int appMenuThreeTv = 2131296381;
    public static final int appMenuTwoImg = 2131296382;
    public static final int appMenuTwoOperateImg = 2131296383;
    public static final int appMenuTwoTv = 2131296384;
    public static final int appNameTv = 2131296385;
    public static final int appTipText = 2131296386;
    public static final int applicationImg = 2131296387;
    public static final int banner = 2131296395;
    public static final int bootSetLayout = 2131296404;
    public static final int bottomLayout = 2131296406;
    public static final int bottomRecyclerView = 2131296407;
    public static final int bottomTipLayout = 2131296408;
    public static final int bottomView = 2131296409;
    public static final int cancelTv = 2131296417;
    public static final int centerBottom = 2131296421;
    public static final int centerTop = 2131296422;
    public static final int checkNetworkTv = 2131296428;
    public static final int circleAnimationView = 2131296438;
    /**
     * The plain circleProgressBar (2131296439) is separate from the six numbered ones. Those run
     * Five, Four, One, Six, Three, Two, from 2131296440 to 2131296445.
     */
    public static final int circleProgressBar = 2131296439;
    public static final int circleProgressBarFive = 2131296440;
    public static final int circleProgressBarFour = 2131296441;
    public static final int circleProgressBarOne = 2131296442;
    public static final int circleProgressBarSix = 2131296443;
    public static final int circleProgressBarThree = 2131296444;
    public static final int circleProgressBarTwo = 2131296445;
    public static final int city_recyclerView = 2131296447;
    /**
     * cleanImg and cleanImg2 differ by one (2131296448 and 2131296449), but they are independent
     * ids, and a look-up with one never returns the view carrying the other.
     */
    public static final int cleanImg = 2131296448;
    public static final int cleanImg2 = 2131296449;
    public static final int cleanKeyTv = 2131296450;
    public static final int cleanTv = 2131296451;
    public static final int clickCleanLayout = 2131296453;
    public static final int connectBox = 2131296460;
    public static final int contactTv = 2131296462;
    public static final int contentLayout = 2131296465;
    public static final int dataTimeTv = 2131296477;
    public static final int dateCityTv = 2131296478;
    public static final int dateLayout = 2131296479;
    public static final int dateLineView = 2131296480;
    public static final int dateTemperatureTv = 2131296481;
    public static final int dateTimeColon = 2131296482;
    public static final int dateTv = 2131296483;
    public static final int dateWeatherImg = 2131296484;
    public static final int dateWeatherTv = 2131296485;
    public static final int dateWeekTv = 2131296486;
    public static final int defaultWifiImg = 2131296491;
    public static final int deleteBtnTv = 2131296493;
    public static final int deleteTv = 2131296494;
    /**
     * The dnsProgress, dnsStataImg and dnsTipTv trio sits on three consecutive values, 2131296510
     * to 2131296512. The netWork trio (2131296745 to 2131296747) and the server trio (2131296873
     * to 2131296875) follow the same pattern.
     */
    public static final int dnsProgress = 2131296510;
    public static final int dnsStataImg = 2131296511;
    public static final int dnsTipTv = 2131296512;
    public static final int downBgImg = 2131296513;
    public static final int du = 2131296523;
    /**
     * editText1 to editText4 hold consecutive ids, 2131296528 to 2131296531. Their names differ
     * only in a single last digit, so here the counting order and the value order agree.
     */
    public static final int editText1 = 2131296528;
    public static final int editText2 = 2131296529;
    public static final int editText3 = 2131296530;
    public static final int editText4 = 2131296531;
    /**
     * Spelled-out families such as eightAddImg and eightLayout, or fiveAddImg, fiveLayout and
     * fiveRelative, sit next to each other in value. AddImg and Layout exist for all ten words
     * Zero to Nine, while Relative exists only for One to Six.
     */
    public static final int eightAddImg = 2131296533;
    public static final int eightLayout = 2131296534;
    public static final int emptyLayout = 2131296536;
    public static final int fastAppLayout = 2131296545;
    public static final int fileAllLayout = 2131296546;
    public static final int fileImg = 2131296547;
    public static final int fileLayout = 2131296548;
    public static final int fileNameTv = 2131296549;
    public static final int fileRecyclerView = 2131296550;
    public static final int fileTypeTv = 2131296551;
    public static final int fiveAddImg = 2131296557;
    public static final int fiveLayout = 2131296558;
    public static final int fiveRelative = 2131296559;
    public static final int flow_view = 2131296563;
    public static final int flyBorder = 2131296564;
    public static final int fourAddImg = 2131296566;
    public static final int fourLayout = 2131296567;
    public static final int fourRelative = 2131296568;
    public static final int generalSetLayout = 2131296571;
    public static final int homeRecyclerView = 2131296586;
    public static final int hubview = 2131296590;
    public static final int i_video_view = 2131296591;
    public static final int iconLayout = 2131296593;
    /**
     * Shares its name with R$attr.image but not its value. The R$id qualifier gives the view id,
     * and the R$attr one gives the attribute id.
     */
    public static final int image = 2131296599;
    public static final int installBtnTv = 2131296603;
    public static final int installImg = 2131296604;
    public static final int installLayout = 2131296605;
    public static final int installTv = 2131296606;
    public static final int itemBgImg = 2131296614;
    public static final int itemImgLayout = 2131296615;
    public static final int itemLayout = 2131296616;
    public static final int itemRecyclerView = 2131296617;
    public static final int iv_all_select = 2131296619;
    public static final int iv_apk_icon = 2131296620;
    public static final int iv_app_icon = 2131296621;
    public static final int iv_application = 2131296622;
    public static final int iv_application_operation = 2131296623;
    public static final int iv_cancel = 2131296624;
    public static final int iv_delete = 2131296625;
    public static final int iv_delete_ok = 2131296626;
    public static final int iv_file = 2131296627;
    public static final int iv_install = 2131296628;
    public static final int iv_install_ok = 2131296629;
    public static final int iv_operation_one = 2131296630;
    public static final int iv_operation_two = 2131296631;
    public static final int iv_powered_up = 2131296632;
    public static final int iv_select = 2131296633;
    public static final int keyBoardRoot = 2131296636;
    public static final int keyName = 2131296637;
    public static final int leftBottom = 2131296641;
    public static final int leftTop = 2131296643;
    public static final int liveUpdateTv = 2131296651;
    /**
     * The ll_add_application_ ids run five, four, one, six, three, two, from 2131296652 to
     * 2131296657, again in text order.
     */
    public static final int ll_add_application_five = 2131296652;
    public static final int ll_add_application_four = 2131296653;
    public static final int ll_add_application_one = 2131296654;
    public static final int ll_add_application_six = 2131296655;
    public static final int ll_add_application_three = 2131296656;
    public static final int ll_add_application_two = 2131296657;
    public static final int ll_all_no = 2131296658;
    public static final int ll_application = 2131296659;
    public static final int ll_delete = 2131296660;
    public static final int ll_file = 2131296661;
    public static final int ll_powered_up = 2131296662;
    public static final int ll_province_name = 2131296663;
    public static final int logoImg = 2131296669;
    public static final int logoName = 2131296670;
    /**
     * mRecyclerView (2131296671) and recyclerView (2131296825) are different ids despite the
     * similar names.
     */
    public static final int mRecyclerView = 2131296671;
    public static final int macTv = 2131296672;
    public static final int mainLayout = 2131296673;
    public static final int marketTitleTv = 2131296674;
    public static final int menuImg = 2131296697;
    public static final int menuImg2 = 2131296698;
    public static final int menuLayout = 2131296699;
    public static final int message = 2131296700;
    public static final int metroRecyclerView = 2131296701;
    public static final int middleRecyclerView = 2131296703;
    public static final int middleTwoRecyclerView = 2131296704;
    public static final int moreImageView = 2131296712;
    public static final int musicLayout = 2131296738;
    public static final int name = 2131296739;
    public static final int netWorkProgress = 2131296745;
    public static final int netWorkStataImg = 2131296746;
    public static final int netWorkTipTv = 2131296747;
    public static final int networkLayout = 2131296748;
    public static final int nineAddImg = 2131296752;
    public static final int nineLayout = 2131296753;
    public static final int no_shadow = 2131296756;
    public static final int normal = 2131296758;
    /**
     * numberZeroTv to numberNineTv are ten separate ids, from numberEightTv (2131296763) up to
     * numberZeroTv (2131296772). numberOneTv (2131296767) is not numberZeroTv + 1, so a digit has
     * to be mapped to its view by name.
     */
    public static final int numberEightTv = 2131296763;
    public static final int numberFiveTv = 2131296764;
    public static final int numberFourTv = 2131296765;
    public static final int numberNineTv = 2131296766;
    public static final int numberOneTv = 2131296767;
    public static final int numberSevenTv = 2131296768;
    public static final int numberSixTv = 2131296769;
    public static final int numberThreeTv = 2131296770;
    public static final int numberTwoTv = 2131296771;
    public static final int numberZeroTv = 2131296772;
    public static final int oneAddImg = 2131296776;
    public static final int oneHightLayout = 2131296777;
    public static final int oneLayout = 2131296778;
    public static final int oneRelative = 2131296779;
    public static final int oval = 2131296782;
    public static final int password = 2131296790;
    public static final int pb_progress = 2131296794;
    public static final int pictureLayout = 2131296797;
    public static final int playerLayout = 2131296799;
    /**
     * playerProgressBar, pb_progress, progressCircle and progress_bar are four distinct ids, and
     * each finds only a view that carries that exact id.
     */
    public static final int playerProgressBar = 2131296800;
    public static final int progressCircle = 2131296803;
    public static final int progress_bar = 2131296804;
    public static final int projectTv = 2131296807;
    public static final int province_recyclerView = 2131296808;
    public static final int qrCodeImg = 2131296809;
    /**
     * The ten realtimeBlur view ids run from realtimeBlurEightView (2131296812) to
     * realtimeBlurZeroView (2131296821), in word order like the other families.
     */
    public static final int realtimeBlurEightView = 2131296812;
    public static final int realtimeBlurFiveView = 2131296813;
    public static final int realtimeBlurFourView = 2131296814;
    public static final int realtimeBlurNineView = 2131296815;
    public static final int realtimeBlurOneView = 2131296816;
    public static final int realtimeBlurSevenView = 2131296817;
    public static final int realtimeBlurSixView = 2131296818;
    public static final int realtimeBlurThreeView = 2131296819;
    public static final int realtimeBlurTwoView = 2131296820;
    public static final int realtimeBlurZeroView = 2131296821;
    public static final int rect = 2131296822;
    public static final int recyclerView = 2131296825;
    public static final int remoteImg = 2131296826;
    public static final int remoteLayout = 2131296827;
    public static final int remoteNameTv = 2131296828;
    public static final int remote_installation_content_url_tv = 2131296829;
    public static final int rightBottom = 2131296832;
    public static final int rightTipTv = 2131296833;
    public static final int rightTipTv2 = 2131296834;
    public static final int rightTop = 2131296836;
    public static final int ring = 2131296839;
    public static final int rl_application = 2131296840;
    public static final int rv_application = 2131296843;
    public static final int screenImg = 2131296849;
    public static final int screenLayout = 2131296850;
    public static final int screenNameTv = 2131296851;
    public static final int scrollView = 2131296855;
    public static final int selectLogoImg = 2131296867;
    public static final int selectLogoName = 2131296868;
    public static final int selectNubTv = 2131296869;
    public static final int serverProgress = 2131296873;
    public static final int serverStataImg = 2131296874;
    public static final int serverTipTv = 2131296875;
    public static final int setImg = 2131296876;
    public static final int setLayout = 2131296877;
    public static final int setNameTv = 2131296878;
    public static final int setTv = 2131296879;
    public static final int sevenAddImg = 2131296880;
    public static final int sevenLayout = 2131296881;
    public static final int shapeBlurView = 2131296882;
    public static final int sharedLayout = 2131296883;
    public static final int singleBox = 2131296891;
    public static final int sixAddImg = 2131296892;
    public static final int sixLayout = 2131296893;
    public static final int sixRelative = 2131296894;
    public static final int sloganImg = 2131296898;
    public static final int smallTimeTv = 2131296899;
    public static final int solid = 2131296904;
    public static final int splitEdit = 2131296909;
    public static final int table = 2131296931;
    public static final int temperatureLayout = 2131296945;
    public static final int temperatureTv = 2131296946;
    public static final int text = 2131296951;
    public static final int themeBgImg = 2131296967;
    public static final int themeImg = 2131296968;
    public static final int themeLayout = 2131296969;
    public static final int themeNameTv = 2131296970;
    public static final int threeAddImg = 2131296971;
    public static final int threeLayout = 2131296972;
    public static final int threeRelative = 2131296973;
    public static final int time_colon = 2131296975;
    public static final int tipMenuLayout = 2131296976;
    public static final int tipTextView = 2131296977;
    /**
     * title (2131296978), titleTv (2131296980), tv_title (2131297016) and tv_dialog_title
     * (2131297003) are all separate ids.
     */
    public static final int title = 2131296978;
    public static final int titleTv = 2131296980;
    public static final int topDefaultLayout = 2131296984;
    public static final int topRecyclerView = 2131296986;
    public static final int topSelectLayout = 2131296987;
    public static final int totalTv = 2131296988;
    public static final int tv_apk_name = 2131296998;
    public static final int tv_app_id = 2131296999;
    public static final int tv_application_name = 2131297000;
    public static final int tv_contact_info = 2131297001;
    public static final int tv_content = 2131297002;
    public static final int tv_dialog_title = 2131297003;
    public static final int tv_down_tip = 2131297004;
    public static final int tv_exit = 2131297005;
    public static final int tv_mac = 2131297006;
    public static final int tv_main_time = 2131297007;
    public static final int tv_mv_speed = 2131297008;
    public static final int tv_name = 2131297009;
    public static final int tv_path = 2131297010;
    public static final int tv_province_name = 2131297012;
    public static final int tv_restart = 2131297013;
    public static final int tv_temporarily_update = 2131297014;
    public static final int tv_tip = 2131297015;
    public static final int tv_title = 2131297016;
    public static final int tv_type = 2131297017;
    public static final int tv_type_num = 2131297018;
    public static final int tv_update_now = 2131297019;
    public static final int twoAddImg = 2131297020;
    public static final int twoLayout = 2131297021;
    public static final int twoRelative = 2131297022;
    public static final int uPanLayout = 2131297023;
    public static final int underline = 2131297025;
    public static final int updateImg = 2131297029;
    public static final int userNameTv = 2131297031;
    public static final int value = 2131297032;
    public static final int versionTv = 2131297033;
    public static final int videoImageView = 2131297036;
    public static final int videoLayout = 2131297037;
    public static final int viewFlipper = 2131297038;
    public static final int viewPagePointLayout = 2131297039;
    public static final int viewPager2 = 2131297040;
    public static final int weatherOtherTv = 2131297048;
    public static final int weatherRecyclerView = 2131297049;
    public static final int weatherStataTv = 2131297050;
    public static final int weatherTv = 2131297051;
    public static final int wifiImg = 2131297054;
    public static final int wifiLayout = 2131297055;
    public static final int wifiNameTv = 2131297056;
    public static final int zeroAddImg = 2131297064;
    /**
     * zeroLayout ends the class with 2131297065, the largest view id here.
     */
    public static final int zeroLayout = 2131297065;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$id() {
    }
}
