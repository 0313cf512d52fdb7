package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Five placeholders, ph1 to ph5, in one row along the top edge, each 50dip high and 89dip wide.
 */
public class LS_tst_p {
/**
 * Only ph1 is anchored at 0,0. ph2 to ph5 take their Left from the previous placeholder's Left and
 * Width, so the widths are set first, and those lines must run in ascending order. The int cast
 * applies after the half dip is subtracted: with scale 1.5, a right edge at 134 px gives 133.25 and
 * a Left of 133.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScale";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLine="ph1.Left=0dip";
views.get("ph1").vw.setLeft((int) (scale * 0.0));
//BA.debugLine="ph1.Top=0dip";
views.get("ph1").vw.setTop((int) (scale * 0.0));
//BA.debugLine="ph2.Top=0dip";
views.get("ph2").vw.setTop((int) (scale * 0.0));
//BA.debugLine="ph3.Top=0dip";
views.get("ph3").vw.setTop((int) (scale * 0.0));
//BA.debugLine="ph4.Top=0dip";
views.get("ph4").vw.setTop((int) (scale * 0.0));
//BA.debugLine="ph5.Top=0dip";
views.get("ph5").vw.setTop((int) (scale * 0.0));
//BA.debugLine="ph1.Width=89dip";
views.get("ph1").vw.setWidth((int) (scale * 89.0));
//BA.debugLine="ph2.Width=89dip";
views.get("ph2").vw.setWidth((int) (scale * 89.0));
//BA.debugLine="ph3.Width=89dip";
views.get("ph3").vw.setWidth((int) (scale * 89.0));
//BA.debugLine="ph4.Width=89dip";
views.get("ph4").vw.setWidth((int) (scale * 89.0));
//BA.debugLine="ph5.Width=89dip";
views.get("ph5").vw.setWidth((int) (scale * 89.0));
// each placeholder starts half a dip before the right edge of the previous one
//BA.debugLine="ph2.Left=ph1.Left+ph1.Width-0.5dip";
views.get("ph2").vw.setLeft((int) (views.get("ph1").vw.getLeft()+views.get("ph1").vw.getWidth()-scale * 0.5));
//BA.debugLine="ph3.Left=ph2.Left+ph2.Width-0.5dip";
views.get("ph3").vw.setLeft((int) (views.get("ph2").vw.getLeft()+views.get("ph2").vw.getWidth()-scale * 0.5));
//BA.debugLine="ph4.Left=ph3.Left+ph3.Width-0.5dip";
views.get("ph4").vw.setLeft((int) (views.get("ph3").vw.getLeft()+views.get("ph3").vw.getWidth()-scale * 0.5));
//BA.debugLine="ph5.Left=ph4.Left+ph4.Width-0.5dip";
views.get("ph5").vw.setLeft((int) (views.get("ph4").vw.getLeft()+views.get("ph4").vw.getWidth()-scale * 0.5));
//BA.debugLine="ph1.Height=50dip";
views.get("ph1").vw.setHeight((int) (scale * 50.0));
//BA.debugLine="ph2.Height=50dip";
views.get("ph2").vw.setHeight((int) (scale * 50.0));
//BA.debugLine="ph3.Height=50dip";
views.get("ph3").vw.setHeight((int) (scale * 50.0));
//BA.debugLine="ph4.Height=50dip";
views.get("ph4").vw.setHeight((int) (scale * 50.0));
//BA.debugLine="ph5.Height=50dip";
views.get("ph5").vw.setHeight((int) (scale * 50.0));
}
}
