/*
 * Runs the login activity end to end under Robolectric against a local ApiServer, which is started
 * before each test and stopped after it. start() wraps System.out so that every println from the
 * app and the server is echoed and also appended to log. requests() and code() then read request
 * counts and verification codes back out of that text, which is how the tests check what reached
 * the network. Users are made directly through the server's HTTP endpoints (activeUser,
 * informationOf), and the UI is driven through Host (openLogin, type, typeChecked, signUp,
 * typeCode). Tests that stop the server part-way start a new one before they return.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiServer;
import njdude.fontawesome.lib.fontawesome;

/** Sign in, sign up, verify, the login pager and its buttons, the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Background colours that login gives a field: MARKED when the field is flagged as empty,
     * PLAIN otherwise. Both are compared with the view's ColorDrawable.
     */
    private static final int MARKED = Colors.RGB(26, 0, 0), PLAIN = Colors.RGB(62, 62, 62);
    private ApiServer server;
    /**
     * Built on the server's base URL, so the app's requests go to this test's server.
     */
    private Host host;
    /**
     * The System.out in place before start(); stop() puts it back.
     */
    private PrintStream out;
    /** What the app and the stand-in print (the stand-in logs each request and each code). */
    private final StringBuffer log = new StringBuffer();

    @Before
    public void start() throws Exception {
        out = System.out;
        // Only println(String) is overridden, so only that call reaches log. Autoflush is on and
        // each line still goes to the real stream.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String x) {
                log.append(x).append('\n');
                super.println(x);
            }
        });
        // Server URLs in these tests are built from baseUrl(), not from a fixed address.
        server = ApiServer.start(0);
        host = new Host(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
        // System.setOut is global, so without this reset later test classes would keep printing
        // through this instance's wrapper.
        System.setOut(out);
    }

    /**
     * Splits the log on the exact line "GET /api/v1/app/<endpoint>" plus its newline. The limit -1
     * keeps trailing empty pieces, so pieces minus one is the number of matches: a log holding the
     * login line twice splits into three pieces, giving 2. Because of the newline, "user" does not
     * count "user/active" lines. endpoint is used as a regex, so it must hold no metacharacters.
     */
    private int requests(String endpoint) {
        return log.toString().split("GET /api/v1/app/" + endpoint + "\n", -1).length - 1;
    }

    /** The last verification code that the stand-in logged for the user. */
    private String code(String username) {
        // The username is quoted so that the dot in ana.lee matches only a literal dot. The loop
        // keeps the last match, so after a resend this returns the newest code, and it returns
        // null when none was logged.
        Matcher m = Pattern.compile("verification code for " + Pattern.quote(username) + ": (\\d{5})").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Calls the server directly, bypassing the app, and parses the whole body as one JSON object.
     * Query values are sent exactly as given, so callers must URL-encode them, as
     * signUpChecksAndFieldRules does for + and @.
     */
    private JSONObject api(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/v1/app/" + pathAndQuery).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A signed-up, verified user made through the stand-in's own endpoints. */
    private void activeUser(String username, String password) throws Exception {
        // Registers the user, then activates the account with the code the server logged for that
        // username. The activation's answer is not read.
        JSONObject r = api("register?username=" + username + "&password=" + password + "&email=" + username
                + "@example.org&first_name=Ana&last_name=Lee");
        api("user/active?id=" + r.getInt("userid") + "&code=" + code(username));
    }

    /** information.txt as a sign-in of the user writes it (the server's id and token). */
    private String informationOf(String username, String password) throws Exception {
        // Builds the expected file text from a fresh sign-in. Equality checks against it rely on
        // that sign-in answering with the same id and token the app received.
        JSONObject r = api("login?username=" + username + "&password=" + password);
        return "[{'id':'" + r.getInt("id") + "','username':'" + username + "','token':'" + r.getString("token") + "'}]";
    }

    private TextView text(String name) {
        return (TextView) host.view(name);
    }

    /** Touches the field (the window goes into touch mode, as under a finger) and types. */
    private void type(String name, String value) {
        // requestFocusFromTouch comes before setText so that focus listeners run as they would
        // under a finger. settle() then runs whatever the focus and text changes queued before the
        // caller checks anything.
        text(name).requestFocusFromTouch();
        text(name).setText(value);
        host.settle();
    }

    /** Types into a checked field and waits out its check (2 s, then the request). */
    private void typeChecked(String name, String value, String check) {
        type(name, value);
        // Three seconds clears the 2 s delay with a margin. The check counts as finished once the
        // view named check + "_progress" is GONE.
        host.advance(Duration.ofSeconds(3));
        host.until(() -> host.view(check + "_progress").getVisibility() == View.GONE);
    }

    private static int color(View v) {
        // Assumes the background is a ColorDrawable; any other kind throws ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private void openLogin(String button) {
        // Goes through main, whose buttons set which pager page login opens on. MainTest checks 1
        // for sign-up and 0 for sign-in.
        host.launch(main.class);
        host.tap(button);
        assertSame(login.class, host.current().getClass());
    }

    private String information() throws Exception {
        // Returns null when the file is absent, so assertNull(information()) checks that no
        // sign-in was stored.
        return File.Exists(File.getDirInternal(), "information.txt")
                ? File.ReadString(File.getDirInternal(), "information.txt") : null;
    }

    /** Opens sign-up from main and registers ana.lee; the verify screen shows. */
    private void signUp() {
        openLogin("login_btn_signup");
        // The username and mail fields go through typeChecked so that each server check finishes
        // before the next field is typed. The other fields are typed without waiting.
        typeChecked("register_username", "ana.lee", "regiser_checkuser");
        typeChecked("register_mail", "ana@example.org", "regiser_checkmail");
        type("register_firstname", "Ana");
        type("register_lastname", "Lee");
        type("register_edit_password", "secret12");
        host.tap("register_btn_register");
        // The verify screen appears inside login, not as a new activity, so the wait searches the
        // decor view until verify_edit_code exists.
        host.until(() -> Host.find(host.current().getWindow().getDecorView(), "verify_edit_code") != null);
    }

    private void typeCode(String code) {
        type("verify_edit_code", code);
        // The wait ends when login gives way to another activity (a right code) or when the field
        // is enabled again after an answer.
        host.until(() -> !(host.current() instanceof login) || host.view("verify_edit_code").isEnabled());
    }

    // The right password writes information.txt and opens index.
    @Test
    public void signInWritesInformationAndOpensIndex() throws Exception {
        // The account is made and verified through the server first, so this test touches only the
        // sign-in page.
        activeUser("ana.lee", "secret12");
        openLogin("login_btn_login");
        type("login_edit_username", "ana.lee");
        type("login_edit_password", "secret12");
        host.tap("login_btn_join");
        // Sign-in goes to index and not back to main.
        host.until(() -> host.current() instanceof index);
        assertEquals(informationOf("ana.lee", "secret12"), information());
        assertTrue(extra._join_user);
    }

    @Test
    public void signInMarksEmptyFieldsAndRejectsAWrongPassword() throws Exception {
        activeUser("ana.lee", "secret12");
        openLogin("login_btn_login");
        // With both fields empty only the username is marked and the password stays PLAIN, so one
        // empty field is flagged per tap, username first.
        host.tap("login_btn_join");
        assertEquals(MARKED, color(host.view("login_edit_username")));
        assertEquals(MARKED, color(host.view("login_panel_username_bg")));
        assertEquals(PLAIN, color(host.view("login_edit_password")));
        type("login_edit_username", "ana.lee");
        host.tap("login_btn_join");
        assertEquals(PLAIN, color(host.view("login_edit_username")));
        // Once the username is filled, the username returns to PLAIN and the password panel is
        // marked.
        assertEquals(MARKED, color(host.view("login_panel_password_bg")));
        // Neither tap with an empty field reached the server.
        assertEquals(0, requests("login"));
        type("login_edit_password", "wrong-pass");
        host.tap("login_btn_join");
        // Waits for both the request and the error text; the label fills only after the answer
        // arrives.
        host.until(() -> requests("login") == 1 && text("login_lbl_error").length() > 0);
        assertEquals("Username or Password is incorrect", text("login_lbl_error").getText().toString());
        assertSame(login.class, host.current().getClass());
        assertNull(information());
        // The latest dialog, shown while the request ran, is closed again after the answer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server down the request fails: the dialog still closes, login stays current and
        // no file is written.
        server.stop();
        type("login_edit_password", "secret12");
        host.tap("login_btn_join");
        host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertSame(login.class, host.current().getClass());
        assertNull(information());
        // Restarted so that the server field points at a live instance for stop().
        server = ApiServer.start(0);
    }

    // Free username and email get a tick; register opens the verify screen.
    @Test
    public void signUpChecksNameAndMailThenOpensTheVerifyScreen() throws Exception {
        signUp();
        for (String check : new String[]{"regiser_checkuser", "regiser_checkmail"}) {
            TextView mark = text(check + "_lable");
            // Both checks passed: each label shows the fa-check glyph in green with the tag
            // "True", and its progress view is hidden.
            assertEquals(new fontawesome()._getfontawesomeiconbyname("fa-check"), mark.getText().toString());
            assertEquals(Colors.RGB(102, 255, 51), mark.getCurrentTextColor());
            assertEquals("True", mark.getTag());
            assertEquals(View.GONE, host.view(check + "_progress").getVisibility());
        }
        // signUp's register request made the server log a code for ana.lee.
        assertTrue(code("ana.lee") != null);
        assertEquals(View.VISIBLE, host.view("verify_edit_code").getVisibility());
        // assertEquals(Object, Object) is used here, so the tag must equal Integer 0, not a String
        // or a Long.
        assertEquals(0, host.view("verify_resend").getTag());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpChecksAndFieldRules() throws Exception {
        activeUser("taken", "secret12");
        api("register?username=plus.one&password=secret12&email=ana%2Bmusic%40example.org&first_name=Ana");
        // Clearing log drops those setup requests and codes, so the counts below see only the
        // app's requests.
        log.setLength(0);
        openLogin("login_btn_signup");
        host.tap("register_btn_register");
        assertEquals("an empty form sends nothing", 0, requests("register"));
        // The check for "abc" never reaches the server; its label is left hidden with the tag
        // "False".
        typeChecked("register_username", "abc", "regiser_checkuser");
        assertEquals(0, requests("user/check/username"));
        assertEquals("False", host.view("regiser_checkuser_lable").getTag());
        assertEquals(View.GONE, host.view("regiser_checkuser_lable").getVisibility());
        // The server answers nova.sky as not free, so its label shows fa-times in RGB(255, 51, 0).
        typeChecked("register_username", "nova.sky", "regiser_checkuser");
        TextView user = text("regiser_checkuser_lable");
        assertEquals(new fontawesome()._getfontawesomeiconbyname("fa-times"), user.getText().toString());
        assertEquals(Colors.RGB(255, 51, 0), user.getCurrentTextColor());
        typeChecked("register_mail", "taken@example.org", "regiser_checkmail");
        assertEquals("False", host.view("regiser_checkmail_lable").getTag());
        typeChecked("register_mail", "ana+music@example.org", "regiser_checkmail");
        assertEquals("the address as typed is taken", "False", host.view("regiser_checkmail_lable").getTag());
        type("register_firstname", "Ana");
        type("register_edit_password", "secret12");
        // Both the username check and the mail check have failed, so register sends nothing.
        host.tap("register_btn_register");
        assertEquals(0, requests("register"));
        // The username now passes, but the failed mail still blocks register and the form reports
        // the mail.
        typeChecked("register_username", "ana.lee", "regiser_checkuser");
        host.tap("register_btn_register");
        assertEquals("taken mail: nothing sent", 0, requests("register"));
        assertEquals("Please enter a valid email", text("register_lbl_error").getText().toString());
        // A free address that the server takes for no address at all.
        typeChecked("register_mail", "ana.example.org", "regiser_checkmail");
        // Errors come one at a time. An empty first name gives the name error; once the name is
        // filled, the five-letter password gives the length error. None of these taps sends a
        // request.
        type("register_firstname", "");
        host.tap("register_btn_register");
        assertEquals("Enter your name", text("register_lbl_error").getText().toString());
        type("register_firstname", "Ana");
        type("register_edit_password", "short");
        host.tap("register_btn_register");
        assertEquals("Password is too short", text("register_lbl_error").getText().toString());
        assertEquals(0, requests("register"));
        // secret12 passes the form's rules, so register is sent and the server's refusal shows as
        // the general error.
        type("register_edit_password", "secret12");
        host.tap("register_btn_register");
        host.until(() -> text("register_lbl_error").length() > 0);
        assertEquals("Please check the fields", text("register_lbl_error").getText().toString());
        // With the server stopped, the same tap ends in the toast "Connection in poor" and the
        // dialog closes.
        server.stop();
        host.tap("register_btn_register");
        host.until(() -> "Connection in poor".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Checks that reach no server end their progress and leave nothing passed.
        typeChecked("register_username", "ana.lee2", "regiser_checkuser");
        assertEquals("False", host.view("regiser_checkuser_lable").getTag());
        typeChecked("register_mail", "ana2@example.org", "regiser_checkmail");
        assertEquals("False", host.view("regiser_checkmail_lable").getTag());
        // Restarted so that the server field points at a live instance for stop().
        server = ApiServer.start(0);
    }

    // The right code writes information.txt and opens index.
    @Test
    public void rightCodeWritesInformationAndOpensIndex() throws Exception {
        signUp();
        typeCode(code("ana.lee"));
        assertSame(index.class, host.current().getClass());
        // The verified sign-up writes the same file that a password sign-in of the same user
        // would.
        assertEquals(informationOf("ana.lee", "secret12"), information());
    }

    @Test
    public void wrongCodeAndResendAfterTheCountdown() throws Exception {
        signUp();
        String first = code("ana.lee");
        // Any code other than the logged one is wrong. Choosing 11111 when the real code is 00000
        // keeps the guess different from it in every case.
        typeCode(first.equals("00000") ? "11111" : "00000");
        assertEquals("The code you have entered is wrong", text("verify_error_lbl").getText().toString());
        assertTrue(host.view("verify_edit_code").isEnabled());
        // Three digits send nothing: user/active still shows only the one request from the wrong
        // code.
        type("verify_edit_code", "123");
        assertEquals(1, requests("user/active"));
        View field = host.view("verify_edit_code");
        // Focus leaving and coming back clears the error label.
        field.clearFocus();
        field.requestFocus();
        host.settle();
        assertEquals("", text("verify_error_lbl").getText().toString());
        // The resend countdown starts when the verify screen opens, so an early tap is ignored.
        host.tap("verify_resend");
        assertEquals("no resend during the countdown", 0, requests("user/resend"));
        host.advance(Duration.ofSeconds(30));
        // The countdown is shown as mm:ss. After 30 s it reads 00:2x or 00:3x, allowing for
        // rounding and for the time signUp already took; after 61 s in total the label is plain
        // "Resend Code".
        assertTrue(text("verify_resend").getText().toString().matches("Resend Code after 00:[23]\\d"));
        host.advance(Duration.ofSeconds(31));
        assertEquals("Resend Code", text("verify_resend").getText().toString());
        // A resend and a code that reach no server can both be tried again.
        String api = extra._apinew;
        // Port 1 on the loopback address takes no connection, so the app's calls fail while the
        // test's server keeps running.
        extra._apinew = "http://127.0.0.1:1/";
        host.tap("verify_resend");
        // After the failed resend its label is enabled again, and after the failed code the field
        // is enabled again, so both can be retried.
        host.until(() -> host.view("verify_resend").isEnabled());
        typeCode("12345");
        assertTrue(host.view("verify_edit_code").isEnabled());
        extra._apinew = api;
        // Another 61 s lets any countdown started by the failed resend run out before the real
        // resend.
        host.advance(Duration.ofSeconds(61));
        host.tap("verify_resend");
        host.until(() -> host.view("verify_resend").isEnabled());
        // Only this resend reached the server, and a successful resend restarts the countdown at
        // 01:00.
        assertEquals(1, requests("user/resend"));
        assertEquals("Resend Code after 01:00", text("verify_resend").getText().toString());
        // The server logged a new code, so the first code no longer opens index.
        assertNotEquals(first, code("ana.lee"));
        typeCode(first);
        assertSame("the old code is void", login.class, host.current().getClass());
        typeCode(code("ana.lee"));
        assertSame(index.class, host.current().getClass());
    }

    // Titles switch pages, the line follows the page, back goes to main.
    @Test
    public void titlesSwitchPagesTheLineFollowsAndBackGoesToMain() throws Exception {
        openLogin("login_btn_signup");
        // Sign-up is page 1. The line_sawp underline sits under the active title: 35% from the
        // left and 35% wide for page 1, 12% and 21% for page 0, each truncated to an int. With w =
        // 1000 that gives 350 and 350, or 120 and 210.
        assertEquals(1, login.mostCurrent._pager_login.getCurrentPage());
        anywheresoftware.b4a.objects.PanelWrapper line = login.mostCurrent._line_sawp;
        int w = login.mostCurrent.layout.getWidth();
        assertEquals((int) (35f / 100 * w), line.getLeft());
        assertEquals((int) (35f / 100 * w), line.getWidth());
        host.tap("login_lbl_title_signin");
        assertEquals(0, login.mostCurrent._pager_login.getCurrentPage());
        assertEquals((int) (12f / 100 * w), line.getLeft());
        assertEquals((int) (21f / 100 * w), line.getWidth());
        host.tap("login_lbl_title_sigup");
        assertEquals(1, login.mostCurrent._pager_login.getCurrentPage());
        // Back from login goes to main rather than leaving the app.
        host.back();
        assertSame(main.class, host.current().getClass());
    }

    @Test
    public void socialButtonsOpenTheBrowserOnTheirLinks() throws Exception {
        openLogin("login_btn_login");
        for (String name : new String[]{"facebook", "instagram", "twitter"}) {
            // Each button opens browser with extra._browser_url set to the server's
            // social/redirect/<name>, and the WebView loads that exact URL. back() then returns to
            // login for the next name.
            host.tap("login_" + name);
            assertSame(browser.class, host.current().getClass());
            String url = server.baseUrl() + "social/redirect/" + name;
            assertEquals(url, extra._browser_url);
            assertEquals(url, shadowOf((WebView) host.view("browser_view")).getLastLoadedUrl());
            host.back();
            assertSame(login.class, host.current().getClass());
        }
    }

    // main asks the server at start; when its lowest working version is above the app's,
    // login's create and resume each ask, and Update opens the address that the server gave.
    @Test
    public void updatePromptOnCreateAndResumeOpensTheUpdateLink() throws Exception {
        // Set only for main's launch, which is when the server is asked for the version. finally
        // clears it even if launch throws, so other tests see the default.
        System.setProperty("vowave.minversion", "2");
        try {
            host.launch(main.class);
        } finally {
            System.clearProperty("vowave.minversion");
        }
        host.tap("login_btn_login");
        // Two dialogs are showing, one from login's create and one from its resume.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull("the forms wait for the answer", Host.find(host.current().getWindow().getDecorView(), "login_btn_join"));
        // Answers the dialogs newest first (index 1, then 0). The negative button is Update, and
        // idling the main looper lets the click start the ACTION_VIEW intent for the server's
        // update address.
        for (int i = 1; i >= 0; i--) {
            AlertDialog d = (AlertDialog) ShadowDialog.getShownDialogs().get(i);
            assertEquals("Please update VOWAVE in order to use the application.",
                    shadowOf(d).getTitle().toString());
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(server.baseUrl() + "update?from=1", intent.getDataString());
        }
        // After both dialogs are answered the form is built and login_btn_join is looked up again.
        host.settle();
        host.view("login_btn_join");
    }
}
