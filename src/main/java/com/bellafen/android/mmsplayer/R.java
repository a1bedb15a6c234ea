package com.bellafen.android.mmsplayer;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int mmsplayer_a_cache = 2131689647;
        public static final int mmsplayer_bit_rate = 2131689648;
        public static final int mmsplayer_fps = 2131689649;
        public static final int mmsplayer_load_cost = 2131689650;
        public static final int mmsplayer_n_a = 2131689651;
        public static final int mmsplayer_seek_cost = 2131689652;
        public static final int mmsplayer_seek_load_cost = 2131689653;
        public static final int mmsplayer_tcp_speed = 2131689654;
        public static final int mmsplayer_tracktype_audio = 2131689655;
        public static final int mmsplayer_tracktype_metadata = 2131689656;
        public static final int mmsplayer_tracktype_subtitle = 2131689657;
        public static final int mmsplayer_tracktype_timedtext = 2131689658;
        public static final int mmsplayer_tracktype_unknown = 2131689659;
        public static final int mmsplayer_tracktype_video = 2131689660;
        public static final int mmsplayer_v_cache = 2131689661;
        public static final int mmsplayer_vdec = 2131689662;
        public static final int mmsplayer_videoview_ar_16_9_fit_parent = 2131689663;
        public static final int mmsplayer_videoview_ar_4_3_fit_parent = 2131689664;
        public static final int mmsplayer_videoview_ar_aspect_fill_parent = 2131689665;
        public static final int mmsplayer_videoview_ar_aspect_fit_parent = 2131689666;
        public static final int mmsplayer_videoview_ar_aspect_wrap_content = 2131689667;
        public static final int mmsplayer_videoview_ar_match_parent = 2131689668;
        public static final int mmsplayer_videoview_error_text_invalid_progressive_playback = 2131689669;
        public static final int mmsplayer_videoview_error_text_io = 2131689670;
        public static final int mmsplayer_videoview_error_text_unknown = 2131689671;
        public static final int mmsplayer_videoview_player_androidmediaplayer = 2131689672;
        public static final int mmsplayer_videoview_player_ijkexomediaplayer = 2131689673;
        public static final int mmsplayer_videoview_player_ijkmediaplayer = 2131689674;
        public static final int mmsplayer_videoview_player_none = 2131689675;
        public static final int mmsplayer_videoview_render_none = 2131689676;
        public static final int mmsplayer_videoview_render_surface_view = 2131689677;
        public static final int mmsplayer_videoview_render_texture_view = 2131689678;

        private string() {
        }
    }
}
