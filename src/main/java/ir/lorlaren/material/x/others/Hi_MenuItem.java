package ir.lorlaren.material.x.others;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a MenuItem, such as the item that a NavigationItemSelected event carries.
 */
@BA.ShortName("Hi_MenuItem")
public class Hi_MenuItem extends AbsObjectWrapper<MenuItem> {
    public Hi_MenuItem(MenuItem item) {
        setObject(item);
    }
}
