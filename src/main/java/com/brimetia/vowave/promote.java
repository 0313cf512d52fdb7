/*
 * Runs the app's purchase screen as an Android activity driven by the BA event runtime. It shows
 * one of four flows, chosen by extra._promote_mode: buying a track, buying listeners for a track,
 * a pro subscription, or promoting the user's profile. The lifecycle methods first wait for the
 * root layout to get a size, then raise activity_create and activity_resume; the static handlers
 * _activity_create and _activity_resume answer those events with resumable state machines. Create
 * loads the layouts and fetches prices from the payment API into static fields, and the _calcute_*
 * methods turn those prices and the chosen pay type into the submit button text. A submit click
 * asks the server for a gateway link, stores the returned id in _payment_id and opens the browser;
 * the next resume checks that id and shows the outcome in an overlay.
 */
package com.brimetia.vowave;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import ir.lorlaren.material.x.ImageView;
import ir.lorlaren.material.x.Label;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.fontawesome.lib.fontawesome;

/**
 * Activity that implements B4AActivity so the BA runtime can add menu items and route lifecycle,
 * key and menu events to it. The instance currently in front is tracked in the static mostCurrent,
 * and the static handlers further down read their views through that field.
 */
public class promote extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause, so static handlers that run while the screen is paused find null here.
	 */
	public static promote mostCurrent;
	/**
	 * Fixed window options; because includeTitle is false, onCreate asks Android for a window
	 * without a title bar.
	 */
	public static final boolean fullScreen = false
			, includeTitle = false;
    /**
     * Set once WaitForLayout has seen a non-zero layout width. Each onCreate resets it, so a new
     * instance waits again for its own layout pass.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process. afterFirstLayout
     * passes it to the create handler as the first-time flag and then clears it.
     */
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	/**
	 * Weak link to an instance that was paused without finishing, so a later onCreate can finish
	 * it; onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and kept across instances. Hooks, events and
	 * the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout. It stays null until afterFirstLayout runs,
	 * and onResume uses that to tell the first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem during create; onCreateOptionsMenu turns them
     * into real menu items.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Returns this class. Every httpjob in this module receives it in _initialize as its target
	 * module.
	 */
	public static Class<?> getObject() {
		return promote.class;
	}
	/**
	 * Cached answer to whether an activity_keypress handler exists; null means it has not been
	 * looked up yet. onKeyUpSubExist below does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its handler table and
		// records the screen density. Later instances reuse all three.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.brimetia.vowave", "com.brimetia.vowave.promote");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			// An instance left over from an earlier pause is finished here, so the older copy does
			// not stay alive beside this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (promote).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout clears the flag, just before
        // it raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to run before setContentView, so this step has to come
		// before the layout is set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the shared link to the previous activity BA; afterFirstLayout installs a weak link
        // to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is also handed to the starter helper. When that call returns true, the
        // first layout check is posted here after 5 ms.
        WaitForLayout wfl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wfl, false))
            BA.handler.postDelayed(wfl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout reports a width, then fixes its size and runs
	 * afterFirstLayout. The afterFirstLayout flag stops a second run, and a null mostCurrent,
	 * meaning the screen was paused, ends the polling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
        			BA.handler.postDelayed(this, 5);
        			return;
        	}
			// Copies the measured height and width into the layout params as fixed pixel values
			// before any layout is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: it builds activityBA, runs the globals and raises activity_create,
	 * then activity_resume. The two mostCurrent checks stop an instance that has already been
	 * replaced from raising events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brimetia.vowave", "com.brimetia.vowave.promote");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this instance's layouts will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and CREATE are raised, and the activity
        // wrapper is reinitialized before the normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.promote", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Main's process globals run first, then this module's _globals, which empties every price
        // string and gives each view field a new wrapper before activity_create loads any layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (promote) Create, isFirst = " + isFirst + " **");
        // The isFirst value sent here becomes _firsttime in _activity_create. It is cleared right
        // after, so later instances in the same process get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent no longer points here after the create handler, resume is not raised for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (promote) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, only on API 11 and up, so
        // onCreateOptionsMenu runs again and picks up menu items added during create. A reflection
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	        // The action bar home button is enabled only when a handler for
	        // activity_actionbarhomeclick exists. It is reached through reflection, and any
	        // failure is printed and ignored.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts items marked
				        // addToBar on the action bar when it has room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul so they match the handler names, e.g. "Save"
			// raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Home taps raise activity_actionbarhomeclick and are consumed. Other items fall through to
    // the default handling, because their clicks already arrive through the per-item listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true after the hook whatever the hook answered, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds the lower-cased event name of one menu item and raises <name>_click, with the item
	 * title as sender, when that item is tapped.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is answered later in a posted runnable and reported as
			// consumed at once. The handler's result then decides whether finish() runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are answered right away, so a false result from the handler lets the
				// default handling proceed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and applies its answer. It is run either through the handler queue
	 * with kc set, or directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as consumed. False on Back finishes the activity and still
		 * reports the key as consumed; false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
    if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {    	
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (promote) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later pass of the handler queue, but only if the instance it was
     * made for is still mostCurrent. The weak reference keeps a queued message from holding on to
     * a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            promote current = mostCurrent;
    		if (current == null || current != activity.get())
    			return;
    		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (promote) Resume **");
            // mostCurrent is checked again just before the event is raised, as afterFirstLayout
            // also does.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
    	}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event for this module, with no arguments.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of <package>.main by reflection. Any failure, such
     * as a missing class or method, is rethrown as a RuntimeException, which ends
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Id of the last payment started from this screen; an empty string means there is nothing to
 * check. Create, _globals and every submit click clear it, a submit click sets it, and the resume
 * handler reads it.
 */
public static String _payment_id = "";
public ImageView _img1 = null;
public Label _txt1 = null;
public ScrollViewWrapper _promote_scrollview = null;
public Label _extra_promote_profile_total = null;
public ImageView _extra_promote_cover_music = null;
public Label _promote_header_lbl = null;
public SpinnerWrapper _extra_promote_pro_type = null;
/**
 * Profile promotion values, kept as strings from payment/details: the minimum view count, which is
 * also the step for the plus and minus buttons, then the per-view price in tomans and in dollars,
 * then the chosen pay type.
 */
public static String _minimum_profile_view = "";
public static String _toman_profile_view = "";
public static String _usd_profile_view = "";
public static String _profile_paytype = "";
public Label _extra_promote_profile_lbl = null;
public ButtonWrapper _extra_promote_profile_plus = null;
public ButtonWrapper _extra_promote_profile_mines = null;
public ButtonWrapper _extra_promote_profile_submit = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_profile_paypal = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_profile_shetab = null;
/**
 * Listener promotion values for a track, laid out the same way as the profile fields: minimum and
 * step, per-view prices in tomans and dollars, and pay type.
 */
