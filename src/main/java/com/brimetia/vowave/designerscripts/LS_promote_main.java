/*
 * Positions a header strip, a thin divider under it, and two full-width areas that fill the rest
 * of the height with identical bounds. The library's scaleAll runs first, so every explicit setter
 * below overrides whatever scaling assigned to that property. Several views are placed from bounds
 * that earlier lines set, so the statements must keep this order.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_promote_main {

	/**
	 * Every name looked up below must be a key in views, because get returns null for a missing
	 * key and the .vw access after it then throws.
	 */
	public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("promote_header").vw.setLeft((int)((0) + 0));
views.get("promote_header").vw.setWidth((int)(((1.01d * width)) - (0)));
views.get("promote_header").vw.setTop((int)((0) + 0));
views.get("promote_header").vw.setHeight((int)(((55d * scale)) - (0)));
views.get("promote_header_lbl").vw.setLeft((int)((0) + 0));
views.get("promote_header_lbl").vw.setWidth((int)(((1d * width)) - (0)));
views.get("promote_header_lbl").vw.setTop((int)((0) + 0));
views.get("promote_header_lbl").vw.setHeight((int)(((55d * scale)) - (0)));
views.get("line").vw.setLeft((int)((0) + 0));
views.get("line").vw.setWidth((int)(((1d * width)) - (0)));
views.get("line").vw.setHeight((int)((1d * scale)));
// Line sits directly under the header: with scale 2 the header is 110 high, so the line's top is
// 110 and its height is 2.
views.get("line").vw.setTop((int)((views.get("promote_header").vw.getTop()) + (views.get("promote_header").vw.getHeight())));
views.get("promote_backbtn").vw.setTop((int)((0) + 0));
views.get("promote_backbtn").vw.setHeight((int)(((views.get("promote_header").vw.getHeight())) - (0)));
views.get("promote_backbtn").vw.setLeft((int)((0) + 0));
// The back button is a square whose sides both equal the header height.
views.get("promote_backbtn").vw.setWidth((int)(((views.get("promote_header").vw.getHeight())) - (0)));
views.get("promote_scrollview").vw.setLeft((int)((0) + 0));
views.get("promote_scrollview").vw.setWidth((int)(((1d * width)) - (0)));
views.get("promote_scrollview").vw.setTop((int)((views.get("line").vw.getTop()) + (views.get("line").vw.getHeight())));
// Example: with scale 2 and height 1800 the top is 112 and the height is 1688, so this area
// reaches the bottom edge.
views.get("promote_scrollview").vw.setHeight((int)((1d * height) - ((views.get("line").vw.getTop()) + (views.get("line").vw.getHeight()))));
views.get("promote_checkbg").vw.setLeft((int)((0) + 0));
views.get("promote_checkbg").vw.setWidth((int)(((1d * width)) - (0)));
views.get("promote_checkbg").vw.setTop((int)((views.get("line").vw.getTop()) + (views.get("line").vw.getHeight())));
views.get("promote_checkbg").vw.setHeight((int)((1d * height) - ((views.get("line").vw.getTop()) + (views.get("line").vw.getHeight()))));
views.get("promote_check_icon").vw.setLeft((int)((0) + 0));
views.get("promote_check_icon").vw.setWidth((int)(((1d * width)) - (0)));
views.get("promote_check_icon").vw.setHeight((int)((0.55d * width)));
views.get("promote_check_icon").vw.setTop((int)((0.05d * width)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("promote_check_icon").vw).setTextSize((float)((0.18d * width)));
views.get("promote_check_text").vw.setLeft((int)((0.05d * width)));
views.get("promote_check_text").vw.setWidth((int)(((0.95d * width)) - ((0.05d * width))));
// With width 1000 and scale 2 the icon spans 50 to 600, so the text starts at 620 and runs to the
// bottom of height.
views.get("promote_check_text").vw.setTop((int)((views.get("promote_check_icon").vw.getTop()) + (views.get("promote_check_icon").vw.getHeight()) + (10d * scale)));
views.get("promote_check_text").vw.setHeight((int)((1d * height) - ((views.get("promote_check_icon").vw.getTop()) + (views.get("promote_check_icon").vw.getHeight()) + (10d * scale))));
}
}
