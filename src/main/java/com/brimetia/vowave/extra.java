/*
 * Holds the app's process-wide mutable state as static fields: server and API base URLs, the
 * signed-in user, the selected and the playing music and video track, chart filters, and
 * profile-tab paging flags and counters. It also offers stateless helpers: a milliseconds-to-m:ss
 * formatter, two routines that draw a bitmap centered into an ImageView (fitted or cropped), a
 * stroked-rectangle painter, an alpha setter, a short vibration, and two HTTP requests for
 * promoted users. The URL fields are built from _fulllink inside _process_globals, so they stay
 * empty strings until it runs. Both HTTP helpers append _user_token to _apinew, so they need
 * _process_globals to have run and the user token to be set first.
 */
package com.brimetia.vowave;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Process-wide state shared by the app's activities and services, plus drawing and time-format
 * helpers. Every public static field is given its starting value in _process_globals, so a new
 * one needs a matching line there.
 */
public class extra {
    private static extra mostCurrent = new extra();
    /**
     * Relative folder name, set only in _process_globals; it is empty until that method runs.
     */
    public static String _app_folder = "";
    public static boolean _firsttime = false;
    public static String _shortlink = "";

    /**
     * Server root that _api, _apinew and _social_links are built from by plain string
     * concatenation. Changing it later does not update those three fields; they have to be rebuilt
     * as well.
     */
    public static String _fulllink = "";
    public static String _api = "";
    /**
     * Base URL for the app endpoints that both promoted-users requests use.
     */
    public static String _apinew="";
    public static String _social_links="";
    public static boolean _fromnet=false;
    public static String _notification_data="";
    public static int _profilei=0;
    public static String _browser_url ="";
    public static String _instagramphotos_url="";
    public static String _posprofile="";
    public static String _apid="";
    public static boolean _forceupdate=false;
    public static String _quality_default="";
    public static int _ads_counter=0;
    public static boolean _mydl=false;
    public static boolean _crosque=false;
    public static String _album_related="";
    public static boolean _albumque=false;
    public static boolean _dlalbum=false;
    public static String _chache_music="";
    public static String _promote_mode="";
    public static String _promote_music_id="";
    public static String _promote_music_cover="";

    /**
     * These four flags are declared false but set to true in _process_globals, so code that reads
     * them before that method runs sees the opposite starting value.
     */
    public static boolean _menu_firstjoin_home=false;
    public static boolean _menu_firstjoin_download=false;
    public static boolean _menu_firstjoin_search=false;
    public static boolean _menu_firstjoin_chart=false;

    /**
     * Like the menu flags above, this is false here and true after _process_globals runs.
     */
    public static boolean _fisrt_time=false;

    public static String _user_username="";
    public static String _user_fullname="";
    public static String _user_verify="";
    public static String _user_file="";
    /**
     * Appended as is to the query string of the promoted-users requests. If it is still empty, the
     * request goes out with an empty token value.
     */
    public static String _user_token="";
    public static String _user_id="";
    public static String _user_image="";

    public static boolean _user_logout=false;

    public static String _playerid="";
    public static String _music_recy="";

    public static boolean _searchfromdl=false;

    public static boolean _loadpass=false;

    public static String _ispro="";
    public static String _adsothersec="";
    public static int _register_login_page=0;
    public static String _register_login_from="";
    public static boolean _join_user = false;

    public static boolean _myprofile=false;
    public static String _menu_position="";
    public static int _search_heding_flag=0;

    public static int _search_topset=0;

    public static int _search_dubleexit=0;

    /**
     * Packed ARGB colour ints produced by Colors.RGB in _process_globals. Until that method runs
     * they are 0, which draws as fully transparent.
     */
    public static int _color_minimal=0;
    public static int _color_explor_circle=0;
    public static int _color_explor_post_border=0;
    public static int _color_player_component=0;
    public static int _color_player_component_2=0;
    /**
     * Holds the same kind of packed colour as the ints above, but as its decimal string, so it
     * must be parsed back to an int before it can be drawn with.
     */
    public static String _color_explore_post_btn="";
    public static int _playing_smallplayer_id=0;
    public static int _playing_largplayer_id=0;
    public static int _player_small_toch_location=0;
    public static int _profile_load_id=0;
    public static boolean _first_profile_sound=false;
    public static boolean _first_profile_video=false;
    public static boolean _first_profile_album=false;
    public static boolean _first_profile_playlist=false;
    public static boolean _first_profile_instagram=false;
    public static boolean _first_profile_repost=false;

