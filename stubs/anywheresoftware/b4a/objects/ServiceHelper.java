// Stand-in for the B4A runtime (not served anywhere): a service's helper. A service started with an
// AutomaticForegroundNotification runs in the foreground with it until StopAutomaticForeground.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    static final int AUTOMATIC_FOREGROUND_ID = 51;
    private final Service service;
    public Notification AutomaticForegroundNotification;
    private boolean automaticForeground;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopForeground(int id) {
        service.stopForeground(true);
        automaticForeground = false;
    }

    public void StopAutomaticForeground() {
        if (automaticForeground) {
            service.stopForeground(true);
            automaticForeground = false;
        }
    }

    public static class StarterHelper {
        public static boolean startFromActivity(Object activity, BA processBA, Runnable waitForLayout, boolean b) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /**
         * The intent that started the service: a receiver's own intent travels in the
         * "b4a_internal_intent" extra. Goes to the foreground first when the service asks to.
         */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            if (helper.AutomaticForegroundNotification != null) {
                helper.service.startForeground(AUTOMATIC_FOREGROUND_ID, helper.AutomaticForegroundNotification);
                helper.automaticForeground = true;
            }
            IntentWrapper iw = new IntentWrapper();
            if (intent != null) {
                Parcelable inner = intent.getParcelableExtra("b4a_internal_intent");
                iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
            }
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
