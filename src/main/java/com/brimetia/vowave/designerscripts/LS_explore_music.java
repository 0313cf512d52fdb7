/*
 * Lays out a music post card: an outer explore_music_bg frame; a bg area half the width tall, with
 * a taller square explore_music_cover shifted up across it; a header row of avatar, title,
 * subtitle, genre and verify image; and a controll_btn bar with a more button, a time label, and
 * like, comment and view icons, each followed by a count. After LayoutBuilder.scaleAll at rate
 * 0.3, bounds are overwritten so that each view reads only values set before it: bg before the
 * cover and bar, the icons before the counts between them, and the title before the subtitle and
 * genre. explore_music_bg's height is set last because it sums bg and the bar. The height argument
 * is never read.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_explore_music {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("explore_music_bg").vw.setLeft((int)(5.0 * scale));
        views.get("explore_music_bg").vw.setWidth((int)((1 * width) - (5.0 * scale) - (5.0 * scale)));
        views.get("bg").vw.setLeft((int)(0 * scale));
        views.get("bg").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        // At width 400 and scale 2, bg is 380 wide and 190 tall; the examples below use these
        // numbers.
        views.get("bg").vw.setHeight((int)((0.5 * width) - (5.0 * scale)));
        views.get("bg").vw.setTop((int)(0 * scale));
        views.get("explore_music_cover").vw.setLeft((int)(0 * scale));
        views.get("explore_music_cover").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        views.get("explore_music_cover").vw.setHeight((int)((1 * width) - (10.0 * scale)));
        // The cover is a 380 square in the example, with top 38 - 190/1.44 = -93.9, which
        // truncates to -93, so it reaches from above bg's top to 287, below bg's 190 bottom.
        views.get("explore_music_cover").vw.setTop((int)((1 * width - (10.0 * scale)) / 10 - views.get("bg").vw.getHeight() / 1.44));
        views.get("explore_music_avatar").vw.setHeight((int)(40.0 * scale));
        // Copying the width from the height keeps the avatar a 40*scale square.
        views.get("explore_music_avatar").vw.setWidth(views.get("explore_music_avatar").vw.getHeight());
        views.get("explore_music_avatar").vw.setLeft((int)(15.0 * scale));
        views.get("explore_music_avatar").vw.setTop((int)(15.0 * scale));
        
        
        
        views.get("controll_btn").vw.setLeft((int)(0 * scale));
        views.get("controll_btn").vw.setWidth((int)((1 * width - (10.0 * scale)) - (0 * scale)));
        views.get("controll_btn").vw.setHeight((int)(50.0 * scale));
        // The bar overlaps bg's last 10*scale: top 190 - 20 = 170 and height 100 in the example.
        views.get("controll_btn").vw.setTop((int)(views.get("bg").vw.getTop() + views.get("bg").vw.getHeight() - (10.0 * scale)));
        
        views.get("explore_music_more_btn").vw.setTop((int)(5.0 * scale));
        views.get("explore_music_more_btn").vw.setHeight((int)(views.get("controll_btn").vw.getHeight()));
        views.get("explore_music_more_btn").vw.setWidth((int)(50.0 * scale));
        // The button's left comes from the bar's width alone, putting it at the bar's right end
        // (280 in the example); its top is a fixed 5*scale and its height equals the bar's.
        views.get("explore_music_more_btn").vw.setLeft((int)(views.get("controll_btn").vw.getWidth() - views.get("explore_music_more_btn").vw.getWidth()));
        
        views.get("explore_music_timeago").vw.setTop((int)(5.0 * scale));
        views.get("explore_music_timeago").vw.setHeight((int)(views.get("controll_btn").vw.getHeight()));
        views.get("explore_music_timeago").vw.setWidth((int)(50.0 * scale));
        // The time label sits directly left of the more button, at 180 in the example.
        views.get("explore_music_timeago").vw.setLeft((int)(views.get("explore_music_more_btn").vw.getLeft() - views.get("explore_music_timeago").vw.getWidth()));
        
        views.get("explore_like").vw.setTop((int)(19.0 * scale));
        views.get("explore_like").vw.setHeight((int)(18.0 * scale));
        views.get("explore_like").vw.setWidth(views.get("explore_like").vw.getHeight());
        // The like icon is an 18*scale square at 10*scale; the comment and view icons below sit at
        // fixed offsets of 80*scale and 150*scale.
        views.get("explore_like").vw.setLeft((int)(10.0 * scale));

        views.get("explore_comment").vw.setTop((int)(19.0 * scale));
        views.get("explore_comment").vw.setHeight((int)(18.0 * scale));
        // The width is taken from explore_like's height, which is also 18*scale, so the comment
        // icon stays square.
        views.get("explore_comment").vw.setWidth(views.get("explore_like").vw.getHeight());
        views.get("explore_comment").vw.setLeft((int)(80.0 * scale));
        
        views.get("viewicon").vw.setTop((int)(17.0 * scale));
        // The view icon is 4*scale larger and 2*scale higher than the other icons, so all three
        // centres sit at 28*scale from the top.
        views.get("viewicon").vw.setHeight((int)(22.0 * scale));
        views.get("viewicon").vw.setWidth(views.get("viewicon").vw.getHeight());
        views.get("viewicon").vw.setLeft((int)(150.0 * scale));
        
        views.get("explore_like_numer").vw.setTop((int)(19.0 * scale));
        views.get("explore_like_numer").vw.setHeight((int)(18.0 * scale));
        views.get("explore_like_numer").vw.setLeft((int)(views.get("explore_like").vw.getLeft() + views.get("explore_like").vw.getWidth()));
        // The like count fills the gap from the like icon's right edge to the comment icon: (80 -
        // 10 - 18)*scale = 52*scale, which is 56 to 160 at scale 2.
        views.get("explore_like_numer").vw.setWidth((int)((views.get("explore_comment").vw.getLeft()) - (views.get("explore_like").vw.getLeft() + views.get("explore_like").vw.getWidth())));
        
        views.get("explore_comment_number").vw.setTop((int)(19.0 * scale));
        views.get("explore_comment_number").vw.setHeight((int)(18.0 * scale));
        views.get("explore_comment_number").vw.setLeft((int)(views.get("explore_comment").vw.getLeft() + views.get("explore_comment").vw.getWidth()));
        // The comment count spans from the comment icon's right edge to the view icon, again (150
        // - 80 - 18)*scale = 52*scale.
        views.get("explore_comment_number").vw.setWidth((int)((views.get("viewicon").vw.getLeft()) - (views.get("explore_comment").vw.getLeft() + views.get("explore_comment").vw.getWidth())));

        views.get("explore_view_number").vw.setTop((int)(19.0 * scale));
        views.get("explore_view_number").vw.setHeight((int)(18.0 * scale));
        views.get("explore_view_number").vw.setLeft((int)(views.get("viewicon").vw.getLeft() + views.get("viewicon").vw.getWidth()));
        // The view count has no icon to its right to bound it, so it copies the comment count's
        // 52*scale width; at scale 2 its left is 300 + 44 = 344.
        views.get("explore_view_number").vw.setWidth(views.get("explore_comment_number").vw.getWidth());
        
        // The title starts at the avatar's right edge with no gap, at 110 at scale 2.
        views.get("explore_music_title").vw.setLeft((int)(views.get("explore_music_avatar").vw.getLeft() + views.get("explore_music_avatar").vw.getWidth()));
        views.get("explore_music_title").vw.setHeight((int)(18.0 * scale));
        views.get("explore_music_title").vw.setTop((int)(views.get("explore_music_avatar").vw.getTop()));
        // Reserves 90*scale on the right, which gives a width of 400 - 110 - 180 = 110 in the
        // example.
        views.get("explore_music_title").vw.setWidth((int)((1 * width) - (views.get("explore_music_title").vw.getLeft()) - (90.0 * scale)));
        views.get("explore_music_subtitle").vw.setLeft((int)(views.get("explore_music_title").vw.getLeft()));
        views.get("explore_music_subtitle").vw.setHeight((int)((views.get("explore_music_title").vw.getHeight()) + (5.0 * scale)));
        // The subtitle starts 5*scale above the title's bottom and is 5*scale taller, so they
        // overlap: 30 to 66 and 56 to 102 at scale 2.
        views.get("explore_music_subtitle").vw.setTop((int)(views.get("explore_music_title").vw.getTop() + views.get("explore_music_title").vw.getHeight() - (5.0 * scale)));
        views.get("explore_music_subtitle").vw.setWidth((int)(views.get("explore_music_title").vw.getWidth()));
        views.get("explore_music_verify_img").vw.setHeight((int)(12.0 * scale));
        views.get("explore_music_verify_img").vw.setWidth((int)(views.get("explore_music_verify_img").vw.getHeight()));
        // The verify image is a 12*scale square placed 6*scale below the title's top; its left is
        // left as scaled.
        views.get("explore_music_verify_img").vw.setTop((int)(views.get("explore_music_title").vw.getTop() + (6.0 * scale)));
        
        views.get("explore_music_genre").vw.setLeft((int)(views.get("explore_music_subtitle").vw.getLeft() + views.get("explore_music_subtitle").vw.getWidth()));
        // The genre runs from the subtitle's right edge to 5*scale before bg's right edge: left
        // 220 and width 150 in the example.
        views.get("explore_music_genre").vw.setWidth((int)(views.get("bg").vw.getLeft() + views.get("bg").vw.getWidth() - (5.0 * scale) - (views.get("explore_music_subtitle").vw.getLeft() + views.get("explore_music_subtitle").vw.getWidth())));
        views.get("explore_music_genre").vw.setTop((int)(views.get("explore_music_title").vw.getTop()));
        views.get("explore_music_genre").vw.setHeight((int)(18.0 * scale));
        // bg plus the bar minus their 10*scale overlap gives 270 in the example, ending the frame
        // at the bar's bottom.
        views.get("explore_music_bg").vw.setHeight((int)(views.get("bg").vw.getHeight() + views.get("controll_btn").vw.getHeight() - (10.0 * scale)));
        views.get("explore_music_bg").vw.setTop((int)(5.0 * scale));
        
        
    }

  
}
