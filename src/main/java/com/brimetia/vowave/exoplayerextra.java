package com.brimetia.vowave;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class exoplayerextra extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Shared by all instances and filled once by the first.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brimetia.vowave.exoplayerextra");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.brimetia.vowave.exoplayerextra.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _nplayer = null;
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
public com.brimetia.vowave.firebasemessaging _firebasemessaging = null;
public com.brimetia.vowave.onesignalservice _onesignalservice = null;
public com.brimetia.vowave.instagram_photos _instagram_photos = null;
public com.brimetia.vowave.httputils2service _httputils2service = null;
/**Returns the buffered percentage of the player.
 */
public int  _buffering() throws Exception{
 //BA.debugLineNum = 197;BA.debugLine="Public Sub Buffering As Int";
 //BA.debugLineNum = 198;BA.debugLine="Return nPlayer.RunMethod(\"getBufferedPercentage\",";
if (true) return (int)(BA.ObjectToNumber(_nplayer.RunMethod("getBufferedPercentage",(Object[])(__c.Null))));
 //BA.debugLineNum = 199;BA.debugLine="End Sub";
return 0;
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private nPlayer As JavaObject";
_nplayer = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 6;BA.debugLine="End Sub";
return "";
}
/**Returns the index of the current window.
 */
public int  _getcurrentwindowindex() throws Exception{
 //BA.debugLineNum = 207;BA.debugLine="Public Sub getCurrentWindowIndex As Int";
 //BA.debugLineNum = 208;BA.debugLine="Return nPlayer.RunMethod(\"getCurrentWindowIndex\",";
if (true) return (int)(BA.ObjectToNumber(_nplayer.RunMethod("getCurrentWindowIndex",(Object[])(__c.Null))));
 //BA.debugLineNum = 209;BA.debugLine="End Sub";
return 0;
}
/**Returns the number of windows in the current timeline.
 */
public int  _getwindowcount() throws Exception{
// An empty timeline reports 0 windows.
anywheresoftware.b4j.object.JavaObject _timeline = null;
 //BA.debugLineNum = 188;BA.debugLine="Public Sub getWindowCount As Int";
 //BA.debugLineNum = 189;BA.debugLine="Dim timeline As JavaObject = nPlayer.RunMethod(\"g";
_timeline = new anywheresoftware.b4j.object.JavaObject();
// The timeline is fetched fresh on each call, so the count follows the current playlist.
_timeline.setObject((java.lang.Object)(_nplayer.RunMethod("getCurrentTimeline",(Object[])(__c.Null))));
 //BA.debugLineNum = 190;BA.debugLine="Return timeline.RunMethod(\"getWindowCount\", Null)";
if (true) return (int)(BA.ObjectToNumber(_timeline.RunMethod("getWindowCount",(Object[])(__c.Null))));
 //BA.debugLineNum = 191;BA.debugLine="End Sub";
return 0;
}
/**
 * The wrapper is replaced by its inner "player" field. Every RunMethod afterwards calls the
 * ExoPlayer methods directly.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _simpleplayer) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 10;BA.debugLine="Public Sub Initialize (simplePlayer As SimpleExoPl";
 //BA.debugLineNum = 11;BA.debugLine="nPlayer = simplePlayer";
_nplayer.setObject((java.lang.Object)(_simpleplayer));
 //BA.debugLineNum = 12;BA.debugLine="nPlayer = nPlayer.GetField(\"player\")";
_nplayer.setObject((java.lang.Object)(_nplayer.GetField("player")));
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
return "";
}
/**Returns the player's play-when-ready state.
 */
public boolean  _playing() throws Exception{
 //BA.debugLineNum = 159;BA.debugLine="public Sub Playing As Boolean";
 //BA.debugLineNum = 161;BA.debugLine="Try";
try { //BA.debugLineNum = 163;BA.debugLine="If BA.ObjectToBoolean(nPlayer.RunMethod(\"getPlayW";
// Play-when-ready is the requested state, so this is also true while the player is still
// buffering.
if (BA.ObjectToBoolean(_nplayer.RunMethod("getPlayWhenReady",(Object[])(__c.Null)))) { 
 //BA.debugLineNum = 164;BA.debugLine="Return True";
if (true) return __c.True;
 }else {
 //BA.debugLineNum = 166;BA.debugLine="Return False";
if (true) return __c.False;
 };
 } 
       catch (Exception e11) {
			// Any failure counts as not playing. After the cleanup the method falls through and
			// returns false.
			ba.setLastException(e11);
// cancel notification id 0, stop the player service and log the error
_player_play._notificationbuilder.Cancel(ba,(int) (0));
__c.StopService(ba,_player_play.getObject());
__c.LogImpl("63932166",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 174;BA.debugLine="End Sub";
return false;
}
/**Seeks to the start of the window with the given index.
 */
public String  _setcurrentwindowindex(int _index) throws Exception{
 //BA.debugLineNum = 215;BA.debugLine="Public Sub setCurrentWindowIndex(Index As Int)";
 //BA.debugLineNum = 216;BA.debugLine="nPlayer.RunMethod(\"seekTo\", Array(Index, 0))";
_nplayer.RunMethod("seekTo",new Object[]{(Object)(_index),(Object)(0L)});
 //BA.debugLineNum = 217;BA.debugLine="End Sub";
return "";
}

/**
 * Handles no sub itself. It records the sender and always answers SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
