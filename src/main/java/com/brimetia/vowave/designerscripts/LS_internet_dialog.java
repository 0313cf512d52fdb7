package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_internet_dialog  {
/**
 * A full-size background with a centred square box whose sides are derived from the width.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
double sl = 0;
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
sl = 0;
views.get("bg_internet_dialog").vw.setLeft((int)((sl*scale)));
sl = 1;
views.get("bg_internet_dialog").vw.setWidth((int)(sl*width-(0)*scale));
sl = 0;
views.get("bg_internet_dialog").vw.setTop((int)((sl*scale)));
sl = 1;
views.get("bg_internet_dialog").vw.setHeight((int)(sl*height-(0)*scale));
sl = 0.2;
// Left 0.2*width plus width 0.6*width centres the box horizontally.
views.get("bg").vw.setLeft((int)((sl*width)));
sl = 0.8*width-(0.2*width);
views.get("bg").vw.setWidth((int)(sl));
sl = 0.2;
views.get("bg").vw.setTop((int)((sl*width)));
sl = 0.8*width-(0.2*width);
// Height equals width (0.6*width), so bg is square.
views.get("bg").vw.setHeight((int)(sl));
// Centres the square vertically. With height 800 and width 400: 400 - 120 = 280, so it spans 280
// to 520.
sl = 0.5*height-(0.3*width);
views.get("bg").vw.setTop((int)((sl)));
sl = 0;
views.get("label1").vw.setLeft((int)((sl*scale)));
sl = 0.6*width-(0);
views.get("label1").vw.setWidth((int)(sl));
sl = 0;
views.get("label1").vw.setTop((int)((sl*scale)));
sl = 0.4*width-(0);
views.get("label1").vw.setHeight((int)(sl));
sl = 0.05;
views.get("label2").vw.setLeft((int)((sl*width)));
sl = 0.55*width-(0.05*width);
views.get("label2").vw.setWidth((int)(sl));
sl = views.get("label1").vw.getHeight();
views.get("label2").vw.setTop((int)((sl)+views.get("label1").vw.getTop()));
sl = views.get("label1").vw.getHeight();
// Takes the bg height left after label1: 0.6*width - 0.4*width = 0.2*width.
views.get("label2").vw.setHeight((int)(views.get("bg").vw.getHeight()-(sl)));
}
}
