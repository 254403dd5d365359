/*
 * Lazily creates and caches one fragment per tab position in a process-wide instance, so switching
 * tabs reuses the same fragment objects. getFragment looks the position up in a SparseArray and
 * builds a fragment only on a miss. release empties the cache and drops the instance.
 */
package com.dalsalor.guardian.app.utils;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

/**
 * MainActivity's tab fragments by tab position (0 home, 1 games, 3 user centre, 5 forum,
 * 6 category), each made once and kept until release().
 */
public class FragmentFactory {
    private static FragmentFactory instance;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public static FragmentFactory getInstance() {
        if (instance == null) {
            instance = new FragmentFactory();
        }
        return instance;
    }

    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = create(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    private Fragment create(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new GameFragment();
            case 3:
                return new UserCenterFragment();
            case 5:
                return new FriendsFragment();
            case 6:
                return new ClassifyFragment();
            default:
                // Positions 2 and 4, and any other unlisted value, have no tab and fail here
                // rather than returning null.
                throw new IllegalArgumentException("no tab at position " + position);
        }
    }

    /** Forgets the fragments; the next getInstance() starts afresh. */
    public void release() {
        fragments.clear();
        // Because instance is also nulled, a caller still holding the old factory keeps an empty
        // cache, while getInstance builds a new one.
        instance = null;
    }
}
