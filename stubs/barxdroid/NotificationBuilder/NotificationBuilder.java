// Stand-in for a B4A notification library (not served anywhere): NotificationBuilder, an android Notification built and posted by id.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

/** Sound, vibration and light are the channel's on android 8 and later: one channel per choice. */
public class NotificationBuilder {
    /**
     * Holds icon, sound, vibration, light, auto-cancel and layout choices in fields that Notify
     * reads to build and post a notification under an id. On android 8 and later, sound, vibration
     * and light name a channel, created when missing; earlier they become the builder's defaults.
     * Cancel removes one by id.
     */
    private int smallIcon;
    private boolean light = true, sound = true, vibrate = true, autoCancel;
    private RemoteViews layout;

    public void Initialize(BA ba) {
        smallIcon = 0;
        light = sound = vibrate = true;
        autoCancel = false;
        layout = null;
    }

    /** name: a drawable resource of the app. */
    public void setSmallIcon(String name) {
        Context ctx = BA.applicationContext;
        smallIcon = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public void setDefaultLight(boolean on) {
        light = on;
    }

    public void setDefaultSound(boolean on) {
        sound = on;
    }

    public void setDefaultVibrate(boolean on) {
        vibrate = on;
    }

    public void setAutoCancel(boolean on) {
        autoCancel = on;
    }

    public void setCustomLayout(RemoteViews layout) {
        this.layout = layout;
    }

    /** Posts the notification under id (replacing the one posted with it before). */
    @SuppressWarnings("deprecation")
    public void Notify(BA ba, int id) {
        Context ctx = BA.applicationContext;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            String channel = "builder" + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "") + (light ? "_light" : "");
            if (nm.getNotificationChannel(channel) == null) {
                NotificationChannel c = new NotificationChannel(channel, "Notifications",
                        sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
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
        b.setSmallIcon(smallIcon).setAutoCancel(autoCancel);
        if (layout != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                b.setCustomContentView(layout);
            } else {
                b.setContent(layout);
            }
        }
        nm.notify(id, b.build());
    }

    public void Cancel(BA ba, int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
