/*
 * Caches the four views of one theme row, looked up once by id: the selection checkbox, the
 * thumbnail, the name, and the area that takes clicks. ThemeAdapter fills and wires them on each
 * bind.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    ImageView thumb;
    TextView name;
    View clickArea;

    public ThemeViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
        thumb = (ImageView) itemView.findViewById(R.id.ivThumb);
        name = (TextView) itemView.findViewById(R.id.tvThemeName);
        clickArea = itemView.findViewById(R.id.clickableView);
    }
}
