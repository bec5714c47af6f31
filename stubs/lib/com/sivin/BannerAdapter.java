// Stand-in for the sivin Banner library, which no registry serves: only the members this app calls, written from its callers.
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Feeds a Banner from a list the caller keeps: the same list object is read again on every
 * Banner.notifyDataHasChanged, so the caller may clear and refill it.
 */
public abstract class BannerAdapter<T> {
    private final List<T> data;

    public BannerAdapter(List<T> data) {
        this.data = data;
    }

    /** Puts the tip text of item into tv. */
    protected abstract void bindTips(TextView tv, T item);

    /** Puts the image of item into imageView. */
    protected abstract void bindImage(ImageView imageView, T item);

    int getCount() {
        return data.size();
    }

    void bind(int position, ImageView imageView, TextView tips) {
        T item = data.get(position);
        bindImage(imageView, item);
        bindTips(tips, item);
    }
}
