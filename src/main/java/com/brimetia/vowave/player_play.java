package com.brimetia.vowave;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.IBinder;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import barxdroid.NotificationBuilder.NotificationBuilder;
import barxdroid.NotificationBuilder.NotificationCustomLayout;

import java.lang.reflect.Method;

import njdude.fontawesome.lib.fontawesome;

/**
 * Android Service whose lifecycle callbacks forward into the B4A runtime held in processBA, which
 * then raises the static service_create, service_start and service_destroy subs below by name.
 */
public class player_play extends Service{
	/**
	 * Returns the class token that StopService, the httpjob targets and the module calls use to
	 * address this service.
	 */
	public static Class<?> getObject() {
		return player_play.class;
	}
	/**
	 * Live instance, set at the start of onCreate and cleared at the end of onDestroy; the static
	 * subs reach extra, index, phdetect and the ServiceHelper through it, so they assume a created
	 * service.
	 */
	static player_play mostCurrent;
	/**
	 * Process-wide runtime shared by all instances; it is built by the first onCreate in the
	 * process and reused by every later one.
	 */
	public static BA processBA;
    /**
     * Per-instance helper that owns foreground handling; a new one is made on each onCreate.
     */
    private ServiceHelper _service;
    public Common __c = null;
/**
 * Initialized at each fresh start with the event name "exoplayer", which ties its completion event
 * to _exoplayer_complete.
 */
public static SimpleExoPlayerWrapper _exoplayer = null;
/**
 * Builder and custom layout for the single player notification; the layout keeps the current
 * title, artist, cover and play icon, and every update rebuilds the layout into the builder before
 * calling Notify again.
 */
public static NotificationBuilder _notificationbuilder = null;
public static NotificationCustomLayout _notificationlayer = null;
/**
 * Initialized at a fresh start with the player itself; its _playing() answer decides whether the
 * play button pauses or resumes.
 */
public static exoplayerextra _player_details_controller = null;
/**
 * Holds the media source handed to the player; it is reinitialized before every track change and
 * then gets one source, so the player's list always has a single item.
 */
public static anywheresoftware.b4a.objects.collections.List _music_list = null;
/**
 * Of these module references, the subs in this class reach _extra for the shared now-playing
 * state, _index for the small player and _phdetect, always through mostCurrent.
 */
public main _main = null;
public login _login = null;
public fullscreen _fullscreen = null;
public setting _setting = null;
public promote _promote = null;
public browser _browser = null;
public starter _starter = null;
public extra _extra = null;
public index _index = null;
public phdetect _phdetect = null;
public firebasemessaging _firebasemessaging = null;
public onesignalservice _onesignalservice = null;
public instagram_photos _instagram_photos = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate() {
        // The order below matters: mostCurrent and processBA must be set before any sub is raised,
        // because the static subs read both.
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's process globals by
        // reflection and loads this class's subs into htSubs; later creations skip all of it and
        // reuse them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.brimetia.vowave", "com.brimetia.vowave.player_play");
            // In shell mode the runtime is told of each step through the SHELL and CREATE events.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                // A failure to run the process globals is rethrown unchecked, so creation stops
                // rather than continuing without the shared objects.
                throw new RuntimeException(e);
            }
            // Fills htSubs, the name-to-method table that handleStart searches for service_start.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        // A new helper is made for each instance even when processBA already existed, and
        // processBA.service is pointed at this instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.brimetia.vowave.player_play", processBA, _service,
                    Common.Density);
        }
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand queues a runnable that raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (player_play) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // Lets registered hooks see creation after the create event has been raised.
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Older entry point; it forwards to onStartCommand with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the starter helper can run the start now it runs the runnable, which calls
        // handleStart; when it returns false the start is queued instead.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // The queued runnable raises service_create before handleStart, so the create sub
            // always runs ahead of the start sub, and then removes itself from the wait list.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (player_play) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // Hooks see every start request with its intent, flags and start id, whether it ran now or
        // was queued.
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    /**
     * Raises service_start only when htSubs has that sub; the intent is wrapped only when the sub
     * declares a parameter, and _service_start below takes one, so its resumable sub receives an
     * IntentWrapper.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (player_play) Start **");
        Method startSub = processBA.htSubs.get("service_start");
        if (startSub != null) {
            if (startSub.getParameterTypes().length > 0) {
                IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", startingIntent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        // service_destroy is raised before mostCurrent is cleared, because _service_destroy
        // reaches the index module through mostCurrent; clearing first would leave it with no
        // instance to use.
        super.onDestroy();
        BA.LogInfo("** Service (player_play) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        // Marks the runtime as paused so later events are handled as for a stopped module.
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start intents.
        return null;
    }

/**
 * Creates the shared static objects; each must exist before the start flow calls Initialize on the
 * player, list and notification objects.
 */
