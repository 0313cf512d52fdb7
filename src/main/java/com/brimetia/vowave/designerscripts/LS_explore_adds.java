/*
 * Lays out an ad card: panel1 is inset 5*scale from the sides and top, with its height tied to
 * 0.34 of the width; a small lbl badge sits at the top right; a title and subtitle are stacked
 * upward from panel1's bottom; and an image is placed last. After LayoutBuilder.scaleAll at rate
 * 0.3, each bound is overwritten in turn. The subtitle's top must be set before the title's,
 * because the title is placed from it. The height argument is never read.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_explore_adds {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft((int) (5.0 * scale));
        views.get("panel1").vw.setWidth((int) ((1 * width) - (5.0 * scale) - (5.0 * scale)));
        views.get("panel1").vw.setTop((int) (5.0 * scale));
        // At width 400 and scale 2, panel1 is 380 wide and 136 - 10 = 126 tall, so its bottom is
        // at 136.
        views.get("panel1").vw.setHeight((int) ((0.34 * width) - (5.0 * scale)));
        views.get("lbl").vw.setHeight((int) (12.0 * scale));
        views.get("lbl").vw.setWidth((int) (25.0 * scale));
        // Right-aligns lbl with an 18*scale margin once its width is set; at width 400 and scale 2
        // its left is 400 - 36 - 50 = 314.
        views.get("lbl").vw.setLeft((int) (1 * width - (18.0 * scale) - views.get("lbl").vw.getWidth()));
        views.get("lbl").vw.setTop((int) (8.0 * scale));
        
        views.get("explore_adds_title").vw.setLeft((int) (12.0 * scale));
        // Leaves 12*scale on the left and 24*scale on the right.
        views.get("explore_adds_title").vw.setWidth((int) ((1 * width) - (24.0 * scale) - (12.0 * scale)));
        views.get("explore_adds_title").vw.setHeight((int) (22.0 * scale));
        views.get("explore_adds_subtitle").vw.setLeft((int) (12.0 * scale));
        views.get("explore_adds_subtitle").vw.setWidth((int) ((1 * width) - (24.0 * scale) - (12.0 * scale)));
        views.get("explore_adds_subtitle").vw.setHeight((int) (22.0 * scale));
        // The subtitle's bottom sits 12*scale above panel1's bottom; in the example its top is 136
        // - 24 - 44 = 68.
        views.get("explore_adds_subtitle").vw.setTop((int) (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() - (12.0 * scale) - views.get("explore_adds_subtitle").vw.getHeight()));
        // The title's bottom lies 4*scale below the subtitle's top, so the two overlap by 4*scale;
        // continuing the example, its top is 68 + 8 - 44 = 32.
        views.get("explore_adds_title").vw.setTop((int) (views.get("explore_adds_subtitle").vw.getTop() + (4.0 * scale) - views.get("explore_adds_title").vw.getHeight()));
        // Unlike panel1, the image is placed at (0,0), which is 5*scale to the left of and above
        // panel1's offset.
        views.get("explore_adds_image").vw.setLeft((int) (0 * scale));
        views.get("explore_adds_image").vw.setWidth((int) ((1 * width - (10.0 * scale)) - (0 * scale)));
        views.get("explore_adds_image").vw.setTop((int) (0 * scale));
        // Its width and height come out equal to panel1's, so the image matches panel1's size.
        views.get("explore_adds_image").vw.setHeight((int) ((0.34 * width) - (5.0 * scale)));
        
        
       
    }

  
}
