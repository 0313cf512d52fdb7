/*
 * Checks helpers of the extra module on a simulated device: time formatting, the start values of
 * the globals and their reset, fit-center drawing of bitmaps in modes 1 and 2, a framed panel,
 * opacity and vibration. Each test calls start first, which builds a fresh Host with no server
 * address and launches main, so main's activityBA exists and extra's globals hold their start
 * values. The tests place views on main's layout, call a helper, then read the view's background
 * bitmap pixel by pixel. bands builds inputs whose colour borders show where scaling and cropping
 * fell.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVibrator;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode makes bitmaps really drawn, so the pixels read back are the helpers'
 * output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraTest {
    private Host host;
    private BA ba;

    /**
     * A null server clears vowave.server, so the addresses asserted are the defaults.
     */
    private void start() throws Exception {
        host = new Host(null);
        host.launch(main.class);
        ba = main.mostCurrent.activityBA;
    }

    // A view of w x h px added to main's screen and laid out.
    private <T extends View> T place(T v, int w, int h) {
        main.mostCurrent.layout.addView(v, new BALayout.LayoutParams(0, 0, w, h));
        // Settling runs layout, so the view has its w x h size before a helper reads it.
        host.settle();
        return v;
    }

    // An immutable w x h bitmap in three bands along its longer side: c1 before a, c2 in [a, b), c3 after.
    private static Bitmap bands(int w, int h, int a, int b) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // Wide or square bitmaps band by column and tall ones by row: bands(400, 100, 100,
            // 300) has red columns 0-99, green 100-299 and blue 300-399.
            int p = w >= h ? i % w : i / w;
            px[i] = p < a ? Color.RED : p < b ? Color.GREEN : Color.BLUE;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int at(View v, int x, int y) {
        // The helpers under test draw into a BitmapDrawable that they set as the view's
        // background.
        return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(x, y);
    }

    @Test
    public void timeFormatAndStartingValues() throws Exception {
        start();
        // 125600 ms is 125.6 s, which rounds to 126 s, or 2:06; 59600 rounds up to 1:00 and 400
        // down to 0:00.
        assertEquals("2:06", extra._converttotimeformat(ba, 125600));
        assertEquals("1:00", extra._converttotimeformat(ba, 59600));
        assertEquals("0:00", extra._converttotimeformat(ba, 400));
        // 3725 s stays in minutes, 62:05, and does not roll over into hours.
        assertEquals("62:05", extra._converttotimeformat(ba, 3725000));

        assertEquals("https://www.musicapp.example/", extra._fulllink);
        assertEquals("https://www.musicapp.example/api/v1/", extra._api);
        assertEquals("https://www.musicapp.example/api/v1/app/", extra._apinew);
        assertEquals("vowave/temp", extra._app_folder);
        assertEquals(Color.rgb(236, 236, 236), extra._color_minimal);
        assertEquals(String.valueOf(Color.rgb(89, 89, 89)), extra._color_explore_post_btn);
        assertEquals("16", extra._loadmore);
        assertEquals("10", extra._related_count);
        assertEquals("sound", extra._chart_section);
        assertEquals("All Genres", extra._chart_genres_text);
        assertTrue(extra._menu_firstjoin_home && extra._fisrt_time && extra._first_profile_repost);
        assertFalse(extra._forceupdate);
        assertNotNull(extra._svideo_id_post_track);
        // Running it again resets the login fields; the server setting names another address.
        extra._user_token = "t0k";
        // The property is read when _process_globals runs again, so the new address shows in
        // _apinew.
        System.setProperty("vowave.server", "http://127.0.0.1:9/");
        extra._process_globals();
        assertEquals("", extra._user_token);
        assertEquals("http://127.0.0.1:9/api/v1/app/", extra._apinew);
        // Cleared so that the property does not carry over into another test.
        System.clearProperty("vowave.server");
    }

    @Test
    public void fitCenterInModesOneAndTwo() throws Exception {
        start();
        // The file variant of the helper loads wide.png from the internal folder.
        try (FileOutputStream out = new FileOutputStream(new java.io.File(File.getDirInternal(), "wide.png"))) {
            bands(400, 100, 100, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ir.lorlaren.material.x.ImageView iv = new ir.lorlaren.material.x.ImageView();
        iv.Initialize(ba, "iv");
        View v = place(iv.getObject(), 200, 100);
        // Mode 1, a 400x100 file in a 200x100 view: the whole bitmap in (0,25,200,75).
        extra._fitcenterbitmap(ba, iv, File.getDirInternal(), "wide.png", 1);
        // Scaled by 0.5 to 200x50, the bitmap starts (100 - 50) / 2 = 25 px down, so y 22 is clear
        // and y 28 is already red.
        assertEquals(0, Color.alpha(at(v, 100, 22)));
        assertEquals(Color.RED, at(v, 10, 28));
        assertEquals(Color.GREEN, at(v, 100, 50));
        assertEquals(Color.BLUE, at(v, 190, 72));
        assertEquals(0, Color.alpha(at(v, 100, 78)));
        // Mode 2: the view filled with the bitmap's middle (100,0,300,100).
        v.setBackground(null);
        // At scale 1 the height fills the view and the 400 columns show only their middle 200
        // (100-299), so the view is all green; the background is cleared first, so the readings
        // come from this call.
        extra._fitcenterbitmap(ba, iv, File.getDirInternal(), "wide.png", 2);
        assertEquals(Color.GREEN, at(v, 2, 2));
        assertEquals(Color.GREEN, at(v, 197, 97));

        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        // Mode 1, a 100x100 bitmap: (50,0,150,100), bands on the left and right.
        bmp.setObject(bands(100, 100, 30, 70));
        v.setBackground(null);
        extra._fitcenterbitmap_wihtbitmap(ba, iv, bmp, 1);
        assertEquals(0, Color.alpha(at(v, 47, 50)));
        assertEquals(Color.RED, at(v, 53, 50));
        assertEquals(Color.GREEN, at(v, 100, 50));
        assertEquals(Color.BLUE, at(v, 147, 50));
        assertEquals(0, Color.alpha(at(v, 153, 50)));
        // Mode 2, a 100x400 bitmap: its rows (0,175,100,225) fill the view.
        bmp.setObject(bands(100, 400, 175, 225));
        v.setBackground(null);
        extra._fitcenterbitmap_wihtbitmap(ba, iv, bmp, 2);
        assertEquals(Color.GREEN, at(v, 2, 2));
        assertEquals(Color.GREEN, at(v, 197, 97));
    }

    @Test
    public void framedPanelOpacityAndVibration() throws Exception {
        start();
        ConcreteViewWrapper cs = new ConcreteViewWrapper();
        cs.setObject(place(new View(main.mostCurrent), 100, 50));
        // Line width 8: the rectangle (4,4,96,46) is filled, then outlined 8 px wide over the fill.
        extra._initpanel(ba, cs, 8, Color.YELLOW, Color.BLUE);
        View v = cs.getObject();
        assertEquals(Color.BLUE, at(v, 0, 25));
        assertEquals(Color.BLUE, at(v, 6, 25));
        assertEquals(Color.YELLOW, at(v, 9, 25));
        assertEquals(Color.YELLOW, at(v, 50, 25));
        assertEquals(Color.BLUE, at(v, 50, 49));
        assertEquals(Color.BLUE, at(v, 93, 40));

        extra._setopacity(ba, 0.25f, cs);
        assertEquals(0.25f, v.getAlpha(), 0);

        Vibrator vibrator = (Vibrator) Host.app().getSystemService(Context.VIBRATOR_SERVICE);
        ShadowVibrator sv = shadowOf(vibrator);
        extra._vibrate(ba);
        assertTrue(sv.isVibrating());
        // A repeat of 0 would loop the pattern, so its stop between 90 and 110 ms comes from a
        // cancel, which isCancelled confirms.
        assertArrayEquals(new long[]{50, 50}, sv.getPattern());
        assertEquals(0, sv.getRepeat());
        host.advance(Duration.ofMillis(90));
        assertTrue(sv.isVibrating());
        host.advance(Duration.ofMillis(20));
        assertFalse(sv.isVibrating());
        assertTrue(sv.isCancelled());
    }
}
