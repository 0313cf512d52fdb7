/*
 * Runs the first screen. After the same wait for layout as the other activities, its create logic
 * may ask the server for the update rule. It then either sends a user who signed in before to
 * index or shows the login layout with a three-page slider whose position colours three circles.
 * Its initializeProcessGlobals is the one place that runs every module's process globals, and
 * other activities reach it by reflection. The create logic is a resumable state machine, so it
 * can wait for the HTTP reply without blocking the screen. Lifecycle callbacks reach the script
 * through processBA, with mostCurrent naming the live instance.
 */
package com.brimetia.vowave;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher: a user who signed in before goes to the home screen; others see the welcome
 * screen (layout login) with its three slider pages and the sign in, sign up and skip buttons.
 */
public class main extends Activity implements B4AActivity {
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    public static main mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Set by _process_globals, then replaced with the server's url when the version check
     * succeeds.
     */
    public static String _urlappupdate = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Slider parts created by _globals. The container holds the three pages and the pager shows
     * them; the circles below mark the page being shown.
     */
    public AHPageContainer _container_slider = null;
    public AHViewPager _pager_slider = null;
    public PanelWrapper _login_circle1 = null;
    public PanelWrapper _login_circle2 = null;
    public PanelWrapper _login_circle3 = null;
    public login _login = null;
    public fullscreen _fullscreen = null;
    public setting _setting = null;
    public promote _promote = null;
    public browser _browser = null;
    public player_play _player_play = null;
    public starter _starter = null;
    public extra _extra = null;
    public index _index = null;
    public phdetect _phdetect = null;
    public firebasemessaging _firebasemessaging = null;
    public onesignalservice _onesignalservice = null;
    public instagram_photos _instagram_photos = null;
    public httputils2service _httputils2service = null;
    /**
     * Starts like the other screens: the first instance builds processBA, a later one finishes the
     * paused instance, and the rest waits for layout through WaitForLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.brimetia.vowave", "com.brimetia.vowave.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size. It builds activityBA and the wrapper, runs process globals
     * and globals, then raises activity_create with isFirst and afterwards activity_resume.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brimetia.vowave", "com.brimetia.vowave.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Must come before activity_create, which reads values in extra and uses this class's
            // slider fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Because _activity_keypress returns false, back finishes the activity (posted first on API 18
     * and up) and other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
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
                // Only an explicit false from the keyup sub lets the default handling run.
                Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has been created raises activity_pause; mostCurrent is
        // then cleared and a non-finishing instance is kept in previousOne.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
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
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Later resumes raise activity_resume through a posted ResumeMessage; the first one comes from
     * afterFirstLayout.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Gives one event per permission, true when its grant result is 0; the arrays are read at
        // matching indexes.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    // Runs the process globals of every module once per process, in the order in which the modules
    // list one another.
    public static void initializeProcessGlobals() {
        // The flag makes later calls, including the reflective ones from other activities, return
        // at once.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                login._process_globals();
                fullscreen._process_globals();
                setting._process_globals();
                promote._process_globals();
                browser._process_globals();
                player_play._process_globals();
                starter._process_globals();
                extra._process_globals();
                index._process_globals();
                phdetect._process_globals();
                firebasemessaging._process_globals();
                onesignalservice._process_globals();
                instagram_photos._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                // Any module's failure aborts the rest. The flag is already set, so later calls do
                // not try again.
                throw new RuntimeException(e);
            }
        }
    }

    // The first start subscribes to the push topics and asks the server whether this version (the
    // manifest's versionCode) must be updated; then a user that signed in before goes straight to
    // the home screen, others see the welcome screen.
    public static void _activity_create(boolean _firsttime) throws Exception {
        // The sub is started by hand with a null parent. It runs until it first waits, then
        // returns control here.
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * The locals are fields so that they survive between resume calls. state picks the step: 0
     * starts, 1 handles the HTTP reply, 2 routes the user, and -1 ends.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        main parent;
        boolean _firsttime;
        int _version = 0;
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _answer = null;
        Map _user = null;
        PanelWrapper[] _pages = null;

        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Steps run in a loop until one returns: either the wait in step 0 or state -1 after
            // step 2.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // state is set to 2 first, so a start that is not the first skips the
                        // version check and goes straight to routing.
                        state = 2;
                        if (!_firsttime) {
                            break;
                        }
                        // Posted with CallSubDelayed, so the topic subscription runs later rather
                        // than inside this step.
                        Common.CallSubDelayed(processBA, firebasemessaging.getObject(), "SubscribeToTopics");
                        _version = BA.applicationContext.getPackageManager()
                                .getPackageInfo(BA.applicationContext.getPackageName(), 0).versionCode;
                        _j = new httpjob();
                        _j._initialize(processBA, "", main.getObject());
                        // For example, versionCode 12 requests extra._apinew followed by
                        // app/version?version=12.
                        _j._download(extra._apinew + "app/version?version=" + _version);
                        // WaitFor ties this sub to the job's jobdone event. resume is called again
                        // with the finished job in result[0], and state 1 handles it.
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 1;
                        return;
                    case 1:
                        state = 2;
                        _j = (httpjob) result[0];
                        // On failure both update values keep what they held before, and the flow
                        // goes on to routing.
                        if (_j._success) {
                            _parser = new JSONParser();
                            _parser.Initialize(_j._getstring());
                            _answer = _parser.NextObject();
                            // The update is forced when this version is below min_version. Version
                            // 12 with min_version 14 gives true; with min_version 12 it gives
                            // false.
                            extra._forceupdate = _version < BA.ObjectToNumber(_answer.Get("min_version"));
                            _urlappupdate = BA.ObjectToString(_answer.Get("url"));
                        }
                        // The job is released on success and on failure alike.
                        _j._release();
                        break;
                    case 2:
                        state = -1;
                        // A user that signed in before goes straight to the home screen.
                        if (File.Exists(File.getDirInternal(), "information.txt")) {
                            _parser = new JSONParser();
                            _parser.Initialize(File.ReadString(File.getDirInternal(), "information.txt"));
                            _root = _parser.NextArray();
                            // The raw map taken from the parsed list is wrapped in a Map so that
                            // Get can read it.
                            _user = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(0));
                            extra._user_id = BA.ObjectToString(_user.Get("id"));
                            extra._user_username = BA.ObjectToString(_user.Get("username"));
                            extra._user_token = BA.ObjectToString(_user.Get("token"));
                            extra._join_user = true;
                            Common.StartActivity(processBA, index.getObject());
                            // Finishing after starting index keeps main out of the back stack.
                            mostCurrent._activity.Finish();
                            break;
                        }
                        // Users without the file get the login layout; the slider is built on top
                        // of it.
                        mostCurrent._activity.LoadLayout("login", mostCurrent.activityBA);
                        mostCurrent._container_slider.Initialize(mostCurrent.activityBA);
                        // Three pages, each loading layout loading_slider_txt1,
                        // loading_slider_txt2 or loading_slider_txt3 and added at its own index.
                        _pages = new PanelWrapper[3];
                        for (int i = 0; i < _pages.length; i++) {
                            _pages[i] = new PanelWrapper();
                            _pages[i].Initialize(mostCurrent.activityBA, "");
                            _pages[i].LoadLayout("loading_slider_txt" + (i + 1), mostCurrent.activityBA);
                            mostCurrent._container_slider.AddPageAt(_pages[i].getObject(), "", i);
                        }
                        // The event prefix slider sends page changes to _slider_pagechanged.
                        mostCurrent._pager_slider.Initialize2(mostCurrent.activityBA, mostCurrent._container_slider, "slider");
                        // The pager spans the full width and the top 74% of the height. For
                        // example, a 1080 by 1920 activity gives 1080 by about 1420 pixels.
                        mostCurrent._activity.AddView(mostCurrent._pager_slider.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(74.0F, mostCurrent.activityBA));
                        // Called by hand so that the first circle is white before any swipe.
                        _slider_pagechanged(0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returning false lets HandleKeyDelayed finish the activity on back and pass other keys on to
     * the default handling.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Creates empty wrappers before activity_create, which then loads the layout and builds the
     * slider with them.
     */
    public static String _globals() throws Exception {
        mostCurrent._container_slider = new AHPageContainer();
        mostCurrent._pager_slider = new AHViewPager();
        mostCurrent._login_circle1 = new PanelWrapper();
        mostCurrent._login_circle2 = new PanelWrapper();
        mostCurrent._login_circle3 = new PanelWrapper();
        return "";
    }

