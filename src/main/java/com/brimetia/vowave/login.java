/*
 * Drives the sign-in, sign-up and code-verification screens of the app on top of the B4A runtime.
 * Android lifecycle callbacks forward to a process-wide BA object, which raises named events such
 * as activity_create, activity_resume and the click and text-changed handlers that the static
 * underscore methods answer. Each handler that must wait for a network reply, a sleep or a dialog
 * result runs as a ResumableSub state machine that returns and is resumed later. Shared state sits
 * in static fields (mostCurrent, the countdown and verification values) and in the module extra,
 * so a view is only valid after _globals and Activity_Create have run.
 */
package com.brimetia.vowave;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import ir.lorlaren.material.x.Label;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.fontawesome.lib.fontawesome;

public class login extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a nonzero width; onCreate clears it so every
     * new instance waits for its own first layout before afterFirstLayout runs.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance that currently owns the screen; every static handler below reaches the views
     * through it, so it must be non-null whenever those handlers run. onPause clears it and
     * onCreate and onResume set it.
     */
    public static login mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two login screens never stay alive at once.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA shared by all instances of this activity; created once by the first onCreate
     * and reused after that, which is why later instances skip loadHtSubs.
     */
    public static BA processBA;
    /**
     * True only until the first activity_create has been raised, so _activity_create and the shell
     * event see the first creation exactly once per process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Verification value returned by the register or resend request; the resend handler sends it
     * back to the server and replaces it when the server answers with a new one.
     */
    public static String _server_verification = "";
    /**
     * Seconds left before the resend label becomes usable again; the timer tick shows it and
     * counts it down, then resets it to 60 when it reaches zero.
     */
    public static int _countdown_number = 0;
    /**
     * Server-side user id returned by registration; both the activate and resend requests send it
     * as the id parameter.
     */
    public static String _verify_userid = "";
    ActivityWrapper _activity;
    /**
     * Per-instance BA bound to this activity's layout; it is null until afterFirstLayout builds
     * it, which onResume uses to tell the first resume from later ones.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Options-menu entries collected through addMenuItem and turned into real menu items in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether the keypress and keyup subs exist, looked up on the first key
     * event only.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
    public EditTextWrapper _register_edit_username = null;
    public EditTextWrapper _register_username = null;
    public EditTextWrapper _register_firstname = null;
    public EditTextWrapper _register_lastname = null;
    public EditTextWrapper _login_edit_username = null;
    public EditTextWrapper _login_edit_password = null;
    public EditTextWrapper _register_edit_password = null;
    public AHPageContainer _container_login = null;
    public AHViewPager _pager_login = null;
    public PanelWrapper _login_bg = null;
    public PanelWrapper _line_sawp = null;
    public EditTextWrapper _header_edit_search = null;
    public Label _login_lbl_error = null;
    public PanelWrapper _login_panel_username_bg = null;
    public PanelWrapper _login_panel_password_bg = null;
    /**
     * Tag holds the text "True" or "False" after each username check, and the register handler
     * only proceeds when it reads "True"; the mail label below follows the same rule.
     */
    public Label _regiser_checkuser_lable = null;
    public ProgressBarWrapper _regiser_checkuser_progress = null;
    public Label _regiser_checkmail_lable = null;
    public ProgressBarWrapper _regiser_checkmail_progress = null;
    public EditTextWrapper _register_mail = null;
    public Label _register_btn_register = null;
    public Label _register_lbl_error = null;
    public EditTextWrapper _verify_edit_code = null;
    /**
     * Tag 1 marks that the countdown has ended and a resend click is accepted; tag 0 marks a
     * running countdown.
     */
    public Label _verify_resend = null;
    /**
     * Fires the countDown_timer event once every 1000 ms while enabled, as set up at the end of
     * Activity_Create.
     */
    public Timer _countdown_timer = null;
    public Label _verify_error_lbl = null;
    public main _main = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this instance as current before anything else, because the events raised later
        // resolve their views through mostCurrent.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds the shared BA and loads the handler methods of
        // this class; later instances only need to finish a stale paused instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.brimetia.vowave", "com.brimetia.vowave.login");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            // Skips itself so that an instance recreated in place is not finished by its own
            // reference.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (login).");
                previous.finish();
            }
        }
        // Keeps events marked as paused until afterFirstLayout has built the activity BA and
        // raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old activity BA so nothing reaches a dead activity during the gap before
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so the WaitForLayout just posted for this instance runs afterFirstLayout again
        // instead of seeing the flag left by an earlier instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter helper either runs waitForLayout itself once the starter service is ready or
        // returns true, in which case the layout polling is started here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; only the current
        // one builds its BA and raises events.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brimetia.vowave", "com.brimetia.vowave.login");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering so the views loaded by this activity get ids from zero
            // again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in shell (debug) mode are the SHELL and CREATE events raised and the activity
            // wrapper rebuilt for the shell; normal runs go straight to globals.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.login", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals from the main module first, then the per-activity
            // globals that create fresh view wrappers, and only then activity_create, which loads
            // layouts into those wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (login) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first create so later instances pass false to _activity_create.
            isFirst = false;
            // Checked again because activity_create may have started another activity that already
            // replaced mostCurrent.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (login) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Reflection keeps the call working on the API levels this code targets; on 11 and
                // later it makes the system rebuild the menu now that menu items may have been
                // added during create.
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
        // Created lazily so activities without menu entries keep a null list, which
        // onCreateOptionsMenu treats as no items.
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
            // Enables the action-bar home button only when a handler for the home click exists;
            // onOptionsItemSelected then raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu takes priority; otherwise the items from addMenuItem are
        // added, and with neither the method reports the menu as not handled.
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
                // Event names are lower-cased with the runtime culture so the click event matches
                // the lower-case sub names the BA looks up.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the home button is turned into an event; all other items fall back to the platform
        // behaviour.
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
        // Always returns true so the menu is shown even when no hook changes it.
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
        // Raised only when a handler exists, to avoid an event lookup on every focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this class so other modules can start this activity by class, as StartActivity does
     * with main, browser and index here.
     */
    public static Class<?> getObject() {
        return login.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A key is consumed unless both the hook and the keypress handler decline it, in which
        // case the platform default runs.
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            // The lookup result is cached in a Boolean so subExists is asked only once per
            // instance.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later the back key is handled on a later message loop turn and
                // reported as consumed straight away; other keys and older versions run the
                // handler synchronously.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns false only for a non-back key whose handler returned false,
                // which lets the platform process that key.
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
        // Keyup is consumed when the hook handles it, or when activity_keyup returns null or true;
        // only an explicit false falls through to the platform.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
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
        // Replaces the stored intent so later getIntent calls see the newest one before hooks are
        // run.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is skipped for an instance that never finished its first layout or that has
        // already been replaced as current.
        if (_activity != null && this == mostCurrent) {
            // Closes any open message box before the pause event so it does not outlive the paused
            // activity.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared so static handlers and the timer no longer treat this instance as the
            // visible one until onResume sets it again.
            mostCurrent = null;
            // Only an instance that is not finishing is remembered, so a later onCreate can finish
            // it; a finishing instance needs no cleanup.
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
        // Forgets any paused instance, since the activity being destroyed needs no later cleanup
        // from onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first start activityBA is still null and afterFirstLayout raises the resume event
        // itself; on later resumes the event is posted so it runs after the platform callback
        // returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the BA first so any handler waiting on it receives it, then
        // the hook sees the request and result codes without the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which _globals answers by creating fresh view wrappers and
        // resetting the per-activity values.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission; 0 is
        // PackageManager.PERMISSION_GRANTED, so the second argument is true for each granted
        // permission.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Looks up the main module of this package by name and calls its initializeProcessGlobals; any
     * failure, including a missing class, becomes a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the create flow as a resumable sub, since it may wait for the force-update dialog
     * before loading the layout.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Left empty; results of the asynchronous message boxes reach the resumable subs through
     * WaitFor on msgbox_result.
     */
    public static void _msgbox_result(int _result) throws Exception {
    }

    /**
     * With extra._register_login_from equal to "main" the back key also starts the main activity;
     * the false return makes HandleKeyDelayed finish this activity, so back always closes the
     * screen.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyEvent.KEYCODE_BACK) {
            if (extra._register_login_from.equals("main")) {
                Common.StartActivity(processBA, main.getObject());
            }
        }
        return false;
    }

    /**
     * No pause work is needed here; the empty string is the handler's return value.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Runs as a resumable sub because the force-update dialog has to be awaited.
     */
    public static void _activity_resume() throws Exception {
        ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
        rsub.resume(processBA, null);
    }

    /**
     * Splits whole seconds into zero-padded minutes and seconds: 75 gives 1 minute and 75 - 60 =
     * 15 seconds, shown as 01:15, and 60 gives 01:00.
     */
    public static String _converttickstotimestring(long _totalseconds) throws Exception {
        int _minutes = (int) (_totalseconds / 60.0);
        int _seconds = (int) (_totalseconds - _minutes * 60);
        // NumberFormat with at least 2 integer digits and 0 fraction digits pads 5 to 05 and drops
        // any decimals.
        return Common.NumberFormat(_minutes, 2, 0) + ":" + Common.NumberFormat(_seconds, 2, 0);
    }

    /**
     * Handles the countDown_timer event once per second; starting from 60 the label shows 01:00
     * down to 00:01 over 60 ticks, and the next tick, finding 0, stops the timer and marks the
     * resend label as clickable.
     */
    public static String _countdown_timer_tick() throws Exception {
        try {
            if (_countdown_number >= 1) {
                mostCurrent._verify_resend.setText(BA.ObjectToCharSequence("Resend Code after "
                        + _converttickstotimestring(_countdown_number)));
                // Decremented after showing, so the label always shows the value before the tick.
                _countdown_number--;
            } else {
                mostCurrent._countdown_timer.setEnabled(false);
                mostCurrent._verify_resend.setText(BA.ObjectToCharSequence("Resend Code"));
                // Tag 1 is what the resend click handler checks before sending a new code.
                mostCurrent._verify_resend.setTag(1);
                // Reset here so the next countdown started by the resend handler or by
                // registration begins again from one minute.
                _countdown_number = 60;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Replaces every view field with a new, unbound wrapper and clears the countdown and
     * verification values; the layouts loaded later in Activity_Create bind those wrappers to real
     * views.
     */
    public static String _globals() throws Exception {
        mostCurrent._register_edit_username = new EditTextWrapper();
        mostCurrent._register_username = new EditTextWrapper();
        mostCurrent._register_firstname = new EditTextWrapper();
        mostCurrent._register_lastname = new EditTextWrapper();
        mostCurrent._login_edit_username = new EditTextWrapper();
        mostCurrent._login_edit_password = new EditTextWrapper();
        mostCurrent._register_edit_password = new EditTextWrapper();
        mostCurrent._container_login = new AHPageContainer();
        mostCurrent._pager_login = new AHViewPager();
        mostCurrent._login_bg = new PanelWrapper();
        mostCurrent._line_sawp = new PanelWrapper();
        mostCurrent._header_edit_search = new EditTextWrapper();
        mostCurrent._login_lbl_error = new Label();
        mostCurrent._login_panel_username_bg = new PanelWrapper();
        mostCurrent._login_panel_password_bg = new PanelWrapper();
        mostCurrent._regiser_checkuser_lable = new Label();
        mostCurrent._regiser_checkuser_progress = new ProgressBarWrapper();
        mostCurrent._regiser_checkmail_lable = new Label();
        mostCurrent._regiser_checkmail_progress = new ProgressBarWrapper();
        mostCurrent._register_mail = new EditTextWrapper();
        mostCurrent._register_btn_register = new Label();
        mostCurrent._register_lbl_error = new Label();
        mostCurrent._verify_edit_code = new EditTextWrapper();
        _server_verification = "";
        mostCurrent._verify_resend = new Label();
        mostCurrent._countdown_timer = new Timer();
        _countdown_number = 0;
        mostCurrent._verify_error_lbl = new Label();
        _verify_userid = "";
        return "";
    }

    /**
     * Runs the sign-in flow as a resumable sub so it can wait for the server's reply.
     */
    public static void _login_btn_join_click() throws Exception {
        ResumableSub_login_btn_join_Click rsub = new ResumableSub_login_btn_join_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Left empty; each resumable sub waits for its own job through WaitFor on the jobdone event.
     */
    public static void _jobdone(httpjob _j) throws Exception {
    }

    /**
     * Stores the link for the browser activity in extra._browser_url, built from the shared social
     * link prefix plus a service name, and then opens that activity.
     */
    public static String _login_facebook_click() throws Exception {
        extra._browser_url = extra._social_links + "facebook";
        Common.StartActivity(processBA, browser.getObject());
        return "";
    }

    /**
     * Does nothing; the handler is kept so the click event finds a target.
     */
    public static String _login_google_click() throws Exception {
        return "";
    }

    public static String _login_instagram_click() throws Exception {
        extra._browser_url = extra._social_links + "instagram";
        Common.StartActivity(processBA, browser.getObject());
        return "";
    }

    /**
     * Page 0 of the pager is the sign-in form and page 1 the sign-up form, as added in
     * Activity_Create.
     */
    public static String _login_lbl_title_signin_click() throws Exception {
        mostCurrent._pager_login.setCurrentPage(0);
        return "";
    }

    public static String _login_lbl_title_sigup_click() throws Exception {
        mostCurrent._pager_login.setCurrentPage(1);
        return "";
    }

    public static String _login_twitter_click() throws Exception {
        extra._browser_url = extra._social_links + "twitter";
        Common.StartActivity(processBA, browser.getObject());
        return "";
    }

    /**
     * Moves the underline panel under the selected tab title: page 0 spans 12% to 33% of the
     * screen width and any other page spans 35% to 70%; on a 1000-pixel-wide screen that is left
     * 120 width 210, or left 350 width 350.
     */
    public static String _pagerlogin_pagechanged(int _position) throws Exception {
        if (_position == 0) {
            mostCurrent._line_sawp.setLeft(Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
            mostCurrent._line_sawp.setWidth(Common.PerXToCurrent(21.0F, mostCurrent.activityBA));
        } else {
            mostCurrent._line_sawp.setLeft(Common.PerXToCurrent(35.0F, mostCurrent.activityBA));
            mostCurrent._line_sawp.setWidth(Common.PerXToCurrent(35.0F, mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * No process-wide values need setting up for this activity.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Runs registration as a resumable sub so it can wait for the server's reply.
     */
    public static void _register_btn_register_click() throws Exception {
        ResumableSub_register_btn_register_Click rsub = new ResumableSub_register_btn_register_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Each text change starts its own check; there is no cancel of earlier checks, so several may
     * run at once and the last one to finish sets the mark.
     */
    public static void _register_mail_textchanged(String _old, String _new) throws Exception {
        ResumableSub_register_mail_TextChanged rsub = new ResumableSub_register_mail_TextChanged(null, _old, _new);
        rsub.resume(processBA, null);
    }

    /**
     * Like the mail check, every keystroke starts an independent check that waits two seconds
     * before querying the server.
     */
    public static void _register_username_textchanged(String _old, String _new) throws Exception {
        ResumableSub_register_username_TextChanged rsub = new ResumableSub_register_username_TextChanged(null, _old, _new);
        rsub.resume(processBA, null);
    }

    /**
     * Clears the error text whenever the code field gains or loses focus.
     */
    public static String _verify_edit_code_focuschanged(boolean _hasfocus) throws Exception {
        mostCurrent._verify_error_lbl.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    /**
     * Sends the code only once it has five characters, as checked inside the resumable sub.
     */
    public static void _verify_edit_code_textchanged(String _old, String _new) throws Exception {
        ResumableSub_verify_edit_code_TextChanged rsub = new ResumableSub_verify_edit_code_TextChanged(null, _old, _new);
        rsub.resume(processBA, null);
    }

    public static void _verify_resend_click() throws Exception {
        ResumableSub_verify_resend_Click rsub = new ResumableSub_verify_resend_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Requests a new verification code once the countdown has ended, restarts the countdown and
     * re-enables the label when the request finishes; errors while parsing the reply are caught
     * and skip the reply.
     */
    public static class ResumableSub_verify_resend_Click extends BA.ResumableSub {
        login parent;
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _verification = "";
        String _success = "";

        public ResumableSub_verify_resend_Click(login parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 18;
                            // Tag 1 means the countdown finished and a resend is allowed
                            if (mostCurrent._verify_resend.getTag().equals(1)) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            // The countdown restarts before the request is sent, so the 60-second
                            // wait applies even if the request fails.
                            mostCurrent._countdown_timer.setEnabled(true);
                            // Disabled during the request to block repeated clicks; state 17
                            // enables it again however the request ends.
                            mostCurrent._verify_resend.setEnabled(false);
                            _countdown_number = 60;
                            // Tag 0 makes later clicks fall through to the end until the timer
                            // tick sets the tag back to 1.
                            mostCurrent._verify_resend.setTag(0);
                            mostCurrent._verify_resend.setText(BA.ObjectToCharSequence("Resend Code after "
                                    + _converttickstotimestring(_countdown_number)));
                            _j = new httpjob();
                            _j._initialize(processBA, "", login.getObject());
                            _j._getrequest().setTimeout(15000);
                            // Sends the stored user id and the current verification value as query
                            // parameters of a GET request with a 15-second timeout.
                            _j._download(extra._apinew + "user/resend?id=" + _verify_userid + "&code="
                                    + _server_verification);
                            Common.WaitFor("jobdone", processBA, this, _j);
                            // The state after the wait is 19, which stores the job passed in by
                            // the jobdone event and goes on to state 4.
                            state = 19;
                            return;
                        case 19:
                            state = 4;
                            _j = (httpjob) result[0];
                            break;
                        case 4:
                            state = 17;
                            // A failed request skips straight to state 17, leaving the stored
                            // verification value unchanged.
                            if (_j._success) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 16;
                            // From here to state 16 any exception sends control to state 15
                            // instead of being thrown, so a reply that is not valid JSON only ends
                            // the parse.
                            catchState = 15;
                            state = 9;
                            break;
                        case 9:
                            state = 10;
                            catchState = 15;
                            _parser = new JSONParser();
                            _parser.Initialize(_j._getstring());
                            _root = new Map();
                            _root = _parser.NextObject();
                            _verification = BA.ObjectToString(_root.Get("verification"));
                            _success = BA.ObjectToString(_root.Get("success"));
                            break;
                        case 10:
                            state = 13;
                            // The value is replaced only when success is the text "true"; any
                            // other text keeps the earlier value.
                            if (_success.equals("true")) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            _server_verification = _verification;
                            break;
                        case 13:
                            state = 16;
                            break;
                        case 15:
                            state = 16;
                            // Clearing catchState ends the guarded region so later exceptions are
                            // thrown again.
                            catchState = 0;
                            break;
                        case 16:
                            state = 17;
                            catchState = 0;
                            break;
                        case 17:
                            state = 18;
                            mostCurrent._verify_resend.setEnabled(true);
                            break;
                        case 18:
                            state = -1;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Outside the guarded region the exception propagates to the caller; inside it
                    // the flow jumps to the catch state and the exception is recorded for the
                    // runtime.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Checks the entered code with the server; a correct code stores the session, opens the index
     * screen and closes this one, a wrong code shows an error.
     */
    public static class ResumableSub_verify_edit_code_TextChanged extends BA.ResumableSub {
        login parent;
        String _old;
        String _new;
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _token = "";
        String _username = "";
        String _success = "";

        public ResumableSub_verify_edit_code_TextChanged(login parent, String _old, String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 21;
                        // The verification code has five characters
                        if (_new.length() == 5) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // The field is locked while the request runs so the code cannot change
                        // mid-check; state 19 unlocks it once the reply has been handled.
                        mostCurrent._verify_edit_code.setEnabled(false);
                        _j = new httpjob();
                        _j._initialize(processBA, "", login.getObject());
                        _j._getrequest().setTimeout(15000);
                        // Sends the user id from registration and the five entered characters as a
                        // GET request with a 15-second timeout.
                        _j._download(extra._apinew + "user/active?id=" + _verify_userid + "&code=" + _new);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 22;
                        return;
                    case 22:
                        state = 4;
                        _j = (httpjob) result[0];
                        break;
                    case 4:
                        state = 19;
                        // A failed request goes straight to state 19, which only re-enables the
                        // field without any message.
                        if (_j._success) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _token = BA.ObjectToString(_root.Get("token"));
                        _username = BA.ObjectToString(_root.Get("username"));
                        _success = BA.ObjectToString(_root.Get("success"));
                        break;
                    case 7:
                        state = 16;
                        // Only the text "true" counts as success; state 16 then checks for "false"
                        // separately, so any other value leaves no message.
                        if (_success.equals("true")) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        mostCurrent._countdown_timer.setEnabled(false);
                        // The stored text uses single-quoted keys in a JSON-like array holding the
                        // id, the username from the reply and the token.
                        File.WriteString(File.getDirInternal(), "information.txt",
                                "[{'id':'" + _verify_userid + "','username':'" + _username + "','token':'"
                                + _token + "'}]");
                        // Marks the user as signed in, which also makes Activity_Resume send any
                        // later return to this screen on to index.
                        extra._join_user = true;
                        break;
                    case 10:
                        state = 15;
                        // When login was reached from the skip path, index is asked to run
                        // activity_create again through a delayed call; otherwise index is started
                        // as a new activity.
                        if (extra._login_from_skip) {
                            state = 12;
                        } else {
                            state = 14;
                        }
                        break;
                    case 12:
                        state = 15;
                        Common.CallSubDelayed2(processBA, index.getObject(), "activity_create", false);
                        break;
                    case 14:
                        state = 15;
                        Common.StartActivity(processBA, index.getObject());
                        break;
                    case 15:
                        state = 16;
                        // This instance finishes on both paths after the index screen is reached.
                        mostCurrent._activity.Finish();
                        break;
                    case 16:
                        state = 19;
                        if (_success.equals("false")) {
                            state = 18;
                        }
                        break;
                    case 18:
                        state = 19;
                        mostCurrent._verify_error_lbl.setText(BA.ObjectToCharSequence("The code you have entered is wrong"));
                        break;
                    case 19:
                        state = 20;
                        // Reached on every path that sent the request, so the field is always
                        // usable again once the reply is handled.
                        mostCurrent._verify_edit_code.setEnabled(true);
                        break;
                    case 20:
                        state = 21;
                        break;
                    case 21:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Checks whether the entered username is accepted by the server and shows a check or cross
     * mark beside the field, storing the answer as "True" or "False" in the mark's tag.
     */
    public static class ResumableSub_register_username_TextChanged extends BA.ResumableSub {
        login parent;
        String _old;
        String _new;
        httpjob _j = null;
        fontawesome _f = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";

        public ResumableSub_register_username_TextChanged(login parent, String _old, String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 16;
                        // Reads the field's current text, not the _new argument, so only names
                        // longer than four characters are checked; shorter ones clear the mark and
                        // set its tag to "False".
                        if (mostCurrent._register_username.getText().length() > 4) {
                            state = 3;
                        } else {
                            state = 15;
                        }
                        break;
                    case 3:
                        state = 4;
                        mostCurrent._regiser_checkuser_progress.setVisible(true);
                        mostCurrent._regiser_checkuser_lable.setVisible(false);
                        // Waits two seconds before the request; the state after the wait is 17,
                        // where the request is built.
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        state = 17;
                        return;
                    case 17:
                        state = 4;
                        _j = new httpjob();
                        _j._initialize(processBA, "", login.getObject());
                        _j._getrequest().setTimeout(15000);
                        // The trimmed username is sent as a query parameter of a GET request with
                        // a 15-second timeout, read again after the sleep so it reflects any later
                        // typing.
                        _j._download(extra._apinew + "user/check/username?username="
                                + mostCurrent._register_username.getText().trim());
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 18;
                        return;
                    case 18:
                        state = 4;
                        _j = (httpjob) result[0];
                        break;
                    case 4:
                        state = 15;
                        // A failed request goes to state 15, which hides the mark and sets the tag
                        // to "False".
                        if (_j._success) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _f = new fontawesome();
                        _f._initialize(processBA);
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        // The reply key here is "Status" with a capital S, and the value is
                        // compared with "True" exactly.
                        _status = BA.ObjectToString(_root.Get("Status"));
                        break;
                    case 7:
                        state = 12;
                        if (_status.equals("True")) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        break;
                    case 9:
                        state = 12;
                        mostCurrent._regiser_checkuser_progress.setVisible(false);
                        mostCurrent._regiser_checkuser_lable.setVisible(true);
                        // The register handler reads this tag, so a name only counts as accepted
                        // while the tag is "True".
                        mostCurrent._regiser_checkuser_lable.setTag("True");
                        mostCurrent._regiser_checkuser_lable.setText(BA.ObjectToCharSequence(_f._getfontawesomeiconbyname("fa-check")));
                        mostCurrent._regiser_checkuser_lable.setTextColor(Colors.RGB(102, 255, 51));
                        break;
                    case 11:
                        state = 12;
                        mostCurrent._regiser_checkuser_progress.setVisible(false);
                        mostCurrent._regiser_checkuser_lable.setVisible(true);
                        mostCurrent._regiser_checkuser_lable.setTag("False");
                        mostCurrent._regiser_checkuser_lable.setText(BA.ObjectToCharSequence(_f._getfontawesomeiconbyname("fa-times")));
                        mostCurrent._regiser_checkuser_lable.setTextColor(Colors.RGB(255, 51, 0));
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
                        break;
                    case 15:
                        state = 16;
                        mostCurrent._regiser_checkuser_progress.setVisible(false);
                        mostCurrent._regiser_checkuser_lable.setVisible(false);
                        // Short or unchecked names keep the tag at "False", which blocks
                        // registration.
                        mostCurrent._regiser_checkuser_lable.setTag("False");
                        break;
                    case 16:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Checks whether the entered e-mail address is accepted by the server and marks it like the
     * username check, storing "True" or "False" in the mark's tag.
     */
    public static class ResumableSub_register_mail_TextChanged extends BA.ResumableSub {
        login parent;
        String _old;
        String _new;
        httpjob _j = null;
        fontawesome _f = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";

        public ResumableSub_register_mail_TextChanged(login parent, String _old, String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Unlike the username check, the two-second wait comes first and the
                        // progress bar is shown afterwards, even for text that is too short and is
                        // hidden again at state 15.
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        state = 17;
                        return;
                    case 17:
                        state = 1;
                        mostCurrent._regiser_checkmail_progress.setVisible(true);
                        mostCurrent._regiser_checkmail_lable.setVisible(false);
                        break;
                    case 1:
                        state = 16;
                        // Only text longer than five characters is sent; shorter text hides the
                        // mark and sets the tag to "False".
                        if (mostCurrent._register_mail.getText().length() > 5) {
                            state = 3;
                        } else {
                            state = 15;
                        }
                        break;
                    case 3:
                        state = 4;
                        _j = new httpjob();
                        _j._initialize(processBA, "", login.getObject());
                        _j._getrequest().setTimeout(15000);
                        // Sends the trimmed address as an email form field through _download2 with
                        // a 15-second timeout.
                        _j._download2(extra._apinew + "user/check/email", new String[]{
                                "email", mostCurrent._register_mail.getText().trim()});
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 18;
                        return;
                    case 18:
                        state = 4;
                        _j = (httpjob) result[0];
                        break;
                    case 4:
                        state = 15;
                        if (_j._success) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _f = new fontawesome();
                        _f._initialize(processBA);
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        // Same capitalised "Status" key and "True" value as the username check.
                        _status = BA.ObjectToString(_root.Get("Status"));
                        break;
                    case 7:
                        state = 12;
                        if (_status.equals("True")) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        break;
                    case 9:
                        state = 12;
                        mostCurrent._regiser_checkmail_progress.setVisible(false);
                        mostCurrent._regiser_checkmail_lable.setVisible(true);
                        mostCurrent._regiser_checkmail_lable.setTag("True");
                        mostCurrent._regiser_checkmail_lable.setText(BA.ObjectToCharSequence(_f._getfontawesomeiconbyname("fa-check")));
                        mostCurrent._regiser_checkmail_lable.setTextColor(Colors.RGB(102, 255, 51));
                        break;
                    case 11:
                        state = 12;
                        mostCurrent._regiser_checkmail_progress.setVisible(false);
                        mostCurrent._regiser_checkmail_lable.setVisible(true);
                        mostCurrent._regiser_checkmail_lable.setTag("False");
                        mostCurrent._regiser_checkmail_lable.setText(BA.ObjectToCharSequence(_f._getfontawesomeiconbyname("fa-times")));
                        mostCurrent._regiser_checkmail_lable.setTextColor(Colors.RGB(255, 51, 0));
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
                        break;
                    case 15:
                        state = 16;
                        mostCurrent._regiser_checkmail_progress.setVisible(false);
                        mostCurrent._regiser_checkmail_lable.setVisible(false);
                        mostCurrent._regiser_checkmail_lable.setTag("False");
                        break;
                    case 16:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Validates the sign-up form in a fixed order, sends the registration and on success replaces
     * the screen with the verification layout and starts the resend countdown.
     */
    public static class ResumableSub_register_btn_register_Click extends BA.ResumableSub {
        login parent;
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _verification = "";
        String _status = "";
        String _userid = "";
        ColorDrawable _cb = null;

        public ResumableSub_register_btn_register_Click(login parent) {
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
                        Common.LogImpl("61900545", "register_btn_register_Click", 0);
                        // Clears the previous error text and verification value before any check
                        // runs.
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence(""));
                        _server_verification = "";
                        break;
                    case 1:
                        state = 40;
                        // Checks run in order: accepted e-mail, username longer than four
                        // characters, accepted username, non-empty first name, then password of at
                        // least seven characters; the first failing check sets its message and
                        // ends the flow.
                        if (mostCurrent._regiser_checkmail_lable.getTag().equals("True")) {
                            state = 3;
                        } else {
                            state = 39;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 37;
                        if (mostCurrent._register_username.getText().length() > 4) {
                            state = 6;
                        } else {
                            state = 36;
                        }
                        break;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 34;
                        // When the username mark's tag is not "True" the flow goes to state 34 and
                        // ends without a message.
                        if (mostCurrent._regiser_checkuser_lable.getTag().equals("True")) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        break;
                    case 10:
                        state = 33;
                        if (!mostCurrent._register_firstname.getText().equals("")) {
                            state = 12;
                        } else {
                            state = 32;
                        }
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 30;
                        // A six-character password shows "Password is too short"; seven or more
                        // passes.
                        if (mostCurrent._register_edit_password.getText().length() >= 7) {
                            state = 15;
                        } else {
                            state = 29;
                        }
                        break;
                    case 15:
                        state = 16;
                        // The progress dialog is not cancelable and is hidden on each path the
                        // reply can take.
                        Common.ProgressDialogShow2(mostCurrent.activityBA,
                                BA.ObjectToCharSequence("Registering.."), false);
                        _j = new httpjob();
                        _j._initialize(processBA, "", login.getObject());
                        _j._getrequest().setTimeout(15000);
                        // Sends the form as name and value pairs through _download2; the username
                        // is trimmed but the other fields are sent as typed.
                        _j._download2(extra._apinew + "register", new String[]{
                                "username", mostCurrent._register_username.getText().trim(),
                                "password", mostCurrent._register_edit_password.getText(),
                                "email", mostCurrent._register_mail.getText(),
                                "first_name", mostCurrent._register_firstname.getText(),
                                "last_name", mostCurrent._register_lastname.getText()});
                        Common.LogImpl("61900559",
                                extra._apinew + "register?username=" + mostCurrent._register_username.getText().trim()
                                + "&email=" + mostCurrent._register_mail.getText()
                                + "&first_name=" + mostCurrent._register_firstname.getText() + "&last_name="
                                + mostCurrent._register_lastname.getText(), 0);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 41;
                        return;
                    case 41:
                        state = 16;
                        _j = (httpjob) result[0];
                        break;
                    case 16:
                        state = 27;
                        // A failed request hides the dialog and shows a toast; a reply that
                        // arrives goes on to parsing.
                        if (_j._success) {
                            state = 18;
                        } else {
                            state = 26;
                        }
                        break;
                    case 18:
                        state = 19;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _verification = BA.ObjectToString(_root.Get("verification"));
                        // This reply uses the lowercase key "status" and the value "true", unlike
                        // the capitalised keys of the check replies.
                        _status = BA.ObjectToString(_root.Get("status"));
                        _userid = BA.ObjectToString(_root.Get("userid"));
                        break;
                    case 19:
                        state = 24;
                        if (_status.equals("true")) {
                            state = 21;
                        } else {
                            state = 23;
                        }
                        break;
                    case 21:
                        state = 24;
                        _server_verification = _verification;
                        // Loads the verification layout onto the activity, which binds the code
                        // field, resend label, error label and timer-driven countdown views used
                        // below.
                        mostCurrent._activity.LoadLayout("verfy_sms", mostCurrent.activityBA);
                        // Tag 0 keeps resend clicks ignored until the countdown started below
                        // ends.
                        mostCurrent._verify_resend.setTag(0);
                        _countdown_number = 60;
                        _verify_userid = _userid;
                        _cb = new ColorDrawable();
                        // Gives the code field a dark rounded background with a border, built from
                        // two gray colors with corner radius 5 and border width 1.
                        _cb.Initialize2(Colors.RGB(72, 72, 72), 5, 1, Colors.RGB(88, 88, 88));
                        mostCurrent._verify_edit_code.setBackground(_cb.getObject());
                        _server_verification = _verification;
                        // Starting the timer begins the one-minute countdown shown on the resend
                        // label.
                        mostCurrent._countdown_timer.setEnabled(true);
                        Common.ProgressDialogHide();
                        break;
                    case 23:
                        state = 24;
                        // Any status other than "true" is treated as a rejected form.
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence("Please check the fields"));
                        Common.ProgressDialogHide();
                        break;
                    case 24:
                        state = 27;
                        break;
                    case 26:
                        state = 27;
                        Common.ProgressDialogHide();
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Connection in poor"), false);
                        break;
                    case 27:
                        state = 30;
                        break;
                    case 29:
                        state = 30;
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence("Password is too short"));
                        break;
                    case 30:
                        state = 33;
                        break;
                    case 32:
                        state = 33;
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence("Enter your name"));
                        break;
                    case 33:
                        state = 34;
                        break;
                    case 34:
                        state = 37;
                        break;
                    case 36:
                        state = 37;
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence("Username is too short"));
                        break;
                    case 37:
                        state = 40;
                        break;
                    case 39:
                        state = 40;
                        mostCurrent._register_lbl_error.setText(BA.ObjectToCharSequence("Please enter a valid email"));
                        break;
                    case 40:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Validates that both sign-in fields are filled, sends the credentials and on success stores
     * the session and moves to the index screen.
     */
    public static class ResumableSub_login_btn_join_Click extends BA.ResumableSub {
        login parent;
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";
        String _token = "";
        String _id = "";

        public ResumableSub_login_btn_join_Click(login parent) {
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
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Login.."), false);
                        // All field and panel backgrounds are reset to the normal gray first so
                        // earlier error highlights disappear.
                        mostCurrent._login_edit_username.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_edit_password.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_panel_username_bg.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_panel_password_bg.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_lbl_error.setText(BA.ObjectToCharSequence(""));
                        break;
                    case 1:
                        state = 28;
                        // An empty username turns its field and panel dark red and ends the flow
                        // before the password is checked.
                        if (mostCurrent._login_edit_username.getText().equals("")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 28;
                        // The progress dialog shown in state 0 is hidden on every path that ends
                        // the flow, including these validation errors.
                        mostCurrent._login_edit_username.setColor(Colors.RGB(26, 0, 0));
                        mostCurrent._login_panel_username_bg.setColor(Colors.RGB(26, 0, 0));
                        Common.ProgressDialogHide();
                        break;
                    case 5:
                        state = 6;
                        break;
                    case 6:
                        state = 27;
                        // An empty password is highlighted the same way and also stops the flow.
                        if (mostCurrent._login_edit_password.getText().equals("")) {
                            state = 8;
                        } else {
                            state = 10;
                        }
                        break;
                    case 8:
                        state = 27;
                        mostCurrent._login_edit_password.setColor(Colors.RGB(26, 0, 0));
                        mostCurrent._login_panel_password_bg.setColor(Colors.RGB(26, 0, 0));
                        Common.ProgressDialogHide();
                        break;
                    case 10:
                        state = 11;
                        _j = new httpjob();
                        _j._initialize(processBA, "", login.getObject());
                        _j._getrequest().setTimeout(15000);
                        // Both username and password are trimmed and sent as form fields through
                        // _download2 with a 15-second timeout.
                        _j._download2(extra._apinew + "login", new String[]{
                                "username", mostCurrent._login_edit_username.getText().trim(),
                                "password", mostCurrent._login_edit_password.getText().trim()});
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 29;
                        return;
                    case 29:
                        state = 11;
                        _j = (httpjob) result[0];
                        break;
                    case 11:
                        state = 26;
                        if (_j._success) {
                            state = 13;
                        } else {
                            // A failed request only hides the dialog; no error message is shown.
                            Common.ProgressDialogHide();
                        }
                        break;
                    case 13:
                        state = 14;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _status = BA.ObjectToString(_root.Get("status"));
                        break;
                    case 14:
                        state = 25;
                        // Only the text "false" counts as wrong credentials; any other status is
                        // treated as a successful sign-in.
                        if (_status.equals("false")) {
                            state = 16;
                        } else {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 25;
                        mostCurrent._login_lbl_error.setText(BA.ObjectToCharSequence("Username or Password is incorrect"));
                        Common.ProgressDialogHide();
                        break;
                    case 18:
                        state = 19;
                        _token = BA.ObjectToString(_root.Get("token"));
                        _id = BA.ObjectToString(_root.Get("id"));
                        // The stored record uses the username as typed in the field together with
                        // the id and token from the reply, in the same single-quoted format as the
                        // verification flow.
                        File.WriteString(File.getDirInternal(), "information.txt",
                                "[{'id':'" + _id + "','username':'" + mostCurrent._login_edit_username.getText()
                                + "','token':'" + _token + "'}]");
                        extra._join_user = true;
                        break;
                    case 19:
                        state = 24;
                        // Same routing as after verification: re-run index's create through a
                        // delayed call when login came from the skip path, otherwise start index.
                        if (extra._login_from_skip) {
                            state = 21;
                        } else {
                            state = 23;
                        }
                        break;
                    case 21:
                        state = 24;
                        Common.CallSubDelayed2(processBA, index.getObject(), "activity_create", false);
                        break;
                    case 23:
                        state = 24;
                        Common.StartActivity(processBA, index.getObject());
                        break;
                    case 24:
                        state = 25;
                        // The activity is finished before the dialog is hidden.
                        mostCurrent._activity.Finish();
                        Common.ProgressDialogHide();
                        break;
                    case 25:
                        state = 26;
                        break;
                    case 26:
                        state = 27;
                        break;
                    case 27:
                        state = 28;
                        break;
                    case 28:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * On each resume, leaves for index when a user has already signed in and, when a forced update
     * is flagged, shows the update dialog and opens the update page if the user chooses Update.
     */
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        login parent;
        Object _sf = null;
        int _result = 0;
        Phone.PhoneIntents _p = null;

        public ResumableSub_Activity_Resume(login parent) {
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
                        break;
                    case 1:
                        state = 4;
                        // extra._join_user is set by a successful sign-in or verification, so
                        // coming back to this screen afterwards goes straight to index.
                        if (extra._join_user) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // Finish is called before index is started; the flow then still checks the
                        // force-update flag.
                        mostCurrent._activity.Finish();
                        Common.StartActivity(processBA, index.getObject());
                        break;
                    case 4:
                        state = 11;
                        if (extra._forceupdate) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        // Shows an asynchronous message box whose only button text is "Update" in
                        // the negative slot, with an empty title and no icon, and is not
                        // cancelable.
                        _sf = Common.Msgbox2Async(BA.ObjectToCharSequence(""),
                                BA.ObjectToCharSequence("Please update VOWAVE in order to use the application."), "",
                                "", "Update",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, _sf);
                        state = 12;
                        return;
                    case 12:
                        state = 7;
                        // The dialog result arrives through the msgbox_result event as an Integer.
                        _result = (Integer) result[0];
                        break;
                    case 7:
                        state = 10;
                        // "Update" is the negative button of the dialog
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        _p = new Phone.PhoneIntents();
                        // Opens main._urlappupdate in a browser through an intent from
                        // PhoneIntents.
                        Common.StartActivity(processBA, _p.OpenBrowser(main._urlappupdate));
                        break;
                    case 10:
                        state = 11;
                        break;
                    case 11:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the force-update dialog first when the flag is set and only then builds the screen:
     * the main layout, a two-page pager with the sign-in and sign-up forms, field colors and the
     * countdown timer.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        login parent;
        boolean _firsttime;
        Object _sf = null;
        int _result = 0;
        Phone.PhoneIntents _p = null;
        PanelWrapper[] _pan_login = null;

        public ResumableSub_Activity_Create(login parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 8;
                        // When no update is forced the flow goes straight to state 8, which builds
                        // the screen; with a forced update the layout loads only after the dialog
                        // is answered.
                        if (extra._forceupdate) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // Same dialog as in Activity_Resume: the "Update" button sits in the
                        // negative slot and the box cannot be cancelled.
                        _sf = Common.Msgbox2Async(BA.ObjectToCharSequence(""),
                                BA.ObjectToCharSequence("Please update VOWAVE in order to use the application."), "",
                                "", "Update",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, _sf);
                        state = 9;
                        return;
                    case 9:
                        state = 4;
                        // The dialog answer arrives through the msgbox_result event as an Integer.
                        _result = (Integer) result[0];
                        break;
                    case 4:
                        state = 7;
                        // "Update" is the negative button of the dialog
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _p = new Phone.PhoneIntents();
                        Common.StartActivity(processBA, _p.OpenBrowser(main._urlappupdate));
                        break;
                    case 7:
                        state = 8;
                        break;
                    case 8:
                        state = -1;
                        // Loads the outer layout, which binds _login_bg and the other views that
                        // this code uses to place the pager.
                        mostCurrent._activity.LoadLayout("registerlogin_form", mostCurrent.activityBA);
                        // Panels at index 0 and 1 become the two pager pages.
                        _pan_login = new PanelWrapper[3];
                        for (int i0 = 0; i0 < _pan_login.length; i0++) {
                            _pan_login[i0] = new PanelWrapper();
                        }
                        _pan_login[0].Initialize(mostCurrent.activityBA, "");
                        _pan_login[1].Initialize(mostCurrent.activityBA, "");
                        _pan_login[0].setColor(Colors.Black);
                        _pan_login[1].setColor(Colors.Black);
                        mostCurrent._container_login.Initialize(mostCurrent.activityBA);
                        _pan_login[0].LoadLayout("login_form", mostCurrent.activityBA);
                        // The sign-in form is page 0 and the sign-up form page 1, matching the
                        // indexes used by the tab title clicks and the underline handler.
                        mostCurrent._container_login.AddPageAt(_pan_login[0].getObject(), "Main", 0);
                        _pan_login[1].LoadLayout("registor_form", mostCurrent.activityBA);
                        mostCurrent._container_login.AddPageAt(_pan_login[1].getObject(), "Main", 1);
                        // The event prefix Pagerlogin routes page changes to
                        // _pagerlogin_pagechanged.
                        mostCurrent._pager_login.Initialize2(mostCurrent.activityBA, mostCurrent._container_login, "Pagerlogin");
                        // The pager is placed below the top 18% of the screen height, full width,
                        // with the height of the whole screen.
                        mostCurrent._login_bg.AddView(mostCurrent._pager_login.getObject(), 0,
                                Common.PerYToCurrent(18.0F, mostCurrent.activityBA),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        mostCurrent._activity.setColor(Colors.Black);
                        // The page to show first comes from extra._register_login_page, so other
                        // screens choose whether sign-in or sign-up opens.
                        mostCurrent._pager_login.setCurrentPage(extra._register_login_page);
                        mostCurrent._register_mail.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._register_username.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._register_firstname.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._register_lastname.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._register_username.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._register_edit_password.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_edit_username.setColor(Colors.RGB(62, 62, 62));
                        mostCurrent._login_edit_password.setColor(Colors.RGB(62, 62, 62));
                        // Ticks every 1000 ms once enabled and raises countDown_timer, which
                        // _countdown_timer_tick handles; the timer stays off until registration or
                        // a resend starts it.
                        mostCurrent._countdown_timer.Initialize(processBA, "countDown_timer", 1000L);
                        // Both fields take the e-mail input type so the keyboard offers an address
                        // layout.
                        mostCurrent._register_mail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        mostCurrent._login_edit_username.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Raises activity_resume after onResume returns, but only if the instance that posted it is
     * still current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            login current = login.mostCurrent;
            // The weak reference lets a paused or destroyed activity be collected, and the check
            // drops the message if another instance took over in between.
            if (current != null && current == activity.get()) {
                login.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (login) Resume **");
                // Checked again in case mostCurrent changed between the two reads.
                if (current == login.mostCurrent) {
                    login.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Sends a key to activity_keypress either at once or later on the handler, and finishes the
     * activity for the back key when the handler returns false.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result consumes the key; false consumes only the back key, which finishes
         * this activity, and leaves other keys to the platform.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean) login.processBA.raiseEvent2(login.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    login.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Turns a click on a menu item into the event named after that item followed by _click, with
     * the item's title as sender, and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            login.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's root layout has been measured, then fixes its
     * size and runs afterFirstLayout once for that instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if layout already finished for this creation or no instance is current, so a
            // posted runnable from a replaced instance does nothing.
            if (!login.afterFirstLayout && login.mostCurrent != null) {
                // Zero width means the first layout pass has not run yet, so the check is posted
                // again.
                if (login.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured size so later layout passes keep the
                    // size the loaded layouts were laid out against.
                    login.mostCurrent.layout.getLayoutParams().height = login.mostCurrent.layout.getHeight();
                    login.mostCurrent.layout.getLayoutParams().width = login.mostCurrent.layout.getWidth();
                    login.afterFirstLayout = true;
                    login.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
