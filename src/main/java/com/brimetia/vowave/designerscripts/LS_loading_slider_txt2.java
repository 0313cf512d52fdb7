/*
 * Places a full-width icon band 0.3*width tall at the top, with a text view starting exactly at
 * the band's bottom edge.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_loading_slider_txt2  {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("scroll_text2_icon").vw.setLeft((int)((0.0*scale)));
views.get("scroll_text2_icon").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("scroll_text2_icon").vw.setTop((int)((0.0*scale)));
views.get("scroll_text2_icon").vw.setHeight((int)(0.3*width-(0)*scale));
views.get("scroll_text2").vw.setLeft((int)((0.0*scale)));
views.get("scroll_text2").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("scroll_text2").vw.setTop((int)((0.3*width)));
// The text area spans from 0.3*width to 0.75*width. At width 400 it runs from 120 to 300, so it is
// 180 tall.
views.get("scroll_text2").vw.setHeight((int)(0.75*width-(0.3*width)));
}
}
