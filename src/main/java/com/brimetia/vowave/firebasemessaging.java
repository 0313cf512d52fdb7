/*
 * Runs an Android service that receives Firebase push messages and turns each one into a system
 * notification whose large icon is a downloaded image cut into a circle. A broadcast receiver
 * forwards intents into the service. onCreate sets up the shared process BA once, and
 * onStartCommand routes each start through handleStart to the Service_Start resumable. That
 * resumable hands the intent to the FirebaseMessageWrapper and, after a Sleep(0), initializes
 * _nativeme. The wrapper's MessageArrived event runs the MessageArrived resumable, which waits for
 * an httpjob download before building the notification. The remaining methods are bitmap helpers,
 * and toRounded is reached by reflection through _nativeme.
 */
package com.brimetia.vowave;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;

public class firebasemessaging extends Service {

    /**
     * Set in onCreate and cleared in onDestroy. The resumables reach _service and other modules
     * through it, so the service must still be alive when they resume.
     */
    static firebasemessaging mostCurrent;
    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    /**
     * Forwards any broadcast into the service: the received intent rides along as the
     * b4a_internal_intent extra, and StarterHelper decides how to start the service.
     */
    public static class firebasemessaging_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
            Intent in = new Intent(context, firebasemessaging.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }
    }
    /**
     * Wraps this service for the framework helpers. It is rebuilt on each onCreate and used by
     * handleStart and by StopAutomaticForeground in Service_Start.
     */
    private ServiceHelper _service;

    /**
     * Created in _process_globals and initialized in _service_create with the event prefix fm,
     * which is how its MessageArrived event reaches _fm_messagearrived.
     */
    public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
    /**
     * Filled from the wrapper's getToken in _service_create and stays empty until then.
     */
    public static String _usertokenfirebase = "";
    public static int _id = 0;
    public static String _op = "";
    /**
     * Holds the data field of the latest message and is overwritten on every arrival.
     */
    public static String _messagae = "";
    /**
     * Holds the media-url field of the latest message; the download reads the same key again
     * rather than using this field.
     */
    public static String _ax = "";
    /**
     * Pointed at the BA context in Service_Start. MessageArrived calls toRounded through it by
     * name, so renaming toRounded breaks the large icon.
     */
    public static JavaObject _nativeme = null;

    public Common __c = null;
    public com.brimetia.vowave.main _main = null;
    public com.brimetia.vowave.login _login = null;
    public com.brimetia.vowave.fullscreen _fullscreen = null;
    public com.brimetia.vowave.setting _setting = null;
    public com.brimetia.vowave.promote _promote = null;
    public com.brimetia.vowave.browser _browser = null;
    public com.brimetia.vowave.player_play _player_play = null;
    public com.brimetia.vowave.starter _starter = null;
    public com.brimetia.vowave.extra _extra = null;
    public com.brimetia.vowave.index _index = null;
    public com.brimetia.vowave.phdetect _phdetect = null;
    public com.brimetia.vowave.onesignalservice _onesignalservice = null;
    public com.brimetia.vowave.instagram_photos _instagram_photos = null;
    public com.brimetia.vowave.httputils2service _httputils2service = null;

    /**
     * Shared by every instance for the life of the process. Only the first onCreate creates it, so
     * later restarts reuse its registered subs and state.
     */
    public static BA processBA;
    
    @Override
   public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the main module's
        // initializeProcessGlobals and registers this class's subs. Any reflection failure there
        // aborts creation as a RuntimeException.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.brimetia.vowave", "com.brimetia.vowave.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA))
                processBA.raiseEvent2(null, true, "SHELL", false);
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart consults to find service_start by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Repointed at each new instance, even when processBA already existed.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        // When StarterHelper allows starting right away, service_create is raised here. Otherwise
        // the runnable queued in onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

    }
		
    @Override
    public void onStart(Intent intent, int startId) {
        // Legacy entry point. flags and startId are passed as zero; they only reach the
        // onstartcommand hook.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If StarterHelper can't run the start now, the queued runnable raises service_create,
        // then runs handleStart, then removes itself from the wait list, in that order.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        // The hook runs on either path, including when start handling was only queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks Android to recreate the service after its process is killed.
		return Service.START_STICKY;
    }
    public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        // Looks up service_start among the subs registered in onCreate. The intent is wrapped only
        // when the sub takes a parameter, as _service_start below does.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
        // service_destroy is raised before mostCurrent and processBA.service are cleared, so the
        // sub can still reach the service.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can't bind; the service is only started.
        return null;
    }
    /**
     * Runs _service_start as a resumable: it passes the start intent to the
     * FirebaseMessageWrapper, yields once, then ends automatic foreground mode and sets up
     * _nativeme.
     */
    public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.brimetia.vowave.firebasemessaging parent,IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.brimetia.vowave.firebasemessaging parent;