public static String  _process_globals() throws Exception{
_exoplayer = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_notificationbuilder = new barxdroid.NotificationBuilder.NotificationBuilder();
_notificationlayer = new barxdroid.NotificationBuilder.NotificationCustomLayout();
_player_details_controller = new com.brimetia.vowave.exoplayerextra();
_music_list = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Builds a silent notification with empty title and body and the icon resource "icon", and gives
 * it to the helper as the automatic foreground notification; the start sub stops automatic
 * foreground again in its first and last states.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(2);
_n.setIcon("icon");
_n.setSound(false);
_n.setVibrate(false);
_n.setLight(false);
_n.setInsistent(false);
_n.setAutoCancel(false);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
// mostCurrent is already set here because onCreate assigns it before service_create is raised.
mostCurrent._service.AutomaticForegroundNotification = (Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
Common.LogImpl("69895937","bye Opration",0);
// Stops this service and closes the small player in the index module. Both happen when the start
// or completion flow finds an empty related list, when play/pause handling fails, and from
// onDestroy.
Common.StopService(processBA,player_play.getObject());
Common.CallSubNew(processBA,(Object)(mostCurrent._index.getObject()),"player_small_close_click");
return "";
}
/**
 * Creates a new state machine and runs it at once until its first WaitFor or return, so every
 * button press or start gets its own instance with its own locals while sharing the static fields.
 */
public static void  _service_start(final anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
new ResumableSub_Service_Start(null,_startingintent).resume(processBA, null);
}
/**
 * The sub's locals are fields so they survive each pause at a WaitFor; parent is passed as null,
 * so parent.mostCurrent, parent._exoplayer and the other parent fields resolve to the static
 * fields.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.brimetia.vowave.player_play parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.brimetia.vowave.player_play parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
fontawesome _f = null;
String _cover = "";
httpjob _j = null;
String _opration = "";
boolean _flag = false;
String _json_t = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
String _file_url = "";
String _id = "";
String _title = "";
String _image = "";
anywheresoftware.b4a.objects.collections.Map _user = null;
String _name = "";
String _section = "";
String _pos = "";
String _post_id = "";
String _expilicit = "";
String _cover_image = "";
String _filename = "";
String _backid = "";
anywheresoftware.b4a.objects.collections.JSONParser _parserw = null;
anywheresoftware.b4a.objects.collections.List _rootw = null;
anywheresoftware.b4a.objects.collections.Map _colroots = null;
anywheresoftware.b4a.objects.collections.JSONParser _parserq = null;
anywheresoftware.b4a.objects.collections.List _rootq = null;
/**
 * Iterator state for the four list loops: next over streamed entries, next over downloaded files,
 * previous over streamed entries and previous over downloaded files, each with its own index and
 * captured size.
 */
anywheresoftware.b4a.BA.IterableList group82;
int index82;
int groupLen82;
anywheresoftware.b4a.BA.IterableList group203;
int index203;
int groupLen203;
anywheresoftware.b4a.BA.IterableList group264;
int index264;
int groupLen264;
anywheresoftware.b4a.BA.IterableList group378;
int index378;
int groupLen378;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
// State -1 marks the end, so any later call returns at once.
return;

case 0:
this.state = 1;
// Leaves the automatic foreground state before the request is handled.
parent.mostCurrent._service.StopAutomaticForeground();
_f = new fontawesome();
_f._initialize(processBA);
Common.LogImpl("69568262","start service .......",0);
// The if (true) break idiom leaves the switch, and the while loop then runs whatever state was
// just set.
if (true) break;

case 1:
this.state = 252;
// A start whose extras text is "no extras" is a fresh play request; any other extras are treated
// as a notification button action.
if ((_startingintent.ExtrasToString()).equals("no extras")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The player is initialized again on every fresh start; the track is extra's now-playing URL with
// the default quality appended, so URL u and quality q give u?q=q.
parent._exoplayer.Initialize(processBA,"exoplayer");
parent._music_list.Initialize();
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(parent.mostCurrent._extra._music_url_playing+"?q="+parent.mostCurrent._extra._quality_default)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
_cover = parent.mostCurrent._extra._music_cover_playing;
// The notification first shows the placeholder cover so it appears at once; the real cover
// replaces it only if the download below succeeds.
parent._notificationbuilder.Initialize(processBA);
parent._notificationlayer.Initialize("music");
parent._notificationlayer.SetTextField("Title",parent.mostCurrent._extra._music_title_playing);
parent._notificationlayer.SetTextField("Artist",parent.mostCurrent._extra._music_subtitle_playing);
parent._notificationlayer.SetImage("cover",(Object)(Common.LoadBitmap(File.getDirAssets(),"no-image-player.jpg").getObject()));
parent._notificationlayer.SetImage("Prev",(Object)(Common.LoadBitmap(File.getDirAssets(),"previous-track.png").getObject()));
// Each button is registered with an action name; a tap comes back as a start intent whose extras
// text state 9 cuts that name from.
parent._notificationlayer.setEnableClickEvent(processBA,"Prev",Common.Null,"vowaveprev");
parent._notificationlayer.SetImage("play",(Object)(Common.LoadBitmap(File.getDirAssets(),"pause-bars.png").getObject()));
parent._notificationlayer.setEnableClickEvent(processBA,"play",Common.Null,"vowaveplay");
parent._notificationlayer.SetImage("next",(Object)(Common.LoadBitmap(File.getDirAssets(),"play-next-button.png").getObject()));
parent._notificationlayer.setEnableClickEvent(processBA,"next",Common.Null,"vowavenext");
parent._notificationbuilder.setSmallIcon("notificationicon");
parent._notificationbuilder.setDefaultLight(false);
parent._notificationbuilder.setAutoCancel(true);
parent._notificationbuilder.setDefaultSound(false);
parent._notificationbuilder.setDefaultVibrate(false);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
// Every Notify in this class uses id 1.
parent._notificationbuilder.Notify(processBA,(int) (1));
// The controller is handed the player that was initialized just above.
parent._player_details_controller._initialize(processBA,parent._exoplayer);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
// The medium cover is requested by inserting _m before .jpg, so a.jpg becomes a_m.jpg; a link
// without .jpg is requested unchanged.
_j._download(_cover.replace(".jpg","_m.jpg"));
// Pauses here; resume comes back at 253 with the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 253;
return;
case 253:
this.state = 4;
// result[0] holds the job that raised jobdone.
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 7;
// On a failed download the placeholder cover stays.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 7:
this.state = 252;
if (true) break;

case 9:
this.state = 10;
// the click action name sits at a fixed place inside the extras text
_opration = _startingintent.ExtrasToString().substring((int) (31));
// Drops the last two characters: a 45-character extras text leaves the 12 characters at positions
// 31 to 42. A text shorter than 33 characters makes substring throw, and with no catch state set
// here the exception leaves resume.
_opration = _opration.substring((int) (0),(int) (_opration.length()-2));
Common.LogImpl("69568319",_opration,0);
if (true) break;

case 10:
this.state = 251;
// switchObjectToInt gives 0, 1 or 2 for play, next and previous; any other name matches no case
// and the flow ends at 251 without touching playback.
switch (BA.switchObjectToInt(_opration,"vowaveplay","vowavenext","vowaveprev")) {
case 0: {
this.state = 12;
if (true) continue;
}
case 1: {
this.state = 38;
if (true) continue;
}
case 2: {
this.state = 145;
if (true) continue;
}
}
if (true) break;

case 12:
this.state = 13;
// Starts the phdetect service on every play/pause press, before the toggle.
Common.StartService(processBA,(Object)(parent.mostCurrent._phdetect.getObject()));
if (true) break;

case 13:
// Opens the outer try: any exception in the toggle goes to 35, which stops the service and closes
// the small player.
this.state = 36;
this.catchState = 35;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 35;
if (true) break;

case 16:
this.state = 33;
// Pauses when the details controller reports playing, otherwise resumes.
if (parent._player_details_controller._playing()) { 
this.state = 18;
}else {
this.state = 26;
}if (true) break;

case 18:
this.state = 19;
parent._exoplayer.Pause();
parent._notificationlayer.SetImage("play",(Object)(Common.LoadBitmap(File.getDirAssets(),"play-button.png").getObject()));
// Leaves the foreground when playback is paused.
parent.mostCurrent._service.StopForeground((int) (1));
if (true) break;

case 19:
this.state = 24;
// Inner try: an error while telling the index module about the new icon is caught at 23, which
// restores the outer catch state 35 so the toggle still completes.
this.catchState = 23;
this.state = 21;
if (true) break;

case 21:
this.state = 24;
this.catchState = 23;
// The index update is delayed, so it runs after this pass and only reaches index if it can take
// the call.
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-play")));
if (true) break;

case 23:
this.state = 24;
this.catchState = 35;
if (true) break;

case 24:
this.state = 33;
this.catchState = 35;
if (true) break;

case 26:
this.state = 27;
// Resuming reuses the source already prepared, so playback continues from where it was paused.
parent._exoplayer.Play();
if (true) break;

case 27:
this.state = 32;
this.catchState = 31;
this.state = 29;
if (true) break;

case 29:
this.state = 32;
this.catchState = 31;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
if (true) break;

case 31:
this.state = 32;
this.catchState = 35;
if (true) break;

case 32:
this.state = 33;
this.catchState = 35;
// After resuming, the notification goes back to the pause icon and index's TESTSUB runs at once;
// both steps are still under the outer catch.
parent._notificationlayer.SetImage("play",(Object)(Common.LoadBitmap(File.getDirAssets(),"pause-bars.png").getObject()));
Common.CallSubNew(processBA,(Object)(parent.mostCurrent._index.getObject()),"TESTSUB");
if (true) break;

case 33:
this.state = 36;
// Both branches end here, so the notification shows the new play icon; an exception in this
// rebuild also goes to 35.
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
// Any failure while toggling stops the service and closes the small player; catchState 0
// afterwards makes later failures rethrow.
_service_destroy();
if (true) break;

case 36:
this.state = 251;
this.catchState = 0;
if (true) break;

case 38:
this.state = 39;
Common.LogImpl("69568354","Next service",0);
if (true) break;

case 39:
this.state = 143;
// Next: streamed tracks and downloaded files read the same related file but map its entries
// differently.
if (!parent.mostCurrent._extra._music_section_playing.trim().equals("download-sound")) { 
this.state = 41;
}else {
this.state = 109;
}if (true) break;

case 41:
this.state = 42;
_flag = false;
// The related list is read from servicerelated.txt in the internal directory; an empty file stops
// the service.
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
if (true) break;

case 42:
this.state = 107;
if ((_json_t).equals("")) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 107;
_service_destroy();
if (true) break;

case 46:
this.state = 47;
Common.LogImpl("69568361",_json_t,0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json_t);
_root = new anywheresoftware.b4a.objects.collections.List();
// The file must hold a JSON array; each element is read as a map.
_root = _parser.NextArray();
if (true) break;

case 47:
this.state = 106;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group82 = _root;
index82 = 0;
// The size is captured once before the loop; the loop head at 254 loads element index82 into
// _colroot.
groupLen82 = group82.getSize();
this.state = 254;
if (true) break;

case 49:
this.state = 50;
// Base fields come from file_url, id, title and image; the section checks below may override them
// from post_id, cover_image and subtitle.
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("id")));
_title = BA.ObjectToString(_colroot.Get((Object)("title")));
_image = BA.ObjectToString(_colroot.Get((Object)("image")));
_user = new anywheresoftware.b4a.objects.collections.Map();
// A missing or null "user" value leaves the wrapper uninitialized, and the name then falls back
// to the entry's "subtitle".
_user.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_colroot.Get((Object)("user"))));
if (true) break;

case 50:
this.state = 55;
if (_user.IsInitialized()) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
_name = BA.ObjectToString(_user.Get((Object)("name")));
if (true) break;

