/*
 * Lays out the video player screen by giving each named view a left, width, top and height in
 * pixels. Horizontal values are percentages of width or dip values multiplied by scale. The video
 * view's height is 56% of the width, not of the height. Most views are then stacked downward: each
 * top is read back from the top plus height of a view positioned earlier in the method. The
 * statements must therefore stay in this order, because moving one above the view it reads would
 * use that view's earlier geometry. A name missing from the map makes views.get return null and
 * the call fail.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout routine and keeps no state between calls.
 */
public class LS_videoplayer {

    /**
     * views maps designer names to wrapped views, and scale converts dip to pixels as dip times
     * scale. For example, with width 1080 and scale 2, vplayer_v spans 0 to 1080 and is
     * int(1080*0.56)=604 high. vplayer_title runs from left 162 to 918, giving width 756, and it
     * is 60 high. The title's top is 0+604+16=620.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Sets the scale rate before scaleAll runs, so that the scaling pass below uses 0.3.
        LayoutBuilder.setScaleRate(0.3);
        // Runs before the explicit assignments, so any left, top, width or height set below
        // replaces what this pass produced. Properties never set below keep this pass's result,
        // such as the heights of vplayer_related_data and vplayer_lyrics.
        LayoutBuilder.scaleAll(views);


        //AUTOMATIC CODE START

//vplayer_v.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_v").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_v").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_v.SetTopAndBottom(0%x, 56%x)
views.get("vplayer_v").vw.setTop((int)((width*(0d/100d))));views.get("vplayer_v").vw.setHeight((int)((width*(56d/100d))-((width*(0d/100d)))));
//vplayer_title.SetLeftAndRight(15%x, 85%x)
views.get("vplayer_title").vw.setLeft((int)((width*(15d/100d))));views.get("vplayer_title").vw.setWidth((int)((width*(85d/100d))-((width*(15d/100d)))));
//vplayer_title.Height = 30dip
views.get("vplayer_title").vw.setHeight((int)((30d)*scale));
//vplayer_title.Top = vplayer_v.Bottom + 8dip
views.get("vplayer_title").vw.setTop((int)((views.get("vplayer_v").vw.getTop())+(views.get("vplayer_v").vw.getHeight())+ ((8d)*scale)));
//vplayer_subtitle.SetLeftAndRight(15%x, 85%x)
views.get("vplayer_subtitle").vw.setLeft((int)((width*(15d/100d))));views.get("vplayer_subtitle").vw.setWidth((int)((width*(85d/100d))-((width*(15d/100d)))));
//vplayer_subtitle.Height = 20dip
views.get("vplayer_subtitle").vw.setHeight((int)((20d)*scale));
//vplayer_subtitle.Top = vplayer_title.Bottom - 5dip
views.get("vplayer_subtitle").vw.setTop((int)((views.get("vplayer_title").vw.getTop())+(views.get("vplayer_title").vw.getHeight())-((5d)*scale)));
//vplayer_like.SetLeftAndRight(0%x, 15%x)
views.get("vplayer_like").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_like").vw.setWidth((int)((width*(15d/100d))-((width*(0d/100d)))));
//vplayer_like.Height = vplayer_subtitle.Bottom - vplayer_title.Top
views.get("vplayer_like").vw.setHeight((int)((views.get("vplayer_subtitle").vw.getTop())+(views.get("vplayer_subtitle").vw.getHeight())- (views.get("vplayer_title").vw.getTop())));
//vplayer_like.Top = vplayer_title.Top
views.get("vplayer_like").vw.setTop((int)(views.get("vplayer_title").vw.getTop()));
//vplayer_dots.SetLeftAndRight(85%x, 100%x)
views.get("vplayer_dots").vw.setLeft((int)((width*(85d/100d))));views.get("vplayer_dots").vw.setWidth((int)((width*(100d/100d))-((width*(85d/100d)))));
//vplayer_dots.Height = vplayer_subtitle.Bottom - vplayer_title.Top
views.get("vplayer_dots").vw.setHeight((int)((views.get("vplayer_subtitle").vw.getTop())+(views.get("vplayer_subtitle").vw.getHeight())- (views.get("vplayer_title").vw.getTop())));
//vplayer_dots.Top = vplayer_title.Top
views.get("vplayer_dots").vw.setTop((int)(views.get("vplayer_title").vw.getTop()));
//vplayer_repost.Left = 20dip
views.get("vplayer_repost").vw.setLeft((int)((20d)*scale));
//vplayer_repost.Width = 35%x - 5dip - vplayer_repost.Left
views.get("vplayer_repost").vw.setWidth((int)((width*(35d/100d))-((5d)*scale)- ((20d)*scale)));
//vplayer_repost.Height = 45dip
views.get("vplayer_repost").vw.setHeight((int)((45d)*scale));
//vplayer_repost.Top = vplayer_subtitle.Bottom + 20dip
views.get("vplayer_repost").vw.setTop((int)((views.get("vplayer_subtitle").vw.getTop())+(views.get("vplayer_subtitle").vw.getHeight())+ ((20d)*scale)));
//vplayer_buy.Left = 35%x + 5dip
views.get("vplayer_buy").vw.setLeft((int)((width*(35d/100d))+ ((5d)*scale)));
//vplayer_buy.Width = 65%x - 5dip - vplayer_buy.Left
views.get("vplayer_buy").vw.setWidth((int)((width*(65d/100d))-((5d)*scale)- ((width*(35d/100d))+ ((5d)*scale))));
//vplayer_buy.Height = vplayer_repost.Height
views.get("vplayer_buy").vw.setHeight((int)(views.get("vplayer_repost").vw.getHeight()));
//vplayer_buy.Top = vplayer_repost.Top
views.get("vplayer_buy").vw.setTop((int)(views.get("vplayer_repost").vw.getTop()));
//vplayer_offline.Left = 65%x + 5dip
views.get("vplayer_offline").vw.setLeft((int)((width*(65d/100d))+ ((5d)*scale)));
//vplayer_offline.Width = 100%x - 20dip - vplayer_offline.Left
views.get("vplayer_offline").vw.setWidth((int)((width*(100d/100d))-((20d)*scale)- ((width*(65d/100d))+ ((5d)*scale))));
//vplayer_offline.Height = vplayer_repost.Height
views.get("vplayer_offline").vw.setHeight((int)(views.get("vplayer_repost").vw.getHeight()));
//vplayer_offline.Top = vplayer_repost.Top
views.get("vplayer_offline").vw.setTop((int)(views.get("vplayer_repost").vw.getTop()));
//video_ads_panel.SetLeftAndRight(0%x, 100%x)
views.get("video_ads_panel").vw.setLeft((int)((width*(0d/100d))));views.get("video_ads_panel").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//video_ads_panel.Height = 50dip
views.get("video_ads_panel").vw.setHeight((int)((50d)*scale));
//video_ads_panel.Top = vplayer_repost.Bottom + 10dip
views.get("video_ads_panel").vw.setTop((int)((views.get("vplayer_repost").vw.getTop())+(views.get("vplayer_repost").vw.getHeight())+ ((10d)*scale)));
//ads_lbl.SetLeftAndRight(0%x, 100%x)
views.get("ads_lbl").vw.setLeft((int)((width*(0d/100d))));views.get("ads_lbl").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//ads_lbl.SetTopAndBottom(0%x, 50dip)
views.get("ads_lbl").vw.setTop((int)((width*(0d/100d))));views.get("ads_lbl").vw.setHeight((int)(((50d)*scale)-((width*(0d/100d)))));
//vplayer_cm_input.SetLeftAndRight(20dip, 100%x - 20dip)
views.get("vplayer_cm_input").vw.setLeft((int)(((20d)*scale)));views.get("vplayer_cm_input").vw.setWidth((int)((width*(100d/100d))-((20d)*scale)-(((20d)*scale))));
//vplayer_cm_input.SetTopAndBottom(video_ads_panel.Bottom + 10dip, video_ads_panel.Bottom + 50dip)
views.get("vplayer_cm_input").vw.setTop((int)((views.get("video_ads_panel").vw.getTop())+(views.get("video_ads_panel").vw.getHeight())+ ((10d)*scale)));
views.get("vplayer_cm_input").vw.setHeight((int)((views.get("video_ads_panel").vw.getTop())+(views.get("video_ads_panel").vw.getHeight()) + ((50d)*scale)-((views.get("video_ads_panel").vw.getTop())+(views.get("video_ads_panel").vw.getHeight()) + ((10d)*scale))));
//line.SetLeftAndRight(0%x, 100%x)
views.get("line").vw.setLeft((int)((width*(0d/100d))));views.get("line").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//line.SetTopAndBottom(vplayer_cm_input.Bottom + 10dip, vplayer_cm_input.Bottom + 11dip)
views.get("line").vw.setTop((int)((views.get("vplayer_cm_input").vw.getTop())+(views.get("vplayer_cm_input").vw.getHeight())+ ((10d)*scale)));
// This gives the separator a 1dip thickness, truncated to whole pixels. Scale 1.5 gives
// 16.5-15=1.5, which becomes 1, and scale 0.75 gives 0.75, which becomes 0, so the line
// disappears.
views.get("line").vw.setHeight((int)((views.get("vplayer_cm_input").vw.getTop())+(views.get("vplayer_cm_input").vw.getHeight())+ ((11d)*scale)-((views.get("vplayer_cm_input").vw.getTop())+(views.get("vplayer_cm_input").vw.getHeight())+ ((10d)*scale))));
//vplayer_lyrics_title.SetLeftAndRight(10dip, 100%x - 10dip)
views.get("vplayer_lyrics_title").vw.setLeft((int)(((10d)*scale)));views.get("vplayer_lyrics_title").vw.setWidth((int)((width*(100d/100d))-((10d)*scale)-(((10d)*scale))));
//vplayer_lyrics_title.SetTopAndBottom(line.Bottom, line.Bottom + 40dip)
views.get("vplayer_lyrics_title").vw.setTop((int)((views.get("line").vw.getTop())+(views.get("line").vw.getHeight())));
// The lyrics title starts exactly at the separator's bottom, with no gap, and is 40dip tall. The
// same rule sets vplayer_lyrics_showbtn on the next statement.
views.get("vplayer_lyrics_title").vw.setHeight((int)((views.get("line").vw.getTop())+(views.get("line").vw.getHeight()) + ((40d)*scale)-((views.get("line").vw.getTop())+(views.get("line").vw.getHeight()))));
//vplayer_lyrics_showbtn.SetLeftAndRight(10dip, 100%x - 10dip)
views.get("vplayer_lyrics_showbtn").vw.setLeft((int)(((10d)*scale)));views.get("vplayer_lyrics_showbtn").vw.setWidth((int)((width*(100d/100d))-((10d)*scale)-(((10d)*scale))));
//vplayer_lyrics_showbtn.SetTopAndBottom(line.Bottom, line.Bottom + 40dip)
views.get("vplayer_lyrics_showbtn").vw.setTop((int)((views.get("line").vw.getTop())+(views.get("line").vw.getHeight())));
// This matches the lyrics title rectangle exactly, so both views occupy the same area.
// vplayer_lyrics is later placed under this button's bottom.
views.get("vplayer_lyrics_showbtn").vw.setHeight((int)((views.get("line").vw.getTop())+(views.get("line").vw.getHeight()) + ((40d)*scale)-((views.get("line").vw.getTop())+(views.get("line").vw.getHeight()))));
//vplayer_line.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_line").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_line").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_line.Top = 0
views.get("vplayer_line").vw.setTop((int)((0d)*scale));
//vplayer_line.Height = 1dip
views.get("vplayer_line").vw.setHeight((int)(((1d)*scale)-((0d)*scale)));
//vplayer_related.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_related").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_related").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_related.SetTopAndBottom(vplayer_lyrics_title.Bottom, vplayer_lyrics_title.Bottom + 100dip)
views.get("vplayer_related").vw.setTop((int)((views.get("vplayer_lyrics_title").vw.getTop())+(views.get("vplayer_lyrics_title").vw.getHeight())));
// vplayer_related begins at the lyrics title's bottom and is 100dip tall. Nothing later in this
// method reads its position.
views.get("vplayer_related").vw.setHeight((int)((views.get("vplayer_lyrics_title").vw.getTop())+(views.get("vplayer_lyrics_title").vw.getHeight()) + ((100d)*scale)-((views.get("vplayer_lyrics_title").vw.getTop())+(views.get("vplayer_lyrics_title").vw.getHeight()))));
//vplayer_upnext.SetLeftAndRight(10dip, 100%x - 10dip)
views.get("vplayer_upnext").vw.setLeft((int)(((10d)*scale)));views.get("vplayer_upnext").vw.setWidth((int)((width*(100d/100d))-((10d)*scale)-(((10d)*scale))));
//vplayer_upnext.SetTopAndBottom(vplayer_line.Bottom, vplayer_line.Bottom + 40dip)
views.get("vplayer_upnext").vw.setTop((int)((views.get("vplayer_line").vw.getTop())+(views.get("vplayer_line").vw.getHeight())));
// The reference here is vplayer_line, whose top was set to 0 and height to 1dip. Up next is
// therefore placed just 1dip from the top of its own parent, not below the lyrics area. With scale
// 2 its top is 2 and its height 80.
views.get("vplayer_upnext").vw.setHeight((int)((views.get("vplayer_line").vw.getTop())+(views.get("vplayer_line").vw.getHeight()) + ((40d)*scale)-((views.get("vplayer_line").vw.getTop())+(views.get("vplayer_line").vw.getHeight()))));
//vplayer_related_data.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_related_data").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_related_data").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_related_data.Top = vplayer_upnext.Bottom
views.get("vplayer_related_data").vw.setTop((int)((views.get("vplayer_upnext").vw.getTop())+(views.get("vplayer_upnext").vw.getHeight())));
//vplayer_lyrics.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_lyrics").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_lyrics").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_lyrics.Top = vplayer_lyrics_showbtn.Bottom
views.get("vplayer_lyrics").vw.setTop((int)((views.get("vplayer_lyrics_showbtn").vw.getTop())+(views.get("vplayer_lyrics_showbtn").vw.getHeight())));
//AUTOMATIC CODE END
    }

}
