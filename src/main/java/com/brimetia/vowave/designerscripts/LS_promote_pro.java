/*
 * Lays out a square cover that is wider than the screen and starts above it, a white panel ending
 * at the cover's bottom, and a gradient above that panel. Below the panel sits a column of a tall
 * text block, a selector row with an arrow, two payment buttons, text, a submit button and a
 * centred image. A label fills the space above the text block. Many views read bounds set earlier
 * in the method, so the statement order matters.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_promote_pro {

	public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("extra_promote_cover_gopro").vw.setLeft((int)((0) - ((0.10d * width))));
views.get("extra_promote_cover_gopro").vw.setWidth((int)(((1.1d * width)) - ((0) - ((0.10d * width)))));
views.get("extra_promote_cover_gopro").vw.setHeight((int)((views.get("extra_promote_cover_gopro").vw.getWidth())));
// The cover gets left -0.1*width and width 1.2*width, and its height copies that width, so it is
// square and overhangs both sides.
views.get("extra_promote_cover_gopro").vw.setTop((int)((0) - ((0.3d * width))));
views.get("whitepanel").vw.setLeft((int)((0) + 0));
views.get("whitepanel").vw.setWidth((int)(((1d * width)) - (0)));
views.get("whitepanel").vw.setHeight((int)((0.3d * width)));
views.get("whitepanel").vw.setTop((int)((views.get("extra_promote_cover_gopro").vw.getTop()) + (views.get("extra_promote_cover_gopro").vw.getHeight()) - (views.get("whitepanel").vw.getHeight())));
views.get("gradiant").vw.setLeft((int)((0) + 0));
views.get("gradiant").vw.setWidth((int)(((1d * width)) - (0)));
views.get("gradiant").vw.setTop((int)((0) + 0));
views.get("gradiant").vw.setHeight((int)((views.get("whitepanel").vw.getTop()) - (0)));
views.get("txt1").vw.setLeft((int)((0.05d * width)));
views.get("txt1").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
// This text block is 200 scaled units high, so at scale 2 the selector row starts 400 below the
// panel top.
views.get("txt1").vw.setHeight((int)((200d * scale)));
views.get("txt1").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("line").vw.setLeft((int)((0) + 0));
views.get("line").vw.setWidth((int)(((1d * width)) - (0)));
views.get("line").vw.setHeight((int)((1d * scale)));
views.get("line").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("extra_promote_pro_type").vw.setHeight((int)((50d * scale)));
views.get("extra_promote_pro_type").vw.setTop((int)((views.get("txt1").vw.getTop()) + (views.get("txt1").vw.getHeight())));
views.get("extra_promote_pro_type").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_pro_type").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("extra_promote_pro_payment_paypal").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_pro_payment_paypal").vw.setWidth((int)(((0.6d * width)) - ((0.05d * width))));
views.get("extra_promote_pro_payment_shetab").vw.setLeft((int)((0.6d * width)));
views.get("extra_promote_pro_payment_shetab").vw.setWidth((int)(((0.95d * width)) - ((0.6d * width))));
views.get("extra_promote_pro_payment_paypal").vw.setHeight((int)((70d * scale)));
views.get("extra_promote_pro_payment_shetab").vw.setHeight((int)((views.get("extra_promote_pro_payment_paypal").vw.getHeight())));
// Payment buttons start at the selector's bottom: with width 1000 and scale 2 that is
// 600+400+100=1100.
views.get("extra_promote_pro_payment_paypal").vw.setTop((int)((views.get("extra_promote_pro_type").vw.getTop()) + (views.get("extra_promote_pro_type").vw.getHeight())));
views.get("extra_promote_pro_payment_shetab").vw.setTop((int)(views.get("extra_promote_pro_payment_paypal").vw.getTop()));
views.get("txt2").vw.setLeft((int)((0.05d * width)));
views.get("txt2").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("txt2").vw.setHeight((int)((40d * scale)));
views.get("txt2").vw.setTop((int)((views.get("extra_promote_pro_payment_paypal").vw.getTop()) + (views.get("extra_promote_pro_payment_paypal").vw.getHeight())));
views.get("extra_promote_pro_submit").vw.setTop((int)((views.get("txt2").vw.getTop()) + (views.get("txt2").vw.getHeight())));
views.get("extra_promote_pro_submit").vw.setLeft((int)((0.05d * width)));
views.get("extra_promote_pro_submit").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("extra_promote_pro_submit").vw.setHeight((int)((50d * scale)));
views.get("img1").vw.setLeft((int)((0.25d * width)));
views.get("img1").vw.setWidth((int)(((0.75d * width)) - ((0.25d * width))));
views.get("img1").vw.setHeight((int)((0.05d * width)));
// Centred horizontally: left is half the screen width minus half of img1's own width.
views.get("img1").vw.setLeft((int)(((0.5d * width)) - ((views.get("img1").vw.getWidth()) / (double)2)));
views.get("img1").vw.setTop((int)((views.get("extra_promote_pro_submit").vw.getTop()) + (views.get("extra_promote_pro_submit").vw.getHeight()) + (10d * scale)));
// The arrow depends on the selector's final bounds; it is a square of the selector's height,
// right-aligned inside it, so at width 1000 and scale 2 its left is 50+900-100=850.
views.get("arrow").vw.setHeight((int)((views.get("extra_promote_pro_type").vw.getHeight())));
views.get("arrow").vw.setWidth((int)((views.get("arrow").vw.getHeight())));
views.get("arrow").vw.setTop((int)(views.get("extra_promote_pro_type").vw.getTop()));
views.get("arrow").vw.setLeft((int)((views.get("extra_promote_pro_type").vw.getLeft()) + (views.get("extra_promote_pro_type").vw.getWidth()) - (views.get("arrow").vw.getWidth())));
views.get("label1").vw.setLeft((int)((0.05d * width)));
views.get("label1").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
views.get("label1").vw.setHeight((int)((80d * scale)));
views.get("label1").vw.setTop((int)((0) + 0));
// This final height replaces the 80-unit value set above, so label1 runs from 0 down to txt1's
// top, which is 600 in the example.
views.get("label1").vw.setHeight((int)((views.get("txt1").vw.getTop()) - (0)));
}
}
