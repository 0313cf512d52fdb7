/*
 * Arranges one list row: a square cover on the left, three stacked text lines to its right, and a
 * thin divider under the third line. The cover is sized and placed first because every other view
 * takes its Left from the cover's Left + Width + 10dip, and its Width from the distance between
 * that point and an edge. Moving or resizing the cover therefore shifts the text column and the
 * divider with it. The text lines end at 95% of the width, while the divider runs to the full
 * width.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Has one static method and no fields. The views map must contain smalllist_related_cover,
 * smalllist_related_title, smalllist_related_subtitle, smalllist_related_thirdline and line, or
 * get returns null and the .vw access throws.
 */
public class LS_theme_small_list {
/**
 * The cover's Width copies its Height, so Height must be set first to keep it square. Trace with
 * width 1080 and scale 3: the cover is 150 by 150 at Left 60 and Top 9, and the text column starts
 * at 240 with Width 786. The three text lines have Tops 6, 48 and 93. The divider's Top is 93 + 66
 * + 6 = 165 and its Width is 840. Its Height is (int)(0.5 * scale), which is 1 px at scale 3 and 0
 * px for any scale below 2.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScale";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLine="smalllist_related_cover.Height=50dip";
views.get("smalllist_related_cover").vw.setHeight((int) (50.0 * scale));
//BA.debugLine="smalllist_related_cover.Width=smalllist_related_cover.Height";
views.get("smalllist_related_cover").vw.setWidth(views.get("smalllist_related_cover").vw.getHeight());
//BA.debugLine="smalllist_related_cover.Left=20dip";
views.get("smalllist_related_cover").vw.setLeft((int) (20.0 * scale));
//BA.debugLine="smalllist_related_cover.Top=3dip";
views.get("smalllist_related_cover").vw.setTop((int) (3.0 * scale));
//BA.debugLine="smalllist_related_title.Left=smalllist_related_cover.Left+smalllist_related_cover.Width+10dip";
views.get("smalllist_related_title").vw.setLeft((int) (views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale));
//BA.debugLine="smalllist_related_title.Width=95%X-(smalllist_related_cover.Left+smalllist_related_cover.Width+10dip)";
views.get("smalllist_related_title").vw.setWidth((int) ((95.0d / 100) * width-(views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale)));
//BA.debugLine="smalllist_related_title.Height=25dip";
views.get("smalllist_related_title").vw.setHeight((int) (25.0 * scale));
//BA.debugLine="smalllist_related_title.Top=2dip";
views.get("smalllist_related_title").vw.setTop((int) (2.0 * scale));
//BA.debugLine="smalllist_related_subtitle.Left=smalllist_related_cover.Left+smalllist_related_cover.Width+10dip";
views.get("smalllist_related_subtitle").vw.setLeft((int) (views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale));
//BA.debugLine="smalllist_related_subtitle.Width=95%X-(smalllist_related_cover.Left+smalllist_related_cover.Width+10dip)";
views.get("smalllist_related_subtitle").vw.setWidth((int) ((95.0d / 100) * width-(views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale)));
//BA.debugLine="smalllist_related_subtitle.Height=25dip";
views.get("smalllist_related_subtitle").vw.setHeight((int) (25.0 * scale));
//BA.debugLine="smalllist_related_subtitle.Top=16dip";
views.get("smalllist_related_subtitle").vw.setTop((int) (16.0 * scale));
//BA.debugLine="smalllist_related_thirdline.Left=smalllist_related_cover.Left+smalllist_related_cover.Width+10dip";
views.get("smalllist_related_thirdline").vw.setLeft((int) (views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale));
//BA.debugLine="smalllist_related_thirdline.Width=95%X-(smalllist_related_cover.Left+smalllist_related_cover.Width+10dip)";
views.get("smalllist_related_thirdline").vw.setWidth((int) ((95.0d / 100) * width-(views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale)));
//BA.debugLine="smalllist_related_thirdline.Height=22dip";
views.get("smalllist_related_thirdline").vw.setHeight((int) (22.0 * scale));
//BA.debugLine="smalllist_related_thirdline.Top=31dip";
views.get("smalllist_related_thirdline").vw.setTop((int) (31.0 * scale));
//BA.debugLine="line.Left=smalllist_related_cover.Left+smalllist_related_cover.Width+10dip";
views.get("line").vw.setLeft((int) (views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale));
//BA.debugLine="line.Width=100%X-(smalllist_related_cover.Left+smalllist_related_cover.Width+10dip)";
views.get("line").vw.setWidth((int) ((100.0d / 100) * width-(views.get("smalllist_related_cover").vw.getLeft()+views.get("smalllist_related_cover").vw.getWidth()+10.0 * scale)));
//BA.debugLine="line.Height=0.5dip";
views.get("line").vw.setHeight((int) (0.5 * scale));
//BA.debugLine="line.Top=smalllist_related_thirdline.Top+smalllist_related_thirdline.Height+2dip";
views.get("line").vw.setTop((int) (views.get("smalllist_related_thirdline").vw.getTop()+views.get("smalllist_related_thirdline").vw.getHeight()+2.0 * scale));
}
}
