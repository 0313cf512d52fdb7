// Stand-in for a B4A notification library (not served anywhere): NotificationCustomLayout, a notification's own layout from res/layout.
package barxdroid.NotificationBuilder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

/**
 * Texts, images and click events are kept by view name (an id in the layout) and applied to new
 * RemoteViews by BuildLayout. A click starts the module's service with the action in its extras.
 */
public class NotificationCustomLayout {
    /**
     * The one extra of a click intent; the service reads the action from its extras as printed,
     * "Bundle[{" + key + "=" + action + "}]", at offset 31.
     */
    public static final String CLICK_EXTRA = "NotificationClickEvent";
    private String layoutName;
    private final LinkedHashMap<String, CharSequence> texts = new LinkedHashMap<>();
    private final LinkedHashMap<String, Bitmap> images = new LinkedHashMap<>();
    private final LinkedHashMap<String, PendingIntent> clicks = new LinkedHashMap<>();

    /** layoutName: a layout resource of the app. */
    public void Initialize(String layoutName) {
        this.layoutName = layoutName;
        texts.clear();
        images.clear();
        clicks.clear();
    }

    public void SetTextField(String viewName, CharSequence text) {
        texts.put(viewName, text);
    }

    public void SetImage(String viewName, Object bitmap) {
        images.put(viewName, (Bitmap) bitmap);
    }

    /** A click on the view starts ba's module, a service (target: null as called), with action in its extras. */
    public void setEnableClickEvent(BA ba, String viewName, Object target, String action) throws ClassNotFoundException {
        Context ctx = BA.applicationContext;
        Intent intent = new Intent(ctx, Class.forName(ba.className)).putExtra(CLICK_EXTRA, action);
        clicks.put(viewName, PendingIntent.getService(ctx, id(ctx, viewName), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public RemoteViews BuildLayout() {
        Context ctx = BA.applicationContext;
        RemoteViews views = new RemoteViews(ctx.getPackageName(),
                ctx.getResources().getIdentifier(layoutName, "layout", ctx.getPackageName()));
        for (java.util.Map.Entry<String, CharSequence> e : texts.entrySet()) {
            views.setTextViewText(id(ctx, e.getKey()), e.getValue());
        }
        for (java.util.Map.Entry<String, Bitmap> e : images.entrySet()) {
            views.setImageViewBitmap(id(ctx, e.getKey()), e.getValue());
        }
        for (java.util.Map.Entry<String, PendingIntent> e : clicks.entrySet()) {
            views.setOnClickPendingIntent(id(ctx, e.getKey()), e.getValue());
        }
        return views;
    }

    private static int id(Context ctx, String viewName) {
        return ctx.getResources().getIdentifier(viewName, "id", ctx.getPackageName());
    }
}
