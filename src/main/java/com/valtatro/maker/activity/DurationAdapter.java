/*
 * Fills a list with one checkable row per entry of the preview activity's speedOptions array, each
 * showing a seconds-per-slide value. The row whose value equals the current secondsPerSlide is
 * checked, and a click listener bound to that row's value updates the activity and redraws the
 * list.
 */
package com.valtatro.maker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.videoslideshow.videomaker.photovideomaker.R;

final class DurationAdapter extends RecyclerView.Adapter<DurationViewHolder> {

    final ActivityPreviewSlide activity;

    // Entry point used by the activity, which cannot reach the private constructor.
    DurationAdapter(ActivityPreviewSlide slide, byte unused) {
        this(slide);
    }

    private DurationAdapter(ActivityPreviewSlide slide) {
        activity = slide;
    }

    @Override
    public final void onBindViewHolder(final DurationViewHolder holder, int position) {
        final float val = activity.speedOptions[position];
        // Formats to one decimal place in the default locale, so 1.5 appears as "1.5 " followed by
        // the localized seconds label.
        holder.label.setText(String.format("%.1f " + activity.getString(R.string.st_second), val));
        // Exact float comparison matches because DurationClickListener assigns secondsPerSlide
        // from these same array values.
        holder.label.setChecked(val == activity.secondsPerSlide);

        holder.label.setOnClickListener(new DurationClickListener(this, val));
    }

    @Override
    public final DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = activity.inflater.inflate(R.layout.item_list_dur, parent, false);
        return new DurationViewHolder(this, v);
    }

    @Override
    public final int getItemCount() {
        return activity.speedOptions.length;
    }
}
