/*
 * Lays out a full-size backdrop and a square panel 0.6*width on a side, centred in the area,
 * holding two stacked labels.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_internet_dialog  {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("bg_internet_dialog").vw.setLeft((int)((0.0*scale)));
views.get("bg_internet_dialog").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("bg_internet_dialog").vw.setTop((int)((0.0*scale)));
views.get("bg_internet_dialog").vw.setHeight((int)(1.0*height-(0)*scale));
views.get("bg").vw.setLeft((int)((0.2*width)));
views.get("bg").vw.setWidth((int)(0.8*width-(0.2*width)));
views.get("bg").vw.setTop((int)((0.2*width)));
views.get("bg").vw.setHeight((int)(0.8*width-(0.2*width)));
// This replaces the earlier top. Subtracting half the side (0.3*width) from 0.5*height centres the
// panel vertically: width 400 and height 800 give 400-120 = 280.
views.get("bg").vw.setTop((int)((0.5*height-(0.3*width))));
views.get("label1").vw.setLeft((int)((0.0*scale)));
views.get("label1").vw.setWidth((int)(0.6*width-(0)));
views.get("label1").vw.setTop((int)((0.0*scale)));
views.get("label1").vw.setHeight((int)(0.4*width-(0)));
views.get("label2").vw.setLeft((int)((0.05*width)));
views.get("label2").vw.setWidth((int)(0.55*width-(0.05*width)));
views.get("label2").vw.setTop((int)((views.get("label1").vw.getHeight())+views.get("label1").vw.getTop()));
// The second label starts at the first one's bottom (0.4*width) and takes the rest of bg's height:
// 240-160 = 80 at width 400.
views.get("label2").vw.setHeight((int)(views.get("bg").vw.getHeight()-(views.get("label1").vw.getHeight())));
}
}
