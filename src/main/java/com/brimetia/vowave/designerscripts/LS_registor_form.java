/*
 * Lays out a registration form as a vertical stack inside a width by height area. After
 * LayoutBuilder scales all views, the form places four 0.8*width panels, a register button, an
 * error label, a divider label with a line on each side, and a row of four social buttons. Most
 * tops are a previous view's bottom plus a gap, so the statements must run in this order. Input
 * fields and check indicators use small offsets measured from 0 rather than from the stack.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_registor_form {
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		   
		// scaleAll runs before any explicit placement, so each value set below replaces what it
		// produced for that property.
		LayoutBuilder.setScaleRate(0.300);
		LayoutBuilder.scaleAll(views);
		            // Both measures are held as strings via BA.NumberToString and read back with
		            // Double.parseDouble wherever used: the gap is 15*scale and the button height
		            // is 40*scale.
		            String Space_popup_SignUp = BA.NumberToString((15.0 * scale));
String btn_register_height = BA.NumberToString((40.0 * scale));
            views.get("register_panel_username_bg").vw.setLeft((int)((0.100*width)));
            views.get("register_panel_username_bg").vw.setWidth((int)((0.900*width) - (0.100*width)));
            views.get("register_panel_username_bg").vw.setTop((int)(0));
            // The top band runs from 0 to 0.07*height and spans 0.1 to 0.9 of width; height 1000
            // makes it 70 tall.
            views.get("register_panel_username_bg").vw.setHeight((int)((0.0700*height) - (0)));
            // Each text field has left 20*scale and width 0.8*width minus 40*scale, leaving
            // 20*scale on either side within an 0.8*width span. Width 1000 and scale 2 give left
            // 40, width 720.
            views.get("register_mail").vw.setLeft((int)((20.0 * scale)));
            views.get("register_mail").vw.setWidth((int)((0.800*width) - (20.0 * scale) - (20.0 * scale)));
            // Top is negative and the bottom lands at 0.09*height, so the height is 0.11*height.
            // Height 1000 gives top -20 and height 110, and the other full-size fields repeat
            // this.
            views.get("register_mail").vw.setTop((int)(0 - (0.02 * height)));
            views.get("register_mail").vw.setHeight((int)((0.0900*height) - (0 - (0.02 * height))));
            views.get("panel1").vw.setLeft((int)((0.100*width)));
            views.get("panel1").vw.setWidth((int)((0.900*width) - (0.100*width)));
            // Each following panel starts 0.035*height below the previous bottom and ends at a
            // fixed fraction (0.17, 0.27, 0.37). With height 1000, panel1 spans 105..170, panel2
            // 205..270 and the password panel 305..370, each 65 tall.
            views.get("panel1").vw.setTop((int)(views.get("register_panel_username_bg").vw.getTop() + views.get("register_panel_username_bg").vw.getHeight() + (0.035 * height)));
            views.get("panel1").vw.setHeight((int)((0.1700*height) - (views.get("register_panel_username_bg").vw.getTop() + views.get("register_panel_username_bg").vw.getHeight() + (0.035 * height))));
            views.get("panel2").vw.setLeft((int)((0.100*width)));
            views.get("panel2").vw.setWidth((int)((0.900*width) - (0.100*width)));
            views.get("panel2").vw.setTop((int)(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + (0.035 * height)));
            views.get("panel2").vw.setHeight((int)((0.2700*height) - (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + (0.035 * height))));
            views.get("register_panel_password_bg").vw.setLeft((int)((0.100*width)));
            views.get("register_panel_password_bg").vw.setWidth((int)((0.900*width) - (0.100*width)));
            views.get("register_panel_password_bg").vw.setTop((int)(views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() + (0.035 * height)));
            views.get("register_panel_password_bg").vw.setHeight((int)((0.3700*height) - (views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() + (0.035 * height))));
            views.get("register_username").vw.setLeft((int)((20.0 * scale)));
            views.get("register_username").vw.setWidth((int)((0.800*width) - (20.0 * scale) - (20.0 * scale)));
            views.get("register_username").vw.setTop((int)(0 - (0.02 * height)));
            views.get("register_username").vw.setHeight((int)((0.0900*height) - (0 - (0.02 * height))));
            views.get("register_firstname").vw.setLeft((int)((20.0 * scale)));
            // firstname ends at 0.45*width minus 20*scale; width 1000 and scale 2 make it span
            // 40..450.
            views.get("register_firstname").vw.setWidth((int)((0.450*width) - (20.0 * scale) - (20.0 * scale)));
            views.get("register_firstname").vw.setTop((int)(0 - (0.02 * height)));
            views.get("register_firstname").vw.setHeight((int)((0.0900*height) - (0 - (0.02 * height))));
            // lastname starts at 0.4*width and ends 20*scale short of 0.8*width: 400..760 for
            // width 1000 and scale 2.
            views.get("register_lastname").vw.setLeft((int)((0.400*width)));
            views.get("register_lastname").vw.setWidth((int)((0.800*width) - (20.0 * scale) - (0.400*width)));
            views.get("register_lastname").vw.setTop((int)(0 - (0.02 * height)));
            views.get("register_lastname").vw.setHeight((int)((0.0900*height) - (0 - (0.02 * height))));
            views.get("register_edit_password").vw.setLeft((int)((20.0 * scale)));
            views.get("register_edit_password").vw.setWidth((int)((0.800*width) - (20.0 * scale) - (20.0 * scale)));
            views.get("register_edit_password").vw.setTop((int)(0 - (0.02 * height)));
            views.get("register_edit_password").vw.setHeight((int)((0.0900*height) - (0 - (0.02 * height))));
            views.get("register_btn_register").vw.setLeft((int)((0.100*width)));
            views.get("register_btn_register").vw.setWidth((int)((0.900*width) - (0.100*width)));
            // The button sits 0.035*height below the password panel, and its height works out to
            // btn_register_height, which is 80 for scale 2.
            views.get("register_btn_register").vw.setTop((int)(views.get("register_panel_password_bg").vw.getTop() + views.get("register_panel_password_bg").vw.getHeight() + (0.035 * height)));
            views.get("register_btn_register").vw.setHeight((int)((0 + views.get("register_panel_password_bg").vw.getTop() + views.get("register_panel_password_bg").vw.getHeight() + Double.parseDouble(btn_register_height) + (0.035 * height)) - (views.get("register_panel_password_bg").vw.getTop() + views.get("register_panel_password_bg").vw.getHeight() + (0.035 * height))));
            views.get("register_lbl_error").vw.setLeft((int)((0.100*width)));
            views.get("register_lbl_error").vw.setWidth((int)((0.900*width) - (0.100*width)));
            // The error label's gap is half the panel gap, 0.0175*height, and its height is
            // 30*scale.
            views.get("register_lbl_error").vw.setTop((int)(views.get("register_btn_register").vw.getTop() + views.get("register_btn_register").vw.getHeight() + (0.035 * height / 2.0)));
            views.get("register_lbl_error").vw.setHeight((int)((views.get("register_btn_register").vw.getTop() + views.get("register_btn_register").vw.getHeight() + (30.0 * scale) + (0.035 * height / 2.0)) - (views.get("register_btn_register").vw.getTop() + views.get("register_btn_register").vw.getHeight() + (0.035 * height / 2.0))));
            views.get("label1").vw.setLeft((int)((0.250*width)));
            views.get("label1").vw.setWidth((int)((0.750*width) - (0.250*width)));
            // label1 spans 0.25..0.75 of width and sits 5*scale below the error label. It is
            // 35*scale tall, because its bottom is 40*scale past the error label's bottom.
            views.get("label1").vw.setTop((int)(views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (5.0 * scale)));
            views.get("label1").vw.setHeight((int)((views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (40.0 * scale)) - (views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (5.0 * scale))));
            // In the social row, twitter's 6*scale terms cancel to a width of 0.15*width and
            // google's reduce to 0.15*width minus 4*scale. Facebook and instagram are 0.15*width
            // minus 2.5*scale, matching their height. Their lefts are 0.1, 0.3 plus 6*scale, 0.55
            // minus 2*scale and 0.75 plus 2.5*scale of width.
            views.get("login_facebook").vw.setLeft((int)((0.100*width)));
            views.get("login_facebook").vw.setWidth((int)((0.250*width) - (2.50 * scale) - (0.100*width)));
            // All four social buttons share this top, label1's bottom plus 15*scale, and a height
            // of 0.15*width minus 2.5*scale; width 1000 and scale 2 give 145.
            views.get("login_facebook").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp)));
            views.get("login_facebook").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp) + (0.150*width) - (2.50 * scale)) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp))));
            views.get("login_twitter").vw.setLeft((int)((0.300*width) + (6.0 * scale)));
            views.get("login_twitter").vw.setWidth((int)((0.450*width) - (0.00 * scale) + (6.0 * scale) - ((0.300*width) + (6.0 * scale))));
            views.get("login_twitter").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp)));
            views.get("login_twitter").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp) + (0.150*width) - (2.50 * scale)) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp))));
            views.get("login_google").vw.setLeft((int)((0.550*width) - (2.00 * scale)));
            views.get("login_google").vw.setWidth((int)((0.700*width) - (8.00 * scale) + (2.00 * scale) - ((0.550*width) - (2.00 * scale))));
            views.get("login_google").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp)));
            views.get("login_google").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp) + (0.150*width) - (2.50 * scale)) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp))));
            views.get("login_instagram").vw.setLeft((int)((0.750*width) + (2.50 * scale)));
            views.get("login_instagram").vw.setWidth((int)((0.900*width) - ((0.750*width) + (2.50 * scale))));
            views.get("login_instagram").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp)));
            views.get("login_instagram").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp) + (0.150*width) - (2.50 * scale)) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(Space_popup_SignUp))));
            // Right edge sits 35*scale past register_mail's right edge (the width is set first, as Left
            // subtracts it). Top 10*scale centres this 20*scale box within the 40*scale label band at
            // top 0.
            views.get("regiser_checkuser_progress").vw.setWidth((int)((20.0 * scale)));
            views.get("regiser_checkuser_progress").vw.setLeft((int)(views.get("register_mail").vw.getLeft() + views.get("register_mail").vw.getWidth() + (35.0 * scale) - views.get("regiser_checkuser_progress").vw.getWidth()));
            views.get("regiser_checkuser_progress").vw.setTop((int)((10.0 * scale)));
            views.get("regiser_checkuser_progress").vw.setHeight((int)((20.0 * scale)));
            // The label's size is set before its Left, which subtracts its width. Left becomes
            // register_mail's right edge minus 20*scale, so the 40*scale box straddles that edge
            // at top 0.
            views.get("regiser_checkuser_lable").vw.setHeight((int)((40.0 * scale)));
            views.get("regiser_checkuser_lable").vw.setWidth((int)((40.0 * scale)));
            views.get("regiser_checkuser_lable").vw.setLeft((int)(views.get("register_mail").vw.getLeft() + views.get("register_mail").vw.getWidth() + (20.0 * scale) - views.get("regiser_checkuser_lable").vw.getWidth()));
            views.get("regiser_checkuser_lable").vw.setTop((int)(0));
            // The checkmail progress and label repeat the checkuser formulas exactly, so each pair
            // gets the same coordinates.
            views.get("regiser_checkmail_progress").vw.setWidth((int)((20.0 * scale)));
            views.get("regiser_checkmail_progress").vw.setLeft((int)(views.get("register_mail").vw.getLeft() + views.get("register_mail").vw.getWidth() + (35.0 * scale) - views.get("regiser_checkmail_progress").vw.getWidth()));
            views.get("regiser_checkmail_progress").vw.setTop((int)((10.0 * scale)));
            views.get("regiser_checkmail_progress").vw.setHeight((int)((20.0 * scale)));
            views.get("regiser_checkmail_lable").vw.setHeight((int)((40.0 * scale)));
            views.get("regiser_checkmail_lable").vw.setWidth((int)((40.0 * scale)));
            views.get("regiser_checkmail_lable").vw.setLeft((int)(views.get("register_mail").vw.getLeft() + views.get("register_mail").vw.getWidth() + (20.0 * scale) - views.get("regiser_checkmail_lable").vw.getWidth()));
            views.get("regiser_checkmail_lable").vw.setTop((int)(0));
            // line runs from 0.1*width to 5*scale left of label1, so label1 must be placed first.
            // Width 1000 and scale 2 give 100..240.
            views.get("line").vw.setLeft((int)((0.100*width)));
            views.get("line").vw.setWidth((int)(views.get("label1").vw.getLeft() - (0.100*width) - (5.0 * scale)));
            // Both lines are 2*scale tall and sit 22*scale below the error label, inside label1's
            // band from 5*scale to 40*scale.
            views.get("line").vw.setTop((int)(views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (22.0 * scale)));
            views.get("line").vw.setHeight((int)((views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (24.0 * scale)) - (views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (22.0 * scale))));
            // line2 starts 5*scale past label1's right edge, and its width is the space from that
            // edge to 0.9*width. Width 1000 and scale 2 make it span 760..910.
            views.get("line2").vw.setLeft((int)(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() + (5.0 * scale)));
            views.get("line2").vw.setWidth((int)((1.0*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) - (0.100*width)));
            views.get("line2").vw.setTop((int)(views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (22.0 * scale)));
            views.get("line2").vw.setHeight((int)((views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (24.0 * scale)) - (views.get("register_lbl_error").vw.getTop() + views.get("register_lbl_error").vw.getHeight() + (22.0 * scale))));
            
	}
}
