/*
 * Lays out a sign-in screen. It has a full-size player view, cover and background, a centred logo,
 * and sign-up and log-in buttons side by side near the bottom with a skip button beneath them. A
 * small marker sits under each button, three circles form a row, and two title labels sit at the
 * top with a short line under the first. Positions are mostly fractions of width and height, while
 * fixed sizes are in scale units. Several steps read another view's position or size, so those
 * must stay after the view they read. The examples use width 400, height 800 and scale 2.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login  {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("login_player_view").vw.setLeft((int)((0.0*scale)));
views.get("login_player_view").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("login_player_view").vw.setTop((int)((0.0*scale)));
views.get("login_player_view").vw.setHeight((int)(1.0*height-(0)*scale));
views.get("login_logo_name").vw.setHeight((int)(50.0*scale));
views.get("login_logo_name").vw.setWidth((int)(200.0*scale));
// The logo is centred horizontally by subtracting half its 200*scale width from 0.5*width (200-200
// = 0), and vertically by subtracting half its 50*scale height from 0.5*height.
views.get("login_logo_name").vw.setLeft((int)(((0.5*width)-(views.get("login_logo_name").vw.getWidth()/2.0))));
views.get("login_logo_name").vw.setTop((int)((0.5*height-25.0*scale)));
views.get("login_cover_bg").vw.setLeft((int)((0.0*scale)));
views.get("login_cover_bg").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("login_cover_bg").vw.setTop((int)((0.0*scale)));
views.get("login_cover_bg").vw.setHeight((int)(1.0*height-(0)*scale));
views.get("login_btn_signup").vw.setLeft((int)((0.1*width)));
views.get("login_btn_signup").vw.setWidth((int)(0.45*width-(0.1*width)));
views.get("login_btn_signup").vw.setTop((int)((0.84*height)));
// This difference reduces to 38*scale (76 at scale 2), up to the rounding of the double sum. The
// button spans 0.1*width to 0.45*width: left 40, width 140.
views.get("login_btn_signup").vw.setHeight((int)(0.84*height+(38.0)*scale-(0.84*height)));
views.get("login_btn_login").vw.setLeft((int)((0.55*width)));
// It spans 0.55*width to 0.9*width, which leaves a 0.1*width gap after the sign-up button.
views.get("login_btn_login").vw.setWidth((int)(0.9*width-(0.55*width)));
views.get("login_btn_login").vw.setTop((int)((0.84*height)));
views.get("login_btn_login").vw.setHeight((int)(0.84*height+(38.0)*scale-(0.84*height)));
views.get("login_login_whitebg").vw.setTop((int)((0.85*height)));
// As with the buttons, the height is 30*scale, and the width below matches it, so the marker is
// square.
views.get("login_login_whitebg").vw.setHeight((int)(0.85*height+(30.0)*scale-(0.85*height)));
views.get("login_login_whitebg").vw.setWidth((int)(30.0*scale));
// Centred under login_btn_login. Width 400 and scale 2 give centre 289.5 (the button's width
// truncates to 139) and left 259.
views.get("login_login_whitebg").vw.setLeft((int)(((views.get("login_btn_login").vw.getLeft()+views.get("login_btn_login").vw.getWidth()/2.0)-(views.get("login_login_whitebg").vw.getWidth()/2.0))));
views.get("login_register_whitebg").vw.setTop((int)((0.85*height)));
// The height is 3*height-0.85*height = 2.15*height (1720 at height 800), so the marker extends far
// below the area's bottom edge.
views.get("login_register_whitebg").vw.setHeight((int)(3.0*height-(0.85*height)));
views.get("login_register_whitebg").vw.setWidth((int)(30.0*scale));
// It is centred under the sign-up button: 40+70-30 = 80.
views.get("login_register_whitebg").vw.setLeft((int)(((views.get("login_btn_signup").vw.getLeft()+views.get("login_btn_signup").vw.getWidth()/2.0)-(views.get("login_register_whitebg").vw.getWidth()/2.0))));
// Uses the width scaleAll gave the view, since it is not set here. The right edge lands at
// -0.1*width, off the left side.
views.get("login_login_blackbg").vw.setLeft((int)((0-0.1*width-views.get("login_login_blackbg").vw.getWidth())));
// Both dark panels are raised 0.1*height above the top edge, which is -80 at height 800.
views.get("login_login_blackbg").vw.setTop((int)((0-0.1*height)));
// The panel's width comes from scaleAll, and its right edge lands at 1.2*width, 0.2*width past the
// right side.
views.get("login_skip_blackbg").vw.setLeft((int)((1.2*width-views.get("login_skip_blackbg").vw.getWidth())));
views.get("login_skip_blackbg").vw.setTop((int)((0-0.1*height)));
views.get("login_btn_skip").vw.setLeft((int)((0.1*width)));
views.get("login_btn_skip").vw.setWidth((int)(0.9*width-(0.1*width)));
// The skip button starts at the log-in button's bottom: 672+76 = 748. Its height is not set here,
// so it keeps the scaled value.
views.get("login_btn_skip").vw.setTop((int)(views.get("login_btn_login").vw.getTop())+views.get("login_btn_login").vw.getHeight());
views.get("login_circle1").vw.setTop((int)((0.74*height)));
views.get("login_circle2").vw.setTop((int)((0.74*height)));
views.get("login_circle3").vw.setTop((int)((0.74*height)));
// Circle 2 is centred using its scaled width, and circles 1 and 3 sit 15*scale to either side of
// its left edge. That is why circle 2 must be placed first.
views.get("login_circle2").vw.setLeft((int)(((0.5*width)-(views.get("login_circle2").vw.getWidth()/2.0))));
views.get("login_circle1").vw.setLeft((int)(((views.get("login_circle2").vw.getLeft())-(15.0*scale))));
views.get("login_circle3").vw.setLeft((int)(((views.get("login_circle2").vw.getLeft())+(15.0*scale))));
views.get("login_bg").vw.setLeft((int)((0.0*scale)));
views.get("login_bg").vw.setWidth((int)(1.0*width-(0)*scale));
views.get("login_bg").vw.setTop((int)((0.0*scale)));
views.get("login_bg").vw.setHeight((int)(1.0*height-(0)*scale));
views.get("login_lbl_title_signin").vw.setLeft((int)((0.1*width)));
views.get("login_lbl_title_signin").vw.setWidth((int)(0.35*width-(0.1*width)));
views.get("login_lbl_title_signin").vw.setTop((int)((0.05*height)));
views.get("login_lbl_title_signin").vw.setHeight((int)(0.05*height+(40.0)*scale-(0.05*height)));
views.get("line_sawp").vw.setLeft((int)((0.12*width)));
// The line spans 0.12*width to 0.33*width, inside the title's span of 0.1*width to 0.35*width.
views.get("line_sawp").vw.setWidth((int)(0.33*width-(0.12*width)));
// The line starts at the sign-in title's bottom, 40+80 = 120. Its height below reduces to 2*scale.
views.get("line_sawp").vw.setTop((int)(views.get("login_lbl_title_signin").vw.getTop())+views.get("login_lbl_title_signin").vw.getHeight());
views.get("line_sawp").vw.setHeight((int)(((views.get("login_lbl_title_signin").vw.getTop()+views.get("login_lbl_title_signin").vw.getHeight()+2.0*scale)-(views.get("login_lbl_title_signin").vw.getTop()+views.get("login_lbl_title_signin").vw.getHeight()))));
// The second title begins where the first ends, at 0.35*width, and runs to 0.7*width with the same
// top and 40*scale height.
views.get("login_lbl_title_sigup").vw.setLeft((int)((0.35*width)));
views.get("login_lbl_title_sigup").vw.setWidth((int)(0.7*width-(0.35*width)));
views.get("login_lbl_title_sigup").vw.setTop((int)((0.05*height)));
views.get("login_lbl_title_sigup").vw.setHeight((int)(0.05*height+(40.0)*scale-(0.05*height)));
}
}