    public static String _posi="";
    public static String _posb="";
    public static boolean _genre=false;
    public static String _loadmoregenre="";
    public static String _explore_loadmore_url="";
    public static boolean _profile_alltab_loadmore=false;
    /**
     * Each profile tab has a paired boolean and counter; _process_globals resets all six pairs to
     * false and 0.
     */
    public static int _profile_alltab_loadmore_count=0;
    public static boolean _profile_soundtab_loadmore=false;
    public static int _profile_soundtab_loadmore_count=0;
    public static boolean _profile_videotab_loadmore=false;
    public static int _profile_videotab_loadmore_count=0;

    public static String _singerid="";
    public static int _x_counter=0;
    public static int _v_counter=0;
    public static String _postid="";
    public static boolean _backinstagram=false;
    public static boolean _activeone=false;
    public static boolean _profile_albumtab_loadmore=false;
    public static int _profile_albumtab_loadmore_count=0;
    public static boolean _profile_playlisttab_loadmore=false;
    public static int _profile_playlisttab_loadmore_count=0;
    public static boolean _profile_reposttab_loadmore=false;
    public static int _profile_reposttab_loadmore_count=0;
    public static String _vplayer_ready_toplay="";
    public static int _vplayer_playing_id=0;

    public static int _vplayer_playin_index=0;
    public static int _splayer_tuch=0;
    public static String _vplayer_titles_cache="";

    public static int _music_playin_index=0;
    public static boolean _player_repeat=false;
    public static boolean _player_shufle=false;
    public static int _music_seekbar_point=0;
    public static boolean _music_seekbar_blockonshot=false;

    public static String _music_url="";
    public static String _music_id="";
    public static String _music_cover="";
    public static String _music_section="";
    public static String _music_subtitle="";
    public static String _music_title="";
    public static String _music_userid="";
    public static String _music_count="";
    public static String _music_album_id="";
    public static String _music_profile_tabs="";
    public static String _music_is_reshared="";
    public static String _music_reshare_id="";
    public static String _music_slug="";
    public static String _music_username="";
    public static String _music_is_like="";
    public static String _music_genre="";
    public static String _music_sale="";
    public static String _music_bought="";
    public static String _music_explicit="";
    /**
     * The _music_* fields describe the selected sound track and are all reset to empty or false by
     * _process_globals.
     */
    public static boolean _music_allowdonload=false;

    public static String _related_cache_msuic="";
    public static String _small_player_json_cash ="";
    public static String _small_player_data_to_open="";
    public static String _transfer_related_data="";
    public static String _transfer_download_data="";
    public static String _transfet_download_search_key="";

    /**
     * The *_playing fields are separate from the selected-track fields above. Assigning one set
     * does not change the other, so code that keeps them in step must write both.
     */
    public static String _music_id_playing ="";
    public static String _music_section_playing="";
    public static String _music_userid_playing="";
    public static String _music_title_playing="";
    public static String _music_subtitle_playing="";
    public static String _music_cover_playing="";
    public static String _music_url_playing="";

    public static String _video_url="";
    public static String _video_id="";
    public static String _video_title="";
    public static String _video_subtitle="";
    public static String _video_count="";
    public static String _video_cover="";
    public static String _video_slug="";
    public static String _video_is_like="";
    public static String _video_album_id="";
    public static String _video_username="";
    public static String _video_bought="";
    public static String _video_explicit="";
    public static String _video_genre="";
    public static String _video_reshare_id="";
    public static String _video_sale="";
    public static String _video_section="";
    public static String _video_is_reshared="";
    public static boolean _video_allowdonload=false;
    public static String _video_userid="";
    public static String _video_id_playing="";
    public static String _video_section_playing="";

    public static String _chart_url="";
    /**
     * Numeric settings kept as decimal strings rather than ints; _process_globals sets them from
     * 16 and 10.
     */
    public static String _loadmore="";
    public static String _related_count="";
    /**
     * Chart filter defaults set in _process_globals: section "sound", time "month", and "all" for
     * languages and genres.
     */
    public static String _chart_section="";
    public static String _chart_time="";
    public static String _chart_countries="";
    public static String _chart_countries_text="";
    public static String _chart_languages="";
    public static String _chart_genres="";
    public static String _chart_genres_text="";
    public static String _home_url="";
    public static boolean _download_manager_busy=false;
    public static boolean _download_manager_search_clickflag=false;
    public static boolean _login_from_skip=false;

