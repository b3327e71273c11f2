// Stand-in for the FFmpeg wrapper library: runs one command of the system's ffmpeg in the background.
package com.videolib.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class FfmpegTask extends Thread {
    private final List<String> command;
    private final ExecuteResponseHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    volatile Process process;
    volatile boolean killed;

    FfmpegTask(List<String> command, ExecuteResponseHandler handler) {
        super("FfmpegTask");
        this.command = command;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Callbacks go to the main looper, so onStart may arrive after the process is already
        // running.
        post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        StringBuilder output = new StringBuilder();
        boolean ok = false;
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            builder.redirectErrorStream(true);
            process = builder.start();
            if (killed) {
                ProcessUtils.destroy(process);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onProgress(progress);
                        }
                    });
                }
            } finally {
                reader.close();
            }
            int exitCode = process.waitFor();
            ok = exitCode == 0 && !killed;
        } catch (IOException e) {
            output.append(e.toString()).append('\n');
        } catch (InterruptedException e) {
            // An interrupted, killed, nonzero-exit or unstartable run ends in onFailure with the
            // collected output rather than an exception.
            ProcessUtils.destroy(process);
            output.append("interrupted\n");
        }
        final boolean success = ok;
        final String result = output.toString();
        post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    static List<String> commandOf(String ffmpegPath, String[] args) {
        String[] all = new String[args.length + 1];
        all[0] = ffmpegPath;
        System.arraycopy(args, 0, all, 1, args.length);
        return Arrays.asList(all);
    }
}
