/*
 * Lays out an album card: an outer explore_music_bg frame; a bg area half the width tall, with a
 * taller square explore_music_cover shifted up across it; a header row of avatar, title, subtitle,
 * genre and verify image; and a controll_btn bar holding a more button, a time label, an icon and
 * an album count. After LayoutBuilder.scaleAll at rate 0.3, bounds are overwritten in an order
 * where each view reads only values set before it, for example bg before the cover and bar, and
 * the subtitle before the genre. explore_music_bg's height comes last because it sums bg and the
 * bar. Bounds not set here, such as the count's width and the verify image's left, keep their
 * scaled values.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_explore_album {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("explore_music_bg").vw.setLeft((int)(5.0 * scale));
        views.get("explore_music_bg").vw.setWidth((int)((1 * width) - (5.0 * scale) - (5.0 * scale)));
        views.get("bg").vw.setLeft((int)(0 * scale));
        views.get("bg").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        // At width 400 and scale 2, bg is 380 wide and 200 - 10 = 190 tall; the examples below
        // reuse these numbers.
        views.get("bg").vw.setHeight((int)((0.5 * width) - (5.0 * scale)));
        views.get("bg").vw.setTop((int)(0 * scale));
        views.get("explore_music_cover").vw.setLeft((int)(0 * scale));
        views.get("explore_music_cover").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        // The cover is a square with side width - 10*scale, taller than bg.
        views.get("explore_music_cover").vw.setHeight((int)((1 * width) - (10.0 * scale)));
        // The top is (width - 10*scale)/10 minus bg's height/1.44; in the example 38 - 131.9 =
        // -93.9, which truncates to -93, so the 380-tall cover spans -93 to 287 while bg spans 0
        // to 190.
        views.get("explore_music_cover").vw.setTop((int)((1 * width - (10.0 * scale)) / 10 - views.get("bg").vw.getHeight() / 1.44));
        views.get("explore_music_avatar").vw.setHeight((int)(40.0 * scale));
        // Copying the width from the height keeps the avatar a 40*scale square.
        views.get("explore_music_avatar").vw.setWidth(views.get("explore_music_avatar").vw.getHeight());
        views.get("explore_music_avatar").vw.setLeft((int)(15.0 * scale));
        views.get("explore_music_avatar").vw.setTop((int)(15.0 * scale));
        
        
        
        views.get("controll_btn").vw.setLeft((int)(0 * scale));
        views.get("controll_btn").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        views.get("controll_btn").vw.setHeight((int)(50.0 * scale));
        // The bar starts 10*scale above bg's bottom, so the two overlap; in the example its top is
        // 170 and its height is 100.
        views.get("controll_btn").vw.setTop((int)(views.get("bg").vw.getTop() + views.get("bg").vw.getHeight() - (10.0 * scale)));
        
        views.get("explore_music_more_btn").vw.setTop((int)(5.0 * scale));
        views.get("explore_music_more_btn").vw.setHeight((int)(views.get("controll_btn").vw.getHeight()));
        views.get("explore_music_more_btn").vw.setWidth((int)(50.0 * scale));
        // The left uses only the bar's width, which puts the 50*scale button at the bar's right
        // end (380 - 100 = 280 in the example); its top is 5*scale and its height matches the
        // bar's.
        views.get("explore_music_more_btn").vw.setLeft((int)(views.get("controll_btn").vw.getWidth() - views.get("explore_music_more_btn").vw.getWidth()));
        views.get("explore_music_timeago").vw.setTop((int)(5.0 * scale));
        views.get("explore_music_timeago").vw.setHeight((int)(views.get("controll_btn").vw.getHeight()));
        views.get("explore_music_timeago").vw.setWidth((int)(50.0 * scale));
        // The time label sits directly left of the more button, at 280 - 100 = 180 in the example.
        views.get("explore_music_timeago").vw.setLeft((int)(views.get("explore_music_more_btn").vw.getLeft() - views.get("explore_music_timeago").vw.getWidth()));
        
        views.get("exploreicon").vw.setTop((int)(19.0 * scale));
        views.get("exploreicon").vw.setHeight((int)(18.0 * scale));
        // The icon is an 18*scale square; the count starts at its right edge (20 + 36 = 56 at
        // scale 2), and its width is left as scaled.
        views.get("exploreicon").vw.setWidth(views.get("exploreicon").vw.getHeight());
        views.get("exploreicon").vw.setLeft((int)(10.0 * scale));
     
        views.get("explore_album_count").vw.setTop((int)(19.0 * scale));
        views.get("explore_album_count").vw.setHeight((int)(18.0 * scale));
        views.get("explore_album_count").vw.setLeft((int)(views.get("exploreicon").vw.getLeft() + views.get("exploreicon").vw.getWidth()));
        
        // The title starts at the avatar's right edge with no gap, at 30 + 80 = 110 at scale 2.
        views.get("explore_music_title").vw.setLeft((int)(views.get("explore_music_avatar").vw.getLeft() + views.get("explore_music_avatar").vw.getWidth()));
        views.get("explore_music_title").vw.setHeight((int)(18.0 * scale));
        views.get("explore_music_title").vw.setTop((int)(views.get("explore_music_avatar").vw.getTop()));
        // Reserves 90*scale on the right; in the example the width is 400 - 110 - 180 = 110.
        views.get("explore_music_title").vw.setWidth((int)((1 * width) - (views.get("explore_music_title").vw.getLeft()) - (90.0 * scale)));
        views.get("explore_music_subtitle").vw.setLeft((int)(views.get("explore_music_title").vw.getLeft()));
        // The subtitle is 5*scale taller than the title and starts 5*scale above the title's
        // bottom, so they overlap: at scale 2 the title runs 30 to 66 and the subtitle 56 to 102.
        views.get("explore_music_subtitle").vw.setHeight((int)((views.get("explore_music_title").vw.getHeight()) + (5.0 * scale)));
        views.get("explore_music_subtitle").vw.setTop((int)(views.get("explore_music_title").vw.getTop() + views.get("explore_music_title").vw.getHeight() - (5.0 * scale)));
        views.get("explore_music_subtitle").vw.setWidth((int)(views.get("explore_music_title").vw.getWidth()));
        views.get("explore_music_verify_img").vw.setHeight((int)(12.0 * scale));
        views.get("explore_music_verify_img").vw.setWidth((int)(views.get("explore_music_verify_img").vw.getHeight()));
        // The verify image is a 12*scale square placed 6*scale below the title's top; its left is
        // not set here.
        views.get("explore_music_verify_img").vw.setTop((int)(views.get("explore_music_title").vw.getTop() + (6.0 * scale)));
        
        views.get("explore_music_genre").vw.setLeft((int)(views.get("explore_music_subtitle").vw.getLeft() + views.get("explore_music_subtitle").vw.getWidth()));
        // The genre fills from the subtitle's right edge to 5*scale before bg's right edge: left
        // 220 and width 380 - 10 - 220 = 150 in the example.
        views.get("explore_music_genre").vw.setWidth((int)(views.get("bg").vw.getLeft() + views.get("bg").vw.getWidth() - (5.0 * scale) - (views.get("explore_music_subtitle").vw.getLeft() + views.get("explore_music_subtitle").vw.getWidth())));
        views.get("explore_music_genre").vw.setTop((int)(views.get("explore_music_title").vw.getTop()));
        views.get("explore_music_genre").vw.setHeight((int)(18.0 * scale));
        // The height is bg plus the bar minus their 10*scale overlap (190 + 100 - 20 = 270), so
        // the frame ends at the bar's bottom; both must be set before this line.
        views.get("explore_music_bg").vw.setHeight((int)(views.get("bg").vw.getHeight() + views.get("controll_btn").vw.getHeight() - (10.0 * scale)));
        views.get("explore_music_bg").vw.setTop((int)(5.0 * scale));
        
        
       
    }

  
}
