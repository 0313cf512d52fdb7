package com.brimetia.vowave;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Notification builder: each setter returns the instance so the calls chain, and Build gives a
 * notification on the channel named in Initialize that opens the given activity when tapped.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brimetia.vowave.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.brimetia.vowave.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Notification.Builder _nbuilder = null;
public String _channelid = "";
public String _channelname = "";
public int _importancelevel = 0;
public boolean _sound = false;
public boolean _light = false;
public boolean _vibrate = false;

public String  _class_globals() throws Exception{
_nbuilder = null;
_channelid = "";
_channelname = "";
_importancelevel = 0;
_sound = true;
_light = true;
_vibrate = true;
return "";
}
/**
 * Importance is one of "MIN", "LOW", "DEFAULT", "HIGH". Before Android 8 it becomes the
 * notification's priority; from Android 8 on it is the channel's importance.
 */
public com.brimetia.vowave.nb6  _initialize(anywheresoftware.b4a.BA _ba,String _channel,String _name,String _importance) throws Exception{
innerInitialize(_ba);
_channelid = _channel;
_channelname = _name;
switch (BA.switchObjectToInt(_importance, "MIN", "LOW", "DEFAULT", "HIGH")) {
case 0: _importancelevel = NotificationManager.IMPORTANCE_MIN; break;
case 1: _importancelevel = NotificationManager.IMPORTANCE_LOW; break;
case 3: _importancelevel = NotificationManager.IMPORTANCE_HIGH; break;
default: _importancelevel = NotificationManager.IMPORTANCE_DEFAULT;
}
if (Build.VERSION.SDK_INT >= 26) {
_nbuilder = new Notification.Builder(ba.context, _channelid);
}else {
// IMPORTANCE_DEFAULT (3) maps to PRIORITY_DEFAULT (0): priority = importance - 3.
_nbuilder = new Notification.Builder(ba.context);
_nbuilder.setPriority(_importancelevel - NotificationManager.IMPORTANCE_DEFAULT);
}
return this;
}
public com.brimetia.vowave.nb6  _autocancel(boolean _b) throws Exception{
_nbuilder.setAutoCancel(_b);
return this;
}
public com.brimetia.vowave.nb6  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
if (Build.VERSION.SDK_INT >= 23) {
_nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
}else {
_nbuilder.setSmallIcon(ba.context.getApplicationInfo().icon);
}
return this;
}
/**
 * Sound, lights and vibration: the notification's defaults before Android 8, the channel's
 * settings from Android 8 on (a channel keeps the settings it was created with).
 */
public com.brimetia.vowave.nb6  _setdefaults(boolean _sound1,boolean _light1,boolean _vibrate1) throws Exception{
_sound = _sound1;
_light = _light1;
_vibrate = _vibrate1;
_nbuilder.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
return this;
}
public com.brimetia.vowave.nb6  _largeicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nbuilder.setLargeIcon(_icon.getObject());
return this;
}
public com.brimetia.vowave.nb6  _color(int _clr) throws Exception{
_nbuilder.setColor(_clr);
return this;
}
/**
 * "NONE", "SMALL" or "LARGE": which icon a launcher badge shows (Android 8 on).
 */
public com.brimetia.vowave.nb6  _badgeicontype(String _type) throws Exception{
if (Build.VERSION.SDK_INT >= 26) {
_nbuilder.setBadgeIconType(new int[] {Notification.BADGE_ICON_NONE, Notification.BADGE_ICON_SMALL, Notification.BADGE_ICON_LARGE}[Math.max(0, BA.switchObjectToInt(_type, "NONE", "SMALL", "LARGE"))]);
}
return this;
}
public com.brimetia.vowave.nb6  _number(int _n) throws Exception{
_nbuilder.setNumber(_n);
return this;
}
public com.brimetia.vowave.nb6  _showwhen(long _time) throws Exception{
_nbuilder.setShowWhen(true);
_nbuilder.setWhen(_time);
return this;
}
/**
 * Creates the channel (Android 8 on) and the notification. Tapping it starts activity (a class)
 * with tag as the intent's "tag" extra.
 */
public anywheresoftware.b4a.objects.NotificationWrapper  _build(Object _title,Object _content,String _tag,Object _activity) throws Exception{
Context ctx = ba.context;
if (Build.VERSION.SDK_INT >= 26) {
NotificationChannel channel = new NotificationChannel(_channelid, _channelname, _importancelevel);
channel.enableLights(_light);
channel.enableVibration(_vibrate);
if (!_sound) channel.setSound(null, null);
((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
}
Intent in = new Intent(ctx, (Class<?>) _activity);
in.putExtra("tag", _tag);
_nbuilder.setContentTitle(BA.ObjectToCharSequence(_title));
_nbuilder.setContentText(BA.ObjectToCharSequence(_content));
_nbuilder.setContentIntent(PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nbuilder.build());
return _n;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
