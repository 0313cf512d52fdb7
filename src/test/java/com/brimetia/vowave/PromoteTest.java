/*
 * Runs the promote screen through its four modes (post, profile, gopro, buymusic) under
 * Robolectric, against an ApiServer that is started for every test and stopped after it. Before
 * each test a user is registered and activated over the server's HTTP API, the session is written
 * to information.txt, and main is launched. The open helper sets extra._promote_mode, launches
 * promote and waits for the submit view to be enabled; taps, labels, cached cover files and the
 * last ACTION_VIEW intent then show what the screen did. State passes between test and app only
 * through static fields of extra and promote and through the host's recorded outside intents, so
 * open has to run before any tap, steps or submit call.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import api.ApiServer;

/** The promote screen's four modes against the API stand-in, opened by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoteTest {
    /**
     * Every submit label is the price followed by this run of tabs and "NEXT >", so each expected
     * text is built as price + NEXT.
     */
    private static final String NEXT = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tNEXT >";
    private ApiServer server;
    private Host host;
    /**
     * The id register returns, kept as a string; it goes into the user image URL and into the
     * names of the cached cover files.
     */
    private String uid;

    /** A user registered and activated on the stand-in, signed in as login leaves it; main opens the home screen. */
    @Before
    public void signIn() throws Exception {
        // A fresh server for each test, so users and payments never carry over between tests.
        server = ApiServer.start(0);
        host = new Host(server.baseUrl());
        // register answers with JSON whose userid is the new account's id.
        uid = new JSONObject(get("register?username=ana.lee&email=ana@mail.example&password=secret77&first_name=Ana"))
                .getString("userid");
        // Reads the activation code out of the server's private users map, which is keyed by the
        // Integer id, and then out of the user record's code field, both through the reflective
        // field helper.
        String code = (String) field(((java.util.Map<?, ?>) field(server, "users")).get(Integer.valueOf(uid)), "code");
        // Activation with that code returns the token that the session file needs.
        String token = new JSONObject(get("user/active?id=" + uid + "&code=" + code)).getString("token");
        // The session is a one-element array in single-quoted JSON holding id, username and token,
        // written to the internal directory before main starts.
        File.WriteString(File.getDirInternal(), "information.txt",
                "[{'id':'" + uid + "','username':'ana.lee','token':'" + token + "'}]");
        host.launch(main.class);
        // Post 2 and its cover_2.jpg; these are the values behind the "post 2" payment line and
        // the cached file name checked below.
        extra._promote_music_id = "2";
        extra._promote_music_cover = server.baseUrl() + "media/cover_2.jpg";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void promotePostShowsCoverAndPriceAndOpensThePaymentPage() throws Exception {
        open("promote_post", "extra_promote_music_submit");
        assertEquals("Buy Listeners", text("promote_header_lbl"));
        assertEquals("500  Views", text("extra_promote_music_lbl"));
        assertEquals("$5" + NEXT, text("extra_promote_music_submit"));
        // The scroll panel ends 10 dip below img1, the last view, so the whole form can be scrolled to.
        View panel = ((android.view.ViewGroup) host.view("promote_scrollview")).getChildAt(0), img1 = host.view("img1");
        assertEquals(img1.getBottom() + Math.round(10 * panel.getResources().getDisplayMetrics().density), panel.getHeight());
        assertTrue(panel.getHeight() > host.view("promote_scrollview").getHeight());
        // cover returns null until the ImageView holds a BitmapDrawable, so this waits for the
        // download to finish.
        host.until(() -> cover("extra_promote_cover_music") != null);
        // One plus tap moves 500 views to 1000, and shetab switches the total to Tomans: 1000
        // views cost 20000.
        host.tap("extra_promote_music_plus");
        host.tap("extra_promote_music_shetab");
        assertEquals("20000 Tomans" + NEXT, text("extra_promote_music_submit"));
        submit("extra_promote_music_submit");
        // The payment item and amount reflect the last state on screen, 1000 views paid in Tomans
        // through shetab.
        assertPaymentPage("feature_post: 1000 views for post 2", "Amount: 20000 Tomans (shetab)");
    }

    @Test
    public void coversAreDownloadedOnceThenReadFromTheCache() throws Exception {
        // The home screen asked the server for the signed-in user's picture.
        host.until(() -> extra._user_image.equals(server.baseUrl() + "media/user_" + uid + "_m.jpg"));
        // Cached files sit under image/ in the internal cache and are named uid, uid again, then
        // the URL's file name; for user 7 this is image/77cover_2.jpg.
        java.io.File music = new java.io.File(File.getDirInternalCache(), "image/" + uid + uid + "cover_2.jpg");
        // The profile file is user_<uid>.jpg, without the _m that ends the URL the home screen
        // set.
        java.io.File profile = new java.io.File(File.getDirInternalCache(), "image/" + uid + uid + "user_" + uid + ".jpg");
        open("promote_post", "extra_promote_music_submit");
        // open returns once prices are in, which can be before the cover is saved, so this waits
        // for the file itself.
        host.until(music::exists);
        open("promote_profile", "extra_promote_profile_submit");
        host.until(profile::exists);
        // What the cache holds is what shows from then on: the server's pictures are not fetched again.
        for (java.io.File f : new java.io.File[]{music, profile}) {
            // Each cached file is overwritten under its own name with a 4 x 4 PNG filled with red,
            // so a red pixel on screen can only have come from the cache.
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                red.eraseColor(Color.RED);
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // open goes back from the promote screen in front first, so the cover is loaded again by a
        // newly launched screen.
        open("promote_post", "extra_promote_music_submit");
        assertEquals(Color.RED, cover("extra_promote_cover_music").getPixel(1, 1));
        open("promote_profile", "extra_promote_profile_submit");
        assertEquals(Color.RED, cover("extra_promote_profile_cover").getPixel(1, 1));
    }

    @Test
    public void viewCountsStepByTheMinimumJumpByAThousandAndNeverGoBelowTheMinimum() throws Exception {
        open("promote_post", "extra_promote_music_submit");
        // Post counts start at 500 views for $5. A tap steps by the 500 minimum and a long tap by
        // 1000, so the count goes 500, 1500, 1000. A long tap down from 1000 would reach 0 and
        // leaves 1000, while taps stop at 500. In Tomans, 500 views cost 10000.
        String[][] music = {{"longtap plus", "1500", "$15"}, {"tap mines", "1000", "$10"},
                {"longtap mines", "1000", "$10"}, {"tap mines", "500", "$5"}, {"tap mines", "500", "$5"},
                {"tap shetab", "500", "10000 Tomans"}, {"tap plus", "1000", "20000 Tomans"}};
        steps("extra_promote_music_", music);
        open("promote_profile", "extra_promote_profile_submit");
        // Profile counts start at 1000 for $20 and a tap steps by 1000, so the count goes 1000,
        // 2000 ($40). Taps down stop at 1000, and 2000 views in Tomans cost 60000, which is 30000
        // per thousand.
        String[][] profile = {{"tap plus", "2000", "$40"}, {"longtap mines", "1000", "$20"},
                {"tap mines", "1000", "$20"}, {"longtap plus", "2000", "$40"}, {"tap shetab", "2000", "60000 Tomans"}};
        steps("extra_promote_profile_", profile);
    }

    @Test
    public void promoteProfileShowsTheUsersOwnCoverAndOpensThePaymentPage() throws Exception {
        // The profile mode takes its cover from extra._user_image; setting it here means the test
        // need not wait for the home screen's request.
        extra._user_image = server.baseUrl() + "media/user_" + uid + "_m.jpg";
        open("promote_profile", "extra_promote_profile_submit");
        assertEquals("Promote Your Profile", text("promote_header_lbl"));
        assertEquals("1000  Views", text("extra_promote_profile_lbl"));
        assertEquals("$20" + NEXT, text("extra_promote_profile_submit"));
        host.until(() -> cover("extra_promote_profile_cover") != null);
        // The bitmap on screen is 300 px wide, whatever size the server's file has.
        assertEquals(300, cover("extra_promote_profile_cover").getWidth());
        submit("extra_promote_profile_submit");
        // Without a shetab tap the profile is paid in USD through paypal, and the item names the
        // account's username.
        assertPaymentPage("feature_artist: 1000 views for ana.lee", "Amount: 20 USD (paypal)");
    }

    @Test
    public void goProOffersThePackagesWithTheirPricesAndOpensThePaymentPage() throws Exception {
        open("promote_gopro", "extra_promote_pro_submit");
        assertEquals("Go Pro", text("promote_header_lbl"));
        Spinner type = (Spinner) host.view("extra_promote_pro_type");
        // Four packages, Monthly first, priced at $5.
        assertEquals(4, type.getCount());
        assertEquals("Monthly", type.getSelectedItem());
        assertEquals("$5" + NEXT, text("extra_promote_pro_submit"));
        // Package index 2 is the one the payment page lists as "6 Months": $20, or 700000 Tomans
        // through shetab.
        type.setSelection(2);
        // Lets the spinner's selection event reach promote before the label is read.
        host.settle();
        assertEquals("$20" + NEXT, text("extra_promote_pro_submit"));
        host.tap("extra_promote_pro_payment_shetab");
        assertEquals("700000 Tomans" + NEXT, text("extra_promote_pro_submit"));
        submit("extra_promote_pro_submit");
        assertPaymentPage("pro: 6 Months", "Amount: 700000 Tomans (shetab)");
    }

    @Test
    public void buyMusicShowsTheItemPriceAndOpensThePaymentPage() throws Exception {
        extra._music_id = "2";
        extra._music_title = "Night Drive";
        extra._music_subtitle = "River Tone";
        open("promote_buymusic", "extra_promote_buymusic_submit");
        assertEquals("Shoping", text("promote_header_lbl"));
        assertEquals("Night Drive", text("buymusic_title"));
        assertEquals("River Tone", text("buymusic_subtitle"));
        assertEquals("$0.99" + NEXT, text("extra_promote_buymusic_submit"));
        host.until(() -> cover("extra_promote_cover_music") != null);
        // The payment choice can be switched back and forth; paypal brings the total back to the
        // dollar price.
        host.tap("extra_promote_buymusic_payment_shetab");
        assertEquals("25000 Tomans" + NEXT, text("extra_promote_buymusic_submit"));
        host.tap("extra_promote_buymusic_payment_paypal");
        assertEquals("$0.99" + NEXT, text("extra_promote_buymusic_submit"));
        submit("extra_promote_buymusic_submit");
        assertPaymentPage("buy_item: post 2", "Amount: 0.99 USD (paypal)");
        // A track that is not for sale: the server refuses the payment and no page opens.
        host.outside.clear();
        extra._music_id = "1";
        open("promote_buymusic", "extra_promote_buymusic_submit");
        submit("extra_promote_buymusic_submit");
        assertTrue(host.outside.isEmpty());
        // A refused payment leaves promote._payment_id as the empty string.
        assertEquals("", promote._payment_id);
    }

    @Test
    public void aGatewayRequestThatFailsClosesItsProgressDialog() {
        extra._music_id = "2";
        // Keeps the working API base so that each mode can still load its prices when it opens.
        String api = extra._apinew;
        for (String[] m : new String[][]{{"promote_post", "extra_promote_music_submit"},
                {"promote_profile", "extra_promote_profile_submit"}, {"promote_gopro", "extra_promote_pro_submit"},
                {"promote_buymusic", "extra_promote_buymusic_submit"}}) {
            // Restored before each open, because the previous round left the failing address in
            // place.
            extra._apinew = api;
            open(m[0], m[1]);
            // Switched only after the screen is ready, so only the gateway request made by submit
            // goes to this address; submit returning at all shows that the progress dialog closed.
            extra._apinew = "http://127.0.0.1:1/";
            submit(m[1]);
            assertTrue(host.outside.isEmpty());
        }
    }

    @Test
    public void backOnTheScreenAfterPaymentTheCheckShowsAndBackHidesItThenCloses() throws Exception {
        open("promote_post", "extra_promote_music_submit");
        submit("extra_promote_music_submit");
        // The check panel stays hidden while the user is still on the screen.
        assertFalse(host.view("promote_checkbg").isShown());
        // Returning to the screen makes it ask the server about the payment; this one is still
        // unpaid, so the problem text shows with a ⚠ in rgb(204, 0, 0).
        host.leaveAndReturn();
        host.until(() -> host.view("promote_checkbg").isShown());
        assertTrue(text("promote_check_text").startsWith("Sorry to say, but it seems there was a problem"));
        assertEquals("\u26a0", text("promote_check_icon"));
        assertEquals(Color.rgb(204, 0, 0), ((TextView) host.view("promote_check_icon")).getCurrentTextColor());
        // The first back only hides the check; the second closes promote and leaves index in
        // front.
        host.tap("promote_backbtn");
        assertFalse(host.view("promote_checkbg").isShown());
        assertTrue(host.current() instanceof promote);
        host.tap("promote_backbtn");
        assertTrue(host.current() instanceof index);
        // Only code among the tests makes the stand-in answer paid.
        open("promote_post", "extra_promote_music_submit");
        submit("extra_promote_music_submit");
        // Marks the payment as paid by setting the flag on the server's record, found through its
        // public payments map under the Integer payment id.
        server.payments.get(Integer.valueOf(promote._payment_id)).paid = true;
        host.leaveAndReturn();
        host.until(() -> text("promote_check_text").startsWith("Your payment proceeded successfully"));
        assertEquals(Color.rgb(0, 230, 31), ((TextView) host.view("promote_check_icon")).getCurrentTextColor());
        // A bare touch-down at (10, 10) on the check background hides it as well, with no back
        // press.
        host.view("promote_checkbg").dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(host.view("promote_checkbg").isShown());
    }

    @Test
    public void forcedUpdateAsksFirstAndUpdateOpensTheUpdatePage() throws Exception {
        extra._forceupdate = true;
        extra._promote_mode = "promote_post";
        host.launch(promote.class);
        // With _forceupdate set, the alert is up before promote has built its layout, which the
        // missing header confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update VOWAVE in order to use the application.", shadowOf(dialog).getTitle().toString());
        assertNull(Host.find(host.current().getWindow().getDecorView(), "promote_header_lbl"));
        // The negative button is the one that sends the ACTION_VIEW intent to main._urlappupdate;
        // the screen still loads its prices afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
        host.until(() -> host.view("extra_promote_music_submit").isEnabled());
        Intent page = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(main._urlappupdate, page.getDataString());
        assertEquals("Buy Listeners", text("promote_header_lbl"));
    }

    /** Opens promote as the home screen does, once the prices are in (the submit view is enabled). */
    private void open(String mode, String submit) {
        // A promote already in front is closed first, so each launch starts from the screen
        // beneath it.
        if (host.current() instanceof promote) {
            host.back();
        }
        extra._promote_mode = mode;
        host.launch(promote.class);
        host.until(() -> host.view(submit).isEnabled());
    }

    /** Taps a submit and waits for the server's answer (the progress dialog closes). */
    private void submit(String name) {
        host.tap(name);
        // This needs the tap to have shown a dialog: getLatestDialog must not be null. The wait
        // ends when that progress dialog closes, whether the request succeeded or failed.
        host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Each step: "tap|longtap <view suffix>", then the count shown and the total's amount. */
    private void steps(String prefix, String[][] steps) {
        for (String[] s : steps) {
            // The first word picks the action and the second is the view's suffix; any first word
            // other than "tap" is treated as a long tap.
            String[] action = s[0].split(" ");
            View v = host.view(prefix + action[1]);
            if (action[0].equals("tap")) {
                v.performClick();
            } else {
                v.performLongClick();
            }
            host.settle();
            // The step text is the assertion message, so a failure names the step that went wrong.
            assertEquals(s[0], s[1] + "  Views", text(prefix + "lbl"));
            assertEquals(s[0], s[2] + NEXT, text(prefix + "submit"));
        }
    }

    private void assertPaymentPage(String item, String amount) throws Exception {
        // The page is the last intent the host recorded as leaving the app.
        Intent page = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.baseUrl() + "pay/" + promote._payment_id, page.getDataString());
        // Fetches the pay page's HTML over HTTP; a newly made payment always shows "Status:
        // unpaid".
        String html = read(page.getDataString());
        assertTrue(html, html.contains(item) && html.contains(amount) && html.contains("Status: unpaid"));
    }

    private String text(String name) {
        return ((TextView) host.view(name)).getText().toString();
    }

    private Bitmap cover(String name) {
        Drawable d = ((ImageView) host.view(name)).getDrawable();
        // Returns null for an empty view or a non-bitmap drawable, which the waits on a cover rely
        // on.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private String get(String path) throws Exception {
        // All account calls go under api/v1/app/ on the server's base URL.
        return read(server.baseUrl() + "api/v1/app/" + path);
    }

    private static String read(String url) throws Exception {
        // Reads the whole body as UTF-8; try-with-resources closes the stream even when the read
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses;
        // setAccessible allows reading private fields.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
