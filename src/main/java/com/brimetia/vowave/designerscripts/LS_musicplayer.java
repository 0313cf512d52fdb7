/*
 * Positions the views of a music player screen by setting each one's left, top, width and height
 * in pixels from the screen width and the scale factor, which multiplies dip values. The views
 * form one column from top to bottom: cover, titles, seek track, transport buttons, action
 * buttons, ads panel, comment input, lyrics header and related list. Most positions read the
 * getTop, getHeight or getLeft of a view set earlier, so the order of the statements matters:
 * moving a line above the view it reads would place it from stale geometry. Each view is looked up
 * by name, and a name missing from the map makes views.get return null, which throws a
 * NullPointerException.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_musicplayer{
// Lays out the music player views from the screen width and the dip scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
views.get("musix_exit").vw.setLeft(0);
views.get("musix_exit").vw.setWidth((int)((1*width)-(0)));
views.get("musix_exit").vw.setTop(0);
// The examples below use width 1080 and scale 3, so this bar is 87 px tall; every value is
// computed in double and then truncated by the int cast.
views.get("musix_exit").vw.setHeight((int)((29.0*scale)-(0)));
views.get("img").vw.setWidth((int)((35.0*scale)));
views.get("img").vw.setHeight((int)((15.0*scale)));
// Centers the image using the width set two lines above: 35 dip is 105 px, so left is 540 minus
// 52.5, or 487.5, truncated to 487.
views.get("img").vw.setLeft((int)((0.5*width)-(views.get("img").vw.getWidth()/(double)2)));
views.get("img").vw.setTop((int)((8.0*scale)));
views.get("music_cover").vw.setLeft((int)((20.0*scale)));
views.get("music_cover").vw.setWidth((int)((1.0*width)-(20.0*scale)-(20.0*scale)));
views.get("music_cover").vw.setTop((int)((30.0*scale)));
// Both the width and the height subtract 40 dip from the screen width (20+20 and 10+30), so the
// cover is square: 960 by 960 px, with its top at 90.
views.get("music_cover").vw.setHeight((int)((1.0*width)-(10.0*scale)-(30.0*scale)));
views.get("music_title").vw.setLeft((int)((width)*(0.15)));
// The title spans 15% to 85% of the width, from 162 to 918, which leaves 756 px.
views.get("music_title").vw.setWidth((int)((width)*(0.85)-(width)*(0.15)));
views.get("music_title").vw.setHeight((int)((30.0*scale)));
// Cover bottom 1050 plus 8 dip gives a title top of 1074.
views.get("music_title").vw.setTop((int)(views.get("music_cover").vw.getTop()+views.get("music_cover").vw.getHeight()+8.0*scale));
views.get("music_subtitle").vw.setLeft((int)((width)*(0.15)));
views.get("music_subtitle").vw.setWidth((int)((width)*(0.85)-(width)*(0.15)));
views.get("music_subtitle").vw.setHeight((int)((20.0*scale)));
// Subtracting 5 dip makes the subtitle overlap the title's lower edge: 1074 + 90 - 15 gives 1149.
views.get("music_subtitle").vw.setTop((int)(views.get("music_title").vw.getTop()+views.get("music_title").vw.getHeight()-5.0*scale));
views.get("music_like").vw.setLeft((int)((0)));
views.get("music_like").vw.setWidth((int)((width)*(0.15)-(0)));
// The like button runs from the title top to the subtitle bottom, 1209 - 1074 = 135 px, so it
// flanks both text lines on the left.
views.get("music_like").vw.setHeight((int)(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()-views.get("music_title").vw.getTop()));
views.get("music_like").vw.setTop((int)(views.get("music_title").vw.getTop()));
views.get("music_dots").vw.setLeft((int)((width)*(0.85)));
// The dots button runs from 85% to 97% of the width, leaving a 3% margin on the right.
views.get("music_dots").vw.setWidth((int)((width)*(0.97)-(width)*(0.85)));
views.get("music_dots").vw.setHeight((int)(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()-views.get("music_title").vw.getTop()));
views.get("music_dots").vw.setTop((int)(views.get("music_title").vw.getTop()));
views.get("music_seekbody").vw.setLeft((int)((25.0*scale)));
views.get("music_seekbody").vw.setWidth((int)((1.0*width)-(25.0*scale)-(25.0*scale)));
views.get("music_seekbody").vw.setTop((int)(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale));
// The two tops differ by 17 - 15 dip, so the track is 2 dip (6 px) tall, starting 15 dip below the
// subtitle at 1254.
views.get("music_seekbody").vw.setHeight((int)((views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+17.0*scale)-(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale)));
views.get("music_seek_toucharea").vw.setLeft(views.get("music_seekbody").vw.getLeft());
// Right edge minus left edge reproduces music_seekbody's width, so the touch area spans the same
// track.
views.get("music_seek_toucharea").vw.setWidth((int)((views.get("music_seekbody").vw.getLeft()+views.get("music_seekbody").vw.getWidth())-views.get("music_seekbody").vw.getLeft()));
views.get("music_seek_toucharea").vw.setTop((int)(views.get("music_like").vw.getTop()+views.get("music_like").vw.getHeight()));
// Starts at the like button's bottom, which equals the subtitle bottom, and is 35 dip tall, so it
// covers the 2-dip track lying 15 dip lower with room above and below it for touches.
views.get("music_seek_toucharea").vw.setHeight((int)((views.get("music_like").vw.getTop()+views.get("music_like").vw.getHeight()+35.0*scale)-(views.get("music_like").vw.getTop()+views.get("music_like").vw.getHeight())));
views.get("music_starttime").vw.setLeft(views.get("music_seek_toucharea").vw.getLeft());
// A 40-dip box aligned with the left end of the touch area.
views.get("music_starttime").vw.setWidth((int)((views.get("music_seek_toucharea").vw.getLeft()+40.0*scale)-(views.get("music_seek_toucharea").vw.getLeft())));
views.get("music_starttime").vw.setTop((int)(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+4.0*scale));
// Starts 4 dip below the track and ends 30 dip below it, so the time labels are 26 dip tall.
views.get("music_starttime").vw.setHeight((int)((views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+30.0*scale)-(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+4.0*scale)));
// Right-aligned to the touch area: its left is the touch area's right edge minus 40 dip, and the
// width below works out to exactly 40 dip.
views.get("music_endtime").vw.setLeft((int)(views.get("music_seek_toucharea").vw.getLeft()+views.get("music_seek_toucharea").vw.getWidth()-40.0*scale));
views.get("music_endtime").vw.setWidth((int)((views.get("music_seek_toucharea").vw.getLeft()+views.get("music_seek_toucharea").vw.getWidth())-(views.get("music_seek_toucharea").vw.getLeft()+views.get("music_seek_toucharea").vw.getWidth()-40.0*scale)));
views.get("music_endtime").vw.setTop((int)(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+4.0*scale));
views.get("music_endtime").vw.setHeight((int)((views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+30.0*scale)-(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+4.0*scale)));
views.get("music_seekbuffer").vw.setLeft((int)((25.0*scale)));
// Starts 1 dip wide at the track's left end, 25 dip in, within the same 2-dip band as
// music_seekbody.
views.get("music_seekbuffer").vw.setWidth((int)((26.0*scale)-(25.0*scale)));
views.get("music_seekbuffer").vw.setTop((int)(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale));
views.get("music_seekbuffer").vw.setHeight((int)((views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+17.0*scale)-(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale)));
views.get("music_seekbar").vw.setLeft((int)((25.0*scale)));
// Gets the same rectangle as music_seekbuffer: 1 dip wide on the left end of the track.
views.get("music_seekbar").vw.setWidth((int)((26.0*scale)-(25.0*scale)));
views.get("music_seekbar").vw.setTop((int)(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale));
views.get("music_seekbar").vw.setHeight((int)((views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+17.0*scale)-(views.get("music_subtitle").vw.getTop()+views.get("music_subtitle").vw.getHeight()+15.0*scale)));
views.get("music_play").vw.setLeft((int)((0.5*width)-(25.0*scale)));
// Centered 50 dip wide: left 540 - 75 = 465, width 150.
views.get("music_play").vw.setWidth((int)(((0.5*width)+25.0*scale)-((0.5*width)-(25.0*scale))));
views.get("music_play").vw.setTop((int)(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+20.0*scale));
// 20 dip below the track and 50 dip tall, which puts the top at 1320 and the bottom at 1470.
views.get("music_play").vw.setHeight((int)((views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+70.0*scale)-(views.get("music_seekbody").vw.getTop()+views.get("music_seekbody").vw.getHeight()+20.0*scale)));
// Bottom edge of the play button, kept as text as the designer script does
String musix_y = BA.NumberToString((views.get("music_play").vw.getTop()+views.get("music_play").vw.getHeight()));
views.get("music_backward").vw.setLeft((int)(views.get("music_play").vw.getLeft()-80.0*scale));
// Ends 30 dip left of the play button and is 50 dip wide: left 465 - 240 = 225, width 150.
views.get("music_backward").vw.setWidth((int)((views.get("music_play").vw.getLeft()-30.0*scale)-(views.get("music_play").vw.getLeft()-80.0*scale)));
views.get("music_backward").vw.setTop((int)(views.get("music_play").vw.getTop()));
// The parsed bottom minus the play button's top equals the play button's height, so the side
// buttons match it vertically.
views.get("music_backward").vw.setHeight((int)(Double.parseDouble(musix_y)-views.get("music_play").vw.getTop()));
views.get("music_forward").vw.setLeft((int)(views.get("music_play").vw.getLeft()+views.get("music_play").vw.getWidth()+30.0*scale));
// Mirrors the backward button: it starts 30 dip right of the play button's right edge (615 + 90 =
// 705) and is 50 dip wide.
views.get("music_forward").vw.setWidth((int)((views.get("music_play").vw.getLeft()+views.get("music_play").vw.getWidth()+80.0*scale)-(views.get("music_play").vw.getLeft()+views.get("music_play").vw.getWidth()+30.0*scale)));
views.get("music_forward").vw.setTop((int)(views.get("music_play").vw.getTop()));
views.get("music_forward").vw.setHeight((int)(Double.parseDouble(musix_y)-views.get("music_play").vw.getTop()));
views.get("music_shufle").vw.setHeight((int)(views.get("music_forward").vw.getHeight()));
// Height is set first and then copied into the width, which makes the shuffle button square;
// swapping the two lines would read the old height.
views.get("music_shufle").vw.setWidth((int)(views.get("music_shufle").vw.getHeight()));
views.get("music_shufle").vw.setTop((int)(views.get("music_forward").vw.getTop()));
views.get("music_shufle").vw.setLeft((int)((10.0*scale)));
views.get("music_repeat").vw.setHeight((int)(views.get("music_forward").vw.getHeight()));
views.get("music_repeat").vw.setWidth((int)(views.get("music_repeat").vw.getHeight()));
views.get("music_repeat").vw.setTop((int)(views.get("music_forward").vw.getTop()));
// Right-aligned with a 10 dip margin: 1080 - 150 - 30 = 900.
views.get("music_repeat").vw.setLeft((int)(1.0*width-views.get("music_repeat").vw.getWidth()-10.0*scale));
views.get("music_repost").vw.setLeft((int)((20.0*scale)));
// Repost, buy and offline split the row at 35% and 65% of the width, and each cut is moved 5 dip
// to each side, which leaves 10 dip gaps: widths 303, 294 and 303 px.
views.get("music_repost").vw.setWidth((int)(((0.35*width)-5.0*scale)-(20.0*scale)));
views.get("music_repost").vw.setHeight((int)((45.0*scale)));
// The row sits 20 dip below the play button's bottom.
views.get("music_repost").vw.setTop((int)(views.get("music_play").vw.getTop()+views.get("music_play").vw.getHeight()+20.0*scale));
views.get("music_buy").vw.setLeft((int)((0.35*width)+5.0*scale));
views.get("music_buy").vw.setWidth((int)(((0.65*width)-5.0*scale)-((0.35*width)+5.0*scale)));
views.get("music_buy").vw.setHeight((int)(views.get("music_repost").vw.getHeight()));
views.get("music_buy").vw.setTop((int)(views.get("music_play").vw.getTop()+views.get("music_play").vw.getHeight()+20.0*scale));
views.get("music_offline").vw.setLeft((int)((0.65*width)+5.0*scale));
views.get("music_offline").vw.setWidth((int)((1.0*width)-(20.0*scale)-((0.65*width)+5.0*scale)));
views.get("music_offline").vw.setHeight((int)(views.get("music_repost").vw.getHeight()));
views.get("music_offline").vw.setTop((int)(views.get("music_repost").vw.getTop()));
views.get("music_ads_panel").vw.setLeft((int)((0)));
views.get("music_ads_panel").vw.setWidth((int)((1*width)-(0)));
views.get("music_ads_panel").vw.setHeight((int)((50.0*scale)));
// A 50-dip band 10 dip below the action row.
views.get("music_ads_panel").vw.setTop((int)(views.get("music_repost").vw.getTop()+views.get("music_repost").vw.getHeight()+10.0*scale));
views.get("ads_lbl").vw.setLeft((int)((0)));
views.get("ads_lbl").vw.setWidth((int)((1*width)-(0)));
// A top of 0 and a height of 50 dip match music_ads_panel's size rather than its position in the
// column.
views.get("ads_lbl").vw.setTop((int)((0)));
views.get("ads_lbl").vw.setHeight((int)((50.0*scale)-(0)));
views.get("music_cm_input").vw.setLeft((int)((20.0*scale)));
views.get("music_cm_input").vw.setWidth((int)((1.0*width)-(20.0*scale)-(20.0*scale)));
views.get("music_cm_input").vw.setTop((int)(views.get("music_ads_panel").vw.getTop()+views.get("music_ads_panel").vw.getHeight()+10.0*scale));
// 10 dip below the ads panel and 40 dip tall (50 - 10).
views.get("music_cm_input").vw.setHeight((int)((views.get("music_ads_panel").vw.getTop()+views.get("music_ads_panel").vw.getHeight()+50.0*scale)-(views.get("music_ads_panel").vw.getTop()+views.get("music_ads_panel").vw.getHeight()+10.0*scale)));
views.get("line").vw.setLeft((int)((0)));
views.get("line").vw.setWidth((int)((1*width)-(0)));
views.get("line").vw.setTop((int)(views.get("music_cm_input").vw.getTop()+views.get("music_cm_input").vw.getHeight()+10.0*scale));
// A 1-dip separator 10 dip below the comment input.
views.get("line").vw.setHeight((int)((views.get("music_cm_input").vw.getTop()+views.get("music_cm_input").vw.getHeight()+11.0*scale)-(views.get("music_cm_input").vw.getTop()+views.get("music_cm_input").vw.getHeight()+10.0*scale)));
views.get("music_lyrics_title").vw.setLeft((int)((10.0*scale)));
views.get("music_lyrics_title").vw.setWidth((int)((1.0*width)-(10.0*scale)-(10.0*scale)));
views.get("music_lyrics_title").vw.setTop((int)(views.get("line").vw.getTop()+views.get("line").vw.getHeight()));
// The lyrics title and music_lyrics_showbtn get identical rectangles, 40 dip tall directly under
// the separator.
views.get("music_lyrics_title").vw.setHeight((int)((views.get("line").vw.getTop()+views.get("line").vw.getHeight()+40.0*scale)-(views.get("line").vw.getTop()+views.get("line").vw.getHeight())));
views.get("music_lyrics_showbtn").vw.setLeft((int)((10.0*scale)));
views.get("music_lyrics_showbtn").vw.setWidth((int)((1.0*width)-(10.0*scale)-(10.0*scale)));
views.get("music_lyrics_showbtn").vw.setTop((int)(views.get("line").vw.getTop()+views.get("line").vw.getHeight()));
views.get("music_lyrics_showbtn").vw.setHeight((int)((views.get("line").vw.getTop()+views.get("line").vw.getHeight()+40.0*scale)-(views.get("line").vw.getTop()+views.get("line").vw.getHeight())));
views.get("music_line").vw.setLeft((int)((0)));
views.get("music_line").vw.setWidth((int)((1*width)-(0)));
views.get("music_line").vw.setTop((int)((0)));
// Placed at top 0 with a 1-dip height, outside the stacked column; music_upnext is positioned from
// this line.
views.get("music_line").vw.setHeight((int)((1.0*scale)-(0)));
views.get("music_related").vw.setLeft((int)((0)));
views.get("music_related").vw.setWidth((int)((1*width)-(0)));
views.get("music_related").vw.setTop((int)(views.get("music_lyrics_title").vw.getTop()+views.get("music_lyrics_title").vw.getHeight()));
// 100 dip tall, directly under the lyrics title.
views.get("music_related").vw.setHeight((int)((views.get("music_lyrics_title").vw.getTop()+views.get("music_lyrics_title").vw.getHeight()+100.0*scale)-(views.get("music_lyrics_title").vw.getTop()+views.get("music_lyrics_title").vw.getHeight())));
views.get("music_upnext").vw.setLeft((int)((10.0*scale)));
views.get("music_upnext").vw.setWidth((int)((1.0*width)-(10.0*scale)-(10.0*scale)));
// Its top is music_line's bottom, 1 dip at scale 1 and 3 px at scale 3.
views.get("music_upnext").vw.setTop((int)(views.get("music_line").vw.getTop()+views.get("music_line").vw.getHeight()));
views.get("music_upnext").vw.setHeight((int)((views.get("music_line").vw.getTop()+views.get("music_line").vw.getHeight()+40.0*scale)-(views.get("music_line").vw.getTop()+views.get("music_line").vw.getHeight())));
views.get("music_related_data").vw.setLeft((int)((0)));
views.get("music_related_data").vw.setWidth((int)(((1*width))-(0)));
// Only left, width and top are set here; the height keeps whatever value the view already has.
views.get("music_related_data").vw.setTop((int)(views.get("music_upnext").vw.getTop()+views.get("music_upnext").vw.getHeight()));
views.get("music_lyrics").vw.setLeft((int)((0)));
views.get("music_lyrics").vw.setWidth((int)(((1*width))-(0)));
// Starts under the show-lyrics button, and like music_related_data it has no height set here.
views.get("music_lyrics").vw.setTop((int)(views.get("music_lyrics_showbtn").vw.getTop()+views.get("music_lyrics_showbtn").vw.getHeight()));
views.get("music_pointer").vw.setHeight((int)((6.0*scale)));
views.get("music_pointer").vw.setWidth((int)((6.0*scale)));
// The 6-dip square starts 1 dip left of the track, so its center is 2 dip in from the track's left
// end.
views.get("music_pointer").vw.setLeft((int)(views.get("music_seekbody").vw.getLeft()-1.0*scale));
// Going 2 dip above the 2-dip track puts the pointer's center at 1 dip below the track top, which
// is the track's vertical middle.
views.get("music_pointer").vw.setTop((int)(views.get("music_seekbody").vw.getTop()-2.0*scale));
}
}
