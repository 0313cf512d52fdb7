/*
 * Lays out the login screen's views for a given screen width, height and scale factor. LS_general
 * first lets LayoutBuilder scale every view, then overwrites the bounds of each named view from
 * top to bottom: the two input backgrounds and fields, login_btn_join, login_lbl_error, label1, a
 * row of four icon views and two divider lines. Each later view reads the top and height just
 * given to an earlier one, so the statements must keep this order. Every key looked up must be
 * present in views, since each get result is dereferenced at once.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login_form {
    /**
     * Horizontal bounds are fractions of width and vertical ones are fractions of height or
     * multiples of scale. With width 1000, height 1600 and scale 2, both input backgrounds span x
     * 100 to 900, at y 0 and 160, each 128 high.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling every view at rate 0.3 first gives each one values for any property this method
        // never sets; the lines below replace the bounds of each view they name.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // gap and buttonHeight are kept as strings and parsed back with Double.parseDouble at each
        // use; with scale 2 they are 30 and 80.
        String gap = BA.NumberToString(15.0 * scale);
        String buttonHeight = BA.NumberToString(40.0 * scale);
        views.get("login_panel_username_bg").vw.setLeft((int) (0.1 * width));
        views.get("login_panel_username_bg").vw.setWidth((int) (0.9 * width - 0.1 * width));
        views.get("login_panel_username_bg").vw.setTop((int) (0.0 * height));
        views.get("login_panel_username_bg").vw.setHeight((int) (0.08 * height - 0.0 * height));
        // The field's left and top do not add its background's position; it leaves 20 * scale on
        // each side of 0.8 * width, so 720 wide in the example.
        views.get("login_edit_username").vw.setLeft((int) (20.0 * scale));
        views.get("login_edit_username").vw.setWidth((int) (0.8 * width - 20.0 * scale - 20.0 * scale));
        views.get("login_edit_username").vw.setTop((int) (0.0 * height));
        views.get("login_edit_username").vw.setHeight((int) (0.08 * height - 0.0 * height));
        views.get("login_panel_password_bg").vw.setLeft((int) (0.1 * width));
        views.get("login_panel_password_bg").vw.setWidth((int) (0.9 * width - 0.1 * width));
        views.get("login_panel_password_bg").vw.setTop((int) (0.1 * height));
        views.get("login_panel_password_bg").vw.setHeight((int) (0.18 * height - 0.1 * height));
        views.get("login_edit_password").vw.setLeft((int) (20.0 * scale));
        views.get("login_edit_password").vw.setWidth((int) (0.8 * width - 20.0 * scale - 20.0 * scale));
        views.get("login_edit_password").vw.setTop((int) (0.0 * height));
        views.get("login_edit_password").vw.setHeight((int) (0.08 * height - 0.0 * height));
        views.get("login_btn_join").vw.setLeft((int) (0.1 * width));
        views.get("login_btn_join").vw.setWidth((int) (0.9 * width - 0.1 * width));
        // The button sits one gap below the password background's bottom, 160 + 128 + 30 = 318.
        // Its height expression subtracts that same top from itself plus buttonHeight, so it
        // reduces to 80.
        views.get("login_btn_join").vw.setTop((int) (views.get("login_panel_password_bg").vw.getTop() + views.get("login_panel_password_bg").vw.getHeight() + Double.parseDouble(gap)));
        views.get("login_btn_join").vw.setHeight((int) (views.get("login_panel_password_bg").vw.getTop() + views.get("login_panel_password_bg").vw.getHeight() + Double.parseDouble(buttonHeight) + Double.parseDouble(gap) - (views.get("login_panel_password_bg").vw.getTop() + views.get("login_panel_password_bg").vw.getHeight() + Double.parseDouble(gap))));
        views.get("login_lbl_error").vw.setLeft((int) (0.1 * width));
        views.get("login_lbl_error").vw.setWidth((int) (0.9 * width - 0.1 * width));
        // The error label starts half a gap below the button, 318 + 80 + 15 = 413, and is 30 *
        // scale high, 60, because the top terms cancel.
        views.get("login_lbl_error").vw.setTop((int) (views.get("login_btn_join").vw.getTop() + views.get("login_btn_join").vw.getHeight() + Double.parseDouble(gap) / 2.0));
        views.get("login_lbl_error").vw.setHeight((int) (views.get("login_btn_join").vw.getTop() + views.get("login_btn_join").vw.getHeight() + 30.0 * scale + Double.parseDouble(gap) / 2.0 - (views.get("login_btn_join").vw.getTop() + views.get("login_btn_join").vw.getHeight() + Double.parseDouble(gap) / 2.0)));
        // label1 covers the middle half of the width, 25 * scale below the error label; its height
        // is 45 * scale, so it is 90 high at top 523.
        views.get("label1").vw.setLeft((int) (0.25 * width));
        views.get("label1").vw.setWidth((int) (0.75 * width - 0.25 * width));
        views.get("label1").vw.setTop((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 25.0 * scale));
        views.get("label1").vw.setHeight((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 70.0 * scale - (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 25.0 * scale)));
        // The four icon views share a top one gap under label1, 643, and a height of 0.15 * width
        // - 2.5 * scale, 145. Their lefts 100, 312, 546 and 755 give widths 145, 150, 142 and 145.
        views.get("login_facebook").vw.setLeft((int) (0.1 * width));
        views.get("login_facebook").vw.setWidth((int) (0.25 * width - 2.5 * scale - 0.1 * width));
        views.get("login_facebook").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap)));
        views.get("login_facebook").vw.setHeight((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap) + 0.15 * width - 2.5 * scale - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap))));
        views.get("login_twitter").vw.setLeft((int) (0.3 * width + 6.0 * scale));
        views.get("login_twitter").vw.setWidth((int) (0.45 * width + 6.0 * scale - (0.3 * width + 6.0 * scale)));
        views.get("login_twitter").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap)));
        views.get("login_twitter").vw.setHeight((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap) + 0.15 * width - 2.5 * scale - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap))));
        views.get("login_google").vw.setLeft((int) (0.55 * width - 2.0 * scale));
        views.get("login_google").vw.setWidth((int) (0.7 * width - 8.0 * scale + 2.0 * scale - (0.55 * width - 2.0 * scale)));
        views.get("login_google").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap)));
        views.get("login_google").vw.setHeight((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap) + 0.15 * width - 2.5 * scale - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap))));
        views.get("login_instagram").vw.setLeft((int) (0.75 * width + 2.5 * scale));
        views.get("login_instagram").vw.setWidth((int) (0.9 * width - (0.75 * width + 2.5 * scale)));
        views.get("login_instagram").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap)));
        views.get("login_instagram").vw.setHeight((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap) + 0.15 * width - 2.5 * scale - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + Double.parseDouble(gap))));
        // Both lines sit 50 * scale under the error label, 2 * scale high, on either side of
        // label1. This one runs from 0.1 * width to 5 * scale before label1's left, 140 wide.
        views.get("line").vw.setLeft((int) (0.1 * width));
        views.get("line").vw.setWidth((int) (views.get("label1").vw.getLeft() - 0.1 * width - 5.0 * scale));
        views.get("line").vw.setTop((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 50.0 * scale));
        views.get("line").vw.setHeight((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 52.0 * scale - (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 50.0 * scale)));
        // The second line starts 5 * scale past label1's right edge, at 760. Its width is the
        // width left after label1's right edge, minus 0.1 * width, which is 150.
        views.get("line2").vw.setLeft((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() + 5.0 * scale));
        views.get("line2").vw.setWidth((int) (1.0 * width - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) - 0.1 * width));
        views.get("line2").vw.setTop((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 50.0 * scale));
        views.get("line2").vw.setHeight((int) (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 52.0 * scale - (views.get("login_lbl_error").vw.getTop() + views.get("login_lbl_error").vw.getHeight() + 50.0 * scale)));
    }
}
