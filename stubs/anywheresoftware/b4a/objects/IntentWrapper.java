// Stand-in for the B4A runtime (not served anywhere): Intent, a wrapper of an android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /**
     * The extras as android's Bundle prints them once unparcelled, "Bundle[{key=value, ...}]", or
     * "no extras" when there are none.
     */
    public String ExtrasToString() {
        Bundle extras = getObject().getExtras();
        if (extras == null || extras.isEmpty()) {
            return "no extras";
        }
        extras.keySet();
        return extras.toString();
    }
}
