// Stand-in for the B4A runtime (not served anywhere): Notification, an android Notification on a channel of its importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** The notification is built from the settings when it is read (getObject). */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance, icon;
    private boolean sound = true, vibrate = true, light = true, insistent, autoCancel = true, infoSet;
    private CharSequence title, body;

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

    /** activity: "" as the app calls it, so a tap opens nothing. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        // The activity and ba arguments are not used, so the built notification has no content
        // intent; B4A's SetInfoNew instead uses the activity argument to pick the module that a
        // tap on the notification starts.
        this.title = title;
        this.body = body;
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
            b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setAutoCancel(autoCancel);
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
