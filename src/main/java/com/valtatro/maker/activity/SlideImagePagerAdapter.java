package com.valtatro.maker.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.videoslideshow.videomaker.photovideomaker.R;

/**
 * Pager whose pages are padded ImageViews; each page's view is also its key object.
 */
final class SlideImagePagerAdapter extends PagerAdapter {

    final ActivityMainSlide activity;
    final int[] imageIds = {};

    private SlideImagePagerAdapter(ActivityMainSlide activity) {
        this.activity = activity;
    }

    /**
     * The byte only picks this constructor; its value is ignored.
     */
    SlideImagePagerAdapter(ActivityMainSlide activity, byte unused) {
        this(activity);
    }

    /**
     * Must remove exactly the ImageView that instantiateItem returned.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public final int getCount() {
        return imageIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Context context = activity;
        ImageView imageView = new ImageView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        // The position must be a valid index into imageIds.
        imageView.setBackgroundResource(imageIds[position]);
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((ImageView) object);
    }
}
