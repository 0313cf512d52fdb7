/*
 * Lays out a framed panel with a wide header area, a square view of the same width, a control
 * strip that overlaps the header's bottom, a top row of avatar, title, subtitle and genre, and a
 * row of three icons each followed by a counter. Every size comes from the width argument and the
 * density scale; the height argument is never read. The method first lets LayoutBuilder scale
 * every view, then overwrites the properties it sets, one view at a time. Many steps read the
 * left, top, width or height of a view placed earlier, so the statements cannot be freely
 * reordered. Each name must be in the map, or get returns null and the .vw access throws
 * NullPointerException. The examples below use width 400 and scale 2.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_explore_video  {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// A left of 5*scale and a width of width-10*scale leave equal margins on both sides: left 10,
// width 380. This view's height and top are set only at the end, because they depend on bg and
// controll_btn.
views.get("explore_music_bg").vw.setLeft((int)((5.0*scale)));
views.get("explore_music_bg").vw.setWidth((int)(1.0*(width)-(5.0)*scale-(5.0)*scale));
views.get("bg").vw.setLeft((int)((0.0*scale)));
views.get("bg").vw.setWidth((int)(1.0*(width)-(10.0)*scale));
// The header area is half the width less 5*scale: 200-10 = 190.
views.get("bg").vw.setHeight((int)(0.5*(width)-(5.0)*scale));
views.get("bg").vw.setTop((int)((0.0*scale)));
views.get("explore_music_cover").vw.setLeft((int)((0.0*scale)));
views.get("explore_music_cover").vw.setWidth((int)(1.0*(width)-(10.0)*scale));
// The square has side width-10*scale = 380, which matches bg's width. It is taller than bg (380
// against 190).
views.get("explore_music_cover").vw.setHeight((int)(1.0*(width)-(10.0)*scale));
// This reads the bg height set above, so it must stay after that step. For example, 190 / 1.44 ≈
// 131.9.
// The result is usually negative: (400 - 20) / 10 - 131.9 = -93.9. The int cast truncates toward
// zero, giving -93.
views.get("explore_music_cover").vw.setTop((int)((1.0*width-(10.0)*scale)/10.0-views.get("bg").vw.getHeight()/1.44));
views.get("explore_music_avatar").vw.setHeight((int)((40.0*scale)));
// The width copies the height (40*scale = 80), so the height must be set first.
views.get("explore_music_avatar").vw.setWidth(views.get("explore_music_avatar").vw.getHeight());
views.get("explore_music_avatar").vw.setLeft((int)((15.0*scale)));
views.get("explore_music_avatar").vw.setTop((int)((15.0*scale)));
views.get("controll_btn").vw.setLeft((int)((0.0*scale)));
views.get("controll_btn").vw.setWidth((int)(1.0*(width)-(10.0)*scale));
views.get("controll_btn").vw.setHeight((int)((50.0*scale)));
// The strip starts 10*scale above bg's bottom edge, so it overlaps bg: 0+190-20 = 170. Its height
// is 50*scale = 100.
views.get("controll_btn").vw.setTop((int)((views.get("bg").vw.getTop())+views.get("bg").vw.getHeight()-(10.0)*scale));
views.get("explore_music_more_btn").vw.setTop((int)((5.0)*scale));
views.get("explore_music_more_btn").vw.setHeight((int)((views.get("controll_btn").vw.getHeight())));
views.get("explore_music_more_btn").vw.setWidth((int)((50.0)*scale));
// The left is controll_btn's width minus this view's own width, which puts its right edge at that
// width: 380-100 = 280.
views.get("explore_music_more_btn").vw.setLeft((int)(views.get("controll_btn").vw.getWidth())-views.get("explore_music_more_btn").vw.getWidth());
views.get("explore_music_timeago").vw.setTop((int)((5.0)*scale));
views.get("explore_music_timeago").vw.setHeight((int)((views.get("controll_btn").vw.getHeight())));
views.get("explore_music_timeago").vw.setWidth((int)((50.0)*scale));
// It sits directly left of explore_music_more_btn, so that button's left must already be set:
// 280-100 = 180.
views.get("explore_music_timeago").vw.setLeft((int)(views.get("explore_music_more_btn").vw.getLeft())-views.get("explore_music_timeago").vw.getWidth());
views.get("explore_like").vw.setTop((int)((19.0)*scale));
views.get("explore_like").vw.setHeight((int)((18.0)*scale));
views.get("explore_like").vw.setWidth((int)(views.get("explore_like").vw.getHeight()));
views.get("explore_like").vw.setLeft((int)((10.0)*scale));
views.get("explore_comment").vw.setTop((int)((19.0)*scale));
views.get("explore_comment").vw.setHeight((int)((18.0)*scale));
// The width takes explore_like's height, which equals this view's own 18*scale.
views.get("explore_comment").vw.setWidth((int)(views.get("explore_like").vw.getHeight()));
views.get("explore_comment").vw.setLeft((int)((80.0)*scale));
// A 22*scale icon at 17*scale shares its centre with the 18*scale icons at 19*scale: 17+11 = 19+9
// = 28 in scale units.
views.get("viewicon").vw.setTop((int)((17.0)*scale));
views.get("viewicon").vw.setHeight((int)((22.0)*scale));
views.get("viewicon").vw.setWidth((int)(views.get("viewicon").vw.getHeight()));
views.get("viewicon").vw.setLeft((int)((150.0)*scale));
views.get("explore_like_numer").vw.setTop((int)((19.0)*scale));
views.get("explore_like_numer").vw.setHeight((int)((18.0)*scale));
// The counter fills the gap from the like icon's right edge to the comment icon's left: left 20+36
// = 56, width 160-56 = 104.
views.get("explore_like_numer").vw.setLeft((int)(views.get("explore_like").vw.getLeft())+views.get("explore_like").vw.getWidth());
views.get("explore_like_numer").vw.setWidth((int)(views.get("explore_comment").vw.getLeft())-(views.get("explore_like").vw.getLeft()+views.get("explore_like").vw.getWidth()));
views.get("explore_comment_number").vw.setTop((int)((19.0)*scale));
views.get("explore_comment_number").vw.setHeight((int)((18.0)*scale));
// The same gap rule, from the comment icon to viewicon (left 150*scale = 300): left 196, width
// 104.
views.get("explore_comment_number").vw.setLeft((int)(views.get("explore_comment").vw.getLeft())+views.get("explore_comment").vw.getWidth());
views.get("explore_comment_number").vw.setWidth((int)(views.get("viewicon").vw.getLeft())-(views.get("explore_comment").vw.getLeft()+views.get("explore_comment").vw.getWidth()));
views.get("explore_view_number").vw.setTop((int)((19.0)*scale));
views.get("explore_view_number").vw.setHeight((int)((18.0)*scale));
views.get("explore_view_number").vw.setLeft((int)(views.get("viewicon").vw.getLeft())+views.get("viewicon").vw.getWidth());
// It reuses the comment counter's width of 104 rather than computing a gap. Its left is 300+44 =
// 344.
views.get("explore_view_number").vw.setWidth(views.get("explore_comment_number").vw.getWidth());
views.get("explore_music_title").vw.setLeft((int)(views.get("explore_music_avatar").vw.getLeft())+views.get("explore_music_avatar").vw.getWidth());
views.get("explore_music_title").vw.setHeight((int)((18.0)*scale));
views.get("explore_music_title").vw.setTop((int)(views.get("explore_music_avatar").vw.getTop()));
// The title starts at the avatar's right edge (30+80 = 110) and leaves 90*scale on its right:
// 400-110-180 = 110.
views.get("explore_music_title").vw.setWidth((int)(1.0*width-views.get("explore_music_title").vw.getLeft()-90.0*scale));
views.get("explore_music_subtitle").vw.setLeft((int)(views.get("explore_music_title").vw.getLeft()));
views.get("explore_music_subtitle").vw.setHeight((int)(views.get("explore_music_title").vw.getHeight()+5.0*scale));
// The subtitle starts 5*scale above the title's bottom and is 5*scale taller. Title top 30 and
// height 36 give subtitle top 56 and height 46.
views.get("explore_music_subtitle").vw.setTop((int)(views.get("explore_music_title").vw.getTop()+views.get("explore_music_title").vw.getHeight()-(5.0)*scale));
views.get("explore_music_subtitle").vw.setWidth((int)(views.get("explore_music_title").vw.getWidth()));
views.get("explore_music_verify_img").vw.setHeight((int)((12.0)*scale));
views.get("explore_music_verify_img").vw.setWidth((int)(views.get("explore_music_verify_img").vw.getHeight()));
// This view's left is not set here, so it keeps the value scaleAll gave it. Its top is 30+12 = 42.
views.get("explore_music_verify_img").vw.setTop((int)(views.get("explore_music_title").vw.getTop()+6.0*scale));
views.get("explore_music_genre").vw.setLeft((int)(views.get("explore_music_subtitle").vw.getLeft())+views.get("explore_music_subtitle").vw.getWidth());
// The genre view fills the space from the subtitle's right edge to 5*scale inside bg's right edge:
// left 220, width 0+380-10-220 = 150.
views.get("explore_music_genre").vw.setWidth((int)(views.get("bg").vw.getLeft()+views.get("bg").vw.getWidth()-5.0*scale-(views.get("explore_music_subtitle").vw.getLeft()+views.get("explore_music_subtitle").vw.getWidth())));
views.get("explore_music_genre").vw.setTop((int)(views.get("explore_music_title").vw.getTop()));
views.get("explore_music_genre").vw.setHeight((int)((18.0)*scale));
// The frame's height is bg plus the control strip less their 10*scale overlap: 190+100-20 = 270.
// That equals controll_btn's bottom (170+100), so the frame ends where the strip does.
views.get("explore_music_bg").vw.setHeight((int)(views.get("bg").vw.getHeight()+views.get("controll_btn").vw.getHeight()-10.0*scale));
views.get("explore_music_bg").vw.setTop((int)((5.0*scale)));
}
}
