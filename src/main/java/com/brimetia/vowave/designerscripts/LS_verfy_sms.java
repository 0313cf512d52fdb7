/*
 * Lays out a full-screen code-entry screen. A background fills the whole width and height, and a
 * square image, 30% of the width wide, is centred horizontally at 20% of the height. Two
 * full-width labels follow, then an input spanning 20% to 80% of the width, then two more labels.
 * Vertical positions chain downward: each view's Top is computed from the Top and Height of the
 * view above it, with a gap of 5% of the width or 10dip. The statements must therefore run in
 * order.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Has one static method and no fields. Map keys are looked up in lowercase, so ImageView1 is found
 * under imageview1, and any absent key makes the .vw access throw a NullPointerException.
 */
public class LS_verfy_sms {
/**
 * Trace with width 1080, height 1920 and scale 3: the background is 1080 by 1920. The image is 324
 * square, at Left 540 - 162 = 378 and Top 384. lbl1's Top is 384 + 324 + 54 = 762, and lbl's Top
 * is 762 + 75 = 837. The input sits at Top 837 + 90 + 54 = 981 and Left 216, with Width 648 and
 * Height 180. The error label's Top is 1191 and the resend label's Top is 1296. The 5%X gaps grow
 * with the width, not the height.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScale";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLine="bg.Left=0%X";
views.get("bg").vw.setLeft((int) ((0.0d / 100) * width));
//BA.debugLine="bg.Width=100%X";
views.get("bg").vw.setWidth((int) ((100.0d / 100) * width));
//BA.debugLine="bg.Top=0%Y";
views.get("bg").vw.setTop((int) ((0.0d / 100) * height));
//BA.debugLine="bg.Height=100%Y";
views.get("bg").vw.setHeight((int) ((100.0d / 100) * height));
//BA.debugLine="ImageView1.Height=30%X";
views.get("imageview1").vw.setHeight((int) ((30.0d / 100) * width));
//BA.debugLine="ImageView1.Width=30%X";
views.get("imageview1").vw.setWidth((int) ((30.0d / 100) * width));
//BA.debugLine="ImageView1.Left=50%X-15%X";
views.get("imageview1").vw.setLeft((int) ((50.0d / 100) * width-(15.0d / 100) * width));
//BA.debugLine="ImageView1.Top=20%Y";
views.get("imageview1").vw.setTop((int) ((20.0d / 100) * height));
//BA.debugLine="lbl1.Height=25dip";
views.get("lbl1").vw.setHeight((int) (25.0 * scale));
//BA.debugLine="lbl1.Left=5%X";
views.get("lbl1").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl1.Width=95%X-5%X";
views.get("lbl1").vw.setWidth((int) ((95.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl1.Top=ImageView1.Top+ImageView1.Height+5%X";
views.get("lbl1").vw.setTop((int) (views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()+(5.0d / 100) * width));
//BA.debugLine="lbl.Height=30dip";
views.get("lbl").vw.setHeight((int) (30.0 * scale));
//BA.debugLine="lbl.Left=5%X";
views.get("lbl").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl.Width=95%X-5%X";
views.get("lbl").vw.setWidth((int) ((95.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl.Top=lbl1.Top+lbl1.Height";
views.get("lbl").vw.setTop((int) (views.get("lbl1").vw.getTop()+views.get("lbl1").vw.getHeight()));
//BA.debugLine="verify_edit_code.Left=20%X";
views.get("verify_edit_code").vw.setLeft((int) ((20.0d / 100) * width));
//BA.debugLine="verify_edit_code.Width=80%X-20%X";
views.get("verify_edit_code").vw.setWidth((int) ((80.0d / 100) * width - (20.0d / 100) * width));
//BA.debugLine="verify_edit_code.Top=lbl.Top+lbl.Height+5%X";
views.get("verify_edit_code").vw.setTop((int) (views.get("lbl").vw.getTop()+views.get("lbl").vw.getHeight()+(5.0d / 100) * width));
//BA.debugLine="verify_edit_code.Height=60dip";
views.get("verify_edit_code").vw.setHeight((int) (60.0 * scale));
//BA.debugLine="verify_error_lbl.Left=10%X";
views.get("verify_error_lbl").vw.setLeft((int) ((10.0d / 100) * width));
//BA.debugLine="verify_error_lbl.Width=90%X-10%X";
views.get("verify_error_lbl").vw.setWidth((int) ((90.0d / 100) * width - (10.0d / 100) * width));
//BA.debugLine="verify_error_lbl.Height=25dip";
views.get("verify_error_lbl").vw.setHeight((int) (25.0 * scale));
//BA.debugLine="verify_error_lbl.Top=verify_edit_code.Top+verify_edit_code.Height+10dip";
views.get("verify_error_lbl").vw.setTop((int) (views.get("verify_edit_code").vw.getTop()+views.get("verify_edit_code").vw.getHeight()+10.0 * scale));
//BA.debugLine="verify_resend.Left=10%X";
views.get("verify_resend").vw.setLeft((int) ((10.0d / 100) * width));
//BA.debugLine="verify_resend.Width=90%X-10%X";
views.get("verify_resend").vw.setWidth((int) ((90.0d / 100) * width - (10.0d / 100) * width));
//BA.debugLine="verify_resend.Height=25dip";
views.get("verify_resend").vw.setHeight((int) (25.0 * scale));
//BA.debugLine="verify_resend.Top=verify_error_lbl.Top+verify_error_lbl.Height+10dip";
views.get("verify_resend").vw.setTop((int) (views.get("verify_error_lbl").vw.getTop()+views.get("verify_error_lbl").vw.getHeight()+10.0 * scale));
}
}
