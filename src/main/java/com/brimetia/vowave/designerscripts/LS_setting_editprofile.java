/*
 * Lays out six label-and-input rows, plus a list under one of the inputs, by setting pixel
 * positions and sizes on named views. Each label spans 5% to 30% of the width and each input spans
 * 30% to 95%. Every label and input is 40dip tall except editprofile_aboutme, which is 100dip. A
 * scale rate of 0.3 is set first, then every view is auto-scaled, and the explicit setters after
 * that overwrite position and size for each view they name. Rows stack downward: each label's Top
 * is read back from the previous label's Top and Height plus 10dip, and each input copies its
 * label's Top. Because of these read-backs, the statements must keep their order.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds one static method and no fields. The only state shared between calls is the scale rate
 * that the method sets on LayoutBuilder. The views map must contain lbl1, lbl2, lbl4, lbl5, lbl6,
 * lbl7, the six editprofile_ inputs and editprofile_location_list. LinkedHashMap.get returns null
 * for an absent key, so the following .vw access would throw a NullPointerException. That would
 * stop the layout partway, with the setters already run still applied.
 */
public class LS_setting_editprofile {
/**
 * width and height are the pixel sizes that %X and %Y are taken from, and scale converts dip to
 * pixels. Trace with width 1080 and scale 3: labels get Left 54, Width 324 - 54 = 270 and Height
 * 120, and inputs get Left 324 and Width 1026 - 324 = 702. Label Tops are 60, 210, 360, 510, 660
 * and 810, and the about-me input is 300 tall from 810. The list's Top is 510 + 120 = 630 and its
 * Height is 360. The int cast truncates each summed value: at scale 2.625, lbl1's Top is 52 and
 * lbl2's Top is 52 + 105 + 26.25 = 183.25, giving 183.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScale";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLine="lbl1.Top=20dip";
views.get("lbl1").vw.setTop((int) (20.0 * scale));
//BA.debugLine="lbl1.Left=5%X";
views.get("lbl1").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl1.Width=30%X-5%X";
views.get("lbl1").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl1.Height=40dip";
views.get("lbl1").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_fname.Left=30%X";
views.get("editprofile_fname").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_fname.Width=95%X-30%X";
views.get("editprofile_fname").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_fname.Height=40dip";
views.get("editprofile_fname").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_fname.Top=lbl1.Top";
views.get("editprofile_fname").vw.setTop(views.get("lbl1").vw.getTop());
//BA.debugLine="lbl2.Top=lbl1.Top+lbl1.Height+10dip";
views.get("lbl2").vw.setTop((int) (views.get("lbl1").vw.getTop()+views.get("lbl1").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl2.Left=5%X";
views.get("lbl2").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl2.Width=30%X-5%X";
views.get("lbl2").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl2.Height=40dip";
views.get("lbl2").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_lname.Left=30%X";
views.get("editprofile_lname").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_lname.Width=95%X-30%X";
views.get("editprofile_lname").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_lname.Height=40dip";
views.get("editprofile_lname").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_lname.Top=lbl2.Top";
views.get("editprofile_lname").vw.setTop(views.get("lbl2").vw.getTop());
//BA.debugLine="lbl4.Top=lbl2.Top+lbl2.Height+10dip";
views.get("lbl4").vw.setTop((int) (views.get("lbl2").vw.getTop()+views.get("lbl2").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl4.Left=5%X";
views.get("lbl4").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl4.Width=30%X-5%X";
views.get("lbl4").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl4.Height=40dip";
views.get("lbl4").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_mobile.Left=30%X";
views.get("editprofile_mobile").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_mobile.Width=95%X-30%X";
views.get("editprofile_mobile").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_mobile.Height=40dip";
views.get("editprofile_mobile").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_mobile.Top=lbl4.Top";
views.get("editprofile_mobile").vw.setTop(views.get("lbl4").vw.getTop());
//BA.debugLine="lbl5.Top=lbl4.Top+lbl4.Height+10dip";
views.get("lbl5").vw.setTop((int) (views.get("lbl4").vw.getTop()+views.get("lbl4").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl5.Left=5%X";
views.get("lbl5").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl5.Width=30%X-5%X";
views.get("lbl5").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl5.Height=40dip";
views.get("lbl5").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_location.Left=30%X";
views.get("editprofile_location").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_location.Width=95%X-30%X";
views.get("editprofile_location").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_location.Height=40dip";
views.get("editprofile_location").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_location.Top=lbl5.Top";
views.get("editprofile_location").vw.setTop(views.get("lbl5").vw.getTop());
//BA.debugLine="lbl6.Top=lbl5.Top+lbl5.Height+10dip";
views.get("lbl6").vw.setTop((int) (views.get("lbl5").vw.getTop()+views.get("lbl5").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl6.Left=5%X";
views.get("lbl6").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl6.Width=30%X-5%X";
views.get("lbl6").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl6.Height=40dip";
views.get("lbl6").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_website.Left=30%X";
views.get("editprofile_website").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_website.Width=95%X-30%X";
views.get("editprofile_website").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_website.Height=40dip";
views.get("editprofile_website").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_website.Top=lbl6.Top";
views.get("editprofile_website").vw.setTop(views.get("lbl6").vw.getTop());
//BA.debugLine="lbl7.Top=lbl6.Top+lbl6.Height+10dip";
views.get("lbl7").vw.setTop((int) (views.get("lbl6").vw.getTop()+views.get("lbl6").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl7.Left=5%X";
views.get("lbl7").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl7.Width=30%X-5%X";
views.get("lbl7").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl7.Height=40dip";
views.get("lbl7").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="editprofile_aboutme.Left=30%X";
views.get("editprofile_aboutme").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_aboutme.Width=95%X-30%X";
views.get("editprofile_aboutme").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_aboutme.Height=100dip";
views.get("editprofile_aboutme").vw.setHeight((int) (100.0 * scale));
//BA.debugLine="editprofile_aboutme.Top=lbl7.Top";
views.get("editprofile_aboutme").vw.setTop(views.get("lbl7").vw.getTop());
//BA.debugLine="editprofile_location_list.Left=30%X";
views.get("editprofile_location_list").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="editprofile_location_list.Width=95%X-30%X";
views.get("editprofile_location_list").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="editprofile_location_list.Top=editprofile_location.Top+editprofile_location.Height";
views.get("editprofile_location_list").vw.setTop((int) (views.get("editprofile_location").vw.getTop()+views.get("editprofile_location").vw.getHeight()));
//BA.debugLine="editprofile_location_list.Height=120dip";
views.get("editprofile_location_list").vw.setHeight((int) (120.0 * scale));
}
}
