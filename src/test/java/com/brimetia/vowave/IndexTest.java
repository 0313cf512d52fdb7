/*
 * Launches main with a signed-in user so it moves on to index, then drives the home screen against
 * a local ApiServer. Views are found by content description in a depth-first walk of the window.
 * Taps are followed by settle or until calls before the test reads the results. The tests cover
 * the explore list and its layout, playback through the player_play service and its small and
 * large players, pausing for phone calls, offline files and their quick menu, and the taps that
 * open promote, setting, login and main. They also cover retrying after a failed request and an
 * empty post list. Shared state lives in static extra fields and in files under the internal
 * directory.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** The home screen (index) as main opens it, with the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * Each test starts its own server, and the After method stops it when one was started.
     */
    private ApiServer server;
    private Host host;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    // User 7 signed in before: main goes on to index.
    private void signedIn(String base) throws Exception {
        host = new Host(base);
        // information.txt holds a one-element array naming user 7 with a token; main reads it to
        // skip the sign-in screen.
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        host.launch(main.class);
        // The wait ends only when no ph1 view is left and both featured users have loaded, so the
        // tests start from a fully built list.
        host.until(() -> all(root(), "ph1").isEmpty() && all(root(), "smalllist_related_title").size() == 2);
    }

    private View root() {
        return host.current().getWindow().getDecorView();
    }

    // Every view so named under v, in the order of the tree.
    private static List<View> all(View v, String name) {
        List<View> out = new ArrayList<>();
        if (name.equals(String.valueOf(v.getContentDescription()))) {
            out.add(v);
        }
        // The instanceof test is part of the loop condition, so a leaf view ends the loop before
        // any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i), name));
        }
        return out;
    }

    private static List<String> texts(View under, String name) {
        List<String> out = new ArrayList<>();
        for (View v : all(under, name)) {
            out.add(text(v));
        }
        return out;
    }

    private static String text(View v) {
        // Throws ClassCastException if the named view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    private String text(String name) {
        return text(host.view(name));
    }

    // The explore list's card of the post with that title.
    private View card(String title) {
        // Returns the first card in tree order whose subtree has a title equal to the given one;
        // throws AssertionError if there is none.
        for (View v : all(root(), "explore_music_bg")) {
            if (texts(v, "explore_music_title").contains(title)) {
                return v;
            }
        }
        throw new AssertionError("no post " + title);
    }

    // The activity that a tap on the view starts (taken from the queue, so it stays unstarted).
    private String opened(View v) {
        v.performClick();
        // getNextStartedActivity returns null when the click started nothing.
        Intent i = shadowOf(Host.app()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    // The colour in the middle of an image view's picture, once it has one.
    private int picture(View v) {
        // The picture is checked only after the drawable has become a BitmapDrawable, since the
        // cast on the next line needs one.
        host.until(() -> ((ImageView) v).getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        // The sample is taken at the centre: a 150 by 150 bitmap is read at pixel (75, 75).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void near(int r, int g, int b, int colour) {
        // Passes when the three channel differences add up to less than 20. For example, (85, 215,
        // 92) against (80, 220, 90) gives 5 + 5 + 2 = 12. On failure the message is the colour in
        // hex.
        assertTrue(Integer.toHexString(colour), Math.abs(Color.red(colour) - r) + Math.abs(Color.green(colour) - g)
                + Math.abs(Color.blue(colour) - b) < 20);
    }

    @Test
    public void signedInTheExploreListShowsThePostsAndTheFeaturedUsers() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        assertSame(index.class, host.current().getClass());
        View list = host.view("customlistview1");
        // Newest first, a layout by type: album, video, two sounds, then the advertisement.
        assertEquals(List.of("First Steps", "Studio Session", "Night Drive", "Morning Light"),
                texts(list, "explore_music_title"));
        assertEquals(1, all(list, "explore_album_count").size());
        // There are only three like counts for four titles, so not every post card carries one.
        assertEquals(List.of("0", "0", "0"), texts(list, "explore_like_numer"));
        assertEquals(List.of("Nova Sky Live Tour"), texts(list, "explore_adds_title"));
        assertEquals("Mira Lane", texts(card("First Steps"), "explore_music_subtitle").get(0));
        near(80, 220, 90, picture(all(card("First Steps"), "explore_music_cover").get(0)));
        // The rows are stacked in the list's panel.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        // Six rows: the featured-users row at index 0 plus the five post rows.
        assertEquals(6, rows.getChildCount());
        // Each row's top must equal the previous row's bottom, so there is neither a gap nor an
        // overlap.
        for (int i = 1; i < rows.getChildCount(); i++) {
            View a = rows.getChildAt(i - 1);
            assertEquals(a.getTop() + a.getHeight(), rows.getChildAt(i).getTop());
        }
        assertEquals(List.of("Nova Sky", "River Tone"), texts(rows.getChildAt(0), "smalllist_related_title"));
        assertEquals(List.of("Verified artist", "Artist"), texts(rows.getChildAt(0), "smalllist_related_thirdline"));
        assertTrue(host.view("footer_body").isShown());
        assertFalse(host.view("footer_skipmode").isShown());
        assertEquals("ana", text("profile_username"));

        host.tap("search_icon_button");
        assertTrue(host.view("search").isShown());
        // The search panel's featured users are waited for separately, because they are loaded
        // into their own view.
        host.until(() -> all(host.view("search_featuser"), "smalllist_related_title").size() == 2);
        assertEquals(List.of("Nova Sky", "River Tone"), texts(host.view("search_featuser"), "smalllist_related_title"));
        // The explore button hides the search panel again.
        host.tap("explor_icon_button");
        assertFalse(host.view("search").isShown());
    }

    @Test
    public void theLayoutsArePlacedAsTheirScriptsSay() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        // Script sizes are in dip; for example, at density 1.5, -5 dip becomes (int) -7.5 = -7.
        // The int cast truncates toward zero, so the expected values truncate in the same way.
        float dip = Host.app().getResources().getDisplayMetrics().density;
        View screen = index.mostCurrent.layout;
        int w = screen.getWidth(), h = screen.getHeight();
        View header = host.view("header_body"), footer = host.view("footer_body");
        assertEquals((int) (-5 * dip), header.getLeft());
        assertEquals((int) (55 * dip), header.getBottom());
        // The footer is 50 dip tall and anchored to the screen's bottom edge.
        assertEquals(h - (int) (50 * dip), footer.getTop());
        View panel4 = host.view("panel4"), list = host.view("customlistview1");
        assertEquals(panel4.getBottom() + (int) (10 * dip), list.getTop());
        // The list ends where the dwnshode view's height ends.
        assertEquals(host.view("dwnshode").getHeight(), list.getBottom());
        View small = host.view("player_small_panel");
        // The small player is 3 dip wider than the screen, and its bottom lies 1 dip below the
        // footer's top.
        assertEquals(w + (int) (3 * dip), small.getWidth());
        assertEquals(footer.getTop() + (int) (1 * dip), small.getBottom());
        View card = card("Night Drive"), bg = all(card, "bg").get(0), bar = all(card, "controll_btn").get(0);
        // Night Drive's control bar starts 10 dip above its bg bottom and ends at the card's
        // bottom edge.
        assertEquals(bg.getBottom() - (int) (10 * dip), bar.getTop());
        assertEquals(bar.getBottom(), card.getHeight());
        View cover = all(card, "explore_music_cover").get(0);
        assertEquals(cover.getWidth(), cover.getHeight());
        // Featured-user titles start 80 dip from the left of their row.
        assertEquals((int) (80 * dip), all(list, "smalllist_related_title").get(0).getLeft());
    }

    @Test
    public void aTrackPlaysAndTheSmallAndLargePlayersFollowTheService() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        // Studio Session is the video card; tapping it starts no player_play service.
        card("Studio Session").performClick();
        host.settle();
        assertNull("a video is not played here", host.service(player_play.class));

        card("Night Drive").performClick();
        host.settle();
        assertNotNull(host.service(player_play.class));
        assertTrue(player_play._player_details_controller._playing());
        assertEquals("2", extra._music_id_playing);
        assertEquals(server.baseUrl() + "media/track_2.wav", extra._music_url_playing);
        // servicerelated.txt holds the queue the service plays from. Here it has two entries, and
        // entry 1 is post 1 from the explore-sound section.
        JSONArray related = new JSONArray(File.ReadString(File.getDirInternal(), "servicerelated.txt"));
        assertEquals(2, related.length());
        assertEquals("1", related.getJSONObject(1).getString("post_id"));
        assertEquals("explore-sound", related.getJSONObject(1).getString("section"));
        assertTrue(host.view("player_small_panel").isShown());
        assertEquals("Night Drive", text("player_title"));
        assertEquals("River Tone", text("player_subtitle"));

        host.tap("player_small_panel");
        assertTrue(host.view("lmusic_panel").isShown());
        assertEquals("Night Drive", text("music_title"));
        near(140, 140, 90, picture(host.view("music_cover")));
        assertEquals(List.of("Night Drive", "Morning Light"),
                texts(host.view("music_related_data"), "smalllist_related_title"));

        host.tap("music_play");
        assertFalse(player_play._player_details_controller._playing());
        assertEquals("\u25b6", text("music_play"));
        assertEquals("\u25b6", text("player_mode_small"));
        host.tap("music_play");
        assertTrue(player_play._player_details_controller._playing());
        assertEquals("\u2016", text("music_play"));

        // Forward moves to the next queued entry, post 1 (Morning Light by Nova Sky). The title,
        // cover, small player and extra._music_id_playing all follow it, and backward returns to
        // Night Drive.
        host.tap("music_forward");
        host.until(() -> text("music_title").equals("Morning Light"));
        assertEquals("Nova Sky", text("music_subtitle"));
        assertEquals("Morning Light", text("player_title"));
        assertEquals("1", extra._music_id_playing);
        near(170, 100, 90, picture(host.view("music_cover")));
        host.tap("music_backward");
        host.until(() -> text("music_title").equals("Night Drive"));

        host.tap("musix_exit");
        assertFalse(host.view("lmusic_panel").isShown());
        assertTrue(host.view("player_small_panel").isShown());
        // Closing the small player stops the service and leaves the player set not to play.
        host.tap("player_small_close");
        assertNull(host.service(player_play.class));
        assertFalse(player_play._exoplayer.player.getPlayWhenReady());
        assertFalse(host.view("player_small_panel").isShown());
    }

    @Test
    public void aCallRightAfterTheFirstTrackStartsPausesItAndIdleResumes() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        card("Night Drive").performClick();
        host.settle();
        // A ringing call pauses playback, and IDLE resumes it.
        host.call("RINGING", "");
        assertFalse(player_play._player_details_controller._playing());
        assertEquals("\u25b6", text("player_mode_small"));
        host.call("IDLE", "");
        assertTrue(player_play._player_details_controller._playing());
        assertEquals("\u2016", text("player_mode_small"));
    }

    @Test
    public void aClosedPlayerStaysClosedAfterACall() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        card("Night Drive").performClick();
        host.settle();
        host.tap("player_small_close");
        // The call happens after the player was closed, so IDLE must not bring playback or the
        // small panel back.
        host.call("RINGING", "");
        host.call("IDLE", "");
        assertFalse(player_play._exoplayer.player.getPlayWhenReady());
        assertFalse(host.view("player_small_panel").isShown());
    }

    @Test
    public void offlineSavesAFreeTrackThatTheOfflineTabListsAndPlaysFromTheFile() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        // Offline files go into a folder named after the signed-in user's id.
        java.io.File folder = new java.io.File(File.getDirInternal(), "7");
        // Night Drive is for sale and not bought: Offline saves nothing.
        card("Night Drive").performClick();
        host.settle();
        host.tap("player_small_panel");
        host.tap("music_offline");
        // The folder is not even created when the track cannot be saved.
        assertFalse(folder.exists());
        host.tap("musix_exit");
        card("Morning Light").performClick();
        host.settle();
        host.tap("player_small_panel");
        host.tap("music_offline");
        // The saved file is named after the track title with a .wav ending, and its bytes must
        // match what the server serves for track_1.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "media/track_1.wav").openStream()) {
            org.junit.Assert.assertArrayEquals(in.readAllBytes(),
                    java.nio.file.Files.readAllBytes(new java.io.File(folder, "Morning Light.wav").toPath()));
        }
        host.tap("musix_exit");
        host.tap("play_icon_button");
        // The offline tab lists the saved file by its title, without the extension.
        assertEquals(List.of("Morning Light"), texts(host.view("download_panel"), "download_row_title"));
        all(host.view("download_panel"), "download_row").get(0).performClick();
        host.settle();
        PlayerTest.hears(folder + "/Morning Light.wav");
    }

    @Test
    public void theDownloadsPlayAndTheirQuickMenuCopiesSharesAndDeletes() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        host.tap("play_icon_button");
        // With no files in the user's folder, the tab shows its empty label.
        assertTrue(host.view("download_dontexist_lbl").isShown());
        File.WriteString(File.getDirInternal() + "/7", "Alpha.wav", "a");
        File.WriteString(File.getDirInternal() + "/7", "Beta.wav", "b");
        // The files are written while the tab is open, so the tab is tapped again to relist them;
        // rows come out as Alpha and Beta.
        host.tap("play_icon_button");
        View panel = host.view("download_panel");
        assertEquals(List.of("Alpha", "Beta"), texts(panel, "download_row_title"));
        assertFalse(host.view("download_dontexist_lbl").isShown());

        all(panel, "download_row").get(0).performClick();
        host.settle();
        assertNotNull(host.service(player_play.class));
        // Playing a downloaded file uses the download-sound section and the file's path as the
        // URL, and queues the other file (Beta) as related entry 1.
        assertEquals("download-sound", extra._music_section_playing);
        assertEquals(File.getDirInternal() + "/7/Alpha.wav", extra._music_url_playing);
        assertEquals("Beta.wav", new JSONArray(File.ReadString(File.getDirInternal(), "servicerelated.txt"))
                .getJSONObject(1).getString("file_url"));
        assertEquals("Alpha", text("player_title"));

        // Layout 12 for Beta: copy link, share and delete only.
        all(panel, "download_row").get(1).performLongClick();
        View menu = host.view("appblackbg");
        assertTrue(menu.isShown());
        assertEquals(1, all(menu, "menufast_share").size());
        assertTrue(all(menu, "menufast_promote_post").isEmpty());
        all(menu, "menufast_copylink").get(0).performClick();
        ClipboardManager cb = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is extra._shortlink followed by the file's title; copying closes the
        // menu.
        assertEquals(extra._shortlink + "Beta", cb.getText().toString());
        assertFalse(menu.isShown());

        all(panel, "download_row").get(1).performLongClick();
        all(menu, "menufast_share").get(0).performClick();
        // Share starts an ACTION_SEND intent whose text is the same link.
        Intent share = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(extra._shortlink + "Beta", share.getStringExtra(Intent.EXTRA_TEXT));

        // Index's own quick menu names these items too; there they do nothing.
        host.view("menufast_delete_post").performClick();
        assertTrue(new java.io.File(File.getDirInternal() + "/7/Beta.wav").exists());
        all(panel, "download_row").get(1).performLongClick();
        all(menu, "menufast_delete_post").get(0).performClick();
        // Only the delete in the download row's menu removes the file, and the list drops its row.
        assertFalse(new java.io.File(File.getDirInternal() + "/7/Beta.wav").exists());
        assertEquals(List.of("Alpha"), texts(panel, "download_row_title"));
    }

    @Test
    public void theTapsOpenPromoteInItsFourModesSettingAndMain() throws Exception {
        server = ApiServer.start(0);
        signedIn(server.baseUrl());
        host.tap("header_menu_bars");
        assertEquals("ana", text("menu_username_lbl"));
        // opened takes the intent off the queue, so promote is never started; what the test checks
        // is the mode that index stored in extra before the launch.
        assertEquals(promote.class.getName(), opened(host.view("menu_promote")));
        assertEquals("promote_profile", extra._promote_mode);
        assertFalse(host.view("appblackbg").isShown());
        host.tap("header_menu_bars");
        assertEquals(setting.class.getName(), opened(host.view("menu_settings")));

        all(card("Night Drive"), "explore_music_more_btn").get(0).performClick();
        assertTrue(host.view("menu_fast_bg").isShown());
        assertEquals(promote.class.getName(), opened(host.view("menufast_promote_post")));
        assertEquals("promote_post", extra._promote_mode);
        assertEquals("2", extra._promote_music_id);
        // The post menu also stores the post's id and cover URL for promote.
        assertEquals(server.baseUrl() + "media/cover_2.jpg", extra._promote_music_cover);
        assertFalse(host.view("menu_fast_bg").isShown());

        host.tap("profile_icon_button");
        assertEquals(promote.class.getName(), opened(host.view("profile_add_panl")));
        assertEquals("promote_gopro", extra._promote_mode);

        card("Morning Light").performClick();
        host.settle();
        host.tap("player_small_panel");
        // The buy button stores the track's id, title and cover along with promote_buymusic.
        assertEquals(promote.class.getName(), opened(host.view("music_buy")));
        assertEquals("promote_buymusic", extra._promote_mode);
        assertEquals("1", extra._music_id);
        assertEquals("Morning Light", extra._music_title);
        assertEquals(server.baseUrl() + "media/cover_1.jpg", extra._promote_music_cover);

        host.tap("header_menu_bars");
        host.tap("menu_logout");
        assertSame(main.class, host.current().getClass());
        assertFalse(File.Exists(File.getDirInternal(), "information.txt"));
        // The three strings concatenate to "", so the id, username and token are all cleared.
        assertEquals("", extra._user_id + extra._user_username + extra._user_token);
        assertFalse(extra._join_user);
    }

    @Test
    public void skipModeSignsInThroughLoginAndTheScreenRebuildsSignedIn() throws Exception {
        server = ApiServer.start(0);
        host = new Host(server.baseUrl());
        host.launch(main.class);
        // Skipping the sign-in leads to index in skip mode, with the skip-mode footer in place of
        // the normal one.
        host.tap("login_btn_skip");
        assertTrue(host.view("footer_skipmode").isShown());
        assertFalse(host.view("footer_body").isShown());
        assertEquals(login.class.getName(), opened(host.view("profile_icon_button_skip")));
        assertEquals("index", extra._register_login_from);
        // What login does after a sign-in from skip mode.
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        extra._join_user = true;
        // activity_create is called again with false; settle runs the delayed call so the screen
        // rebuilds as signed in.
        Common.CallSubDelayed2(index.processBA, index.class, "activity_create", false);
        host.settle();
        assertTrue(host.view("footer_body").isShown());
        assertFalse(host.view("footer_skipmode").isShown());
        assertEquals("7", extra._user_id);
        assertEquals("t0k", extra._user_token);
        host.until(() -> all(root(), "explore_music_title").size() == 4);
        // After the rebuild there is exactly one list, so building the screen twice leaves no
        // duplicate list.
        assertEquals(1, all(root(), "customlistview1").size());
    }

    @Test
    public void aFailedRequestShowsTheInternetDialogAndATapRetries() throws Exception {
        server = ApiServer.start(0);
        // A base URL under a path the server does not serve makes the first request fail.
        host = new Host(server.baseUrl() + "gone/");
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        host.launch(main.class);
        host.until(() -> !all(root(), "bg_internet_dialog").isEmpty());
        assertTrue(all(root(), "ph1").isEmpty());
        assertTrue(all(root(), "explore_music_bg").isEmpty());
        // The retry uses extra._apinew, which is pointed at the server's real API path before the
        // dialog is tapped.
        extra._apinew = server.baseUrl() + "api/v1/app/";
        host.tap("bg_internet_dialog");
        host.until(() -> all(root(), "explore_music_bg").size() == 4);
        assertTrue(all(root(), "bg_internet_dialog").isEmpty());
    }

    @Test
    public void anEmptyListShowsNoRows() throws Exception {
        server = ApiServer.start(0);
        // The server's private posts map is emptied by reflection before index loads.
        java.lang.reflect.Field posts = ApiServer.class.getDeclaredField("posts");
        posts.setAccessible(true);
        ((java.util.Map<?, ?>) posts.get(server)).clear();
        signedIn(server.baseUrl());
        assertTrue(all(root(), "explore_music_bg").isEmpty());
        assertTrue(all(root(), "explore_adds_title").isEmpty());
        assertTrue(all(root(), "bg_internet_dialog").isEmpty());
        // With no posts there are no cards and no advertisement, yet the featured-users row still
        // shows both users, and no error dialog appears.
        assertEquals(2, all(host.view("customlistview1"), "smalllist_related_title").size());
    }
}
