/*
 * Lays out a purchase screen: an oversized square cover image, then a white panel anchored to the
 * cover's bottom edge. A title, subtitle, two side-by-side payment buttons, a text line, a submit
 * button and a centred image are stacked below the panel's top. The gradient and label1 stretch
 * down from the top edge to the panel and the title. Each position is derived from views placed
 * earlier, so the order of the statements matters.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_buy_music {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// The cover overhangs both sides and the top. For width 1000 it gets left -100, width
// 1100-(-100)=1200, height 1200 (square) and top -300, so its bottom is at 900. The int cast
// truncates toward zero, so -100.5 becomes -100.
views.get("extra_promote_cover_music").vw.setLeft((int)(0-0.1d*width));
views.get("extra_promote_cover_music").vw.setWidth((int)(1.1d*width-(0-0.1d*width)));
views.get("extra_promote_cover_music").vw.setHeight((int)(views.get("extra_promote_cover_music").vw.getWidth()));
views.get("extra_promote_cover_music").vw.setTop((int)(0-0.3d*width));
views.get("whitepanel").vw.setLeft((int)(0d));
views.get("whitepanel").vw.setWidth((int)(1d*width-0));
views.get("whitepanel").vw.setHeight((int)(0.3d*width));
// The panel is 0.3*width tall and ends at the cover's bottom. For width 1000 its top is
// 900-300=600.
views.get("whitepanel").vw.setTop((int)(views.get("extra_promote_cover_music").vw.getTop()+views.get("extra_promote_cover_music").vw.getHeight()-views.get("whitepanel").vw.getHeight()));
views.get("gradiant").vw.setLeft((int)(0d));
views.get("gradiant").vw.setWidth((int)(1d*width-0));
views.get("gradiant").vw.setTop((int)(0d));
// The gradient's height is measured from top 0 to the panel's top, which is 600 for width 1000.
// This only works because the panel's top is set before this line.
views.get("gradiant").vw.setHeight((int)(views.get("whitepanel").vw.getTop()-views.get("gradiant").vw.getTop()));
views.get("buymusic_title").vw.setLeft((int)(0.05d*width));
views.get("buymusic_title").vw.setWidth((int)(0.95d*width-0.05d*width));
views.get("buymusic_title").vw.setHeight((int)(50d*scale));
views.get("buymusic_title").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
views.get("buymusic_subtitle").vw.setLeft((int)(0.05d*width));
views.get("buymusic_subtitle").vw.setWidth((int)(0.95d*width-0.05d*width));
views.get("buymusic_subtitle").vw.setHeight((int)(50d*scale));
// The subtitle is pulled up by 10*scale so that it overlaps the bottom of the title.
views.get("buymusic_subtitle").vw.setTop((int)(views.get("buymusic_title").vw.getTop()+views.get("buymusic_title").vw.getHeight()-10d*scale));
views.get("line").vw.setLeft((int)(0d));
views.get("line").vw.setWidth((int)(1d*width-0));
views.get("line").vw.setHeight((int)(1d*scale));
views.get("line").vw.setTop((int)(views.get("whitepanel").vw.getTop()));
// The two payment buttons split the row at 0.6*width. For width 1000 the left one spans 50 to 600
// and the right one spans 600 to 950. The right button copies the left one's height and top so
// that they stay aligned.
views.get("extra_promote_buymusic_payment_paypal").vw.setLeft((int)(0.05d*width));
views.get("extra_promote_buymusic_payment_paypal").vw.setWidth((int)(0.6d*width-0.05d*width));
views.get("extra_promote_buymusic_payment_shetab").vw.setLeft((int)(0.6d*width));
views.get("extra_promote_buymusic_payment_shetab").vw.setWidth((int)(0.95d*width-0.6d*width));
views.get("extra_promote_buymusic_payment_paypal").vw.setHeight((int)(70d*scale));
views.get("extra_promote_buymusic_payment_shetab").vw.setHeight((int)(views.get("extra_promote_buymusic_payment_paypal").vw.getHeight()));
views.get("extra_promote_buymusic_payment_paypal").vw.setTop((int)(views.get("buymusic_subtitle").vw.getTop()+views.get("buymusic_subtitle").vw.getHeight()));
views.get("extra_promote_buymusic_payment_shetab").vw.setTop((int)(views.get("extra_promote_buymusic_payment_paypal").vw.getTop()));
views.get("txt2").vw.setLeft((int)(0.05d*width));
views.get("txt2").vw.setWidth((int)(0.95d*width-0.05d*width));
views.get("txt2").vw.setHeight((int)(40d*scale));
views.get("txt2").vw.setTop((int)(views.get("extra_promote_buymusic_payment_paypal").vw.getTop()+views.get("extra_promote_buymusic_payment_paypal").vw.getHeight()));
// The submit button's top is set before its own size, but it only depends on txt2, which is
// already placed.
views.get("extra_promote_buymusic_submit").vw.setTop((int)(views.get("txt2").vw.getTop()+views.get("txt2").vw.getHeight()));
views.get("extra_promote_buymusic_submit").vw.setLeft((int)(0.05d*width));
views.get("extra_promote_buymusic_submit").vw.setWidth((int)(0.95d*width-0.05d*width));
views.get("extra_promote_buymusic_submit").vw.setHeight((int)(50d*scale));
views.get("img1").vw.setLeft((int)(0.25d*width));
views.get("img1").vw.setWidth((int)(0.75d*width-0.25d*width));
views.get("img1").vw.setHeight((int)(0.05d*width));
// img1 is recentred on its own width, which replaces the left set three lines above.
views.get("img1").vw.setLeft((int)(0.5d*width-views.get("img1").vw.getWidth()/2.0d));
views.get("img1").vw.setTop((int)(views.get("extra_promote_buymusic_submit").vw.getTop()+views.get("extra_promote_buymusic_submit").vw.getHeight()+10d*scale));
views.get("label1").vw.setLeft((int)(0.05d*width));
views.get("label1").vw.setWidth((int)(0.95d*width-0.05d*width));
// The 80*scale height is replaced two lines below. label1 ends up running from 0 to the title's
// top, which equals the panel's top.
views.get("label1").vw.setHeight((int)(80d*scale));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)(views.get("buymusic_title").vw.getTop()-views.get("label1").vw.getTop()));
return ;
}
}