    /**
     * These six lists stay null until _process_globals assigns new List wrappers. Calling
     * _process_globals again replaces the lists, so earlier contents are dropped.
     */
    public static List _svideo_json_track;
    public static List _svideo_title_track;
    public static List _svideo_name_track;
    public static List _svideo_data_track;
    public static List _svideo_post_image_track;
    public static List _svideo_id_post_track;

    public static String _download_serach_key="";

    /**
     * Instance fields referring to the app's other modules; none of the static helpers in this
     * class read them.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main;
    public login _login;
    public fullscreen _fullscreen;
    public setting _setting;
    public promote _promote;
    public browser _browser;
    public player_play _player_play;
    public starter _starter;
    public index _index;
    public phdetect _phdetect;
    public firebasemessaging _firebasemessaging;
    public onesignalservice _onesignalservice;
    public instagram_photos _instagram_photos;
    public httputils2service _httputils2service;

    /**
     * Throws on every call, so this class cannot act as an event target the way index.getObject()
     * does in the HTTP helpers below.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Rounds to the nearest whole second first, then splits that into minutes and seconds. Minutes
     * are not padded and do not roll over into hours; seconds are padded to two digits. Example:
     * 125600 ms gives 125.6 s, rounded to 126, so the result is "2:06". A value of 3700000 ms
     * gives 3700 s, which becomes "61:40".
     */
    public static String _converttotimeformat(BA ba, int _ms) throws Exception{
        int _sec = 0;
        int _m = 0;
        int _s = 0;
        _sec = (int) (Common.Round((double) (_ms / (double) 1000)));
        _m = (int) (Common.Floor((double) (_sec / (double) 60)));
        _s = _sec % 60;
        return Common.NumberFormat(_m,(int) 1,(int) 0) + ":" + Common.NumberFormat(_s,(int) 2,(int) 0);
    }

    /**
     * Loads the file and draws it into the view's canvas. Mode 1 fits the whole bitmap inside the
     * view, leaving equal margins on two sides. Mode 2 fills the view and crops the bitmap's
     * overflow equally from both sides. Any other mode draws nothing but still invalidates the
     * view. The view must already be laid out: at 0x0 the ratio test is false, the else branch
     * yields a 0,0,0,0 destination, and nothing shows.
     */
    public static String _fitcenterbitmap(BA ba, ir.lorlaren.material.x.ImageView _iv, String _dir, String _filename, int _mode) throws Exception{
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dr = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
        int _mg = 0;
        int _dh = 0;
        _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        // Decodes a subsampled copy aimed at the screen width and 70% of it in height. The real
        // size can differ from that target, so all the arithmetic below uses the loaded bitmap's
        // actual width and height.
        _bmp = Common.LoadBitmapSample(_dir,_filename, (int) (Common.PerXToCurrent((float) (100),ba)), (int) (Common.PerXToCurrent((float) (70),ba)));
        _canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        _canvas.Initialize((android.view.View)(_iv.getObject()));
        _dr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        _sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        switch (_mode) {
            case 1:
                // When the bitmap is wider in aspect than the view, it spans the full width and
                // the margin goes above and below. Example: a 400x400 view and an 800x400 bitmap
                // give a scaled height of 200, a margin of 100, and a destination of
                // 0,100,400,300.
                if ((double) (_bmp.getWidth()) / _bmp.getHeight() > (double)(_iv.getWidth()) / _iv.getHeight()) {
                    _mg = (int) ((_iv.getHeight() - (double) (_bmp.getHeight()) / _bmp.getWidth() * _iv.getWidth()) / 2);
                    _dr.Initialize((int) 0,_mg,_iv.getWidth(),(int) (_iv.getHeight() - _mg));
                }
                else {
                    // Taller bitmap case. Example: a 400x400 view and a 300x600 bitmap give a
                    // scaled width of 200, a margin of 100, and a destination of 100,0,300,400.
                    _mg = (int) ((_iv.getWidth() - (double) (_bmp.getWidth() / (double)_bmp.getHeight() * _iv.getHeight())) / 2);
                    _dr.Initialize(_mg,(int) 0,(int) (_iv.getWidth() - _mg),_iv.getHeight());
                }
                // A null source rectangle draws the whole bitmap, scaled into the destination
                // rectangle.
                _canvas.DrawBitmap(_bmp.getObject(), (android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_dr.getObject()));

                break;
            case 2:
                // The destination is the whole view, so the aspect ratio is kept by choosing a
                // centered slice of the bitmap as the source.
                _dr.Initialize((int) 0,(int) 0,_iv.getWidth(),_iv.getHeight());
                if ((double) (_bmp.getWidth()) / _bmp.getHeight() > (double)(_iv.getWidth()) / _iv.getHeight()) {
                    // Cuts equal strips from the left and right. Example: a 400x400 view and an
                    // 800x400 bitmap keep a width of 400, so the cut is 200 and the source is
                    // 200,0,600,400.
                    _dh = (int) ((_bmp.getWidth() - (double) (_iv.getWidth()) / _iv.getHeight() * _bmp.getHeight()) / 2);
                    _sr.Initialize(_dh,(int) 0,(int) (_bmp.getWidth() - _dh),_bmp.getHeight());
                }
                else {
                    // Cuts equal strips from the top and bottom. Example: a 400x400 view and a
                    // 300x600 bitmap keep a height of 300, so the cut is 150 and the source is
                    // 0,150,300,450.
                    _dh = (int) ((_bmp.getHeight() - (double) (_iv.getHeight()) / _iv.getWidth() * _bmp.getWidth()) / 2);
                    _sr.Initialize((int) 0,_dh,_bmp.getWidth(),(int) (_bmp.getHeight() - _dh));
                }
                _canvas.DrawBitmap(_bmp.getObject(), (android.graphics.Rect)(_sr.getObject()),(android.graphics.Rect)(_dr.getObject()));

                break;
            default:
                break;
        }
        // The canvas draws into the view without telling it to redraw; this call makes the new
        // pixels appear on screen.
        _iv.Invalidate();
        return "";
    }

