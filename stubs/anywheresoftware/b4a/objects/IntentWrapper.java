// Stand-in for the B4A runtime (not served anywhere): Intent, a wrapper of an android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** A new intent with the action and data uri ("" for none). */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action.length() > 0 ? action : null,
                uri.length() > 0 ? android.net.Uri.parse(uri) : null));
    }

    /** "package/.Class" or "package/full.Class", as a component name is written. */
    public void SetComponent(String component) {
        getObject().setComponent(android.content.ComponentName.unflattenFromString(component));
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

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
