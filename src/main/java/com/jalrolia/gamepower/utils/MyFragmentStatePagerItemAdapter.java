/*
 * Pager adapter over FragmentPagerItems that returns null from saveState. All other behaviour
 * comes from FragmentPagerItemAdapter.
 */
package com.jalrolia.gamepower.utils;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * saveState 不调用父方法 且返回null
 */
public class MyFragmentStatePagerItemAdapter extends FragmentPagerItemAdapter {

    public MyFragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // The parent is not called, so no adapter state is saved with the pager's state.
        return null;
    }
}
