/*
 * Lays out the side menu's views for a given screen size and scale factor, after LayoutBuilder has
 * scaled all of them at rate 0.3. A square user image is centred near the top with two small views
 * at its top-right corner, and a name label and menu_payments come beneath it. Four menu items are
 * stacked as a block around mid-screen, caption1 and a toggle are anchored to the bottom, and
 * menu_text fills the gap between payments and the toggle. Many lines read bounds set by earlier
 * ones, and some read bounds before they are set, so reordering changes the result.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu {
	
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The width copies the height, keeping the image square. With width 1000 it is 300 by 300 at top
// 40 and left 500 - 150 = 350.
views.get("menu_user_img").vw.setHeight((int) (0.3 * width));
views.get("menu_user_img").vw.setWidth(views.get("menu_user_img").vw.getHeight());
views.get("menu_user_img").vw.setTop((int) (0.04 * width));
views.get("menu_user_img").vw.setLeft((int) (0.5 * width - views.get("menu_user_img").vw.getWidth() / 2.0));
views.get("menu_username_lbl").vw.setLeft((int) (0.05 * width));
views.get("menu_username_lbl").vw.setWidth((int) (0.95 * width - 0.05 * width));
// The label's height is never set here, so it keeps its scaled height; it starts at the image's
// bottom, 340.
views.get("menu_username_lbl").vw.setTop(views.get("menu_user_img").vw.getTop() + views.get("menu_user_img").vw.getHeight());
// The circle, 20 * scale wide and 18 * scale high, sits 5 * scale inside the image's top-right
// corner. With scale 2 that is top 50 and left 350 + 300 - 10 - 40 = 600.
views.get("menu_circle").vw.setHeight((int) (18.0 * scale));
views.get("menu_circle").vw.setWidth((int) (20.0 * scale));
views.get("menu_circle").vw.setTop((int) (views.get("menu_user_img").vw.getTop() + 5.0 * scale));
views.get("menu_circle").vw.setLeft((int) (views.get("menu_user_img").vw.getLeft() + views.get("menu_user_img").vw.getWidth() - 5.0 * scale - views.get("menu_circle").vw.getWidth()));
// menu_verify is a 28 * scale square flush with the image's top and right edges, so left 650 - 56
// = 594.
views.get("menu_verify").vw.setHeight((int) (28.0 * scale));
views.get("menu_verify").vw.setWidth(views.get("menu_verify").vw.getHeight());
views.get("menu_verify").vw.setTop(views.get("menu_user_img").vw.getTop());
views.get("menu_verify").vw.setLeft(views.get("menu_user_img").vw.getLeft() + views.get("menu_user_img").vw.getWidth() - views.get("menu_verify").vw.getWidth());
views.get("menu_payments").vw.setLeft((int) (0.05 * width));
views.get("menu_payments").vw.setWidth((int) (0.95 * width - 0.05 * width));
// Payments overlaps the last 5 * scale of the name label and is 20 * scale high.
views.get("menu_payments").vw.setTop((int) (views.get("menu_username_lbl").vw.getTop() + views.get("menu_username_lbl").vw.getHeight() - 5.0 * scale));
views.get("menu_payments").vw.setHeight((int) (views.get("menu_username_lbl").vw.getTop() + views.get("menu_username_lbl").vw.getHeight() + 15.0 * scale - (views.get("menu_username_lbl").vw.getTop() + views.get("menu_username_lbl").vw.getHeight() - 5.0 * scale)));
// Start of the menu items block, centred vertically around the middle of the screen
String itemsTop = BA.NumberToString(height * 0.5 - (views.get("menu_settings").vw.getTop() + views.get("menu_settings").vw.getHeight() - views.get("menu_promote").vw.getTop()) / 2.0 + 20.0 * scale);
String itemSpacing = BA.NumberToString(8.0 * scale);
String itemHeight = BA.NumberToString(35.0 * scale);
views.get("menu_promote").vw.setLeft((int) (0.05 * width));
views.get("menu_promote").vw.setWidth((int) (0.95 * width - 0.05 * width));
// Each item is itemHeight tall and starts itemSpacing below the one before it. In the example the
// tops are 706, 792, 878 and 964, each item 70 high.
views.get("menu_promote").vw.setTop((int) (Double.parseDouble(itemsTop) + Double.parseDouble(itemSpacing)));
views.get("menu_promote").vw.setHeight((int) (Double.parseDouble(itemsTop) + Double.parseDouble(itemSpacing) + Double.parseDouble(itemHeight) - (Double.parseDouble(itemsTop) + Double.parseDouble(itemSpacing))));
views.get("menu_charts").vw.setLeft((int) (0.05 * width));
views.get("menu_charts").vw.setWidth((int) (0.95 * width - 0.05 * width));
views.get("menu_charts").vw.setTop((int) (views.get("menu_promote").vw.getTop() + views.get("menu_promote").vw.getHeight() + Double.parseDouble(itemSpacing)));
views.get("menu_charts").vw.setHeight((int) (views.get("menu_promote").vw.getTop() + views.get("menu_promote").vw.getHeight() + Double.parseDouble(itemSpacing) + Double.parseDouble(itemHeight) - (views.get("menu_promote").vw.getTop() + views.get("menu_promote").vw.getHeight() + Double.parseDouble(itemSpacing))));
views.get("menu_settings").vw.setLeft((int) (0.05 * width));
views.get("menu_settings").vw.setWidth((int) (0.95 * width - 0.05 * width));
views.get("menu_settings").vw.setTop((int) (views.get("menu_charts").vw.getTop() + views.get("menu_charts").vw.getHeight() + Double.parseDouble(itemSpacing)));
views.get("menu_settings").vw.setHeight((int) (views.get("menu_charts").vw.getTop() + views.get("menu_charts").vw.getHeight() + Double.parseDouble(itemSpacing) + Double.parseDouble(itemHeight) - (views.get("menu_charts").vw.getTop() + views.get("menu_charts").vw.getHeight() + Double.parseDouble(itemSpacing))));
views.get("menu_logout").vw.setLeft((int) (0.05 * width));
views.get("menu_logout").vw.setWidth((int) (0.95 * width - 0.05 * width));
views.get("menu_logout").vw.setTop((int) (views.get("menu_settings").vw.getTop() + views.get("menu_settings").vw.getHeight() + Double.parseDouble(itemSpacing)));
views.get("menu_logout").vw.setHeight((int) (views.get("menu_settings").vw.getTop() + views.get("menu_settings").vw.getHeight() + Double.parseDouble(itemSpacing) + Double.parseDouble(itemHeight) - (views.get("menu_settings").vw.getTop() + views.get("menu_settings").vw.getHeight() + Double.parseDouble(itemSpacing))));
views.get("caption1").vw.setLeft(0);
views.get("caption1").vw.setWidth((int) (1.0 * width - 0.0));
// This top uses caption1's scaled height from before the next line sets it to 20 * scale.
views.get("caption1").vw.setTop((int) (1.0 * height - 10.0 * scale - views.get("caption1").vw.getHeight()));
views.get("caption1").vw.setHeight((int) (20.0 * scale));
views.get("menu_toggle_quality").vw.setWidth((int) (120.0 * scale));
views.get("menu_toggle_quality").vw.setHeight((int) (45.0 * scale));
// The toggle, 120 * scale by 45 * scale, is centred and its bottom meets caption1's top.
views.get("menu_toggle_quality").vw.setLeft((int) (0.5 * width - views.get("menu_toggle_quality").vw.getWidth() / 2.0));
views.get("menu_toggle_quality").vw.setTop(views.get("caption1").vw.getTop() - views.get("menu_toggle_quality").vw.getHeight());
views.get("menu_text").vw.setLeft((int) (0.05 * width));
views.get("menu_text").vw.setWidth((int) (0.95 * width - 0.05 * width));
// menu_text runs from payments' bottom to the toggle's top, so both must be placed first.
views.get("menu_text").vw.setTop(views.get("menu_payments").vw.getTop() + views.get("menu_payments").vw.getHeight());
views.get("menu_text").vw.setHeight(views.get("menu_toggle_quality").vw.getTop() - (views.get("menu_payments").vw.getTop() + views.get("menu_payments").vw.getHeight()));
}
}
