/*
 * Stretches the single browser view over the full width and height, replacing the size that the
 * general scaling pass gave it.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_browser {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("browser_view").vw.setLeft((int)(0d));
views.get("browser_view").vw.setWidth((int)(1d*width-0));
views.get("browser_view").vw.setTop((int)(0d));
views.get("browser_view").vw.setHeight((int)(1d*height-0));
return ;
}
}
