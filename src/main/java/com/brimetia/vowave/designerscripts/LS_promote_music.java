/*
 * Lays out a square cover that is wider than the screen and shifted above it, a white panel whose
 * bottom meets the cover's bottom, and a gradient over everything above that panel. Below the
 * panel it stacks text, a label with two square buttons, two side-by-side payment buttons, more
 * text, a submit button and a centred image. Each element's top is read from the one above it, so
 * the statements form a chain that must run in this order.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_promote_music {

	public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With width 1000 the cover gets left -100 and width 1100-(-100)=1200, and the next line copies
// that width into its height, making it square.
views.get("extra_promote_cover_music").vw.setLeft((int)((0) - ((0.10d * width))));
views.get("extra_promote_cover_music").vw.setWidth((int)(((1.1d * width)) - ((0) - ((0.10d * width)))));
views.get("extra_promote_cover_music").vw.setHeight((int)((views.get("extra_promote_cover_music").vw.getWidth())));
views.get("extra_promote_cover_music").vw.setTop((int)((0) - ((0.3d * width))));
views.get("whitepanel").vw.setLeft((int)((0) + 0));
views.get("whitepanel").vw.setWidth((int)(((1d * width)) - (0)));
views.get("whitepanel").vw.setHeight((int)((0.3d * width)));
// Example: cover top -300 plus height 1200 minus the panel height 300 puts the panel top at 600,
// so the panel's bottom lines up with the cover's bottom.
views.get("whitepanel").vw.setTop((int)((views.get("extra_promote_cover_music").vw.getTop()) + (views.get("extra_promote_cover_music").vw.getHeight()) - (views.get("whitepanel").vw.getHeight())));
views.get("gradiant").vw.setLeft((int)((0) + 0));
views.get("gradiant").vw.setWidth((int)(((1d * width)) - (0)));
views.get("gradiant").vw.setTop((int)((0) + 0));
// The gradient spans from 0 down to the panel top, 600 in the example.
views.get("gradiant").vw.setHeight((int)((views.get("whitepanel").vw.getTop()) - (0)));
views.get("txt1").vw.setLeft((int)((0.05d * width)));
views.get("txt1").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("txt1").vw.setHeight((int)((90d * scale)));
views.get("txt1").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("line").vw.setLeft((int)((0) + 0));
views.get("line").vw.setWidth((int)(((1d * width)) - (0)));
views.get("line").vw.setHeight((int)((1d * scale)));
// The divider shares the panel top, so it runs along the top edge of txt1.
views.get("line").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("extra_promote_music_lbl").vw.setHeight((int)((50d * scale)));
views.get("extra_promote_music_mines").vw.setHeight((int)((views.get("extra_promote_music_lbl").vw.getHeight())));
views.get("extra_promote_music_plus").vw.setHeight((int)((views.get("extra_promote_music_lbl").vw.getHeight())));
// Both buttons are squares sized from the label height, so each width is read back only after its
// height has been set.
views.get("extra_promote_music_mines").vw.setWidth((int)((views.get("extra_promote_music_mines").vw.getHeight())));
views.get("extra_promote_music_plus").vw.setWidth((int)((views.get("extra_promote_music_mines").vw.getWidth())));
views.get("extra_promote_music_lbl").vw.setTop((int)((views.get("txt1").vw.getTop()) + (views.get("txt1").vw.getHeight())));
views.get("extra_promote_music_mines").vw.setTop((int)(views.get("extra_promote_music_lbl").vw.getTop()));
views.get("extra_promote_music_plus").vw.setTop((int)(views.get("extra_promote_music_lbl").vw.getTop()));
// The row is built right to left: at width 1000 and scale 2, plus sits at 850, minus at
// 850-20-100=730, and the label fills 50 to 710.
views.get("extra_promote_music_plus").vw.setLeft((int)(((0.95d * width)) - ((views.get("extra_promote_music_plus").vw.getWidth()))));
views.get("extra_promote_music_mines").vw.setLeft((int)((views.get("extra_promote_music_plus").vw.getLeft()) - (10d * scale) - (views.get("extra_promote_music_mines").vw.getWidth())));
views.get("extra_promote_music_lbl").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_music_lbl").vw.setWidth((int)((views.get("extra_promote_music_mines").vw.getLeft()) - (10d * scale) - ((0.05d * width))));
views.get("extra_promote_music_paypal").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_music_paypal").vw.setWidth((int)(((0.6d * width)) - ((0.05d * width))));
// The payment pair splits the 5%-95% band at 60%, giving widths 550 and 350 at width 1000.
views.get("extra_promote_music_shetab").vw.setLeft((int)((0.6d * width)));
views.get("extra_promote_music_shetab").vw.setWidth((int)(((0.95d * width)) - ((0.6d * width))));
views.get("extra_promote_music_paypal").vw.setHeight((int)((70d * scale)));
views.get("extra_promote_music_shetab").vw.setHeight((int)((views.get("extra_promote_music_paypal").vw.getHeight())));
views.get("extra_promote_music_paypal").vw.setTop((int)((views.get("extra_promote_music_lbl").vw.getTop()) + (views.get("extra_promote_music_lbl").vw.getHeight())));
views.get("extra_promote_music_shetab").vw.setTop((int)(views.get("extra_promote_music_paypal").vw.getTop()));
views.get("txt2").vw.setLeft((int)((0.05d * width)));
views.get("txt2").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("txt2").vw.setHeight((int)((40d * scale)));
views.get("txt2").vw.setTop((int)((views.get("extra_promote_music_paypal").vw.getTop()) + (views.get("extra_promote_music_paypal").vw.getHeight())));
views.get("extra_promote_music_submit").vw.setTop((int)((views.get("txt2").vw.getTop()) + (views.get("txt2").vw.getHeight())));
views.get("extra_promote_music_submit").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_music_submit").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("extra_promote_music_submit").vw.setHeight((int)((50d * scale)));
views.get("img1").vw.setLeft((int)((0.25d * width)));
views.get("img1").vw.setWidth((int)(((0.75d * width)) - ((0.25d * width))));
views.get("img1").vw.setHeight((int)((0.05d * width)));
// img1 first gets a width of half the screen, and then its left is recomputed as the centre minus
// half that width, so at width 1000 it spans 250 to 750.
views.get("img1").vw.setLeft((int)(((0.5d * width)) - ((views.get("img1").vw.getWidth()) / (double)2)));
// Ten scaled units of gap separate the image from the submit button.
views.get("img1").vw.setTop((int)((views.get("extra_promote_music_submit").vw.getTop()) + (views.get("extra_promote_music_submit").vw.getHeight()) + (10d * scale)));
}
}
