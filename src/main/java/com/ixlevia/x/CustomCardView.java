/*
 * A CardView that, when built with a BA and an event name, creates one Hi_PanelWrapper initialized
 * with them and adds its view as the card's child. getPanel later wraps that first child again as
 * a PanelWrapper.
 */
package com.ixlevia.x;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }
    public CustomCardView(Context context,BA ba,String eventName){
        super(context);
        Hi_PanelWrapper panel = new Hi_PanelWrapper();
        panel.Initialize(ba,eventName);
        addView(panel.getObject());
    }

    /**
     * Wraps child 0, which the three-argument constructor sets to the panel; the one-argument
     * constructor adds no child, so the wrapper then holds null unless a child was added some
     * other way.
     */
    public PanelWrapper getPanel(){
        PanelWrapper wrapper = new PanelWrapper();
        wrapper.setObject((ViewGroup) getChildAt(0));
        return wrapper;
    }

}
