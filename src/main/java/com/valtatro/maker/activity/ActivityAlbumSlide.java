package com.valtatro.maker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.valtatro.maker.data.VideoDatabase;
import com.valtatro.maker.model.VideoItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

/** My videos: the videos this app made, newest first. */
public class ActivityAlbumSlide extends AppCompatActivity {
    ArrayList<VideoItem> videos;
    ListView videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_slide);
        videos = VideoDatabase.getInstance(this).getVideos();
        videoList = (ListView) findViewById(R.id.videoList);
        videoList.setEmptyView(findViewById(R.id.emptyText));
        videoList.setAdapter(new AlbumVideoAdapter(this, videos));
        videoList.setOnItemClickListener(new AlbumVideoClickListener(this));
        // Just made: play the newest video
        if (getIntent().getBooleanExtra("EXTRA_FROM_VIDEO", false)) {
            startActivity(new Intent(this, ActivityPlayVideo.class).putExtra("File_path", videos.get(0).path));
        }
    }
}
