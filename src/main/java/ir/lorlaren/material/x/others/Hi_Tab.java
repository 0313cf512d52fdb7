/*
 * Wraps a TabLayout tab for B4A. Getters forward to the tab, and the methods that change it return
 * this so calls can be chained. getParent builds a layout wrapper around the tab's parent field.
 */
package ir.lorlaren.material.x.others;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import ir.lorlaren.material.x.Hitex_TabLayout;

@BA.ShortName("Hi_Tab")

public class Hi_Tab extends AbsObjectWrapper<TabLayout.Tab> {

    public Hi_Tab() {
    }

    public Hi_Tab(TabLayout.Tab tab) {
        setObject(tab);
    }

    /**
     * Each call creates a new wrapper; two calls give separate wrappers over the same layout.
     */
    public Hitex_TabLayout getParent() {
        Hitex_TabLayout tb = new Hitex_TabLayout();
        tb.setObject(getObject().parent);
        return tb;
    }

    public CharSequence getContentDescription() {
        return getObject().getContentDescription();
    }

    public View getCustomView() {
        return getObject().getCustomView();
    }

    public Drawable getIcon() {
        return getObject().getIcon();
    }

    // Tints the tab's current icon with the given color
    public Hi_Tab SetIconColorFilter(int color) {
        // getIcon is dereferenced directly, so an icon must already be set; SRC_IN keeps the
        // icon's shape and alpha but replaces its colours.
        getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    public int getPosition() {
        return getObject().getPosition();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public CharSequence getText() {
        return getObject().getText();
    }

    public boolean getIsSelected() {
        return getObject().isSelected();
    }

    public Hi_Tab Select() {
        // Makes this tab the selected one in its parent layout.
        getObject().select();
        return this;
    }

    public Hi_Tab SetContentDescription(CharSequence value) {
        getObject().setContentDescription(value);
        return this;
    }

    public Hi_Tab SetCustomView(View value) {
        getObject().setCustomView(value);
        return this;
    }

    public Hi_Tab SetIcon(Drawable value) {
        getObject().setIcon(value);
        return this;
    }

    public Hi_Tab SetTag(Object value) {
        getObject().setTag(value);
        return this;
    }

    public Hi_Tab SetText(CharSequence value) {
        getObject().setText(value);
        return this;
    }
}