    /**
     * Same fit and crop arithmetic as _fitcenterbitmap, but it uses a bitmap the caller has
     * already loaded, so its size is not limited by sampling. A change to the math in one of the
     * two methods should be copied to the other.
     */
    public static String _fitcenterbitmap_wihtbitmap(BA ba, ir.lorlaren.material.x.ImageView _iv, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp, int _mode) throws Exception{
        
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dr = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
        int _mg = 0;
        int _dh = 0;
        _canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        _canvas.Initialize((android.view.View)(_iv.getObject()));
        _dr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        _sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        switch (_mode) {
            case 1:
                if ((double) (_bmp.getWidth()) / _bmp.getHeight() > (double)(_iv.getWidth()) / _iv.getHeight()) {
                    _mg = (int) ((_iv.getHeight() - (double) (_bmp.getHeight()) / _bmp.getWidth() * _iv.getWidth()) / 2);
                    _dr.Initialize((int) 0,_mg,_iv.getWidth(),(int) (_iv.getHeight() - _mg));
                }
                else {
                    _mg = (int) ((_iv.getWidth() - (double) (_bmp.getWidth() / (double)_bmp.getHeight() * _iv.getHeight())) / 2);
                    _dr.Initialize(_mg,(int) 0,(int) (_iv.getWidth() - _mg),_iv.getHeight());
                }
                _canvas.DrawBitmap(_bmp.getObject(), (android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_dr.getObject()));

                break;
            case 2:
                _dr.Initialize((int) 0,(int) 0,_iv.getWidth(),_iv.getHeight());
                if ((double) (_bmp.getWidth()) / _bmp.getHeight() > (double)(_iv.getWidth()) / _iv.getHeight()) {
                    _dh = (int) ((_bmp.getWidth() - (double) (_iv.getWidth()) / _iv.getHeight() * _bmp.getHeight()) / 2);
                    _sr.Initialize(_dh,(int) 0,(int) (_bmp.getWidth() - _dh),_bmp.getHeight());
                }
                else {
                    _dh = (int) ((_bmp.getHeight() - (double) (_iv.getHeight()) / _iv.getWidth() * _bmp.getWidth()) / 2);
                    _sr.Initialize((int) 0,_dh,_bmp.getWidth(),(int) (_bmp.getHeight() - _dh));
                }
                _canvas.DrawBitmap(_bmp.getObject(), (android.graphics.Rect)(_sr.getObject()),(android.graphics.Rect)(_dr.getObject()));

                break;
            default:
                break;
        }
        _iv.Invalidate();
        return "";
    }

