/*
 * Checks the firebasemessaging service under Robolectric with an ApiServer started before each
 * test. A push sent through the host should post notification 6, opening main, on a
 * high-importance channel, with a round large icon; it should also store its fields in noteee.txt
 * and extra._notification_data and set index._appisopen to 1. When the push media cannot be
 * downloaded, the app is still marked open but nothing is posted or stored. The last test checks
 * that launching main subscribes to the topic "general", then calls the service's bitmap helpers
 * directly on made-up bitmaps with known colour bands.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
    private ApiServer server;
    private Host host;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        host = new Host(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private NotificationManager nm() {
        // The shadow of this manager is what lists the notifications the app posted.
        return (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushShowsItsNotificationWithTheRoundedImageAndKeepsTheData() throws Exception {
        host.launch(main.class);
        host.push(Map.of("title", "New song", "body", "Listen now", "data", "{\"id\":\"42\"}",
                "media-url", server.baseUrl() + "media/push.jpg"));
        // _appisopen changes once handling of the push is done, so the notification is read only
        // after that.
        host.until(() -> index._appisopen == 1);
        Notification n = shadowOf(nm()).getNotification(6);
        assertEquals("New song", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Listen now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm().getNotificationChannel(n.getChannelId()).getImportance());
        Bitmap icon = ((BitmapDrawable) n.getLargeIcon().loadDrawable(Host.app())).getBitmap();
        // The builder shrinks a large icon to the notification's size; the round image stays round.
        int w = icon.getWidth();
        assertEquals(w, icon.getHeight());
        // The corner lies outside the circle, so it is fully transparent.
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        int c = icon.getPixel(w / 2, w / 2);
        // The centre colour is checked within 12 per channel, not exactly.
        assertTrue(Math.abs(Color.red(c) - 40) < 12 && Math.abs(Color.blue(c) - 160) < 12);
        String kept = File.ReadString(File.getDirInternalCache(), "noteee.txt");
        // The kept text holds key=value pairs; the data field is stored as the raw JSON string.
        assertTrue(kept.contains("title=New song") && kept.contains("data={\"id\":\"42\"}"));
        assertEquals(kept, extra._notification_data);
        assertEquals(1, index._appisopen);
    }

    @Test
    public void mediaThatFailsToDownloadShowsNoNotificationButMarksTheAppOpen() throws Exception {
        host.push(Map.of("title", "New song", "body", "Listen now", "media-url", server.baseUrl() + "media/none.jpg"));
        host.until(() -> index._appisopen == 1);
        // Nothing is posted under id 6, no file is written, and the data field stays empty.
        assertNull(shadowOf(nm()).getNotification(6));
        assertFalse(File.Exists(File.getDirInternalCache(), "noteee.txt"));
        assertEquals("", extra._notification_data);
    }

    // An immutable w x h bitmap: columns [a, b) in c2, the others in c1.
    private static Bitmap bitmap(int w, int h, int a, int b, int c1, int c2) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // i % w is the pixel's column, so every row gets the same bands.
            px[i] = i % w >= a && i % w < b ? c2 : c1;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void topicSubscriptionAndTheBitmapHelpers() throws Exception {
        // The topic list is static, so it is cleared first; the assertion then sees only what this
        // launch subscribed.
        FirebaseNotificationsService.FirebaseMessageWrapper.subscribedTopics.clear();
        host.launch(main.class);
        host.settle();
        assertEquals(java.util.List.of("general"), FirebaseNotificationsService.FirebaseMessageWrapper.subscribedTopics);
        firebasemessaging fm = host.service(firebasemessaging.class);

        // toRounded: a 300 px circle of the centre square, a 3 dp (here 3 px) gray ring at its edge.
        Bitmap wide = bitmap(512, 256, 128, 384, Color.RED, Color.BLUE);
        // The centre square of the 512 x 256 image covers columns 128 to 384, exactly the blue
        // band, so the circle is blue inside and gray near its rim, as at (150, 1).
        Bitmap r = fm.toRounded(wide, Color.GRAY, 3, 300);
        assertEquals(300, r.getWidth());
        assertEquals(300, r.getHeight());
        assertEquals(0, Color.alpha(r.getPixel(5, 5)));
        assertEquals(Color.BLUE, r.getPixel(150, 150));
        assertEquals(Color.BLUE, r.getPixel(150, 6));
        assertEquals(Color.GRAY, r.getPixel(150, 1));
        // The stroke is capped at 15 px for a 300 px side.
        r = fm.toRounded(wide, Color.GRAY, 40, 300);
        // With the stroke capped at 15 px, y = 12 is still on the ring and y = 20 is inside the
        // image.
        assertEquals(Color.GRAY, r.getPixel(150, 12));
        assertEquals(Color.BLUE, r.getPixel(150, 20));

        // squareImage: centre crop to the shorter side; a square comes back as it is.
        Bitmap sq = fm.squareImage(bitmap(300, 200, 50, 250, Color.RED, Color.BLUE));
        // The 200 px crop starts at column 50, exactly where the blue band begins, so even the
        // corners are blue.
        assertEquals(200, sq.getWidth());
        assertEquals(200, sq.getHeight());
        assertEquals(Color.BLUE, sq.getPixel(0, 0));
        assertEquals(Color.BLUE, sq.getPixel(199, 199));
        assertSame(sq, fm.squareImage(sq));

        // rotateImage: 90 degrees swaps the sides; 0 degrees gives the input back.
        Bitmap rot = fm.rotateImage(wide, 90);
        assertEquals(256, rot.getWidth());
        assertEquals(512, rot.getHeight());
        assertSame(wide, fm.rotateImage(wide, 0));
        assertNull(fm.rotateImage(null, 90));

        // resizeImage: 200x400 into 300x300 is 150x300; a small image grows only with bestQuality.
        Bitmap tall = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        // The scale is the smaller of 300/200 and 300/400, which is 0.75, so the result is 150 x
        // 300; for 512 x 256 it is 300/512, giving 300 x 150.
        Bitmap rs = fm.resizeImage(tall, 300, 300, false);
        assertEquals(150, rs.getWidth());
        assertEquals(300, rs.getHeight());
        rs = fm.resizeImage(wide, 300, 300, false);
        assertEquals(300, rs.getWidth());
        assertEquals(150, rs.getHeight());
        Bitmap small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A 100 x 50 image already fits, so it comes back untouched; with bestQuality it is scaled
        // by 3 to 300 wide. A zero target width gives null.
        assertSame(small, fm.resizeImage(small, 300, 300, false));
        assertEquals(300, fm.resizeImage(small, 300, 300, true).getWidth());
        assertNull(fm.resizeImage(small, 0, 300, true));

        // blur: a box of radius 8 over rows, then columns; same size, edges spread over 17 px.
        Bitmap bl = fm.blur(bitmap(40, 20, 20, 40, Color.BLACK, Color.WHITE));
        assertEquals(40, bl.getWidth());
        assertEquals(20, bl.getHeight());
        assertEquals(Color.BLACK, bl.getPixel(5, 0));
        assertEquals(Color.rgb(120, 120, 120), bl.getPixel(19, 3));
        assertEquals(Color.rgb(135, 135, 135), bl.getPixel(20, 10));
        assertEquals(Color.WHITE, bl.getPixel(35, 19));

        // drawRing2: the rounded image's 2 dp border takes the ring's colour, over the ring.
        Bitmap ring = fm.drawRing2(bitmap(100, 100, 0, 100, Color.RED, Color.BLUE), 5, Color.RED, 10);
        // A 100 px square, all blue, comes back 110 px wide, red at (6, 55) near the left edge and
        // blue at the centre.
        assertEquals(110, ring.getWidth());
        assertEquals(Color.RED, ring.getPixel(6, 55));
        assertEquals(Color.BLUE, ring.getPixel(55, 55));
    }
}
