/*
 * Positions the views of one download-list row for a row of the given width, with scale turning
 * design units into pixels. LS_general first lets LayoutBuilder scale every view at rate 0.3, then
 * overwrites the bounds view by view; the height argument is never read. Later views read bounds
 * set earlier (image and checkdwn before the title, title before the subtitle, subtitle before the
 * line), so statement order matters. Every name used must be present in views, or views.get
 * returns null and the .vw access throws.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_download_row {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        
         // The image is a square 50*scale on each side, 10*scale from the left and 5*scale from
         // the top; at scale 2 it spans left 20 to 120 and top 10 to 110, and the title, subtitle
         // and line positions below all read these bounds.
         views.get("download_row_image").vw.setLeft((int)(10.0 * scale));
        views.get("download_row_image").vw.setWidth((int)((60.0 * scale) - (10.0 * scale)));
        views.get("download_row_image").vw.setTop((int)(5.0 * scale));
        views.get("download_row_image").vw.setHeight((int)((55.0 * scale) - (5.0 * scale)));
        
        
        
        views.get("checkdwn").vw.setHeight((int)(20.0 * scale));
        views.get("checkdwn").vw.setTop((int)(20.0 * scale));
        views.get("checkdwn").vw.setWidth((int)(20.0 * scale));
        // Right-aligns checkdwn with a 15*scale margin, so its width must be set first; at width
        // 400 and scale 2 it is 40 wide at left 330.
        views.get("checkdwn").vw.setLeft((int)(1 * width - (15.0 * scale) - views.get("checkdwn").vw.getWidth()));
        views.get("download_row_title").vw.setLeft((int)(views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale)));
        // Title runs from 10*scale past the image's right edge to 10*scale before checkdwn, so
        // both must be placed first. At width 400 and scale 2 the image ends at 120, so left is 140
        // and width is 310 - 140 = 170.
        views.get("download_row_title").vw.setWidth((int)((views.get("checkdwn").vw.getLeft() - (10.0 * scale)) - (views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale))));
        views.get("download_row_title").vw.setTop((int)(6.0 * scale));
        views.get("download_row_title").vw.setHeight((int)((30.0 * scale) - (6.0 * scale)));
        // Uses the same left and width formula as the title, so both must be edited together to
        // keep the two text lines aligned.
        views.get("download_row_subtitle").vw.setLeft((int)(views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale)));
        views.get("download_row_subtitle").vw.setWidth((int)((views.get("checkdwn").vw.getLeft() - (10.0 * scale)) - (views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale))));
        // The subtitle starts right at the title's bottom; its height expression reduces to
        // 22*scale, so at scale 2 it runs from 60 to 104.
        views.get("download_row_subtitle").vw.setTop((int)(views.get("download_row_title").vw.getTop() + views.get("download_row_title").vw.getHeight()));
        views.get("download_row_subtitle").vw.setHeight((int)(((views.get("download_row_title").vw.getTop() + views.get("download_row_title").vw.getHeight() + (22.0 * scale)) - (views.get("download_row_title").vw.getTop() + views.get("download_row_title").vw.getHeight()))));
        
        // The progress bar takes the same right-aligned 20*scale square as checkdwn, so the two
        // occupy exactly the same spot; width is copied from height to keep it square.
        views.get("download_progressbar").vw.setHeight((int)(20.0 * scale));
        views.get("download_progressbar").vw.setTop((int)(20.0 * scale));
        views.get("download_progressbar").vw.setWidth(views.get("download_progressbar").vw.getHeight());
        views.get("download_progressbar").vw.setLeft((int)(1 * width - (15.0 * scale) - views.get("download_progressbar").vw.getWidth()));
        
        // The line starts where the title does but runs to the row's right edge rather than
        // stopping before checkdwn; at width 400 and scale 2 it has left 140 and width 260.
        views.get("line").vw.setLeft((int)(views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale)));
        views.get("line").vw.setWidth((int)((1 * width) - (views.get("download_row_image").vw.getLeft() + views.get("download_row_image").vw.getWidth() + (10.0 * scale))));
        // The int cast truncates, so the line is 1 pixel tall at scale 2 and 0 for any scale below
        // 2.
        views.get("line").vw.setHeight((int)(0.5 * scale));
        // Sits 8*scale under the subtitle's bottom, so at scale 2 its top is 104 + 16 = 120.
        views.get("line").vw.setTop((int)(views.get("download_row_subtitle").vw.getTop() + views.get("download_row_subtitle").vw.getHeight() + (8.0 * scale)));
        
        
       
    }

  
}
