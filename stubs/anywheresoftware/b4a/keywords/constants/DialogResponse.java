// Stand-in for the B4A runtime (not served anywhere): DialogResponse, the button a message box was closed with.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
