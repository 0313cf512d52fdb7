/*
 * Positions a square cover that is wider than the screen and shifted upward, a white panel aligned
 * to the cover's bottom, and a gradient above that panel. Under the panel comes a column of text,
 * a label next to two square buttons, two payment buttons sharing one row, more text, a submit
 * button and a centred image. Each view's top reads a neighbour's bounds set earlier in the
 * method, so moving a line can make it read a value that is not yet final.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_promote_profile {

	public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("extra_promote_profile_cover").vw.setLeft((int)((0) - ((0.10d * width))));
views.get("extra_promote_profile_cover").vw.setWidth((int)(((1.1d * width)) - ((0) - ((0.10d * width)))));
// Height reads the width set just above, which is 864 at width 720.
views.get("extra_promote_profile_cover").vw.setHeight((int)((views.get("extra_promote_profile_cover").vw.getWidth())));
views.get("extra_promote_profile_cover").vw.setTop((int)((0) - ((0.3d * width))));
views.get("whitepanel").vw.setLeft((int)((0) + 0));
views.get("whitepanel").vw.setWidth((int)(((1d * width)) - (0)));
views.get("whitepanel").vw.setHeight((int)((0.3d * width)));
// At width 720 the cover top is -216 and its bottom 648; minus the panel height 216 gives a panel
// top of 432.
views.get("whitepanel").vw.setTop((int)((views.get("extra_promote_profile_cover").vw.getTop()) + (views.get("extra_promote_profile_cover").vw.getHeight()) - (views.get("whitepanel").vw.getHeight())));
views.get("gradiant").vw.setLeft((int)((0) + 0));
views.get("gradiant").vw.setWidth((int)(((1d * width)) - (0)));
views.get("gradiant").vw.setTop((int)((0) + 0));
// Gradient height equals the panel top, so the gradient ends exactly where the panel starts.
views.get("gradiant").vw.setHeight((int)((views.get("whitepanel").vw.getTop()) - (0)));
views.get("txt1").vw.setLeft((int)((0.05d * width)));
views.get("txt1").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("txt1").vw.setHeight((int)((90d * scale)));
views.get("txt1").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("line").vw.setLeft((int)((0) + 0));
views.get("line").vw.setWidth((int)(((1d * width)) - (0)));
views.get("line").vw.setHeight((int)((1d * scale)));
views.get("line").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
// The label height drives the whole row: the minus and plus buttons copy it, then reuse it as
// their width.
views.get("extra_promote_profile_lbl").vw.setHeight((int)((50d * scale)));
views.get("extra_promote_profile_mines").vw.setHeight((int)((views.get("extra_promote_profile_lbl").vw.getHeight())));
views.get("extra_promote_profile_plus").vw.setHeight((int)((views.get("extra_promote_profile_lbl").vw.getHeight())));
views.get("extra_promote_profile_mines").vw.setWidth((int)((views.get("extra_promote_profile_mines").vw.getHeight())));
views.get("extra_promote_profile_plus").vw.setWidth((int)((views.get("extra_promote_profile_mines").vw.getWidth())));
views.get("extra_promote_profile_lbl").vw.setTop((int)((views.get("txt1").vw.getTop()) + (views.get("txt1").vw.getHeight())));
views.get("extra_promote_profile_mines").vw.setTop((int)(views.get("extra_promote_profile_lbl").vw.getTop()));
views.get("extra_promote_profile_plus").vw.setTop((int)(views.get("extra_promote_profile_lbl").vw.getTop()));
// Placed right to left: at width 720 and scale 1.5 plus is 75 wide at 684-75=609, minus sits at
// 609-15-75=519, and the label spans 36 to 504.
views.get("extra_promote_profile_plus").vw.setLeft((int)(((0.95d * width)) - ((views.get("extra_promote_profile_plus").vw.getWidth()))));
views.get("extra_promote_profile_mines").vw.setLeft((int)((views.get("extra_promote_profile_plus").vw.getLeft()) - (10d * scale) - (views.get("extra_promote_profile_mines").vw.getWidth())));
views.get("extra_promote_profile_lbl").vw.setLeft((int)((0.05d * width)));
// Label width is computed from the minus button's left, which is set only by the two lines above.
views.get("extra_promote_profile_lbl").vw.setWidth((int)((views.get("extra_promote_profile_mines").vw.getLeft()) - (10d * scale) - ((0.05d * width))));
views.get("extra_promote_profile_paypal").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_profile_paypal").vw.setWidth((int)(((0.6d * width)) - ((0.05d * width))));
views.get("extra_promote_profile_shetab").vw.setLeft((int)((0.6d * width)));
views.get("extra_promote_profile_shetab").vw.setWidth((int)(((0.95d * width)) - ((0.6d * width))));
views.get("extra_promote_profile_paypal").vw.setHeight((int)((70d * scale)));
views.get("extra_promote_profile_shetab").vw.setHeight((int)((views.get("extra_promote_profile_paypal").vw.getHeight())));
// The payment row starts at the label's bottom; at width 720 paypal spans 36 to 432 and shetab
// spans 432 to 684.
views.get("extra_promote_profile_paypal").vw.setTop((int)((views.get("extra_promote_profile_lbl").vw.getTop()) + (views.get("extra_promote_profile_lbl").vw.getHeight())));
views.get("extra_promote_profile_shetab").vw.setTop((int)(views.get("extra_promote_profile_paypal").vw.getTop()));
views.get("txt2").vw.setLeft((int)((0.05d * width)));
views.get("txt2").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("txt2").vw.setHeight((int)((40d * scale)));
views.get("txt2").vw.setTop((int)((views.get("extra_promote_profile_paypal").vw.getTop()) + (views.get("extra_promote_profile_paypal").vw.getHeight())));
// Submit follows txt2's bottom; txt2 is 40 scaled units high, 60 at scale 1.5.
views.get("extra_promote_profile_submit").vw.setTop((int)((views.get("txt2").vw.getTop()) + (views.get("txt2").vw.getHeight())));
views.get("extra_promote_profile_submit").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_profile_submit").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("extra_promote_profile_submit").vw.setHeight((int)((50d * scale)));
views.get("img1").vw.setLeft((int)((0.25d * width)));
views.get("img1").vw.setWidth((int)(((0.75d * width)) - ((0.25d * width))));
views.get("img1").vw.setHeight((int)((0.05d * width)));
views.get("img1").vw.setLeft((int)(((0.5d * width)) - ((views.get("img1").vw.getWidth()) / (double)2)));
// At scale 1.5 the image sits 15 units below the submit button's bottom; its left was recentred to
// 360 minus half of 360, which is 180.
views.get("img1").vw.setTop((int)((views.get("extra_promote_profile_submit").vw.getTop()) + (views.get("extra_promote_profile_submit").vw.getHeight()) + (10d * scale)));
}
}
