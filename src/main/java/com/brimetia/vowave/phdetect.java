/*
 * Runs an Android background service that watches phone call state and pauses or resumes a music
 * player around calls. A nested receiver forwards broadcasts into the service. onCreate builds the
 * shared processBA once per process, and onStartCommand raises service_create and service_start
 * through it, either at once or after a queued wait. _service_create installs a silent foreground
 * notification, starts PhoneEvents and requests audio focus, while _service_start repeats the
 * focus request and rebuilds a MediaSession through setmed. The static subs reach the running
 * instance only through mostCurrent, so they need the service to be alive.
 */
package com.brimetia.vowave;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;

public class phdetect extends Service {
    /**
     * Wraps any received intent in the "b4a_internal_intent" extra and starts the service with it,
     * so the start logic can see the original broadcast.
     */
    public static class phdetect_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (phdetect) OnReceive **");
            Intent in = new Intent(context, phdetect.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy. The static subs dereference it, so calling them
     * while no instance exists throws a NullPointerException.
     */
    static phdetect mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return phdetect.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
         // processBA is static, so only the first creation in a process builds it, and
         // initializeProcessGlobals runs once per process.
         if (processBA == null) {
		     processBA = new BA(this, null, null, "com.brimetia.vowave", "com.brimetia.vowave.phdetect");
             if (BA.isShellModeRuntimeCheck(processBA)) {
                   processBA.raiseEvent2(null, true, "SHELL", false);
		    }
             try {
                 // Reflectively invokes the static initializeProcessGlobals of the package's main
                 // class. Any failure is rethrown unchecked, which aborts the creation.
                 Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
		    }
            // Loads this class's subs into the table that handleStart later reads through htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.phdetect", processBA, _service, Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (phdetect) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper can run now, only handleStart is queued. Otherwise service_create
    	// and then handleStart run together once the wait for layout ends.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (phdetect) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks the system to recreate the service after it is killed.
		return Service.START_STICKY;
    }
    @Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		
	}
    /**
     * Does nothing when no service_start sub exists, and builds an IntentWrapper only if that sub
     * declares a parameter.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (phdetect) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (phdetect) Destroy **");
		// service_destroy is raised before mostCurrent is cleared, because _service_destroy reads
		// mostCurrent._service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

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
public index _index = null;
public firebasemessaging _firebasemessaging = null;
public onesignalservice _onesignalservice = null;
public instagram_photos _instagram_photos = null;
public httputils2service _httputils2service = null;
public static PhoneEvents _pe = null;
public static Phone.PhoneId _phoneid = null;
public static String _incomph = "";
// Pauses playback while the phone rings and resumes it once the line is idle again.
public static String _pe_phonestatechanged(String _state,String _incomingnumber,IntentWrapper _inten) throws Exception{
// Logs the extras of the intent that carried the state change.
Common.LogImpl("636503554",_inten.ExtrasToString(),0);
// RINGING maps to case 0 and IDLE to case 1. Any other state matches neither case and is ignored.
switch (BA.switchObjectToInt(_state,"RINGING","IDLE")) {
case 0: {
// Acts only when a track id is set.
if ((mostCurrent._extra._music_id_playing).equals("") == false) { 
if (mostCurrent._player_play._player_details_controller._playing()) { 
mostCurrent._player_play._exoplayer.Pause();
Common.CallSubNew(phdetect.processBA,(Object)(mostCurrent._index.getObject()),"p11");
 };
 };
 break; }
case 1: {
if ((mostCurrent._extra._music_id_playing).equals("") == false) { 
// The player is resumed on IDLE only if it is not already playing.
if (mostCurrent._player_play._player_details_controller._playing()) { 
 }else {
mostCurrent._player_play._exoplayer.Play();
// Restarting the service runs service_start again, which requests focus anew and replaces the
// media session.
Common.StartService(phdetect.processBA,(Object)(phdetect.getObject()));
Common.CallSubNew(phdetect.processBA,(Object)(mostCurrent._index.getObject()),"p22");
 };
 };
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
_pe = new PhoneEvents();
_phoneid = new Phone.PhoneId();
_incomph = "";
return "";
}
public static String  _requestaudiofocus() throws Exception{
JavaObject _javamedia = null;
Object _listener = null;
_javamedia = new JavaObject();
_javamedia.InitializeContext(phdetect.processBA);
_javamedia.setObject(_javamedia.RunMethod("getSystemService",new Object[]{(Object)("audio")}));
// Builds a proxy that implements the focus listener interface and raises events with the prefix
// "audio".
_listener = _javamedia.CreateEventFromUI(phdetect.processBA,"android.media.AudioManager.OnAudioFocusChangeListener","audio",Common.Null);
_javamedia.RunMethod("requestAudioFocus",new Object[]{_listener,(Object)(AudioManager.STREAM_MUSIC),(Object)(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)});
return "";
}
public static String  _service_create() throws Exception{
NotificationWrapper _n = null;
_n = new NotificationWrapper();
_n.Initialize2(2);
_n.setIcon("icon");
_n.setSound(Common.False);
_n.setVibrate(Common.False);
_n.setLight(Common.False);
_n.setInsistent(Common.False);
_n.setAutoCancel(Common.False);
_n.SetInfoNew(phdetect.processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
// An empty title and body with sound, vibration and lights off give a silent notification for
// automatic foreground mode.
mostCurrent._service.AutomaticForegroundNotification = (Notification)(_n.getObject());
_pe = new PhoneEvents();
_phoneid = new Phone.PhoneId();
// The prefix "PE" routes state changes to _pe_phonestatechanged.
_pe.InitializeWithPhoneState(phdetect.processBA,"PE",_phoneid);
_requestaudiofocus();
return "";
}
public static String  _service_destroy() throws Exception{
// Stops phone events first, then releases and clears the session, so that a later setmed starts
// from null.
_pe.StopListening();
if (_mediasession != null) _mediasession.release();
_mediasession = null;
mostCurrent._service.StopForeground((int) (1));
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
JavaObject _javaobj = null;
// Ends the automatic foreground mode that was armed with the notification from _service_create.
mostCurrent._service.StopAutomaticForeground();
// An exception from the focus request or from setmed is stored and logged rather than rethrown, so
// the start still completes.
try { _requestaudiofocus();
_javaobj = new JavaObject();
_javaobj.InitializeContext(phdetect.processBA);
// The context here is the service passed to new BA in onCreate, so setmed runs on this instance.
_javaobj.RunMethod("setmed",(Object[])(Common.Null));
 } 
       catch (Exception e) {
			phdetect.processBA.setLastException(e);
Common.LogImpl("636372489",BA.ObjectToString(Common.LastException(phdetect.processBA)),0);
 };
return "";
}
// Each start's session; setmed releases the one of an earlier start, _service_destroy the last.
static MediaSession _mediasession = null;
// Called by name through JavaObject.RunMethod from _service_start.
public void  setmed(){
if (_mediasession != null) _mediasession.release();
_mediasession = new MediaSession(getApplicationContext(),"TAG");
// The callback overrides no methods, so it only gives the session a callback object.
_mediasession.setCallback(new MediaSession.Callback() {});
}
public static JavaObject _getba() throws Exception{
JavaObject _jo = null;
// For example, "class com.brimetia.vowave.phdetect" becomes "com.brimetia.vowave.phdetect".
_jo = new JavaObject();
// Strips the "class " prefix to get the fully qualified class name.
_jo.InitializeStatic(BA.ObjectToString(phdetect.getObject()).substring((int) ("class ".length())));
// Reads the static processBA field of the named class via reflection.
return _jo.GetFieldJO("processBA");
}
public static JavaObject _getcontext() throws Exception{
// Wraps processBA's "context" field in a new JavaObject.
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba().GetField("context"));
}
}
