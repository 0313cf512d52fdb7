package ir.lorlaren.material.x;

import android.support.design.widget.TabLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wraps a TabLayout, such as the one a Hi_Tab belongs to.
 */
@BA.ShortName("Hitex_TabLayout")
@BA.ActivityObject
public class Hitex_TabLayout extends ViewWrapper<TabLayout> {
}