public static String _minimum_music_view = "";
public static String _toman_music_view = "";
public static String _usd_music_view = "";
public static String _music_paytype = "";
public ButtonWrapper _extra_promote_music_submit = null;
public Label _extra_promote_music_lbl = null;
public ButtonWrapper _extra_promote_music_mines = null;
public ButtonWrapper _extra_promote_music_plus = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_music_paypal = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_music_shetab = null;
/**
 * Pro package prices in dollars and tomans for the four spinner entries (monthly, 3, 6 and 12
 * months), filled from the pakages map of payment/details.
 */
public static String _usd_pro_one_month = "";
public static String _usd_pro_three_month = "";
public static String _usd_pro_six_month = "";
public static String _usd_pro_year_month = "";
public static String _toman_pro_one_month = "";
public static String _toman_pro_three_month = "";
public static String _toman_pro_six_month = "";
public static String _toman_pro_year_month = "";
/**
 * Pay type for the pro purchase, either "paypal" or "shetab". The buy-music radios also write this
 * field, and the buy-music submit sends it as paytype.
 */
public static String _pro_paytype = "";
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_pro_payment_shetab = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_pro_payment_paypal = null;
public ButtonWrapper _extra_promote_pro_submit = null;
public ImageView _extra_promote_profile_cover = null;
public ImageView _extra_promote_cover_gopro = null;
public Label _buymusic_title = null;
public Label _buymusic_subtitle = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_buymusic_payment_shetab = null;
public CompoundButtonWrapper.RadioButtonWrapper _extra_promote_buymusic_payment_paypal = null;
/**
 * Price of the single item on the buy-music screen, taken from payment/itemprice.
 */
public static String _buymusic_tomans = "";
public static String _buymusic_usd = "";
public ButtonWrapper _extra_promote_buymusic_submit = null;
/**
 * Overlay panel and its icon and text labels that show the result of a payment check.
 */
public PanelWrapper _promote_checkbg = null;
public Label _promote_check_icon = null;
public Label _promote_check_text = null;
public main _main = null;
public login _login = null;
public fullscreen _fullscreen = null;
public setting _setting = null;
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
 * Downloads an image, shows it in the given view with a 200 ms fade-in and saves a copy under
 * image/ in the internal cache. The state field drives the loop: WaitFor suspends the sub at state
 * 11, and the runtime calls resume again with the finished job in result[0]. catchState 9 sends
 * any exception to a step that closes the output stream and ends the sub instead of rethrowing.
 */
