// Stand-in for the AHViewPager library (not served anywhere): the pages of a pager, in order.
package de.amberhome.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<AHPageContainer.Pages> {
    public void Initialize(BA ba) {
        setObject(new Pages());
    }

    public void AddPageAt(View page, String title, int index) {
        getObject().pages.add(index, page);
        getObject().titles.add(index, title);
        getObject().notifyDataSetChanged();
    }

    public int getCount() {
        return getObject().pages.size();
    }

    public static class Pages extends PagerAdapter {
        final ArrayList<View> pages = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
