/*
 * Wraps a BottomNavigationView as a B4A custom view that can be created in code or from the
 * designer. _initialize builds the view, stores the BA and the lowercased event name, and attaches
 * a selection listener. That listener raises "<event>_navigationitemselected" with the chosen item
 * wrapped in Hi_MenuItem. GetItemView and getNumberOfViews reach into the view's first child,
 * which they cast to BottomNavigationMenuView. The rest of the members forward properties to the
 * wrapped view, and SetItemIconTintList and SetItemTextColor build two-state color lists from the
 * colors passed in.
 */
package ir.lorlaren.material.x;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import ir.lorlaren.material.x.others.Hi_BottomNavigationItemView;
import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;

@BA.ShortName("Hitex_BottomNavigationView")
@BA.ActivityObject
public class Hitex_BottomNavigationView extends ViewWrapper<BottomNavigationView> implements Common.DesignerCustomView {
    private String EventName;
    @BA.Hide
    public BA ba;

    @Override
    public void Initialize(BA ba, String EventName) {
        // Delegates with no form object, so creating the view from code and creating it from the
        // designer share one setup path.
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {
        // Swaps the designer's base panel for the wrapped view. This needs getObject(), so the
        // view must already have been built by _initialize.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object formobject, String EventName) {
        this.ba = ba;
        // A null EventName throws here. The stored name is the prefix of the event raised in
        // setListener.
        this.EventName = EventName.toLowerCase(BA.cul);
        BottomNavigationView view = new BottomNavigationView(ba.context);
        setObject(view);
        // The listener is attached only after setObject, because setListener reads getObject().
        setListener();
    }

    public Hi_BottomNavigationItemView GetItemView(int i) {
        // i indexes the item views inside the menu view. An index out of range makes getChildAt
        // return null, and that null is what gets wrapped.
        BottomNavigationMenuView view = (BottomNavigationMenuView) getObject().getChildAt(0);
        return new Hi_BottomNavigationItemView((BottomNavigationItemView) view.getChildAt(i));
    }

    public int getNumberOfViews() {
        BottomNavigationMenuView view = (BottomNavigationMenuView) getObject().getChildAt(0);
        return view.getChildCount();
    }

    private void setListener() {
        getObject().setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The boolean after the sender allows the event while the activity is paused, and
                // the final false suppresses an error when no handler exists. Returning true tells
                // Android to show the item as selected.
                ba.raiseEvent2(getObject(), true, EventName + "_navigationitemselected", false, new Hi_MenuItem(item));
                return true;
            }
        });
    }

    public void setItemBackground(Drawable Background) {
        getObject().setItemBackground(Background);
    }

    public void setItemHorizontalTranslationEnabled(boolean ItemHorizontalTranslationEnabled) {
        getObject().setItemHorizontalTranslationEnabled(ItemHorizontalTranslationEnabled);
    }

    /**
     * The value goes straight to the view, which takes it in pixels, so dip values must be
     * converted first.
     */
    public void setItemIconSize(int ItemIconSize) {
        getObject().setItemIconSize(ItemIconSize);
    }

    /**
     * Only the modes 0 (for true: the selected item's label) and 2 (for false: no labels) can be
     * reached through this setter.
     */
    public void setLabelVisibilityMode(boolean LabelVisibilityMode) {
        int mode;
        if (LabelVisibilityMode) mode = Hi_BottomNavigationItemView.LABEL_VISIBILITY_SELECTED;
        else mode = Hi_BottomNavigationItemView.LABEL_VISIBILITY_UNLABELED;
        getObject().setLabelVisibilityMode(mode);
    }

    public void setSelectedItemId(int ItemId) {
        getObject().setSelectedItemId(ItemId);
    }

    public int getItemIconSize() {
        return getObject().getItemIconSize();
    }

    public int getMaxItemCount() {
        return getObject().getMaxItemCount();
    }

    public int getSelectedItemId() {
        return getObject().getSelectedItemId();
    }

    public Hi_Menu getMenu() {
        return new Hi_Menu(getObject().getMenu());
    }

    public void InflateMenu(int ResId) {
        getObject().inflateMenu(ResId);
    }

    public void SetItemIconTintList(int IconTintList, int IconTintUnList) {
        // Android picks the first matching state, so checked items get IconTintList and all other
        // items get IconTintUnList. For example, white and gray make the selected icon white and
        // the rest gray.
        int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int[] colors = {IconTintList, IconTintUnList};
        ColorStateList list = new ColorStateList(states, colors);
        getObject().setItemIconTintList(list);
    }

    public void SetItemTextColor(int ItemTextColorList, int ItemTextUnColorList) {
        // This uses the same two-state matching as the icon tint, applied to the item labels.
        int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int[] colors = {ItemTextColorList, ItemTextUnColorList};
        ColorStateList list = new ColorStateList(states, colors);
        getObject().setItemTextColor(list);
    }

    public void setBackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }

}
