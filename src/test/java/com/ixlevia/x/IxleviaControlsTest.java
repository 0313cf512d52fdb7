/*
 * Robolectric tests for two views: CustomCardView, which should hold one panel child whose click
 * reaches the module sub named after the card's event name, and RtlToolbar, which should be
 * mirrored while its title and search icon are turned back. Both are hosted in a NoActionBar
 * AppCompat activity. For the card test, a BA built on that activity, with Module's subs loaded,
 * routes the panel's click to Module.
 */
package com.ixlevia.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IxleviaControlsTest {
    public static class ToolbarActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it applies to the window that AppCompat
            // builds there.
            setTheme(com.brimetia.vowave.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Module {
        /**
         * Static and never reset, so the assertion that it equals 1 holds only while a single
         * click reaches this sub in the whole run.
         */
        static int clicks;

        /**
         * The test expects the card made with event name "Card" to call this sub when its panel is
         * clicked.
         */
        public static void _card_click() {
            clicks++;
        }
    }

    @Test
    public void cardHoldsThePanelMadeWithItsEventName() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        BA ba = new BA(activity, null, null, "com.ixlevia.x", Module.class.getName());
        ba.loadHtSubs(Module.class);
        ba.setActivityPaused(false);
        CustomCardView card = new CustomCardView(activity, ba, "Card");
        assertEquals(1, card.getChildCount());
        // The wrapper's object is the very view added as the card's only child, not a separate
        // panel.
        assertSame(card.getChildAt(0), card.getPanel().getObject());
        card.getPanel().getObject().performClick();
        assertEquals(1, Module.clicks);
    }

    @Test
    public void toolbarIsMirroredWithItsContentFlippedBack() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        RtlToolbar toolbar = new RtlToolbar(activity);
        assertEquals(180f, toolbar.getRotationY(), 0);
        toolbar.setTitle("Title");
        // The loop keeps the last TextView child; if none is found, title stays null and the next
        // assertion throws NullPointerException.
        TextView title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) toolbar.getChildAt(i);
            }
        }
        assertEquals(180f, title.getRotationY(), 0);
        assertEquals(16f, title.getTextSize(), 0);
        SearchView search = new SearchView(activity);
        toolbar.addView(search);
        // Only the magnifier icon inside the SearchView is flipped back; the SearchView itself
        // keeps rotation 0.
        assertEquals(0f, search.getRotationY(), 0);
        assertEquals(180f, search.findViewById(R.id.search_mag_icon).getRotationY(), 0);
        toolbar.setNavigationContentDescription("Back");
        toolbar.setNavigationIcon(new android.graphics.drawable.ColorDrawable(0xFF000000));
        boolean navigationFound = false;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // String.valueOf turns a null content description into "null", so children without one
            // never match.
            if ("Back".contentEquals(String.valueOf(toolbar.getChildAt(i).getContentDescription()))) {
                navigationFound = true;
                assertEquals(0f, toolbar.getChildAt(i).getRotationY(), 0);
            }
        }
        // Proves the navigation button was found, so the rotation check above ran at least once.
        assertTrue(navigationFound);
    }
}
