// Stand-in for the B4A runtime's BA (not served anywhere): one BA per module, activity or class
// instance. It finds the module's event subs (static or instance methods named _<event>) by
// reflection, raises them on the main thread, and resumes the resumable subs that wait for them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The sender of the event being raised (Common.Sender reads it). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The module's process BA; null when this is one. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public Service service;
    public HashMap<String, Method> htSubs;
    public final String className;
    /** The class instance whose subs this BA raises; null for modules (static subs). */
    public final Object eventsTarget;
    private Exception lastException;
    private static final HashMap<String, ArrayList<Runnable>> delayedCalls = new HashMap<>();
    private boolean activityPaused = true;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        /** Resumable subs waiting for an event: {event name, sender, sub} each. */
        final ArrayList<Object[]> waiting = new ArrayList<>();
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null && processBA == null) {
            applicationContext = context.getApplicationContext();
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** A class instance's BA: it lives in the context of the BA that created the instance. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = ba.processBA != null ? ba.processBA : ba;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.sharedProcessBA = new SharedProcessBA();
        this.activityPaused = false;
    }

    // The BA that holds the subs and the waiting list: an activity's BA raises on its module.
    private BA owner() {
        return eventsTarget == null && processBA != null ? processBA : this;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers())) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        BA o = owner();
        return o.htSubs != null && o.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the module's sub for the event, or resumes the sub that waits for it from this sender.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        BA o = owner();
        event = event.toLowerCase(cul);
        if (!allowDuringPause && o.activityPaused) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        BA.ResumableSub waiter = o.takeWaiter(event, sender);
        if (waiter != null) {
            resumeSub(waiter, o, params);
            return null;
        }
        Method m = o.htSubs == null ? null : o.htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissing) {
                throw new RuntimeException("Sub " + event + " was not found.");
            }
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = params == null ? new Object[0] : params;
            if (args.length != m.getParameterTypes().length) {
                args = java.util.Arrays.copyOf(args, m.getParameterTypes().length);
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o.eventsTarget, args);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Resumes the sub; what it throws reaches the caller unchecked. */
    public static void resumeSub(BA.ResumableSub rsub, BA ba, Object[] result) {
        try {
            rsub.resume(ba, result);
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    private BA.ResumableSub takeWaiter(String event, Object sender) {
        for (Iterator<Object[]> it = sharedProcessBA.waiting.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && w[1] == sender) {
                it.remove();
                return (BA.ResumableSub) w[2];
            }
        }
        return null;
    }

    /** Registers rsub to resume when event is raised on this module by sender (Common.WaitFor). */
    public void waitFor(String event, BA.ResumableSub rsub, Object sender) {
        owner().sharedProcessBA.waiting.add(new Object[]{event.toLowerCase(cul), sender, rsub});
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
        ArrayList<Runnable> calls = paused ? null : delayedCalls.remove(className);
        if (calls != null) {
            for (Runnable r : calls) {
                handler.post(r);
            }
        }
    }

    /** Runs call once the module of className runs (at once if it does); CallSubDelayed uses it. */
    public static void runWhenResumed(BA targetBA, String className, Runnable call) {
        if (targetBA != null && !targetBA.owner().activityPaused) {
            handler.post(call);
        } else {
            delayedCalls.computeIfAbsent(className, k -> new ArrayList<>()).add(call);
        }
    }

    public boolean isActivityPaused() {
        return owner().activityPaused;
    }

    public void setLastException(Exception e) {
        owner().lastException = e;
        if (e != null) {
            Log.w("B4A", "Caught: " + e);
        }
    }

    public Exception getLastException() {
        return owner().lastException;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
        System.out.println(message);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) {
            return NumberToString(((Number) o).doubleValue());
        }
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return new java.math.BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return Boolean.parseBoolean(String.valueOf(o));
    }

    /** The index of the first value that equals o (numbers by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : String.valueOf(o).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** What an iteration of For Each walks through. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A class that raises subs for others (B4X classes); answers SubNotFound when it has none. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub compiled to a state machine that can wait (Sleep, WaitFor) and resume later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
    public @interface Hide {
    }
}
