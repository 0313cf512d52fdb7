package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropViewTest {
    static final int GREEN = Color.rgb(0, 200, 0), BLUE = Color.rgb(0, 0, 200);
    private int crops;
    private Host host;
    private cropview cv;

    // The module waits for crop_CropCompleted from this view ("Wait For (cv) crop_CropCompleted").
    private void waitForCrop() {
        main.processBA.waitFor("crop_CropCompleted", new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                crops++;
            }
        }, cv);
    }

    private void touch(int action, float x, float y) {
        ((View) cv._pnl.getObject()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        host.settle();
    }

    private int[] shown(int x, int y) {
        ImageView iv = (ImageView) cv._imageview.getObject();
        int c = ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(x, y);
        return new int[]{Color.red(c), Color.green(c), Color.blue(c)};
    }

    private static void near(int[] rgb, int r, int g, int b) {
        assertEquals(r, rgb[0], 2);
        assertEquals(g, rgb[1], 2);
        assertEquals(b, rgb[2], 2);
    }

    @Test
    public void dragSelectsARectangleAndCropsIt() throws Exception {
        host = new Host(null);
        host.launch(main.class);
        BA ba = main.mostCurrent.activityBA;
        // What LayoutBuilder does for a layout line naming com.brimetia.vowave.cropview "crop":
        // a base panel at the view's place, a label, the props map, then Initialize and DesignerCreateView.
        PanelWrapper base = new PanelWrapper();
        base.innerInitialize(ba, "", false);
        main.mostCurrent.layout.addView(base.getObject(), new BALayout.LayoutParams(10, 10, 200, 100));
        ir.lorlaren.material.x.Label lbl = new ir.lorlaren.material.x.Label();
        lbl.setObject(new TextView(main.mostCurrent));
        Map props = new Map();
        props.setObject(new Map.MyMap());
        props.getObject().put("SelectionColor", Color.RED);
        cv = new cropview();
        cv._initialize(ba, main.class, "crop");
        cv._designercreateview(base.getObject(), lbl, props);
        host.settle();
        assertEquals(200, ((View) cv._pnl.getObject()).getWidth());

        // A 400x100 bitmap, green then blue, shown fitted (200x50) and centred (25 px down), grey.
        int[] px = new int[400 * 100];
        for (int i = 0; i < px.length; i++) {
            px[i] = i % 400 < 200 ? GREEN : BLUE;
        }
        B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
        bmp.setObject(Bitmap.createBitmap(px, 400, 100, Bitmap.Config.ARGB_8888));
        cv._setbitmap(bmp);
        host.settle();
        View iv = (View) cv._imageview.getObject();
        assertEquals(25, iv.getTop());
        assertEquals(200, iv.getWidth());
        assertEquals(50, iv.getHeight());
        near(shown(50, 20), 144, 144, 144);
        near(shown(150, 20), 14, 14, 14);

        // A drag from the margin above the image (snaps to its top) to (120, 40) in the image.
        waitForCrop();
        touch(MotionEvent.ACTION_DOWN, 20, 5);
        touch(MotionEvent.ACTION_MOVE, 120, 65);
        near(shown(60, 20), 0, 200, 0);
        near(shown(110, 20), 0, 0, 200);
        near(shown(150, 20), 14, 14, 14);
        near(shown(60, 45), 144, 144, 144);
        near(shown(20, 20), 255, 0, 0);
        near(shown(119, 20), 255, 0, 0);
        near(shown(60, 39), 255, 0, 0);
        assertEquals(0, crops);
        touch(MotionEvent.ACTION_UP, 120, 65);
        assertEquals(1, crops);

        // The selection (20,0)-(120,40) of the shown image is (40,0)-(240,80) of the original.
        Bitmap crop = cv._getcroppedbitmap().getObject();
        assertEquals(200, crop.getWidth());
        assertEquals(80, crop.getHeight());
        assertEquals(GREEN, crop.getPixel(0, 0));
        assertEquals(GREEN, crop.getPixel(159, 79));
        assertEquals(BLUE, crop.getPixel(160, 0));

        // A new touch clears the selection; a drag of 5 px or less is no selection.
        waitForCrop();
        touch(MotionEvent.ACTION_DOWN, 50, 40);
        near(shown(60, 20), 144, 144, 144);
        touch(MotionEvent.ACTION_MOVE, 55, 45);
        touch(MotionEvent.ACTION_UP, 55, 45);
        assertEquals(1, crops);
    }
}
