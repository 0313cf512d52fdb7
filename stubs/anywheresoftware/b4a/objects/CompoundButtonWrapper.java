// Stand-in for the B4A runtime (not served anywhere): check boxes and radio buttons. A change of
// state raises <eventname>_checkedchange (checked).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_checkedchange")) {
            getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(getObject(), eventName + "_checkedchange", checked));
        }
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /** Radio buttons that share a parent are one group: checking one unchecks the others. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        @BA.Hide
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject) {
                setObject(new GroupedRadioButton(ba));
            }
            super.innerInitialize(ba, eventName, true);
        }
    }

    static class GroupedRadioButton extends RadioButton {
        GroupedRadioButton(BA ba) {
            super(ba.context);
        }

        // The others are unchecked first, so the CheckedChange of the one checked comes last.
        @Override
        public void setChecked(boolean checked) {
            if (checked && getParent() instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) getParent();
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (g.getChildAt(i) instanceof RadioButton && g.getChildAt(i) != this) {
                        ((RadioButton) g.getChildAt(i)).setChecked(false);
                    }
                }
            }
            super.setChecked(checked);
        }
    }
}