    /**
     * Paints a filled rectangle, then an outline of width _lw on top of it. The fill goes first so
     * the stroke is not covered by it.
     */
    public static String _initpanel(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _cs, float _lw, int _fillcolor, int _strokecolor) throws Exception{
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
        _r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        _canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        // Insets the rectangle by half the line width, because a stroke is centered on the edge.
        // Example: _lw=4 on a 100x50 view gives 2,2,98,48, and the stroke then covers 0 to 4 and
        // 96 to 100, staying inside the view. Each coordinate is truncated to an int, so an odd
        // width such as 3 gives an inset of 1 on the left and top but 2 on the right and bottom.
        _r.Initialize((int) (_lw / (double) 2),(int) (_lw / (double) 2),(int) (_cs.getWidth() - _lw / (double) 2),(int) (_cs.getHeight() - _lw / (double) 2));
        _canvas.Initialize((android.view.View)(_cs.getObject()));
        _canvas.DrawRect((android.graphics.Rect)(_r.getObject()),_fillcolor,(boolean) (true),_fillcolor);
        _canvas.DrawRect((android.graphics.Rect)(_r.getObject()),_strokecolor,(boolean) (false),_lw);
        return "";
    }

    /**
     * Starts a GET request for promoted users under the job name "explore_featured", with index as
     * the job's target. It returns "" at once; the response arrives later through the job, not
     * through this method.
     */
    public static String _load_expor_injoin(BA ba) throws Exception{
        httpjob _j = null;
        _j = new httpjob();
        // Uses the process-level BA when the caller passes one that has a processBA, such as an
        // activity's BA, so the job is tied to the process rather than to the caller's own
        // context.
        _j._initialize(ba.processBA != null ? ba.processBA : ba,"explore_featured",index.getObject());
        _j._download(_apinew+"promotedusers?token="+_user_token);
        return "";

    }

