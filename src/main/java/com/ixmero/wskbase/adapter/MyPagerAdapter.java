/*
 * Supplies a ViewPager with pages taken straight from a caller-built array of BaseFragment, so the
 * page count is the array length and page i is element i. Each constructor chooses the
 * FragmentManager: an explicit one, the host fragment's child manager, or the activity's support
 * manager. The optional titles array drives both the shown page titles and the item ids, and every
 * data change rebuilds all pages.
 */
package com.ixmero.wskbase.adapter;

import android.text.Html;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.BaseFragment;

/**
 * Pager over a fixed array of fragments. When titles is given, it supplies each page's title and
 * id, so it must be at least as long as baseFragments.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private BaseActivity activity;

    private String[] titles;

    private BaseFragment[] baseFragments;

    public MyPagerAdapter(BaseActivity activity, FragmentManager fm, String[] titles, BaseFragment[]
            baseFragments) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.baseFragments = baseFragments;
    }

    public MyPagerAdapter(BaseActivity activity, FragmentManager fm, String[] titles, BaseFragment[]
            baseFragments, int lay) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.baseFragments = baseFragments;
    }

    public MyPagerAdapter(BaseFragment fragment, String[] titles, BaseFragment[] baseFragments) {
        // The child manager nests the pages inside the given fragment rather than in its activity.
        super(fragment.getChildFragmentManager());
        this.activity = fragment.getParentActivity();
        this.titles = titles;
        this.baseFragments = baseFragments;
    }

    public MyPagerAdapter(BaseActivity activity, String[] titles, BaseFragment[] baseFragments) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.titles = titles;
        this.baseFragments = baseFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return baseFragments[position];
    }

    @Override
    public long getItemId(int position) {
        if (titles == null) {
            return super.getItemId(position);
        }
        // FragmentPagerAdapter looks up an already-added fragment by its item id, so keying the id
        // on the title ties each page to its title; two equal titles yield the same id.
        return titles[position].hashCode();
    }

    @Override
    public int getCount() {
        return baseFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence pageTitle;
        if (titles == null) {
            pageTitle = super.getPageTitle(position);
        } else {
            // Titles are parsed as HTML, so markup inside a title string is rendered rather than
            // shown as text.
            pageTitle = Html.fromHtml(titles[position]);
        }
        return pageTitle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged treat all current pages as removed, so
        // they are instantiated again.
        return POSITION_NONE;
    }
}
