// Stand-in for the B4A Phone library (not served anywhere): Phone and its PhoneIntents and PhoneId.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
    /** Intents that open other apps. */
    public static class PhoneIntents {
        /** An intent that shows the url in the browser (start it with StartActivity). */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** The phone's identity; PhoneEvents.InitializeWithPhoneState takes one. */
    public static class PhoneId {
    }
}