case 54:
this.state = 55;
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 55:
this.state = 56;
// Section names are compared exactly, except the album check, which accepts any section containing
// the word.
_section = BA.ObjectToString(_colroot.Get((Object)("section")));
Common.LogImpl("69568379",_section,0);
if (true) break;

case 56:
this.state = 59;
// For the four sound-like sections _pos is read as well; _pos is not cleared between entries, so
// entries of other sections keep the value from an earlier entry.
if (_section.equals("profile-sound")) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 59:
this.state = 62;
if (_section.equals("home-sound")) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 62:
this.state = 65;
if (_section.equals("explore-sound")) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 65:
this.state = 68;
if (_section.equals("Cross")) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 68:
this.state = 71;
// Matches any section containing "album", so explore-album and profile-album entries pass both
// this check and their own one below, which sets _id, _image and _name.
if (_section.contains("album")) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_post_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_expilicit = BA.ObjectToString(_colroot.Get((Object)("expilicit")));
_cover_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 71:
this.state = 74;
if (_section.equals("explore-album")) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 74:
this.state = 77;
if (_section.equals("profile-album")) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 77:
this.state = 100;
// _flag is set when an earlier entry matched the playing id, so the entry right after it is
// played: ids 7, 8, 9 with 8 playing set the flag on 8 and play 9. If the playing id is last or
// absent, the loop ends without a change.
if (_flag) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 89;
// Inner try for the index updates; errors go to 88 and are ignored so playback still moves on.
this.catchState = 88;
this.state = 82;
if (true) break;

case 82:
this.state = 83;
this.catchState = 88;
if (true) break;

case 83:
this.state = 86;
// extra._music_id follows the new id only when it equalled the playing id before the change.
if ((parent.mostCurrent._extra._music_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
parent.mostCurrent._extra._music_id = _id;
if (true) break;

case 86:
this.state = 89;
// These calls are delayed and reach index with the new icon, title, name and cover.
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(_title),(Object)(_name));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(_image));
if (true) break;

case 88:
this.state = 89;
this.catchState = 0;
if (true) break;

case 89:
this.state = 90;
this.catchState = 0;
// The chosen entry becomes extra's now-playing state before _ujson starts; _ujson runs until its
// own WaitFor and returns, so the transfer text is filled later when its request finishes.
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_id_playing = _id;
parent.mostCurrent._extra._music_section_playing = _section;
parent.mostCurrent._extra._music_url_playing = _file_url;
parent.mostCurrent._extra._posi = _pos;
_ujson(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,"9655");
parent._music_list.Initialize();
// Streamed tracks get the default quality appended, as at a fresh start.
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(_file_url+"?q="+parent.mostCurrent._extra._quality_default)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
parent._notificationlayer.SetTextField("Title",_title);
parent._notificationlayer.SetTextField("Artist",_name);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
// The name _save builds for the medium cover before it prefixes the id again: the id, then the
// last path segment of the _m link. Id "42" and "a/b/c.jpg" give "42c_m.jpg"; a name without "/"
// is kept whole, because lastIndexOf returns -1.
_filename = _id+_image.replace(".jpg","_m.jpg").substring(_image.lastIndexOf("/")+1);
if (true) break;

case 90:
this.state = 99;
// Cover cache lookup. Id "42" and cover ".../c.jpg" look for image/4242c_m.jpg under the internal
// cache, where _save put it.
if (File.Exists(File.getDirInternalCache(),"image/"+_id+_filename)) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 99;
// A cached cover is shown without any download.
parent._notificationlayer.SetImage("cover",(Object)(Common.LoadBitmap(File.getDirInternalCache(),"image/"+_id+_filename).getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 94:
this.state = 95;
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
// Otherwise the medium cover is downloaded and resume comes back at 256.
_j._download(_image.replace(".jpg","_m.jpg"));
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 256;
return;
case 256:
this.state = 95;
_j = (httpjob) result[0];
if (true) break;

case 95:
this.state = 98;
if (_j._success) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 98:
this.state = 99;
if (true) break;

case 99:
this.state = 100;
// Both branches reach this step, so _save downloads and writes the medium cover even when it was
// already cached.
_save(_id,_image.replace(".jpg","_m.jpg"));
Common.CallSubNew(processBA,(Object)(parent.mostCurrent._index.getObject()),"TESTSUB");
// Returns with state 100 set and no WaitFor pending, so the sub never resumes: the loop stops
// after the first track it plays and the final StopAutomaticForeground at 252 is not reached.
return;

case 100:
this.state = 105;
// The flag test above runs before this match test, so the matching entry is not played on its own
// pass; a later duplicate of the same id would be.
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 105;
_flag = true;
if (true) break;

case 105:
this.state = 255;
if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 143;
if (true) break;

// Downloaded next: entries carry post_id, cover_image and subtitle directly, and file_url is a
// file name under the user's folder in the internal directory.
case 109:
this.state = 110;
_f = new fontawesome();
_f._initialize(processBA);
_flag = false;
_backid = "";
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
if (true) break;

case 110:
this.state = 142;
if ((_json_t).equals("")) { 
this.state = 112;
}else {
this.state = 114;
}if (true) break;

case 112:
this.state = 142;
_service_destroy();
if (true) break;

case 114:
this.state = 115;
_parserw = new anywheresoftware.b4a.objects.collections.JSONParser();
_parserw.Initialize(_json_t);
_rootw = new anywheresoftware.b4a.objects.collections.List();
_rootw = _parserw.NextArray();
if (true) break;

case 115:
this.state = 141;
_colroots = new anywheresoftware.b4a.objects.collections.Map();
group203 = _rootw;
index203 = 0;
groupLen203 = group203.getSize();
this.state = 257;
if (true) break;

case 117:
this.state = 118;
_file_url = BA.ObjectToString(_colroots.Get((Object)("file_url")));
_section = BA.ObjectToString(_colroots.Get((Object)("section")));
_title = BA.ObjectToString(_colroots.Get((Object)("title")));
_id = BA.ObjectToString(_colroots.Get((Object)("post_id")));
_name = BA.ObjectToString(_colroots.Get((Object)("subtitle")));
_image = BA.ObjectToString(_colroots.Get((Object)("cover_image")));
// Local path: internal directory D, user id u and file a.mp3 give D/u/a.mp3.
_file_url = File.getDirInternal()+"/"+parent.mostCurrent._extra._user_id+"/"+_file_url;
if (true) break;

case 118:
this.state = 135;
// Same rule as the streamed path: only the entry after the playing id is played.
if (_flag) { 
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 130;
this.catchState = 129;
this.state = 123;
if (true) break;

case 123:
this.state = 124;
this.catchState = 129;
if (true) break;

case 124:
this.state = 127;
if ((parent.mostCurrent._extra._music_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 127;
parent.mostCurrent._extra._music_id = _id;
if (true) break;

case 127:
this.state = 130;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(_title),(Object)(_name));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(_image));
if (true) break;

case 129:
this.state = 130;
this.catchState = 0;
if (true) break;

case 130:
this.state = 131;
this.catchState = 0;
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_id_playing = _id;
parent.mostCurrent._extra._music_section_playing = _section;
parent.mostCurrent._extra._music_url_playing = _file_url;
// _ujsond builds the transfer text at once from these values and extra's user id.
_ujsond(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,parent.mostCurrent._extra._user_id);
parent._music_list.Initialize();
// Local files are played without the quality suffix.
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(_file_url)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
parent._notificationlayer.SetTextField("Title",_title);
parent._notificationlayer.SetTextField("Artist",_name);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
Common.LogImpl("69568550","hi",0);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
_j._download(_image.replace(".jpg","_m.jpg"));
// Resumes at 259; this path has no cache lookup and no _save.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 259;
return;
case 259:
this.state = 131;
_j = (httpjob) result[0];
if (true) break;

case 131:
this.state = 134;
if (_j._success) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 134:
this.state = 135;
// Returns once the file is playing, as on the streamed path, leaving state 135 set.
return;

case 135:
this.state = 140;
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 140;
_flag = true;
if (true) break;

case 140:
this.state = 258;
if (true) break;

case 141:
this.state = 142;
// Reached only when the loop ends without playing, for example when the playing id is last or
// absent.
Common.CallSubNew(processBA,(Object)(parent.mostCurrent._index.getObject()),"TESTSUB");
if (true) break;

case 142:
this.state = 143;
if (true) break;

case 143:
this.state = 251;
if (true) break;

case 145:
this.state = 146;
if (true) break;

case 146:
this.state = 250;
// Previous: walks the list keeping the entry before the playing one in _backid and in extra's
// now-playing fields.
if (!parent.mostCurrent._extra._music_section_playing.trim().equals("download-sound")) { 
this.state = 148;
}else {
this.state = 213;
}if (true) break;

case 148:
this.state = 149;
_flag = false;
// _backid starts as the playing id, so a match on the first entry shows at 187 that nothing came
// before it.
_backid = parent.mostCurrent._extra._music_id_playing;
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
if (true) break;

case 149:
this.state = 211;
if ((_json_t).equals("")) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
this.state = 211;
_service_destroy();
if (true) break;

case 153:
this.state = 154;
_parserq = new anywheresoftware.b4a.objects.collections.JSONParser();
_parserq.Initialize(_json_t);
_rootq = new anywheresoftware.b4a.objects.collections.List();
_rootq = _parserq.NextArray();
if (true) break;

case 154:
this.state = 210;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group264 = _rootq;
index264 = 0;
groupLen264 = group264.getSize();
this.state = 260;
if (true) break;

case 156:
this.state = 157;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("id")));
_title = BA.ObjectToString(_colroot.Get((Object)("title")));
_image = BA.ObjectToString(_colroot.Get((Object)("image")));
_user = new anywheresoftware.b4a.objects.collections.Map();
_user.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_colroot.Get((Object)("user"))));
if (true) break;