    /**
     * Sets every static field to its starting value. Calling it again wipes the user session, the
     * selected and playing tracks and the paging state, and replaces the six lists. _fulllink must
     * be assigned before the three lines that build URLs from it.
     */
    public static String _process_globals() throws Exception{
        _app_folder = "vowave/temp";
        _firsttime = false;
        _shortlink = "https://short.example/";
        // The "vowave.server" system property overrides the default server root. Its value must
        // end with "/", because the API paths below are appended with no separator.
        _fulllink = System.getProperty("vowave.server", "https://www.musicapp.example/");
        _api = _fulllink + "api/v1/";
        _apinew = _fulllink + "api/v1/app/";
        _social_links=_fulllink+"social/redirect/";
        _fromnet=false;
        _notification_data="";
        _profilei=0;
        _browser_url ="";
        _instagramphotos_url="";
        _posprofile="";
        _apid="";
        _forceupdate=false;
        _quality_default="";
        _ads_counter=0;
        _mydl=false;
        _crosque=false;
        _album_related="";
        _albumque=false;
        _dlalbum=false;
        _chache_music="";
        _promote_mode="";
        _promote_music_id="";
        _promote_music_cover="";

        // Starts the first-join flags as true, unlike their false field declarations.
        _menu_firstjoin_home=true;
        _menu_firstjoin_download=true;
        _menu_firstjoin_search=true;
        _menu_firstjoin_chart=true;
        _fisrt_time=true;

        _user_username="";
        _user_fullname="";
        _user_verify="";
        _user_file="";
        _user_token="";
        _user_id="";
        _user_image="";

        _user_logout=false;
        _playerid="";
        _music_recy="";
        _searchfromdl=false;
        _loadpass=false;

        _ispro="";
        _adsothersec="";

        _register_login_page=0;
        _register_login_from="" ;
        _join_user=false;
        _myprofile=false;
        _menu_position="";
        _search_heding_flag=0;
        _search_topset=0;
        _search_dubleexit=0;

        _color_minimal= Colors.RGB(236,236,236);
        _color_explor_circle=Colors.RGB(179,179,179);
        _color_explor_post_border=Colors.RGB(230,230,230);
        _color_player_component=Colors.RGB(38,38,38);
        _color_player_component_2=Colors.RGB(64,64,64);
        // Stored as the decimal string of the packed colour, not as the int itself.
        _color_explore_post_btn= BA.NumberToString(Colors.RGB(89,89,89));
        _playing_smallplayer_id=0;
        _playing_largplayer_id=0;
        _player_small_toch_location=0;
        _profile_load_id=0;
        _first_profile_sound=true;
        _first_profile_video=true;
        _first_profile_album=true;
        _first_profile_playlist=true;
        _first_profile_instagram=true;
        _first_profile_repost=true;
        _posi="" ;
        _posb="" ;
        _genre=false;
        _loadmoregenre="";
        _explore_loadmore_url="";
        _profile_alltab_loadmore=false;
        _profile_alltab_loadmore_count=0;
        _profile_soundtab_loadmore=false;
        _profile_soundtab_loadmore_count=0;
        _profile_videotab_loadmore=false;
        _profile_videotab_loadmore_count=0;
        _singerid="";
        _x_counter=0;
        _v_counter=0;
        _postid="";
        _backinstagram=false;
        _activeone=false;
        _profile_albumtab_loadmore=false;
        _profile_albumtab_loadmore_count=0;
        _profile_playlisttab_loadmore=false;
        _profile_playlisttab_loadmore_count=0;
        _profile_reposttab_loadmore=false;
        _profile_reposttab_loadmore_count=0;
        _vplayer_ready_toplay = "";
        _vplayer_playing_id=0;
        _vplayer_playin_index=0;
        _splayer_tuch=0;
        _vplayer_titles_cache="";
        _music_playin_index=0;
        _player_repeat=false;
        _player_shufle=false;
        _music_seekbar_point = 0 ;
        _music_seekbar_blockonshot=false;
        _music_url="";
        _music_id="";
        _music_cover="";
        _music_section="";
        _music_subtitle="";
        _music_title="";
        _music_userid="";
        _music_count="";
        _music_album_id="";
        _music_profile_tabs="";
        _music_is_reshared="";
        _music_reshare_id="";
        _music_slug="";
        _music_username="";
        _music_is_like="";
        _music_genre="";
        _music_sale="";
        _music_bought="";
        _music_explicit="";
        _music_allowdonload=false;
        _related_cache_msuic="";
        _small_player_json_cash ="";
        _small_player_data_to_open="";
        _transfer_related_data="";
        _transfer_download_data="";
        _transfet_download_search_key="";
        _music_id_playing ="";
        _music_section_playing="";
        _music_userid_playing="";
        _music_title_playing="";
        _music_subtitle_playing="";
        _music_cover_playing="";
        _music_url_playing="";
        _video_url="";
        _video_id="";
        _video_title="";
        _video_subtitle="";
        _video_count="";
        _video_cover="";
        _video_slug="";
        _video_is_like="";
        _video_album_id="";
        _video_username="";
        _video_bought="";
        _video_explicit="";
        _video_genre="";
        _video_reshare_id="";
        _video_sale="";
        _video_section="";
        _video_is_reshared="";
        _video_allowdonload=false;
        _video_userid="";
        _video_id_playing="";
        _video_section_playing="";
        _chart_url="";
        _loadmore= BA.NumberToString(16);
        _related_count= BA.NumberToString(10);
        _chart_section="sound";
        _chart_time="month";
        _chart_countries="";
        // Each filter code has a matching display text: an empty countries code goes with its
        // "all" text, and the genres code "all" with its text. When a code changes, its text
        // should change with it.
        _chart_countries_text="All Countries";
        _chart_languages="all" ;
        _chart_genres="all";
        _chart_genres_text="All Genres";
        _home_url="";
        _download_manager_busy=false;
        _download_manager_search_clickflag=false;
        _login_from_skip =false;
        // New List wrappers replace the old ones; anything stored in the old lists is not carried
        // over.
        _svideo_json_track =new anywheresoftware.b4a.objects.collections.List();
        _svideo_title_track =new anywheresoftware.b4a.objects.collections.List();
        _svideo_name_track =new anywheresoftware.b4a.objects.collections.List();
        _svideo_data_track =new anywheresoftware.b4a.objects.collections.List();
        _svideo_post_image_track =new anywheresoftware.b4a.objects.collections.List();
        _svideo_id_post_track =new anywheresoftware.b4a.objects.collections.List();
        _download_serach_key="";

        return "";
    }

