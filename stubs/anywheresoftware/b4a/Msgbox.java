// Stand-in for the B4A runtime (not served anywhere): the dialogs that are open, so that an activity
// that pauses can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<>();

    public static void track(Dialog dialog) {
        open.add(dialog);
        dialog.setOnDismissListener(d -> open.remove(dialog));
    }

    public static void dismiss(boolean includeProgress) {
        for (Dialog d : new ArrayList<>(open)) {
            d.dismiss();
        }
    }
}
