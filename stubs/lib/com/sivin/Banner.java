// Stand-in for the sivin Banner library, which no registry serves: only the members this app calls, written from its callers.
package com.sivin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A swipeable row of pictures, one page per adapter item: the item's image with its tip text
 * along the bottom. Tapping a page tells the listener the page's index.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private BannerAdapter<?> bannerAdapter;
    private OnBannerItemClickListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerAdapter(BannerAdapter<?> adapter) {
        bannerAdapter = adapter;
        notifyDataHasChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the pages from the adapter's list. */
    public void notifyDataHasChanged() {
        pager.getAdapter().notifyDataSetChanged();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerAdapter == null ? 0 : bannerAdapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /** Every page is built anew after a data change. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView tips = new TextView(context);
            tips.setTextColor(Color.WHITE);
            tips.setBackgroundColor(0x66000000);
            tips.setSingleLine(true);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            tips.setPadding(pad, pad / 2, pad, pad / 2);
            page.addView(tips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            bannerAdapter.bind(position, image, tips);
            page.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