case 157:
this.state = 162;
if (_user.IsInitialized()) { 
this.state = 159;
}else {
this.state = 161;
}if (true) break;

case 159:
this.state = 162;
_name = BA.ObjectToString(_user.Get((Object)("name")));
if (true) break;

case 161:
this.state = 162;
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 162:
this.state = 163;
_section = BA.ObjectToString(_colroot.Get((Object)("section")));
if (true) break;

case 163:
this.state = 166;
if (_section.equals("profile-sound")) { 
this.state = 165;
}if (true) break;

case 165:
this.state = 166;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 166:
this.state = 169;
if (_section.equals("home-sound")) { 
this.state = 168;
}if (true) break;

case 168:
this.state = 169;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 169:
this.state = 172;
if (_section.equals("explore-sound")) { 
this.state = 171;
}if (true) break;

case 171:
this.state = 172;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 172:
this.state = 175;
if (_section.contains("album")) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 175;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_post_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_expilicit = BA.ObjectToString(_colroot.Get((Object)("expilicit")));
_cover_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 175:
this.state = 178;
if (_section.equals("Cross")) { 
this.state = 177;
}if (true) break;

case 177:
this.state = 178;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colroot.Get((Object)("pos")));
if (true) break;

case 178:
this.state = 181;
if (_section.equals("explore-album")) { 
this.state = 180;
}if (true) break;

case 180:
this.state = 181;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 181:
this.state = 184;
if (_section.equals("profile-album")) { 
this.state = 183;
}if (true) break;

case 183:
this.state = 184;
_file_url = BA.ObjectToString(_colroot.Get((Object)("file_url")));
_id = BA.ObjectToString(_colroot.Get((Object)("post_id")));
_image = BA.ObjectToString(_colroot.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colroot.Get((Object)("subtitle")));
if (true) break;

case 184:
this.state = 209;
// On the playing entry, the fields written at 208 by the entry before it describe the track to
// play. Ids 7, 8, 9 with 8 playing: 7 writes its data and sets _backid to 7, then 8 matches and 7
// is played.
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 186;
}else {
this.state = 208;
}if (true) break;

case 186:
this.state = 187;
if (true) break;

case 187:
this.state = 192;
// _backid still equal to the playing id means no entry came before the match, so the sub returns
// with nothing changed.
if ((_backid).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 189;
}if (true) break;

case 189:
this.state = 192;
return;

case 192:
this.state = 193;
// Only here does the playing id change; title, cover and URL were already set at 208 from the
// earlier entry.
parent.mostCurrent._extra._music_id_playing = _backid;
parent._music_list.Initialize();
// Plays extra's URL, written at 208 from the previous entry, with the quality suffix.
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(parent.mostCurrent._extra._music_url_playing+"?q="+parent.mostCurrent._extra._quality_default)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
if (true) break;

case 193:
this.state = 202;
this.catchState = 201;
this.state = 195;
if (true) break;

case 195:
this.state = 196;
this.catchState = 201;
if (true) break;

case 196:
this.state = 199;
// extra._music_id moves back with the playing id only when it pointed at the entry being left.
if ((parent.mostCurrent._extra._music_id).equals(_id)) { 
this.state = 198;
}if (true) break;

case 198:
this.state = 199;
parent.mostCurrent._extra._music_id = _backid;
if (true) break;

case 199:
this.state = 202;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
// Index gets extra's fields rather than the loop variables, because those still hold the matching
// entry.
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(parent.mostCurrent._extra._music_title_playing),(Object)(parent.mostCurrent._extra._music_subtitle_playing));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(parent.mostCurrent._extra._music_cover_playing));
if (true) break;

case 201:
this.state = 202;
this.catchState = 0;
if (true) break;

case 202:
this.state = 203;
this.catchState = 0;
parent._notificationlayer.SetTextField("Title",parent.mostCurrent._extra._music_title_playing);
parent._notificationlayer.SetTextField("Artist",parent.mostCurrent._extra._music_subtitle_playing);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
// Downloads the previous track's medium cover; there is no cache lookup on this path.
_j._download(parent.mostCurrent._extra._music_cover_playing.replace(".jpg","_m.jpg"));
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 262;
return;
case 262:
this.state = 203;
_j = (httpjob) result[0];
if (true) break;

case 203:
this.state = 206;
if (_j._success) { 
this.state = 205;
}if (true) break;

case 205:
this.state = 206;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 206:
this.state = 209;
// Returns after the switch, so entries after the match are never read.
return;

case 208:
this.state = 209;
// Each entry before the match overwrites every now-playing field except the id, starts _ujson with
// it and runs index's TESTSUB; when no entry matches, the fields end up describing the last entry
// while the player is unchanged.
_backid = _id;
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_url_playing = _file_url;
parent.mostCurrent._extra._music_section_playing = _section;
parent.mostCurrent._extra._posi = _pos;
_ujson(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,"9655");
Common.CallSubNew(processBA,(Object)(parent.mostCurrent._index.getObject()),"TESTSUB");
if (true) break;

case 209:
this.state = 261;
if (true) break;

case 210:
this.state = 211;
if (true) break;

case 211:
this.state = 250;
if (true) break;

case 213:
this.state = 214;
_flag = false;
// Downloaded previous uses the same walk with _backid, over local file paths.
_backid = parent.mostCurrent._extra._music_id_playing;
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
if (true) break;

case 214:
this.state = 249;
if ((_json_t).equals("")) { 
this.state = 216;
}else {
this.state = 218;
}if (true) break;

case 216:
this.state = 249;
_service_destroy();
if (true) break;

case 218:
this.state = 219;
_parserq = new anywheresoftware.b4a.objects.collections.JSONParser();
Common.LogImpl("69568709",_json_t,0);
_parserq.Initialize(_json_t);
Common.LogImpl("69568711",parent.mostCurrent._extra._music_id_playing,0);
_rootq = new anywheresoftware.b4a.objects.collections.List();
_rootq = _parserq.NextArray();
if (true) break;

case 219:
this.state = 248;
_colroots = new anywheresoftware.b4a.objects.collections.Map();
group378 = _rootq;
index378 = 0;
groupLen378 = group378.getSize();
this.state = 263;
if (true) break;

case 221:
this.state = 222;
_file_url = BA.ObjectToString(_colroots.Get((Object)("file_url")));
_section = BA.ObjectToString(_colroots.Get((Object)("section")));
_title = BA.ObjectToString(_colroots.Get((Object)("title")));
_id = BA.ObjectToString(_colroots.Get((Object)("post_id")));
_name = BA.ObjectToString(_colroots.Get((Object)("subtitle")));
_image = BA.ObjectToString(_colroots.Get((Object)("cover_image")));
// Local path built as on the downloaded next path: directory, user id, then file name.
_file_url = File.getDirInternal()+"/"+parent.mostCurrent._extra._user_id+"/"+_file_url;
Common.LogImpl("69568722",_title,0);
Common.LogImpl("69568723",_id,0);
if (true) break;

