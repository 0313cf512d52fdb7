/*
 * Sizes the single small player view to fill the whole layout. Its width comes from the width
 * parameter and its height from the height parameter, for example 1080 by 600 when given those
 * values.
 */
package com.brimetia.vowave.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_videoplayer_thumb {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Sets the scale rate first so scaleAll uses it. The two explicit sets below then replace
        // the small view's position and size.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);


        //AUTOMATIC CODE START

//vplayer_v_small.SetLeftAndRight(0%x, 100%x)
views.get("vplayer_v_small").vw.setLeft((int)((width*(0d/100d))));views.get("vplayer_v_small").vw.setWidth((int)((width*(100d/100d))-((width*(0d/100d)))));
//vplayer_v_small.SetTopAndBottom(0%x, 100%y)
views.get("vplayer_v_small").vw.setTop((int)((width*(0d/100d))));views.get("vplayer_v_small").vw.setHeight((int)((height*(100d/100d))-((width*(0d/100d)))));
//AUTOMATIC CODE END
    }
}
