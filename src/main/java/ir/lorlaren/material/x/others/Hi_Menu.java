package ir.lorlaren.material.x.others;

import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a Menu, such as the menu of a Hitex_BottomNavigationView.
 */
@BA.ShortName("Hi_Menu")
public class Hi_Menu extends AbsObjectWrapper<Menu> {
    public Hi_Menu(Menu menu) {
        setObject(menu);
    }
}