case 222:
this.state = 247;
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 224;
}else {
this.state = 246;
}if (true) break;

case 224:
this.state = 225;
Common.LogImpl("69568725","",0);
if (true) break;

case 225:
this.state = 230;
if ((_backid).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 227;
}if (true) break;

case 227:
this.state = 230;
return;

case 230:
this.state = 231;
parent.mostCurrent._extra._music_id_playing = _backid;
parent._music_list.Initialize();
// Plays the previous entry's local file, without the quality suffix.
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(parent.mostCurrent._extra._music_url_playing)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
if (true) break;

case 231:
this.state = 240;
this.catchState = 239;
this.state = 233;
if (true) break;

case 233:
this.state = 234;
this.catchState = 239;
if (true) break;

case 234:
this.state = 237;
if ((parent.mostCurrent._extra._music_id).equals(_id)) { 
this.state = 236;
}if (true) break;

case 236:
this.state = 237;
parent.mostCurrent._extra._music_id = _backid;
if (true) break;

case 237:
this.state = 240;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(parent.mostCurrent._extra._music_title_playing),(Object)(parent.mostCurrent._extra._music_subtitle_playing));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(parent.mostCurrent._extra._music_cover_playing));
if (true) break;

case 239:
this.state = 240;
this.catchState = 0;
if (true) break;

case 240:
this.state = 241;
this.catchState = 0;
parent._notificationlayer.SetTextField("Title",parent.mostCurrent._extra._music_title_playing);
parent._notificationlayer.SetTextField("Artist",parent.mostCurrent._extra._music_subtitle_playing);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
_j._download(parent.mostCurrent._extra._music_cover_playing.replace(".jpg","_m.jpg"));
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 265;
return;
case 265:
this.state = 241;
_j = (httpjob) result[0];
if (true) break;

case 241:
this.state = 244;
if (_j._success) { 
this.state = 243;
}if (true) break;

case 243:
this.state = 244;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 244:
this.state = 247;
return;

case 246:
this.state = 247;
_backid = _id;
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_url_playing = _file_url;
parent.mostCurrent._extra._music_section_playing = _section;
// Per entry before the match, _ujsond rewrites the transfer text; unlike the streamed path,
// TESTSUB runs only when the loop finds no match, at 248.
_ujsond(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,parent.mostCurrent._extra._user_id);
if (true) break;

case 247:
this.state = 264;
if (true) break;

case 248:
this.state = 249;
Common.CallSubNew(processBA,(Object)(parent.mostCurrent._index.getObject()),"TESTSUB");
if (true) break;

case 249:
this.state = 250;
if (true) break;

case 250:
this.state = 251;
if (true) break;

case 251:
this.state = 252;
if (true) break;

case 252:
this.state = -1;
// Final state: leaves automatic foreground; reached by the fresh start, the play/pause toggle,
// unknown actions and the next and previous paths that end without a return.
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;

case 254:
this.state = 106;
// Loop head: while index82 is below the captured size it loads that element and runs the body at
// 49; after the last one it leaves through 106.
if (index82 < groupLen82) {
this.state = 49;
_colroot.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group82.Get(index82)));
}if (true) break;

case 255:
this.state = 254;
index82++;
if (true) break;

case 257:
this.state = 141;
if (index203 < groupLen203) {
this.state = 117;
_colroots.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group203.Get(index203)));
}if (true) break;

case 258:
this.state = 257;
index203++;
if (true) break;

case 260:
this.state = 210;
if (index264 < groupLen264) {
this.state = 156;
_colroot.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group264.Get(index264)));
}if (true) break;

case 261:
this.state = 260;
index264++;
if (true) break;

case 263:
this.state = 248;
if (index378 < groupLen378) {
this.state = 221;
_colroots.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group378.Get(index378)));
}if (true) break;

case 264:
this.state = 263;
index378++;
if (true) break;
}
        } catch (Exception e) {
            // With no catch state the exception leaves resume; otherwise the next pass runs the
            // catch state and the exception is stored as the last exception.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Handles the end of a track; each completion runs a new resumable instance.
 */
public static void  _exoplayer_complete() throws Exception{
new ResumableSub_exoplayer_Complete(null).resume(processBA, null);
}
/**
 * Follows the next path of the start sub with these differences: the fallback name is read from
 * "name", the title is read after the user check, streamed URLs play without the quality suffix,
 * and covers are neither looked up in the cache nor saved.
 */
public static class ResumableSub_exoplayer_Complete extends BA.ResumableSub {
public ResumableSub_exoplayer_Complete(com.brimetia.vowave.player_play parent) {
this.parent = parent;
}
com.brimetia.vowave.player_play parent;
fontawesome _f = null;
boolean _flag = false;
String _json_t = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colrootq = null;
String _file_url = "";
String _id = "";
String _image = "";
anywheresoftware.b4a.objects.collections.Map _user = null;
String _name = "";
String _title = "";
String _section = "";
String _pos = "";
String _post_id = "";
String _expilicit = "";
String _cover_image = "";
httpjob _j = null;
String _backid = "";
anywheresoftware.b4a.objects.collections.JSONParser _parserw = null;
anywheresoftware.b4a.objects.collections.List _rootw = null;
anywheresoftware.b4a.objects.collections.Map _colroots = null;
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;
anywheresoftware.b4a.BA.IterableList group134;
int index134;
int groupLen134;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("69764866","music is complet in service",0);
Common.LogImpl("69764867",parent.mostCurrent._extra._music_section_playing,0);
if (true) break;

case 1:
this.state = 111;
// Repeat is checked separately for streamed and downloaded tracks; with repeat on, the same source
// restarts from position 0.
if (!parent.mostCurrent._extra._music_section_playing.trim().equals("download-sound")) { 
this.state = 3;
}else {
this.state = 71;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 69;
if (!parent.mostCurrent._extra._player_repeat) { 
this.state = 6;
}else {
this.state = 68;
}if (true) break;

case 6:
this.state = 7;
_f = new fontawesome();
_f._initialize(processBA);
_flag = false;
// Reading and parsing match the next path; an empty related file stops the service.
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
Common.LogImpl("69764874",_json_t,0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
if (true) break;

case 7:
this.state = 66;
if ((_json_t).equals("")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 66;
_service_destroy();
if (true) break;

case 11:
this.state = 12;
_parser.Initialize(_json_t);
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
if (true) break;

case 12:
this.state = 65;
_colrootq = new anywheresoftware.b4a.objects.collections.Map();
group16 = _root;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 112;
if (true) break;

case 14:
this.state = 15;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("image")));
_user = new anywheresoftware.b4a.objects.collections.Map();
// A missing user map sends the name lookup to the entry's own name field.
_user.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_colrootq.Get((Object)("user"))));
if (true) break;

case 15:
this.state = 20;
if (_user.IsInitialized()) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_name = BA.ObjectToString(_user.Get((Object)("name")));
if (true) break;

case 19:
this.state = 20;
_name = BA.ObjectToString(_colrootq.Get((Object)("name")));
if (true) break;

case 20:
this.state = 21;
_title = BA.ObjectToString(_colrootq.Get((Object)("title")));
_section = BA.ObjectToString(_colrootq.Get((Object)("section")));
if (true) break;

case 21:
this.state = 24;
if (_section.equals("profile-sound")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colrootq.Get((Object)("pos")));
if (true) break;

case 24:
this.state = 27;
if (_section.equals("home-sound")) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colrootq.Get((Object)("pos")));
if (true) break;

case 27:
this.state = 30;
if (_section.equals("explore-sound")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colrootq.Get((Object)("pos")));
if (true) break;

case 30:
this.state = 33;
if (_section.contains("album")) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_post_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_expilicit = BA.ObjectToString(_colrootq.Get((Object)("expilicit")));
_cover_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
if (true) break;

case 33:
this.state = 36;
if (_section.equals("Cross")) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
_pos = BA.ObjectToString(_colrootq.Get((Object)("pos")));
if (true) break;

case 36:
this.state = 39;
if (_section.equals("explore-album")) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
if (true) break;

