/*
 * Handles a tap on a music row. It records the theme on the activity and releases any earlier
 * preview player. It then builds a new MediaPlayer, fed from the custom file's path or from the
 * theme's raw resource, and prepares it asynchronously so PreviewStartPlaybackListener can start
 * it when it is ready. A failure while setting up is only printed. The adapter is refreshed either
 * way, so the new selection shows even when nothing plays.
 */
package com.valtatro.maker.adapter;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.slideshow.music.theme.MusicTheme;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.activity.PreviewStartPlaybackListener;

final class MusicThemeClickListener implements View.OnClickListener {
    final MusicAdapter owner;
    final MusicTheme theme;

    MusicThemeClickListener(MusicAdapter adapter, MusicTheme theme) {
        owner = adapter;
        this.theme = theme;
    }

    // Remembers the track and plays it in the preview player until the dialog closes
    @Override
    public final void onClick(View view) {
        ActivityPreviewSlide activity = owner.activity;
        activity.selectedMusicTheme = theme;
        // Releasing first keeps a single preview player alive at a time.
        activity.releasePreviewPlayer();
        try {
            activity.previewPlayer = new MediaPlayer();
            if (theme.trackNumber == MusicTheme.Custom.trackNumber) {
                activity.previewPlayer.setDataSource(MyApplication.getInstance().customMusic.path);
            } else {
                AssetFileDescriptor fd = activity.getResources().openRawResourceFd(theme.getMusicResId());
                activity.previewPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            activity.previewPlayer.setOnPreparedListener(new PreviewStartPlaybackListener(activity));
            // Returns at once; playback starts only in the prepared listener.
            activity.previewPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also runs after an exception, because selectedMusicTheme was set before the attempt.
        owner.notifyDataSetChanged();
    }
}
