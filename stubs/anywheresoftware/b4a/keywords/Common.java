// Stand-in for the B4A runtime (not served anywhere): the language's keywords (Common), as the app
// calls them. Subs of other modules are called through their BA (CallSub, CallSubDelayed), waits
// resume on the main thread (Sleep, WaitFor), and activities and services start through Android.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    private static ProgressDialog progressDialog;

    /** A custom view that a layout creates (through its _initialize, then DesignerCreateView). */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class Application {
        public static String getLabelName() {
            Context c = BA.applicationContext;
            return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
        }
    }

    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    // ---- waiting and calling subs ----

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        ba.waitFor(event, rsub, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSub(rsub, ba, null), Math.max(0, milliseconds));
    }

    /** The BA that raises the subs of target: a class instance's own, or a module's processBA. */
    private static BA targetBA(Object target) {
        if (target instanceof B4AClass) {
            return ((B4AClass) target).getBA();
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            Field f = cls.getField("processBA");
            return (BA) f.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    private static boolean isActivity(Object target) {
        return target instanceof Class && Activity.class.isAssignableFrom((Class<?>) target);
    }

    /** Calls the sub now, unless target is an activity that doesn't run (then nothing happens). */
    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSub(target, sub);
    }

    private static Object callSub(Object target, String sub, Object... args) {
        BA t = targetBA(target);
        if (t == null || (isActivity(target) && t.isActivityPaused())) {
            return "";
        }
        Object r = t.raiseEvent2(null, true, sub, false, args);
        return r == null ? "" : r;
    }

    /**
     * Calls the sub from the message queue; an activity that doesn't run is started first and a
     * service that doesn't run is started first, and the call waits until it runs.
     */
    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        callSubDelayed(ba, target, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, arg1, arg2);
    }

    // The sender is the class instance that calls (a job raising JobDone), as WaitFor expects.
    private static void callSubDelayed(BA ba, final Object target, final String sub, final Object... args) {
        final String name = target instanceof Class ? ((Class<?>) target).getName() : null;
        final Object sender = ba.eventsTarget;
        Runnable call = () -> {
            BA t = targetBA(target);
            if (t != null) {
                t.raiseEvent2(sender, true, sub, false, args);
            }
        };
        BA t = targetBA(target);
        if (name == null) {
            BA.handler.post(call);
        } else if (isActivity(target)) {
            BA.runWhenResumed(t, name, call);
            if (!alive((Class<?>) target, t)) {
                StartActivity(ba, target);
            }
        } else {
            if (t == null || t.isActivityPaused()) {
                StartService(ba, target);
            }
            BA.runWhenResumed(t == null || t.isActivityPaused() ? null : t, name, call);
        }
    }

    // ---- activities and services ----

    /** o: an activity module (its class), an Intent or IntentWrapper. */
    public static void StartActivity(BA ba, Object o) {
        Intent intent;
        if (o instanceof Class) {
            intent = new Intent(BA.applicationContext, (Class<?>) o);
        } else if (o instanceof IntentWrapper) {
            intent = ((IntentWrapper) o).getObject();
        } else {
            intent = (Intent) o;
        }
        Activity current = currentActivity(ba);
        if (current != null) {
            current.startActivity(intent);
        } else {
            BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // Whether the activity of this module exists: still starting (its mostCurrent is set on create),
    // or created and maybe paused behind another.
    private static boolean alive(Class<?> module, BA t) {
        try {
            if (module.getField("mostCurrent").get(null) != null) {
                return true;
            }
        } catch (ReflectiveOperationException e) {
            return false;
        }
        BA a = t == null || t.sharedProcessBA.activityBA == null ? null : t.sharedProcessBA.activityBA.get();
        return a != null && !a.activity.isFinishing() && !a.activity.isDestroyed();
    }

    private static Activity currentActivity(BA ba) {
        if (ba.activity != null) {
            return ba.activity;
        }
        BA p = ba.processBA != null ? ba.processBA : ba;
        BA a = p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
        return a != null && !a.activity.isFinishing() ? a.activity : null;
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(serviceIntent(service));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(serviceIntent(service));
    }

    // service: a service module (its class or instance), an Intent or IntentWrapper.
    private static Intent serviceIntent(Object service) {
        if (service instanceof IntentWrapper) {
            return ((IntentWrapper) service).getObject();
        }
        if (service instanceof Intent) {
            return (Intent) service;
        }
        if (service instanceof Service) {
            service = service.getClass();
        }
        return new Intent(BA.applicationContext, (Class<?>) service);
    }

    // ---- dialogs ----

    /**
     * Shows a dialog with up to three buttons (empty text: no button) and returns the dialog; a
     * tap raises msgbox_result with DialogResponse's value, the dialog as sender.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity activity = currentActivity(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title).setCancelable(cancelable);
        final AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent2(dialog[0], true, "msgbox_result", false, which);
        if (positive.length() > 0) {
            b.setPositiveButton(positive, click);
        }
        if (cancel.length() > 0) {
            b.setNeutralButton(cancel, click);
        }
        if (negative.length() > 0) {
            b.setNegativeButton(negative, click);
        }
        if (icon != null && icon.IsInitialized()) {
            b.setIcon(new android.graphics.drawable.BitmapDrawable(activity.getResources(), icon.getObject()));
        }
        dialog[0] = b.create();
        dialog[0].setOnCancelListener(d -> ba.raiseEvent2(dialog[0], true, "msgbox_result", false, DialogInterface.BUTTON_NEUTRAL));
        dialog[0].show();
        Msgbox.track(dialog[0]);
        return dialog[0];
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(currentActivity(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        Msgbox.track(progressDialog);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ---- sizes and numbers ----

    public static int DipToCurrent(int length) {
        return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * screen(ba)[0]);
    }

    /** Percent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * screen(ba)[1]);
    }

    private static int[] screen(BA ba) {
        if (ba.vg != null && ba.vg.getWidth() > 0) {
            return new int[]{ba.vg.getWidth(), ba.vg.getHeight()};
        }
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** At least minimumIntegers digits, at most maximumFractions decimals, thousands grouped. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    // ---- bitmaps ----

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap bmp, String fileName) throws java.io.IOException {
        if (bmp == null) {
            throw new java.io.IOException("Error loading bitmap: " + fileName);
        }
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(bmp);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
            return wrap(BitmapFactory.decodeStream(in), fileName);
        }
    }

    /** Decodes a copy that is halved while it stays at least maxWidth by maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
            return wrap(BitmapFactory.decodeStream(in, null, d), fileName);
        }
    }

    /** The bitmap scaled to width by height, or to fit inside them when keepAspectRatio. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                               boolean keepAspectRatio) throws java.io.IOException {
        Bitmap b = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            double r = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
            width = (int) Math.round(b.getWidth() * r);
            height = (int) Math.round(b.getHeight() * r);
        }
        return wrap(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true), fileName);
    }
}
