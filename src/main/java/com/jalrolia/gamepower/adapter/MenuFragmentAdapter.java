/*
 * Feeds a ViewPager from a list of fragments supplied by the caller. Only the visible page's
 * fragment is moved to the resumed state.
 */
package com.jalrolia.gamepower.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private ArrayList<String> titles;

    public MenuFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen fragments stop at STARTED, so
        // their onResume runs only when they become the current page.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no title while titles is null.
        return titles == null ? null : titles.get(position);
    }
}