IntentWrapper _startingintent;

// state machine: resumes after Sleep(0)
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An uninitialized intent skips HandleIntent and goes straight to the Sleep at state 6.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Hands the raw Android intent to the wrapper, which may raise MessageArrived for a message it
// carries.
parent._fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
 if (true) break;

case 6:
this.state = -1;
// Sleep(0) returns control at once and later re-enters resume at state 7.
anywheresoftware.b4a.keywords.Common.Sleep(firebasemessaging.processBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
// Ends automatic foreground mode and gives _nativeme the BA context. The toRounded call in
// MessageArrived depends on this step having run.
parent.mostCurrent._service.StopAutomaticForeground();
parent._nativeme.InitializeContext(firebasemessaging.processBA);
if (true) break;

            }
        }
    }
}

/**
 * Called for the wrapper's MessageArrived event. It passes a null parent, which still works
 * because every parent member the resumable touches is static.
 */
public static void  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
new ResumableSub_fm_MessageArrived(null,_message).resume(processBA, null);
}
/**
 * Turns one remote message into a notification. It reads data, media-url, title and body from the
 * message's data map and downloads media-url. It builds and shows the notification only when the
 * download succeeds, and state 4 runs either way.
 */
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(com.brimetia.vowave.firebasemessaging parent,FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
com.brimetia.vowave.firebasemessaging parent;
FirebaseNotificationsService.RemoteMessageWrapper _message;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
int[] _cols1 = null;
int[] _cols2 = null;
com.brimetia.vowave.nb6 _n = null;
CanvasWrapper.BitmapWrapper _logo = null;
JSONParser _parser = null;
com.brimetia.vowave.httpjob _j = null;
CSBuilder _cs = null;
Object _titlee = null;
Object _content = null;
CanvasWrapper.BitmapWrapper _largeicon = null;

// state machine: resumes when the media download job is done
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols1 = new int[(int) (2)];
_cols2 = new int[(int) (2)];
_gd1.Initialize(BA.getEnumFromString(GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols1);
_gd1.setCornerRadius((float) (5.0));
parent._messagae = BA.ObjectToString(_message.GetData().Get((Object)("data")));
anywheresoftware.b4a.keywords.Common.LogImpl("636831241","Message arrived",0);
parent._ax = BA.ObjectToString(_message.GetData().Get((Object)("media-url")));
anywheresoftware.b4a.keywords.Common.LogImpl("636831244","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_message.GetData().getObject()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("636831245",parent._ax,0);
_n = new com.brimetia.vowave.nb6();
_logo = new CanvasWrapper.BitmapWrapper();
_parser = new JSONParser();
_j = new com.brimetia.vowave.httpjob();
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(BA.ObjectToString(_message.GetData().Get((Object)("media-url"))));
// WaitFor pauses here until the jobdone event for this job arrives. resume then re-enters at state
// 5 with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (com.brimetia.vowave.httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed download jumps straight to state 4, so no notification appears for that message.
if (_j._success) { 
this.state = 3;
}else {
this.state = 4;
}if (true) break;

case 3:
this.state = 4;
// Small icon: ic_launcher.png from assets, fitted within 24x24 dip with its aspect ratio kept,
// e.g. 72x72 px at density 3.
_logo = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(_logo);
_n._setdefaults(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_cs = new CSBuilder();
// The title is colored black through CSBuilder, and PopAll closes the open color span before
// getObject. The body reuses the same builder after Initialize resets it.
_titlee = (_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_message.GetData().Get((Object)("title")))).PopAll()).getObject();
_content = (_cs.Initialize().Append(BA.ObjectToCharSequence(_message.GetData().Get((Object)("body")))).PopAll()).getObject();
_largeicon = new CanvasWrapper.BitmapWrapper();
// Large icon: the downloaded bitmap goes through toRounded by name with color Gray, a 3 dp stroke
// and a 300 px side, giving a 300x300 circular image.
_largeicon.setObject((android.graphics.Bitmap)(parent._nativeme.RunMethod("toRounded",new Object[]{(Object)(_j._getbitmap().getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Gray),(Object)(3),(Object)(300)})));
_n._largeicon(_largeicon);
_n._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_n._badgeicontype("LARGE")._number((int) (1));
_n._showwhen(DateTime.getNow());
_n._build(_titlee,_content,"000",parent.mostCurrent._main.getObject()).Notify((int) (6));
// The data map's string form is stored twice: in noteee.txt under the internal cache, overwritten
// on each message, and in the extra module's _notification_data.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"noteee.txt",BA.ObjectToString(_message.GetData()));
parent.mostCurrent._extra._notification_data = BA.ObjectToString(_message.GetData());
anywheresoftware.b4a.keywords.Common.LogImpl("636831277","raft toosh",0);
 if (true) break;

case 4:
this.state = -1;
// Runs whether or not the download succeeded and sets the index module's _appisopen to 1.
parent.mostCurrent._index._appisopen = (int) (1);
if (true) break;

            }
        }
    }
}

