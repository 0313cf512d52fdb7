/*
 * Checks main under Robolectric with no server, since Host gets a null base URL. The tests cover
 * main's layout measured against screen size and density, the three-page slider and its dots,
 * which screen each button opens, and the jump to index when information.txt already holds a user.
 * Each test builds its own Host and launches main. buttonsOpenWhatTheyName relaunches for every
 * button because each tap leaves main.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static int colorOf(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void welcomeScreenIsLaidOutWithItsSliderPages() throws Exception {
        Host host = new Host(null);
        host.launch(main.class);
        View root = main.mostCurrent.layout;
        int w = root.getWidth(), h = root.getHeight();
        float scale = root.getResources().getDisplayMetrics().density;
        View logo = host.view("login_logo_name");
        // Sizes are in dp times density. With w = 1080 and density 2, the logo is 400 wide and its
        // left edge is 540 - 200 = 340.
        assertEquals((int) (200 * scale), logo.getWidth());
        assertEquals((int) (0.5 * w - logo.getWidth() / 2.0), logo.getLeft());
        View signup = host.view("login_btn_signup"), login = host.view("login_btn_login");
        assertEquals((int) (0.1 * w), signup.getLeft());
        assertEquals((int) (0.84 * h), login.getTop());
        // skip sits directly under login, with no gap.
        assertEquals(login.getTop() + login.getHeight(), host.view("login_btn_skip").getTop());
        View c2 = host.view("login_circle2");
        // circle1 is 15 dp to the left of circle2.
        assertEquals(c2.getLeft() - (int) (15 * scale), host.view("login_circle1").getLeft());
        assertEquals(3, main.mostCurrent._container_slider.getCount());
        // The dot of the current slider page is white and the others are gray. Moving to page 2,
        // the third page, turns circle3 white and circle1 gray.
        assertEquals(Colors.White, colorOf(host.view("login_circle1")));
        main.mostCurrent._pager_slider.setCurrentPage(2);
        host.settle();
        assertEquals(Colors.Gray, colorOf(host.view("login_circle1")));
        assertEquals(Colors.White, colorOf(host.view("login_circle3")));
    }

    @Test
    public void buttonsOpenWhatTheyName() throws Exception {
        Host host = new Host(null);
        host.launch(main.class);
        host.tap("login_btn_signup");
        assertTrue(host.current() instanceof login);
        assertEquals(1, extra._register_login_page);
        assertEquals("main", extra._register_login_from);

        host = new Host(null);
        host.launch(main.class);
        host.tap("login_btn_login");
        assertEquals(0, extra._register_login_page);

        host = new Host(null);
        host.launch(main.class);
        host.tap("login_btn_skip");
        assertTrue(host.current() instanceof index);
        assertTrue(extra._login_from_skip);
    }

    @Test
    public void signedInUserGoesToTheHomeScreen() throws Exception {
        Host host = new Host(null);
        // A stored user skips the welcome screen, and main copies the id, username and token from
        // the file into extra.
        File.WriteString(File.getDirInternal(), "information.txt", "[{'id':'7','username':'ana','token':'t0k'}]");
        host.launch(main.class);
        assertSame(index.class, host.current().getClass());
        assertEquals("7", extra._user_id);
        assertEquals("ana", extra._user_username);
        assertEquals("t0k", extra._user_token);
    }
}
