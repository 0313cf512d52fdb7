/*
 * Computes pixel bounds for the views of one screen from the screen width, the screen height and a
 * dip-to-pixel factor. It writes left, top, width and height through each view wrapper in a single
 * pass of straight-line statements. Many views are placed by reading back another view's bounds
 * with getLeft, getTop, getWidth or getHeight, so statement order is part of the layout. A view
 * that is read must already have been placed above, or the read returns whatever bounds it held
 * before. The views form a 55-dip header band, 50-dip footers, panels filling the space between,
 * and overlays such as a quick-view card, a profile screen, a mini player bar and a bottom menu.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout method below and keeps no fields, so all layout state lives in the
 * view wrappers passed in.
 */
public class LS_index{

// Designer script of the index layout: positions and sizes every view; scale converts dip values to pixels.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Each views.get lookup below needs its name present in the map: LinkedHashMap.get returns null
// for a missing key, and the following .vw then throws NullPointerException. The scale rate is set
// on LayoutBuilder before any view is touched.
LayoutBuilder.setScaleRate(0.3);
// The header band overhangs the screen by 5 dip on each side: with width 1080 and scale 3, left is
// -15 and width is 1080 + 15 + 15 = 1110.
views.get("header_body").vw.setLeft((int)((0 - 5.0*scale)));
views.get("header_body").vw.setWidth((int)((1*width) + 5.0*scale - ((0 - 5.0*scale))));
// The top of -4 is raw pixels, not dip, and the height adds those 4 back so the band's bottom
// lands on 55 dip: with scale 3 the height is 169 and the bottom is -4 + 169 = 165.
views.get("header_body").vw.setTop(-4);
   
views.get("header_body").vw.setHeight((int)((55.0*scale) - (-4)));
views.get("header_menu_tocharea").vw.setTop(0);
   
// The touch area copies the header's computed height, so it must follow the header steps; its
// width then reuses that height to make it square.
views.get("header_menu_tocharea").vw.setHeight((int)(views.get("header_body").vw.getHeight()));
views.get("header_menu_tocharea").vw.setLeft(0);
   
views.get("header_menu_tocharea").vw.setWidth((int)(views.get("header_menu_tocharea").vw.getHeight()));
// The menu-bars icon is a 25-dip square, and its width is read back from the height just set.
views.get("header_menu_bars").vw.setHeight((int)(25.0*scale));
views.get("header_menu_bars").vw.setWidth((int)(views.get("header_menu_bars").vw.getHeight()));
views.get("header_menu_bars").vw.setLeft((int)(10.0*scale - (int)(views.get("header_menu_bars").vw.getWidth())));
views.get("header_menu_bars").vw.setTop((int)(16.0*scale));
views.get("header_logo_gif").vw.setHeight((int)(35.0*scale));
// Centres the logo vertically in the header and nudges it 2 pixels down, so the logo's height must
// be set first: header height 169 and logo height 105 at scale 3 give 84.5 - 52.5 + 2 = 34.
views.get("header_logo_gif").vw.setTop((int)(views.get("header_body").vw.getHeight()/2.0 - views.get("header_logo_gif").vw.getHeight()/2.0 + 2));
views.get("header_logo_gif").vw.setWidth((int)(151.0*scale));
views.get("header_logo_gif").vw.setLeft((int)(15.0*scale));
views.get("dwnshode").vw.setLeft(0);
   
views.get("dwnshode").vw.setWidth((int)((1*width) - 0));
views.get("dwnshode").vw.setTop((int)(55.0*scale));
// The main content area ends at 92 percent of the screen height: at height 1920 and scale 3 its
// height is 1766.4 - 165 = 1601.4, truncated to 1601.
views.get("dwnshode").vw.setHeight((int)((height*0.92) - 55.0*scale));
views.get("panel3").vw.setLeft((int)(10.0*scale));
   
views.get("panel3").vw.setWidth((int)((1*width) - 10.0*scale - 10.0*scale));
views.get("panel3").vw.setTop((int)(0*width));
   
views.get("panel3").vw.setHeight((int)((views.get("customlistview1").vw.getTop() - 5.0*scale) - 0*width));
// The switch spans 75 to 95 percent of the width and the top 8 percent of the height: with width
// 1080 that is left 810 and width 216.
views.get("acswitch1").vw.setLeft((int)(0.75*width));
   
views.get("acswitch1").vw.setWidth((int)((0.95*width) - 0.75*width));
views.get("acswitch1").vw.setTop((int)(0));
   
views.get("acswitch1").vw.setHeight((int)((0.08*height) - 0));
views.get("label6").vw.setLeft((int)(0*width));
   
views.get("label6").vw.setWidth((int)((0.9*width) - 0*width));
views.get("label6").vw.setTop((int)(0.02*height));
   
views.get("label6").vw.setHeight((int)((0.07*height) - 0.02*height));
views.get("panel4").vw.setLeft((int)(0*width));
   
views.get("panel4").vw.setWidth((int)((1*width) - 0*width));
// panel4 is a thin strip from 8.2 to 8.4 percent of the height: at height 1920 the top is 157 and
// the height is (int)(161.28 - 157.44) = 3 pixels.
views.get("panel4").vw.setTop((int)(0.082*height));
   
views.get("panel4").vw.setHeight((int)((0.084*height) - 0.082*height));
views.get("customlistview1").vw.setLeft(0);
   
views.get("customlistview1").vw.setWidth((int)((1*width) - 0));
// The list starts 10 dip below panel4's bottom, and its height is dwnshode's height minus that
// same offset; both reads need panel4 and dwnshode placed above. At height 1920 and scale 3: 157 +
// 3 + 30 = 190, and 1601 - 190 = 1411.
views.get("customlistview1").vw.setTop((int)(((views.get("panel4").vw.getTop() + views.get("panel4").vw.getHeight()) + 10.0*scale)));
views.get("customlistview1").vw.setHeight((int)(((views.get("dwnshode").vw.getHeight()) - ((views.get("panel4").vw.getTop() + views.get("panel4").vw.getHeight()) + 10.0*scale))));
views.get("footer_body").vw.setLeft(0);
   
views.get("footer_body").vw.setWidth((int)((1*width) - 0));
views.get("footer_body").vw.setHeight((int)(50.0*scale));
// The footer is bottom-anchored: its height is set first so the top can be the screen height minus
// that height, 1920 - 150 = 1770 at scale 3. Later panels that stop at the footer read this top.
views.get("footer_body").vw.setTop((int)((1*height) - (int)(views.get("footer_body").vw.getHeight())));
views.get("dlinpro").vw.setLeft((int)(15.0*scale));
views.get("dlinpro").vw.setTop((int)(17.0*scale));
views.get("dlinpro").vw.setWidth((int)(25.0*scale));
views.get("dlinpro").vw.setHeight((int)(25.0*scale));
views.get("footer_skipmode").vw.setLeft(0);
   
views.get("footer_skipmode").vw.setWidth((int)((1*width) - 0));
views.get("footer_skipmode").vw.setHeight((int)(50.0*scale));
// The skip-mode footer gets the same bottom-anchored 50-dip band; profile_user_skip and
// svideo_panel read its top further down.
views.get("footer_skipmode").vw.setTop((int)((1*height) - (int)(views.get("footer_skipmode").vw.getHeight())));
views.get("panel1").vw.setLeft((int)(10.0*scale));
   
views.get("panel1").vw.setWidth((int)((1*width) - 10.0*scale - 10.0*scale));
views.get("panel1").vw.setTop((int)(10.0*scale));
   
// panel1 runs from 10 to 45 dip, 35 dip tall, inset 10 dip on both sides; the download search box
// is later moved to 5 dip below its bottom, so resizing panel1 moves that box too.
views.get("panel1").vw.setHeight((int)((45.0*scale) - 10.0*scale));
views.get("imageview1").vw.setLeft((int)(0.005*width));
   
views.get("imageview1").vw.setWidth((int)((0.08*width) - 0.005*width));
views.get("imageview1").vw.setTop((int)(0*height));
   
views.get("imageview1").vw.setHeight((int)((0.035*height) - 0*height));
// This second top replaces the 0 set just above, while the height of 3.5 percent of the screen
// height stays; with scale 3 the top becomes (int)8.1 = 8.
views.get("imageview1").vw.setTop((int)(2.7*scale));
views.get("label1").vw.setLeft((int)(0.1*width));
   
views.get("label1").vw.setWidth((int)((0.9*width) - 0.1*width));
views.get("label1").vw.setTop((int)(0*height));
   
views.get("label1").vw.setHeight((int)((0.045*height) - 0*height));
views.get("lind_dwn").vw.setLeft((int)(0*width));
   
views.get("lind_dwn").vw.setWidth((int)((1*width) - 0*width));
// lind_dwn spans 5.5 to 6.8 percent of the height: at height 1920 the top is (int)105.6 = 105 and
// the height is (int)24.96 = 24.
views.get("lind_dwn").vw.setTop((int)(0.055*height));
   
views.get("lind_dwn").vw.setHeight((int)((0.068*height) - 0.055*height));
// These footer_body steps repeat the values set earlier, so the footer keeps its bottom-anchored
// 50-dip band and any top read later is unchanged.
views.get("footer_body").vw.setLeft(0);
   
views.get("footer_body").vw.setWidth((int)((1*width) - 0));
views.get("footer_body").vw.setHeight((int)(50.0*scale));
views.get("footer_body").vw.setTop((int)((1*height) - (int)(views.get("footer_body").vw.getHeight())));
// The five footer buttons split the width into fifths by taking the difference of two fractions
// before truncation; with width 1080 each fifth is 216 pixels, at lefts 0, 216, 432, 648 and 864.
views.get("explor_icon_button").vw.setLeft(0);
   
views.get("explor_icon_button").vw.setWidth((int)((0.2*width) - 0));
views.get("home_icon_button").vw.setLeft((int)(0.2*width));
   
views.get("home_icon_button").vw.setWidth((int)((0.4*width) - 0.2*width));
views.get("play_icon_button").vw.setLeft((int)(0.4*width));
   
views.get("play_icon_button").vw.setWidth((int)((0.6*width) - 0.4*width));
views.get("search_icon_button").vw.setLeft((int)(0.6*width));
   
views.get("search_icon_button").vw.setWidth((int)((0.8*width) - 0.6*width));
views.get("profile_icon_button").vw.setLeft((int)(0.8*width));
   
views.get("profile_icon_button").vw.setWidth((int)((1*width) - 0.8*width));
// Only explor_icon_button's top is computed, at (int)16.5 = 16 for scale 3; the other four buttons
// copy it, so it must be set first.
views.get("explor_icon_button").vw.setTop((int)(5.5*scale));
views.get("search_icon_button").vw.setTop(views.get("explor_icon_button").vw.getTop());
views.get("play_icon_button").vw.setTop(views.get("explor_icon_button").vw.getTop());
views.get("home_icon_button").vw.setTop(views.get("explor_icon_button").vw.getTop());
views.get("profile_icon_button").vw.setTop(views.get("explor_icon_button").vw.getTop());
views.get("header_icon").vw.setLeft((int)(0.8*width));
   
views.get("header_icon").vw.setWidth((int)((0.95*width) - 0.8*width));
views.get("header_icon").vw.setTop((int)(3.0*scale));
views.get("header_icon").vw.setHeight((int)(55.0*scale));
((LayoutBuilder.DesignerTextSizeMethod)views.get("header_icon").vw).setTextSize((float)(0.03*width));
// The skip-mode bar uses four quarters of the width instead of fifths, 270 pixels each at width
// 1080, with tops copied from explor_icon_button_skip.
views.get("explor_icon_button_skip").vw.setLeft(0);
   
views.get("explor_icon_button_skip").vw.setWidth((int)((0.25*width) - 0));
views.get("chart_icon_button_skip").vw.setLeft((int)(0.25*width));
   
views.get("chart_icon_button_skip").vw.setWidth((int)((0.5*width) - 0.25*width));
views.get("search_icon_button_skip").vw.setLeft((int)(0.5*width));
   
views.get("search_icon_button_skip").vw.setWidth((int)((0.75*width) - 0.5*width));
views.get("profile_icon_button_skip").vw.setLeft((int)(0.75*width));
   
views.get("profile_icon_button_skip").vw.setWidth((int)((1*width) - 0.75*width));
views.get("explor_icon_button_skip").vw.setTop((int)(5.5*scale));
views.get("search_icon_button_skip").vw.setTop(views.get("explor_icon_button_skip").vw.getTop());
views.get("chart_icon_button_skip").vw.setTop(views.get("explor_icon_button_skip").vw.getTop());
views.get("profile_icon_button_skip").vw.setTop(views.get("explor_icon_button_skip").vw.getTop());
views.get("profile_user_skip").vw.setLeft(0);
   
views.get("profile_user_skip").vw.setWidth((int)((1*width) - 0));
views.get("profile_user_skip").vw.setTop((int)(55.0*scale));
// Fills from the header's 55-dip line down to the skip-mode footer's top, which must already be
// placed: 1770 - 165 = 1605 at height 1920 and scale 3.
views.get("profile_user_skip").vw.setHeight((int)((views.get("footer_skipmode").vw.getTop() - 55.0*scale)));
views.get("skippic").vw.setHeight((int)(80.0*scale));
views.get("skippic").vw.setWidth((int)(80.0*scale));
// An 80-dip square centred horizontally: left is half the width minus half its side, 540 - 120 =
// 420 at width 1080 and scale 3.
views.get("skippic").vw.setLeft((int)(0.5*width - 40.0*scale));
views.get("skippic").vw.setTop((int)(50.0*scale));
views.get("skiplbl").vw.setLeft((int)(0.05*width));
   
views.get("skiplbl").vw.setWidth((int)((0.95*width) - 0.05*width));
views.get("skiplbl").vw.setHeight((int)(100.0*scale));
// The label starts 30 dip below the picture's bottom: 150 + 240 + 90 = 480 at scale 3.
views.get("skiplbl").vw.setTop((int)((views.get("skippic").vw.getTop() + views.get("skippic").vw.getHeight()) + 30.0*scale));
views.get("pnl_following_bg").vw.setLeft(0);
   
views.get("pnl_following_bg").vw.setWidth((int)((1*width) - 0));
views.get("pnl_following_bg").vw.setTop((int)(55.0*scale));
views.get("pnl_following_bg").vw.setHeight((int)((views.get("footer_body").vw.getTop() - 55.0*scale)));
views.get("search_featuser").vw.setLeft(0);
   
views.get("search_featuser").vw.setWidth((int)((1*width) - 0));
// Height minus 105 dip is the room between the 55-dip header and the 50-dip footer. The top is the
// header's bottom, so at height 1920 and scale 3 the panel runs from -4 + 169 = 165 for 1920 - 315
// = 1605 pixels, ending at the footer top 1770.
views.get("search_featuser").vw.setHeight((int)((height-(105.0*scale))));
views.get("search_featuser").vw.setTop((int)((views.get("header_body").vw.getTop() + views.get("header_body").vw.getHeight())));
views.get("search_recently").vw.setLeft(0);
   
views.get("search_recently").vw.setWidth((int)((1*width) - 0));
views.get("search_recently").vw.setHeight((int)((height-(105.0*scale))));
// These two panels have the same height but hang upward from the footer's top instead: 1770 - 1605
// = 165, the same top as search_featuser when the pixel values line up.
views.get("search_recently").vw.setTop((int)((views.get("footer_body").vw.getTop()) - (int)(views.get("search_recently").vw.getHeight())));
views.get("search_result").vw.setLeft(0);
   
views.get("search_result").vw.setWidth((int)((1*width) - 0));
views.get("search_result").vw.setHeight((int)((height-(105.0*scale))));
views.get("search_result").vw.setTop((int)((views.get("footer_body").vw.getTop()) - (int)(views.get("search_result").vw.getHeight())));
views.get("search").vw.setLeft(0);
   
views.get("search").vw.setWidth((int)((1*width) - 0));
views.get("search").vw.setTop(0);
   
// The search panel covers everything from the top of the screen down to the footer's top.
views.get("search").vw.setHeight((int)((views.get("footer_body").vw.getTop()) - 0));
// The selector text begins at the logo's right edge and stops 25 dip short of the right side: with
// the logo at 45 and 453 wide at scale 3, left is 498 and width is 1080 - 75 - 498 = 507.
views.get("explor_selectortxt").vw.setLeft((int)((views.get("header_logo_gif").vw.getLeft() + views.get("header_logo_gif").vw.getWidth())));
   
views.get("explor_selectortxt").vw.setWidth((int)((1*width) - 25.0*scale - ((views.get("header_logo_gif").vw.getLeft() + views.get("header_logo_gif").vw.getWidth()))));
views.get("explor_selectortxt").vw.setTop(0);
   
views.get("explor_selectortxt").vw.setHeight((int)((58.0*scale) - 0));
// The arrow fills the last 25 dip less an 8-dip right margin: at width 1080 and scale 3, left is
// 1005 and width is 1080 - 24 - 1005 = 51, running from 4 to 58 dip vertically.
views.get("explor_selectortxt_arrow").vw.setLeft((int)(1*width - 25.0*scale));
   
views.get("explor_selectortxt_arrow").vw.setWidth((int)((1*width) - 8.0*scale - ((1*width - 25.0*scale))));
views.get("explor_selectortxt_arrow").vw.setTop((int)(4.0*scale));
   
views.get("explor_selectortxt_arrow").vw.setHeight((int)((58.0*scale) - 4.0*scale));
views.get("appblackbg").vw.setLeft(0);
   
views.get("appblackbg").vw.setWidth((int)((1*width) - 0));
views.get("appblackbg").vw.setTop(0);
   
views.get("appblackbg").vw.setHeight((int)((1*height) - 0));
views.get("download_panel").vw.setLeft(0);
   
views.get("download_panel").vw.setWidth((int)((1*width) - 0));
views.get("download_panel").vw.setTop((int)(55.0*scale));
views.get("download_panel").vw.setHeight((int)((views.get("footer_body").vw.getTop() - 55.0*scale)));
views.get("chart_scrollview").vw.setLeft(0);
   
views.get("chart_scrollview").vw.setWidth((int)((1*width) - 0));
views.get("chart_scrollview").vw.setTop((int)(55.0*scale));
views.get("chart_scrollview").vw.setHeight((int)((views.get("footer_body").vw.getTop() - 55.0*scale)));
views.get("player_small_panel").vw.setLeft((int)((0-1.0*scale)));
   
views.get("player_small_panel").vw.setWidth((int)((1*width) + 2.0*scale - ((0-1.0*scale))));
views.get("player_small_panel").vw.setHeight((int)(35.0*scale));
// The mini player bar is 35 dip tall with its top 84 dip above the bottom, so its bottom is 1 dip
// past the 50-dip footer's top: at height 1920 and scale 3 it spans 1668 to 1773 against the
// footer's 1770. Horizontally it reaches 1 dip past the left edge and 2 dip past the right.
views.get("player_small_panel").vw.setTop((int)((1*height) - 84.0*scale));
// Title and subtitle share the column from 40 dip to 80 dip short of the right edge. The title's
// 1-pixel top is raw and its height subtracts it, so its bottom is at 21 dip, overlapping the
// subtitle, which starts at 17 dip.
views.get("player_title").vw.setLeft((int)(40.0*scale));
   
views.get("player_title").vw.setWidth((int)((1*width) - 80.0*scale - 40.0*scale));
views.get("player_title").vw.setTop(1);
   
views.get("player_title").vw.setHeight((int)((21.0*scale) - 1));
views.get("player_subtitle").vw.setLeft((int)(40.0*scale));
   
views.get("player_subtitle").vw.setWidth((int)((1*width) - 80.0*scale - 40.0*scale));
views.get("player_subtitle").vw.setTop((int)(17.0*scale));
   
views.get("player_subtitle").vw.setHeight((int)((37.0*scale) - 17.0*scale));
// Left 5 is raw pixels and the width subtracts it, so the right edge lands at 40 dip, where the
// title column begins.
views.get("player_mode_small").vw.setLeft(5);
   
views.get("player_mode_small").vw.setWidth((int)((40.0*scale) - 5));
views.get("player_mode_small").vw.setTop((int)(0.0*scale));
   
views.get("player_mode_small").vw.setHeight((int)((35.0*scale) - 0.0*scale));
views.get("player_small_panel_closimg").vw.setWidth((int)(12.0*scale));
views.get("player_small_panel_closimg").vw.setHeight((int)(12.0*scale));
views.get("player_small_panel_closimg").vw.setTop((int)(12.0 * scale));
// The 12-dip close icon sits 12 dip from the right edge: at width 1080 and scale 3, left is 1080 -
// 36 - 36 = 1008.
views.get("player_small_panel_closimg").vw.setLeft((int)((1*width) - 12.0*scale - views.get("player_small_panel_closimg").vw.getWidth()));
// The close touch area starts 40 dip from the right and is 42 dip wide, so it reaches 2 dip past
// the right edge; player_during reads its left.
views.get("player_small_close").vw.setLeft((int)(1*width - 40.0*scale));
   
views.get("player_small_close").vw.setWidth((int)(42.0*scale));
views.get("player_small_close").vw.setTop(0);
   
views.get("player_small_close").vw.setHeight((int)((35.0*scale) - 0));
views.get("player_small_seekbar").vw.setLeft(0);
   
// Both seek bars start at zero width here; this script sets no other width for them.
views.get("player_small_seekbar").vw.setWidth(0);
views.get("player_small_seekbar").vw.setTop(0);
   
views.get("player_small_seekbar").vw.setHeight((int)((2.0*scale) - 0));
views.get("player_small_seekbar_join").vw.setLeft(0);
   
views.get("player_small_seekbar_join").vw.setWidth(0);
views.get("player_small_seekbar_join").vw.setTop(0);
   
views.get("player_small_seekbar_join").vw.setHeight((int)((5.0*scale) - 0));
// Fills the gap between the title's right edge and the close area's left, so both must be placed
// first: at width 1080 and scale 3, 120 + 720 = 840 and 960 - 840 = 120 pixels. Its height copies
// the mini player bar's.
views.get("player_during").vw.setLeft((int)((views.get("player_title").vw.getLeft() + views.get("player_title").vw.getWidth())));
   
views.get("player_during").vw.setWidth((int)((views.get("player_small_close").vw.getLeft()) - ((views.get("player_title").vw.getLeft() + views.get("player_title").vw.getWidth()))));
views.get("player_during").vw.setTop(0);
   
views.get("player_during").vw.setHeight((int)(views.get("player_small_panel").vw.getHeight()));
views.get("quick_bg").vw.setLeft(0);
   
views.get("quick_bg").vw.setWidth((int)((1*width) - 0));
views.get("quick_bg").vw.setTop(0);
   
views.get("quick_bg").vw.setHeight((int)((1*height) - 0));
views.get("quick_main").vw.setLeft((int)(0.05*width));
   
views.get("quick_main").vw.setWidth((int)((0.95*width) - 0.05*width));
// The quick-view card is 90 percent wide and 0.6 of the width plus 30 dip tall, then centred
// vertically using that height: at 1080 by 1920 and scale 3 it is 738 tall with top 960 - 369 =
// 591.
views.get("quick_main").vw.setHeight((int)((0.6*width)+30.0*scale));
views.get("quick_main").vw.setTop((int)((0.5*height - (views.get("quick_main").vw.getHeight()/2.0))));
// The gradient sits 1 dip inside the card's size: 0.9 of the width minus 2 dip wide, from 1 dip
// down to 0.6 of the width plus 29 dip, one dip short of the card's height.
views.get("quick_profile_gradient").vw.setLeft((int)(1.0*scale));
   
views.get("quick_profile_gradient").vw.setWidth((int)((0.9*width) - 1.0*scale - 1.0*scale));
views.get("quick_profile_gradient").vw.setTop((int)(1.0*scale));
   
views.get("quick_profile_gradient").vw.setHeight((int)(((0.6*width)+29.0*scale) - 1.0*scale));
views.get("quick_avatar").vw.setHeight((int)(0.3*width));
views.get("quick_avatar").vw.setWidth((int)(0.3*width));
// Centres the avatar in the gradient using the gradient's computed width, so the gradient must be
// placed first: 966 / 2 - 162 = 321 at width 1080 and scale 3.
views.get("quick_avatar").vw.setLeft((int)(views.get("quick_profile_gradient").vw.getWidth()/2.0 - 0.15*width));
views.get("quick_avatar").vw.setTop((int)(30.0*scale));
views.get("quick_username").vw.setLeft((int)(15.0*scale));
   
views.get("quick_username").vw.setWidth((int)((0.9*width) - 15.0*scale - 15.0*scale));
views.get("quick_username").vw.setHeight((int)(30.0*scale));
views.get("quick_username").vw.setTop((int)((views.get("quick_avatar").vw.getTop() + views.get("quick_avatar").vw.getHeight()) + 5.0*scale));
// Three stat columns at 15-35, 35-55 and 55-75 percent of the width; each height reduces to 15
// dip, spanning 5 to 20 dip below the username's bottom.
views.get("quickview_viewnumber").vw.setLeft((int)(0.15*width));
   
views.get("quickview_viewnumber").vw.setWidth((int)((0.35*width) - 0.15*width));
views.get("quickview_viewnumber").vw.setTop((int)((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 5.0*scale));
views.get("quickview_viewnumber").vw.setHeight((int)(((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 20.0*scale) - ((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight() + 5.0*scale))));
views.get("quickview_postsnumber").vw.setLeft((int)(0.35*width));
   
views.get("quickview_postsnumber").vw.setWidth((int)((0.55*width) - 0.35*width));
views.get("quickview_postsnumber").vw.setTop((int)((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 5.0*scale));
views.get("quickview_postsnumber").vw.setHeight((int)(((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 20.0*scale) - ((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight() + 5.0*scale))));
views.get("quickview_followernumber").vw.setLeft((int)(0.55*width));
   
views.get("quickview_followernumber").vw.setWidth((int)((0.75*width) - 0.55*width));
views.get("quickview_followernumber").vw.setTop((int)((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 5.0*scale));
views.get("quickview_followernumber").vw.setHeight((int)(((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight()) + 20.0*scale) - ((views.get("quick_username").vw.getTop() + views.get("quick_username").vw.getHeight() + 5.0*scale))));
// The label row starts 1 dip below quickview_viewnumber's bottom and is 12 dip tall; all three
// labels read that one view, so they share a top.
views.get("quickview_viewlbl").vw.setLeft((int)(0.15*width));
   
views.get("quickview_viewlbl").vw.setWidth((int)((0.35*width) - 0.15*width));
views.get("quickview_viewlbl").vw.setTop((int)((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 1.0*scale));
views.get("quickview_viewlbl").vw.setHeight((int)(((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 13.0*scale) - ((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight() + 1.0*scale))));
views.get("quickview_postslbl").vw.setLeft((int)(0.35*width));
   
views.get("quickview_postslbl").vw.setWidth((int)((0.55*width) - 0.35*width));
views.get("quickview_postslbl").vw.setTop((int)((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 1.0*scale));
views.get("quickview_postslbl").vw.setHeight((int)(((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 13.0*scale) - ((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight() + 1.0*scale))));
views.get("quickview_followerlbl").vw.setLeft((int)(0.55*width));
   
views.get("quickview_followerlbl").vw.setWidth((int)((0.75*width) - 0.55*width));
views.get("quickview_followerlbl").vw.setTop((int)((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 1.0*scale));
views.get("quickview_followerlbl").vw.setHeight((int)(((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight()) + 13.0*scale) - ((views.get("quickview_viewnumber").vw.getTop() + views.get("quickview_viewnumber").vw.getHeight() + 1.0*scale))));
// The cover takes the card's full 0.9-width by 0.6-width-plus-30-dip size from the origin.
views.get("quick_cover").vw.setLeft(0);
   
views.get("quick_cover").vw.setWidth((int)((0.9*width) - 0));
views.get("quick_cover").vw.setTop(0);
   
views.get("quick_cover").vw.setHeight((int)(((0.6*width)+30.0*scale) - 0));
views.get("profile_panel").vw.setLeft(0);
   
views.get("profile_panel").vw.setWidth((int)((1*width) - 0));
views.get("profile_panel").vw.setTop(0);
   
// The profile panel stops 50 dip above the bottom, at the footer's top.
views.get("profile_panel").vw.setHeight((int)((1*height - 50.0*scale) - 0));
views.get("profile_head_panel").vw.setLeft(0);
   
views.get("profile_head_panel").vw.setWidth((int)((1*width) - 0));
views.get("profile_head_panel").vw.setTop(0);
   
views.get("profile_head_panel").vw.setHeight((int)((0.4*height) - 0));
views.get("profile_menu_scroll").vw.setLeft(0);
   
views.get("profile_menu_scroll").vw.setWidth((int)((1*width) - 0));
// The menu strip takes the last 40 dip of the 40-percent profile head: at height 1920 and scale 3,
// top is 768 - 120 = 648 and height is 120.
views.get("profile_menu_scroll").vw.setTop((int)((0.4*height - 40.0*scale)));
   
views.get("profile_menu_scroll").vw.setHeight((int)((0.4*height) - ((0.4*height - 40.0*scale))));
views.get("profile_cover").vw.setLeft(0);
   
// The cover is 2.33 times the screen height wide. With width 1080 and height 1920 it is 4473 wide,
// and the recentring below gives left = 540 - 2236.5 = -1696.5, truncated to -1696, so it
// overhangs both sides.
views.get("profile_cover").vw.setWidth((int)((2.33*height) - 0));
views.get("profile_cover").vw.setHeight((int)(0.4*height));
views.get("profile_cover").vw.setTop(0);
views.get("profile_cover").vw.setLeft((int)(0.5*width - views.get("profile_cover").vw.getWidth()/2.0));
views.get("profile_bggradiant").vw.setLeft(0);
   
views.get("profile_bggradiant").vw.setWidth((int)((1*width) - 0));
views.get("profile_bggradiant").vw.setTop(0);
   
views.get("profile_bggradiant").vw.setHeight((int)((0.4*height) - 0));
// The add button is a 50-dip square 10 dip from the right edge, first with its bottom 10 dip above
// the screen bottom; the next step lifts it 50 dip more. At height 1920 and scale 3 the top goes
// from 1740 to 1590, leaving the bottom at 1740, 30 pixels above the footer's 1770.
views.get("profile_add_panl").vw.setLeft((int)(1*width - 60.0*scale));
   
views.get("profile_add_panl").vw.setWidth((int)((1*width) - 10.0*scale - ((1*width - 60.0*scale))));
views.get("profile_add_panl").vw.setTop((int)((1*height - 60.0*scale)));
   
views.get("profile_add_panl").vw.setHeight((int)((1*height) - 10.0*scale - ((1*height - 60.0*scale))));
views.get("profile_add_panl").vw.setTop((int)(views.get("profile_add_panl").vw.getTop() - 50.0*scale));
views.get("profile_add_lable").vw.setLeft(0);
   
views.get("profile_add_lable").vw.setWidth((int)((50.0*scale) - 0));
views.get("profile_add_lable").vw.setTop(0);
   
views.get("profile_add_lable").vw.setHeight((int)((50.0*scale) - 0));
// The avatar is an 80-dip square centred horizontally with its top at 30 dip; width and height are
// written as edge differences that reduce to 80 dip.
views.get("profile_avatar").vw.setLeft((int)(0.5*width - 40.0*scale));
   
views.get("profile_avatar").vw.setWidth((int)((0.5*width + 40.0*scale) - ((0.5*width - 40.0*scale))));
views.get("profile_avatar").vw.setTop((int)(30.0*scale));
   
views.get("profile_avatar").vw.setHeight((int)(((80.0*scale) + 30.0*scale) - 30.0*scale));
views.get("profile_username").vw.setLeft((int)(15.0*scale));
   
views.get("profile_username").vw.setWidth((int)((1*width) - 15.0*scale - 15.0*scale));
views.get("profile_username").vw.setTop((int)((views.get("profile_avatar").vw.getTop() + views.get("profile_avatar").vw.getHeight()) + 5.0*scale));
views.get("profile_username").vw.setHeight((int)(((views.get("profile_avatar").vw.getTop() + views.get("profile_avatar").vw.getHeight()) + 35.0*scale) - ((views.get("profile_avatar").vw.getTop() + views.get("profile_avatar").vw.getHeight() + 5.0*scale))));
views.get("profile_viewnumber").vw.setLeft((int)(0.2*width));
   
views.get("profile_viewnumber").vw.setWidth((int)((0.4*width) - 0.2*width));
views.get("profile_postsnumber").vw.setLeft((int)(0.4*width));
   
views.get("profile_postsnumber").vw.setWidth((int)((0.6*width) - 0.4*width));
views.get("profile_followernumber").vw.setLeft((int)(0.6*width));
   
views.get("profile_followernumber").vw.setWidth((int)((0.8*width) - 0.6*width));
// The three number views share one top, 1 dip below the username. profile_viewnumber's height is
// not set in this script, so the label row's top depends on whatever height that view already
// holds.
views.get("profile_viewnumber").vw.setTop((int)((views.get("profile_username").vw.getTop() + views.get("profile_username").vw.getHeight()) + 1.0*scale));
views.get("profile_postsnumber").vw.setTop(views.get("profile_viewnumber").vw.getTop());
views.get("profile_followernumber").vw.setTop(views.get("profile_viewnumber").vw.getTop());
views.get("profile_viewnumberlbl").vw.setLeft((int)(0.2*width));
   
views.get("profile_viewnumberlbl").vw.setWidth((int)((0.4*width) - 0.2*width));
views.get("profile_postsnumberlbl").vw.setLeft((int)(0.4*width));
   
views.get("profile_postsnumberlbl").vw.setWidth((int)((0.6*width) - 0.4*width));
views.get("profile_followernumberlbl").vw.setLeft((int)(0.6*width));
   
views.get("profile_followernumberlbl").vw.setWidth((int)((0.8*width) - 0.6*width));
views.get("profile_viewnumberlbl").vw.setTop((int)((views.get("profile_viewnumber").vw.getTop() + views.get("profile_viewnumber").vw.getHeight()) + 1.0*scale));
views.get("profile_postsnumberlbl").vw.setTop(views.get("profile_viewnumberlbl").vw.getTop());
views.get("profile_followernumberlbl").vw.setTop(views.get("profile_viewnumberlbl").vw.getTop());
// Matches header_body's computed width and height, so it is 10 dip wider than the screen and 55
// dip plus 4 pixels tall; header_body must be placed first.
views.get("followingfeed").vw.setLeft((int)(0*width));
   
views.get("followingfeed").vw.setWidth((int)((views.get("header_body").vw.getWidth()) - 0*width));
views.get("followingfeed").vw.setTop((int)(0*height));
   
views.get("followingfeed").vw.setHeight((int)((views.get("header_body").vw.getHeight()) - 0*height));
// Runs from 30 percent of the width to 20 dip short of the header's right edge: 1110 - 60 - 324 =
// 726 at width 1080 and scale 3.
views.get("ofmusic").vw.setLeft((int)(0.3*width));
   
views.get("ofmusic").vw.setWidth((int)((views.get("header_body").vw.getWidth()) - 20.0*scale - 0.3*width));
views.get("ofmusic").vw.setTop((int)(0*height));
   
views.get("ofmusic").vw.setHeight((int)((views.get("header_body").vw.getHeight()) - 0*height));
views.get("lvideo_panel").vw.setLeft(0);
   
views.get("lvideo_panel").vw.setWidth((int)((1*width) - 0));
views.get("lvideo_panel").vw.setTop((int)(55.0*scale));
// Both list panels fill from 55 dip down to 50 dip above the bottom, 1920 - 150 - 165 = 1605
// pixels at scale 3; their scroll views copy these heights further down.
views.get("lvideo_panel").vw.setHeight((int)((1*height - 50.0*scale - 55.0*scale)));
views.get("lmusic_panel").vw.setLeft(0);
   
views.get("lmusic_panel").vw.setWidth((int)((1*width) - 0));
views.get("lmusic_panel").vw.setTop((int)(55.0*scale));
views.get("lmusic_panel").vw.setHeight((int)((1*height - 50.0*scale - 55.0*scale)));
views.get("lvideo_panelbg").vw.setLeft(0);
   
views.get("lvideo_panelbg").vw.setWidth((int)((1*width) - 0));
views.get("lvideo_panelbg").vw.setTop(0);
   
views.get("lvideo_panelbg").vw.setHeight((int)((55.0*scale) - 0));
views.get("lmusic_panelbg").vw.setLeft(0);
   
views.get("lmusic_panelbg").vw.setWidth((int)((1*width) - 0));
views.get("lmusic_panelbg").vw.setTop(0);
   
views.get("lmusic_panelbg").vw.setHeight((int)((55.0*scale) - 0));
// The width and height set first are read back to right-align the small video panel 5 dip in from
// the edge, replacing the first left, and to sit it 5 dip above the skip-mode footer. At 1080 by
// 1920 and scale 3 it is 378 by 216 at left 687 and top 1770 - 15 - 216 = 1539.
views.get("svideo_panel").vw.setLeft((int)(0.6*width));
   
views.get("svideo_panel").vw.setWidth((int)((0.95*width) - 0.6*width));
views.get("svideo_panel").vw.setHeight((int)(0.2*width));
views.get("svideo_panel").vw.setLeft((int)((1*width) - 5.0*scale - (views.get("svideo_panel").vw.getWidth())));

views.get("svideo_panel").vw.setTop((int)(views.get("footer_skipmode").vw.getTop() - 5.0*scale - (views.get("svideo_panel").vw.getHeight())));
views.get("lvideo_scrollview").vw.setLeft(0);
   
views.get("lvideo_scrollview").vw.setWidth((int)((1*width) - 0));
views.get("lvideo_scrollview").vw.setTop(0);
   
// Each scroll view fills its panel by copying the panel height set earlier, so the panels must be
// placed first.
views.get("lvideo_scrollview").vw.setHeight((int)((views.get("lvideo_panel").vw.getHeight()) - 0));
views.get("lmusic_scrollview").vw.setLeft(0);
   
views.get("lmusic_scrollview").vw.setWidth((int)((1*width) - 0));
views.get("lmusic_scrollview").vw.setTop(0);
   
views.get("lmusic_scrollview").vw.setHeight((int)((views.get("lmusic_panel").vw.getHeight()) - 0));
// An 11-dip dot inside the avatar's top-right corner, 6 dip down with its right edge 9 dip in: at
// width 1080 and scale 3 the avatar's right is 660, so left is 660 - 27 - 33 = 600 and top is 108.
views.get("profile_circle").vw.setHeight((int)(11.0*scale));
views.get("profile_circle").vw.setWidth((int)(11.0*scale));

views.get("profile_circle").vw.setTop((int)(views.get("profile_avatar").vw.getTop() + 6.0*scale));
views.get("profile_circle").vw.setLeft((int)((views.get("profile_avatar").vw.getLeft() + views.get("profile_avatar").vw.getWidth()) - 9.0*scale - (views.get("profile_circle").vw.getWidth())));
// The verify badge is a 20-dip square 2 dip in from the avatar's top and right: at scale 3, left
// 660 - 6 - 60 = 594 and top 96.
views.get("profile_verify").vw.setHeight((int)(20.0*scale));
views.get("profile_verify").vw.setWidth((int)(views.get("profile_verify").vw.getHeight()));

views.get("profile_verify").vw.setTop((int)(views.get("profile_avatar").vw.getTop() + 2.0*scale));
views.get("profile_verify").vw.setLeft((int)((views.get("profile_avatar").vw.getLeft() + views.get("profile_avatar").vw.getWidth()) - 2.0*scale - (views.get("profile_verify").vw.getWidth())));
// The cover button is a square of 14 percent of the width in the top-right corner: 151 pixels at
// width 1080, at left 929.
views.get("profile_coverbtn").vw.setWidth((int)(0.14*width));
views.get("profile_coverbtn").vw.setHeight((int)(0.14*width));
views.get("profile_coverbtn").vw.setLeft((int)((1*width) - (views.get("profile_coverbtn").vw.getWidth())));
views.get("profile_coverbtn").vw.setTop(0);

// The follow progress view copies the add panel's final width and height at its own origin, so it
// must come after the add panel is sized.
views.get("profile_follow_progress").vw.setLeft(0);
views.get("profile_follow_progress").vw.setTop(0);
views.get("profile_follow_progress").vw.setWidth(views.get("profile_add_panl").vw.getWidth());
views.get("profile_follow_progress").vw.setHeight(views.get("profile_add_panl").vw.getHeight());
views.get("menu_fast_bg").vw.setLeft(0);
   
views.get("menu_fast_bg").vw.setWidth((int)((1*width) - 0));
// The quick menu sheet is 250 dip tall and bottom-anchored; its six 40-dip rows take 240 dip of
// it.
views.get("menu_fast_bg").vw.setHeight((int)(250.0*scale));

views.get("menu_fast_bg").vw.setTop((int)((1*height) - (int)(views.get("menu_fast_bg").vw.getHeight())));
views.get("menufast_copylink").vw.setLeft((int)(0.15*width));
   
views.get("menufast_copylink").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_artist").vw.setLeft((int)(0.15*width));
   
views.get("menufast_artist").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_share").vw.setLeft((int)(0.15*width));
   
views.get("menufast_share").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_delete_post").vw.setLeft((int)(0.15*width));
   
views.get("menufast_delete_post").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_promote_post").vw.setLeft((int)(0.15*width));
   
views.get("menufast_promote_post").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_comment_post").vw.setLeft((int)(0.15*width));
   
views.get("menufast_comment_post").vw.setWidth((int)((0.95*width) - 0.15*width));
views.get("menufast_copylink").vw.setHeight((int)(40.0*scale));
views.get("menufast_share").vw.setHeight((int)(40.0*scale));
views.get("menufast_delete_post").vw.setHeight((int)(40.0*scale));
views.get("menufast_promote_post").vw.setHeight((int)(40.0*scale));
views.get("menufast_artist").vw.setHeight((int)(40.0*scale));

// Rows are chained, each top being the previous row's top plus its height, starting with
// menufast_artist at 0, so each read needs the row above already placed: at scale 3 the tops are
// 0, 120 and 240 for artist, copy link and share.
views.get("menufast_artist").vw.setTop(0);
views.get("menufast_copylink").vw.setTop((int)((views.get("menufast_artist").vw.getTop()+views.get("menufast_artist").vw.getHeight())));
views.get("menufast_share").vw.setTop((int)((views.get("menufast_copylink").vw.getTop()+views.get("menufast_copylink").vw.getHeight())));
views.get("menufast_comment_post").vw.setTop((int)((views.get("menufast_share").vw.getTop()+views.get("menufast_share").vw.getHeight())));
// menufast_comment_post's height is never set in this script, so this top depends on the height
// that view already holds. The same applies to link4's top; the icon column does not depend on it,
// since the comment icon's height is set there.
views.get("menufast_delete_post").vw.setTop((int)((views.get("menufast_comment_post").vw.getTop()+views.get("menufast_comment_post").vw.getHeight())));
views.get("menufast_promote_post").vw.setTop((int)((views.get("menufast_delete_post").vw.getTop()+views.get("menufast_delete_post").vw.getHeight())));
// The icon column is the left 15 percent of the width, matching the text rows' 15-percent left
// edge.
views.get("menufast_copylinkicon").vw.setLeft(0);
   
views.get("menufast_copylinkicon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_shareicon").vw.setLeft(0);
   
views.get("menufast_shareicon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_delete_posticon").vw.setLeft(0);
   
views.get("menufast_delete_posticon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_promote_posticon").vw.setLeft(0);
   
views.get("menufast_promote_posticon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_comment_posticon").vw.setLeft(0);
   
views.get("menufast_comment_posticon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_artist_icon").vw.setLeft(0);
   
views.get("menufast_artist_icon").vw.setWidth((int)((0.15*width) - 0));
views.get("menufast_copylinkicon").vw.setHeight((int)(40.0*scale));
views.get("menufast_shareicon").vw.setHeight((int)(40.0*scale));
views.get("menufast_delete_posticon").vw.setHeight((int)(40.0*scale));
views.get("menufast_promote_posticon").vw.setHeight((int)(40.0*scale));
views.get("menufast_comment_posticon").vw.setHeight((int)(40.0*scale));
views.get("menufast_artist_icon").vw.setHeight((int)(40.0*scale));

// The icons stack in the same order as the text rows, each 40 dip tall: at scale 3 their tops are
// 0, 120, 240, 360, 480 and 600.
views.get("menufast_artist_icon").vw.setTop(0);
views.get("menufast_copylinkicon").vw.setTop((int)((views.get("menufast_artist_icon").vw.getTop()+views.get("menufast_artist_icon").vw.getHeight())));
views.get("menufast_shareicon").vw.setTop((int)((views.get("menufast_copylinkicon").vw.getTop()+views.get("menufast_copylinkicon").vw.getHeight())));
views.get("menufast_comment_posticon").vw.setTop((int)((views.get("menufast_shareicon").vw.getTop()+views.get("menufast_shareicon").vw.getHeight())));
views.get("menufast_delete_posticon").vw.setTop((int)((views.get("menufast_comment_posticon").vw.getTop()+views.get("menufast_comment_posticon").vw.getHeight())));
views.get("menufast_promote_posticon").vw.setTop((int)((views.get("menufast_delete_posticon").vw.getTop()+views.get("menufast_delete_posticon").vw.getHeight())));
// Five 1-dip divider lines run from the icon column's right edge to the screen's right edge: from
// 162 to 1080 at width 1080, 918 pixels wide.
views.get("menufast_link1").vw.setLeft((int)((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth())));
   
views.get("menufast_link1").vw.setWidth((int)((1*width) - ((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth()))));
views.get("menufast_link2").vw.setLeft((int)((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth())));
   
views.get("menufast_link2").vw.setWidth((int)((1*width) - ((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth()))));
views.get("menufast_link3").vw.setLeft((int)((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth())));
   
views.get("menufast_link3").vw.setWidth((int)((1*width) - ((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth()))));
views.get("menufast_link4").vw.setLeft((int)((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth())));
   
views.get("menufast_link4").vw.setWidth((int)((1*width) - ((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth()))));
views.get("menufast_link5").vw.setLeft((int)((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth())));
   
views.get("menufast_link5").vw.setWidth((int)((1*width) - ((views.get("menufast_artist_icon").vw.getLeft()+views.get("menufast_artist_icon").vw.getWidth()))));
views.get("menufast_link1").vw.setHeight((int)(1.0*scale));
views.get("menufast_link2").vw.setHeight((int)(1.0*scale));
views.get("menufast_link3").vw.setHeight((int)(1.0*scale));
views.get("menufast_link4").vw.setHeight((int)(1.0*scale));
views.get("menufast_link5").vw.setHeight((int)(1.0*scale));
// The first divider sits at the artist icon's bottom and the others at the text rows' bottoms, so
// each lies on the border beneath a row.
views.get("menufast_link1").vw.setTop((int)((views.get("menufast_artist_icon").vw.getTop()+views.get("menufast_artist_icon").vw.getHeight())));
views.get("menufast_link2").vw.setTop((int)((views.get("menufast_copylink").vw.getTop()+views.get("menufast_copylink").vw.getHeight())));
views.get("menufast_link3").vw.setTop((int)((views.get("menufast_share").vw.getTop()+views.get("menufast_share").vw.getHeight())));
views.get("menufast_link4").vw.setTop((int)((views.get("menufast_comment_post").vw.getTop()+views.get("menufast_comment_post").vw.getHeight())));
views.get("menufast_link5").vw.setTop((int)((views.get("menufast_delete_post").vw.getTop()+views.get("menufast_delete_post").vw.getHeight())));
views.get("menufast_copylink_touch").vw.setLeft(0);
   
views.get("menufast_copylink_touch").vw.setWidth((int)((1*width) - 0));
views.get("menufast_delete_artist_touch").vw.setLeft((int)(0*width));
   
views.get("menufast_delete_artist_touch").vw.setWidth((int)((1*width) - 0*width));
views.get("menufast_share_touch").vw.setLeft(0);
   
views.get("menufast_share_touch").vw.setWidth((int)((1*width) - 0));
views.get("menufast_delete_post_touch").vw.setLeft(0);
   
views.get("menufast_delete_post_touch").vw.setWidth((int)((1*width) - 0));
views.get("menufast_promote_post_touch").vw.setLeft(0);
   
views.get("menufast_promote_post_touch").vw.setWidth((int)((1*width) - 0));
views.get("menufast_comment_post_touch").vw.setLeft(0);
   
views.get("menufast_comment_post_touch").vw.setWidth((int)((1*width) - 0));
// The touch rows take their height from menufast_delete_artist_touch, which must be set first.
// Their tops are fixed multiples of 40 dip, not chained, in the same order as the text rows.
views.get("menufast_delete_artist_touch").vw.setHeight((int)(40.0*scale));
views.get("menufast_copylink_touch").vw.setHeight((int)(views.get("menufast_delete_artist_touch").vw.getHeight()));
views.get("menufast_share_touch").vw.setHeight((int)(views.get("menufast_delete_artist_touch").vw.getHeight()));
views.get("menufast_comment_post_touch").vw.setHeight((int)(views.get("menufast_delete_artist_touch").vw.getHeight()));
views.get("menufast_delete_post_touch").vw.setHeight((int)(views.get("menufast_delete_artist_touch").vw.getHeight()));
views.get("menufast_promote_post_touch").vw.setHeight((int)(views.get("menufast_delete_artist_touch").vw.getHeight()));

views.get("menufast_delete_artist_touch").vw.setTop(0);
views.get("menufast_copylink_touch").vw.setTop((int)(40.0*scale));
views.get("menufast_share_touch").vw.setTop((int)(80.0*scale));
views.get("menufast_comment_post_touch").vw.setTop((int)(120.0*scale));
views.get("menufast_delete_post_touch").vw.setTop((int)(160.0*scale));
views.get("menufast_promote_post_touch").vw.setTop((int)(200.0*scale));
// The search box starts at 8 dip with 35 dip of height; its top is replaced further down.
views.get("download_search_lblbg").vw.setLeft((int)(10.0*scale));
   
views.get("download_search_lblbg").vw.setWidth((int)((1*width) - 10.0*scale - 10.0*scale));
views.get("download_search_lblbg").vw.setTop((int)(8.0*scale));
   
views.get("download_search_lblbg").vw.setHeight((int)((43.0*scale) - 8.0*scale));
views.get("download_dontexist_image").vw.setHeight((int)(80.0*scale));
views.get("download_dontexist_image").vw.setWidth((int)(80.0*scale));
views.get("download_dontexist_image").vw.setLeft((int)(0.5*width - 40.0*scale));
// The empty-state image is placed from the box's 8-dip top before that top is replaced, so at
// scale 3 it sits at 24 + 105 + 150 = 279 regardless of panel1.
views.get("download_dontexist_image").vw.setTop((int)((views.get("download_search_lblbg").vw.getTop() + views.get("download_search_lblbg").vw.getHeight()) + 50.0*scale));
views.get("download_dontexist_lbl").vw.setLeft((int)(0.05*width));
   
views.get("download_dontexist_lbl").vw.setWidth((int)((0.95*width) - 0.05*width));
views.get("download_dontexist_lbl").vw.setTop((int)((views.get("download_dontexist_image").vw.getTop() + views.get("download_dontexist_image").vw.getHeight())));
// The label sits directly under the image with a height of 50 dip.
views.get("download_dontexist_lbl").vw.setHeight((int)((50.0*scale) - 0));
// The box's final top is 5 dip below panel1's bottom, 135 + 15 = 150 at scale 3; the search
// controls that follow read this final top.
views.get("download_search_lblbg").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) + 5.0*scale));
// The magnifier is a square of the box's height at the box's left end.
views.get("download_search_magnify").vw.setLeft(views.get("download_search_lblbg").vw.getLeft());
views.get("download_search_magnify").vw.setTop(views.get("download_search_lblbg").vw.getTop());
views.get("download_search_magnify").vw.setHeight(views.get("download_search_lblbg").vw.getHeight());
views.get("download_search_magnify").vw.setWidth((int)(views.get("download_search_lblbg").vw.getHeight()));
// The edit field runs from the magnifier's right edge to 95 percent of the width: at width 1080
// and scale 3, left is 30 + 105 = 135 and width is 1026 - 135 = 891.
views.get("download_search_lbledit").vw.setLeft((int)((views.get("download_search_magnify").vw.getLeft() + views.get("download_search_magnify").vw.getWidth())));
   
views.get("download_search_lbledit").vw.setWidth((int)((0.95*width) - ((views.get("download_search_magnify").vw.getLeft() + views.get("download_search_magnify").vw.getWidth()))));
views.get("download_search_lbledit").vw.setHeight(views.get("download_search_lblbg").vw.getHeight());
views.get("download_search_lbledit").vw.setTop(views.get("download_search_lblbg").vw.getTop());
// The clear button is a square of the box's height aligned to its right end: left 30 + 1020 - 105
// = 945 at width 1080 and scale 3.
views.get("download_search_close").vw.setHeight(views.get("download_search_lblbg").vw.getHeight());
views.get("download_search_close").vw.setWidth((int)(views.get("download_search_close").vw.getHeight()));
views.get("download_search_close").vw.setTop(views.get("download_search_lblbg").vw.getTop());
views.get("download_search_close").vw.setLeft((int)(views.get("download_search_lblbg").vw.getLeft() + views.get("download_search_lblbg").vw.getWidth() - views.get("download_search_close").vw.getWidth()));
}
}
