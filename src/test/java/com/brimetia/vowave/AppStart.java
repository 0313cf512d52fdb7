package com.brimetia.vowave;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import api.ApiServer;

/**
 * The start command (README): starts the API stand-in on a free loopback port, points the app at
 * it and launches main as the launcher does; then plays the user's actions from -Dvowave.script
 * (README lists them) and writes a PNG of each screen that shows to target/screens/. Not a test:
 * the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The simulated device: its activity stack, services, clock and looper.
     */
    private Host host;
    private ApiServer server;
    /**
     * The running number in every file name, shared by screen and notification icon files, so that
     * their names sort in the order they were taken.
     */
    private int shots;
    /**
     * How many entries of host.outside have already been printed.
     */
    private int outside;
    /**
     * The last dialog reported; run prints a dialog only when it differs from this one, and
     * dialogButton looks for buttons in it.
     */
    private android.app.AlertDialog dialog;
    /**
     * Every byte printed, read by lastCode.
     */
    private final java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();

    @Test
    public void start() throws Exception {
        java.io.PrintStream out = System.out;
        // Each byte goes both to the real console and to log; the stream flushes automatically.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        // Port 0 lets the system choose a free port.
        server = ApiServer.start(0);
        try {
            host = new Host(server.baseUrl());
            // The host's media player: each track plays 3 minutes, as a song does.
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                    ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(180000, 0));
            host.launch(main.class);
            shot();
            System.out.println("push topics: "
                    + anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper.subscribedTopics);
            // An empty script splits into a single empty action, which is skipped, so only the
            // first screen is taken.
            String script = System.getProperty("vowave.script", "");
            for (String action : script.split(";")) {
                action = action.trim();
                if (!action.isEmpty()) {
                    // The limit of 3 keeps spaces in the last part: "type name hello world" gives
                    // "type", "name", "hello world".
                    run(action.split(" ", 3));
                }
            }
        } finally {
            server.stop();
        }
    }

    private void run(String[] a) throws Exception {
        System.out.println("action: " + String.join(" ", a));
        // Compared by reference at the end, to tell whether the action brought up another
        // activity.
        Object before = host.current();
        switch (a[0]) {
            case "tap":
                // A showing dialog's button with that text is tapped in preference to a view of
                // the same name.
                if (dialogButton(a[1]) != null) {
                    dialogButton(a[1]).performClick();
                    host.settle();
                } else if (a.length > 2 && host.view(a[1]) instanceof android.widget.Spinner) {
                    // The N-th item of a dropdown, chosen in its list.
                    ((android.widget.Spinner) host.view(a[1])).setSelection(Integer.parseInt(a[2]) - 1);
                    host.settle();
                } else if (a.length > 2 && host.view(a[1]) instanceof android.widget.AdapterView) {
                    // The N-th row of a list.
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) host.view(a[1]);
                    int row = Integer.parseInt(a[2]) - 1;
                    // The row's own view is passed and the row index serves as both position and
                    // id, so "tap list 1" clicks the first row.
                    list.performItemClick(list.getChildAt(row), row, row);
                    host.settle();
                } else if (a.length > 2) {
                    // "tap like 2" clicks the second view named like in the depth-first order that
                    // find uses; the count is held in a one-element array so that it carries
                    // across the recursion.
                    nth(host.current().getWindow().getDecorView(), a[1], new int[]{Integer.parseInt(a[2])}).performClick();
                    host.settle();
                } else {
                    // host.tap checks that the view shows and settles by itself.
                    host.tap(a[1]);
                }
                break;
            case "longtap":
                host.view(a[1]).performLongClick();
                host.settle();
                break;
            case "type":
                ((TextView) host.view(a[1])).setText(a.length > 2 ? a[2].replace("{code}", lastCode()) : "");
                host.settle();
                break;
            case "back":
                host.back();
                break;
            case "return":
                host.leaveAndReturn();
                shot();
                break;
            case "wait":
                // Seconds may be fractional: "wait 1.5" advances the clock 1500 ms.
                host.advance(Duration.ofMillis((long) (Double.parseDouble(a[1]) * 1000)));
                host.settle();
                break;
            case "shot":
                shot();
                // Returns at once, which skips the reporting below, since the screen has just been
                // taken.
                return;
            case "notification":
                notification(a[1]);
                break;
            case "call":
                host.call(a[1], a.length > 2 ? a[2] : "");
                break;
            case "push":
                // The split cut the data at its first space, so the two parts are joined again:
                // "push a=1, b=2" gives "a=1, b=2".
                push(a.length > 1 ? a[1] + (a.length > 2 ? " " + a[2] : "") : "");
                break;
            default:
                throw new IllegalArgumentException("unknown action " + a[0]);
        }
        while (outside < host.outside.size()) {
            // Each outside intent is printed once, because the counter moves past it.
            System.out.println("opened outside the app: " + host.outside.get(outside++).getDataString());
        }
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is newly shown and still showing is printed, so one dialog prints
        // once however many actions follow.
        if (d != null && d != dialog && d.isShowing()) {
            dialog = d;
            StringBuilder buttons = new StringBuilder();
            // The button constants run from neutral (-3) to positive (-1), so this loop visits all
            // three buttons.
            for (int b = DialogInterface.BUTTON_NEUTRAL; b <= DialogInterface.BUTTON_POSITIVE; b++) {
                if (d.getButton(b) != null && d.getButton(b).getVisibility() == android.view.View.VISIBLE) {
                    buttons.append(" [").append(d.getButton(b).getText()).append(']');
                }
            }
            System.out.println("dialog: " + org.robolectric.Shadows.shadowOf(d).getTitle() + " | "
                    + org.robolectric.Shadows.shadowOf(d).getMessage() + buttons);
        }
        // A new activity gets its screenshot without a "shot" action.
        if (host.current() != before) {
            shot();
        }
    }

    // The button of the dialog that shows, by its text (a tap NAME names it so), or null.
    private android.widget.Button dialogButton(String text) {
        // The loop condition also checks the dialog, so the method returns null when no dialog is
        // showing.
        for (int b = DialogInterface.BUTTON_NEUTRAL; dialog != null && dialog.isShowing() && b <= DialogInterface.BUTTON_POSITIVE; b++) {
            if (dialog.getButton(b) != null && text.equals(String.valueOf(dialog.getButton(b).getText()))) {
                return dialog.getButton(b);
            }
        }
        return null;
    }

    // push key=value,...: a push as the push service delivers it ({server} is the stand-in's address);
    // prints each notification shown and writes its large icon to target/screens/.
    private void push(String data) throws Exception {
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
        for (String kv : data.split(",")) {
            String[] p = kv.split("=", 2);
            // Keys are trimmed but values are not; a pair without "=" gets an empty value, and an
            // empty string yields one empty key.
            m.put(p[0].trim(), p.length > 1 ? p[1].replace("{server}", server.baseUrl()) : "");
        }
        host.push(m);
        // Waits up to 10 s of real time for the index module's _appisopen to read 1, then settles.
        host.until(() -> index._appisopen == 1);
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf((android.app.NotificationManager)
                Host.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // A number is used for each notification, even one without a large icon, so the
            // numbering stays in step.
            String file = String.format("target/screens/%02d-notification-icon.png", ++shots);
            System.out.println("notification: " + n.extras.getCharSequence("android.title") + " | "
                    + n.extras.getCharSequence("android.text") + (n.getLargeIcon() == null ? "" : " -> " + file));
            if (n.getLargeIcon() == null) {
                continue;
            }
            // The icon is loaded as a BitmapDrawable and its bitmap saved as PNG; the quality of
            // 100 has no effect for PNG.
            android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) n.getLargeIcon().loadDrawable(Host.app())).getBitmap();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    // Taps the view so named in the app's notification that holds one, as the notification shade does.
    private void notification(String name) {
        int id = Host.app().getResources().getIdentifier(name, "id", Host.app().getPackageName());
        for (android.service.notification.StatusBarNotification n : org.robolectric.Shadows.shadowOf(
                (android.app.NotificationManager) Host.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getActiveNotifications()) {
            // Only notifications with their own layout are inflated and searched, and the first
            // one holding the view gets the tap.
            if (n.getNotification().contentView != null && host.notification(n.getId()).findViewById(id) != null) {
                host.tapNotification(n.getId(), name);
                return;
            }
        }
        throw new IllegalArgumentException("no notification shows " + name);
    }

    // The n-th view so named, in the order in which Host.view looks.
    private static android.view.View nth(android.view.View v, String name, int[] n) {
        // Pre-order search: a view counts before its children, and n drops only on a match, so the
        // match at zero is the N-th.
        if (name.equals(String.valueOf(v.getContentDescription())) && --n[0] == 0) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = nth(((android.view.ViewGroup) v).getChildAt(i), name, n);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private String lastCode() {
        String text = log.toString();
        int i = text.lastIndexOf("verification code for ");
        // Takes the five characters after the first ": " that follows the last "verification code
        // for " in the log; the empty string when nothing was printed.
        return i < 0 ? "" : text.substring(text.indexOf(": ", i) + 2, text.indexOf(": ", i) + 7);
    }

    private void shot() throws Exception {
        // The stack empties once the last activity has finished.
        if (host.current() == null) {
            System.out.println("no screen: the app has closed");
            return;
        }
        shots++;
        String name = host.current().getClass().getSimpleName();
        // Shot 3 of main is written to target/screens/03-main.png.
        String file = String.format("target/screens/%02d-%s.png", shots, name);
        host.screenshot(file);
        System.out.println("screen " + shots + ": " + name + " -> " + file);
    }
}
