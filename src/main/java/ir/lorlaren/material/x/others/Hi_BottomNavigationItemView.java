/*
 * Wraps a support-library bottom navigation item view so B4A code can read and change it. Every
 * method forwards to the view returned by getObject, so that view must be set first, either by the
 * one-argument constructor or by setObject. The static ints copy the label visibility modes for
 * passing to setLabelVisibilityMode. The icon and title getters read the item's menu data rather
 * than the view.
 */
package ir.lorlaren.material.x.others;

import android.graphics.drawable.Drawable;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Exposes the class to B4A under this name.
 */
@BA.ShortName("Hi_BottomNavigationItemView")

public class Hi_BottomNavigationItemView extends AbsObjectWrapper<BottomNavigationItemView> {
    /**
     * Values are taken from LabelVisibilityMode when the class loads, so callers need not import
     * that type.
     */
    public static int LABEL_VISIBILITY_AUTO = LabelVisibilityMode.LABEL_VISIBILITY_AUTO;
    public static int LABEL_VISIBILITY_SELECTED = LabelVisibilityMode.LABEL_VISIBILITY_SELECTED;
    public static int LABEL_VISIBILITY_LABELED = LabelVisibilityMode.LABEL_VISIBILITY_LABELED;
    public static int LABEL_VISIBILITY_UNLABELED = LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED;


    /**
     * Leaves the wrapped view unset; other methods work only after setObject.
     */
    public Hi_BottomNavigationItemView() {
    }

    public Hi_BottomNavigationItemView(BottomNavigationItemView itemView) {
        setObject(itemView);
    }

    public int getItemPosition() {
        return getObject().getItemPosition();
    }

    public void setItemPosition(int p) {
        getObject().setItemPosition(p);
    }

    public void setCheckable(boolean value) {
        getObject().setCheckable(value);
    }

    public void setChecked(boolean value) {
        getObject().setChecked(value);
    }

    public void setEnabled(boolean value) {
        getObject().setEnabled(value);
    }

    public void setIcon(Drawable value) {
        getObject().setIcon(value);
    }

    public void setIconSize(int value) {
        getObject().setIconSize(value);
    }

    public void setItemBackground(Drawable value) {
        getObject().setItemBackground(value);
    }

    public void setLabelVisibilityMode(int value) {
        getObject().setLabelVisibilityMode(value);
    }

    public void setShifting(boolean value) {
        getObject().setShifting(value);
    }

    public void setTitle(CharSequence value) {
        getObject().setTitle(value);
    }

    public boolean getShowsIcon() {
        return getObject().showsIcon();
    }

    public void SetShortcut(boolean showShortcut, char shortcutKey) {
        getObject().setShortcut(showShortcut, shortcutKey);
    }

    public Drawable getIcon() {
        // Reads the menu item behind the view, not the image the view currently draws.
        return getObject().getItemData().getIcon();
    }

    public CharSequence getTitle() {
        return getObject().getItemData().getTitle();
    }
}