public static void  _jobdone(com.brimetia.vowave.httpjob _j) throws Exception{
}
/**
 * Resets this module's statics to fresh objects and defaults. The FirebaseMessageWrapper made here
 * must still be initialized by _service_create before use.
 */
public static String  _process_globals() throws Exception{
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
_usertokenfirebase = "";
_id = 0;
_op = "";
_messagae = "";
_ax = "";
_nativeme = new JavaObject();
return "";
}
public static String  _service_create() throws Exception{
// The prefix fm routes wrapper events to subs named fm_..., such as _fm_messagearrived.
_fm.Initialize(processBA,"fm");
_usertokenfirebase = _fm.getToken();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Raised by handleStart with the wrapped start intent; the work continues in
 * ResumableSub_Service_Start.
 */
public static void  _service_start(IntentWrapper _startingintent) throws Exception{
new ResumableSub_Service_Start(null,_startingintent).resume(processBA, null);
}
/**
 * Returns a copy of bm rotated by rotate degrees with filtering, sized to the rotated bounds
 * (100x50 rotated 90 gives 50x100). It returns bm itself when createBitmap hands back the same
 * object, and null when bm is null.
 */
public Bitmap  rotateImage(Bitmap bm, int rotate) {
    Bitmap returnBm = null;
    if (bm != null) {
        // create new matrix object
        Matrix matrix = new Matrix();
        
        
        // setup rotation degree
        matrix.setRotate(rotate);
        
        // create new bitmap rotated using matrix
        returnBm = Bitmap.createBitmap(bm, 0,0,bm.getWidth(),bm.getHeight(),matrix,true);
        
        if (returnBm != null && !returnBm.equals(bm)) {
            bm = returnBm;
        }
    }
    
    
    return bm;
}
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
return "";
}
/**
 * Center-crops to a square whose side is the shorter edge; square or null input comes back
 * unchanged. Example: 640x480 gives deltaX (640-480)/2 = 80 and a 480x480 crop starting at x 80.
 */
