package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fullscreen  {
/**
 * The video player fills the whole area. The title sits at the top, 5*scale from the left and top
 * edges and 10*scale from the right one.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
double sl = 0;
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
sl = 0;
views.get("vplayer_full").vw.setLeft((int)((sl*scale)));
sl = 1;
views.get("vplayer_full").vw.setWidth((int)(sl*width-(0)*scale));
sl = 0;
views.get("vplayer_full").vw.setTop((int)((sl*scale)));
sl = 1;
views.get("vplayer_full").vw.setHeight((int)(sl*height-(0)*scale));
sl = 5;
views.get("fullscreen_title").vw.setLeft((int)((sl*scale)));
sl = 1;
// With left at 5*scale, this leaves a 10*scale right margin.
views.get("fullscreen_title").vw.setWidth((int)(sl*width-(10.0)*scale-(5.0)*scale));
sl = 5;
views.get("fullscreen_title").vw.setTop((int)((sl*scale)));
sl = 35;
// Height works out to 30*scale.
views.get("fullscreen_title").vw.setHeight((int)(sl*scale-(5.0)*scale));
}
}
