// Stand-in for the B4A XUI library (not served anywhere): B4XView, a view of any type (handed on
// to the view wrappers), with XUI (colours, panels, scale) and B4XBitmap (an Android Bitmap).
// Android views and bitmaps both count in pixels, so the scale between them is 1.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ConcreteViewWrapper view() {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject((View) getObject());
        return v;
    }

    public int getWidth() {
        return view().getWidth();
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        view().SetLayoutAnimated(duration, left, top, width, height);
    }

    /** This view must be a panel. */
    public void AddView(View child, int left, int top, int width, int height) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject());
        p.AddView(child, left, top, width, height);
    }

    /** This view must be an image view. */
    public void SetBitmap(Bitmap bitmap) {
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.setObject((android.widget.ImageView) getObject());
        iv.setBitmap(bitmap);
    }

    public static class XUI {
        /** A colour given as a number (an Integer colour from a layout's props). */
        public int PaintOrColorToColor(Object color) {
            if (color instanceof Number) {
                return ((Number) color).intValue();
            }
            throw new IllegalArgumentException("Not a colour: " + color);
        }

        /** A new panel whose touches raise <eventName>_touch (action, x, y) on ba. */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(p.getObject());
            return v;
        }

        /** View pixels per bitmap pixel. */
        public float getScale() {
            return 1;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static B4XBitmapWrapper of(Bitmap bitmap) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(bitmap);
            return b;
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** Bitmap pixels per view pixel (see XUI.getScale). */
        public float getScale() {
            return 1;
        }

        /** A new bitmap of this one's area (left, top, width, height). */
        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return of(Bitmap.createBitmap(getObject(), left, top, width, height));
        }

        /** A new bitmap of width x height, or the largest of this one's shape that fits in them. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                double r = Math.min(width / (double) b.getWidth(), height / (double) b.getHeight());
                width = (int) Math.round(b.getWidth() * r);
                height = (int) Math.round(b.getHeight() * r);
            }
            return of(Bitmap.createScaledBitmap(b, width, height, true));
        }
    }
}
