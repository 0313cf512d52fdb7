/*
 * Lays out a bottom menu of three stacked rows for the given screen size, each row with an icon
 * column on the left and a wider text area, plus thin separator lines. It runs the designer's
 * general scaling pass first and then sets absolute positions, so each explicit value here
 * overrides the scaled one. Each row's top is read from the row above it, so the order of the
 * statements matters. Any view name missing from the map makes get return null and the call throw
 * a NullPointerException.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_12 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("menu_fast_bg").vw.setLeft((int)(0d));
views.get("menu_fast_bg").vw.setWidth((int)(1d*width-0));
// The background is 120*scale tall, which is exactly three 40*scale rows, and it is pinned to the
// bottom edge. For example, height 1920 and scale 2 give a height of 240 and a top of 1680.
views.get("menu_fast_bg").vw.setHeight((int)(120d*scale));
views.get("menu_fast_bg").vw.setTop((int)(1d*height-views.get("menu_fast_bg").vw.getHeight()));
// The text rows span from 0.15*width to 0.95*width. For width 1000 that gives left 150 and width
// 800.
views.get("menufast_copylink").vw.setLeft((int)(0.15d*width));
views.get("menufast_copylink").vw.setWidth((int)(0.95d*width-0.15d*width));
views.get("menufast_share").vw.setLeft((int)(0.15d*width));
views.get("menufast_share").vw.setWidth((int)(0.95d*width-0.15d*width));
views.get("menufast_delete_post").vw.setLeft((int)(0.15d*width));
views.get("menufast_delete_post").vw.setWidth((int)(0.95d*width-0.15d*width));
// Heights are set before tops because each row's top reads the height of the row above it.
views.get("menufast_copylink").vw.setHeight((int)(40d*scale));
views.get("menufast_share").vw.setHeight((int)(40d*scale));
views.get("menufast_delete_post").vw.setHeight((int)(40d*scale));
views.get("menufast_copylink").vw.setTop((int)(0d));
views.get("menufast_share").vw.setTop((int)(views.get("menufast_copylink").vw.getTop()+views.get("menufast_copylink").vw.getHeight()));
views.get("menufast_delete_post").vw.setTop((int)(views.get("menufast_share").vw.getTop()+views.get("menufast_share").vw.getHeight()));
// The icon column fills the 0.15*width strip that the text rows leave free on the left.
views.get("menufast_copylinkicon").vw.setLeft((int)(0d));
views.get("menufast_copylinkicon").vw.setWidth((int)(0.15d*width-0));
views.get("menufast_shareicon").vw.setLeft((int)(0d));
views.get("menufast_shareicon").vw.setWidth((int)(0.15d*width-0));
views.get("menufast_delete_posticon").vw.setLeft((int)(0d));
views.get("menufast_delete_posticon").vw.setWidth((int)(0.15d*width-0));
views.get("menufast_copylinkicon").vw.setHeight((int)(40d*scale));
views.get("menufast_shareicon").vw.setHeight((int)(40d*scale));
views.get("menufast_delete_posticon").vw.setHeight((int)(40d*scale));
views.get("menufast_copylinkicon").vw.setTop((int)(0d));
views.get("menufast_shareicon").vw.setTop((int)(views.get("menufast_copylinkicon").vw.getTop()+views.get("menufast_copylinkicon").vw.getHeight()));
views.get("menufast_delete_posticon").vw.setTop((int)(views.get("menufast_shareicon").vw.getTop()+views.get("menufast_shareicon").vw.getHeight()));
// The separators start where the icon column ends and run to the right edge. For width 1000 that
// gives left 150 and width 850.
views.get("menufast_link1").vw.setLeft((int)(views.get("menufast_copylinkicon").vw.getLeft()+views.get("menufast_copylinkicon").vw.getWidth()));
views.get("menufast_link1").vw.setWidth((int)(1d*width-(views.get("menufast_copylinkicon").vw.getLeft()+views.get("menufast_copylinkicon").vw.getWidth())));
views.get("menufast_link2").vw.setLeft((int)(views.get("menufast_copylinkicon").vw.getLeft()+views.get("menufast_copylinkicon").vw.getWidth()));
views.get("menufast_link2").vw.setWidth((int)(1d*width-(views.get("menufast_copylinkicon").vw.getLeft()+views.get("menufast_copylinkicon").vw.getWidth())));
views.get("menufast_link1").vw.setHeight((int)(1d*scale));
views.get("menufast_link2").vw.setHeight((int)(1d*scale));
// Each separator sits on the bottom edge of copylink and of share, so no line is drawn under
// delete_post.
views.get("menufast_link1").vw.setTop((int)(views.get("menufast_copylink").vw.getTop()+views.get("menufast_copylink").vw.getHeight()));
views.get("menufast_link2").vw.setTop((int)(views.get("menufast_share").vw.getTop()+views.get("menufast_share").vw.getHeight()));
return ;
}
}
