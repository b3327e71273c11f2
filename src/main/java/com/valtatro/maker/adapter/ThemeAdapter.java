/*
 * Shows one row per SlideTheme in values() order: a thumbnail, the theme name and a checkbox. The
 * checkbox is visible only for the theme equal to the application's selectedTheme. Thumbnails are
 * matched to themes by position, so the drawable array and the enum have to stay in the same
 * order. A tap goes to ThemeClickListener, which switches the theme and refreshes this list.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.slideshow.themes.model.SlideTheme;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.videoslideshow.videomaker.photovideomaker.R;

/** The preview's themes: the chosen one is checked; a pick renders the frames again. */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    final ActivityPreviewSlide activity;
    private SlideTheme[] themes = SlideTheme.values();
    /**
     * Six drawables indexed by position. If SlideTheme has more values, binding a later position
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] thumbIds = {R.drawable.theme_bg1, R.drawable.theme_bg2, R.drawable.theme_bg3,
            R.drawable.theme_bg4, R.drawable.theme_bg5, R.drawable.theme_bg6};

    public ThemeAdapter(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        SlideTheme theme = themes[position];
        holder.thumb.setImageResource(thumbIds[position]);
        holder.name.setText(theme.name);
        holder.checkBox.setChecked(theme == activity.app.selectedTheme);
        // Unselected rows hide the checkbox instead of showing it unchecked.
        holder.checkBox.setVisibility(holder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
        holder.clickArea.setOnClickListener(new ThemeClickListener(this, theme));
    }

    @Override
    public int getItemCount() {
        return themes.length;
    }
}
