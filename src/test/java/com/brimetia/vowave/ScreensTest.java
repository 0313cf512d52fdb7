package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // A signed-in start: main goes on to the home screen.
    private static Host signedIn() throws Exception {
        Host host = new Host(null);
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        host.launch(main.class);
        return host;
    }

    // Taps the menu entry that shows the text.
    private static void pick(Host host, String entry) {
        ListView menu = (ListView) host.view("setting_menu_main_listview");
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(entry)) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void settingShowsItsPagesFromTheMenuAndBackGoesUpThenCloses() throws Exception {
        Host host = signedIn();
        host.launch(setting.class);
        View root = setting.mostCurrent.layout;
        int w = root.getWidth(), h = root.getHeight();
        float scale = root.getResources().getDisplayMetrics().density;
        // LS_setting: the header is 55dip high and 1% wider than the screen, the line under it,
        // the menu from the line's bottom to the screen's, the back button a square of the header.
        View header = host.view("setting_header"), line = host.view("line"), menu = host.view("setting_menu_main_listview");
        assertEquals((int) (1.01 * w), header.getWidth());
        assertEquals((int) (55 * scale), header.getHeight());
        assertEquals(header.getHeight(), line.getTop());
        assertEquals(line.getBottom(), menu.getTop());
        assertEquals(h, menu.getBottom());
        assertEquals(header.getHeight(), host.view("setting_backbtn").getWidth());
        assertEquals(2, ((ListView) menu).getCount());

        pick(host, "Edit profile");
        View page = host.view("setting_editprofile_scrollview");
        assertTrue(page.isShown());
        assertFalse(menu.isShown());
        assertEquals(line.getBottom(), page.getTop());
        // LS_setting_editprofile: a label from 5%X to 30%X, its field from 30%X to 95%X, rows at
        // 20 + 50 (n - 1) dip; the about-me field (100dip) ends inside the scrolled panel.
        View lname = host.view("editprofile_lname"), aboutme = host.view("editprofile_aboutme");
        assertTrue(lname.isShown());
        assertEquals((int) (0.3 * w), lname.getLeft());
        assertEquals((int) (0.95 * w) - (int) (0.3 * w), lname.getWidth(), 1);
        assertEquals(70 * scale, lname.getTop(), 2);
        assertEquals(370 * scale, aboutme.getBottom(), 3);
        assertTrue(aboutme.getBottom() <= ((View) aboutme.getParent()).getHeight());

        host.tap("setting_backbtn");
        assertTrue(menu.isShown());
        assertFalse(page.isShown());
        pick(host, "Social links");
        assertTrue(host.view("setting_social_scrollview").isShown());
        View youtube = host.view("social_youtube");
        assertTrue(youtube.isShown());
        assertEquals(270 * scale, youtube.getTop(), 3);
        assertEquals((int) (0.3 * w), youtube.getLeft());

        host.tap("setting_backbtn");
        assertTrue(menu.isShown());
        assertSame(setting.class, host.current().getClass());
        host.tap("setting_backbtn");
        assertSame(index.class, host.current().getClass());
    }

    @Test
    public void fullscreenShowsTheVideoTitle() throws Exception {
        Host host = signedIn();
        extra._video_title = "Night drive";
        host.launch(fullscreen.class);
        View root = fullscreen.mostCurrent.layout;
        float scale = root.getResources().getDisplayMetrics().density;
        TextView title = (TextView) host.view("fullscreen_title");
        assertEquals("Night drive", title.getText().toString());
        assertEquals((int) (5 * scale), title.getLeft());
        assertEquals((int) (30 * scale), title.getHeight(), 1);
        assertEquals(root.getHeight(), host.view("vplayer_full").getHeight());
    }

    @Test
    public void instagramPhotosOpensOnTheUrlInExtra() throws Exception {
        Host host = signedIn();
        extra._instagramphotos_url = "https://photos.example/ana";
        host.launch(instagram_photos.class);
        WebView web = (WebView) host.view("instagram_photos_webview");
        assertEquals("https://photos.example/ana", shadowOf(web).getLastLoadedUrl());
        // LS_instagram_photos: the web view fills the screen.
        assertEquals(instagram_photos.mostCurrent.layout.getWidth(), web.getLayoutParams().width);
        assertEquals(instagram_photos.mostCurrent.layout.getHeight(), web.getLayoutParams().height);
    }
}
