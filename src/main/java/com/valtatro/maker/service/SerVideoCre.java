/*
 * Builds a slideshow video in the background on the IntentService worker thread. onStartCommand
 * keeps any EXTRA_TEXT. onHandleIntent then registers the cancel_video receiver, loads the ffmpeg
 * binary, prepares the progress notification and calls startEncoding. startEncoding joins repeated
 * music into audio.mp3 with a blocking ffmpeg process, waits for SerCreatorIma.imagesDone, writes
 * a concat list of frames with per-entry durations, and hands the final encode to FfmpegManager
 * with an FfmpegResultListener. The PrefStore STOP flag is checked between stages, and when it is
 * set, cleanUp kills ffmpeg work, deletes partial output and stops the service.
 */
package com.valtatro.maker.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.slideshow.themes.model.SlideTheme;
import com.videolib.libffmpeg.FfmpegManager;
import com.videolib.libffmpeg.FileUtils;
import com.videolib.libffmpeg.ProcessUtils;
import com.videolib.libffmpeg.exception.ExecuteException;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.util.BitmapScaler;
import com.valtatro.maker.util.PrefStore;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerVideoCre extends IntentService {
    private static final Integer ONE = Integer.valueOf(1);
    MyApplication app;
    /**
     * Registered for cancel_video in onHandleIntent and unregistered in onDestroy.
     */
    private BroadcastReceiver cancelReceiver = new CancelReceiver(this, this);
    FfmpegManager ffmpeg;
    private String extraText = null;
    private File audioListFile;
    File audioFile;
    /**
     * FfmpegResultListener reads and writes these two flags. audioDone selects its
     * audio-registration branch in onFinish and suppresses progress updates.
     */
    boolean videoDone;
    boolean audioDone;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    boolean finished;
    /**
     * Video length in seconds, set at the start of startEncoding. It drives the music repeat
     * count, the ffmpeg -t limit, the MediaStore duration and the time-based progress.
     */
    float totalDuration;
    /**
     * Stays null until the frame list is written, so cleanUp deletes a file only after that point.
     */
    String videoPath = null;
    // Matches ffmpeg progress output such as "time=00:01:02.50"
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * The last value computed by parseProgress, returned again for lines that carry no time.
     */
    int progress = 0;

    // Converts ffmpeg's reported time into a percentage of the frame list
    static int parseProgress(SerVideoCre videoCreationService, String str) {
        Matcher matcher = Pattern.compile(videoCreationService.timePattern).matcher(str);
        // Lines without time= return the previous value, so ffmpeg's other output never resets the
        // bar to 0.
        if (TextUtils.isEmpty(str) || !str.contains("time=")) {
            new StringBuilder().append("not contain time ").append(str);
            return videoCreationService.progress;
        }
        String group;
        String[] split;
        float seconds;
        int elapsed;
        int result;

        result = 0;
        // Every match on the line is processed and each one posts a runnable, but only the last
        // match sets the returned and stored percentage.
        while (matcher.find()) {
            group = matcher.group();
            // Takes the text after '=' and splits it into hours, minutes and seconds. For example,
            // 00:01:02.50 gives 0*3600 + 1*60 + 2.5 = 62.5.
            split = group.substring(group.lastIndexOf('=') + 1).split(":");
            seconds = ((Float.valueOf(split[0]).floatValue() * 3600.0f) + (Float.valueOf(split[1]).floatValue() * 60.0f)) + Float.valueOf(split[2]).floatValue();
            new StringBuilder().append("totalSecond:").append(seconds);
            // Worked example with frameDuration 0.1 and stillFrameCount 10: 5.0 s gives 50 frames.
            // 50/31 = 1, giving 22, and the remainder 19 is at least 10, so 22+1+9 = 32. With 100
            // videoImages, integer division then gives 32.
            elapsed = (int) (seconds / MyApplication.frameDuration);
            result = (elapsed / (MyApplication.stillFrameCount + 21)) * 22;
            elapsed %= MyApplication.stillFrameCount + 21;
            if (elapsed >= MyApplication.stillFrameCount) {
                result = (result + 1) + (elapsed - MyApplication.stillFrameCount);
            }
            result = (result * 100) / videoCreationService.app.videoImages.size();
            // Separately posts the time-based percentage seconds*100/totalDuration to the main
            // thread. With totalDuration 20, 5 s gives 25.0.
            new Handler(Looper.getMainLooper()).post(new VideoProgressRunnable(videoCreationService, (seconds * 100.0) / videoCreationService.totalDuration));
        }
        videoCreationService.progress = result;
        return result;
    }

    /**
     * Sets finished, and the return value is always true.
     */
    static boolean markFinished(SerVideoCre service) {
        service.finished = true;
        return true;
    }

    /**
     * The system needs this public no-argument constructor to create the service. The name passed
     * on labels the IntentService worker thread.
     */
    public SerVideoCre() {
        this(SerVideoCre.class.getName());
    }

    public SerVideoCre(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // The receiver is registered before any work, so a cancel broadcast can arrive during the
        // long encoding below.
        registerReceiver(this.cancelReceiver, new IntentFilter("cancel_video"));
        this.ffmpeg = FfmpegManager.getInstance(getApplicationContext());
        registerListeners();
        this.app = MyApplication.getInstance();
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder must exist before encoding starts, because FfmpegResultListener.onProgress
        // reads it.
        this.notificationBuilder = new NotificationCompat.Builder(this);
        this.notificationBuilder.setContentTitle("Creating Video").setContentText("Making in progress").setSmallIcon(R.drawable.img_logo);
        startEncoding();
    }

    /**
     * Calls loadBinary with InitLoadListener up to three times and stops at the first call that
     * does not throw. It then calls loadBinary once more with InitErrorListener and only logs a
     * failure there.
     */
    private void registerListeners() {
        boolean error = true;
        for (int tries = 0; error && tries < 3; tries++) {
            try {
                this.ffmpeg.loadBinary(new InitLoadListener(this));
                error = false;
            } catch (Exception e) {
                error = true;
            }
        }
        try {
            this.ffmpeg.loadBinary(new InitErrorListener(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            this.extraText = extras.getString(Intent.EXTRA_TEXT);
        }
        // START_NOT_STICKY tells the system not to recreate the service if its process is killed.
        return START_NOT_STICKY;
    }

    /**
     * Removes notification 1001, the id used for progress updates. It is static so the listener
     * can call it with any context.
     */
    public static void cancelProgressNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
    }

    /**
     * Runs the stages strictly in order: audio list, audio join, wait for images, frame list, then
     * final encode. Each later stage reads files or flags the earlier ones produce.
     */
    private void startEncoding() {
        int j = 0;
        String line;
        Process process;
        System.currentTimeMillis();
        // For example, 4 images at 2.0 s with frameDuration 0.05 give 8 - 1.05 = 6.95 s.
        totalDuration = (this.app.secondsPerSlide * this.app.selectedImages.size()) - (21.0f * MyApplication.frameDuration);
        this.audioListFile = new File(FileUtils.tempDir, "audio.txt");
        this.audioFile = new File(FileUtils.outputDir, "audio.mp3");
        // Both files are deleted first because the list is written in append mode and ffmpeg
        // writes a fresh audio.mp3.
        this.audioFile.delete();
        this.audioListFile.delete();
        // Repeat the music track until it covers the whole video
        while (this.app.musicData != null) {
            // Single quotes in the path become '\'' so ffmpeg's concat parser reads the path
            // literally.
            line = String.format("file '%s'", new Object[]{this.app.musicData.path.replace("'", "'\\''")});
            if (!FileUtils.tempDir.exists()) {
                FileUtils.tempDir.mkdirs();
            }
            File f = new File(FileUtils.tempDir, "audio.txt");
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(f, true))) {
                buf.append(line);
                buf.newLine();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            Log.e("audio", new StringBuilder(String.valueOf(j)).append(" is D  ").append(this.totalDuration * 1000.0f).append("___").append(this.app.musicData.duration * j).toString());
            // A zero or negative track duration breaks after the first line instead of looping
            // forever.
            if (this.totalDuration * 1000.0f <= this.app.musicData.duration * j || this.app.musicData.duration <= 0) {
                break;
            }
            j++;
        }
        process = null;
        try {
            // Runs the ffmpeg binary at FileUtils.getFfmpegPath directly, not through
            // FfmpegManager, to join the list into audio.mp3 with stream copy. This blocks the
            // worker thread.
            process = Runtime.getRuntime().exec(new String[]{FileUtils.getFfmpegPath(this), "-f", "concat", "-safe", "0", "-i", this.audioListFile.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", this.audioFile.getAbsolutePath()});
            // stderr is drained until the process completes, because ffmpeg writes its log there
            // and an unread pipe can fill.
            while (!ProcessUtils.isCompleted(process)) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (true) {
                    line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    Log.i("audio", line);
                }
            }
        } catch (IOException foe) {
            foe.printStackTrace();
            Log.e("audio", "io", foe);
        } finally {
            // The finally block destroys the process however the try block exits.
            ProcessUtils.destroy(process);
        }
        // A cancel during the audio work stops here, before the wait on images.
        if (PrefStore.getInstance().getBoolean("STOP")) {
            cleanUp();
            return;
        }
        // Polls every 200 ms until SerCreatorIma sets imagesDone. An interrupt just continues the
        // wait.
        while (!SerCreatorIma.imagesDone) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e3) {
            }
        }
        // STOP is checked again because a cancel may arrive during the wait, and this time
        // creationDone is also set.
        if (PrefStore.getInstance().getBoolean("STOP")) {
            this.app.creationDone = true;
            cleanUp();
            return;
        }
        int first;
        int last;
        Log.e("createVideo", "video create start");
        // Stale content is removed first because video.txt is only ever appended to below.
        new File(FileUtils.tempDir, "video.txt").delete();
        // Build the ffmpeg concat list, skipping repeated frames
        for (int index = 0; index < this.app.videoImages.size(); index++) {
            // An entry equal to the one before it is skipped, so [a, a, b] writes only a and b.
            if (index <= 0 || !this.app.videoImages.get(index).equals(this.app.videoImages.get(index - 1))) {
                if (index == 0) {
                    first = 1;
                } else {
                    first = 0;
                }
                if (index == this.app.videoImages.size() - 1) {
                    last = 1;
                } else {
                    last = 0;
                }
                line = String.format("file '%s'", new Object[]{this.app.videoImages.get(index).replace("'", "'\\''")});
                if (!FileUtils.tempDir.exists()) {
                    FileUtils.tempDir.mkdirs();
                }
                File f = new File(FileUtils.tempDir, "video.txt");
                Log.d("FFMPEG", "File append " + line);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try (BufferedWriter buf = new BufferedWriter(new FileWriter(f, true))) {
                    buf.append(line);
                    buf.newLine();
                    // The first and last entries, and any entry ending in img00.jpg, get
                    // stillDuration, and all others get frameDuration.
                    if (first != 0 || last != 0) {
                        buf.append("duration " + MyApplication.stillDuration);
                    } else if (line.endsWith("img00.jpg'")) {
                        buf.append("duration " + MyApplication.stillDuration);
                    } else {
                        buf.append("duration " + MyApplication.frameDuration);
                    }
                    buf.newLine();
                    // ffmpeg's concat demuxer ignores the last duration unless the file is repeated
                    if (last != 0) {
                        buf.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // videoPath is set only here, so a cleanUp before this point has no file to delete.
        String outputFile = new File(FileUtils.outputDir, ActivityPreviewSlide.videoName).getAbsolutePath();
        this.videoPath = outputFile;
        File f = new File(FileUtils.tempDir, "video.txt");
        String[] command;
        // There are three command forms: no music, music with the frame overlay, and music without
        // it. With secondsPerSlide 2.0, the input rate string is 15.0.
        if (this.app.musicData == null) {
            // Without music there is no audio input and no -t limit, so the length comes from the
            // concat durations.
            command = new String[]{"-r", "" + (30.0f / this.app.secondsPerSlide), "-f", "concat", "-safe", "0", "-i", f.getAbsolutePath(), "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputFile};
        } else {
            if (this.app.frameResId != -1) {
                // The frame PNG is rendered once and reused while frameFile exists. It is scaled
                // to videoWidth by videoHeight when its size differs, so an overlay at 0:0 covers
                // the frame. Any exception here is swallowed.
                if (!FileUtils.frameFile.exists()) {
                    try {
                        Bitmap bitmapOriginal = BitmapFactory.decodeResource(getResources(), this.app.frameResId);
                        if (!(bitmapOriginal.getWidth() == MyApplication.videoWidth && bitmapOriginal.getHeight() == MyApplication.videoHeight)) {
                            bitmapOriginal = BitmapScaler.scaleBitmap(bitmapOriginal, MyApplication.videoWidth, MyApplication.videoHeight);
                        }
                        try (FileOutputStream fOut = new FileOutputStream(FileUtils.frameFile)) {
                            bitmapOriginal.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            fOut.flush();
                        }
                        bitmapOriginal.recycle();
                        System.gc();
                    } catch (Exception e4) {
                    }
                }
                // -t totalDuration trims the output to the computed length, so repeated audio
                // cannot make the video longer.
                command = new String[]{"-f", "concat", "-safe", "0", "-i", f.getAbsolutePath(), "-i", FileUtils.frameFile.getAbsolutePath(), "-i", this.audioFile.getAbsolutePath(), "-filter_complex", "overlay= 0:0", "-strict", "experimental", "-r", "" + (30.0f / this.app.secondsPerSlide), "-t", "" + this.totalDuration, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", outputFile};
            } else {
                command = new String[]{"-f", "concat", "-safe", "0", "-i", f.getAbsolutePath(), "-i", this.audioFile.getAbsolutePath(), "-strict", "experimental", "-r", "30", "-t", "" + this.totalDuration, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", outputFile};
            }
        }
        System.gc();
        try {
            // FfmpegResultListener receives the results. If execute throws, onFailure is called
            // directly on a new listener, which raises STOP.
            this.ffmpeg.execute(command, new FfmpegResultListener(this));
        } catch (ExecuteException e5) {
            e5.printStackTrace();
            new FfmpegResultListener(this).onFailure(e5.getMessage());
        } catch (Exception e6) {
            new FfmpegResultListener(this).onFailure(e6.getMessage());
        }
    }

    /**
     * Kills FfmpegManager's load task, or its execute task if that kill returns false. It then
     * deletes any partial output at videoPath and stops the service. It is called from STOP paths
     * here and in FfmpegResultListener.
     */
    final void cleanUp() {
        FfmpegManager manager = this.ffmpeg;
        if (!ProcessUtils.killTask(manager.loadTask)) {
            ProcessUtils.killTask(manager.executeTask);
        }
        if (this.videoPath != null) {
            File file = new File(this.videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The theme and music are reset whether the run finished or was cancelled, and the
        // receiver registered in onHandleIntent is released.
        this.app.selectedTheme = SlideTheme.Shine;
        this.app.setMusicData(null);
        unregisterReceiver(this.cancelReceiver);
        super.onDestroy();
    }
}
