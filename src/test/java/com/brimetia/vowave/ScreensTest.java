/*
 * Covers screens other than promote under Robolectric, starting from a signed-in main and
 * sometimes from a local ApiServer. The settings test taps menu entries and checks which page
 * shows, where its views sit, and how back first returns to the menu and then closes the screen.
 * Other tests open fullscreen, the web view screen and a video row from the home list. The last
 * test uses Laid to load each designer layout into a panel of fixed pixel size with the BA of the
 * module that owns it, then compares the views' BALayout edges with formulas in width, height and
 * density, at xhdpi density 2.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // A signed-in start: main goes on to the home screen.
    private static Host signedIn() throws Exception {
        // No server URL: these screens are checked without an API behind them.
        return signedIn(null);
    }

    private static Host signedIn(String server) throws Exception {
        Host host = new Host(server);
        // A fixed session for user 7, written before main starts, is what makes main go on to the
        // home screen.
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        host.launch(main.class);
        return host;
    }

    // Taps the menu entry that shows the text.
    private static void pick(Host host, String entry) {
        ListView menu = (ListView) host.view("setting_menu_main_listview");
        // Only rows that currently exist as children are searched; an entry never drawn ends in
        // the AssertionError.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(entry)) {
                // The position and the id are both passed as the child index.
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
        // The width is truncated to an int, so 1.01 times a 1080 px screen is 1090.
        assertEquals((int) (1.01 * w), header.getWidth());
        assertEquals((int) (55 * scale), header.getHeight());
        assertEquals(header.getHeight(), line.getTop());
        assertEquals(line.getBottom(), menu.getTop());
        assertEquals(h, menu.getBottom());
        assertEquals(header.getHeight(), host.view("setting_backbtn").getWidth());
        // The menu holds exactly the two entries picked below.
        assertEquals(2, ((ListView) menu).getCount());

        pick(host, "Edit profile");
        View page = host.view("setting_editprofile_scrollview");
        assertTrue(page.isShown());
        assertFalse(menu.isShown());
        // The page takes the menu's place, starting right under the line.
        assertEquals(line.getBottom(), page.getTop());
        // LS_setting_editprofile: a label from 5%X to 30%X, its field from 30%X to 95%X, rows at
        // 20 + 50 (n - 1) dip; the about-me field (100dip) ends inside the scrolled panel.
        View lname = host.view("editprofile_lname"), aboutme = host.view("editprofile_aboutme");
        assertTrue(lname.isShown());
        assertEquals((int) (0.3 * w), lname.getLeft());
        assertEquals((int) (0.95 * w) - (int) (0.3 * w), lname.getWidth(), 1);
        // Row 2 is at 20 + 50 dip = 70 dip; up to 2 px is allowed for rounding.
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

        // Back from a page returns to the menu; back from the menu closes setting and leaves index
        // in front.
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
        // The title sits 5 dip in from the left and is 30 dip high, while the video fills the
        // whole height.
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

    @Test
    public void aVideoRowOpensTheVideoViewAndItsLabelOpensFullscreenWithTheTitle() throws Exception {
        // This test needs the server's posts, so it starts its own server and stops it in finally.
        ApiServer server = ApiServer.start(0);
        try {
            Host host = signedIn(server.baseUrl());
            // The list view's first child is the panel that holds one child per row.
            ViewGroup rows = (ViewGroup) ((ViewGroup) host.view("customlistview1")).getChildAt(0);
            // Waits for at least three rows and for the third to have a title, so the loaded posts
            // are on screen.
            host.until(() -> rows.getChildCount() > 2 && Host.find(rows.getChildAt(2), "explore_music_title") != null);
            View card = null;
            // Each row is searched; the card is the background of the row titled "Studio Session".
            for (int i = 0; i < rows.getChildCount(); i++) {
                View t = Host.find(rows.getChildAt(i), "explore_music_title");
                if (t != null && ((TextView) t).getText().toString().equals("Studio Session")) {
                    card = Host.find(rows.getChildAt(i), "explore_music_bg");
                }
            }
            card.performClick();
            host.settle();
            assertTrue(host.view("lvideo_panel").isShown());
            // Opening the row copies the post's id and its media URL into extra.
            assertEquals("3", extra._video_id);
            assertEquals(server.baseUrl() + "media/track_3.wav", extra._video_url);
            assertEquals("Studio Session", ((TextView) host.view("vplayer_title")).getText().toString());
            assertEquals("Nova Sky", ((TextView) host.view("vplayer_subtitle")).getText().toString());
            // The video view in the page's video area, showing the post's picture.
            ImageView video = (ImageView) host.view("vplayer_view");
            assertSame(host.view("vplayer_v"), video.getParent());
            host.until(() -> video.getDrawable() instanceof BitmapDrawable);
            assertFalse(host.view("svideo_panel").isShown());

            host.tap("player_fullscreen_lbl");
            assertSame(fullscreen.class, host.current().getClass());
            assertEquals("Studio Session", ((TextView) host.view("fullscreen_title")).getText().toString());
            // Back from fullscreen returns to index with the large video page still open.
            host.back();
            assertSame(index.class, host.current().getClass());
            // Back closes the page to its small view; a tap on that opens the page again.
            host.back();
            assertFalse(host.view("lvideo_panel").isShown());
            assertTrue(host.view("svideo_panel").isShown());
            assertTrue(((ImageView) host.view("vplayer_v_small")).getDrawable() instanceof BitmapDrawable);
            host.tap("svideo_panel");
            assertTrue(host.view("lvideo_panel").isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * The expected pixel value as a function of the panel's width, its height and the screen
     * density.
     */
    interface F {
        double at(double w, double h, double s);
    }

    /** A layout loaded as the program loads it (LoadLayout with its module's BA), into a w x h px panel. */
    private static final class Laid {
        final String name;
        final View root;
        final double w, h, s;

        /**
         * The panel is added to the module's view group at (0, 0) with size w x h before
         * LoadLayout runs, so the script sizes everything against that panel.
         */
        Laid(BA ba, String name, int w, int h) throws Exception {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            ba.vg.addView(p.getObject(), new BALayout.LayoutParams(0, 0, w, h));
            p.LoadLayout(name, ba);
            this.name = name;
            this.root = p.getObject();
            this.w = w;
            this.h = h;
            // The density comes from the module's own context; with xhdpi it is 2.
            this.s = ba.context.getResources().getDisplayMetrics().density;
        }

        /**
         * Reads the edge from the layout params the script set, not from a measured View. r is
         * left + width; any letter other than l, t, w, h or r gives the bottom.
         */
        int at(String view, char edge) {
            View v = Host.find(root, view);
            assertNotNull(name + ": " + view, v);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
            return edge == 'l' ? lp.left : edge == 't' ? lp.top : edge == 'w' ? lp.width : edge == 'h' ? lp.height
                    : edge == 'r' ? lp.left + lp.width : lp.top + lp.height;
        }

        // The view's edge (l, t, w, h, r, b) is the comment's number, to the pixel that truncation may take.
        Laid is(String view, char edge, F f) {
            // The tolerance is 1 px, covering one pixel lost when a script value is truncated.
            assertEquals(name + ": " + view + " " + edge, f.at(w, h, s), at(view, edge), 1);
            return this;
        }

        // The edge lies that far from another view's edge.
        Laid is(String view, char edge, String other, char otherEdge, F f) {
            // The difference is this edge minus the other view's edge, so it is negative when this
            // edge lies above or to the left.
            assertEquals(name + ": " + view + " " + edge + " from " + other, f.at(w, h, s), at(view, edge) - at(other, otherEdge), 1);
            return this;
        }
    }

    // Every designer script but promote_receipt's (nothing loads it), at scale 2: each layout
    // loaded by its module, and the positions that the script's comments work out.
    @Test
    @Config(qualifiers = "xhdpi")
    public void everyDesignerScriptPlacesItsViewsAsItsCommentsSay() throws Exception {
        // No server is needed: only layouts are loaded. main's BA loads main's own layouts.
        Host host = new Host(null);
        host.launch(main.class);
        BA ba = main.mostCurrent.activityBA;
        // At 400 x 800 and density 2, the skip button's top is 0.84 * 800 + 38 * 2 = 672 + 76 =
        // 748.
        new Laid(ba, "login", 400, 800).is("login_logo_name", 'l', (w, h, s) -> w / 2 - 100 * s)
                .is("login_login_whitebg", 'l', (w, h, s) -> 260).is("login_btn_skip", 't', (w, h, s) -> 0.84 * h + 38 * s);
        for (String n : new String[]{"1", "2", "3"}) {
            new Laid(ba, "loading_slider_txt" + n, 400, 600).is("scroll_text" + n, 't', (w, h, s) -> 120)
                    .is("scroll_text" + n, 'h', (w, h, s) -> 180);
        }

        // Each module is launched so that its layouts load through its own activityBA.
        host.launch(login.class);
        ba = login.mostCurrent.activityBA;
        // The line's top is 0.05 * 800 + 40 * 2 = 40 + 80 = 120.
        new Laid(ba, "registerlogin_form", 400, 800).is("login_lbl_title_signin", 'h', (w, h, s) -> 40 * s)
                .is("line_sawp", 't', (w, h, s) -> 0.05 * h + 40 * s).is("line_sawp", 'h', (w, h, s) -> 2 * s);
        new Laid(ba, "login_form", 480, 800).is("login_panel_password_bg", 'b', (w, h, s) -> 144)
                .is("login_edit_username", 'w', (w, h, s) -> 304).is("login_btn_join", 't', (w, h, s) -> 174)
                .is("login_lbl_error", 't', (w, h, s) -> 269).is("login_facebook", 'h', (w, h, s) -> 67);
        // Script positions may be negative: register_mail starts 20 px above the panel. Each
        // progress view's right edge lies 70 px right of the mail field's.
        new Laid(ba, "registor_form", 400, 1000).is("register_mail", 't', (w, h, s) -> -20).is("register_mail", 'h', (w, h, s) -> 110)
                .is("panel2", 'b', (w, h, s) -> 270).is("register_btn_register", 't', (w, h, s) -> 405)
                .is("regiser_checkuser_progress", 'r', "register_mail", 'r', (w, h, s) -> 35 * s)
                .is("regiser_checkmail_progress", 'r', "register_mail", 'r', (w, h, s) -> 35 * s);
        new Laid(ba, "verfy_sms", 1080, 1920).is("imageview1", 'w', (w, h, s) -> 324).is("imageview1", 'l', (w, h, s) -> 378);

        // Any promote mode gives the module's BA; gopro is used here.
        extra._promote_mode = "promote_gopro";
        host.launch(promote.class);
        ba = promote.mostCurrent.activityBA;
        new Laid(ba, "promote_main", 720, 1280).is("promote_header", 'w', (w, h, s) -> 727)
                .is("promote_check_text", 't', (w, h, s) -> 452);
        for (String m : new String[]{"music", "profile"}) {
            new Laid(ba, "promote_" + m, 720, 1280).is("whitepanel", 't', (w, h, s) -> 432)
                    .is("extra_promote_" + m + "_mines", 'l', (w, h, s) -> 464).is("extra_promote_" + m + "_lbl", 'w', (w, h, s) -> 408);
        }
        // In promote_pro the panel ends exactly at the cover's bottom, the arrow's right edge
        // matches the type spinner's, and label1 is 0.6 * 720 = 432 high.
        new Laid(ba, "promote_pro", 720, 1280).is("whitepanel", 'b', "extra_promote_cover_gopro", 'b', (w, h, s) -> 0)
                .is("arrow", 'r', "extra_promote_pro_type", 'r', (w, h, s) -> 0).is("label1", 'h', (w, h, s) -> 0.6 * w);
        new Laid(ba, "buy_music", 1080, 1920).is("extra_promote_cover_music", 'b', (w, h, s) -> 972)
                .is("whitepanel", 't', (w, h, s) -> 648);

        host.launch(browser.class);
        new Laid(browser.mostCurrent.activityBA, "browser", 1080, 1920).is("browser_view", 'h', (w, h, s) -> h);

        host.launch(index.class);
        ba = index.mostCurrent.activityBA;
        // On 1080 x 1920 the header runs from -10 over 1100 px. The large video panel is 1920 -
        // 210 = 1710 high, and the small one ends at 1070 on the right and 1810 at the bottom.
        new Laid(ba, "index", 1080, 1920).is("header_body", 'l', (w, h, s) -> -10).is("header_body", 'w', (w, h, s) -> 1100)
                .is("header_logo_gif", 't', (w, h, s) -> 24).is("quick_main", 't', (w, h, s) -> 606)
                .is("profile_cover", 'l', (w, h, s) -> -1696).is("lvideo_panel", 'h', (w, h, s) -> h - 105 * s)
                .is("svideo_panel", 'r', (w, h, s) -> w - 5 * s).is("svideo_panel", 'b', (w, h, s) -> h - 55 * s);
        new Laid(ba, "explore_music", 400, 290).is("explore_music_cover", 't', (w, h, s) -> -93)
                .is("controll_btn", 't', (w, h, s) -> 170).is("explore_comment_number", 'w', (w, h, s) -> 104);
        new Laid(ba, "explore_video", 400, 290).is("explore_music_bg", 'w', (w, h, s) -> 380)
                .is("explore_music_more_btn", 'l', (w, h, s) -> 280).is("explore_music_title", 'w', (w, h, s) -> 110)
                .is("explore_music_bg", 'h', (w, h, s) -> 270);
        new Laid(ba, "explore_album", 400, 290).is("explore_music_cover", 't', (w, h, s) -> -93)
                .is("explore_music_genre", 'w', (w, h, s) -> 150);
        new Laid(ba, "explore_adds", 400, 141).is("panel1", 'h', (w, h, s) -> 126)
                .is("explore_adds_title", 'b', "explore_adds_subtitle", 't', (w, h, s) -> 4 * s);
        new Laid(ba, "theme_small_list", 1080, 116).is("smalllist_related_title", 'l', (w, h, s) -> 160)
                .is("smalllist_related_subtitle", 'w', (w, h, s) -> 866).is("line", 'w', (w, h, s) -> 920);
        // The title starts 10dip past the image's right edge (60dip) and ends 10dip before checkdwn.
        new Laid(ba, "download_row", 400, 122).is("checkdwn", 'l', (w, h, s) -> 330)
                .is("download_row_title", 'l', (w, h, s) -> 70 * s).is("download_row_title", 'r', (w, h, s) -> 330 - 10 * s);
        // The panel's top is 1920 - 240 = 1680.
        new Laid(ba, "12", 1080, 1920).is("menu_fast_bg", 't', (w, h, s) -> h - 120 * s)
                .is("menufast_copylink", 'l', (w, h, s) -> 162).is("menufast_copylink", 'w', (w, h, s) -> 864);
        new Laid(ba, "menu", 480, 800).is("menu_user_img", 'l', (w, h, s) -> 168).is("menu_user_img", 't', (w, h, s) -> 19)
                .is("menu_charts", 'h', (w, h, s) -> 70).is("menu_charts", 't', "menu_promote", 't', (w, h, s) -> 86);
        // The cover is 1080 - 80 = 1000 high, and the buy button is 324 - 20 = 304 wide.
        new Laid(ba, "musicplayer", 1080, 1920).is("music_cover", 'h', (w, h, s) -> w - 40 * s)
                .is("music_title", 'l', (w, h, s) -> 162).is("music_like", 'h', (w, h, s) -> 45 * s)
                .is("music_buy", 'w', (w, h, s) -> 0.3 * w - 10 * s);
        // Larger than the designer's 320 x 480dip, where AutoScale widens them before the 89dip widths.
        new Laid(ba, "tst_p", 1080, 1920).is("ph1", 'w', (w, h, s) -> 89 * s).is("ph5", 'l', (w, h, s) -> 4 * (89 * s - 0.5 * s));
        new Laid(ba, "internet_dialog", 400, 800).is("bg", 't', (w, h, s) -> 280).is("bg", 'b', (w, h, s) -> 520);
        new Laid(ba, "videoplayer", 1080, 1920).is("vplayer_v", 'h', (w, h, s) -> 604)
                .is("vplayer_buy", 'l', (w, h, s) -> 388).is("vplayer_offline", 'w', (w, h, s) -> 328)
                .is("vplayer_like", 'h', (w, h, s) -> 90).is("vplayer_related", 'h', (w, h, s) -> 200);
        // This layout is loaded at the 1080 x 604 size that the video area gets in videoplayer.
        new Laid(ba, "video_viewer", 1080, 604).is("vplayer_view", 'h', (w, h, s) -> 604)
                .is("player_fullscreen_lbl", 'l', (w, h, s) -> 996);
        new Laid(ba, "videoplayer_thumb", 378, 216).is("vplayer_v_small", 'h', (w, h, s) -> h);

        host.launch(setting.class);
        ba = setting.mostCurrent.activityBA;
        new Laid(ba, "setting", 1080, 1920).is("setting_header", 'w', (w, h, s) -> 1090)
                .is("bank_textbox_shetab_lbll", 't', (w, h, s) -> 140).is("banck_shetab_slice4", 'l', (w, h, s) -> 853)
                .is("bank_submit", 't', (w, h, s) -> 1690).is("save_settings", 'l', (w, h, s) -> 930)
                .is("accountset_panel_panel", 'h', (w, h, s) -> 130 * s)
                .is("lblpassde", 't', "accountset_panel_panel", 'b', (w, h, s) -> -0.03 * h);
        new Laid(ba, "setting_editprofile", 1080, 1500).is("editprofile_fname", 'l', (w, h, s) -> 324)
                .is("lbl7", 't', (w, h, s) -> 540).is("editprofile_location_list", 't', (w, h, s) -> 210 * s);
        new Laid(ba, "setting_social_links", 720, 1000).is("social_facebook", 'w', (w, h, s) -> 468)
                .is("lbl6", 't', (w, h, s) -> 270 * s);

        host.launch(fullscreen.class);
        // The title is 1080 - 30 = 1050 wide and 60 px high.
        new Laid(fullscreen.mostCurrent.activityBA, "fullscreen", 1080, 1920).is("fullscreen_title", 'w', (w, h, s) -> w - 15 * s)
                .is("fullscreen_title", 'h', (w, h, s) -> 30 * s);
        host.launch(instagram_photos.class);
        new Laid(instagram_photos.mostCurrent.activityBA, "instagram_photos", 1080, 1920)
                .is("instagram_photos_webview", 'w', (w, h, s) -> w).is("instagram_photos_webview", 'h', (w, h, s) -> h);
    }
}
