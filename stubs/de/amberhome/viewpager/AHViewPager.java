// Stand-in for the AHViewPager library (not served anywhere): a ViewPager over a page container;
// showing another page raises <eventname>_pagechanged (position) from the message queue, so a page
// set while the activity is being created is reported once it runs.
package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
    public void Initialize2(final BA ba, AHPageContainer container, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_pagechanged";
        ViewPager pager = new ViewPager(ba.context);
        pager.setAdapter(container.getObject());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ba.raiseEventFromUI(getObject(), event, position);
            }
        });
        setObject(pager);
    }

    public int getCurrentPage() {
        return getObject().getCurrentItem();
    }

    public void setCurrentPage(int page) {
        getObject().setCurrentItem(page);
    }
}