case 39:
this.state = 42;
if (_section.equals("profile-album")) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_file_url = BA.ObjectToString(_colrootq.Get((Object)("file_url")));
_id = BA.ObjectToString(_colrootq.Get((Object)("post_id")));
_image = BA.ObjectToString(_colrootq.Get((Object)("cover_image")));
_name = BA.ObjectToString(_colrootq.Get((Object)("subtitle")));
if (true) break;

case 42:
this.state = 59;
// The entry after the finished track is played; after the last entry nothing plays next.
if (_flag) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 54;
this.catchState = 53;
this.state = 47;
if (true) break;

case 47:
this.state = 48;
this.catchState = 53;
if (true) break;

case 48:
this.state = 51;
if ((parent.mostCurrent._extra._music_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
parent.mostCurrent._extra._music_id = _id;
if (true) break;

case 51:
this.state = 54;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(_title),(Object)(_name));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(_image));
if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
if (true) break;

case 54:
this.state = 55;
this.catchState = 0;
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_id_playing = _id;
parent.mostCurrent._extra._music_section_playing = _section;
parent.mostCurrent._extra._music_url_playing = _file_url;
parent.mostCurrent._extra._posi = _pos;
// Streamed transfer text is fetched through _ujson with the new id.
_ujson(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,"9655");
parent._music_list.Initialize();
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(_file_url)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
parent._notificationlayer.SetTextField("Title",_title);
parent._notificationlayer.SetTextField("Artist",_name);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
Common.LogImpl("69764984","hi",0);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
_j._download(_image.replace(".jpg","_m.jpg"));
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 114;
return;
case 114:
this.state = 55;
_j = (httpjob) result[0];
if (true) break;

case 55:
this.state = 58;
if (_j._success) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 58:
this.state = 59;
// Returns once the next track is playing; state 59 stays set and is never run.
return;

case 59:
this.state = 64;
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 64;
_flag = true;
if (true) break;

case 64:
this.state = 113;
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
this.state = 69;
if (true) break;

case 68:
this.state = 69;
parent._exoplayer.setPosition(0);
// Repeat on: the finished track is played again from the start without reading the related list.
parent._exoplayer.Play();
if (true) break;

case 69:
this.state = 111;
if (true) break;

case 71:
this.state = 72;
Common.LogImpl("69765005","next from download",0);
if (true) break;

case 72:
this.state = 110;
if (!parent.mostCurrent._extra._player_repeat) { 
this.state = 74;
}else {
this.state = 109;
}if (true) break;

case 74:
this.state = 75;
_f = new fontawesome();
_f._initialize(processBA);
_flag = false;
_backid = "";
_json_t = File.ReadString(File.getDirInternal(),"servicerelated.txt");
if (true) break;

case 75:
this.state = 107;
if ((_json_t).equals("")) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
this.state = 107;
_service_destroy();
if (true) break;

case 79:
this.state = 80;
_parserw = new anywheresoftware.b4a.objects.collections.JSONParser();
_parserw.Initialize(_json_t);
_rootw = new anywheresoftware.b4a.objects.collections.List();
_rootw = _parserw.NextArray();
if (true) break;

case 80:
this.state = 106;
_colroots = new anywheresoftware.b4a.objects.collections.Map();
group134 = _rootw;
index134 = 0;
groupLen134 = group134.getSize();
this.state = 115;
if (true) break;

case 82:
this.state = 83;
_file_url = BA.ObjectToString(_colroots.Get((Object)("file_url")));
_section = BA.ObjectToString(_colroots.Get((Object)("section")));
_title = BA.ObjectToString(_colroots.Get((Object)("title")));
_id = BA.ObjectToString(_colroots.Get((Object)("post_id")));
_name = BA.ObjectToString(_colroots.Get((Object)("subtitle")));
_image = BA.ObjectToString(_colroots.Get((Object)("cover_image")));
// Local path: internal directory, user id and file name joined with slashes.
_file_url = File.getDirInternal()+"/"+parent.mostCurrent._extra._user_id+"/"+_file_url;
if (true) break;

case 83:
this.state = 100;
if (_flag) { 
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
if (true) break;

case 86:
this.state = 95;
this.catchState = 94;
this.state = 88;
if (true) break;

case 88:
this.state = 89;
this.catchState = 94;
if (true) break;

case 89:
this.state = 92;
if ((parent.mostCurrent._extra._music_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
parent.mostCurrent._extra._music_id = _id;
if (true) break;

case 92:
this.state = 95;
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_play",(Object)(_f._getfontawesomeiconbyname("fa-pause")));
Common.CallSubDelayed3(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_title",(Object)(_title),(Object)(_name));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._index.getObject()),"Setplayer_fromService_cover",(Object)(_image));
if (true) break;

case 94:
this.state = 95;
this.catchState = 0;
if (true) break;

case 95:
this.state = 96;
this.catchState = 0;
parent.mostCurrent._extra._music_title_playing = _title;
parent.mostCurrent._extra._music_subtitle_playing = _name;
parent.mostCurrent._extra._music_cover_playing = _image;
parent.mostCurrent._extra._music_id_playing = _id;
parent.mostCurrent._extra._music_section_playing = _section;
parent.mostCurrent._extra._music_url_playing = _file_url;
// Unlike the downloaded next path of the start sub, the user argument here is the literal "9655"
// instead of extra._user_id.
_ujsond(parent.mostCurrent._extra._music_title_playing,parent.mostCurrent._extra._music_subtitle_playing,parent.mostCurrent._extra._music_url_playing,parent.mostCurrent._extra._music_cover_playing,_id,"9655");
parent._music_list.Initialize();
parent._music_list.Add((Object)(parent._exoplayer.CreateUriSource(_file_url)));
parent._exoplayer.Prepare(parent._exoplayer.CreateListSource(parent._music_list));
parent._exoplayer.Play();
parent._notificationlayer.SetTextField("Title",_title);
parent._notificationlayer.SetTextField("Artist",_name);
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
Common.LogImpl("69765055","hi",0);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
_j._download(_image.replace(".jpg","_m.jpg"));
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 117;
return;
case 117:
this.state = 96;
_j = (httpjob) result[0];
if (true) break;

case 96:
this.state = 99;
if (_j._success) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
parent._notificationlayer.SetImage("cover",(Object)(_j._getbitmap().getObject()));
parent._notificationbuilder.setCustomLayout(parent._notificationlayer.BuildLayout());
parent._notificationbuilder.Notify(processBA,(int) (1));
if (true) break;

case 99:
this.state = 100;
return;

case 100:
this.state = 105;
if ((_id).equals(parent.mostCurrent._extra._music_id_playing)) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 105;
_flag = true;
if (true) break;

case 105:
this.state = 116;
if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 110;
if (true) break;

case 109:
this.state = 110;
parent._exoplayer.setPosition(0);
parent._exoplayer.Play();
if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
// Final state for every branch that does not return earlier.
this.state = -1;
if (true) break;

case 112:
this.state = 65;
if (index16 < groupLen16) {
this.state = 14;
_colrootq.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group16.Get(index16)));
}if (true) break;

case 113:
this.state = 112;
index16++;
if (true) break;

case 115:
this.state = 106;
if (index134 < groupLen134) {
this.state = 82;
_colroots.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group134.Get(index134)));
}if (true) break;

case 116:
this.state = 115;
index134++;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Starts fetching the post given by _ida; the call returns at the sub's first WaitFor, before the
 * transfer text is filled.
 */
public static void  _ujson(String _esm,String _subesm,String _urfile,String _cover,String _ida,String _usera) throws Exception{
new ResumableSub_ujson(null,_esm,_subesm,_urfile,_cover,_ida,_usera).resume(processBA, null);
}
/**
 * Fills extra's transfer text from the API's post details: fetch, parse an array of posts, read
 * each post's fields and nested lists, then fill the template.
 */
