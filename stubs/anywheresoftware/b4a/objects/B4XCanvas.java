// Stand-in for the B4A XUI library (not served anywhere): B4XCanvas, here only its rectangle type
// B4XRect (left, top, right, bottom as floats, over Android's RectF).
package anywheresoftware.b4a.objects;

import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * B4XRect keeps its edges in a RectF, so Width and Height are right minus left and bottom minus
 * top; the CenterX and CenterY of the XUI rectangle are not here.
 */
public class B4XCanvas {
    public static class B4XRect extends AbsObjectWrapper<RectF> {
        public void Initialize(float left, float top, float right, float bottom) {
            setObject(new RectF(left, top, right, bottom));
        }

        public float getLeft() {
            return getObject().left;
        }

        public void setLeft(float left) {
            getObject().left = left;
        }

        public float getTop() {
            return getObject().top;
        }

        public void setTop(float top) {
            getObject().top = top;
        }

        public float getRight() {
            return getObject().right;
        }

        public void setRight(float right) {
            getObject().right = right;
        }

        public float getBottom() {
            return getObject().bottom;
        }

        public void setBottom(float bottom) {
            getObject().bottom = bottom;
        }

        public float getWidth() {
            return getObject().width();
        }

        public float getHeight() {
            return getObject().height();
        }
    }
}
