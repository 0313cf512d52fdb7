package ir.lorlaren.material.x;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

/**
 * The library's image view: an ImageViewWrapper that layouts and code create like any image view.
 */
@BA.ShortName("ImageView")
@BA.ActivityObject
public class ImageView extends ImageViewWrapper {
}
