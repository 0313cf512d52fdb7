package com.brimetia.vowave;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric, for tests and the start command: it runs the activities and
 * services that the app starts, the main looper and the clock, delivers keys and takes screenshots.
 * It never does the app's part.
 */
public class Host {
    static final String[] MODULES = {"main", "login", "fullscreen", "setting", "promote", "browser", "player_play",
            "starter", "extra", "index", "phdetect", "firebasemessaging", "onesignalservice", "instagram_photos",
            "httputils2service", "httpjob", "cropview", "exoplayerextra", "nb6"};
    final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents started for no activity of the app (a web page for the browser), in order. */
    final ArrayList<Intent> outside = new ArrayList<>();

    /** A fresh process: the modules' statics back to their start, the server address set. */
    public Host(String server) throws Exception {
        for (String m : MODULES) {
            Class<?> c;
            try {
                c = Class.forName("com.brimetia.vowave." + m);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod) || f.getType().isPrimitive() && !f.getName().equals("isFirst")) {
                    continue;
                }
                f.setAccessible(true);
                f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : null);
            }
        }
        for (String m : new String[]{"main", "login", "index", "browser", "promote", "setting", "fullscreen", "instagram_photos"}) {
            setStatic(m, "afterFirstLayout", false);
            setStatic(m, "processGlobalsRun", false);
        }
        if (server != null) {
            System.setProperty("vowave.server", server);
        } else {
            System.clearProperty("vowave.server");
        }
        anywheresoftware.b4a.BA.applicationContext = app();
        Field delayed = anywheresoftware.b4a.BA.class.getDeclaredField("delayedCalls");
        delayed.setAccessible(true);
        ((java.util.Map<?, ?>) delayed.get(null)).clear();
        Field open = anywheresoftware.b4a.Msgbox.class.getDeclaredField("open");
        open.setAccessible(true);
        ((java.util.List<?>) open.get(null)).clear();
        // Each track plays 5 s: the host gives the media player its media information.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static void setStatic(String module, String field, Object value) throws Exception {
        try {
            Field f = Class.forName("com.brimetia.vowave." + module).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ClassNotFoundException | NoSuchFieldException ignored) {
        }
    }

    /** Starts the activity as the launcher does; returns the activity shown once it settles. */
    public Activity launch(Class<? extends Activity> cls) {
        start(new Intent(RuntimeEnvironment.getApplication(), cls));
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> c = services.get(cls.getName());
        return c == null ? null : (T) c.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity top = current();
            if (top != null && !top.isFinishing()) {
                stack.get(stack.size() - 1).pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            if (top != null && !top.isFinishing()) {
                stack.get(stack.size() - 2).stop();
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what is due now: messages, started activities and services, finished activities. */
    private boolean pump() {
        boolean busy = false;
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            busy = true;
            if (next.getComponent() != null) {
                start(next);
            } else {
                outside.add(next);
            }
        }
        while ((next = app.getNextStartedService()) != null) {
            busy = true;
            startService(next);
        }
        while ((next = app.getNextStoppedService()) != null) {
            busy = true;
            ServiceController<? extends Service> c = services.remove(next.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                busy = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                busy = true;
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                if (top) {
                    c.pause().stop();
                }
                c.destroy();
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return busy;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            ComponentName cn = intent.getComponent();
            ServiceController<? extends Service> c = services.get(cn.getClassName());
            if (c == null) {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(cn.getClassName()), intent).create();
                services.put(cn.getClassName(), c);
            }
            c.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The user leaves the current screen (for another app, e.g. the browser) and comes back to it. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.pause().stop();
        settle();
        c.restart().resume();
        settle();
    }

    /**
     * Lets the app run for a while of the clock, in small steps. The clock stands still while one of
     * the app's HTTP requests is on its way.
     */
    public void advance(Duration d) {
        for (long t = 0; t < d.toMillis(); t += 10) {
            pump();
            awaitRequests();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        pump();
    }

    /** The app's requests on their way: httputils2service's threads that still run. */
    private static ArrayList<Thread> requests() {
        Thread[] all = new Thread[Thread.activeCount() + 16];
        ArrayList<Thread> found = new ArrayList<>();
        for (int i = Thread.enumerate(all) - 1; i >= 0; i--) {
            if (all[i].getName().equals("httputils2service")) {
                found.add(all[i]);
            }
        }
        return found;
    }

    // At most the requests' timeout (30 s) each.
    private static void awaitRequests() {
        for (Thread t : requests()) {
            try {
                t.join(30000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs until nothing more is due and no request is on its way. */
    public void settle() {
        for (int quiet = 0; quiet < 5; ) {
            advance(Duration.ofMillis(50));
            quiet = pump() || !requests().isEmpty() ? 0 : quiet + 1;
            sleep(10);
        }
    }

    /** Runs until the condition holds (at most 10 s of real time). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            advance(Duration.ofMillis(20));
            sleep(5);
        }
        settle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The view that a loaded layout named so, in the current activity. */
    public View view(String name) {
        View v = find(current().getWindow().getDecorView(), name);
        if (v == null) {
            throw new AssertionError("no view " + name + " in " + current());
        }
        return v;
    }

    static View find(View v, String name) {
        if (name.equals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the view as a user does: only a view that shows can be tapped. */
    public void tap(String name) {
        View v = view(name);
        if (!v.isShown()) {
            throw new AssertionError(name + " does not show");
        }
        v.performClick();
        settle();
    }

    public void back() {
        Activity a = current();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Delivers a push as the push service does: a broadcast to the app's receiver, its data as extras. */
    public void push(java.util.Map<String, String> data) {
        Intent in = new Intent(anywheresoftware.b4a.objects.FirebaseNotificationsService.ACTION_RECEIVE)
                .addCategory(app().getPackageName()).setClassName(app(), firebasemessaging.firebasemessaging_BR.class.getName());
        data.forEach(in::putExtra);
        app().sendBroadcast(in);
        settle();
    }

    /** The phone's state (RINGING, OFFHOOK, IDLE) as the phone broadcasts it. */
    public void call(String state, String number) {
        app().sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state)
                .putExtra("incoming_number", number));
        settle();
    }

    /** The app's posted notification of that id, its own layout as the notification shade shows it. */
    public View notification(int id) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id).contentView.apply(app(), new FrameLayout(app()));
    }

    /** Taps the view so named in the notification: its RemoteViews send the view's PendingIntent. */
    public void tapNotification(int id, String name) {
        notification(id).findViewById(app().getResources().getIdentifier(name, "id", app().getPackageName())).performClick();
        settle();
    }

    /** Draws the current window into a PNG file. */
    public void screenshot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        // The states' drawables as they end (their animations don't run here).
        root.jumpDrawablesToCurrentState();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File(file).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
