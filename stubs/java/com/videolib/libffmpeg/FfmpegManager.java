// Stand-in for the FFmpeg wrapper library: runs the system's ffmpeg (no bundled binary).
package com.videolib.libffmpeg;

import android.content.Context;

import com.videolib.libffmpeg.exception.ExecuteException;

import java.io.File;

public final class FfmpegManager {
    private static FfmpegManager instance;

    private final Context context;
    public FfmpegTask loadTask;
    public FfmpegTask executeTask;

    private FfmpegManager(Context context) {
        this.context = context;
    }

    public static synchronized FfmpegManager getInstance(Context context) {
        if (instance == null) {
            instance = new FfmpegManager(context);
        }
        return instance;
    }

    /**
     * Unlike the library, which prepares its bundled binary in the background, this only checks
     * the found file and calls all four callbacks on the caller's thread before returning.
     */
    public void loadBinary(LoadBinaryHandler h) {
        h.onStart();
        File ffmpeg = new File(FileUtils.getFfmpegPath(context));
        if (ffmpeg.isFile() && ffmpeg.canExecute()) {
            h.onSuccess();
        } else {
            h.onFailure();
        }
        h.onFinish();
    }

    public synchronized void execute(String[] args, ExecuteResponseHandler h) throws ExecuteException {
        if (executeTask != null && executeTask.isAlive()) {
            throw new ExecuteException("FFmpeg command is already running");
        }
        executeTask = new FfmpegTask(FfmpegTask.commandOf(FileUtils.getFfmpegPath(context), args), h);
        executeTask.start();
    }
}