public static class ResumableSub_ujson extends BA.ResumableSub {
public ResumableSub_ujson(com.brimetia.vowave.player_play parent,String _esm,String _subesm,String _urfile,String _cover,String _ida,String _usera) {
this.parent = parent;
this._esm = _esm;
this._subesm = _subesm;
this._urfile = _urfile;
this._cover = _cover;
this._ida = _ida;
this._usera = _usera;
}
com.brimetia.vowave.player_play parent;
String _esm;
String _subesm;
String _urfile;
String _cover;
String _ida;
String _usera;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser_sq = null;
anywheresoftware.b4a.objects.collections.List _root_sq = null;
anywheresoftware.b4a.objects.collections.Map _colroot_soundq = null;
String _image = "";
String _file_url = "";
String _comments = "";
String _file_js = "";
int _count_reposts = 0;
int _count_comments = 0;
String _title = "";
String _typer = "";
anywheresoftware.b4a.objects.collections.List _sections = null;
anywheresoftware.b4a.objects.collections.Map _colsections = null;
String _slug = "";
int _count_likes = 0;
String _explicit = "";
String _duration = "";
String _allowdownload = "";
String _is_sale = "";
anywheresoftware.b4a.objects.collections.List _teammates = null;
String _timeago = "";
anywheresoftware.b4a.objects.collections.Map _stats = null;
int _plays = 0;
int _downloads = 0;
int _views = 0;
anywheresoftware.b4a.objects.collections.List _genres = null;
anywheresoftware.b4a.objects.collections.Map _colgenres = null;
String _name = "";
int _id = 0;
String _genres_name = "";
String _is_bought = "";
int _post_id = 0;
anywheresoftware.b4a.objects.collections.Map _user = null;
String _user_image = "";
int _user_id = 0;
int _is_verified = 0;
String _user_username = "";
String _is_reshared_t = "";
String _slug_file = "";
String _is_liked_t = "";
String _json_track = "";
anywheresoftware.b4a.BA.IterableList group11;
int index11;
int groupLen11;
anywheresoftware.b4a.BA.IterableList group21;
int index21;
int groupLen21;
anywheresoftware.b4a.BA.IterableList group36;
int index36;
int groupLen36;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("69830403","run player 1 ",0);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
// Request URL: extra._apinew followed by posts/get with a JSON response, count 1, the id and the
// user token; id 42 makes the query end in id=42&token= followed by the token.
_j._download(parent.mostCurrent._extra._apinew+"posts/get?response=json&count=1&id="+_ida+"&token="+parent.mostCurrent._extra._user_token);
// The logged URL leaves out the token.
Common.LogImpl("69830407",parent.mostCurrent._extra._apinew+"posts/get?response=json&count=1&id="+_ida,0);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 22;
// A failed request writes nothing, so the transfer text keeps its earlier value.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_parser_sq = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser_sq.Initialize(_j._getstring());
_root_sq = new anywheresoftware.b4a.objects.collections.List();
_root_sq = _parser_sq.NextArray();
if (true) break;

case 4:
this.state = 21;
_colroot_soundq = new anywheresoftware.b4a.objects.collections.Map();
group11 = _root_sq;
index11 = 0;
// Every post in the array is processed; with more than one, the last post's text is kept.
groupLen11 = group11.getSize();
this.state = 24;
if (true) break;

case 6:
this.state = 7;
_image = BA.ObjectToString(_colroot_soundq.Get((Object)("image")));
_file_url = BA.ObjectToString(_colroot_soundq.Get((Object)("file_url")));
_comments = BA.ObjectToString(_colroot_soundq.Get((Object)("comments")));
_file_js = BA.ObjectToString(_colroot_soundq.Get((Object)("file_js")));
_count_reposts = (int) (BA.ObjectToNumber(_colroot_soundq.Get((Object)("count_reposts"))));
_count_comments = (int) (BA.ObjectToNumber(_colroot_soundq.Get((Object)("count_comments"))));
_title = BA.ObjectToString(_colroot_soundq.Get((Object)("title")));
_typer = BA.ObjectToString(_colroot_soundq.Get((Object)("type")));
_sections = new anywheresoftware.b4a.objects.collections.List();
// sections is read as a list of maps, and each element's slug overwrites _slug.
_sections.setObject((java.util.List)(_colroot_soundq.Get((Object)("sections"))));
if (true) break;

case 7:
this.state = 10;
_colsections = new anywheresoftware.b4a.objects.collections.Map();
group21 = _sections;
index21 = 0;
groupLen21 = group21.getSize();
this.state = 26;
if (true) break;

case 9:
this.state = 27;
_slug = BA.ObjectToString(_colsections.Get((Object)("slug")));
if (true) break;

case 10:
this.state = 11;
_count_likes = (int) (BA.ObjectToNumber(_colroot_soundq.Get((Object)("count_likes"))));
_explicit = BA.ObjectToString(_colroot_soundq.Get((Object)("explicit")));
_duration = BA.ObjectToString(_colroot_soundq.Get((Object)("duration")));
_allowdownload = BA.ObjectToString(_colroot_soundq.Get((Object)("download")));
_is_sale = BA.ObjectToString(_colroot_soundq.Get((Object)("sale")));
_teammates = new anywheresoftware.b4a.objects.collections.List();
// teammates, stats and genres are read from nested values; stats supplies plays, downloads and
// views as numbers.
_teammates.setObject((java.util.List)(_colroot_soundq.Get((Object)("teammates"))));
_timeago = BA.ObjectToString(_colroot_soundq.Get((Object)("timeago")));
_stats = new anywheresoftware.b4a.objects.collections.Map();
_stats.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_colroot_soundq.Get((Object)("stats"))));
_plays = (int) (BA.ObjectToNumber(_stats.Get((Object)("plays"))));
_downloads = (int) (BA.ObjectToNumber(_stats.Get((Object)("downloads"))));
_views = (int) (BA.ObjectToNumber(_stats.Get((Object)("views"))));
_genres = new anywheresoftware.b4a.objects.collections.List();
_genres.setObject((java.util.List)(_colroot_soundq.Get((Object)("genres"))));
if (true) break;

case 11:
this.state = 20;
_colgenres = new anywheresoftware.b4a.objects.collections.Map();
group36 = _genres;
index36 = 0;
groupLen36 = group36.getSize();
this.state = 28;
if (true) break;

case 13:
this.state = 14;
_name = BA.ObjectToString(_colgenres.Get((Object)("name")));
_id = (int) (BA.ObjectToNumber(_colgenres.Get((Object)("id"))));
_slug = BA.ObjectToString(_colgenres.Get((Object)("slug")));
if (true) break;

case 14:
this.state = 19;
// Inner try around the genre name; errors go to 18 and are ignored.
this.catchState = 18;
this.state = 16;
if (true) break;

case 16:
this.state = 19;
this.catchState = 18;
// Each genre overwrites the previous one, so the last genre's name is used.
_genres_name = _name;
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
if (true) break;

case 19:
this.state = 29;
this.catchState = 0;
if (true) break;

