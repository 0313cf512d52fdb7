/*
 * Positions four views of a sign-in/sign-up header inside a width by height area. After
 * LayoutBuilder scales every view, each view's left, width, top and height are overwritten with
 * fractions of width or height plus fixed amounts times scale. Every key must be in the map, since
 * views.get is dereferenced directly.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_registerlogin_form {
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		   
		LayoutBuilder.setScaleRate(0.300);
		LayoutBuilder.scaleAll(views);
		            // login_bg fills the whole area; the 0.0 + 1.0*width - 0 form reduces to
		            // width.
		            views.get("login_bg").vw.setLeft((int)(0));
            views.get("login_bg").vw.setWidth((int)((0.0 + (1.0*width) - (0))));
            views.get("login_bg").vw.setTop((int)(0));
            views.get("login_bg").vw.setHeight((int)((0.0 + (1.0*height) - (0))));
            views.get("login_lbl_title_signin").vw.setLeft((int)((0.100*width)));
            views.get("login_lbl_title_signin").vw.setWidth((int)((0.350*width) - (0.100*width)));
            views.get("login_lbl_title_signin").vw.setTop((int)((0.050*height)));
            // Height reduces to 40*scale, truncated to int: scale 1.5 gives 60. Both title labels
            // share it.
            views.get("login_lbl_title_signin").vw.setHeight((int)((0.050*height + (40.0 * scale)) - (0.050*height)));
            views.get("line_sawp").vw.setLeft((int)((0.120*width)));
            views.get("line_sawp").vw.setWidth((int)((0.330*width) - (0.120*width)));
            // line_sawp starts at the signin title's bottom, so the title must be sized first.
            // With height 1000 and scale 2 that is 50+80=130, and its height is 2*scale=4.
            views.get("line_sawp").vw.setTop((int)(views.get("login_lbl_title_signin").vw.getTop() + views.get("login_lbl_title_signin").vw.getHeight()));
            views.get("line_sawp").vw.setHeight((int)((views.get("login_lbl_title_signin").vw.getTop() + views.get("login_lbl_title_signin").vw.getHeight() + (2.0 * scale)) - (views.get("login_lbl_title_signin").vw.getTop() + views.get("login_lbl_title_signin").vw.getHeight())));
            views.get("login_lbl_title_sigup").vw.setLeft((int)((0.350*width)));
            views.get("login_lbl_title_sigup").vw.setWidth((int)((0.700*width) - (0.350*width)));
            views.get("login_lbl_title_sigup").vw.setTop((int)((0.050*height)));
            views.get("login_lbl_title_sigup").vw.setHeight((int)((0.050*height + (40.0 * scale)) - (0.050*height)));
            
	}
}
