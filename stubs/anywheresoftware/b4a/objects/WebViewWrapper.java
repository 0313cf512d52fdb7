// Stand-in for the B4A runtime (not served anywhere): a web view that loads pages inside itself.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            WebView wv = new WebView(ba.context);
            wv.setWebViewClient(new WebViewClient());
            wv.getSettings().setJavaScriptEnabled(true);
            setObject(wv);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