public Bitmap squareImage(Bitmap bm) {
    Bitmap returnBm = bm;
    
    if (bm == null) {
        returnBm = null;
    } else {
	    // 이미지의 중심이 Bitmap의 중심이 되도록 한다.
	    int bmWidth = bm.getWidth();
	    int bmHeight = bm.getHeight();
	    if (bmWidth != bmHeight) {
	    	int deltaX = 0;
	    	int deltaY = 0;
	    	int newWidth = 0;
	    	int newHeight = 0;
	    	
	    	if (bmHeight < bmWidth) {
	    		deltaX = (bmWidth - bmHeight) / 2;
	    	}
	    	
	    	if (bmWidth < bmHeight) {
	    		deltaY = (bmHeight - bmWidth) / 2;
	    	}
	    	
	    	if (bmWidth < bmHeight) {
	    		newWidth = bmWidth;
	    		newHeight = bmWidth;
	    	} else {
	    		newWidth = bmHeight;
	    		newHeight = bmHeight;
	    	}
	    	returnBm = Bitmap.createBitmap(bm, deltaX, deltaY, newWidth, newHeight);
	    }
    }
    

    return returnBm;	
}
/**
 * Gives bitmap rounded corners inside a solid border of color. The image is scaled into an inner
 * bitmap 2*padding smaller, masked to a rounded rectangle, then drawn at (padding, padding) over a
 * rounded rectangle of color that fills the full size. This variant uses a 4 dp corner and a 1 dp
 * padding; at density 2 a 100x100 input gets a 96x96 inner image with 8 px corners and a 2 px
 * border.
 */
public Bitmap  toRoundminimalimage(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner = 4;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	// Any exception, such as a null bitmap or one no larger than 2*padding (zero inner size), is
	// printed, and the input is returned as it came.
	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		// The anti-aliased rounded rectangle is the mask; SRC_IN then keeps the source only where
		// the mask is opaque. The null source rect scales the whole input into rect instead of
		// cropping it.
		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		// The border's radius is corner + padding, so its curve stays parallel to the inner
		// image's corners.
		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Same steps as toRoundminimalimage, with a 1 dp corner and a 1 dp border.
 */
public Bitmap  toRoundvideocover(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner = 1;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Same steps as toRoundminimalimage, with a 12 dp corner and a 5 dp border. At density 3 the inner
 * image is 30 px smaller on each axis, and the border radius is 36 + 15 = 51 px.
 */
public Bitmap  toRoundminimalimagelarg(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner = 12;
	int padding = 5;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Produces a side x side circular image. It center-crops to a square, scales it to side, clips it
 * to a circle inset by the stroke and rings it with a stroke of color. strokeWidth is in dp and
 * side in px. On any exception the input bitmap is returned.
 */
public Bitmap toRounded(Bitmap bitmap,int color,int strokeWidth,int side){
	Bitmap roundedBitmap = bitmap;
	try{
		Bitmap squared = squareImage(bitmap);
		
		// With bestQuality true, scaling happens even for small images, so a square input comes
		// out at side x side.
		Bitmap resized = resizeImage(squared, side, side, true);
		int strokeThick = dp2px(strokeWidth);
        // Caps the stroke at a tenth of the output side and never more than 15 px. Example: side
        // 300 gives 300/2/5 = 30, capped to 15. At density 3, dp2px(3) = 9 stays 9.
        int max = side / 2 / 5;
        if (max > 15) { // 15 is max
            max = 15;
        }
        if (strokeThick > max) {
        	strokeThick = max;
        }
        
		int center = side/2;
		int left = 0;
		int top = 0;
		Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect srcRect = new Rect(left, top, left + side, top + side);
		Rect dstRect = new Rect(0, 0, side, side);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		paint.setAntiAlias(true);
		// The filled circle of color is the mask, and its radius leaves strokeThick px at the
		// edge, e.g. side 300 with stroke 9 gives radius 150 - 9 = 141.
		canvas.drawCircle(center, center, center - strokeThick, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// SRC_IN keeps the image only where the circle was drawn. srcRect assumes resized is at
		// least side x side.
		canvas.drawBitmap(resized, srcRect, dstRect, paint);
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeThick);
		// The ring is centered strokeThick/2 inside the edge. A 9 px stroke at radius 150 - 4 =
		// 146 spans about 141.5 to 150.5 and so covers the image's edge.
		canvas.drawCircle(center, center, center - strokeThick / 2, paint);
		canvas.save();
		roundedBitmap = output;
	}catch(Exception e){
	e.printStackTrace();
	}
	return roundedBitmap;
}	
/**
 * Scales uniformly to fit within maxw x maxh. Portrait images scale by maxh/height, switching to
 * maxw/width if the result would be too wide; landscape and square ones scale by maxw/width only.
 * It returns null for null input or a non-positive bound. It returns the input itself when the
 * input has no size, or when bestQuality is false and it is smaller on both axes. Example: 200x400
 * into 300x300 gives scale 0.75 and 150x300.
 */
public Bitmap resizeImage(Bitmap out, int maxw, int maxh, boolean bestQuality) {
    if (out == null ||  maxh <=0 || maxw <=0) {
        return null;
    }

    float width = out.getWidth();
    float height = out.getHeight();

    if (width <= 0 || height <= 0 || (bestQuality == false && (width < maxw && height < maxh))) {
        return out;
    }

    float scale = 0;

    if (width < height) {
        scale = (float) maxh / height;
        if ((maxw) < (width * scale)) {
            scale = (float) maxw / width;
        }
    } else {
        scale = (float) maxw / width;
    }

    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap resizedBitmap = Bitmap.createBitmap(out, 0, 0, (int) width, (int) height, matrix, true);

    return resizedBitmap;
}
/**
 * Multiplies by the display density and rounds; at density 2.625, 3 dp gives 7.875, which rounds
 * to 8.
 */
public int dp2px(int dp) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()));
}
/**
 * Divides by xdpi/160, which is the physical horizontal dpi, not the logical density; with xdpi
 * 480, 300 px gives 100.
 */
