package com.valtatro.maker.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.view.WaveformView;

import java.io.File;
import java.util.ArrayList;

public class ActivityEditMusical extends AppCompatActivity {
    public static boolean isFromSdCard = false;
    Handler handler = new Handler();
    MediaPlayer mediaPlayer;
    WaveformView waveformView;
    ImageView startMarker, endMarker, playButton;
    EditText startText, endText;
    int startPos, endPos, lastStartPos = -1, lastEndPos = -1, maxPos, offset, offsetGoal;
    int playStartMs, playEndMs, playStartOffset;
    boolean isPlaying, isSaving, isCancelled;
    String tempPath, musicPath;
    ArrayList<MusicTrack> musicList = new ArrayList<MusicTrack>();
    MusicTrack selectedTrack, selectedMusic;
    ProgressDialog progressDialog;
    Runnable timerRunnable = new TimeLabelUpdater(this);

    static ArrayList<MusicTrack> loadMusicList(ActivityEditMusical a) {
        return new ArrayList<MusicTrack>();
    }

    static void showMusicList(ActivityEditMusical a) {
    }

    static void loadSelectedTrack(ActivityEditMusical a) {
    }

    static String formatTime(ActivityEditMusical a, int pixels) {
        return "";
    }

    static void prepareStartMarker(ActivityEditMusical a) {
    }

    static void prepareEndMarker(ActivityEditMusical a) {
    }

    static void syncWaveform(ActivityEditMusical a) {
    }

    static int getTrimDuration(ActivityEditMusical a) {
        return 0;
    }

    static void onPlaybackStopped(ActivityEditMusical a) {
    }

    static void markSaving(ActivityEditMusical a) {
    }

    static boolean addToMediaStore(ActivityEditMusical a, String path, String title) {
        return false;
    }

    static void copyFile(File from, File to) {
    }

    static void saveTrimmed(ActivityEditMusical a, String name) {
    }

    void selectTrack(int position, boolean play) {
    }

    void play(int startPosition) {
    }

    void stopPlayback() {
    }

    void updateDisplay() {
    }

    void focusMarker(View marker) {
    }
}
