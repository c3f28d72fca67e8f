/*
 * Maps string resource names to int ids. getString or getText on a Context or Resources returns
 * the text for the current locale. TextView.setText(int) treats its argument as such an id,
 * whereas setText(String.valueOf(id)) would show the digits instead.
 */
package com.briviria.appsj;

/**
 * Final with a private constructor, so it only carries constants.
 */
public final class R$string {
    public static final int N_A = 2131755008;
    /**
     * The six TrackType_ ids take the consecutive values 2131755009 to 2131755014, in text order
     * from audio to video.
     */
    public static final int TrackType_audio = 2131755009;
    public static final int TrackType_metadata = 2131755010;
    public static final int TrackType_subtitle = 2131755011;
    public static final int TrackType_timedtext = 2131755012;
    public static final int TrackType_unknown = 2131755013;
    public static final int TrackType_video = 2131755014;
    /**
     * The VideoView_ strings fall into aspect-ratio (ar_), error, player and render groups, all
     * numbered consecutively from 2131755015 to 2131755030.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131755015;
    public static final int VideoView_ar_4_3_fit_parent = 2131755016;
    public static final int VideoView_ar_aspect_fill_parent = 2131755017;
    public static final int VideoView_ar_aspect_fit_parent = 2131755018;
    public static final int VideoView_ar_aspect_wrap_content = 2131755019;
    public static final int VideoView_ar_match_parent = 2131755020;
    public static final int VideoView_error_button = 2131755021;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131755022;
    public static final int VideoView_error_text_unknown = 2131755023;
    public static final int VideoView_player_AndroidMediaPlayer = 2131755024;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131755025;
    public static final int VideoView_player_IjkMediaPlayer = 2131755026;
    public static final int VideoView_player_none = 2131755027;
    public static final int VideoView_render_none = 2131755028;
    public static final int VideoView_render_surface_view = 2131755029;
    public static final int VideoView_render_texture_view = 2131755030;
    public static final int a_cache = 2131755031;
    public static final int app_name = 2131755060;
    public static final int app_name_tvpusher = 2131755061;
    public static final int bit_rate = 2131755064;
    /**
     * Shares its name with R$mipmap.close but not its value (2131755076 against 2131623953).
     */
    public static final int close = 2131755076;
    public static final int exit = 2131755096;
    public static final int fps = 2131755100;
    public static final int hello_blank_fragment = 2131755101;
    public static final int load_cost = 2131755107;
    public static final int media_information = 2131755128;
    public static final int mi__selected_audio_track = 2131755129;
    public static final int mi__selected_subtitle_track = 2131755130;
    public static final int mi__selected_video_track = 2131755131;
    /**
     * Each mi_ name has its own id, from mi__selected_audio_track at 2131755129 to mi_type at
     * 2131755145. The double underscore in the mi__selected_ names sorts them before mi_bit_rate.
     */
    public static final int mi_bit_rate = 2131755132;
    public static final int mi_channels = 2131755133;
    public static final int mi_codec = 2131755134;
    public static final int mi_frame_rate = 2131755135;
    public static final int mi_language = 2131755136;
    public static final int mi_length = 2131755137;
    public static final int mi_media = 2131755138;
    public static final int mi_pixel_format = 2131755139;
    public static final int mi_player = 2131755140;
    public static final int mi_profile_level = 2131755141;
    public static final int mi_resolution = 2131755142;
    public static final int mi_sample_rate = 2131755143;
    public static final int mi_stream_fmt1 = 2131755144;
    public static final int mi_type = 2131755145;
    /**
     * The fourteen pref_key_ ids run from 2131755186 to 2131755199. Entries that share a suffix
     * across pref_key_, pref_summary_ and pref_title_ still have unrelated values; for example,
     * pref_key_enable_background_play is 2131755186, pref_summary_enable_background_play is
     * 2131755200 and pref_title_enable_background_play is 2131755211.
     */
    public static final int pref_key_enable_background_play = 2131755186;
    public static final int pref_key_enable_detached_surface_texture = 2131755187;
    public static final int pref_key_enable_no_view = 2131755188;
    public static final int pref_key_enable_surface_view = 2131755189;
    public static final int pref_key_enable_texture_view = 2131755190;
    /**
     * This class declares no pref_summary_ or pref_title_ entry for last_directory.
     */
    public static final int pref_key_last_directory = 2131755191;
    public static final int pref_key_media_codec_handle_resolution_change = 2131755192;
    /**
     * pixel_format and player have pref_title_ entries but no pref_summary_ entry here. R$array
     * declares pref_entry_summaries_pixel_format and pref_entry_summaries_player under those
     * names.
     */
    public static final int pref_key_pixel_format = 2131755193;
    public static final int pref_key_player = 2131755194;
    public static final int pref_key_using_android_player = 2131755195;
    public static final int pref_key_using_media_codec = 2131755196;
    public static final int pref_key_using_media_codec_auto_rotate = 2131755197;
    public static final int pref_key_using_mediadatasource = 2131755198;
    public static final int pref_key_using_opensl_es = 2131755199;
    /**
     * The eleven pref_summary_ ids cover the enable_ and using_ keys and
     * media_codec_handle_resolution_change, with values 2131755200 to 2131755210.
     */
    public static final int pref_summary_enable_background_play = 2131755200;
    public static final int pref_summary_enable_detached_surface_texture = 2131755201;
    public static final int pref_summary_enable_no_view = 2131755202;
    public static final int pref_summary_enable_surface_view = 2131755203;
    public static final int pref_summary_enable_texture_view = 2131755204;
    public static final int pref_summary_media_codec_handle_resolution_change = 2131755205;
    public static final int pref_summary_using_android_player = 2131755206;
    public static final int pref_summary_using_media_codec = 2131755207;
    public static final int pref_summary_using_media_codec_auto_rotate = 2131755208;
    public static final int pref_summary_using_mediadatasource = 2131755209;
    public static final int pref_summary_using_opensl_es = 2131755210;
    public static final int pref_title_enable_background_play = 2131755211;
    public static final int pref_title_enable_detached_surface_texture = 2131755212;
    public static final int pref_title_enable_no_view = 2131755213;
    public static final int pref_title_enable_surface_view = 2131755214;
    public static final int pref_title_enable_texture_view = 2131755215;
    /**
     * pref_title_general, pref_title_ijkplayer_audio, pref_title_ijkplayer_video, pref_title_misc
     * and pref_title_render_view have no pref_key_ entry with the same suffix.
     */
    public static final int pref_title_general = 2131755216;
    public static final int pref_title_ijkplayer_audio = 2131755217;
    public static final int pref_title_ijkplayer_video = 2131755218;
    public static final int pref_title_media_codec_handle_resolution_change = 2131755219;
    public static final int pref_title_misc = 2131755220;
    public static final int pref_title_pixel_format = 2131755221;
    public static final int pref_title_player = 2131755222;
    public static final int pref_title_render_view = 2131755223;
    public static final int pref_title_using_android_player = 2131755224;
    public static final int pref_title_using_media_codec = 2131755225;
    public static final int pref_title_using_media_codec_auto_rotate = 2131755226;
    public static final int pref_title_using_mediadatasource = 2131755227;
    public static final int pref_title_using_opensl_es = 2131755228;
    /**
     * From recent onward, the remaining ids up to vdec (2131755245) are single strings with no
     * paired key, summary or title.
     */
    public static final int recent = 2131755231;
    public static final int sample = 2131755232;
    public static final int seek_cost = 2131755234;
    public static final int seek_load_cost = 2131755235;
    public static final int show_info = 2131755236;
    public static final int tcp_speed = 2131755238;
    public static final int toggle_player = 2131755240;
    public static final int toggle_ratio = 2131755241;
    public static final int toggle_render = 2131755242;
    public static final int tracks = 2131755243;
    public static final int v_cache = 2131755244;
    public static final int vdec = 2131755245;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$string() {
    }
}
