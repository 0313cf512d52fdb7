/*
 * Wraps the support library ActionBar so that B4A code can drive it, passing each call straight to
 * the wrapped bar. The bar is supplied either by the constructor that takes one or by Initialize.
 * Every other method dereferences the wrapped object, so one of those two must run first.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Hitex_ActionBar")
@BA.ActivityObject
public class Hitex_ActionBar extends AbsObjectWrapper<ActionBar> {
    /**
     * This constructor leaves no bar attached, so Initialize must be called before any other
     * member.
     */
    public Hitex_ActionBar() {

    }

    /**
     * Wraps an ActionBar obtained elsewhere, so Initialize is not needed.
     */
    public Hitex_ActionBar(ActionBar bar) {
        setObject(bar);
    }

    public void Initialize(BA ba) throws Exception {
        // The activity must be an AppCompatActivity or the cast throws ClassCastException.
        // getSupportActionBar can return null when the activity has no action bar, and then the
        // later calls have no bar to act on.
        setObject(((AppCompatActivity) ba.activity).getSupportActionBar());
    }

    public void CloseOptionsMenu() {
        getObject().closeOptionsMenu();
    }

    public void CollapseActionView() {
        getObject().collapseActionView();
    }

    /**
     * Forwards the flag to the bar, which passes it to its menu visibility listeners.
     */
    public void DispatchMenuVisibilityChanged(boolean Visible) {
        getObject().dispatchMenuVisibilityChanged(Visible);
    }

    public View getCustomView() {
        return getObject().getCustomView();
    }

    public float getElevation() {
        return getObject().getElevation();
    }

    public int getHeight() {
        return getObject().getHeight();
    }

    public int getHideOffset() {
        return getObject().getHideOffset();
    }

    public void setDisplayHomeAsUpEnabled(boolean DisplayHomeAsUpEnabled) {
        getObject().setDisplayHomeAsUpEnabled(DisplayHomeAsUpEnabled);
    }

    public void setDefaultDisplayHomeAsUpEnabled(boolean DefaultDisplayHomeAsUpEnabled){
        getObject().setDefaultDisplayHomeAsUpEnabled(DefaultDisplayHomeAsUpEnabled);
    }

    public void setCustomView(View view) {
        getObject().setCustomView(view);
    }

    public void setDisplayShowTitleEnabled(boolean DisplayShowTitleEnabled) {
        getObject().setDisplayShowTitleEnabled(DisplayShowTitleEnabled);
    }

    public void setBackgroundDrawable(Drawable background) {
        getObject().setBackgroundDrawable(background);
    }

    public void setElevation(float Elevation) {
        getObject().setElevation(Elevation);
    }

    public void Hide() {
        getObject().hide();
    }

    /**
     * Reports the bar's current visibility, which Show and Hide change.
     */
    public boolean getIsShowing() {
        return getObject().isShowing();
    }

    public void setDisplayShowHomeEnabled(boolean DisplayShowHomeEnabled) {
        getObject().setDisplayShowHomeEnabled(DisplayShowHomeEnabled);
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        getObject().setHomeAsUpIndicator(indicator);
    }

    public void setSplitBackgroundDrawable(Drawable background) {
        getObject().setSplitBackgroundDrawable(background);
    }

    public void Show() {
        getObject().show();
    }

    public void setHomeButtonEnabled(boolean HomeButtonEnabled) {
        getObject().setHomeButtonEnabled(HomeButtonEnabled);
    }

    public void setIcon(Drawable icon) {
        getObject().setIcon(icon);
    }
}
