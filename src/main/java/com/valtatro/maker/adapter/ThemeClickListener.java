/*
 * Reacts to a tap on a theme that differs from the current one; tapping the current theme does
 * nothing. It makes the new theme the application's selection, empties the list of rendered frames
 * and resets preview playback. It then clears STOP and starts SerCreatorIma with the theme so the
 * frames are rendered again. Finally it refreshes the list so the check mark moves.
 */
package com.valtatro.maker.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.slideshow.themes.model.SlideTheme;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.service.SerCreatorIma;
import com.valtatro.maker.util.PrefStore;

final class ThemeClickListener implements OnClickListener {
    final ThemeAdapter owner;
    final SlideTheme theme;

    ThemeClickListener(ThemeAdapter adapter, SlideTheme theme) {
        this.owner = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View view) {
        ActivityPreviewSlide activity = owner.activity;
        MyApplication app = activity.app;
        if (theme != app.selectedTheme) {
            // The running render stops by itself once the theme is another one
            app.selectedTheme = theme;
            app.videoImages.clear();
            activity.playbackRunnable.reset();
            // If STOP were left true, the service's isWanted check would fail and it would stop
            // before the first slide.
            PrefStore.getInstance().put("STOP", false);
            Intent intent = new Intent(activity.getApplicationContext(), SerCreatorIma.class);
            // The service turns this extra back into a theme with SlideTheme.valueOf.
            intent.putExtra("selected_theme", app.getSelectedTheme());
            activity.startService(intent);
            owner.notifyDataSetChanged();
        }
    }
}
