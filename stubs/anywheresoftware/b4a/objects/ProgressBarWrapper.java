// Stand-in for the B4A runtime (not served anywhere): a progress bar (indeterminate).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new ProgressBar(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
    }
}
