/*
 * Mirrors a support Toolbar for right-to-left layouts. Every constructor calls init, which turns
 * the whole bar 180 degrees around its Y axis. onViewAdded then turns each added child back so its
 * content reads normally, with exceptions for the navigation button and search views. For the
 * ActionMenuView it turns back each menu item as it is added, not the container. setTitle also
 * resizes the TextView that shows the title.
 */
package com.ixlevia.x;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Toolbar with RTL Support
 */
public class RtlToolbar extends Toolbar {
    public RtlToolbar(Context context) {
        super(context);
        init();
    }

    public RtlToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RtlToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Turning the bar mirrors its whole layout, so each child must be turned back in
        // onViewAdded or its text would appear reversed.
        setRotationY(180);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Scans the direct children for TextViews whose text equals the new title and sets them to
        // 16 raw pixels, not scaled sp; other TextViews keep their size.
        for(int i=0;i<getChildCount();i++){
            View v = getChildAt(i);
            if(v instanceof TextView && ((TextView) v).getText().toString().equals(title)){
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,16);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {

        // The container stays mirrored, so items keep right-to-left order, while a hierarchy
        // listener turns each item back as it is added.
        if(child instanceof ActionMenuView){
            ((ActionMenuView) child).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    child.setRotationY(180);
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
        }else {
            child.setRotationY(180);
        }

        // A child whose content description matches the navigation description goes back to 0 and
        // stays mirrored with the bar.
        if(child.getContentDescription()!=null && child.getContentDescription().equals(getNavigationContentDescription())){
            child.setRotationY(0);
        }
        // A SearchView stays mirrored as a whole and only its magnifier icon is turned back;
        // findViewById must find that icon or the next call throws.
        if(child instanceof SearchView){
            child.setRotationY(0);
            View searchIcon = child.findViewById(R.id.search_mag_icon);
            searchIcon.setRotationY(180);
        }
        super.onViewAdded(child);
    }
}