case 20:
this.state = 25;
_is_bought = BA.ObjectToString(_colroot_soundq.Get((Object)("is_bought")));
// post_id comes from the post's own id, and the user map supplies image, name, id, verification
// and username.
_post_id = (int) (BA.ObjectToNumber(_colroot_soundq.Get((Object)("id"))));
_user = new anywheresoftware.b4a.objects.collections.Map();
_user.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_colroot_soundq.Get((Object)("user"))));
_user_image = BA.ObjectToString(_user.Get((Object)("image")));
_name = BA.ObjectToString(_user.Get((Object)("name")));
_user_id = (int) (BA.ObjectToNumber(_user.Get((Object)("id"))));
_is_verified = (int) (BA.ObjectToNumber(_user.Get((Object)("is_verified"))));
_user_username = BA.ObjectToString(_user.Get((Object)("username")));
_is_reshared_t = BA.ObjectToString(_colroot_soundq.Get((Object)("is_reshared")));
_slug_file = BA.ObjectToString(_colroot_soundq.Get((Object)("slug")));
_is_liked_t = BA.ObjectToString(_colroot_soundq.Get((Object)("is_liked")));
// Placeholders are filled one by one with plain replace, each acting on the text built so far. A
// value inserted earlier that contains a later placeholder word, such as a title containing
// "varsection", is rewritten by the later step. Values go inside single quotes; the title and the
// name are escaped for them, the other values go in as they are.
_json_track = "{'title':'vartitle','userid':'varuserid','count':'varcount','subtitle':'varsubtitle','file_url':'varfile_url','post_id':'varpost_id','cover_image':'varcover_image','postType':'varpostType','album_first_title':'varalbum_first_title','album_first_id':'varalbum_first_id','slug':'varslug','allowdownload':'varallowdownload','expilicit':'varexpilicit','username':'varusername','genre':'vargenre','bought':'varbought','sale':'varsale','is_reshared':'varis_reshared','islike':'varislike','reshare_id':'varreshare_id','section':'varsection'}";
// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
// doubled again: a\b's becomes a\\b\'s.
_json_track = _json_track.replace("vartitle",_title.replace("\\","\\\\").replace("'","\\'"));
_json_track = _json_track.replace("varuserid",BA.NumberToString(_user_id));
_json_track = _json_track.replace("varcount","0");
_json_track = _json_track.replace("varsubtitle",_name.replace("\\","\\\\").replace("'","\\'"));
_json_track = _json_track.replace("varfile_url",_file_url);
_json_track = _json_track.replace("varpost_id",BA.NumberToString(_post_id));
_json_track = _json_track.replace("varcover_image",_image);
_json_track = _json_track.replace("varpostType",_typer);
_json_track = _json_track.replace("varalbum_first_title","0");
_json_track = _json_track.replace("varalbum_first_id","0");
_json_track = _json_track.replace("varslug",_slug_file);
_json_track = _json_track.replace("varallowdownload",_allowdownload);
_json_track = _json_track.replace("varexpilicit",_explicit);
_json_track = _json_track.replace("varusername",_user_username);
_json_track = _json_track.replace("vargenre",_genres_name);
_json_track = _json_track.replace("varbought",_is_bought);
_json_track = _json_track.replace("varsale",_is_sale);
_json_track = _json_track.replace("varis_reshared",_is_reshared_t);
_json_track = _json_track.replace("varislike",_is_liked_t);
_json_track = _json_track.replace("varreshare_id","0");
// The section is extra._music_section joined to the post type, so home and sound give home-sound.
_json_track = _json_track.replace("varsection",parent.mostCurrent._extra._music_section+"-"+_typer);
// Both transfer fields receive the same text.
parent.mostCurrent._extra._transfer_related_data = _json_track;
parent.mostCurrent._extra._transfer_download_data = _json_track;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = -1;
if (true) break;

case 24:
this.state = 21;
// Loop head for the posts; the genre and section loops use the same pattern with their own index
// and size.
if (index11 < groupLen11) {
this.state = 6;
_colroot_soundq.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group11.Get(index11)));
}if (true) break;

case 25:
this.state = 24;
index11++;
if (true) break;

case 26:
this.state = 10;
if (index21 < groupLen21) {
this.state = 9;
_colsections.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group21.Get(index21)));
}if (true) break;

case 27:
this.state = 26;
index21++;
if (true) break;

case 28:
this.state = 20;
if (index36 < groupLen36) {
this.state = 13;
_colgenres.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group36.Get(index36)));
}if (true) break;

case 29:
this.state = 28;
index36++;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Builds the transfer text at once for a downloaded file from its arguments, with no request;
 * postType is fixed to sound and slug, allowdownload, expilicit and section to download-sound.
 */
public static String  _ujsond(String _esm,String _subesm,String _urfile,String _cover,String _ida,String _usera) throws Exception{
String _json_track = "";
Common.LogImpl("69699331","ghaaaabeeel",0);
Common.LogImpl("69699332",mostCurrent._extra._transfer_related_data,0);
_json_track = "{'title':'vartitle','userid':'varuserid','count':'varcount','subtitle':'varsubtitle','file_url':'varfile_url','post_id':'varpost_id','cover_image':'varcover_image','postType':'varpostType','album_first_title':'varalbum_first_title','album_first_id':'varalbum_first_id','slug':'varslug','allowdownload':'varallowdownload','expilicit':'varexpilicit','username':'varusername','genre':'vargenre','bought':'varbought','sale':'varsale','is_reshared':'varis_reshared','islike':'varislike','reshare_id':'varreshare_id','section':'varsection'}";
// Title and subtitle are escaped as in _ujson, backslashes first, then single quotes.
_json_track = _json_track.replace("vartitle",_esm.replace("\\","\\\\").replace("'","\\'"));
// The user id goes in as given, so the caller decides it: extra._user_id from the start sub, the
// literal "9655" from the completion handler.
_json_track = _json_track.replace("varuserid",_usera);
_json_track = _json_track.replace("varcount","0");
_json_track = _json_track.replace("varsubtitle",_subesm.replace("\\","\\\\").replace("'","\\'"));
_json_track = _json_track.replace("varfile_url",_urfile);
_json_track = _json_track.replace("varpost_id",_ida);
_json_track = _json_track.replace("varcover_image",_cover);
// The placeholders varusername, vargenre, varbought, varsale, varis_reshared, varislike and
// varreshare_id are not replaced and stay in the text as written.
_json_track = _json_track.replace("varpostType","sound");
_json_track = _json_track.replace("varalbum_first_title","0");
_json_track = _json_track.replace("varalbum_first_id","0");
_json_track = _json_track.replace("varslug","download-sound");
_json_track = _json_track.replace("varallowdownload","download-sound");
_json_track = _json_track.replace("varexpilicit","download-sound");
_json_track = _json_track.replace("varsection","download-sound");
// Both transfer fields get the same text; the logs around this step print it before and after.
mostCurrent._extra._transfer_related_data = _json_track;
mostCurrent._extra._transfer_download_data = _json_track;
Common.LogImpl("69699351","aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa",0);
Common.LogImpl("69699352",mostCurrent._extra._transfer_related_data,0);
Common.LogImpl("69699353","aaaaa\u0627\u0627\u0634aaaaaaaaaa",0);
Common.LogImpl("69699354",mostCurrent._extra._transfer_related_data,0);
return "";
}
/**
 * Empty; each httpjob here is handled where its WaitFor on jobdone resumes the waiting sub with
 * the job.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Starts the download-and-store sub; it runs until its WaitFor and returns, so the caller
 * continues at once.
 */
public static void  _save(String _id,String _link) throws Exception{
new ResumableSub_save(null,_id,_link).resume(processBA, null);
}
public static class ResumableSub_save extends BA.ResumableSub {
public ResumableSub_save(com.brimetia.vowave.player_play parent,String _id,String _link) {
this.parent = parent;
this._id = _id;
this._link = _link;
}
com.brimetia.vowave.player_play parent;
String _id;
String _link;
String _filename = "";
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The file name is the id plus the link's last path segment, and the output name prefixes the id
// again: id 42 and a/b/c_m.jpg give 42c_m.jpg, written as image/4242c_m.jpg in the internal cache,
// the name the start sub looks up.
_filename = _id+_link.substring(_link.lastIndexOf("/")+1);
_j = new httpjob();
_j._initialize(processBA,"",player_play.getObject());
_j._download(_link);
// Resumes at 11 with the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 7;
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened without append, so an existing cached file is overwritten.
_outstream = File.OpenOutput(File.getDirInternalCache()+"/image",_id+_filename,false);
File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
if (true) break;

case 7:
this.state = 10;
// The job is released after the success check on both outcomes; an exception skips this and goes
// to 9.
_j._release();
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// _outstream is still null when the failure came before state 6, hence the null check before
// closing.
if (_outstream != null && _outstream.IsInitialized()) _outstream.Close();
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
}
}
}
    /**
     * Receiver that turns any broadcast into a start of this service, passing the received intent
     * as the extra b4a_internal_intent; a null intent starts the service without that extra.
     */
    public static class player_play_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (player_play) OnReceive **");
            Intent in = new Intent(context, player_play.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    
    /**
     * Creates and activates a media session whose button callback shows a toast with the key
     * event's action code, 0 for a press and 1 for a release.
     */
    public void setmed()
    {
        MediaSession session = new MediaSession(getApplicationContext(),"TAG");
        session.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {

                if(Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonIntent.getAction())) {
                    // getParcelableExtra returns null when the intent carries no key event, hence
                    // the check.
                    KeyEvent myEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (myEvent != null){
                        int action = myEvent.getAction();
                        Toast.makeText(getApplicationContext(),String.valueOf(action),Toast.LENGTH_LONG).show();
                    }

                }
                // Returns true for every intent, including ones that are not media button presses,
                // so each is reported as handled.
                return true;

            }
        });

        // ACTION_PLAY_PAUSE is the only transport action this session advertises.
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY_PAUSE)
                .setState(PlaybackState.STATE_PLAYING, 0, 0f, 0L)
                .build());

        session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The session starts receiving buttons only once active; it is held in a local variable,
        // not in a field.
        session.setActive(true);


    }


}
