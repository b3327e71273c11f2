// Stand-in for the FFmpeg wrapper library: helpers for ffmpeg processes and tasks.
package com.videolib.libffmpeg;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isCompleted(Process p) {
        if (p == null) {
            return true;
        }
        try {
            p.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    public static void destroy(Process p) {
        if (p != null) {
            p.destroy();
        }
    }

    public static boolean killTask(FfmpegTask task) {
        if (task == null || !task.isAlive()) {
            return false;
        }
        // Set first, so a process started after this call is destroyed at once.
        task.killed = true;
        destroy(task.process);
        task.interrupt();
        return true;
    }
}
