package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_instagram_photos  {
/**
 * The web view fills the whole area: left and top are zero, and width and height match the given
 * width and height.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
double sl = 0;
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
sl = 0;
views.get("instagram_photos_webview").vw.setLeft((int)((sl*scale)));
sl = 1;
views.get("instagram_photos_webview").vw.setWidth((int)(sl*width-(0)*scale));
sl = 0;
views.get("instagram_photos_webview").vw.setTop((int)((sl*scale)));
sl = 1;
views.get("instagram_photos_webview").vw.setHeight((int)(sl*height-(0)*scale));
}
}
