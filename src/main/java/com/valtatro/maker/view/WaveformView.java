/*
 * load runs the ffmpeg binary to decode a song into raw 16-bit mono PCM on its standard output,
 * and turns each run of SAMPLES_PER_LEVEL samples into one peak in levels. Everything on screen is
 * measured in pixels at the current zoom, with pixelsPerSecond = 10 << zoomLevel (10, 20, 40 or
 * 80). The selection, offset and playback position are in those pixels, so the conversion helpers
 * go through that rate and each zoom step halves or doubles them. onDraw draws one vertical line
 * per column: the column's highest level scaled against maxLevel, coloured by whether it falls in
 * the selection.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.videolib.libffmpeg.FileUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Arrays;

/** The song's levels (decoded by ffmpeg), the selected range and the playback position. */
public class WaveformView extends View {
    // ffmpeg decodes 8000 mono samples a second; one level is the peak of 100 samples (80 levels a second)
    static final int RATE = 8000, SAMPLES_PER_LEVEL = 100, LEVELS_PER_SECOND = RATE / SAMPLES_PER_LEVEL;
    public static final int MAX_ZOOM = 3;
    /**
     * Pixel positions at the current zoom; offset is the first visible pixel, and playbackPos -1
     * hides the play line.
     */
    public int selectionStart, selectionEnd, offset, playbackPos = -1;
    public int zoomLevel = 1;
    public TimelineListener listener;
    int[] levels = new int[0];
    /**
     * Never below 1, so onDraw's division cannot be by zero.
     */
    int maxLevel = 1;
    final Paint selectedPaint = new Paint(), otherPaint = new Paint(), playPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFF3F51B5);
        otherPaint.setColor(0xFF9E9E9E);
        playPaint.setColor(0xFFFF4081);
    }

    /** Decodes the song with ffmpeg into peak levels; false when nothing could be read. */
    public boolean load(String path) {
        int count = 0, peak = 0, samples = 0;
        // Starts with room for 1024 levels and doubles as needed.
        levels = new int[1024];
        try {
            // -nostdin and -v quiet keep ffmpeg from waiting on input or logging. -vn drops video.
            // -ac 1 and -ar give mono at RATE. -f s16le with "-" writes raw samples to standard
            // output.
            Process process = new ProcessBuilder(FileUtils.getFfmpegPath(getContext()), "-nostdin", "-v", "quiet",
                    "-i", path, "-vn", "-ac", "1", "-ar", String.valueOf(RATE), "-f", "s16le", "-").start();
            InputStream in = new BufferedInputStream(process.getInputStream());
            int lo;
            while ((lo = in.read()) >= 0) {
                // Little-endian: the low byte comes first, then the high byte shifted by 8, and
                // the cast to short restores the sign. Bytes 0x18, 0xFC give 0xFC18 = -1000, so
                // the peak is 1000.
                peak = Math.max(peak, Math.abs((short) ((in.read() << 8) | lo)));
                // A final group of fewer than 100 samples is dropped.
                if (++samples % SAMPLES_PER_LEVEL == 0) {
                    if (count == levels.length) {
                        levels = Arrays.copyOf(levels, count * 2);
                    }
                    levels[count++] = peak;
                    peak = 0;
                }
            }
            in.close();
            // Called only after the output is read to its end, so ffmpeg is not left blocked on a
            // full pipe.
            process.waitFor();
        } catch (Exception e) {
            // Levels decoded before the failure are kept.
            e.printStackTrace();
        }
        // Trims to the levels actually filled; with nothing read, the result is empty and load
        // returns false.
        levels = Arrays.copyOf(levels, count);
        maxLevel = 1;
        for (int level : levels) {
            maxLevel = Math.max(maxLevel, level);
        }
        // Only the scroll resets; the selection keeps its old pixel values.
        offset = 0;
        invalidate();
        return count > 0;
    }

    int pixelsPerSecond() {
        return 10 << zoomLevel;
    }

    public int secondsToPixels(double seconds) {
        // Rounds to the nearest pixel: at zoom 1, 2.34 s gives 46.8, which rounds to 47.
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public int millisToPixels(int millis) {
        // At zoom 1, 1500 ms gives 30 pixels.
        return (int) (millis * pixelsPerSecond() / 1000.0 + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / (double) pixelsPerSecond();
    }

    public int pixelsToMillis(int pixels) {
        // At zoom 1, 47 pixels give 2350 ms.
        return (int) (pixels * 1000.0 / pixelsPerSecond() + 0.5);
    }

    public int maxPos() {
        // Multiplies before dividing so whole pixels are not lost: 60 s is 4800 levels, which at
        // zoom 1 gives 4800·20/80 = 1200.
        return levels.length * pixelsPerSecond() / LEVELS_PER_SECOND;
    }

    /** Zooms out one level, keeping the selection and the centre. */
    public void stepBack() {
        if (zoomLevel > 0) {
            zoomLevel--;
            // Integer halving drops odd pixels, so zooming out and back in can move the selection
            // by one pixel.
            selectionStart /= 2;
            selectionEnd /= 2;
            // Keeps the pixel under the view's centre in place: with width 400, an offset of 600
            // (centre 800) becomes 400/2 − 200 = 200, clamped at 0.
            offset = Math.max(0, (offset + getWidth() / 2) / 2 - getWidth() / 2);
            invalidate();
        }
    }

    /** Zooms in one level, keeping the selection and the centre. */
    public void stepForward() {
        if (zoomLevel < MAX_ZOOM) {
            zoomLevel++;
            selectionStart *= 2;
            selectionEnd *= 2;
            // With width 400, an offset of 200 (centre 400) becomes 800 − 200 = 600.
            offset = Math.max(0, (offset + getWidth() / 2) * 2 - getWidth() / 2);
            invalidate();
        }
    }

    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Levels per pixel column: 8, 4, 2 and 1 for zoom 0 to 3. Each divides 80 exactly, and
        // MAX_ZOOM stops it before 80 px/s is exceeded.
        int height = getHeight(), perPixel = LEVELS_PER_SECOND / pixelsPerSecond();
        for (int x = 0; x < getWidth(); x++) {
            int pos = x + offset, peak = 0;
            // Column pos covers levels [pos·perPixel, (pos+1)·perPixel). Past the end the peak
            // stays 0.
            for (int i = pos * perPixel; i < (pos + 1) * perPixel && i < levels.length; i++) {
                peak = Math.max(peak, levels[i]);
            }
            // Peak 500 against maxLevel 1000 in a 200-pixel view reaches 50 above and below the
            // middle.
            int half = peak * height / 2 / maxLevel;
            // The selection is half-open: selectionEnd itself is drawn unselected.
            Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : otherPaint;
            // The +1 keeps a silent column visible as a one-pixel line.
            canvas.drawLine(x, height / 2 - half, x, height / 2 + half + 1, paint);
        }
        // The default -1 and any position left of the visible area are not drawn.
        if (playbackPos >= offset) {
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playPaint);
        }
    }
}
