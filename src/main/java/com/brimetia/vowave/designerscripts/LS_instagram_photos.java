/*
 * After LayoutBuilder scales every view, the single web view is stretched over the whole area:
 * left and top 0, with width and height taken straight from the arguments, since the 0*scale terms
 * add nothing.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_instagram_photos  {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("instagram_photos_webview").vw.setLeft((int)((0.0*scale)));
views.get("instagram_photos_webview").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("instagram_photos_webview").vw.setTop((int)((0.0*scale)));
views.get("instagram_photos_webview").vw.setHeight((int)(1.0*height-(0)*scale));
}
}
