/*
 * Sizes a video view to the full width, with a height of 56% of the width, pinned at the top-left
 * corner. A 40dip square label goes in its top-right corner, 2dip from the top and right edges.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_video_viewer {
/**
 * The label's Width is set before its Left because the Left calculation subtracts it: with width
 * 1080 and scale 3, Left = 1080 - 6 - 120 = 954. The video's height of 604.8 truncates to 604.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScale";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLine="vplayer_view.Left=0%X";
views.get("vplayer_view").vw.setLeft((int) ((0.0d / 100) * width));
//BA.debugLine="vplayer_view.Width=100%X";
views.get("vplayer_view").vw.setWidth((int) ((100.0d / 100) * width));
//BA.debugLine="vplayer_view.Top=0%Y";
views.get("vplayer_view").vw.setTop((int) ((0.0d / 100) * height));
//BA.debugLine="vplayer_view.Height=56%X";
views.get("vplayer_view").vw.setHeight((int) ((56.0d / 100) * width));
//BA.debugLine="player_fullscreen_lbl.Width=40dip";
views.get("player_fullscreen_lbl").vw.setWidth((int) (40.0 * scale));
//BA.debugLine="player_fullscreen_lbl.Height=40dip";
views.get("player_fullscreen_lbl").vw.setHeight((int) (40.0 * scale));
//BA.debugLine="player_fullscreen_lbl.Top=2dip";
views.get("player_fullscreen_lbl").vw.setTop((int) (2.0 * scale));
//BA.debugLine="player_fullscreen_lbl.Left=100%X-2dip-player_fullscreen_lbl.Width";
views.get("player_fullscreen_lbl").vw.setLeft((int) ((100.0d / 100) * width-2.0 * scale-views.get("player_fullscreen_lbl").vw.getWidth()));
}
}
