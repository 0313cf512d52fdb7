/*
 * Wraps the support library BottomSheetBehavior for B4A and copies its state constants into public
 * fields for B4A code. The wrapped behavior comes from Initialize, from the wrapping constructor,
 * or from From, which returns a new wrapper for the behavior already attached to a view.
 * SetUpListener sends state changes and slide progress back to B4A as events, and the remaining
 * members forward to the behavior.
 */
package ir.lorlaren.material.x;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Hitex_BottomSheetBehavior")
@BA.ActivityObject
public class Hitex_BottomSheetBehavior extends AbsObjectWrapper<BottomSheetBehavior> {
    /**
     * These are instance fields copied from the library constants, so B4A code can read them from
     * any instance.
     */
    public int STATE_DRAGGING = BottomSheetBehavior.STATE_DRAGGING;
    public int STATE_SETTLING = BottomSheetBehavior.STATE_SETTLING;
    public int STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED;
    public int STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED;
    public int STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN;
    public int STATE_HALF_EXPANDED = BottomSheetBehavior.STATE_HALF_EXPANDED;
    public int PEEK_HEIGHT_AUTO = BottomSheetBehavior.PEEK_HEIGHT_AUTO;

    public Hitex_BottomSheetBehavior() {

    }

    public Hitex_BottomSheetBehavior(BottomSheetBehavior bottomSheetBehavior) {
        setObject(bottomSheetBehavior);
    }

    public void Initialize(BA ba) {
        // Creates a behavior that is not yet attached to any view.
        setObject(new BottomSheetBehavior<>());
    }

    /**
     * Installs a new callback, which replaces any earlier one. It raises "<event>_statechanged"
     * with the new state value and "<event>_slide" with the slide offset. Both go through
     * raiseEventFromDifferentThread, and the wrapped object must already be set.
     */
    public void SetUpListener(BA ba, String EventName) {
        getObject().setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                ba.raiseEventFromDifferentThread(getObject(), null, 0, EventName.toLowerCase(BA.cul) + "_statechanged", false, new Object[]{newState});
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ba.raiseEventFromDifferentThread(getObject(), null, 0, EventName.toLowerCase(BA.cul) + "_slide", false, new Object[]{slideOffset});
            }
        });
    }

    public void setState(int state) {
        getObject().setState(state);
    }

    public void setFitToContents(boolean value) {
        getObject().setFitToContents(value);
    }

    public void setHideable(boolean hideable) {
        getObject().setHideable(hideable);
    }

    public void setPeekHeight(int peekHeight) {
        getObject().setPeekHeight(peekHeight);
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        getObject().setSkipCollapsed(skipCollapsed);
    }

    public int getPeekHeight() {
        return getObject().getPeekHeight();
    }

    public int getState() {
        return getObject().getState();
    }

    public boolean getSkipCollapsed() {
        return getObject().getSkipCollapsed();
    }

    public boolean getIsFitToContents() {
        return getObject().isFitToContents();
    }

    /**
     * Reads the behavior from the view's layout params and leaves this wrapper unchanged, so it
     * also works on an uninitialized instance. BottomSheetBehavior.from throws if the view is not
     * a child of a CoordinatorLayout or carries no BottomSheetBehavior.
     */
    public Hitex_BottomSheetBehavior From(View view) {
        return new Hitex_BottomSheetBehavior(BottomSheetBehavior.from(view));
    }

}