    /**
     * Page 0 of the login screen is the sign-in page. main is recorded as the origin, then main
     * closes.
     */
    public static String _login_btn_login_click() throws Exception {
        extra._register_login_page = 0;
        extra._register_login_from = "main";
        Common.StartActivity(processBA, login.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Page 1 of the login screen is the sign-up page; the rest matches the sign-in button.
     */
    public static String _login_btn_signup_click() throws Exception {
        extra._register_login_page = 1;
        extra._register_login_from = "main";
        Common.StartActivity(processBA, login.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Skips signing in: index opens with the skip flag set, and main closes.
     */
    public static String _login_btn_skip_click() throws Exception {
        extra._login_from_skip = true;
        Common.StartActivity(processBA, index.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    // The update address until the server answers (ResumableSub_Activity_Create).
    public static String _process_globals() throws Exception {
        _urlappupdate = "https://www.musicapp.example/";
        return "";
    }

    // The circle of the page shown is white, the others grey.
    public static String _slider_pagechanged(int _position) throws Exception {
        // For example, position 1 colours circle 2 white and circles 1 and 3 grey. A position
        // outside 0 to 2 leaves all three grey.
        mostCurrent._login_circle1.setColor(_position == 0 ? Colors.White : Colors.Gray);
        mostCurrent._login_circle2.setColor(_position == 1 ? Colors.White : Colors.Gray);
        mostCurrent._login_circle3.setColor(_position == 2 ? Colors.White : Colors.Gray);
        return "";
    }
    /**
     * Raises activity_resume only if the instance it was posted for is still mostCurrent when it
     * runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Null or true from activity_keypress consumes the key. False finishes the activity on back
     * and leaves other keys unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises <eventName>_click with the item title as the sender, and always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current layout has a width, then fixes its size and runs
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the params to the measured pixel size before the create logic lays out
                    // its views.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
