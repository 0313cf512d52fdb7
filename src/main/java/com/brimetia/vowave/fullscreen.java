/*
 * Shows a full-screen video page: after the first layout pass it loads the "fullscreen" layout,
 * which holds the _vplayer_full panel, and writes extra._video_title into the _fullscreen_title
 * label. Each Android callback is passed to the process-wide BA, processBA, which raises events
 * such as activity_create, activity_resume and activity_pause to the static _activity_* methods or
 * runs a hook. Those static methods reach views through mostCurrent, the instance in front. Setup
 * is staged: onCreate builds the root layout, WaitForLayout polls until it has a width, and
 * afterFirstLayout then runs process globals, globals and activity_create in that order.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import ir.lorlaren.material.x.Label;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The full-screen video page: a black panel over the whole screen (vplayer_full) and the title,
 * extra._video_title.
 */
public class fullscreen extends Activity implements B4AActivity {
    /**
     * Reset to false by each onCreate; WaitForLayout sets it once the layout is measured, which
     * also stops further polling.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance in front, or null after its onPause; ResumeMessage and WaitForLayout compare
     * against it before acting.
     */
    public static fullscreen mostCurrent;
    /**
     * Holds an instance that went to the background; a later onCreate finishes it, and onDestroy
     * drops it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once per process by the first onCreate and shared by all later instances.
     */
    public static BA processBA;
    /**
     * The first-time flag for activity_create; it becomes false after the first creation in the
     * process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public PanelWrapper _vplayer_full = null;
    public Label _fullscreen_title = null;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazy caches of whether activity_keypress and activity_keyup subs exist; null until first
     * asked.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
    public main _main = null;
    public login _login = null;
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
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            // Only the first creation builds the process BA, reads its subs from this class and
            // stores the screen density for layout scaling.
            processBA = new BA(getApplicationContext(), null, null, "com.brimetia.vowave", "com.brimetia.vowave.fullscreen");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            // A still-living older instance is closed so only the new one carries on.
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (fullscreen).");
                previous.finish();
            }
        }
        // Paused until setup or a resume message clears it, so events raised early are held back.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared so no stale activity BA is used before afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Posts WaitForLayout 5 ms later only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Does nothing if a newer instance became current while the layout poll was pending.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brimetia.vowave", "com.brimetia.vowave.fullscreen");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the layout this instance loads.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode raises SHELL on the first creation and CREATE with the runtime objects,
            // then reinitializes the activity wrapper.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.fullscreen", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals first, then globals, which creates the panel and label wrappers that
            // activity_create needs.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (fullscreen) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Later creations in this process receive false.
            isFirst = false;
            // Checked again after activity_create ran; this raises the first activity_resume for a
            // new instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (fullscreen) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // On API 11 and later the menu is invalidated by reflection so items added
                        // in activity_create appear; errors are only printed.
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
        // The list is made on first use; items keep their order and are not checked for
        // duplicates.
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
            // The home button is enabled only if an activity_actionbarhomeclick sub exists;
            // reflection errors are printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true owns the menu; otherwise stored items are added, and with none
        // stored the method returns false so no menu shows.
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
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each item's click raises its lower-cased event name plus _click, so mnuExit
                // becomes mnuexit_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home item goes to activity_actionbarhomeclick and is consumed.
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
        return fullscreen.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A consuming hook leaves this true.
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // Back on API 18 and later is consumed at once, and the keypress event runs on a
                // later handler turn, which may close the activity.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys run the keypress event right away; an unconsumed key goes on to the
                // platform default.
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
                // activity_keyup consumes the key unless it returns exactly false.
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
        // Stores the new intent so later getIntent calls see it.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only for an instance that finished setup and is still current.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // isFinishing becomes UserClosed: true when closing, false when only backgrounded.
            BA.LogInfo("** Activity (fullscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // With mostCurrent null, any queued ResumeMessage or WaitForLayout for this instance
            // does nothing.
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

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A fresh instance has no activityBA yet and is resumed by afterFirstLayout instead of by
        // a message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook sees only the two codes; the data intent goes only to
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises globals, which creates the wrappers in _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; each permission raises its own
            // activity_permissionresult event with its name and a granted flag.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection; a failure
            // becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Loads the fullscreen layout into the activity before the title is set on it.
        mostCurrent._activity.LoadLayout("fullscreen", mostCurrent.activityBA);
        // Converts the shared video title to text for the label.
        mostCurrent._fullscreen_title.setText(BA.ObjectToCharSequence(extra._video_title));
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // New wrappers each creation; they must exist before activity_create uses the title label.
        mostCurrent._vplayer_full = new PanelWrapper();
        mostCurrent._fullscreen_title = new Label();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a pending message does not keep a destroyed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            fullscreen current = fullscreen.mostCurrent;
            // Unpauses and raises activity_resume only if the posting activity is still the
            // current one.
            if (current != null && current == activity.get()) {
                fullscreen.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (fullscreen) Resume **");
                if (current == fullscreen.mostCurrent) {
                    fullscreen.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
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

        /**
         * Raises activity_keypress: false with back finishes and returns true, false with another
         * key returns false, and null or true returns true; for example, back with false closes
         * the video page.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean) fullscreen.processBA.raiseEvent2(fullscreen.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    fullscreen.this.finish();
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
            // Passes the item title as sender with the stored event name plus _click, and always
            // reports the click handled.
            fullscreen.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!fullscreen.afterFirstLayout && fullscreen.mostCurrent != null) {
                // The layout still has no width, so it tries again in 5 ms.
                if (fullscreen.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Fixes the layout params at the measured height and width before setup
                    // continues.
                    fullscreen.mostCurrent.layout.getLayoutParams().height = fullscreen.mostCurrent.layout.getHeight();
                    fullscreen.mostCurrent.layout.getLayoutParams().width = fullscreen.mostCurrent.layout.getWidth();
                    fullscreen.afterFirstLayout = true;
                    fullscreen.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
