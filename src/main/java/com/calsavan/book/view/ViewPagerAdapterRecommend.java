package com.calsavan.book.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager from a list of fragments. After the list is changed (or replaced through
 * fragments), notifyDataSetChanged rebuilds every page from it. Only the shown page is resumed, so
 * a BaseFragment page does its first load when it is selected.
 */
public class ViewPagerAdapterRecommend extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public ViewPagerAdapterRecommend(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must lie within the list. The list's own instance is returned.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