public static class ResumableSub_DownloadImage_fade_save_withcb extends BA.ResumableSub {
public ResumableSub_DownloadImage_fade_save_withcb(promote parent,String _id,String _link,ImageView _iv) {
this.parent = parent;
this._id = _id;
this._link = _link;
this._iv = _iv;
}
promote parent;
String _id;
String _link;
ImageView _iv;
String _filename = "";
httpjob _job = null;
AnimationWrapper _fade = null;
File.OutputStreamWrapper _outstream = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 10;
                        catchState = 9;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        catchState = 9;
                        // _filename is _id followed by the last path segment of the link, and the
                        // cache name below puts _id in front again. Example: id "7" and link
                        // ".../a_m.jpg" give _filename "7a_m.jpg" and the file image/77a_m.jpg,
                        // the doubled name that the create handler checks for.
                        _filename = _id + _link.substring(_link.lastIndexOf("/") + 1);
                        _job = new httpjob();
                        _job._initialize(processBA, "", promote.getObject());
                        _job._download(_link);
                        // The sub returns here; when the job finishes, the runtime resumes it at
                        // state 11, which stores the job and moves on to state 4.
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 11;
                        break;
                    case 4:
                        state = 7;
                        // If the download failed, the bitmap, fade and cache steps are skipped and
                        // the job is only released.
                        if (_job._success) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _iv.setBitmap(_job._getbitmap().getObject());
                        // fade the image in
                        _fade = new AnimationWrapper();
                        // The animation uses mostCurrent's activityBA. If the screen was paused
                        // before the download ended, mostCurrent is null, and the exception moves
                        // the sub to state 9.
                        _fade.InitializeAlpha(mostCurrent.activityBA, "", 0.0F, 1.0F);
                        _fade.setDuration(200L);
                        _fade.Start(_iv.getObject());
                        // keep a copy in the internal cache
                        _outstream = new File.OutputStreamWrapper();
                        // The cache file is opened with append set to false, so an existing file
                        // of the same name is overwritten.
                        _outstream = File.OpenOutput(File.getDirInternalCache() + "/image", _id + _filename, false);
                        File.Copy2(_job._getinputstream().getObject(), _outstream.getObject());
                        _outstream.Close();
                        continue;
                    case 7:
                        state = 10;
                        // Releases the job's resources on both the success and the failure path;
                        // the catch path at state 9 skips this step.
                        _job._release();
                        continue;
                    case 9:
                        state = 10;
                        catchState = 0;
                        // The stream is closed only if it had been opened when the exception
                        // struck.
                        if (_outstream != null && _outstream.IsInitialized()) {
                            _outstream.Close();
                        }
                        continue;
                    case 10:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 11:
                        state = 4;
                        _job = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        } catch (Exception e) {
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
 * Create handler written as a state machine. It may first wait on the force-update dialog, then
 * loads promote_main and one of four sub-layouts picked by extra._promote_mode, and shows cached
 * or downloaded cover images. Last, it downloads payment/details and fills the price fields of all
 * three priced groups. States 82, 83 and 84 receive the results of its three waits and then jump
 * back to the step that follows each wait.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(promote parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
promote parent;
boolean _firsttime;
/**
 * These three fields carry the for-each loop over the parsed response list across states 61, 85
 * and 86.
 */
BA.IterableList _colgroup;
int _colgrouplen;
int _colindex;
Object _msgbox = null;
int _result = 0;
Phone.PhoneIntents _p = null;
httpjob _job = null;
JSONParser _parser = null;
Map _itemroot = null;
String _tomans = "";
String _dollars = "";
ColorDrawable _cd = null;
String _iamgelink = "";
String _filename = "";
List _root = null;
Map _colroot = null;
Map _payment = null;
String _price_per_view_tomans_post = "";
String _minimume_views_post = "";
String _minimume_views = "";
String _price_per_view_dollers_post = "";
String _price_per_view_tomans = "";
String _price_per_view_dollers = "";
Map _pakages = null;
String _one_year_tomans = "";
String _three_months_tomans = "";
String _one_year_usd = "";
String _six_months_usd = "";
String _monthly_usd = "";
String _three_months_usd = "";
String _six_months_tomans = "";
String _monthly_tomans = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
                        // With a forced update pending, the dialog is shown first. The screen
                        // still loads afterwards, whichever button was pressed.
                        if (extra._forceupdate) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Only the third button carries text ("Update"), so the check at state 4
                        // compares the answer with DialogResponse.NEGATIVE to decide whether to
                        // open the update link.
                        _msgbox = Common.Msgbox2Async(BA.ObjectToCharSequence(""),
                                BA.ObjectToCharSequence("Please update VOWAVE in order to use the application."),
                                "", "", "Update",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, _msgbox);
                        state = 82;
                        break;
                    case 4:
                        state = 7;
                        // "Update" is the negative button of the dialog
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _p = new Phone.PhoneIntents();
                        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(main._urlappupdate));
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 9;
                        // Clearing _payment_id here means a resume that comes before any submit
                        // click skips the payment check.
                        mostCurrent._activity.LoadLayout("promote_main", mostCurrent.activityBA);
                        _payment_id = "";
                        continue;
                    case 9:
                        state = 57;
                        // switchObjectToInt returns the position of the mode among the listed
                        // strings: "promote_buymusic" gives 0 and state 11, "promote_profile"
                        // gives 3 and state 44. Any other value keeps state 57, so no sub-layout
                        // is loaded.
                        switch (BA.switchObjectToInt(extra._promote_mode, "promote_buymusic",
                                "promote_post", "promote_gopro", "promote_profile")) {
                            case 0:
                                state = 11;
                                continue;
                            case 1:
                                state = 22;
                                continue;
                            case 2:
                                state = 30;
                                continue;
                            case 3:
                                state = 44;
                                continue;
                            default:
                                continue;
                        }
                    case 11:
                        state = 12;
                        mostCurrent._promote_scrollview.getPanel().LoadLayout("buy_music", mostCurrent.activityBA);
                        mostCurrent._promote_header_lbl.setText(BA.ObjectToCharSequence("Shoping"));
                        _job = new httpjob();
                        _job._initialize(processBA, "", promote.getObject());
                        // Asks for the price of the single item extra._music_id. The reply is read
                        // as one JSON object with "tomans" and "dollars" keys.
                        _job._download(extra._apinew + "payment/itemprice?id=" + extra._music_id);
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 83;
                        break;
                    case 12:
                        state = 15;
                        if (_job._success) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        _parser = new JSONParser();
                        _parser.Initialize(_job._getstring());
                        _itemroot = new Map();
                        _itemroot = _parser.NextObject();
                        _tomans = BA.ObjectToString(_itemroot.Get("tomans"));
                        _dollars = BA.ObjectToString(_itemroot.Get("dollars"));
                        _buymusic_tomans = _tomans;
                        _buymusic_usd = _dollars;
                        // _calcute_buy_total reads the checked state of the radios, not
                        // _pro_paytype, so the button text follows whichever radio the layout has
                        // checked.
                        _pro_paytype = "paypal";
                        _calcute_buy_total();
                        continue;
                    case 15:
                        state = 20;
                        if (!File.Exists(File.getDirInternalCache(), "image/" + extra._user_id + extra._user_id + extra._promote_music_cover.substring(extra._promote_music_cover.lastIndexOf("/") + 1))) {
                            state = 17;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 17:
                        state = 20;
                        _downloadimage_fade_save_withcb(extra._user_id, extra._promote_music_cover,
                                mostCurrent._extra_promote_cover_music);
                        continue;
                    case 19:
                        state = 20;
                        mostCurrent._extra_promote_cover_music.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + extra._user_id + extra._promote_music_cover.substring(extra._promote_music_cover.lastIndexOf("/") + 1)).getObject());
                        continue;
                    case 20:
                        state = 57;
                        mostCurrent._buymusic_subtitle.setText(BA.ObjectToCharSequence(extra._music_subtitle));
                        mostCurrent._buymusic_title.setText(BA.ObjectToCharSequence(extra._music_title));
                        continue;
                    case 22:
                        state = 23;
                        // The listeners flow makes no price request of its own; its prices come
                        // from payment/details at state 57.
                        mostCurrent._promote_header_lbl.setText(BA.ObjectToCharSequence("Buy Listeners"));
                        mostCurrent._promote_scrollview.getPanel().LoadLayout("promote_music", mostCurrent.activityBA);
                        continue;
                    case 23:
                        state = 28;
                        if (!File.Exists(File.getDirInternalCache(), "image/" + extra._user_id + extra._user_id + extra._promote_music_cover.substring(extra._promote_music_cover.lastIndexOf("/") + 1))) {
                            state = 25;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 25:
                        state = 28;
                        _downloadimage_fade_save_withcb(extra._user_id, extra._promote_music_cover,
                                mostCurrent._extra_promote_cover_music);
                        continue;
                    case 27:
                        state = 28;
                        mostCurrent._extra_promote_cover_music.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + extra._user_id + extra._promote_music_cover.substring(extra._promote_music_cover.lastIndexOf("/") + 1)).getObject());
                        continue;
                    case 28:
                        state = 57;
                        continue;
                    case 30:
                        state = 31;
                        mostCurrent._promote_header_lbl.setText(BA.ObjectToCharSequence("Go Pro"));
                        mostCurrent._promote_scrollview.getPanel().LoadLayout("promote_pro", mostCurrent.activityBA);
                        _cd = new ColorDrawable();
                        // Gives the package spinner a light grey background with 5 dip corners.
                        // Entries are added as indexes 0 to 3, which _calcute_pro_total maps to
                        // the monthly, 3-, 6- and 12-month prices.
                        _cd.Initialize(Colors.RGB(238, 238, 238), Common.DipToCurrent(5));
                        mostCurrent._extra_promote_pro_type.setBackground(_cd.getObject());
                        mostCurrent._extra_promote_pro_type.Add("Monthly");
                        mostCurrent._extra_promote_pro_type.Add("3 Months");
                        mostCurrent._extra_promote_pro_type.Add("6 Months");
                        mostCurrent._extra_promote_pro_type.Add("1 Year");
                        _iamgelink = extra._user_image;
                        // _filename is the user id followed by the last path segment of the avatar
                        // link; the cache path below adds the id a second time.
                        _filename = extra._user_id + _iamgelink.substring(_iamgelink.lastIndexOf("/") + 1);
                        continue;
                    case 31:
                        state = 36;
                        catchState = 35;
                        state = 33;
                        continue;
                    // Shows the cached file that matches the current name, if there is one. A
                    // missing or unreadable file throws, and state 35 only logs the error.
                    case 33:
                        state = 36;
                        catchState = 35;
                        mostCurrent._extra_promote_cover_gopro.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + _filename).getObject());
                        continue;
                    case 35:
                        state = 36;
                        catchState = 0;
                        Common.LogImpl("66815807",
                                BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        continue;
                    case 36:
                        state = 37;
                        catchState = 0;
                        // switch from the thumbnail to the full size image
                        _iamgelink = _iamgelink.replace("_m.jpg", ".jpg");
                        _filename = _filename.replace("_m.jpg", ".jpg");
                        Common.LogImpl("66815811", "extra.user_image : " + _filename, 0);
                        continue;
                    case 37:
                        state = 42;
                        // If the larger image is not cached yet, it is downloaded with the fade
                        // into the same view; otherwise the cached file replaces the image shown.
                        if (!File.Exists(File.getDirInternalCache(), "image/" + extra._user_id + _filename)) {
                            state = 39;
                            continue;
                        }
                        state = 41;
                        continue;
                    case 39:
                        state = 42;
                        _downloadimage_fade_save_withcb(extra._user_id, _iamgelink,
                                mostCurrent._extra_promote_cover_gopro);
                        continue;
                    case 41:
                        state = 42;
                        mostCurrent._extra_promote_cover_gopro.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + _filename).getObject());
                        continue;
                    case 42:
                        state = 57;
                        continue;
                    case 44:
                        state = 45;
                        // The profile flow repeats the pro flow's avatar handling (cached small
                        // image, then the larger one) but uses the profile cover view and has no
                        // spinner.
                        mostCurrent._promote_header_lbl.setText(BA.ObjectToCharSequence("Promote Your Profile"));
                        mostCurrent._promote_scrollview.getPanel().LoadLayout("promote_profile", mostCurrent.activityBA);
                        _iamgelink = extra._user_image;
                        _filename = extra._user_id + _iamgelink.substring(_iamgelink.lastIndexOf("/") + 1);
                        continue;
                    case 45:
                        state = 50;
                        catchState = 49;
                        state = 47;
                        continue;
                    case 47:
                        state = 50;
                        catchState = 49;
                        mostCurrent._extra_promote_profile_cover.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + _filename).getObject());
                        continue;
                    case 49:
                        state = 50;
                        catchState = 0;
                        Common.LogImpl("66815825",
                                BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        continue;
                    case 50:
                        state = 51;
                        catchState = 0;
                        // switch from the thumbnail to the full size image
                        _iamgelink = _iamgelink.replace("_m.jpg", ".jpg");
                        _filename = _filename.replace("_m.jpg", ".jpg");
                        Common.LogImpl("66815829", "extra.user_image : " + _filename, 0);
                        continue;
                    case 51:
                        state = 56;
                        if (!File.Exists(File.getDirInternalCache(), "image/" + extra._user_id + _filename)) {
                            state = 53;
                            continue;
                        }
                        state = 55;
                        continue;
                    case 53:
                        state = 56;
                        _downloadimage_fade_save_withcb(extra._user_id, _iamgelink,
                                mostCurrent._extra_promote_profile_cover);
                        continue;
                    case 55:
                        state = 56;
                        mostCurrent._extra_promote_profile_cover.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),
                                "image/" + extra._user_id + _filename).getObject());
                        continue;
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = 58;
                        // Sets the scroll panel's height to the bottom of img1 plus 10 dip.
                        // Example: top 800, height 200 and density 2 give 800 + 200 + 20 = 1020.
                        mostCurrent._promote_scrollview.getPanel().setHeight(mostCurrent._img1.getTop()
                                + mostCurrent._img1.getHeight() + Common.DipToCurrent(10));
                        _job = new httpjob();
                        _job._initialize(processBA, "", promote.getObject());
                        // payment/details is fetched in every mode, so all three priced groups are
                        // filled even though only one sub-layout is loaded.
                        _job._download(extra._apinew + "payment/details");
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 84;
                        break;
                    case 58:
                        state = 81;
                        if (_job._success) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 61;
                        _parser = new JSONParser();
                        // Wrapping the body in brackets lets a single JSON object be read as a
                        // one-element list; the loop then visits each element of that list.
                        _parser.Initialize("[" + _job._getstring() + "]");
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 61:
                        state = 80;
                        _colroot = new Map();
                        _colgroup = _root;
                        _colindex = 0;
                        _colgrouplen = _colgroup.getSize();
                        state = 85;
                        continue;
                    case 63:
                        state = 64;
                        _payment = new Map();
                        // Each element is read as a "payment" map, holding per-view prices and
                        // minimum view counts, and a "pakages" map, holding the pro prices. Every
                        // value is converted to a string.
                        _payment.setObject((Map.MyMap) _colroot.Get("payment"));
                        _price_per_view_tomans_post = BA.ObjectToString(_payment.Get("price_per_view_tomans_post"));
                        _minimume_views_post = BA.ObjectToString(_payment.Get("minimume_views_post"));
                        _minimume_views = BA.ObjectToString(_payment.Get("minimume_views"));
                        _price_per_view_dollers_post = BA.ObjectToString(_payment.Get("price_per_view_dollers_post"));
                        _price_per_view_tomans = BA.ObjectToString(_payment.Get("price_per_view_tomans"));
                        _price_per_view_dollers = BA.ObjectToString(_payment.Get("price_per_view_dollers"));
                        _pakages = new Map();
                        _pakages.setObject((Map.MyMap) _colroot.Get("pakages"));
                        _one_year_tomans = BA.ObjectToString(_pakages.Get("1_year_tomans"));
                        _three_months_tomans = BA.ObjectToString(_pakages.Get("3_months_tomans"));
                        _one_year_usd = BA.ObjectToString(_pakages.Get("1_year_usd"));
                        _six_months_usd = BA.ObjectToString(_pakages.Get("6_months_usd"));
                        _monthly_usd = BA.ObjectToString(_pakages.Get("monthly_usd"));
                        _three_months_usd = BA.ObjectToString(_pakages.Get("3_months_usd"));
                        _six_months_tomans = BA.ObjectToString(_pakages.Get("6_months_tomans"));
                        _monthly_tomans = BA.ObjectToString(_pakages.Get("monthly_tomans"));
                        continue;
                    // The three blocks that follow each run under their own catch state (68, 73
                    // and 78). A failure while filling one group is logged and the next group is
                    // still filled.
                    case 64:
                        state = 69;
                        catchState = 68;
                        state = 66;
                        continue;
                    case 66:
                        state = 69;
                        catchState = 68;
                        _usd_pro_one_month = _monthly_usd;
                        _usd_pro_three_month = _three_months_usd;
                        _usd_pro_six_month = _six_months_usd;
                        _usd_pro_year_month = _one_year_usd;
                        _toman_pro_one_month = _monthly_tomans;
                        _toman_pro_three_month = _three_months_tomans;
                        _toman_pro_six_month = _six_months_tomans;
                        _toman_pro_year_month = _one_year_tomans;
                        // Selects the "paypal" radio, enables submit and sets the matching pay
                        // type before the total is computed, so the first text shows the dollar
                        // price.
                        mostCurrent._extra_promote_pro_payment_paypal.setChecked(true);
                        mostCurrent._extra_promote_pro_submit.setEnabled(true);
                        _pro_paytype = "paypal";
                        _calcute_pro_total();
                        continue;
                    case 68:
                        state = 69;
                        catchState = 0;
                        Common.LogImpl("66815881",
                                BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        continue;
                    case 69:
                        state = 74;
                        catchState = 0;
                        catchState = 73;
                        state = 71;
                        continue;
                    case 71:
                        state = 74;
                        catchState = 73;
                        _toman_music_view = _price_per_view_tomans_post;
                        _usd_music_view = _price_per_view_dollers_post;
                        _minimum_music_view = _minimume_views_post;
                        // The minimum view count is used both as the label text and as its tag.
                        // The plus, minus, total and submit code read the tag as the current
                        // count. Example: "500" gives "500  Views" and tag 500.
                        mostCurrent._extra_promote_music_lbl.setText(BA.ObjectToCharSequence(_minimume_views_post
                                + "  Views"));
                        mostCurrent._extra_promote_music_lbl.setTag(_minimume_views_post);
                        mostCurrent._extra_promote_music_plus.setEnabled(true);
                        mostCurrent._extra_promote_music_mines.setEnabled(true);
                        mostCurrent._extra_promote_music_paypal.setChecked(true);
                        _music_paytype = "paypal";
                        _calcute_music_total();
                        continue;
                    case 73:
                        state = 74;
                        catchState = 0;
                        Common.LogImpl("66815896",
                                BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        continue;
                    case 74:
                        state = 79;
                        catchState = 0;
                        catchState = 78;
                        state = 76;
                        continue;
                    case 76:
                        state = 79;
                        catchState = 78;
                        _toman_profile_view = _price_per_view_tomans;
                        _usd_profile_view = _price_per_view_dollers;
                        _minimum_profile_view = _minimume_views;
                        mostCurrent._extra_promote_profile_lbl.setText(BA.ObjectToCharSequence(_minimume_views
                                + "  Views"));
                        mostCurrent._extra_promote_profile_lbl.setTag(_minimume_views);
                        mostCurrent._extra_promote_profile_plus.setEnabled(true);
                        mostCurrent._extra_promote_profile_mines.setEnabled(true);
                        mostCurrent._extra_promote_profile_paypal.setChecked(true);
                        _profile_paytype = "paypal";
                        _calcute_profile_total();
                        continue;
                    case 78:
                        state = 79;
                        catchState = 0;
                        Common.LogImpl("66815910",
                                BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        continue;
                    case 79:
                        state = 86;
                        catchState = 0;
                        continue;
                    case 80:
                        state = 81;
                        continue;
                    case 81:
                        state = -1;
                        continue;
                    case 82:
                        state = 4;
                        // Receives the dialog answer from the wait at state 3 and continues at
                        // state 4.
                        _result = (Integer) result[0];
                        continue;
                    case 83:
                        state = 12;
                        _job = (httpjob) result[0];
                        continue;
                    case 84:
                        state = 58;
                        _job = (httpjob) result[0];
                        continue;
                    case 85:
                        state = 80;
                        // Each pass copies the element at _colindex into _colroot and runs states
                        // 63 to 79; state 86 advances the index. Once the index reaches the list
                        // size, the sub goes to 80 and then ends.
                        if (_colindex < _colgrouplen) {
                            state = 63;
                            _colroot.setObject((Map.MyMap) _colgroup.Get(_colindex));
                        }
                        continue;
                    case 86:
                        state = 85;
                        _colindex++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        } catch (Exception e) {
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
 * Resume handler. When a payment was started, it asks payment/paymentCheck/<id> for that payment's
 * status and shows the overlay with a check icon for "paid" and a warning for any other status. A
 * failed request shows nothing. _payment_id is not cleared here, so each later resume repeats the
 * check until create, _globals or a new submit resets it. This sub has no catch state, so a parse
 * error propagates to its caller.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(promote parent) {
this.parent = parent;
}
promote parent;
httpjob _job = null;
JSONParser _parser = null;
Map _root = null;
String _status = "";
fontawesome _fontawesome = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                continue;
            case 1:
                state = 14;
                // only check when a payment was started from this screen
                if (!_payment_id.equals("")) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _job = new httpjob();
                _job._initialize(processBA, "", promote.getObject());
                // The user token is sent in the query; the log line below records the URL without
                // it.
                _job._download(extra._apinew + "payment/paymentCheck/" + _payment_id + "?token=" + extra._user_token);
                Common.LogImpl("68847365", extra._apinew + "payment/paymentCheck/" + _payment_id, 0);
                Common.WaitFor("jobdone", processBA, this, _job);
                state = 15;
                break;
            case 4:
                state = 13;
                if (_job._success) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                Common.LogImpl("68847368", _job._getstring(), 0);
                _parser = new JSONParser();
                _parser.Initialize(_job._getstring());
                _root = new Map();
                _root = _parser.NextObject();
                _status = BA.ObjectToString(_root.Get("status"));
                // The overlay is made visible before its icon and text are set, and the icon is a
                // Font Awesome glyph looked up by name.
                mostCurrent._promote_checkbg.setVisible(true);
                _fontawesome = new fontawesome();
                _fontawesome._initialize(processBA);
                continue;
            case 7:
                state = 12;
                // Any status other than exactly "paid", including an empty one, takes the warning
                // branch.
                if (_status.equals("paid")) {
                    state = 9;
                    continue;
                }
                state = 11;
                continue;
            case 9:
                state = 12;
                mostCurrent._promote_check_icon.setText(BA.ObjectToCharSequence(_fontawesome._getfontawesomeiconbyname("fa-check-circle")));
                mostCurrent._promote_check_text.setText(BA.ObjectToCharSequence("Your payment proceeded successfully. If there is any question please contact us on sales@shop.example"));
                mostCurrent._promote_check_icon.setTextColor(Colors.RGB(0, 230, 31));
                continue;
            case 11:
                state = 12;
                mostCurrent._promote_check_icon.setText(BA.ObjectToCharSequence(_fontawesome._getfontawesomeiconbyname("fa-exclamation-triangle")));
                mostCurrent._promote_check_text.setText(BA.ObjectToCharSequence("Sorry to say, but it seems there was a problem in proceeding your payment. If there is any question please contact us on sales@shop.example"));
                mostCurrent._promote_check_icon.setTextColor(Colors.RGB(204, 0, 0));
                continue;
            case 12:
                state = 13;
                continue;
            case 13:
                state = 14;
                continue;
            case 14:
                state = -1;
                continue;
            case 15:
                state = 4;
                _job = (httpjob) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
/**
 * Starts the create state machine. It runs until its first wait and returns, and the runtime
 * resumes it later; parent is null because everything goes through static fields and mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
}
/**
 * Left empty. The subs above wait for these events through WaitFor instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Nothing is saved on pause; the returned string is ignored.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the resume state machine on every resume, which checks the pending payment if there is
 * one.
 */
public static void  _activity_resume() throws Exception{
new ResumableSub_Activity_Resume(null).resume(processBA, null);
}
/**
 * Enables submit and sets its text from the checked radio: "$" plus the dollar price, or the toman
 * price plus " Tomans", then a run of tabs and "NEXT >". Example: dollars "4.99" gives "$4.99"
 * followed by the tabs. If neither radio is checked, the text is left as it was.
 */
public static String  _calcute_buy_total() throws Exception{
mostCurrent._extra_promote_buymusic_submit.setEnabled(true);
if (mostCurrent._extra_promote_buymusic_payment_paypal.getChecked()) { 
mostCurrent._extra_promote_buymusic_submit.setText(BA.ObjectToCharSequence("$"+_buymusic_usd+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if (mostCurrent._extra_promote_buymusic_payment_shetab.getChecked()) { 
mostCurrent._extra_promote_buymusic_submit.setText(BA.ObjectToCharSequence(_buymusic_tomans+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
return "";
}
/**
 * The total is the count held in the label tag times the per-view price of the checked radio.
 * Example: tag 1000 and dollar price "0.02" give "$20" in number form. Double.parseDouble throws
 * NumberFormatException while the price string is still empty.
 */
public static String  _calcute_music_total() throws Exception{
int _viewsnum = 0;
mostCurrent._extra_promote_music_submit.setEnabled(true);
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag()));
if (mostCurrent._extra_promote_music_paypal.getChecked()) { 
mostCurrent._extra_promote_music_submit.setText(BA.ObjectToCharSequence("$"+BA.NumberToString(Double.parseDouble(_usd_music_view)*_viewsnum)+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if (mostCurrent._extra_promote_music_shetab.getChecked()) { 
mostCurrent._extra_promote_music_submit.setText(BA.ObjectToCharSequence(BA.NumberToString(Double.parseDouble(_toman_music_view)*_viewsnum)+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
return "";
}
/**
 * Picks the package by spinner index (0 monthly, 1 three months, 2 six months, 3 one year) and the
 * currency by _pro_paytype. A pay type other than "paypal" or "shetab", or no selection, leaves
 * the button text unchanged.
 */
public static String  _calcute_pro_total() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._extra_promote_pro_type.getSelectedIndex(),0,1,2,3)) {
case 0: {
if ((_pro_paytype).equals("paypal")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence("$"+_usd_pro_one_month+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if ((_pro_paytype).equals("shetab")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence(_toman_pro_one_month+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
 break; }
case 1: {
if ((_pro_paytype).equals("paypal")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence("$"+_usd_pro_three_month+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if ((_pro_paytype).equals("shetab")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence(_toman_pro_three_month+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
 break; }
case 2: {
if ((_pro_paytype).equals("paypal")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence("$"+_usd_pro_six_month+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if ((_pro_paytype).equals("shetab")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence(_toman_pro_six_month+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
 break; }
case 3: {
if ((_pro_paytype).equals("paypal")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence("$"+_usd_pro_year_month+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if ((_pro_paytype).equals("shetab")) { 
mostCurrent._extra_promote_pro_submit.setText(BA.ObjectToCharSequence(_toman_pro_year_month+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
 break; }
default:
 break;
}
;
return "";
}
public static String  _calcute_profile_total() throws Exception{
int _viewsnum = 0;
mostCurrent._extra_promote_profile_submit.setEnabled(true);
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag()));
if (mostCurrent._extra_promote_profile_paypal.getChecked()) { 
mostCurrent._extra_promote_profile_submit.setText(BA.ObjectToCharSequence("$"+BA.NumberToString(Double.parseDouble(_usd_profile_view)*_viewsnum)+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
if (mostCurrent._extra_promote_profile_shetab.getChecked()) { 
mostCurrent._extra_promote_profile_submit.setText(BA.ObjectToCharSequence(BA.NumberToString(Double.parseDouble(_toman_profile_view)*_viewsnum)+" Tomans\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >"));
 };
return "";
}
/**
 * Starts the download sub without waiting for it; the caller continues at once while the image
 * arrives later.
 */
public static void  _downloadimage_fade_save_withcb(String _id,String _link,ImageView _iv) throws Exception{
new ResumableSub_DownloadImage_fade_save_withcb(null, _id, _link, _iv).resume(processBA, null);
}
/**
 * Writes _pro_paytype, the field the buy-music submit sends, then recomputes the button text from
 * the radios. The _checked argument is not read.
 */
public static String  _extra_promote_buymusic_payment_paypal_checkedchange(boolean _checked) throws Exception{
_pro_paytype = "paypal";
_calcute_buy_total();
return "";
}
public static String  _extra_promote_buymusic_payment_shetab_checkedchange(boolean _checked) throws Exception{
_pro_paytype = "shetab";
_calcute_buy_total();
return "";
}
/**
 * Each submit click starts a fresh state machine that requests a gateway link.
 */
public static void  _extra_promote_buymusic_submit_click() throws Exception{
new ResumableSub_extra_promote_buymusic_submit_Click(null).resume(processBA, null);
}
/**
 * Lowers the count by one minimum step, but only if the result stays at or above the minimum.
 * Example with minimum 500: 1500 becomes 1000, while 500 would give 0 and is left as it is.
 */
public static String  _extra_promote_music_mines_click() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag())-Double.parseDouble(_minimum_music_view));
if (_viewsnum>=Double.parseDouble(_minimum_music_view)) { 
mostCurrent._extra_promote_music_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_music_lbl.setTag(_viewsnum);
_calcute_music_total();
 };
return "";
}
/**
 * A long click steps by 1000, with the same lower bound. Example with minimum 500: 2000 becomes
 * 1000, but 1200 would give 200 and stays unchanged.
 */
public static String  _extra_promote_music_mines_longclick() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag())-1000.0);
if (_viewsnum>=Double.parseDouble(_minimum_music_view)) { 
mostCurrent._extra_promote_music_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_music_lbl.setTag(_viewsnum);
_calcute_music_total();
 };
return "";
}
/**
 * The total is recomputed first; it reads the radio states, so assigning _music_paytype afterwards
 * does not change the text. The _checked argument is not read.
 */
public static String  _extra_promote_music_paypal_checkedchange(boolean _checked) throws Exception{
_calcute_music_total();
_music_paytype = "paypal";
return "";
}
/**
 * Adds one minimum step with no upper bound check. Example with minimum 500: 1500 becomes 2000,
 * and the label, tag and total are all updated.
 */
public static String  _extra_promote_music_plus_click() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag())+Double.parseDouble(_minimum_music_view));
mostCurrent._extra_promote_music_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_music_lbl.setTag(_viewsnum);
_calcute_music_total();
return "";
}
/**
 * A long click adds 1000 views at once, e.g. 500 becomes 1500.
 */
public static String  _extra_promote_music_plus_longclick() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag())+1000.0);
mostCurrent._extra_promote_music_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_music_lbl.setTag(_viewsnum);
_calcute_music_total();
return "";
}
public static String  _extra_promote_music_shetab_checkedchange(boolean _checked) throws Exception{
_calcute_music_total();
_music_paytype = "shetab";
return "";
}
public static void  _extra_promote_music_submit_click() throws Exception{
new ResumableSub_extra_promote_music_submit_Click(null).resume(processBA, null);
}
public static String  _extra_promote_pro_payment_paypal_checkedchange(boolean _checked) throws Exception{
_pro_paytype = "paypal";
_calcute_pro_total();
return "";
}
public static String  _extra_promote_pro_payment_shetab_checkedchange(boolean _checked) throws Exception{
_pro_paytype = "shetab";
_calcute_pro_total();
return "";
}
public static void  _extra_promote_pro_submit_click() throws Exception{
new ResumableSub_extra_promote_pro_submit_Click(null).resume(processBA, null);
}
/**
 * Picking a package only recomputes the pro button text; the submit handler reads the selected
 * item itself.
 */
public static String  _extra_promote_pro_type_itemclick(int _position,Object _value) throws Exception{
_calcute_pro_total();
return "";
}
/**
 * Profile counterpart of the music minus handler: it steps by the profile minimum and never goes
 * below it.
 */
public static String  _extra_promote_profile_mines_click() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag())-Double.parseDouble(_minimum_profile_view));
if (_viewsnum>=Double.parseDouble(_minimum_profile_view)) { 
mostCurrent._extra_promote_profile_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_profile_lbl.setTag(_viewsnum);
_calcute_profile_total();
 };
return "";
}
/**
 * Steps the profile count down by 1000, keeping it at or above the profile minimum.
 */
public static String  _extra_promote_profile_mines_longclick() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag())-1000.0);
if (_viewsnum>=Double.parseDouble(_minimum_profile_view)) { 
mostCurrent._extra_promote_profile_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_profile_lbl.setTag(_viewsnum);
_calcute_profile_total();
 };
return "";
}
public static String  _extra_promote_profile_paypal_checkedchange(boolean _checked) throws Exception{
_calcute_profile_total();
_profile_paytype = "paypal";
return "";
}
/**
 * Adds one profile minimum step with no upper bound check.
 */
public static String  _extra_promote_profile_plus_click() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag())+Double.parseDouble(_minimum_profile_view));
mostCurrent._extra_promote_profile_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_profile_lbl.setTag(_viewsnum);
_calcute_profile_total();
return "";
}
/**
 * A long click adds 1000 profile views.
 */
public static String  _extra_promote_profile_plus_longclick() throws Exception{
int _viewsnum = 0;
_viewsnum = (int) (BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag())+1000.0);
mostCurrent._extra_promote_profile_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_viewsnum)+"  Views"));
mostCurrent._extra_promote_profile_lbl.setTag(_viewsnum);
_calcute_profile_total();
return "";
}
public static String  _extra_promote_profile_shetab_checkedchange(boolean _checked) throws Exception{
_calcute_profile_total();
_profile_paytype = "shetab";
return "";
}
public static void  _extra_promote_profile_submit_click() throws Exception{
new ResumableSub_extra_promote_profile_submit_Click(null).resume(processBA, null);
}
/**
 * Resets every price and pay-type string to empty, including _payment_id, and gives each view
 * field a new wrapper. It runs through the globals event before each activity_create.
 */
public static String  _globals() throws Exception{
_payment_id = "";
mostCurrent._img1 = new ImageView();
mostCurrent._txt1 = new Label();
mostCurrent._promote_scrollview = new ScrollViewWrapper();
mostCurrent._extra_promote_profile_total = new Label();
mostCurrent._extra_promote_cover_music = new ImageView();
mostCurrent._promote_header_lbl = new Label();
mostCurrent._extra_promote_pro_type = new SpinnerWrapper();
_minimum_profile_view = "";
_toman_profile_view = "";
_usd_profile_view = "";
_profile_paytype = "";
mostCurrent._extra_promote_profile_lbl = new Label();
mostCurrent._extra_promote_profile_plus = new ButtonWrapper();
mostCurrent._extra_promote_profile_mines = new ButtonWrapper();
mostCurrent._extra_promote_profile_submit = new ButtonWrapper();
mostCurrent._extra_promote_profile_paypal = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._extra_promote_profile_shetab = new CompoundButtonWrapper.RadioButtonWrapper();
_minimum_music_view = "";
_toman_music_view = "";
_usd_music_view = "";
_music_paytype = "";
mostCurrent._extra_promote_music_submit = new ButtonWrapper();
mostCurrent._extra_promote_music_lbl = new Label();
mostCurrent._extra_promote_music_mines = new ButtonWrapper();
mostCurrent._extra_promote_music_plus = new ButtonWrapper();
mostCurrent._extra_promote_music_paypal = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._extra_promote_music_shetab = new CompoundButtonWrapper.RadioButtonWrapper();
_usd_pro_one_month = "";
_usd_pro_three_month = "";
_usd_pro_six_month = "";
_usd_pro_year_month = "";
_toman_pro_one_month = "";
_toman_pro_three_month = "";
_toman_pro_six_month = "";
_toman_pro_year_month = "";
_pro_paytype = "";
mostCurrent._extra_promote_pro_payment_shetab = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._extra_promote_pro_payment_paypal = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._extra_promote_pro_submit = new ButtonWrapper();
mostCurrent._extra_promote_profile_cover = new ImageView();
mostCurrent._extra_promote_cover_gopro = new ImageView();
mostCurrent._buymusic_title = new Label();
mostCurrent._buymusic_subtitle = new Label();
mostCurrent._extra_promote_buymusic_payment_shetab = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._extra_promote_buymusic_payment_paypal = new CompoundButtonWrapper.RadioButtonWrapper();
_buymusic_tomans = "";
_buymusic_usd = "";
mostCurrent._extra_promote_buymusic_submit = new ButtonWrapper();
mostCurrent._promote_checkbg = new PanelWrapper();
mostCurrent._promote_check_icon = new Label();
mostCurrent._promote_check_text = new Label();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The back button first closes the result overlay if it is showing; pressing it again finishes the
 * activity.
 */
public static String  _promote_backbtn_click() throws Exception{
if (mostCurrent._promote_checkbg.getVisible()) { 
mostCurrent._promote_checkbg.setVisible(false);
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _promote_check_icon_click() throws Exception{
return "";
}
public static String  _promote_check_text_click() throws Exception{
return "";
}
/**
 * Tapping the overlay logs a line and hides it.
 */
public static String  _promote_checkbg_click() throws Exception{
Common.LogImpl("68650753","fttttttttt",0);
mostCurrent._promote_checkbg.setVisible(false);
return "";
}
/**
 * Any touch action on the overlay (down, move or up) hides it.
 */
public static String  _promote_checkbg_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._promote_checkbg.setVisible(false);
return "";
}
/**
 * Buy-music submit: it requests a buy_item payment for extra._music_id with _pro_paytype as the
 * pay type. On a reply of type "success" it stores the id and opens the returned location in the
 * browser.
 */
public static class ResumableSub_extra_promote_buymusic_submit_Click extends BA.ResumableSub {
public ResumableSub_extra_promote_buymusic_submit_Click(promote parent) {
this.parent = parent;
}
promote parent;
String _url = "";
httpjob _job = null;
JSONParser _parser = null;
Map _root = null;
String _location = "";
String _id = "";
String _typer = "";
Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                _payment_id = "";
                Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Taking you to gateway..."), false);
                // The token is the last query parameter, which lets the log call below cut the URL
                // at "&token=".
                _url = extra._apinew + "user/payment?new=true&type=buy_item&paytype=" + _pro_paytype + "&pid=" + extra._music_id + "&token=" + extra._user_token;
                // log the request without the user token
                Common.LogImpl("68388612", _url.substring(0, _url.indexOf("&token=")), 0);
                _job = new httpjob();
                _job._initialize(processBA, "", promote.getObject());
                _job._download(_url);
                Common.WaitFor("jobdone", processBA, this, _job);
                state = 9;
                break;
            case 1:
                state = 8;
                Common.ProgressDialogHide();
                // The progress dialog is hidden before the result is checked, so it also closes
                // when the request fails.
                if (_job._success) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _parser = new JSONParser();
                _parser.Initialize(_job._getstring());
                _root = new Map();
                _root = _parser.NextObject();
                _location = BA.ObjectToString(_root.Get("location"));
                _id = BA.ObjectToString(_root.Get("id"));
                _typer = BA.ObjectToString(_root.Get("type"));
                continue;
            case 4:
                state = 7;
                // Only a reply of type "success" stores the id and opens the location URL; any
                // other reply ends the sub without a message.
                if (_typer.equals("success")) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                _payment_id = _id;
                _p = new Phone.PhoneIntents();
                Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_location));
                continue;
            case 7:
                state = 8;
                continue;
            case 8:
                state = -1;
                continue;
            case 9:
                state = 1;
                _job = (httpjob) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
/**
 * Listener purchase submit: it sends type feature_post, the music pay type, the view count from
 * the label tag and extra._promote_music_id, then opens the gateway on success.
 */
public static class ResumableSub_extra_promote_music_submit_Click extends BA.ResumableSub {
public ResumableSub_extra_promote_music_submit_Click(promote parent) {
this.parent = parent;
}
promote parent;
int _i = 0;
String _url = "";
httpjob _job = null;
JSONParser _parser = null;
Map _root = null;
String _location = "";
String _id = "";
String _typer = "";
Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                _payment_id = "";
                Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Taking you to gateway..."), false);
                _i = 0;
                _i = (int) BA.ObjectToNumber(mostCurrent._extra_promote_music_lbl.getTag());
                // The count is converted with BA.NumberToString. Example: tag 1500 sends
                // views=1500.
                _url = extra._apinew + "user/payment?new=true&type=feature_post&paytype=" + _music_paytype + "&views=" + BA.NumberToString(_i) + "&token=" + extra._user_token + "&pid=" + extra._promote_music_id;
                _job = new httpjob();
                _job._initialize(processBA, "", promote.getObject());
                _job._download(_url);
                Common.WaitFor("jobdone", processBA, this, _job);
                state = 9;
                break;
            case 1:
                state = 8;
                Common.ProgressDialogHide();
                if (_job._success) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _parser = new JSONParser();
                _parser.Initialize(_job._getstring());
                _root = new Map();
                _root = _parser.NextObject();
                _location = BA.ObjectToString(_root.Get("location"));
                _id = BA.ObjectToString(_root.Get("id"));
                // The id is stored before the type check, so a reply that carries an id but is not
                // "success" still triggers a payment check on the next resume.
                _payment_id = _id;
                _typer = BA.ObjectToString(_root.Get("type"));
                continue;
            case 4:
                state = 7;
                if (_typer.equals("success")) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                _p = new Phone.PhoneIntents();
                Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_location));
                continue;
            case 7:
                state = 8;
                continue;
            case 8:
                state = -1;
                continue;
            case 9:
                state = 1;
                _job = (httpjob) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
/**
 * Pro submit: it sends type pro, _pro_paytype and the selected spinner text as the package, then
 * opens the gateway on success.
 */
public static class ResumableSub_extra_promote_pro_submit_Click extends BA.ResumableSub {
public ResumableSub_extra_promote_pro_submit_Click(promote parent) {
this.parent = parent;
}
promote parent;
String _url = "";
httpjob _job = null;
JSONParser _parser = null;
Map _root = null;
String _location = "";
String _id = "";
String _typer = "";
Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                _payment_id = "";
                Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Taking you to gateway..."), false);
                // The package value is the spinner item's display text put into the URL as it is,
                // e.g. "3 Months"; no URL encoding is applied.
                _url = extra._apinew + "user/payment?new=true&type=pro&paytype=" + _pro_paytype + "&pakage=" + mostCurrent._extra_promote_pro_type.getSelectedItem() + "&token=" + extra._user_token;
                // log the request without the user token
                Common.LogImpl("67995396", _url.substring(0, _url.lastIndexOf("&token=")), 0);
                _job = new httpjob();
                _job._initialize(processBA, "", promote.getObject());
                _job._download(_url);
                Common.WaitFor("jobdone", processBA, this, _job);
                state = 9;
                break;
            case 1:
                state = 8;
                Common.ProgressDialogHide();
                if (_job._success) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _parser = new JSONParser();
                _parser.Initialize(_job._getstring());
                _root = new Map();
                _root = _parser.NextObject();
                _location = BA.ObjectToString(_root.Get("location"));
                _id = BA.ObjectToString(_root.Get("id"));
                _typer = BA.ObjectToString(_root.Get("type"));
                continue;
            case 4:
                state = 7;
                if (_typer.equals("success")) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                _payment_id = _id;
                _p = new Phone.PhoneIntents();
                Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_location));
                continue;
            case 7:
                state = 8;
                continue;
            case 8:
                state = -1;
                continue;
            case 9:
                state = 1;
                _job = (httpjob) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
/**
 * Profile promotion submit: it sends type feature_artist, the profile pay type and the view count
 * from the profile label tag, then opens the gateway on success.
 */
public static class ResumableSub_extra_promote_profile_submit_Click extends BA.ResumableSub {
public ResumableSub_extra_promote_profile_submit_Click(promote parent) {
this.parent = parent;
}
promote parent;
int _i = 0;
String _url = "";
httpjob _job = null;
JSONParser _parser = null;
Map _root = null;
String _location = "";
String _id = "";
String _typer = "";
Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                _payment_id = "";
                Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Taking you to gateway..."), false);
                _i = 0;
                _i = (int) BA.ObjectToNumber(mostCurrent._extra_promote_profile_lbl.getTag());
                _url = extra._apinew + "user/payment?new=true&type=feature_artist&paytype=" + _profile_paytype + "&views=" + BA.NumberToString(_i) + "&token=" + extra._user_token;
                _job = new httpjob();
                _job._initialize(processBA, "", promote.getObject());
                _job._download(_url);
                Common.WaitFor("jobdone", processBA, this, _job);
                state = 9;
                break;
            case 1:
                state = 8;
                Common.ProgressDialogHide();
                if (_job._success) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                // Logs the whole server reply before parsing it.
                Common.LogImpl("67471115", "ss >> " + _job._getstring(), 0);
                _parser = new JSONParser();
                _parser.Initialize(_job._getstring());
                _root = new Map();
                _root = _parser.NextObject();
                _location = BA.ObjectToString(_root.Get("location"));
                _id = BA.ObjectToString(_root.Get("id"));
                // As in the music submit, the id is recorded before the reply type is checked.
                _payment_id = _id;
                _typer = BA.ObjectToString(_root.Get("type"));
                continue;
            case 4:
                state = 7;
                if (_typer.equals("success")) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                _p = new Phone.PhoneIntents();
                Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_location));
                continue;
            case 7:
                state = 8;
                continue;
            case 8:
                state = -1;
                continue;
            case 9:
                state = 1;
                _job = (httpjob) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
}
