package ir.lorlaren.material.x;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * The library's label: a LabelWrapper that layouts and code create like any label.
 */
@BA.ShortName("Label")
@BA.ActivityObject
public class Label extends LabelWrapper {
}