    /**
     * Sends the same promoted-users request as _load_expor_injoin, but under the job name
     * "search_featured", so its response can be told apart by name. It also logs the endpoint URL
     * without the token.
     */
    public static String _search_featured(BA ba) throws Exception{
        httpjob _j = null;
        _j = new httpjob();
        _j._initialize(ba.processBA != null ? ba.processBA : ba,"search_featured",index.getObject());
        _j._download(_apinew+"promotedusers?token="+_user_token);
        anywheresoftware.b4a.keywords.Common.LogImpl("610092548",_apinew+"promotedusers",0);
        return "";
    }

    /**
     * Calls the view's setAlpha through reflection. The opacity is passed as its decimal string,
     * for example "0.5", and the reflection library parses it back to a float; 0 is fully
     * transparent and 1 fully opaque.
     */
    public static String _setopacity(BA ba, float _opacity, anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        _r.Target = _v.getObject();
        _r.RunMethod2("setAlpha", BA.NumberToString(_opacity), "java.lang.float");
        return "";
    }

    /**
     * Starts the resumable sub, which returns to the caller at its first Sleep. The parent is null
     * because this is a static call.
     */
    public static void _vibrate(BA ba) throws Exception{
        new ResumableSub_Vibrate(null,ba).resume(ba.processBA != null ? ba.processBA : ba, null);
    }
    /**
     * A state machine whose resume method runs one state per loop pass. Each case sets the next
     * state; a return pauses the machine until Sleep resumes it.
     */
    public static class ResumableSub_Vibrate extends BA.ResumableSub {
        public ResumableSub_Vibrate(com.brimetia.vowave.extra parent, BA ba) {
            this.parent = parent;
            this._ba = ba;
        }
        com.brimetia.vowave.extra parent;
        BA _ba;
        /**
         * A 50 ms off and 50 ms on pattern, repeated from index 0 until it is cancelled. With the
         * 100 ms wait below, that covers about one off-on cycle.
         */
        long _off = 0L;
        long _on = 0L;
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        long[] _pattern = null;

        // Starts a repeating vibration, waits 100 ms, then cancels it; failures in either step are swallowed.
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            _off = (long) (50);
                            _on = (long) (50);
                            break;

                        case 1:
                            // Sets catchState to 5 before entering state 3, so an exception in the
                            // vibrate calls jumps to 5 and then to 6. The sleep and cancel still
                            // run when vibrate fails.
                            state = 6;
                            catchState = 5;
                            state = 3;
                            break;

                        case 3:
                            state = 6;
                            catchState = 5;
                            _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            _r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
                            // Looks up the system vibrator through the context by its service
                            // name.
                            _r.Target = _r.RunMethod2("getSystemService", "vibrator", "java.lang.String");
                            _pattern = new long[]{_off, _on};
                            // The type strings select vibrate(long[], int). The repeat index 0
                            // loops the pattern until the cancel call in state 9.
                            _r.RunMethod4("vibrate", new Object[]{_pattern, 0}, new String[]{"[J", "java.lang.int"});
                            break;

                        case 5:
                            state = 6;
                            catchState = 0;
                            break;

                        case 6:
                            state = 7;
                            catchState = 0;
                            // Sleep schedules a resume after 100 ms. Setting state to 13 after
                            // that call means the resumed pass runs 13, then 7, which goes on to
                            // the cancel.
                            Common.Sleep(_ba, this, 100);
                            state = 13;
                            return;

                        case 7:
                            state = 12;
                            catchState = 11;
                            state = 9;
                            break;

                        case 9:
                            state = 12;
                            catchState = 11;
                            _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            _r.Target = _r.GetContext((_ba.processBA == null ? _ba : _ba.processBA));
                            _r.Target = _r.RunMethod2("getSystemService", "vibrator", "java.lang.String");
                            // Stops the repeating pattern. A failure here goes through state 11
                            // and ends the sub quietly.
                            _r.RunMethod("cancel");
                            break;

                        case 11:
                            state = 12;
                            catchState = 0;
                            break;

                        case 12:
                            // State -1 makes the next loop pass return, which finishes the sub.
                            state = -1;
                            this.catchState = 0;
                            break;

                        case 13:
                            state = 7;
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the machine jumps to the handler state and records the exception
                    // as the last exception.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }
}
