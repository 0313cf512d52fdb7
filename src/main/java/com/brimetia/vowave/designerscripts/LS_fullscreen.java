package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fullscreen  {
/**
 * The video player fills the whole area. The title sits at the top, 5*scale from the left and top
 * edges and 10*scale from the right one.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("vplayer_full").vw.setLeft((int)((0.0*scale)));
views.get("vplayer_full").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("vplayer_full").vw.setTop((int)((0.0*scale)));
views.get("vplayer_full").vw.setHeight((int)(1.0*height-(0)*scale));
views.get("fullscreen_title").vw.setLeft((int)((5.0*scale)));
// With left at 5*scale, this leaves a 10*scale right margin.
views.get("fullscreen_title").vw.setWidth((int)(1.0*width-(10.0)*scale-(5.0)*scale));
views.get("fullscreen_title").vw.setTop((int)((5.0*scale)));
// Height works out to 30*scale.
views.get("fullscreen_title").vw.setHeight((int)(35.0*scale-(5.0)*scale));
}
}
