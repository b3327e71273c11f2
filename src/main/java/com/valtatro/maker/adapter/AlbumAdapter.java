/*
 * Lists the application's photo folders, sorted with CaseInsensitiveComparator, as a strip of
 * cells each showing the folder name and its first photo. The folder equal to app.selectedFolderId
 * gets the theme colour. Clicks go to a PathClickListener built with the folder and its first
 * photo.
 */
package com.valtatro.maker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;
import java.util.Collections;

public final class AlbumAdapter extends RecyclerView.Adapter<ImageItemViewHolder> {
    MyApplication app = MyApplication.getInstance();
    public OnItemClickListener listener;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private ArrayList<String> folders;

    public AlbumAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        glideManager = Glide.with(context);
        // Folder names are copied once from the keys of getFolders(), so folders added later only
        // appear in a newly built adapter.
        folders = new ArrayList<String>(app.getFolders().keySet());
        Collections.sort(folders, new CaseInsensitiveComparator(this));
        // The first folder is shown until another is picked
        if (!folders.isEmpty() && !folders.contains(app.selectedFolderId)) {
            app.selectedFolderId = folders.get(0);
        }
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageItemViewHolder(this, inflater.inflate(R.layout.items_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {
        String folder = folders.get(position);
        // Each folder must hold at least one image, since get(0) supplies the thumbnail.
        SlideItem first = app.getImagesByFolder(folder).get(0);
        holder.title.setText(folder);
        glideManager.load(first.imagePath).into(holder.image);
        // Set on every bind, whether selected or not, because holders are reused and would
        // otherwise keep an old colour.
        holder.root.setBackgroundColor(folder.equals(app.selectedFolderId)
                ? holder.root.getResources().getColor(R.color.app_theme_color) : Color.TRANSPARENT);
        holder.clickArea.setOnClickListener(new PathClickListener(this, folder, first));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
