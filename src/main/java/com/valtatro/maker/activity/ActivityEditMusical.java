package com.valtatro.maker.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.view.WaveformView;
import com.videolib.libffmpeg.FfmpegManager;
import com.videolib.libffmpeg.FileUtils;
import com.videolib.libffmpeg.exception.ExecuteException;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityEditMusical extends AppCompatActivity {
    public static boolean isFromSdCard = false;
    Handler handler = new Handler();
    MediaPlayer mediaPlayer;
    WaveformView waveformView;
    ImageView startMarker, endMarker, playButton;
    EditText startText, endText, searchText;
    View stepBackButton, stepForwardButton;
    RecyclerView musicListView;
    MusicListAdapter musicAdapter;
    int startPos, endPos, lastStartPos = -1, lastEndPos = -1, maxPos, offset, offsetGoal;
    int playStartMs, playEndMs, playStartOffset;
    boolean isPlaying, isSaving, isCancelled, startVisible, endVisible;
    String tempPath, musicPath;
    ArrayList<MusicTrack> musicList = new ArrayList<MusicTrack>();
    MusicTrack selectedTrack, selectedMusic;
    ProgressDialog progressDialog;
    Runnable timerRunnable = new TimeLabelUpdater(this);
    Runnable updateRunnable = new MusicUpdateRunnable(this);
    Runnable progressWatcher = new MusicProgressWatcher(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_music);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.listener = new MusicViewCallback(this, this);
        startMarker = (ImageView) findViewById(R.id.start_marker);
        endMarker = (ImageView) findViewById(R.id.end_marker);
        playButton = (ImageView) findViewById(R.id.btn_play);
        startText = (EditText) findViewById(R.id.start_text);
        endText = (EditText) findViewById(R.id.end_text);
        searchText = (EditText) findViewById(R.id.search_music);
        stepBackButton = findViewById(R.id.btn_zoom_out);
        stepForwardButton = findViewById(R.id.btn_zoom_in);
        musicListView = (RecyclerView) findViewById(R.id.rcv_music);
        musicListView.setLayoutManager(new LinearLayoutManager(this));
        startText.addTextChangedListener(new MusicalDurationWatcher(this));
        endText.addTextChangedListener(new MusicalDurationWatcher(this));
        playButton.setOnClickListener(new MarkStartClickListener(this));
        findViewById(R.id.btn_rewind).setOnClickListener(new RewindClickListener(this));
        findViewById(R.id.btn_forward).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.btn_mark_start).setOnClickListener(new SetStartMarkClickListener(this));
        findViewById(R.id.btn_mark_end).setOnClickListener(new SetEndMarkClickListener(this));
        stepBackButton.setOnClickListener(new StepBackClickListener(this));
        stepForwardButton.setOnClickListener(new StepForwardClickListener(this));
        syncWaveform(this);
        handler.postDelayed(timerRunnable, 100);
        handler.post(progressWatcher);
        new MusicLoadTask(this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            stopPlayback();
            saveTrimmed(this, "temp");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        stopPlayback();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // The device's songs from MediaStore (runs in MusicLoadTask's background)
    static ArrayList<MusicTrack> loadMusicList(ActivityEditMusical activity) {
        ArrayList<MusicTrack> list = new ArrayList<MusicTrack>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION},
                null, null, MediaStore.Audio.Media.TITLE);
        while (cursor != null && cursor.moveToNext()) {
            MusicTrack track = new MusicTrack();
            track.path = cursor.getString(0);
            track.title = cursor.getString(1);
            track.duration = cursor.getLong(2);
            list.add(track);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    static void showMusicList(ActivityEditMusical activity) {
        activity.musicAdapter = new MusicListAdapter(activity, activity, new ArrayList<MusicTrack>(activity.musicList), null);
        activity.musicListView.setAdapter(activity.musicAdapter);
        activity.searchText.addTextChangedListener(new MusicSearchWatcher(activity));
    }

    // Draws the chosen song and selects all of it
    static void loadSelectedTrack(ActivityEditMusical activity) {
        if (!activity.waveformView.load(activity.musicPath)) {
            new AlertDialog.Builder(activity).setMessage(R.string.music_read_error)
                    .setPositiveButton(android.R.string.ok, new FinishDialogListener(activity)).setCancelable(false).show();
            return;
        }
        activity.selectedMusic = new MusicTrack();
        activity.selectedMusic.title = activity.selectedTrack.title;
        activity.maxPos = activity.waveformView.maxPos();
        activity.startPos = 0;
        activity.endPos = activity.maxPos;
        activity.offset = 0;
        activity.offsetGoal = 0;
        activity.updateDisplay();
    }

    static String formatTime(ActivityEditMusical activity, int pixels) {
        return String.format(Locale.US, "%.2f", activity.waveformView.pixelsToSeconds(pixels));
    }

    static void prepareStartMarker(ActivityEditMusical activity) {
        activity.startVisible = true;
    }

    static void prepareEndMarker(ActivityEditMusical activity) {
        activity.endVisible = true;
    }

    // The zoom buttons follow the waveform's zoom level
    static void syncWaveform(ActivityEditMusical activity) {
        activity.stepBackButton.setEnabled(activity.waveformView.zoomLevel > 0);
        activity.stepForwardButton.setEnabled(activity.waveformView.zoomLevel < WaveformView.MAX_ZOOM);
    }

    // The end of the chosen range in ms
    static int getTrimDuration(ActivityEditMusical activity) {
        return activity.waveformView.pixelsToMillis(activity.endPos);
    }

    static void onPlaybackStopped(ActivityEditMusical activity) {
        activity.mediaPlayer = null;
        activity.stopPlayback();
    }

    // The cut succeeded: it becomes the custom track of the music dialog
    static void markSaving(ActivityEditMusical activity) {
        activity.isSaving = true;
        isFromSdCard = true;
        MyApplication.getInstance().customMusic = activity.selectedMusic;
    }

    static boolean addToMediaStore(ActivityEditMusical activity, String path, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        try {
            return activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) != null;
        } catch (Exception e) {
            return false;
        }
    }

    static void copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            to.delete();
        }
    }

    // Cuts [start, end] of the song into tempPath; MusicFfmpegListener takes it from there
    static void saveTrimmed(ActivityEditMusical activity, String name) {
        FileUtils.tempDir.mkdirs();
        FileUtils.musicDir.mkdirs();
        activity.tempPath = new File(FileUtils.tempDir, name + ".mp3").getAbsolutePath();
        double start = activity.waveformView.pixelsToSeconds(activity.startPos);
        double length = activity.waveformView.pixelsToSeconds(activity.endPos) - start;
        activity.isSaving = false;
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.cutting_music), true, false);
        try {
            FfmpegManager.getInstance(activity).execute(new String[]{"-y", "-ss", String.format(Locale.US, "%.3f", start),
                    "-t", String.format(Locale.US, "%.3f", length), "-i", activity.musicPath, "-vn",
                    "-c:a", "libmp3lame", "-b:a", "128k", activity.tempPath}, new MusicFfmpegListener(activity));
        } catch (ExecuteException e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    void selectTrack(int position, boolean play) {
        stopPlayback();
        selectedTrack = musicAdapter.filteredTracks.get(position);
        musicPath = selectedTrack.path;
        loadSelectedTrack(this);
        if (play) {
            startPlayer(new PlaybackPreparedListener(this, this), startPos);
        }
    }

    // Plays from startPosition to the end marker; a second tap stops
    void play(int startPosition) {
        if (isPlaying) {
            stopPlayback();
            return;
        }
        startPlayer(new SecondPlaybackPreparedListener(this, this), startPosition);
    }

    // The prepared listener starts the player once it is ready, at playStartMs
    void startPlayer(MediaPlayer.OnPreparedListener listener, int startPosition) {
        playStartMs = waveformView.pixelsToMillis(startPosition);
        playEndMs = getTrimDuration(this);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.setOnPreparedListener(listener);
            mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
            mediaPlayer.prepare();
            mediaPlayer.seekTo(playStartMs);
        } catch (IOException e) {
            stopPlayback();
            return;
        }
        isPlaying = true;
        playButton.setImageResource(R.drawable.ic_media_play_dark);
        updateDisplay();
    }

    void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        waveformView.playbackPos = -1;
        playButton.setImageResource(R.drawable.ic_media_pause_dark);
        updateDisplay();
    }

    // Places the markers and the selection; while playing follows the playback position
    void updateDisplay() {
        if (isPlaying) {
            waveformView.playbackPos = waveformView.millisToPixels(mediaPlayer.getCurrentPosition() + playStartOffset);
            offsetGoal = Math.max(0, waveformView.playbackPos - waveformView.getWidth() / 2);
            handler.removeCallbacks(updateRunnable);
            handler.postDelayed(updateRunnable, 100);
        }
        offset = offsetGoal;
        waveformView.setParameters(startPos, endPos, offset);
        startMarker.setTranslationX(startPos - offset);
        endMarker.setTranslationX(endPos - offset - endMarker.getWidth());
        if (startPos >= offset && !startVisible) {
            handler.post(new ShowStartMarkerRunnable(this));
        } else if (startPos < offset) {
            startMarker.setAlpha(0);
            startVisible = false;
        }
        if (endPos >= offset && !endVisible) {
            handler.post(new ShowEndMarkerRunnable(this));
        } else if (endPos < offset) {
            endMarker.setAlpha(0);
            endVisible = false;
        }
    }

    // Scrolls the waveform to the focused marker
    void focusMarker(View marker) {
        offsetGoal = Math.max(0, (marker == startMarker ? startPos : endPos) - waveformView.getWidth() / 2);
        handler.postDelayed(updateRunnable, 100);
    }
}
