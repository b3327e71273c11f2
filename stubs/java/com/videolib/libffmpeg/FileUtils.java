// Stand-in for the FFmpeg wrapper library: app folders, ffmpeg/ffprobe lookup and small file helpers.
package com.videolib.libffmpeg;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

public final class FileUtils {
    public static File outputDir = new File(Environment.getExternalStorageDirectory(), "Video Slideshow Maker");
    public static File tempDir = new File(Environment.getExternalStorageDirectory(), ".slideshow_temp");
    public static File frameDir = new File(Environment.getExternalStorageDirectory(), ".slideshow_frames");
    public static File musicDir = new File(Environment.getExternalStorageDirectory(), ".slideshow_music");
    public static File frameFile = new File(tempDir, "frame.png");

    static {
        // The app's folders exist from the library's first use, as with the bundled library
        outputDir.mkdirs();
        tempDir.mkdirs();
    }

    private FileUtils() {
    }

    public static boolean deleteFile(File f) {
        if (f == null || !f.exists()) {
            return false;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return f.delete();
    }

    public static void deleteTempFiles() {
        File[] children = tempDir == null ? null : tempDir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /**
     * The context is ignored: instead of the app's own files, /usr/bin and then PATH are searched,
     * and the bare name is returned when nothing is found.
     */
    public static String getFfmpegPath(Context c) {
        return findTool("ffmpeg");
    }

    private static String findTool(String name) {
        File system = new File("/usr/bin", name);
        if (system.isFile()) {
            return system.getPath();
        }
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File candidate = new File(dir, name);
                if (!dir.isEmpty() && candidate.isFile()) {
                    return candidate.getPath();
                }
            }
        }
        return name;
    }

    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Duration comes from an ffprobe beside the found ffmpeg; any failure, including unparsable
     * output, gives 0, e.g. 2.5 seconds gives 2500.
     */
    public static long getDuration(String path) {
        if (path == null) {
            return 0;
        }
        File ffmpeg = new File(getFfmpegPath(null));
        String ffprobe = ffmpeg.getParent() != null
                ? new File(ffmpeg.getParentFile(), "ffprobe").getPath() : "ffprobe";
        try {
            ProcessBuilder builder = new ProcessBuilder(ffprobe, "-v", "error", "-show_entries",
                    "format=duration", "-of", "default=noprint_wrappers=1:nokey=1", path);
            builder.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            builder.redirectErrorStream(true);
            Process p = builder.start();
            StringBuilder out = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            if (p.waitFor() != 0) {
                return 0;
            }
            double seconds = Double.parseDouble(out.toString().trim());
            return Math.round(seconds * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
