/*
 * Places six label-and-input rows in a single column, starting 20dip from the top with 10dip
 * between rows. Labels span 5% to 30% of the width and inputs span 30% to 95%, and all of them are
 * 40dip tall. The method first sets a 0.3 scale rate and auto-scales every view, then overwrites
 * position and size for each named view. Each row's Top is derived from the row above by reading
 * that label's Top and Height back from the view. Each input then copies its own label's Top, so
 * the rows depend on running in sequence.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Has a single static method and no fields, so the scale rate set on LayoutBuilder is the only
 * state a call touches beyond the views. The map must hold lbl1 to lbl6 and social_facebook,
 * social_instagram, social_twitter, social_telegram, social_soundcloud and social_youtube. A
 * missing key makes get return null, and reading .vw from it throws a NullPointerException.
 */
public class LS_setting_social_links {
/**
 * Within each row, the label's Top is set first so that its input can copy it. The label's Height
 * is set before the next row reads it. If a label's Height assignment were moved below the next
 * label's Top, that row would be placed using whatever height the auto-scale pass left. Trace with
 * width 720 and scale 2: labels get Left 36 and Width 216 - 36 = 180, and inputs get Left 216 and
 * Width 684 - 216 = 468. Row Tops are 40, 140, 240, 340, 440 and 540, so the last row ends at 620
 * px.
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
//BA.debugLine="social_facebook.Left=30%X";
views.get("social_facebook").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_facebook.Width=95%X-30%X";
views.get("social_facebook").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_facebook.Height=40dip";
views.get("social_facebook").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_facebook.Top=lbl1.Top";
views.get("social_facebook").vw.setTop(views.get("lbl1").vw.getTop());
//BA.debugLine="lbl2.Top=lbl1.Top+lbl1.Height+10dip";
views.get("lbl2").vw.setTop((int) (views.get("lbl1").vw.getTop()+views.get("lbl1").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl2.Left=5%X";
views.get("lbl2").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl2.Width=30%X-5%X";
views.get("lbl2").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl2.Height=40dip";
views.get("lbl2").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_instagram.Left=30%X";
views.get("social_instagram").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_instagram.Width=95%X-30%X";
views.get("social_instagram").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_instagram.Height=40dip";
views.get("social_instagram").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_instagram.Top=lbl2.Top";
views.get("social_instagram").vw.setTop(views.get("lbl2").vw.getTop());
//BA.debugLine="lbl3.Top=lbl2.Top+lbl2.Height+10dip";
views.get("lbl3").vw.setTop((int) (views.get("lbl2").vw.getTop()+views.get("lbl2").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl3.Left=5%X";
views.get("lbl3").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl3.Width=30%X-5%X";
views.get("lbl3").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl3.Height=40dip";
views.get("lbl3").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_twitter.Left=30%X";
views.get("social_twitter").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_twitter.Width=95%X-30%X";
views.get("social_twitter").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_twitter.Height=40dip";
views.get("social_twitter").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_twitter.Top=lbl3.Top";
views.get("social_twitter").vw.setTop(views.get("lbl3").vw.getTop());
//BA.debugLine="lbl4.Top=lbl3.Top+lbl3.Height+10dip";
views.get("lbl4").vw.setTop((int) (views.get("lbl3").vw.getTop()+views.get("lbl3").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl4.Left=5%X";
views.get("lbl4").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl4.Width=30%X-5%X";
views.get("lbl4").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl4.Height=40dip";
views.get("lbl4").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_telegram.Left=30%X";
views.get("social_telegram").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_telegram.Width=95%X-30%X";
views.get("social_telegram").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_telegram.Height=40dip";
views.get("social_telegram").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_telegram.Top=lbl4.Top";
views.get("social_telegram").vw.setTop(views.get("lbl4").vw.getTop());
//BA.debugLine="lbl5.Top=lbl4.Top+lbl4.Height+10dip";
views.get("lbl5").vw.setTop((int) (views.get("lbl4").vw.getTop()+views.get("lbl4").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl5.Left=5%X";
views.get("lbl5").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl5.Width=30%X-5%X";
views.get("lbl5").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl5.Height=40dip";
views.get("lbl5").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_soundcloud.Left=30%X";
views.get("social_soundcloud").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_soundcloud.Width=95%X-30%X";
views.get("social_soundcloud").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_soundcloud.Height=40dip";
views.get("social_soundcloud").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_soundcloud.Top=lbl5.Top";
views.get("social_soundcloud").vw.setTop(views.get("lbl5").vw.getTop());
//BA.debugLine="lbl6.Top=lbl5.Top+lbl5.Height+10dip";
views.get("lbl6").vw.setTop((int) (views.get("lbl5").vw.getTop()+views.get("lbl5").vw.getHeight()+10.0 * scale));
//BA.debugLine="lbl6.Left=5%X";
views.get("lbl6").vw.setLeft((int) ((5.0d / 100) * width));
//BA.debugLine="lbl6.Width=30%X-5%X";
views.get("lbl6").vw.setWidth((int) ((30.0d / 100) * width - (5.0d / 100) * width));
//BA.debugLine="lbl6.Height=40dip";
views.get("lbl6").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_youtube.Left=30%X";
views.get("social_youtube").vw.setLeft((int) ((30.0d / 100) * width));
//BA.debugLine="social_youtube.Width=95%X-30%X";
views.get("social_youtube").vw.setWidth((int) ((95.0d / 100) * width - (30.0d / 100) * width));
//BA.debugLine="social_youtube.Height=40dip";
views.get("social_youtube").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="social_youtube.Top=lbl6.Top";
views.get("social_youtube").vw.setTop(views.get("lbl6").vw.getTop());
}
}
