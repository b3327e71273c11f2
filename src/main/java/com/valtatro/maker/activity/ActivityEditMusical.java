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
    static ArrayList<MusicTrack> loadMusicList(ActivityEditMusical a) {
        ArrayList<MusicTrack> list = new ArrayList<MusicTrack>();
        Cursor cursor = a.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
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

    static void showMusicList(ActivityEditMusical a) {
        a.musicAdapter = new MusicListAdapter(a, a, new ArrayList<MusicTrack>(a.musicList), null);
        a.musicListView.setAdapter(a.musicAdapter);
        a.searchText.addTextChangedListener(new MusicSearchWatcher(a));
    }

    // Draws the chosen song and selects all of it
    static void loadSelectedTrack(ActivityEditMusical a) {
        if (!a.waveformView.load(a.musicPath)) {
            new AlertDialog.Builder(a).setMessage(R.string.music_read_error)
                    .setPositiveButton(android.R.string.ok, new FinishDialogListener(a)).setCancelable(false).show();
            return;
        }
        a.selectedMusic = new MusicTrack();
        a.selectedMusic.title = a.selectedTrack.title;
        a.maxPos = a.waveformView.maxPos();
        a.startPos = 0;
        a.endPos = a.maxPos;
        a.offset = 0;
        a.offsetGoal = 0;
        a.updateDisplay();
    }

    static String formatTime(ActivityEditMusical a, int pixels) {
        return String.format(Locale.US, "%.2f", a.waveformView.pixelsToSeconds(pixels));
    }

    static void prepareStartMarker(ActivityEditMusical a) {
        a.startVisible = true;
    }

    static void prepareEndMarker(ActivityEditMusical a) {
        a.endVisible = true;
    }

    // The zoom buttons follow the waveform's zoom level
    static void syncWaveform(ActivityEditMusical a) {
        a.stepBackButton.setEnabled(a.waveformView.zoomLevel > 0);
        a.stepForwardButton.setEnabled(a.waveformView.zoomLevel < WaveformView.MAX_ZOOM);
    }

    // The end of the chosen range in ms
    static int getTrimDuration(ActivityEditMusical a) {
        return a.waveformView.pixelsToMillis(a.endPos);
    }

    static void onPlaybackStopped(ActivityEditMusical a) {
        a.mediaPlayer = null;
        a.stopPlayback();
    }

    // The cut succeeded: it becomes the custom track of the music dialog
    static void markSaving(ActivityEditMusical a) {
        a.isSaving = true;
        isFromSdCard = true;
        MyApplication.getInstance().customMusic = a.selectedMusic;
    }

    static boolean addToMediaStore(ActivityEditMusical a, String path, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        try {
            return a.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) != null;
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
    static void saveTrimmed(ActivityEditMusical a, String name) {
        FileUtils.tempDir.mkdirs();
        FileUtils.musicDir.mkdirs();
        a.tempPath = new File(FileUtils.tempDir, name + ".mp3").getAbsolutePath();
        double start = a.waveformView.pixelsToSeconds(a.startPos);
        double length = a.waveformView.pixelsToSeconds(a.endPos) - start;
        a.isSaving = false;
        a.progressDialog = ProgressDialog.show(a, null, a.getString(R.string.cutting_music), true, false);
        try {
            FfmpegManager.getInstance(a).execute(new String[]{"-y", "-ss", String.format(Locale.US, "%.3f", start),
                    "-t", String.format(Locale.US, "%.3f", length), "-i", a.musicPath, "-vn",
                    "-c:a", "libmp3lame", "-b:a", "128k", a.tempPath}, new MusicFfmpegListener(a));
        } catch (ExecuteException e) {
            a.progressDialog.dismiss();
            Toast.makeText(a, R.string.save_failed, Toast.LENGTH_SHORT).show();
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
            handler.post(new ShowPanelRunnable(this));
        } else if (startPos < offset) {
            startMarker.setAlpha(0);
            startVisible = false;
        }
        if (endPos >= offset && !endVisible) {
            handler.post(new ShowLayerRunnable(this));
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