public int px2dp(int px) { 
    return Math.round(px / (this.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
} 
/**
 * scaledDensity also reflects the user's font size setting; at 3.0, 14 sp gives 42.
 */
public int sp2px(float sp) {
	final float scale = this.getResources().getDisplayMetrics().scaledDensity; 
	return Math.round(sp * scale); 
}	
/**
 * Same steps as toRoundminimalimage, with a 5 dp corner and a 2 dp border; drawRing2 uses it.
 */
public Bitmap toRoundCorner(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner =5;
	int padding = 2;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Returns a solid-fill GradientDrawable with corner as its radius in px. Callers set its bounds
 * before drawing it.
 */
public GradientDrawable getDrawbale(int color, int corner) {
	GradientDrawable drawable = new GradientDrawable();
	drawable.setCornerRadius(corner);
	drawable.setColor(color);
	return drawable;
}

/**
 * Places a square crop of src on a filled circle of strokeColor at alpha 128, with the circle
 * reaching strokeWeight px past each edge. setAlpha after setColor replaces the color's own alpha.
 * Example: a 100x100 crop with weight 6 gives a 112x112 bitmap and a circle of radius 56; the
 * crop's corners are not clipped. src must not be null.
 */
public Bitmap  drawRing1 (Bitmap src, int strokeWeight, int strokeColor) {
	src = squareImage(src);
	int side = src.getWidth() + strokeWeight*2;
    Bitmap bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas tempCanvas = new Canvas(bmp);
    Paint p_1 = new Paint();
    p_1.setColor(strokeColor);
    p_1.setAlpha(128);
    p_1.setAntiAlias(true);

    float center = side/2f;
    tempCanvas.drawCircle(center, center, center, p_1);
    tempCanvas.drawBitmap(src, strokeWeight, strokeWeight, null);

    return bmp;
}

/**
 * Same as drawRing1, except the crop first goes through toRoundCorner with strokeColor, so it
 * carries its own rounded 2 dp border before being placed on the translucent circle.
 */
public Bitmap  drawRing2 (Bitmap src, int strokeWeight, int strokeColor, int radius) {
	src = squareImage(src);
	src = toRoundCorner(src, strokeColor);
	int side = src.getWidth() + strokeWeight*2;
	
    Bitmap bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas tempCanvas = new Canvas(bmp);
    Paint p = new Paint();
    p.setColor(strokeColor);
    p.setAlpha(128);
    p.setAntiAlias(true);

    float center = side/2f;
    tempCanvas.drawCircle(center, center, center, p);
    tempCanvas.drawBitmap(src, strokeWeight, strokeWeight, null);

    return bmp;
}
/**
 * extractAlpha with the OUTER blur mask gives an alpha-only copy of src's shape, blurred outward
 * by 2 px. copy turns it into a mutable ARGB_8888 bitmap so a Canvas can draw src over it at (0,
 * 0).
 */
public static Bitmap drawLayoutDropShadow(Bitmap src) {
  BlurMaskFilter blurFilter = new BlurMaskFilter(2, BlurMaskFilter.Blur.OUTER);
  Paint shadowPaint = new Paint();
  shadowPaint.setMaskFilter(blurFilter);
  Bitmap shadowImage = src.extractAlpha(shadowPaint, new int[]{5, 5});
  Bitmap bmp = shadowImage.copy(Bitmap.Config.ARGB_8888, true);
  Canvas tempCanvas = new Canvas(bmp);
  tempCanvas.drawBitmap(src, 0, 0, null);
	return bmp;
}
/**
 * Box-blurs with radius 8, a 17-pixel window per axis, using two int arrays of w*h pixels. After
 * the two transposed passes, pix is back in row order and ready for setPixels.
 */
public Bitmap blur(Bitmap sentBitmap) {
    int radius = 8;
    int reps = 1; // number of horizontal + vertical box-blur passes
    int w = sentBitmap.getWidth();
    int h = sentBitmap.getHeight();
  
    int[] pix = new int[w * h];
    int[] pix2 = new int[w * h];
  
    Bitmap returnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    
    sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
    for (int rep = 0; rep < reps; rep++) {
      // each pass writes its result transposed, so the second call blurs the columns
      blur(pix, pix2, w, h, radius);
      blur(pix2, pix, h, w, radius);
    }
  
    returnBitmap.setPixels(pix, 0, w, 0, 0, w, h);
    return (returnBitmap);
  }
  // horizontal box blur of pix into pix2, stored transposed (h x w)
  public void blur(int[] pix, int[] pix2, int w, int h, int radius) {

    int wm = w - 1;
    // div is the window width. dv[sum] = sum / div is precomputed for every possible channel sum
    // from 0 to 255*div, so the inner loop avoids division. With radius 8, div is 17, and a window
    // of 255s sums to 4335, giving 255.
    int div = radius + radius + 1;
  int rsum,gsum,bsum,asum,x,y,i,p,yi=0;
  int dv[] = new int[256 * div];
    for (i = 0; i < 256 * div; i++) {
      dv[i] = (i / div);
      }
    for(y=0;y<h;y++){
      rsum=gsum=bsum=asum=0;
      // Seeds the window for x = 0. Indices clamp to the row, so the first pixel counts radius + 1
      // times.
      for(i=-radius;i<=radius;i++){
        p=pix[yi+clamp(i,0,w-1)];
      asum+=(p>>24)&0xff; 
          rsum+=(p&0xff0000)>>16;
          gsum+=(p&0x00ff00)>>8;
          bsum+= p&0x0000ff;
        }
      for(x=0;x<w;x++){
        pix2[x*h+y]= dv[asum]<<24|dv[rsum]<<16|dv[gsum]<<8|dv[bsum];
      // Slides the window one pixel right: it adds the pixel at x+radius+1 and drops the one at
      // x-radius, both clamped to the row, so edge pixels repeat just as in the seed. Each channel
      // is masked before subtracting, and the red difference is a multiple of 65536, so shifting
      // it keeps the sign.
      int rbs=radius+x+1;
        if(rbs>wm){rbs=wm;}
        int lbs=x-radius;
        if(lbs<0){lbs=0;}
        p=pix[yi+rbs];
      asum+=((p>>24)&0xff)-((pix[yi+lbs]>>24)&0xff);
      rsum+=((p&0xff0000)-(pix[yi+lbs]&0xff0000))>>16;
          gsum+=((p&0x00ff00)-(pix[yi+lbs]&0x00ff00))>>8;
          bsum+= (p&0x0000ff)-(pix[yi+lbs]&0x0000ff); 
        }
      // Moves yi to the start of the next input row.
      yi+=w; 
      }
  }
	
	/**
	 * Limits x to [min, max]; when min exceeds max, it returns min.
	 */
	public int clamp(int x,int min,int max) { 
		return x<min?min:x>max?max:x;
	}
 /**
  * Same steps as toRoundminimalimage, with a 5 dp corner and a 1 dp border.
  */
 public Bitmap  toRoundCornerexplor(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner =5;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Same steps as toRoundminimalimage, with a 10 dp corner and a 1 dp border.
 */
public Bitmap  toRoundCornerquickprofile(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner =10;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}
/**
 * Same steps as toRoundminimalimage, with a 2 dp corner and a 1 dp border.
 */
public Bitmap  toRoundCornerprofilevideo(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner =2;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}	
/**
 * Same steps as toRoundminimalimage, with a 10 dp corner and a 1 dp border, the same values as
 * toRoundCornerquickprofile.
 */
public Bitmap  toRoundCornerplayercover(Bitmap bitmap, int color) {

	Bitmap roundCornerBitmap = bitmap;

	int corner =10;
	int padding = 1;
	corner = dp2px(corner);
	padding = dp2px(padding);

	try {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);

		int newW = w - padding*2;
		int newH = h - padding*2;
		Bitmap roundBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Rect rect = new Rect(0, 0, newW, newH);
		RectF rectF = new RectF(rect);
		Canvas canvas2 = new Canvas(roundBitmap);

		canvas2.drawRoundRect(rectF, corner, corner, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, null, rect, p);

		Drawable stroke = getDrawbale(color, corner + padding);
		stroke.setBounds(0, 0, w, h);
		Bitmap strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(strokeBitmap);

		stroke.draw(canvas);
		canvas.drawBitmap(roundBitmap, padding, padding, null);
		roundCornerBitmap = strokeBitmap;

	} catch(Exception e) {
		e.printStackTrace();
	}
	return roundCornerBitmap;
}

/**
 * Center-crops bmp2 to a square, then shrinks it so that a copy rotated 330 degrees just fits the
 * original side. It draws that rotated copy at the top-left and the shrunk unrotated image
 * centered on top. Example: side 300 gives |sin| 0.5 + |cos| 0.866 = 1.366, calImageW 219 and
 * offsets (300 - 219) / 2 = 40. Returns null for null or empty input.
 */
public Bitmap overlay(Bitmap bmp2) {
	Bitmap bmp1 = squareImage(bmp2);
	Bitmap returnBitmap = null;
	if (bmp1 != null) {
		int length1 = bmp1.getWidth();
		int length2 = bmp1.getHeight();
		if ( length1 != 0 && length2 != 0 ) {
			float desAngle = 330f;
			double radAngle = Math.toRadians(desAngle);
			double sin = Math.abs(Math.sin(radAngle));
			double cos = Math.abs(Math.cos(radAngle));
			int calImageW = (int) (length1 / (sin + cos));

			int mvx = (length1 - calImageW) / 2;
			int mvy = (length1 - calImageW) / 2;

			returnBitmap = Bitmap.createBitmap(length1, length1, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(returnBitmap);
			bmp1 = resizeImage(bmp1, calImageW, calImageW, true);
			Matrix matrix = new Matrix();
			matrix.postRotate(desAngle);

			// Rotating through the matrix enlarges the result to the rotated bounds, about
			// calImageW * 1.366 per side, so it fills the output, e.g. 219 * 1.366 ≈ 299.
			Bitmap bmp2result = Bitmap.createBitmap(bmp1, 0, 0, calImageW, calImageW, matrix, true);

			canvas.drawBitmap(bmp2result, 0, 0, null);
			canvas.drawBitmap(bmp1, mvx, mvy, null);
		}
	}
	return returnBitmap;
}
}
