/*
 * Robolectric tests for the material wrappers Hitex_ActionBar, Hitex_BottomNavigationView,
 * Hitex_BottomSheetBehavior and Hi_Tab. setUp builds a fresh AppCompat activity with an action bar
 * and a BA bound to Module's subs, and clears what Module recorded, so each test sees only its own
 * events. Tests that expect events drive the real widget, idle the main looper so posted work
 * runs, and then read what the sub stored. The other checks compare a wrapper's getters with the
 * underlying bar, view or tab.
 */
package ir.lorlaren.material.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import com.brimetia.vowave.R;

import ir.lorlaren.material.x.others.Hi_MenuItem;
import ir.lorlaren.material.x.others.Hi_Tab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialControlsTest {
    /** An activity with AppCompat's action bar. */
    public static class BarActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme with an action bar, so getSupportActionBar returns a bar for the
            // wrapper to reach.
            setTheme(R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /** The module that raises the controls' events: its subs record what they get. */
    public static class Module {
        static Hi_MenuItem selected;
        /**
         * An Integer rather than an int, so null means no state change was raised, which 0 could
         * not show.
         */
        static Integer state;

        /**
         * Reached from the bottom navigation made with event name "Nav"; it stores the wrapped
         * item.
         */
        public static void _nav_navigationitemselected(Hi_MenuItem item) {
            selected = item;
        }

        /**
         * Reached from the listener set up with event name "Sheet".
         */
        public static void _sheet_statechanged(int newState) {
            state = newState;
        }
    }

    private BarActivity activity;
    private BA ba;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BarActivity.class).setup().get();
        ba = new BA(activity, null, null, "ir.lorlaren.material.x", Module.class.getName());
        ba.loadHtSubs(Module.class);
        ba.setActivityPaused(false);
        // The fields are static and outlive each test, so they are cleared here.
        Module.selected = null;
        Module.state = null;
    }

    @Test
    public void actionBarReachesTheActivityBar() throws Exception {
        Hitex_ActionBar bar = new Hitex_ActionBar();
        bar.Initialize(ba);
        ActionBar real = activity.getSupportActionBar();
        // Hide takes effect at once, so the real bar reports hidden with no idling.
        bar.Hide();
        assertFalse(real.isShowing());
        bar.Show();
        // Lets any work that Show posts run for up to a second of main-looper time before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(bar.getIsShowing());
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(true);
        // The display options are a bitmask: the title bit must be clear and the home-as-up bit
        // set.
        int flags = real.getDisplayOptions();
        assertEquals(0, flags & ActionBar.DISPLAY_SHOW_TITLE);
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, flags & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void actionBarNeedsAnAppCompatActivity() {
        // A plain Activity rather than an AppCompatActivity; the package and class names passed
        // here play no part in the check.
        BA plain = new BA(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null, null, "x", "x");
        try {
            new Hitex_ActionBar().Initialize(plain);
            fail();
        } catch (Exception e) {
            // Initialize is expected to fail with a ClassCastException when the BA's activity is
            // not an AppCompatActivity.
            assertTrue(e instanceof ClassCastException);
        }
    }

    @Test
    public void bottomNavigationRaisesTheTappedItem() {
        Hitex_BottomNavigationView nav = new Hitex_BottomNavigationView();
        nav.Initialize(ba, "Nav");
        nav.InflateMenu(R.menu.navigation);
        // Setting it as content attaches the item views, so performClick below reaches the view's
        // listener.
        activity.setContentView(nav.getObject());
        assertEquals(3, nav.getNumberOfViews());
        assertEquals("Search", nav.GetItemView(1).getTitle().toString());
        nav.SetItemIconTintList(0xFF0000FF, 0xFF808080);
        nav.SetItemTextColor(0xFFFF0000, 0xFF000000);
        // The first colour given to SetItemTextColor is read back for state_checked.
        assertEquals(0xFFFF0000, nav.getObject().getItemTextColor()
                .getColorForState(new int[]{android.R.attr.state_checked}, 0));
        // For the icon tint, the second colour given is the one matched by an empty state set.
        assertEquals(0xFF808080, nav.getObject().getItemIconTintList().getColorForState(new int[0], 0));
        // Clicks the third item; idling lets the selection reach _nav_navigationitemselected
        // before the assertions.
        nav.GetItemView(2).getObject().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_profile, Module.selected.getObject().getItemId());
        assertEquals(R.id.navigation_profile, nav.getSelectedItemId());
        nav.setLabelVisibilityMode(false);
        // Passing false is expected to store mode value 2 on the view.
        assertEquals(2, nav.getObject().getLabelVisibilityMode()); // no labels
    }

    @Test
    public void bottomSheetStateChangesAreRaised() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        FrameLayout sheet = new FrameLayout(activity);
        // Width -1 is MATCH_PARENT and height is 300 px; putting the behavior on the layout params
        // is what lets From find it.
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, 300);
        lp.setBehavior(new BottomSheetBehavior<View>());
        coordinator.addView(sheet, lp);
        activity.setContentView(coordinator);
        // Lets the coordinator lay out the sheet, so the behavior is attached before From reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Hitex_BottomSheetBehavior behavior = new Hitex_BottomSheetBehavior().From(sheet);
        // The listener is set before the state change so that change is raised to
        // _sheet_statechanged.
        behavior.SetUpListener(ba, "Sheet");
        // The sheet must be hideable for STATE_HIDDEN to be reached.
        behavior.setHideable(true);
        behavior.setState(behavior.STATE_HIDDEN);
        // Gives the hide up to a second of main-looper time to settle before both the state and
        // the raised value are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        assertEquals(Integer.valueOf(BottomSheetBehavior.STATE_HIDDEN), Module.state);
        try {
            // A view whose layout params carry no BottomSheetBehavior makes From throw
            // IllegalArgumentException.
            new Hitex_BottomSheetBehavior().From(new View(activity));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void tabCallsChainAndKnowTheirLayout() {
        TabLayout layout = new TabLayout(activity);
        layout.addTab(layout.newTab());
        layout.addTab(layout.newTab());
        // Wraps the second of the two tabs, so Select should make position 1 the selected one.
        Hi_Tab tab = new Hi_Tab(layout.getTabAt(1));
        android.graphics.drawable.ColorDrawable icon = new android.graphics.drawable.ColorDrawable(0xFF00FF00);
        // Each setter returns the same Hi_Tab, which is what lets the calls chain.
        assertSame(tab, tab.SetText("Second").SetIcon(icon).Select());
        assertEquals("Second", layout.getTabAt(1).getText().toString());
        assertSame(icon, layout.getTabAt(1).getIcon());
        assertEquals(1, layout.getSelectedTabPosition());
        // getParent wraps the TabLayout that the tab belongs to.
        assertSame(layout, tab.getParent().getObject());
    }
}
