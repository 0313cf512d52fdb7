// Stand-in for the B4A runtime (not served anywhere): Notification, an android Notification on a channel of its importance.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** The notification is built from the settings when it is read (getObject). */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance, icon;
    private boolean sound = true, vibrate = true, light = true, insistent, autoCancel = true, infoSet;
    private CharSequence title, body;
    private PendingIntent open;

    /** importance: android's NotificationManager importance (2: low, 3: default, 4: high). */
    public void Initialize2(int importance) {
        this.importance = importance;
    }

    /** name: a drawable resource of the app. */
    public void setIcon(String name) {
        Context ctx = BA.applicationContext;
        icon = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public void setSound(boolean on) {
        sound = on;
    }

    public void setVibrate(boolean on) {
        vibrate = on;
    }

    public void setLight(boolean on) {
        light = on;
    }

    public void setInsistent(boolean on) {
        insistent = on;
    }

    public void setAutoCancel(boolean on) {
        autoCancel = on;
    }

    /**
     * activity: the activity a tap opens, its class or its module's name ("": none).
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        this.title = title;
        this.body = body;
        Class<?> cls = activity instanceof Class ? (Class<?>) activity : null;
        if (activity instanceof String && !((String) activity).isEmpty()) {
            cls = Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
        }
        open = cls == null || !Activity.class.isAssignableFrom(cls) ? null : PendingIntent.getActivity(BA.applicationContext,
                0, new Intent(BA.applicationContext, cls), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        infoSet = true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Notification getObject() {
        if (infoSet) {
            Context ctx = BA.applicationContext;
            Notification.Builder b;
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                String channel = "importance" + importance + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "")
                        + (light ? "_light" : "");
                if (nm.getNotificationChannel(channel) == null) {
                    NotificationChannel c = new NotificationChannel(channel, "Notifications", importance);
                    c.enableVibration(vibrate);
                    c.enableLights(light);
                    if (!sound) {
                        c.setSound(null, null);
                    }
                    nm.createNotificationChannel(c);
                }
                b = new Notification.Builder(ctx, channel);
            } else {
                b = new Notification.Builder(ctx).setDefaults((sound ? Notification.DEFAULT_SOUND : 0)
                        | (vibrate ? Notification.DEFAULT_VIBRATE : 0) | (light ? Notification.DEFAULT_LIGHTS : 0));
            }
            b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setAutoCancel(autoCancel)
                    .setContentIntent(open);
            Notification n = b.build();
            if (insistent) {
                n.flags |= Notification.FLAG_INSISTENT;
            }
            setObject(n);
        }
        return super.getObject();
    }

    public void Notify(int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
    }
}
