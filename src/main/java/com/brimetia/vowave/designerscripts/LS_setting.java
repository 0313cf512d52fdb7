/*
 * Places and sizes every view of a settings screen, using the available Width and Height and a
 * density factor Scale, and looks each view up by name in the views map. After one global scale
 * pass it stacks three things: a header, a one-unit divider under it, and a set of full-width
 * scroll and list views that all fill the same area below the divider. It then lays out the bank,
 * password and account form rows, their submit buttons and the header buttons. Many positions read
 * the top, height or width of another view set earlier, so the order of the statements is part of
 * the logic. Every key must be in the map; a missing name makes get return null and the following
 * call throw a NullPointerException.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds a single static layout routine and keeps no fields, so each call works only on the map
 * passed in.
 */
public class LS_setting {

/**
 * Fixed sizes such as 55, 40, 20 and 10 are multiplied by Scale, while column edges are fractions
 * of Width. Each (int) cast truncates toward zero, so every edge is rounded down.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
// The rate is set just before scaleAll runs over the whole map. Every set call below then
// overwrites the property it touches, so only properties left unset here keep their values from
// the scale pass.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// The header sits at the origin. Its width is 1.01*Width, so with a Width of 720 it is 727
		// px and runs slightly past the right edge.
		views.get("setting_header").vw.setLeft((int)(0d + 0));
		views.get("setting_header").vw.setWidth((int)(1.01d*Width - (0d + 0)));
		views.get("setting_header").vw.setTop((int)(0d + 0));
		views.get("setting_header").vw.setHeight((int)(55d*Scale - (0d + 0)));
		views.get("setting_header_lbl").vw.setLeft((int)(0d + 0));
		views.get("setting_header_lbl").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_header_lbl").vw.setTop((int)(0d + 0));
		views.get("setting_header_lbl").vw.setHeight((int)(55d*Scale - (0d + 0)));
		views.get("line").vw.setLeft((int)(0d + 0));
		views.get("line").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("line").vw.setHeight((int)(1d*Scale));
		views.get("line").vw.setTop((int)(views.get("setting_header").vw.getTop() + views.get("setting_header").vw.getHeight()));
		// Each full-width panel from here on starts at the divider's bottom and reaches the bottom
		// of Height. With Scale 2 and Height 1280, the header is 110, the divider top 110 and
		// height 2, so each panel has top 112 and height 1168. These panels overlap fully in the
		// same rectangle.
		views.get("setting_term_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_term_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_term_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_term_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_privacy_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_privacy_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_privacy_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_privacy_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_menu_main_listview").vw.setLeft((int)(0d + 0));
		views.get("setting_menu_main_listview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_menu_main_listview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_menu_main_listview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_accountset_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_accountset_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_accountset_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_accountset_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_editprofile_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_editprofile_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_editprofile_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_editprofile_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_privacysetting_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_privacysetting_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_privacysetting_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_privacysetting_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_changepass_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_changepass_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_changepass_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_changepass_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_privacy_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_privacy_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_privacy_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_privacy_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_term_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_term_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_term_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_term_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_contact_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_contact_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_contact_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_contact_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_social_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_social_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_social_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_social_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		views.get("setting_bank_scrollview").vw.setLeft((int)(0d + 0));
		views.get("setting_bank_scrollview").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("setting_bank_scrollview").vw.setTop((int)(views.get("line").vw.getTop() + views.get("line").vw.getHeight()));
		views.get("setting_bank_scrollview").vw.setHeight((int)(1d*Height - (views.get("line").vw.getTop() + views.get("line").vw.getHeight())));
		// The detail card is inset 5% of Width on each side. With a Width of 720 that gives left
		// 36 and width 684 - 36 = 648. Its height is not set here, so it keeps whatever height the
		// view already has.
		views.get("bank_panel_details").vw.setLeft((int)((0.05d)*Width));
		views.get("bank_panel_details").vw.setWidth((int)((0.95d)*Width - ((0.05d)*Width)));
		views.get("bank_panel_details").vw.setTop((int)((20d*Scale)));
		views.get("bank_panel_panel").vw.setLeft((int)(0d + 0));
		views.get("bank_panel_panel").vw.setWidth((int)(1d*Width - (0d + 0)));
		views.get("bank_panel_panel").vw.setTop((int)(views.get("bank_panel_details").vw.getTop() + views.get("bank_panel_details").vw.getHeight()));
		// The PayPal row uses two columns: the label runs from 0.05 to 0.25 of Width and the text
		// box from 0.25 to 0.95, both 20*Scale from the top.
		views.get("bank_textbox_paypa_lbll").vw.setLeft((int)((0.05d)*Width));
		views.get("bank_textbox_paypa_lbll").vw.setWidth((int)((0.25d)*Width - ((0.05d)*Width)));
		views.get("bank_textbox_paypa_lbll").vw.setTop((int)((20d*Scale)));
		views.get("bank_textbox_paypal").vw.setTop((int)((20d*Scale)));
		views.get("bank_textbox_paypal").vw.setLeft((int)((0.25d)*Width));
		views.get("bank_textbox_paypal").vw.setWidth((int)((0.95d)*Width - ((0.25d)*Width)));
		views.get("bank_textbox_paypal").vw.setHeight((int)((40d*Scale)));
		views.get("bank_textbox_paypa_lbll").vw.setHeight((int)((views.get("bank_textbox_paypal").vw.getHeight())));
		views.get("bank_textbox_shetab_lbll").vw.setHeight((int)((views.get("bank_textbox_paypa_lbll").vw.getHeight())));
		// The second row starts 10*Scale below the PayPal label. With Scale 2, the PayPal top is
		// 40 and its height 80, so the shetab top is 40 + 80 + 20 = 140.
		views.get("bank_textbox_shetab_lbll").vw.setTop((int)((views.get("bank_textbox_paypa_lbll").vw.getTop() + views.get("bank_textbox_paypa_lbll").vw.getHeight() + 10d*Scale)));
		views.get("bank_textbox_shetab_lbll").vw.setLeft((int)((0.05d)*Width));
		views.get("bank_textbox_shetab_lbll").vw.setWidth((int)((0.25d)*Width - ((0.05d)*Width)));
		// The four input slices share the shetab label's row. Slices 2 to 4 read slice 1's top, so
		// slice 1 must be set first.
		views.get("banck_shetab_slice1").vw.setTop((int)((views.get("bank_textbox_shetab_lbll").vw.getTop())));
		views.get("banck_shetab_slice2").vw.setTop((int)((views.get("banck_shetab_slice1").vw.getTop())));
		views.get("banck_shetab_slice3").vw.setTop((int)((views.get("banck_shetab_slice1").vw.getTop())));
		views.get("banck_shetab_slice4").vw.setTop((int)((views.get("banck_shetab_slice1").vw.getTop())));
		// The other three slices copy slice1's height, so this line must precede them. Slice1 in
		// turn copies the shetab label's height, which is copied from the PayPal row's label above.
		views.get("banck_shetab_slice1").vw.setHeight((int)((views.get("bank_textbox_shetab_lbll").vw.getHeight())));
		views.get("banck_shetab_slice2").vw.setHeight((int)((views.get("banck_shetab_slice1").vw.getHeight())));
		views.get("banck_shetab_slice3").vw.setHeight((int)((views.get("banck_shetab_slice1").vw.getHeight())));
		views.get("banck_shetab_slice4").vw.setHeight((int)((views.get("banck_shetab_slice1").vw.getHeight())));
		// The slices split 0.25 to 0.95 of Width into four boxes with 1% gaps. For a Width of 1000
		// the lefts are 250, 430, 610 and 790 and the widths 170, 170, 170 and 160, since the last
		// box ends at 0.95.
		views.get("banck_shetab_slice1").vw.setLeft((int)((0.25d)*Width));
		views.get("banck_shetab_slice1").vw.setWidth((int)((0.42d)*Width - ((0.25d)*Width)));
		views.get("banck_shetab_slice2").vw.setLeft((int)((0.43d)*Width));
		views.get("banck_shetab_slice2").vw.setWidth((int)((0.6d)*Width - ((0.43d)*Width)));
		views.get("banck_shetab_slice3").vw.setLeft((int)((0.61d)*Width));
		views.get("banck_shetab_slice3").vw.setWidth((int)((0.78d)*Width - ((0.61d)*Width)));
		views.get("banck_shetab_slice4").vw.setLeft((int)((0.79d)*Width));
		views.get("banck_shetab_slice4").vw.setWidth((int)((0.95d)*Width - ((0.79d)*Width)));
		// A square button whose height is set first and then copied into its width. Its top and
		// left subtract that size, leaving 65*Scale below it and 10*Scale to its right. With Scale
		// 2 and a screen of 720 x 1280: side 100, top 1280 - 130 - 100 = 1050, left 720 - 20 - 100
		// = 600.
		views.get("bank_submit").vw.setHeight((int)((50d*Scale)));
		views.get("bank_submit").vw.setWidth((int)((views.get("bank_submit").vw.getHeight())));
		views.get("bank_submit").vw.setTop((int)((1d*Height - 65d*Scale - views.get("bank_submit").vw.getHeight())));
		views.get("bank_submit").vw.setLeft((int)((1d*Width - 10d*Scale - views.get("bank_submit").vw.getWidth())));
		// The icon strip spans 0.25 to 0.77 of Width and is 5% of Width high.
		views.get("bank_icons").vw.setLeft((int)((0.25d)*Width));
		views.get("bank_icons").vw.setWidth((int)((0.77d)*Width - ((0.25d)*Width)));
		views.get("bank_icons").vw.setHeight((int)((0.05d)*Width));
		// Because the strip's own height is added and then subtracted, the top works out to the
		// shetab label's bottom plus 10*Scale. With Scale 2 that is 140 + 80 + 20 = 240.
		views.get("bank_icons").vw.setTop((int)((views.get("bank_icons").vw.getHeight() + (views.get("bank_textbox_shetab_lbll").vw.getTop() + views.get("bank_textbox_shetab_lbll").vw.getHeight()) + 10d*Scale - views.get("bank_icons").vw.getHeight())));
		// The password form uses a grid of labels from 0.05 to 0.40 of Width, 40*Scale high, with
		// the second row 10*Scale under the first. With Scale 2 the rows start at 40 and 140.
		views.get("changepass_textbox_lbl1").vw.setLeft((int)((0.05d)*Width));
		views.get("changepass_textbox_lbl1").vw.setWidth((int)((0.4d)*Width - ((0.05d)*Width)));
		views.get("changepass_textbox_lbl1").vw.setTop((int)((20d*Scale)));
		views.get("changepass_textbox_lbl1").vw.setHeight((int)((40d*Scale)));
		views.get("changepass_textbox_lbl2").vw.setLeft((int)((0.05d)*Width));
		views.get("changepass_textbox_lbl2").vw.setWidth((int)((0.4d)*Width - ((0.05d)*Width)));
		views.get("changepass_textbox_lbl2").vw.setTop((int)((views.get("changepass_textbox_lbl1").vw.getTop() + views.get("changepass_textbox_lbl1").vw.getHeight() + 10d*Scale)));
		views.get("changepass_textbox_lbl2").vw.setHeight((int)((views.get("changepass_textbox_lbl1").vw.getHeight())));
		views.get("changepass_textbox_new").vw.setTop((int)((20d*Scale)));
		views.get("changepass_textbox_new").vw.setLeft((int)((0.4d)*Width));
		views.get("changepass_textbox_new").vw.setWidth((int)((0.95d)*Width - ((0.4d)*Width)));
		views.get("changepass_textbox_new").vw.setHeight((int)((views.get("changepass_textbox_lbl2").vw.getHeight())));
		views.get("changepass_textbox_repeat").vw.setTop((int)((views.get("changepass_textbox_new").vw.getTop() + views.get("changepass_textbox_new").vw.getHeight() + 10d*Scale)));
		views.get("changepass_textbox_repeat").vw.setLeft((int)((0.4d)*Width));
		views.get("changepass_textbox_repeat").vw.setWidth((int)((0.95d)*Width - ((0.4d)*Width)));
		views.get("changepass_textbox_repeat").vw.setHeight((int)((views.get("changepass_textbox_lbl2").vw.getHeight())));
		views.get("changepass_submit").vw.setHeight((int)((50d*Scale)));
		views.get("changepass_submit").vw.setWidth((int)((views.get("bank_submit").vw.getHeight())));
		views.get("changepass_submit").vw.setTop((int)((1d*Height - 65d*Scale - views.get("changepass_submit").vw.getHeight())));
		views.get("changepass_submit").vw.setLeft((int)((1d*Width - 10d*Scale - views.get("changepass_submit").vw.getWidth())));
		views.get("changepass_panel_details").vw.setLeft((int)((0.05d)*Width));
		views.get("changepass_panel_details").vw.setWidth((int)((0.95d)*Width - ((0.05d)*Width)));
		views.get("changepass_panel_details").vw.setTop((int)((20d*Scale)));
		// This block starts at the bottom of its detail card and has a fixed height of 130*Scale
		// across the full Width.
		views.get("changepass_panel_panel").vw.setTop((int)((views.get("changepass_panel_details").vw.getTop() + views.get("changepass_panel_details").vw.getHeight())));
		views.get("changepass_panel_panel").vw.setLeft((int)((0)));
		views.get("changepass_panel_panel").vw.setWidth((int)((1d*Width)));
		views.get("changepass_panel_panel").vw.setHeight((int)(130d*Scale));
		// Same square size as the other submit buttons, but only 10*Scale above the bottom edge
		// instead of 65*Scale.
		views.get("social_submit").vw.setHeight((int)((50d*Scale)));
		views.get("social_submit").vw.setWidth((int)((views.get("social_submit").vw.getHeight())));
		views.get("social_submit").vw.setTop((int)((1d*Height - 10d*Scale - views.get("social_submit").vw.getHeight())));
		views.get("social_submit").vw.setLeft((int)((1d*Width - 10d*Scale - views.get("social_submit").vw.getWidth())));
		views.get("editaccount_submit").vw.setHeight((int)((50d*Scale)));
		views.get("editaccount_submit").vw.setWidth((int)((views.get("social_submit").vw.getHeight())));
		views.get("editaccount_submit").vw.setTop((int)((1d*Height - 10d*Scale - views.get("editaccount_submit").vw.getHeight())));
		views.get("editaccount_submit").vw.setLeft((int)((1d*Width - 10d*Scale - views.get("editaccount_submit").vw.getWidth())));
		views.get("accountset_panel_details").vw.setLeft((int)((0.05d)*Width));
		views.get("accountset_panel_details").vw.setWidth((int)((0.95d)*Width - ((0.05d)*Width)));
		views.get("accountset_panel_details").vw.setTop((int)((20d*Scale)));
		views.get("accountset_panel_panel").vw.setTop((int)((views.get("accountset_panel_details").vw.getTop() + views.get("accountset_panel_details").vw.getHeight())));
		views.get("accountset_panel_panel").vw.setLeft((int)((0)));
		views.get("accountset_panel_panel").vw.setWidth((int)((1d*Width)));
		views.get("accountset_panel_panel").vw.setHeight((int)(130d*Scale));
		// The hint label starts 3% of Height above the panel's bottom. Its height is 0.1*Height
		// minus that same top, so its bottom edge always lands at 0.1*Height, whatever the panel's
		// size.
		views.get("lblpassde").vw.setLeft((int)((0.05d)*Width));
		views.get("lblpassde").vw.setWidth((int)((1d)*Width - ((0.05d)*Width)));
		views.get("lblpassde").vw.setTop((int)((views.get("accountset_panel_panel").vw.getTop() + views.get("accountset_panel_panel").vw.getHeight() - 0.03d*Height)));
		views.get("lblpassde").vw.setHeight((int)((0.1d)*Height - ((views.get("accountset_panel_panel").vw.getTop() + views.get("accountset_panel_panel").vw.getHeight() - 0.03d*Height))));
		// The account labels repeat the password grid: 0.05 to 0.40 of Width, 40*Scale high, with
		// the second row 10*Scale lower.
		views.get("accountset_lbl1").vw.setLeft((int)((0.05d)*Width));
		views.get("accountset_lbl1").vw.setWidth((int)((0.4d)*Width - ((0.05d)*Width)));
		views.get("accountset_lbl1").vw.setTop((int)((20d*Scale)));
		views.get("accountset_lbl1").vw.setHeight((int)((40d*Scale)));
		views.get("accountset_lbl2").vw.setLeft((int)((0.05d)*Width));
		views.get("accountset_lbl2").vw.setWidth((int)((0.4d)*Width - ((0.05d)*Width)));
		views.get("accountset_lbl2").vw.setTop((int)((views.get("accountset_lbl1").vw.getTop() + views.get("accountset_lbl1").vw.getHeight() + 10d*Scale)));
		views.get("accountset_lbl2").vw.setHeight((int)((views.get("accountset_lbl1").vw.getHeight())));
		// The username field copies accountset_lbl2's height, which is 40*Scale through
		// accountset_lbl1, and sits in the 0.40 to 0.95 column.
		views.get("accountset_username").vw.setTop((int)((20d*Scale)));
		views.get("accountset_username").vw.setLeft((int)((0.4d)*Width));
		views.get("accountset_username").vw.setWidth((int)((0.95d)*Width - ((0.4d)*Width)));
		views.get("accountset_username").vw.setHeight((int)((views.get("accountset_lbl2").vw.getHeight())));
		views.get("accountset_email").vw.setTop((int)((views.get("changepass_textbox_new").vw.getTop() + views.get("changepass_textbox_new").vw.getHeight() + 10d*Scale)));
		views.get("accountset_email").vw.setLeft((int)((0.4d)*Width));
		views.get("accountset_email").vw.setWidth((int)((0.95d)*Width - ((0.4d)*Width)));
		views.get("accountset_email").vw.setHeight((int)((views.get("changepass_textbox_lbl2").vw.getHeight())));
		// A bottom-right square button with the same geometry as bank_submit.
		views.get("accountset_submit").vw.setHeight((int)((50d*Scale)));
		views.get("accountset_submit").vw.setWidth((int)((views.get("accountset_submit").vw.getHeight())));
		views.get("accountset_submit").vw.setTop((int)((1d*Height - 65d*Scale - views.get("accountset_submit").vw.getHeight())));
		views.get("accountset_submit").vw.setLeft((int)((1d*Width - 10d*Scale - views.get("accountset_submit").vw.getWidth())));
		views.get("accountset_checkuser_lable").vw.setHeight((int)((40d*Scale)));
		views.get("accountset_checkuser_lable").vw.setTop((int)((views.get("accountset_username").vw.getTop())));
		views.get("accountset_checkuser_lable").vw.setWidth((int)((views.get("accountset_checkuser_lable").vw.getHeight())));
		views.get("accountset_checkuser_lable").vw.setLeft((int)((views.get("accountset_username").vw.getLeft() + views.get("accountset_username").vw.getWidth() - views.get("accountset_checkuser_lable").vw.getWidth())));
		// A 20*Scale square set 10*Scale in from the username field's top and right. Since the
		// field is 40*Scale high, this leaves 10*Scale above and below, centring it vertically.
		// With Scale 2, it is a 40 px square at field top + 20.
		views.get("accountset_checkuser_progress").vw.setHeight((int)((20d*Scale)));
		views.get("accountset_checkuser_progress").vw.setTop((int)((views.get("accountset_username").vw.getTop() + 10d*Scale)));
		views.get("accountset_checkuser_progress").vw.setWidth((int)((views.get("accountset_checkuser_progress").vw.getHeight())));
		views.get("accountset_checkuser_progress").vw.setLeft((int)((views.get("accountset_username").vw.getLeft() + views.get("accountset_username").vw.getWidth() - 10d*Scale - views.get("accountset_checkuser_progress").vw.getWidth())));
		// The back button is a square whose side equals the header's height, 55*Scale, pinned to
		// the top-left corner.
		views.get("setting_backbtn").vw.setTop((int)(0d + 0));
		views.get("setting_backbtn").vw.setHeight((int)(views.get("setting_header").vw.getHeight() - (0 + 0)));
		views.get("setting_backbtn").vw.setLeft((int)(0d + 0));
		views.get("setting_backbtn").vw.setWidth((int)(views.get("setting_header").vw.getHeight() - (0 + 0)));
		// This button is 60 by 40 Scale units, 15*Scale from the right edge and 5*Scale from the
		// top. Its bottom at 45*Scale stays inside the 55*Scale header.
		views.get("save_settings").vw.setHeight((int)((40d*Scale)));
		views.get("save_settings").vw.setWidth((int)((60d*Scale)));
		views.get("save_settings").vw.setLeft((int)((1d*Width - 15d*Scale - views.get("save_settings").vw.getWidth())));
		views.get("save_settings").vw.setTop((int)((5d*Scale)));

}
}
