/*
 * Runs the app's home screen as a B4A activity. The lifecycle methods build one process-wide BA
 * and wait for the first measured layout. Only then is activity_create raised, which loads the
 * index layout and starts the explore list. Screen state lives in static fields and in
 * mostCurrent's view fields, and each LoadLayout rebinds those fields to the views it just made,
 * so handlers fill a row right after loading it. Network work goes through httpjob: resumable subs
 * wait for jobdone, while named jobs land in _jobdone. Playback is shared with player_play through
 * extra's *_playing fields and servicerelated.txt.
 */
package com.brimetia.vowave;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import ir.lorlaren.material.x.ImageView;
import ir.lorlaren.material.x.Label;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.fontawesome.lib.fontawesome;

/**
 * The home screen: the explore list from the API, the footers' screens (downloads, search,
 * profile), the small and large players that follow player_play, the side menu and the quick
 * menus, and the taps that open login, promote, setting, fullscreen and main.
 */
public class index extends Activity implements B4AActivity {
    /**
     * Set once WaitForLayout has seen a measured layout. onCreate resets it so each new instance
     * waits again, and the runnable stops polling once it is true.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance in front, set in onCreate and onResume and cleared in onPause. Every static
     * handler below reaches the views through it, so they assume it is set.
     */
    public static index mostCurrent;
    /**
     * A paused instance that was not finishing; the next onCreate finishes it so only one index
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Made by the first onCreate of the process and kept across instances; the static subs raise
     * and receive their events through it.
     */
    public static BA processBA;
    /**
     * True until the process's first activity_create has been raised; it is passed to that sub as
     * firsttime.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static int _appisopen = 0;
    /**
     * File name of the download whose quick menu (layout 12) is open; empty when the open quick
     * menu is index's own or none is open.
     */
    public static String _dl_file = "";
    /**
     * The post whose more button opened index's quick menu; the promote entry reads its id and
     * image.
     */
    public static Map _fast_post = null;
    /**
     * The parsed posts/get answer; a tap on a sound post builds the related list from every sound
     * post in it.
     */
    public static List _explore_posts = null;
    public ScrollViewWrapper _customlistview1 = null;
    public PanelWrapper _footer_body = null;
    public PanelWrapper _footer_skipmode = null;
    public PanelWrapper _download_panel = null;
    public PanelWrapper _download_search_lblbg = null;
    public Label _download_dontexist_image = null;
    public Label _download_dontexist_lbl = null;
    public PanelWrapper _search = null;
    public ScrollViewWrapper _search_featuser = null;
    public PanelWrapper _profile_panel = null;
    public Label _profile_username = null;
    public PanelWrapper _lmusic_panel = null;
    public ScrollViewWrapper _lmusic_scrollview = null;
    public PanelWrapper _lvideo_panel = null;
    public ScrollViewWrapper _lvideo_scrollview = null;
    public PanelWrapper _svideo_panel = null;
    public PanelWrapper _vplayer_v = null;
    public ImageView _vplayer_view = null;
    public ImageView _vplayer_v_small = null;
    public Label _vplayer_title = null;
    public Label _vplayer_subtitle = null;
    public PanelWrapper _vplayer_related = null;
    public PanelWrapper _appblackbg = null;
    public PanelWrapper _menu_fast_bg = null;
    public PanelWrapper _player_small_panel = null;
    public Label _player_title = null;
    public Label _player_subtitle = null;
    public Label _player_mode_small = null;
    public PanelWrapper _bg_internet_dialog = null;
    public PanelWrapper _explore_music_bg = null;
    public Label _explore_music_more_btn = null;
    public ImageView _explore_music_cover = null;
    public ImageView _explore_music_avatar = null;
    public ImageView _explore_music_verify_img = null;
    public Label _explore_music_title = null;
    public Label _explore_music_subtitle = null;
    public Label _explore_music_genre = null;
    public Label _explore_music_timeago = null;
    public Label _explore_like_numer = null;
    public Label _explore_comment_number = null;
    public Label _explore_view_number = null;
    public ImageView _explore_adds_image = null;
    public Label _explore_adds_title = null;
    public Label _explore_adds_subtitle = null;
    public ImageView _smalllist_related_cover = null;
    public Label _smalllist_related_title = null;
    public Label _smalllist_related_subtitle = null;
    public Label _smalllist_related_thirdline = null;
    public Label _download_row_title = null;
    public Label _menu_username_lbl = null;
    public ImageView _music_cover = null;
    public Label _music_title = null;
    public Label _music_subtitle = null;
    public Label _music_play = null;
    public PanelWrapper _music_related = null;
    public PanelWrapper _music_related_data = null;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists for the key subs, looked up on the first key event only.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
    public main _main = null;
    public login _login = null;
    public fullscreen _fullscreen = null;
    public setting _setting = null;
    public promote _promote = null;
    public browser _browser = null;
    public player_play _player_play = null;
    public starter _starter = null;
    public extra _extra = null;
    public phdetect _phdetect = null;
    public firebasemessaging _firebasemessaging = null;
    public onesignalservice _onesignalservice = null;
    public instagram_photos _instagram_photos = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout see this instance as the current
        // one.
        mostCurrent = this;
        // The process BA is built only once; later creations instead finish an earlier paused
        // instance still held in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.brimetia.vowave", "com.brimetia.vowave.index");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (index).");
                previous.finish();
            }
        }
        // Events stay marked as paused until afterFirstLayout marks the activity running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before setContentView, hence its place here.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the link to the old activity BA until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so the new instance waits for its own first layout before creating its views.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The runnable is passed to the starter helper, and index itself posts it, polling after 5
        // ms, only when the call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Runs only for the instance still in front, since a newer onCreate may have taken over
        // while this one waited.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brimetia.vowave", "com.brimetia.vowave.index");
            // Held weakly, so the shared BA does not keep this activity reachable after it is
            // gone.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart at zero for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode SHELL is raised once per process, and CREATE for each instance, before
            // the usual events.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.index", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals (through main) come before this activity's globals, and both come
            // before activity_create, whose handler uses the view fields that _globals makes.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (index) Create, isFirst = " + isFirst + " **");
            // activity_create receives isFirst, which is then cleared so later instances in the
            // process see false.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again so the resume event goes only to an instance that is still in front
            // after activity_create.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (index) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and up, the options menu is rebuilt through reflection so items added
                // during activity_create appear; any failure is only printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is made on the first item; onCreateOptionsMenu treats null as having no items.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar's home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the call goes through reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the default items. With no hook and no items the
        // method returns false, and Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item
                            // on the action bar when it fits.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lowercased with BA's locale, so an item with event name Save
                // raises save_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises activity_actionbarhomeclick; every other item goes to Android,
        // since the items added above have their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always returns true, so the menu is shown whatever the hook did.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when an activity_windowfocuschanged sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Given to httpjob._initialize and used in activity starts, so job events come back to index's
     * subs.
     */
    public static Class<?> getObject() {
        return index.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook that takes the key ends handling. Otherwise activity_keypress decides when it
        // exists, and super decides when it does not.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and up, Back is reported handled at once and decided on a later
                // handler turn; if activity_keypress then returns false, HandleKeyDelayed finishes
                // the activity.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are decided now. A key that activity_keypress does not consume, other
                // than Back, falls through to super, which is what index's handler does for every
                // key but Back.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result (the sub gave no return value) counts as consumed, the same as
                // true.
                if (res == null || res) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the instance in front whose views exist does this; an instance paused before its
        // first layout raises nothing.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // isFinishing tells activity_pause whether the screen is closing or only going to the
            // background.
            BA.LogInfo("** Activity (index) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared here; onResume sets it again, and ResumeMessage checks it before raising
            // activity_resume.
            mostCurrent = null;
            // A paused instance that is not finishing is remembered so a later onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the next onCreate has no previous instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout, and afterFirstLayout raises activity_resume
        // itself at that point; later resumes post the event instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The BA gets the full result, while the hook gets only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises globals, which runs _globals: fresh view wrappers and reset explore state for
        // this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, in the order Android lists them. A
        // grant result of 0 is PERMISSION_GRANTED, so the second argument is true for a granted
        // permission.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // main's process globals run by reflection through the package name; any failure, such
            // as a missing class, becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Builds the home screen: the user that information.txt names (login writes it on sign-in),
    // the footer of the mode, the explore list. Login raises it again after a sign-in from skip
    // mode, so the screen is built anew.
    public static String _activity_create(boolean _firsttime) throws Exception {
        JSONParser _parser = null;
        List _root = null;
        Map _user = null;
        httpjob _j = null;
        // Views from an earlier build are removed first, so raising activity_create again after
        // sign-in does not stack a second layout.
        mostCurrent._activity.RemoveAllViews();
        if (File.Exists(File.getDirInternal(), "information.txt")) {
            _parser = new JSONParser();
            // information.txt holds a JSON array whose first element is the user map; id, username
            // and token are read from it.
            _parser.Initialize(File.ReadString(File.getDirInternal(), "information.txt"));
            _root = _parser.NextArray();
            _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(0));
            extra._user_id = BA.ObjectToString(_user.Get("id"));
            extra._user_username = BA.ObjectToString(_user.Get("username"));
            extra._user_token = BA.ObjectToString(_user.Get("token"));
            // A stored user means a signed-in user rather than skip mode, so the full footer shows
            // below.
            extra._join_user = true;
            extra._login_from_skip = false;
            // The user's picture (promote shows it) comes with the server's answer for the token.
            _j = new httpjob();
            // The job is named user, so its answer goes to _jobdone's user branch.
            _j._initialize(processBA, "user", index.getObject());
            _j._download(extra._apinew + "user/get?token=" + extra._user_token);
        }
        // LoadLayout binds the index layout's views to mostCurrent's fields; every line after it
        // relies on that binding.
        mostCurrent._activity.LoadLayout("index", mostCurrent.activityBA);
        mostCurrent._footer_skipmode.setVisible(extra._login_from_skip);
        mostCurrent._footer_body.setVisible(!extra._login_from_skip);
        // Without information.txt, this shows whatever username extra already holds, which can be
        // empty.
        mostCurrent._profile_username.setText(BA.ObjectToCharSequence(extra._user_username));
        _load_explore();
        return "";
    }

    // Back closes the menus, the large player and the video page first.
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Returning true consumes the key. Returning false for Back lets HandleKeyDelayed finish
        // the activity, and false for any other key passes it to Android.
        if (_keycode == KeyEvent.KEYCODE_BACK) {
            // The backdrop carries the side menu and the quick menus, so it is checked before the
            // players.
            if (mostCurrent._appblackbg.getVisible()) {
                _appblackbg_click();
                return true;
            }
            if (mostCurrent._lmusic_panel.getVisible()) {
                _musix_exit_click();
                return true;
            }
            if (mostCurrent._lvideo_panel.getVisible()) {
                _video_exit();
                return true;
            }
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static void _load_explore() throws Exception {
        // The sub runs up to its WaitFor within this call and then returns. The rest runs when
        // posts/get ends, so callers get control back before the list is filled.
        ResumableSub_Load_Explore rsub = new ResumableSub_Load_Explore(null);
        rsub.resume(processBA, null);
    }

    // A row of the explore list in the layout of the post's type, filled from the post.
    public static String _add_post(Map _post) throws Exception {
        String _type = BA.ObjectToString(_post.Get("type"));
        Map _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _post.Get("user"));
        List _genres = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List<Object>) _post.Get("genres"));
        Map _stats = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _post.Get("stats"));
        // w is the full screen width in pixels and is the base of every row height here.
        int _w = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
        PanelWrapper _row = new PanelWrapper();
        _row.Initialize(mostCurrent.activityBA, "");
        // switchObjectToInt gives the index of the matching name. sound, video and album share one
        // branch and adds has its own; any other type gives -1 and adds no row.
        switch (BA.switchObjectToInt(_type, "sound", "video", "album", "adds")) {
            case 0:
            case 1:
            case 2:
                // The row starts at top 0, half the width plus 45 dip tall: 1080 px wide at
                // density 3 gives 540 + 135 = 675 px. _stack moves the row into place later, and
                // the end of this method resets its height.
                mostCurrent._customlistview1.getPanel().AddView((View) _row.getObject(), 0, 0, _w,
                        (int) (0.5 * _w) + Common.DipToCurrent(45));
                // sound uses explore_music, while video and album use explore_video and
                // explore_album. Loading the layout rebinds the explore_music_* fields to this
                // row's views.
                _row.LoadLayout(_type.equals("sound") ? "explore_music" : "explore_" + _type, mostCurrent.activityBA);
                break;
            case 3:
                // Ads rows are 0.34 of the width plus 5 dip, and that height is kept: 1080 px at
                // density 3 gives 367 + 15 = 382 px.
                mostCurrent._customlistview1.getPanel().AddView((View) _row.getObject(), 0, 0, _w,
                        (int) (0.34 * _w) + Common.DipToCurrent(5));
                _row.LoadLayout("explore_adds", mostCurrent.activityBA);
                mostCurrent._explore_adds_title.setText(BA.ObjectToCharSequence(_post.Get("title")));
                mostCurrent._explore_adds_subtitle.setText(BA.ObjectToCharSequence(_user.Get("name")));
                _loadimage(BA.ObjectToString(_post.Get("image")), mostCurrent._explore_adds_image);
                // Returns early because the fields filled below belong to the other three layouts.
                return "";
            default:
                return "";
        }
        mostCurrent._explore_music_title.setText(BA.ObjectToCharSequence(_post.Get("title")));
        mostCurrent._explore_music_subtitle.setText(BA.ObjectToCharSequence(_user.Get("name")));
        // Only the first genre's name is shown; with no genres, the label keeps its layout text.
        if (_genres.getSize() > 0) {
            mostCurrent._explore_music_genre.setText(BA.ObjectToCharSequence(((Map.MyMap) _genres.Get(0)).get("name")));
        }
        mostCurrent._explore_music_timeago.setText(BA.ObjectToCharSequence(_post.Get("timeago")));
        // is_verified goes through ObjectToNumber, so both 1 and "1" show the badge.
        mostCurrent._explore_music_verify_img.setVisible(BA.ObjectToNumber(_user.Get("is_verified")) == 1);
        // The album layout has its count in place of the likes, comments and views.
        if (!_type.equals("album")) {
            mostCurrent._explore_like_numer.setText(BA.ObjectToCharSequence(_post.Get("count_likes")));
            mostCurrent._explore_comment_number.setText(BA.ObjectToCharSequence(_post.Get("count_comments")));
            mostCurrent._explore_view_number.setText(BA.ObjectToCharSequence(_stats.Get("views")));
        }
        // Both tags hold the post's underlying map, which the tap handler and the more-button
        // handler wrap again to read the post.
        mostCurrent._explore_music_bg.setTag(_post.getObject());
        mostCurrent._explore_music_more_btn.setTag(_post.getObject());
        // _loadimage returns at once, and the images arrive after the rows have been stacked.
        _loadimage(BA.ObjectToString(_post.Get("image")), mostCurrent._explore_music_cover);
        _loadimage(BA.ObjectToString(_user.Get("image")), mostCurrent._explore_music_avatar);
        // The final height fits the loaded layout: the bottom of explore_music_bg plus 5 dip.
        _row.setHeight(mostCurrent._explore_music_bg.getTop() + mostCurrent._explore_music_bg.getHeight()
                + Common.DipToCurrent(5));
        return "";
    }

    // Puts the panel's views one under another and fits the panel to them.
    public static String _stack(PanelWrapper _p) throws Exception {
        // Each view's top is the sum of the heights before it, and the views keep their order:
        // heights 0, 55 and 55 dip give tops 0, 0 and 55 and a panel 110 dip tall.
        int _y = 0;
        for (int _i = 0; _i < _p.getNumberOfViews(); _i++) {
            _p.GetView(_i).setTop(_y);
            _y = _y + _p.GetView(_i).getHeight();
        }
        _p.setHeight(_y);
        return "";
    }

    // A row of layout theme_small_list: the promoted users, the large player's related tracks.
    public static String _small_row(PanelWrapper _into, int _top, String _title, String _subtitle, String _third,
                                    String _image) throws Exception {
        PanelWrapper _row = new PanelWrapper();
        _row.Initialize(mostCurrent.activityBA, "");
        _row.setColor(Colors.White);
        // Rows are full width and 58 dip tall; callers pass the top and step it by 58 dip per row.
        _into.AddView((View) _row.getObject(), 0, _top, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.DipToCurrent(58));
        // Loading rebinds the smalllist_related_* fields to this row, so they are filled right
        // after.
        _row.LoadLayout("theme_small_list", mostCurrent.activityBA);
        mostCurrent._smalllist_related_title.setText(BA.ObjectToCharSequence(_title));
        mostCurrent._smalllist_related_subtitle.setText(BA.ObjectToCharSequence(_subtitle));
        mostCurrent._smalllist_related_thirdline.setText(BA.ObjectToCharSequence(_third));
        _loadimage(_image, mostCurrent._smalllist_related_cover);
        return "";
    }

    // The promoted users that extra's requests ask for: explore_featured in the explore list's
    // first row, search_featured in search_featuser; and the signed-in user (user): extra._user_image.
    public static void _jobdone(httpjob _j) throws Exception {
        JSONParser _parser = null;
        List _users = null;
        Map _user = null;
        PanelWrapper _into = null;
        Label _caption = null;
        int _y = 0;
        // A failed job is only released, and the first row or search panel keeps what it had.
        if (_j._success) {
            _parser = new JSONParser();
            _parser.Initialize(_j._getstring());
            // Every successful answer is parsed as a JSON array before its name is checked,
            // including the user answer.
            _users = _parser.NextArray();
            switch (BA.switchObjectToInt(_j._jobname, "explore_featured", "search_featured", "user")) {
                case 0:
                    // View 0 of the explore list is the zero-height row that
                    // ResumableSub_Load_Explore adds first and never removes.
                    _into = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                            (ViewGroup) mostCurrent._customlistview1.getPanel().GetView(0).getObject());
                    _into.RemoveAllViews();
                    _caption = new Label();
                    _caption.Initialize(mostCurrent.activityBA, "");
                    _caption.setText(BA.ObjectToCharSequence("Featured artists"));
                    _caption.setTextColor(Colors.RGB(57, 73, 171));
                    _into.AddView((View) _caption.getObject(), Common.DipToCurrent(20), 0,
                            Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
                    // Rows start under the 30 dip caption, so with 3 users the last row ends at 30
                    // + 3 × 58 = 204 dip.
                    _y = Common.DipToCurrent(30);
                    break;
                case 1:
                    _into = mostCurrent._search_featuser.getPanel();
                    _into.RemoveAllViews();
                    break;
                case 2:
                    // user/get answers with an array whose first element carries the signed-in
                    // user's image.
                    _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _users.Get(0));
                    extra._user_image = BA.ObjectToString(_user.Get("image"));
                    _j._release();
                    return;
                default:
                    _j._release();
                    return;
            }
            for (int _i = 0; _i < _users.getSize(); _i++) {
                _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _users.Get(_i));
                _small_row(_into, _y, BA.ObjectToString(_user.Get("name")), "@" + BA.ObjectToString(_user.Get("username")),
                        BA.ObjectToNumber(_user.Get("is_verified")) == 1 ? "Verified artist" : "Artist",
                        BA.ObjectToString(_user.Get("image")));
                _y = _y + Common.DipToCurrent(58);
            }
            // The target panel gets the rows' total height. The explore list is then restacked so
            // the posts move below a first row that has grown.
            _into.setHeight(_y);
            _stack(mostCurrent._customlistview1.getPanel());
        }
        _j._release();
    }

    // A failed request showed internet_dialog: a tap closes it and loads the list again.
    public static String _bg_internet_dialog_click() throws Exception {
        // RemoveView takes the dialog panel that internet_dialog loaded onto the activity off the
        // screen before the list reloads.
        mostCurrent._bg_internet_dialog.RemoveView();
        _load_explore();
        return "";
    }

    // One track of servicerelated.txt, in the form player_play reads it.
    public static String _entry(String _title, String _subtitle, String _file_url, String _post_id, String _cover_image,
                                String _section, int _pos) throws Exception {
        // Keys and values use single quotes, each value passes through _quoted, and pos is written
        // as a quoted number; a title It's gives 'title':'It\'s'.
        return "{'title':" + _quoted(_title) + ",'subtitle':" + _quoted(_subtitle) + ",'file_url':" + _quoted(_file_url)
                + ",'post_id':" + _quoted(_post_id) + ",'cover_image':" + _quoted(_cover_image) + ",'section':" + _quoted(_section)
                + ",'pos':'" + BA.NumberToString(_pos) + "'}";
    }

    public static String _quoted(String _s) throws Exception {
        // Backslashes are doubled before apostrophes are escaped; in the other order the backslash
        // just added would be doubled too, turning It's into It\\'s.
        return "'" + _s.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    // A tap on a sound post plays it: extra's music fields from the post, servicerelated.txt from
    // the list's sound posts (player_play's next and previous), player_play and the small player.
    // A tap on a video post shows it: extra's video fields from the post, the video's page.
    public static String _explore_music_bg_click() throws Exception {
        // Sender is the tapped explore_music_bg, whose tag _add_post set to the post's map.
        View _v = (View) Common.Sender(mostCurrent.activityBA);
        Map _post = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _v.getTag());
        Map _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _post.Get("user"));
        Map _m = null;
        String _json = "";
        // A video returns here before any music field changes, so the playing track stays as it
        // is.
        if (BA.ObjectToString(_post.Get("type")).equals("video")) {
            extra._video_id = BA.ObjectToString(_post.Get("id"));
            extra._video_title = BA.ObjectToString(_post.Get("title"));
            extra._video_subtitle = BA.ObjectToString(_user.Get("name"));
            extra._video_cover = BA.ObjectToString(_post.Get("image"));
            extra._video_url = BA.ObjectToString(_post.Get("file_url"));
            extra._video_slug = BA.ObjectToString(_post.Get("slug"));
            extra._video_username = BA.ObjectToString(_user.Get("username"));
            extra._video_userid = BA.ObjectToString(_user.Get("id"));
            extra._video_section = "explore";
            extra._video_id_playing = extra._video_id;
            extra._video_section_playing = "explore-video";
            return _video_show();
        }
        // Albums and any other type do nothing on tap.
        if (!BA.ObjectToString(_post.Get("type")).equals("sound")) {
            return "";
        }
        extra._music_id = BA.ObjectToString(_post.Get("id"));
        extra._music_title = BA.ObjectToString(_post.Get("title"));
        extra._music_subtitle = BA.ObjectToString(_user.Get("name"));
        extra._music_cover = BA.ObjectToString(_post.Get("image"));
        extra._music_url = BA.ObjectToString(_post.Get("file_url"));
        extra._music_userid = BA.ObjectToString(_user.Get("id"));
        extra._music_section = "explore";
        // The *_playing copies get the same values as the selected fields, and the small player
        // and _play read the *_playing ones.
        extra._music_id_playing = extra._music_id;
        extra._music_title_playing = extra._music_title;
        extra._music_subtitle_playing = extra._music_subtitle;
        extra._music_cover_playing = extra._music_cover;
        extra._music_url_playing = extra._music_url;
        extra._music_userid_playing = extra._music_userid;
        extra._music_section_playing = "explore-sound";
        // The track's download text, with the keys of player_play's (the Offline button reads it).
        extra._transfer_download_data = "{'title':" + _quoted(extra._music_title) + ",'file_url':" + _quoted(extra._music_url)
                + ",'post_id':" + _quoted(extra._music_id) + ",'allowdownload':'" + BA.ObjectToString(_post.Get("download"))
                + "','bought':'" + BA.ObjectToString(_post.Get("is_bought")) + "'}";
        // Each sound post becomes one entry whose pos is its index in the whole list: posts video,
        // sound, sound give entries with pos 1 and 2.
        for (int _i = 0; _i < _explore_posts.getSize(); _i++) {
            _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _explore_posts.Get(_i));
            if (BA.ObjectToString(_m.Get("type")).equals("sound")) {
                _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get("user"));
                _json = _json + (_json.equals("") ? "" : ",") + _entry(BA.ObjectToString(_m.Get("title")),
                        BA.ObjectToString(_user.Get("name")), BA.ObjectToString(_m.Get("file_url")),
                        BA.ObjectToString(_m.Get("id")), BA.ObjectToString(_m.Get("image")), "explore-sound", _i);
            }
        }
        // Replaces the related list of any earlier track before playback starts.
        File.WriteString(File.getDirInternal(), "servicerelated.txt", "[" + _json + "]");
        _play();
        return "";
    }

    // Starts player_play on extra's *_playing track and shows the small player.
    public static String _play() throws Exception {
        // fontawesome turns an icon name into its glyph; the pause glyph shows because the track
        // is starting.
        fontawesome _f = new fontawesome();
        _f._initialize(processBA);
        // Called after extra's *_playing fields are set, since this method and the service read
        // them.
        Common.StartService(processBA, player_play.getObject());
        // phdetect listens for calls from the first track on.
        Common.StartService(processBA, phdetect.getObject());
        mostCurrent._player_title.setText(BA.ObjectToCharSequence(extra._music_title_playing));
        mostCurrent._player_subtitle.setText(BA.ObjectToCharSequence(extra._music_subtitle_playing));
        mostCurrent._player_mode_small.setText(BA.ObjectToCharSequence(_f._getfontawesomeiconbyname("fa-pause")));
        mostCurrent._player_small_panel.setVisible(true);
        return "";
    }

    // The tracks of the download folder, DirInternal/<user id>/ (where player_play plays them from).
    public static String _list_downloads() throws Exception {
        List _files = null;
        PanelWrapper _row = null;
        String _name = "";
        int _y = mostCurrent._download_search_lblbg.getTop();
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // visit unchanged.
        for (int _i = mostCurrent._download_panel.getNumberOfViews() - 1; _i >= 0; _i--) {
            // The rows are the views tagged with their file's name (a layout's views have an empty tag).
            if (!"".equals(mostCurrent._download_panel.GetView(_i).getTag())) {
                mostCurrent._download_panel.RemoveViewAt(_i);
            }
        }
        // The folder belongs to the user: DirInternal/<user id>. The listing holds file names
        // only.
        _files = File.ListFiles(File.getDirInternal() + "/" + extra._user_id);
        for (int _i = 0; _i < _files.getSize(); _i++) {
            _name = BA.ObjectToString(_files.Get(_i));
            _row = new PanelWrapper();
            _row.Initialize(mostCurrent.activityBA, "download_row");
            _row.setTag(_name);
            // Rows start at download_search_lblbg's top t and step by 61 dip, so three files get
            // tops t, t + 61 and t + 122 dip.
            mostCurrent._download_panel.AddView((View) _row.getObject(), 0, _y,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(61));
            // The row panel's event name is download_row, so its click and long click reach the
            // handlers below; the layout rebinds download_row_title to this row.
            _row.LoadLayout("download_row", mostCurrent.activityBA);
            mostCurrent._download_row_title.setText(BA.ObjectToCharSequence(_stem(_name)));
            _y = _y + Common.DipToCurrent(61);
        }
        // The empty-state image and label show only when the folder has no files.
        mostCurrent._download_dontexist_image.setVisible(_files.getSize() == 0);
        mostCurrent._download_dontexist_lbl.setVisible(_files.getSize() == 0);
        return "";
    }

    // A file's name without its extension: the title of a downloaded track.
    public static String _stem(String _name) throws Exception {
        // Cuts at the last dot: song.mp3 gives song and a.b.mp3 gives a.b. A name without a dot is
        // kept whole, and .mp3 gives an empty title.
        return _name.contains(".") ? _name.substring(0, _name.lastIndexOf(".")) : _name;
    }

    // A tap on a download plays it from the folder, the folder's tracks as its related list.
    public static String _download_row_click() throws Exception {
        // The tapped row's tag is its file name, set in _list_downloads.
        String _file = BA.ObjectToString(((View) Common.Sender(mostCurrent.activityBA)).getTag());
        List _files = File.ListFiles(File.getDirInternal() + "/" + extra._user_id);
        String _json = "";
        for (int _i = 0; _i < _files.getSize(); _i++) {
            // Each file becomes an entry with its name as both file_url and post_id, an empty
            // subtitle and cover, and pos equal to its index in the listing.
            _json = _json + (_json.equals("") ? "" : ",") + _entry(_stem(BA.ObjectToString(_files.Get(_i))), "",
                    BA.ObjectToString(_files.Get(_i)), BA.ObjectToString(_files.Get(_i)), "", "download-sound", _i);
        }
        File.WriteString(File.getDirInternal(), "servicerelated.txt", "[" + _json + "]");
        // Both ids hold the file name, the same value as the entries' post_id, so the playing
        // track matches its entry.
        extra._music_id = _file;
        extra._music_id_playing = _file;
        extra._music_title_playing = _stem(_file);
        extra._music_subtitle_playing = "";
        extra._music_cover_playing = "";
        extra._music_url_playing = File.getDirInternal() + "/" + extra._user_id + "/" + _file;
        extra._music_section_playing = "download-sound";
        _play();
        return "";
    }

    // A long click on a download shows its quick menu, layout 12. That layout names menu_fast_bg
    // too: the field is given back index's own quick menu.
    public static String _download_row_longclick() throws Exception {
        // Kept before LoadLayout because layout 12 rebinds menu_fast_bg to its own panel.
        Object _keep = mostCurrent._menu_fast_bg.getObject();
        // Layout 12's items act only while _dl_file is set; closing the backdrop clears it.
        _dl_file = BA.ObjectToString(((View) Common.Sender(mostCurrent.activityBA)).getTag());
        mostCurrent._appblackbg.RemoveAllViews();
        mostCurrent._appblackbg.LoadLayout("12", mostCurrent.activityBA);
        mostCurrent._menu_fast_bg.setObject((ViewGroup) _keep);
        mostCurrent._appblackbg.setVisible(true);
        return "";
    }

    // Layout 12's items act on the download it was opened for (index's quick menu has these
    // names too, and no such download).
    public static String _menufast_copylink_click() throws Exception {
        Reflection _r = null;
        // An empty name means the open quick menu is index's own; the tap is ignored and the menu
        // stays open.
        if (_dl_file.equals("")) {
            return "";
        }
        _r = new Reflection();
        _r.Target = _r.GetContext(processBA);
        // getSystemService("clipboard") is called by reflection, and setText with a CharSequence
        // then places the link on the clipboard.
        _r.Target = _r.RunMethod2("getSystemService", "clipboard", "java.lang.String");
        // The link is extra._shortlink plus the file's title, so song.mp3 appends song.
        _r.RunMethod4("setText", new Object[]{extra._shortlink + _stem(_dl_file)}, new String[]{"java.lang.CharSequence"});
        Common.ToastMessageShow(BA.ObjectToCharSequence("Link copied"), false);
        // The backdrop closes only after the link is built, since _appblackbg_click empties
        // _dl_file.
        _appblackbg_click();
        return "";
    }

    public static String _menufast_share_click() throws Exception {
        IntentWrapper _in = null;
        if (_dl_file.equals("")) {
            return "";
        }
        _in = new IntentWrapper();
        // An ACTION_SEND intent with plain text hands the same link that copylink builds to an app
        // the user picks.
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("text/plain");
        _in.PutExtra("android.intent.extra.TEXT", extra._shortlink + _stem(_dl_file));
        Common.StartActivity(processBA, _in.getObject());
        _appblackbg_click();
        return "";
    }

    public static String _menufast_delete_post_click() throws Exception {
        if (_dl_file.equals("")) {
            return "";
        }
        // The file is deleted while _dl_file still names it. Closing the menu then clears the
        // name, and the list is rebuilt without the row.
        File.Delete(File.getDirInternal() + "/" + extra._user_id, _dl_file);
        _appblackbg_click();
        _list_downloads();
        return "";
    }

    // The dark backdrop: a tap closes the menu or quick menu that is open.
    public static String _appblackbg_click() throws Exception {
        // Removing the backdrop's views drops a loaded menu or layout 12, so the next opening
        // loads its layout afresh.
        mostCurrent._appblackbg.RemoveAllViews();
        mostCurrent._appblackbg.setVisible(false);
        mostCurrent._menu_fast_bg.setVisible(false);
        // Cleared so a later opening of index's own quick menu finds no download left from before.
        _dl_file = "";
        return "";
    }

    // A post's more button shows index's quick menu for that post.
    public static String _explore_music_more_btn_click() throws Exception {
        // The more button's tag is the post's map, set in _add_post.
        _fast_post = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) ((View) Common.Sender(mostCurrent.activityBA)).getTag());
        // Any layout left in the backdrop is dropped, and index's own quick menu, menu_fast_bg
        // from the index layout, shows instead.
        mostCurrent._appblackbg.RemoveAllViews();
        mostCurrent._appblackbg.setVisible(true);
        mostCurrent._menu_fast_bg.setVisible(true);
        return "";
    }

    public static String _menufast_promote_post_click() throws Exception {
        // Reads _fast_post before the backdrop closes; _appblackbg_click leaves _fast_post as it
        // is.
        extra._promote_mode = "promote_post";
        extra._promote_music_id = BA.ObjectToString(_fast_post.Get("id"));
        extra._promote_music_cover = BA.ObjectToString(_fast_post.Get("image"));
        _appblackbg_click();
        Common.StartActivity(processBA, promote.getObject());
        return "";
    }

    public static String _header_menu_bars_click() throws Exception {
        mostCurrent._appblackbg.RemoveAllViews();
        // The menu layout binds menu_username_lbl, which is filled right after loading.
        mostCurrent._appblackbg.LoadLayout("menu", mostCurrent.activityBA);
        mostCurrent._menu_username_lbl.setText(BA.ObjectToCharSequence(extra._user_username));
        mostCurrent._appblackbg.setVisible(true);
        return "";
    }

    public static String _menu_promote_click() throws Exception {
        _appblackbg_click();
        extra._promote_mode = "promote_profile";
        Common.StartActivity(processBA, promote.getObject());
        return "";
    }

    public static String _menu_settings_click() throws Exception {
        _appblackbg_click();
        Common.StartActivity(processBA, setting.getObject());
        return "";
    }

    // Signs out: information.txt and extra's user fields go, main shows the welcome screen.
    public static String _menu_logout_click() throws Exception {
        // information.txt goes first, so a later activity_create finds no stored user.
        File.Delete(File.getDirInternal(), "information.txt");
        extra._user_id = "";
        extra._user_username = "";
        extra._user_fullname = "";
        extra._user_token = "";
        extra._user_image = "";
        extra._user_verify = "";
        extra._user_file = "";
        extra._join_user = false;
        Common.StartActivity(processBA, main.getObject());
        // index finishes after main starts, so Back from main does not return to this signed-out
        // home screen.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _profile_add_panl_click() throws Exception {
        extra._promote_mode = "promote_gopro";
        Common.StartActivity(processBA, promote.getObject());
        return "";
    }

    // Skip mode's profile button: sign in (or up) in login.
    public static String _profile_icon_button_skip_click() throws Exception {
        extra._register_login_page = 0;
        extra._register_login_from = "index";
        Common.StartActivity(processBA, login.getObject());
        return "";
    }

    // The footers' buttons: the explore list, the downloads, the search, the profile.
    public static String _show_tab(String _name) throws Exception {
        // Each panel shows only for its own name, so at most one is visible; the explore buttons
        // pass an empty name, which hides all three.
        mostCurrent._download_panel.setVisible(_name.equals("download"));
        mostCurrent._search.setVisible(_name.equals("search"));
        mostCurrent._profile_panel.setVisible(_name.equals("profile"));
        return "";
    }

    public static String _explor_icon_button_click() throws Exception {
        return _show_tab("");
    }

    public static String _explor_icon_button_skip_click() throws Exception {
        return _show_tab("");
    }

    public static String _play_icon_button_click() throws Exception {
        _show_tab("download");
        return _list_downloads();
    }

    public static String _search_icon_button_click() throws Exception {
        _show_tab("search");
        // extra._search_featured asks for the promoted users, and the answer, job search_featured,
        // fills search_featuser in _jobdone.
        return extra._search_featured(mostCurrent.activityBA);
    }

    public static String _search_icon_button_skip_click() throws Exception {
        return _search_icon_button_click();
    }

    public static String _profile_icon_button_click() throws Exception {
        return _show_tab("profile");
    }

    // The small player opens the large one: the playing track and servicerelated.txt's tracks.
    public static String _player_small_panel_click() throws Exception {
        PanelWrapper _p = mostCurrent._lmusic_scrollview.getPanel();
        JSONParser _parser = null;
        List _root = null;
        Map _m = null;
        int _y = 0;
        // The large player is rebuilt each time it opens; musicplayer rebinds the music_* fields
        // to the new views.
        _p.RemoveAllViews();
        _p.LoadLayout("musicplayer", mostCurrent.activityBA);
        mostCurrent._music_title.setText(BA.ObjectToCharSequence(extra._music_title_playing));
        mostCurrent._music_subtitle.setText(BA.ObjectToCharSequence(extra._music_subtitle_playing));
        // The play icon is copied from the small player so both show the same state.
        mostCurrent._music_play.setText(BA.ObjectToCharSequence(mostCurrent._player_mode_small.getText()));
        _loadimage(extra._music_cover_playing, mostCurrent._music_cover);
        if (File.Exists(File.getDirInternal(), "servicerelated.txt")) {
            _parser = new JSONParser();
            _parser.Initialize(File.ReadString(File.getDirInternal(), "servicerelated.txt"));
            _root = _parser.NextArray();
            // Each related entry gives a 58 dip row, so five tracks make 290 dip.
            for (int _i = 0; _i < _root.getSize(); _i++) {
                _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
                _small_row(mostCurrent._music_related_data, _y, BA.ObjectToString(_m.Get("title")),
                        BA.ObjectToString(_m.Get("subtitle")), "", BA.ObjectToString(_m.Get("cover_image")));
                _y = _y + Common.DipToCurrent(58);
            }
        }
        // Heights are set from the inside out: the rows' panel, then music_related to its bottom,
        // then the scroll panel. Without servicerelated.txt, the rows' height is 0.
        mostCurrent._music_related_data.setHeight(_y);
        mostCurrent._music_related.setHeight(mostCurrent._music_related_data.getTop() + _y);
        _p.setHeight(mostCurrent._music_related.getTop() + mostCurrent._music_related.getHeight());
        mostCurrent._lmusic_panel.setVisible(true);
        mostCurrent._player_small_panel.setVisible(false);
        return "";
    }

    // The video's page (videoplayer, with the video view video_viewer in vplayer_v) and its small
    // view (videoplayer_thumb in svideo_panel, shown when the page closes), from extra's video fields.
    public static String _video_show() throws Exception {
        PanelWrapper _p = mostCurrent._lvideo_scrollview.getPanel();
        _p.RemoveAllViews();
        // videoplayer binds vplayer_v first, and video_viewer is then loaded into it and binds
        // vplayer_view, so these two loads must stay in this order.
        _p.LoadLayout("videoplayer", mostCurrent.activityBA);
        mostCurrent._vplayer_v.LoadLayout("video_viewer", mostCurrent.activityBA);
        mostCurrent._vplayer_title.setText(BA.ObjectToCharSequence(extra._video_title));
        mostCurrent._vplayer_subtitle.setText(BA.ObjectToCharSequence(extra._video_subtitle));
        _loadimage(extra._video_cover, mostCurrent._vplayer_view);
        // The page is as tall as the bottom of vplayer_related.
        _p.setHeight(mostCurrent._vplayer_related.getTop() + mostCurrent._vplayer_related.getHeight());
        // The small view is rebuilt too, with the same cover, but stays hidden while the page is
        // open.
        mostCurrent._svideo_panel.RemoveAllViews();
        mostCurrent._svideo_panel.LoadLayout("videoplayer_thumb", mostCurrent.activityBA);
        _loadimage(extra._video_cover, mostCurrent._vplayer_v_small);
        mostCurrent._svideo_panel.setVisible(false);
        mostCurrent._lvideo_panel.setVisible(true);
        return "";
    }

    public static String _video_exit() throws Exception {
        // Closing the page leaves the small view showing; tapping the small view opens the page
        // again without reloading it.
        mostCurrent._lvideo_panel.setVisible(false);
        mostCurrent._svideo_panel.setVisible(true);
        return "";
    }

    public static String _svideo_panel_click() throws Exception {
        mostCurrent._svideo_panel.setVisible(false);
        mostCurrent._lvideo_panel.setVisible(true);
        return "";
    }

    // The video view's full-screen label: fullscreen shows extra._video_title.
    public static String _player_fullscreen_lbl_click() throws Exception {
        Common.StartActivity(processBA, fullscreen.getObject());
        return "";
    }

    public static String _musix_exit_click() throws Exception {
        // Hides the large player and shows the small one. The large player's views stay loaded,
        // and the service setters below check them with IsInitialized.
        mostCurrent._lmusic_panel.setVisible(false);
        mostCurrent._player_small_panel.setVisible(true);
        return "";
    }

    // The large player's buttons start player_play with the actions of its notification's buttons.
    public static String _send_player(String _action) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("", "");
        // The component is the package's player_play service; NotificationClickEvent carries one
        // of vowaveplay, vowavenext or vowaveprev.
        _in.SetComponent(BA.applicationContext.getPackageName() + "/.player_play");
        _in.PutExtra("NotificationClickEvent", _action);
        Common.StartService(processBA, _in);
        return "";
    }

    public static String _music_play_click() throws Exception {
        return _send_player("vowaveplay");
    }

    public static String _music_forward_click() throws Exception {
        return _send_player("vowavenext");
    }

    public static String _music_backward_click() throws Exception {
        return _send_player("vowaveprev");
    }

    // Buying the playing track: promote's shop for it.
    public static String _music_buy_click() throws Exception {
        extra._promote_mode = "promote_buymusic";
        // The playing track becomes the selected track, and its cover becomes promote's cover,
        // before promote starts.
        extra._music_id = extra._music_id_playing;
        extra._music_title = extra._music_title_playing;
        extra._music_subtitle = extra._music_subtitle_playing;
        extra._promote_music_cover = extra._music_cover_playing;
        Common.StartActivity(processBA, promote.getObject());
        return "";
    }

    // The large player's Offline button: the playing track, as its download text (index's or
    // player_play's) holds it, into the download folder under its title (the Offline tab lists it,
    // player_play's download branch plays it), when the text allows its download or tells it was
    // bought. A text of another track (player_play's request for it still on its way) saves nothing.
    public static void _music_offline_click() throws Exception {
        ResumableSub_Music_Offline rsub = new ResumableSub_Music_Offline(null);
        rsub.resume(processBA, null);
    }

    /**
     * A resumable sub: state 0 checks the text and starts the download, state 1 runs when that
     * job's jobdone arrives, and -1 ends the loop.
     */
    public static class ResumableSub_Music_Offline extends BA.ResumableSub {
        index parent;
        JSONParser _parser = null;
        Map _track = null;
        String _url = "";
        String _file = "";
        httpjob _j = null;
        File.OutputStreamWrapper _out = null;

        public ResumableSub_Music_Offline(index parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        // Nothing happens while another offline download runs, or when no track
                        // has download text yet.
                        if (extra._download_manager_busy || extra._transfer_download_data.equals("")) {
                            break;
                        }
                        _parser = new JSONParser();
                        _parser.Initialize(extra._transfer_download_data);
                        _track = _parser.NextObject();
                        // && binds tighter than ||, so the sub stops when the text belongs to
                        // another track, or when neither allowdownload nor bought is "true".
                        if (!BA.ObjectToString(_track.Get("post_id")).equals(extra._music_id_playing)
                                || !BA.ObjectToString(_track.Get("allowdownload")).equals("true")
                                && !BA.ObjectToString(_track.Get("bought")).equals("true")) {
                            break;
                        }
                        _url = BA.ObjectToString(_track.Get("file_url"));
                        // The file name is the title plus the URL's extension: title My Song and
                        // URL .../a1.mp3 give My Song.mp3.
                        _file = BA.ObjectToString(_track.Get("title")) + _url.substring(_url.lastIndexOf("."));
                        // Busy is set before the request and cleared when it ends, whether or not
                        // it succeeded, so only one offline download runs at a time.
                        extra._download_manager_busy = true;
                        _j = new httpjob();
                        _j._initialize(processBA, "", index.getObject());
                        _j._download(_url);
                        // WaitFor stores this sub and the return frees the main thread; resume
                        // comes back with the job in result[0].
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _j = (httpjob) result[0];
                        extra._download_manager_busy = false;
                        if (_j._success) {
                            // Writes into DirInternal/<user id>, the folder _list_downloads reads;
                            // the false flag replaces any file with the same name.
                            _out = File.OpenOutput(File.getDirInternal() + "/" + extra._user_id, _file, false);
                            File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                            _out.Close();
                        }
                        _j._release();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // player_small_close_click also comes from player_play's service_destroy. A closed player
    // leaves no track for phdetect to resume after a call.
    public static String _player_small_close_click() throws Exception {
        // The player is paused only when its ExoPlayer exists, and the service is stopped after
        // that.
        if (player_play._exoplayer.IsInitialized()) {
            player_play._exoplayer.Pause();
        }
        extra._music_id_playing = "";
        Common.StopService(processBA, player_play.getObject());
        mostCurrent._player_small_panel.setVisible(false);
        return "";
    }

    // player_play: the play button's icon (fa-play while paused, fa-pause while playing).
    public static String _setplayer_fromservice_play(String _icon) throws Exception {
        mostCurrent._player_mode_small.setText(BA.ObjectToCharSequence(_icon));
        // music_play is bound only after the large player's layout has loaded. Before that, the
        // wrapper from _globals is uninitialized and is skipped.
        if (mostCurrent._music_play.IsInitialized()) {
            mostCurrent._music_play.setText(BA.ObjectToCharSequence(_icon));
        }
        return "";
    }

    public static String _setplayer_fromservice_title(String _title, String _name) throws Exception {
        mostCurrent._player_title.setText(BA.ObjectToCharSequence(_title));
        mostCurrent._player_subtitle.setText(BA.ObjectToCharSequence(_name));
        // The same guard applies here: the large player's labels change only after it has been
        // opened once.
        if (mostCurrent._music_title.IsInitialized()) {
            mostCurrent._music_title.setText(BA.ObjectToCharSequence(_title));
            mostCurrent._music_subtitle.setText(BA.ObjectToCharSequence(_name));
        }
        return "";
    }

    public static String _setplayer_fromservice_cover(String _url) throws Exception {
        // The small player has no cover, so an unopened large player leaves nothing to load.
        if (mostCurrent._music_cover.IsInitialized()) {
            _loadimage(_url, mostCurrent._music_cover);
        }
        return "";
    }

    // phdetect: a call paused the player (p11); the line is idle again and it plays (p22).
    public static String _p11() throws Exception {
        fontawesome _f = new fontawesome();
        _f._initialize(processBA);
        return _setplayer_fromservice_play(_f._getfontawesomeiconbyname("fa-play"));
    }

    public static String _p22() throws Exception {
        fontawesome _f = new fontawesome();
        _f._initialize(processBA);
        return _setplayer_fromservice_play(_f._getfontawesomeiconbyname("fa-pause"));
    }

    public static String _testsub() throws Exception {
        return "";
    }

    public static void _loadimage(String _url, ImageView _iv) throws Exception {
        // Each call gets its own sub, so many images load at once, each into its own view.
        ResumableSub_LoadImage rsub = new ResumableSub_LoadImage(null, _url, _iv);
        rsub.resume(processBA, null);
    }

    public static String _globals() throws Exception {
        // New unbound wrappers for every view field. LoadLayout binds them, and until then
        // IsInitialized is false.
        mostCurrent._customlistview1 = new ScrollViewWrapper();
        mostCurrent._footer_body = new PanelWrapper();
        mostCurrent._footer_skipmode = new PanelWrapper();
        mostCurrent._download_panel = new PanelWrapper();
        mostCurrent._download_search_lblbg = new PanelWrapper();
        mostCurrent._download_dontexist_image = new Label();
        mostCurrent._download_dontexist_lbl = new Label();
        mostCurrent._search = new PanelWrapper();
        mostCurrent._search_featuser = new ScrollViewWrapper();
        mostCurrent._profile_panel = new PanelWrapper();
        mostCurrent._profile_username = new Label();
        mostCurrent._lmusic_panel = new PanelWrapper();
        mostCurrent._lmusic_scrollview = new ScrollViewWrapper();
        mostCurrent._lvideo_panel = new PanelWrapper();
        mostCurrent._lvideo_scrollview = new ScrollViewWrapper();
        mostCurrent._svideo_panel = new PanelWrapper();
        mostCurrent._vplayer_v = new PanelWrapper();
        mostCurrent._vplayer_view = new ImageView();
        mostCurrent._vplayer_v_small = new ImageView();
        mostCurrent._vplayer_title = new Label();
        mostCurrent._vplayer_subtitle = new Label();
        mostCurrent._vplayer_related = new PanelWrapper();
        mostCurrent._appblackbg = new PanelWrapper();
        mostCurrent._menu_fast_bg = new PanelWrapper();
        mostCurrent._player_small_panel = new PanelWrapper();
        mostCurrent._player_title = new Label();
        mostCurrent._player_subtitle = new Label();
        mostCurrent._player_mode_small = new Label();
        mostCurrent._bg_internet_dialog = new PanelWrapper();
        mostCurrent._explore_music_bg = new PanelWrapper();
        mostCurrent._explore_music_more_btn = new Label();
        mostCurrent._explore_music_cover = new ImageView();
        mostCurrent._explore_music_avatar = new ImageView();
        mostCurrent._explore_music_verify_img = new ImageView();
        mostCurrent._explore_music_title = new Label();
        mostCurrent._explore_music_subtitle = new Label();
        mostCurrent._explore_music_genre = new Label();
        mostCurrent._explore_music_timeago = new Label();
        mostCurrent._explore_like_numer = new Label();
        mostCurrent._explore_comment_number = new Label();
        mostCurrent._explore_view_number = new Label();
        mostCurrent._explore_adds_image = new ImageView();
        mostCurrent._explore_adds_title = new Label();
        mostCurrent._explore_adds_subtitle = new Label();
        mostCurrent._smalllist_related_cover = new ImageView();
        mostCurrent._smalllist_related_title = new Label();
        mostCurrent._smalllist_related_subtitle = new Label();
        mostCurrent._smalllist_related_thirdline = new Label();
        mostCurrent._download_row_title = new Label();
        mostCurrent._menu_username_lbl = new Label();
        mostCurrent._music_cover = new ImageView();
        mostCurrent._music_title = new Label();
        mostCurrent._music_subtitle = new Label();
        mostCurrent._music_play = new Label();
        mostCurrent._music_related = new PanelWrapper();
        mostCurrent._music_related_data = new PanelWrapper();
        // Raised for each new instance, so these static values start empty again even within one
        // process.
        _dl_file = "";
        _fast_post = new Map();
        _explore_posts = new List();
        return "";
    }

    public static String _process_globals() throws Exception {
        _appisopen = 0;
        return "";
    }

    // The explore list: a first row for the promoted users (jobdone fills it), placeholder rows
    // (tst_p) while posts/get loads, then a row a post; internet_dialog when the request fails.
    public static class ResumableSub_Load_Explore extends BA.ResumableSub {
        index parent;
        PanelWrapper _list = null;
        PanelWrapper _row = null;
        httpjob _j = null;
        JSONParser _parser = null;

        public ResumableSub_Load_Explore(index parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _list = mostCurrent._customlistview1.getPanel();
                        _list.RemoveAllViews();
                        _row = new PanelWrapper();
                        _row.Initialize(mostCurrent.activityBA, "");
                        // Row 0 is the zero-height row for the promoted users, which _jobdone
                        // finds as view 0.
                        _list.AddView((View) _row.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0);
                        // Four 55 dip placeholder rows; after _stack they sit at 0, 55, 110 and
                        // 165 dip below the empty row, 220 dip in all.
                        for (int _i = 0; _i < 4; _i++) {
                            _row = new PanelWrapper();
                            _row.Initialize(mostCurrent.activityBA, "");
                            _list.AddView((View) _row.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.DipToCurrent(55));
                            _row.LoadLayout("tst_p", mostCurrent.activityBA);
                        }
                        _stack(_list);
                        extra._load_expor_injoin(mostCurrent.activityBA);
                        _j = new httpjob();
                        _j._initialize(processBA, "", index.getObject());
                        // With _loadmore 10 and token abc, the path is
                        // posts/get?count=10&token=abc after extra._apinew.
                        _j._download(extra._apinew + "posts/get?count=" + extra._loadmore + "&token=" + extra._user_token);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 3;
                        return;
                    // The job arrives as result[0], and state 1 then handles success and failure
                    // alike.
                    case 3:
                        state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        state = -1;
                        // The placeholder rows go; the promoted users' row stays first.
                        while (_list.getNumberOfViews() > 1) {
                            _list.RemoveViewAt(1);
                        }
                        if (!_j._success) {
                            // On failure the dialog is loaded over the whole activity, after the
                            // placeholders have already gone; tapping it reloads the list.
                            mostCurrent._activity.LoadLayout("internet_dialog", mostCurrent.activityBA);
                            break;
                        }
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _explore_posts = _parser.NextArray();
                        // Rows are added at top 0 and are placed only by the _stack after the
                        // loop.
                        for (int _i = 0; _i < _explore_posts.getSize(); _i++) {
                            _add_post((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _explore_posts.Get(_i)));
                        }
                        _stack(_list);
                        _j._release();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Downloads an image (a cover, an avatar) into the view; a failed download leaves the
    // placeholder colour. The view is kept here: the field names the last row's view by then.
    public static class ResumableSub_LoadImage extends BA.ResumableSub {
        index parent;
        String _url;
        ImageView _iv;
        httpjob _j = null;

        public ResumableSub_LoadImage(index parent, String _url, ImageView _iv) {
            this.parent = parent;
            this._url = _url;
            // A new wrapper around the same view object, so later rebinding of mostCurrent's field
            // does not change this sub's target.
            this._iv = (ImageView) AbsObjectWrapper.ConvertToWrapper(new ImageView(), _iv.getObject());
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        // An empty URL ends the sub without a request.
                        if (_url.equals("")) {
                            break;
                        }
                        _j = new httpjob();
                        _j._initialize(processBA, "", index.getObject());
                        _j._download(_url);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _j = (httpjob) result[0];
                        if (_j._success) {
                            // Only a successful job sets the bitmap.
                            _iv.setBitmap(_j._getbitmap().getObject());
                        }
                        _j._release();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            index current = index.mostCurrent;
            // Resume is raised only if the instance that posted this message is still in front
            // when it runs; a pause in between drops it.
            if (current != null && current == activity.get()) {
                index.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (index) Resume **");
                if (current == index.mostCurrent) {
                    index.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean) index.processBA.raiseEvent2(index.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Only an explicit false counts as not consumed: Back then finishes the activity and
            // other keys are reported unhandled, while null or true count as handled.
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    index.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raised with the item's title as sender; returning true stops Android's own handling
            // of the click.
            index.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls every 5 ms until the content layout has a width, then pins its params to the
            // measured size and runs afterFirstLayout once.
            if (!index.afterFirstLayout && index.mostCurrent != null) {
                if (index.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    index.mostCurrent.layout.getLayoutParams().height = index.mostCurrent.layout.getHeight();
                    index.mostCurrent.layout.getLayoutParams().width = index.mostCurrent.layout.getWidth();
                    index.afterFirstLayout = true;
                    index.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
