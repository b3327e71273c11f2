/*
 * Loads every video from VideoDatabase into clips, starts the one at the "position" extra, and
 * wires the previous and next buttons to listeners that hold this activity.
 */
package com.valtatro.maker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.valtatro.maker.data.VideoDatabase;
import com.valtatro.maker.model.VideoItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

/** Plays the album's videos from the tapped one; previous and next wrap around. */
public class PlaVid extends AppCompatActivity {
    ArrayList<VideoItem> clips = new ArrayList<VideoItem>();
    /**
     * count is the list size taken once in onCreate, currentIndex is the clip now playing, and
     * firstIndex is 0.
     */
    int count, currentIndex, firstIndex;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pla_vid);
        clips = VideoDatabase.getInstance(this).getVideos();
        count = clips.size();
        firstIndex = 0;
        // Without the extra the clip at index 0 plays; an index outside 0 to count-1 makes
        // clips.get throw.
        currentIndex = getIntent().getIntExtra("position", firstIndex);
        videoView = (VideoView) findViewById(R.id.videoView);
        findViewById(R.id.btnPrevious).setOnClickListener(new PrevVideoClickListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new VideoNextClickListener(this));
        videoView.setVideoPath(clips.get(currentIndex).path);
        videoView.start();
    }
}
