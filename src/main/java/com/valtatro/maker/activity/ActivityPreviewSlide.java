/*
 * Runs the slideshow preview screen and hands it off to rendering. On creation it starts
 * SerCreatorIma to fill app.videoImages, then shows those images one tick at a time next to a
 * looping MediaPlayer, while tabs let the user change theme, frame, duration and music. Playback
 * position is kept in progress, imageIndex and frameOffset. advancePreview moves them forward, and
 * onProgressChanged rebuilds them from a seek bar position, both with a layout of stillFrameCount
 * held ticks plus 21 single ticks per slide. The seek bar's secondary progress marks how far
 * app.videoImages reaches. Choosing NEXT asks for a name, then createVideo starts SerVideoCre and
 * ActivityPro and closes this screen.
 */
package com.valtatro.maker.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.google.android.gms.ads.AdRequest;
import com.slideshow.music.theme.MusicTheme;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.adapter.FrameThemeAdapter;
import com.valtatro.maker.adapter.MusicAdapter;
import com.valtatro.maker.adapter.ThemeAdapter;
import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.service.SerCreatorIma;
import com.valtatro.maker.service.SerVideoCre;
import com.valtatro.maker.util.AdsUtils;
import com.valtatro.maker.util.AppUtils;
import com.valtatro.maker.util.BitmapScaler;
import com.valtatro.maker.util.PrefStore;
import com.valtatro.maker.util.PreferenceHelper;
import com.valtatro.maker.view.ScaleRelativeLayout;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ActivityPreviewSlide extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set true in onCreate and false at the end of onDestroy, so other code can ask whether a
     * preview screen is alive.
     */
    public static boolean isRunning = false;
    /**
     * Set by createVideo to the trimmed name the user typed plus ".mp4".
     */
    public static String videoName;
    /**
     * Assigned in onCreate only when permissions are granted, so getInstance returns null before
     * that or on the no-permission path.
     */
    public static ActivityPreviewSlide instance;
    InterstitialAd fullAd;
    private Context context;
    ArrayList pendingItems = new ArrayList();
    public RequestManager imageLoader;
    /**
     * playbackRunnable is removed from this handler in createVideo and onDestroy, which stops
     * further preview ticks once the screen renders or goes away.
     */
    public Handler handler = new Handler();
    public View loaderView;
    Float[] speedOptions = new Float[]{Float.valueOf(1.0f), Float.valueOf(2.0f), Float.valueOf(3.0f), Float.valueOf(4.0f), Float.valueOf(5.0f), Float.valueOf(6.0f), Float.valueOf(7.0f), Float.valueOf(8.0f)};
    private MusicAdapter musicAdapter;
    LayoutInflater inflater;
    ImageView previewImage;
    MediaPlayer musicPlayer;
    ScaleRelativeLayout scaleCardLayout;
    PreferenceHelper preferenceHelper;
    /**
     * Current tick position, kept equal to the seek bar's progress; it counts held ticks and
     * single ticks, not images.
     */
    int progress = 0;
    private Toolbar toolbar;
    String videoTitle;
    public PreviewSlidePlayer playbackRunnable = new PreviewSlidePlayer(this);
    boolean isSeeking = false;
    public MyApplication app;
    private RecyclerView themeList;
    private RecyclerView durationList;
    private ThemeAdapter themeAdapter;
    private FrameThemeAdapter frameAdapter;
    private RecyclerView frameList;
    private ImageView frameImage;
    private CardView frameCard, effectCard;
    private TextView addImageTab, imageTab, timeTab,frameTab;
    private LinearLayout imageMusicPanel, setTimePanel;
    private ImageView editImageButton, editMusicButton;
    View playPauseButton;


    private View line1, line2, line3,line4;


    /**
     * The drawable id of the chosen overlay frame, or -1 for none; createVideo reads it to decide
     * whether to write the frame PNG.
     */
    int frameResId;
    private AdView mAdView;
    private AdsUtils adsUtils;
    int tickCount = 0;
    private LinearLayout effectPanel, imageMusicLayout, timePanel, framePanel;
    SeekBar seekBar;
    TextView endTimeText;
    TextView timeText;
    TextView musicNameText;
    private TextView imageCountText;
    private LinearLayout textEffectPanel, textEditPanel, textTimePanel, textFramePanel;

    ImageView adsImage;
    /**
     * Starts at 2.0 only so onCreate can pass a value to app.setSecondsPerSlide; onCreate later
     * overwrites it with app.secondsPerSlide.
     */
    float secondsPerSlide = 2.0f;

    int retryCount;
    public boolean isPrepared = false;
    String currentImagePath = null;
    boolean isMusicLoaded = false;
    InterstitialAd giftAd;
    /**
     * Index into app.videoImages of the next image to show; frameOffset counts how many ticks the
     * current held image has already been shown.
     */
    int imageIndex = 0;

    public MediaPlayer previewPlayer = null;
    public MusicTheme selectedMusicTheme;


    /**
     * Points at the same list as app.selectedImages (assigned in onCreate and after a slide edit);
     * its size drives the seek bar maximum and the end time.
     */
    ArrayList slides;
    private final int REQUEST_SLIDE_EDIT = 103;
    private final int REQUEST_THEME = 102;
    private final int REQUEST_PREVIEW = 104;
    int frameOffset = 0;

    /**
     * Renders the video after the name dialog confirms. If a frame is chosen, it is scaled to
     * MyApplication.videoWidth by videoHeight and written as a full-quality PNG to
     * FileUtils.frameFile, replacing any old file. Any exception in that step is caught and
     * rendering continues without it. The preview ticks are then stopped, the name is stored in
     * videoName, SerVideoCre is started, and ActivityPro opens in a new task with the name as
     * EXTRA_TEXT before this activity finishes.
     */
    static void createVideo(ActivityPreviewSlide slide, EditText nameInput) {
        if (slide.frameResId != -1) {
            Log.d("wtfff", "ssss");
            FileUtils.deleteFile(FileUtils.frameFile);
            try {
                Bitmap bitmap = BitmapScaler.scaleBitmap(BitmapFactory.decodeResource(slide.getResources(),
                        slide.frameResId), MyApplication.videoWidth, MyApplication.videoHeight);
                FileOutputStream stream = new FileOutputStream(FileUtils.frameFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
                // The bitmap is recycled right after compressing, since the PNG on disk is the
                // only copy still needed.
                bitmap.recycle();
                System.gc();
            } catch (Exception e) {
            }
        }
        // Tells any listening receivers, through the "update_delete" action, that rendering is
        // about to start.
        slide.sendBroadcast(new Intent("update_delete"));
        // Clears the shared STOP flag before the render service starts, the same reset onCreate
        // does before starting SerCreatorIma.
        PrefStore.getInstance().put("STOP", false);
        slide.handler.removeCallbacks(slide.playbackRunnable);
        videoName = nameInput.getText().toString().trim() + ".mp4";
        slide.startService(new Intent(slide, SerVideoCre.class));
        Intent intent = new Intent(slide.app, ActivityPro.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, nameInput.getText().toString().trim());
        slide.startActivity(intent);
        slide.finish();
    }

    /**
     * Pauses only a player that exists and is playing, so it is safe to call repeatedly or before
     * music is loaded.
     */
    static void pauseMusic(ActivityPreviewSlide slide) {
        if (slide.musicPlayer != null && slide.musicPlayer.isPlaying()) {
            slide.musicPlayer.pause();
        }
    }

    static void resumeMusic(ActivityPreviewSlide slide) {
        // Music is not resumed while the loader overlay is visible, so audio does not run ahead of
        // a preview that is still waiting for images.
        if (slide.loaderView.getVisibility() != View.VISIBLE && slide.musicPlayer != null && !slide.musicPlayer.isPlaying()) {
            slide.musicPlayer.start();
        }
    }

    /**
     * Another path into rendering: it adds ".mp4" to videoTitle only when missing (so "trip"
     * becomes "trip.mp4" and "trip.mp4" stays as is). It passes the title to SerVideoCre as the
     * "VideoName" extra and clears isFromSdCardAudio first.
     */
    static void startVideoCreation(ActivityPreviewSlide slide) {
        Intent serviceIntent = new Intent(slide, SerVideoCre.class);
        if (!slide.videoTitle.endsWith(".mp4")) {
            slide.videoTitle = slide.videoTitle + ".mp4";
        }
        slide.app.isFromSdCardAudio = false;
        serviceIntent.putExtra("VideoName", slide.videoTitle);
        slide.startService(serviceIntent);
        Intent progressIntent = new Intent(slide.app, ActivityPro.class);
        // CLEAR_TASK together with NEW_TASK removes the existing activities of the task, so back
        // from the progress screen does not return here.
        progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        slide.startActivity(progressIntent);
        slide.finish();
    }

    static void loadFullAd(ActivityPreviewSlide slide) {
        slide.fullAd.loadAd(new AdRequest.Builder().build());
    }

    public static ActivityPreviewSlide getInstance() {

        return instance;

    }

    /**
     * Shows the next preview frame and updates the seek bar and the time labels.
     */
    final void advancePreview() {
        // Glide.with(this) is fetched on every tick. The method runs in two modes: when progress
        // has reached the seek bar maximum it rewinds everything to 0 and resets playbackRunnable,
        // otherwise it shows one image and advances the counters. Any exception is printed and the
        // tick is skipped.
        try {
            imageLoader = Glide.with(this);
            if (progress >= seekBar.getMax()) {
                progress = 0;
                frameOffset = 0;
                imageIndex = 0;
                currentImagePath = null;
                playbackRunnable.reset();
                timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(0), Integer.valueOf(0)}));
            } else {
                // The first tick past 0 hides the loader and starts music only if it is not
                // already playing; the progress > 0 test leaves the loader up until at least one
                // image has been shown.
                if (progress > 0 && loaderView.getVisibility() == android.view.View.VISIBLE) {
                    loaderView.setVisibility(android.view.View.GONE);
                    if (!(musicPlayer == null || musicPlayer.isPlaying())) {
                        musicPlayer.start();
                    }
                }
                // Converts the number of generated images into tick units so the secondary
                // progress lines up with the seek bar maximum. With stillFrameCount 3 and 50
                // images: count = 2, startFrames = (3 + 21) * 2 = 48, check = 50 % 22 = 6, so
                // totalImage = 48 + 6 + 3 = 57.
                int totalFrame = app.videoImages.size();
                int count = totalFrame / 22;
                int startFrames = (MyApplication.stillFrameCount + 21) * count;
                int check = totalFrame % 22;
                 int totalImage = startFrames + check;
                totalImage+=MyApplication.stillFrameCount;
                seekBar.setSecondaryProgress(totalImage);




                // A tick is shown only while the seek position is below the reach of the generated
                // images. Otherwise the method returns without advancing, so the preview waits at
                // that point until more images arrive.
                if (seekBar.getProgress() < seekBar.getSecondaryProgress()) {
                    // If imageIndex has run past the end of the list, the last image is shown
                    // again instead of throwing IndexOutOfBoundsException.
                    if (imageIndex > app.videoImages.size() - 1) {
                        currentImagePath = app.videoImages.get(app.videoImages.size() - 1);
                    } else {
                        currentImagePath = app.videoImages.get(imageIndex);
                    }
                    DrawableTypeRequest<String> request = imageLoader.load(currentImagePath);
                    // The signature uses the current time, so each request gets a new cache key
                    // and the file is decoded again instead of reusing an earlier bitmap stored
                    // for the same path. PreviewImageTarget receives the bitmap.
                    request.asBitmap().signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new PreviewImageTarget(this));
                    // Images at multiples of 22 are held for stillFrameCount ticks before
                    // imageIndex moves on. With stillFrameCount 3, index 0 shows with frameOffset
                    // 0, 1 and 2; at 2 the offset resets and imageIndex becomes 1. Indices 1 to 21
                    // then take one tick each, and index 22 is held again.
                    if (imageIndex % 22 == 0) {
                        if (frameOffset < MyApplication.stillFrameCount - 1) {
                            frameOffset++;
                        } else {
                            frameOffset = 0;
                            imageIndex++;
                        }
                    } else if(imageIndex==(app.selectedImages.size()-1)*22-1){
                        if(frameOffset < MyApplication.stillFrameCount -1){
                            frameOffset ++;
                        }else{
                            frameOffset = 0;
                            imageIndex++;
                        }

                    }
                    else {
                        frameOffset = 0;
                        imageIndex++;
                    }
                    progress++;
                    // While the user drags, the thumb is left under their finger and only the
                    // internal counter moves.
                    if (!isSeeking) {
                        seekBar.setProgress(progress);
                    }
                    // Elapsed time is ticks times MyApplication.frameDuration, truncated to whole
                    // seconds. For example, 150 ticks at 0.05 s gives 7 s, shown as "00:07".
                    int seconds = (int) (((float) progress) * MyApplication.frameDuration);
                    timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}));
                    // The total is slides times secondsPerSlide minus 21 frame durations. For
                    // example, 3 slides at 2.0 s with frameDuration 0.05 gives 6 - 1.05 = 4.95,
                    // which truncates to "00:04". onCreate and the slide-edit result use the same
                    // formula.
                    seconds = (int) ((((float) slides.size()) * secondsPerSlide) - (21.0f * MyApplication.frameDuration));
                    endTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the looping music player from app.musicData. When no track is chosen, it falls back
     * to temp.mp3 in FileUtils.tempDir and records that file as the app's track, so later reads of
     * app.musicData see a path. The old player is released first so its native resources are freed
     * before it is replaced.
     */
    final void prepareMusic() {
        File musicTrackFile;
        Uri musicTrackUri;
        MusicTrack musicData = app.musicData;
        if (musicData != null) {

            app.setMusicData(musicData);
            new StringBuilder().append(" if Music Data Is:- ").append(musicData.path);
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            // MediaPlayer.create returns null when the source cannot be opened, which is why the
            // setup below is guarded.
            musicPlayer = MediaPlayer.create(this, Uri.parse(musicData.path));
            if (musicPlayer != null) {
                try {
                    musicPlayer.setLooping(true);
                    musicPlayer.prepare();
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            MusicTrack defaultTrack = new MusicTrack();
            musicTrackFile = new File(FileUtils.tempDir, "temp.mp3");
            musicTrackUri = Uri.fromFile(musicTrackFile);
            defaultTrack.path = musicTrackFile.getAbsolutePath();
            app.setMusicData(defaultTrack);
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, musicTrackUri);
            if (musicPlayer != null) {
                try {
                    musicPlayer.setLooping(true);
                    musicPlayer.prepare();
                } catch (IllegalStateException e1) {
                } catch (IOException e1) {
                }
            }
        }
    }

    /**
     * Same as the first branch of prepareMusic but does nothing when no track is set, leaving any
     * existing player untouched. It is used after a music result, where a track is expected.
     */
    final void resetMusicPlayer() {
        MusicTrack musicData = app.musicData;
        if (musicData != null) {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, Uri.parse(musicData.path));
            if (musicPlayer != null) {
                musicPlayer.setLooping(true);
                try {
                    musicPlayer.prepare();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            app.isEditEnabled = false;
            // Request code 101 returns from music selection. Playback is rewound to the start, the
            // player is rebuilt for the new track, its title is shown, and playbackRunnable is
            // reset and hidden.
            if (requestCode == 101) {
                progress = 0;
                frameOffset = 0;
                imageIndex = 0;
                app.isFromSdCardAudio = true;
                resetMusicPlayer();
                MusicTrack musicData = app.musicData;
                if (musicData != null) {
                    musicNameText.setText(musicData.title);
                }
                playbackRunnable.reset();
                playbackRunnable.hide();
            } else if (requestCode == REQUEST_SLIDE_EDIT) {
                progress = 0;
                frameOffset = 0;
                imageIndex = 0;
                MyApplication.isEditingImages = false;
                app.videoImages.clear();
                // Integer.MAX_VALUE is stored so that any real position compares lower; the same
                // value is set on every restart of image creation from this screen.
                app.minFramePosition = Integer.MAX_VALUE;
                PrefStore.getInstance().put("STOP",false);
                Intent serviceIntent = new Intent(getApplicationContext(), SerCreatorIma.class);
                serviceIntent.putExtra("selected_theme", app.getSelectedTheme());
                startService(serviceIntent);
                seekBar.setProgress(progress);
                slides = app.selectedImages;
                int duration = (int) ((((float) slides.size()) * this.secondsPerSlide) - (21.0f * MyApplication.frameDuration));
                seekBar.setMax((((app.selectedImages.size() - 1) * (MyApplication.stillFrameCount+21)) + MyApplication.stillFrameCount));
                endTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; ExitPreviewListener handles the confirm button, and "stay
        // here" passes a null listener, which just dismisses the dialog.
        String str = getString(R.string.confirm);
        new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog).setTitle(R.string.app_name).setMessage(R.string.are_you_sure_your_video_is_not_prepared_yet_).setPositiveButton(str, new ExitPreviewListener(this)).setNegativeButton(R.string.stay_here, null).create().show();
    }

    @Override
    public void onClick(View view) {

        // The four tab ids each show one panel, hide the other three, highlight their own label
        // and underline, and show the matching text panel. A tap on the tab that is already open
        // changes nothing because of the visibility check.
        switch (view.getId()) {
            case R.id.imgEditAddImage:
                if (effectCard.getVisibility() != View.VISIBLE) {
                    effectCard.setVisibility(View.VISIBLE);
                    frameCard.setVisibility(View.GONE);
                    imageMusicPanel.setVisibility(View.GONE);
                    setTimePanel.setVisibility(View.GONE);
                    addImageTab.setTextColor(getResources().getColor(R.color.color_title));
                    imageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    timeTab.setTextColor(getResources().getColor(R.color.color_normal));
                    frameTab.setTextColor(getResources().getColor(R.color.color_normal));
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    textEffectPanel.setVisibility(View.VISIBLE);
                    textEditPanel.setVisibility(View.GONE);
                    textTimePanel.setVisibility(View.GONE);
                    textFramePanel.setVisibility(View.GONE);

                }
                break;
            case R.id.imgEditImage:
                if (imageMusicPanel.getVisibility() != View.VISIBLE) {

                    // Refreshes the track title each time the music tab opens, since the track may
                    // have changed while another tab was showing.
                    if (app.musicData != null) {
                        musicNameText.setText(app.musicData.title);
                    }

                    imageMusicPanel.setVisibility(View.VISIBLE);
                    effectCard.setVisibility(View.GONE);
                    frameCard.setVisibility(View.GONE);
                    setTimePanel.setVisibility(View.GONE);
                    addImageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    imageTab.setTextColor(getResources().getColor(R.color.color_title));
                    timeTab.setTextColor(getResources().getColor(R.color.color_normal));
                    frameTab.setTextColor(getResources().getColor(R.color.color_normal));
                    line2.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    textEffectPanel.setVisibility(View.GONE);
                    textEditPanel.setVisibility(View.VISIBLE);
                    textTimePanel.setVisibility(View.GONE);
                    textFramePanel.setVisibility(View.GONE);

                }
                break;

            case R.id.imgEditSetTime:
                if (setTimePanel.getVisibility() != View.VISIBLE) {
                    setTimePanel.setVisibility(View.VISIBLE);
                    frameCard.setVisibility(View.GONE);
                    effectCard.setVisibility(View.GONE);
                    imageMusicPanel.setVisibility(View.GONE);
                    addImageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    imageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    timeTab.setTextColor(getResources().getColor(R.color.color_title));
                    frameTab.setTextColor(getResources().getColor(R.color.color_normal));
                    line2.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line3.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.GONE);
                    textEffectPanel.setVisibility(View.GONE);
                    textEditPanel.setVisibility(View.GONE);
                    textTimePanel.setVisibility(View.VISIBLE);
                    textFramePanel.setVisibility(View.GONE);

                }
                break;

            case R.id.imgSetFrame:
                if (frameCard.getVisibility() != View.VISIBLE) {
                    frameCard.setVisibility(View.VISIBLE);
                    effectCard.setVisibility(View.GONE);
                    imageMusicPanel.setVisibility(View.GONE);
                    setTimePanel.setVisibility(View.GONE);
                    addImageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    imageTab.setTextColor(getResources().getColor(R.color.color_normal));
                    timeTab.setTextColor(getResources().getColor(R.color.color_normal));
                    frameTab.setTextColor(getResources().getColor(R.color.color_title));
                    line2.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    line4.setVisibility(View.VISIBLE);
                    textEffectPanel.setVisibility(View.GONE);
                    textEditPanel.setVisibility(View.GONE);
                    textTimePanel.setVisibility(View.GONE);
                    textFramePanel.setVisibility(View.VISIBLE);
                }
                break;
            // Going back to image editing clears the generated images, sets isEditingImages, and
            // cancels notification 1001 before closing this screen, so the caller starts from the
            // slide list again.
            case R.id.img_edit_image:
                app.videoImages.clear();
                MyApplication.isEditingImages = true;
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(1001);
                finish();
                break;

            case R.id.img_edit_music:
                // The preview is reset before the music dialog opens. pendingMusic is cleared so
                // the dialog starts with no pending choice. The done, cancel and cut-music actions
                // and the dismiss handling are each delegated to their own listener holding the
                // dialog.
                playbackRunnable.reset();
                AlertDialog.Builder musicBuilder = new AlertDialog.Builder(this);
                View v = getLayoutInflater().inflate(R.layout.dialog_choose_music, null);
                app.pendingMusic = null;
                musicBuilder.setView(v);
                this.musicAdapter = new MusicAdapter(this);
                LinearLayoutManager lm = new LinearLayoutManager(this);
                lm.setOrientation(android.support.v7.widget.LinearLayoutManager.VERTICAL);
                RecyclerView rvMusicDefault = (RecyclerView) v.findViewById(R.id.rcv_music_default);
                rvMusicDefault.setLayoutManager(lm);
                rvMusicDefault.setHasFixedSize(true);
                rvMusicDefault.setAdapter(this.musicAdapter);

                v.findViewById(R.id.re_edit_music);
                TextView btn_done_music = (TextView) v.findViewById(R.id.btn_ok);
                TextView btn_cancel_music = (TextView) v.findViewById(R.id.btn_cancel);
                CardView carCutMusic = (CardView) v.findViewById(R.id.ca_cut_music);
                final AlertDialog musicDialog = musicBuilder.create();
                btn_done_music.setOnClickListener(new MusicChooseListener(this,musicDialog));
                btn_cancel_music.setOnClickListener(new DialogDismissListener(this,musicDialog));
                carCutMusic.setOnClickListener(new EditMusicClickListener(this, musicDialog, this));
                musicDialog.setOnDismissListener(new MusicDialogDismissListener(this));
                musicDialog.show();

                // The divider is added after show(); it applies to the list as soon as the next
                // layout pass runs.
                rvMusicDefault.addItemDecoration(new SlideDividerDecoration(this, ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_decorator)));
                break;


            default:
                // Any other registered view (the video area and the panels) toggles playback:
                // hide() when playbackRunnable reports stopped, show() otherwise.
                if (playbackRunnable.stopped) {
                    playbackRunnable.hide();
                    return;
                }
                playbackRunnable.show();
                return;
        }

    }

    /**
     * Stops, resets and releases the preview player, then nulls it so a second call does nothing
     * and no released player is reused.
     */
    public final void releasePreviewPlayer() {
        if (previewPlayer != null) {
            previewPlayer.stop();
            previewPlayer.reset();
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Image generation is started before the permission check, with the shared STOP flag
        // cleared and app.videoImages emptied, so every preview begins from a fresh image list.
        // The screen is kept on while this screen is in front.
        super.onCreate(savedInstanceState);
        isRunning = true;
        this.context = this;
        setContentView(R.layout.activity_preview_video);
        mAdView = (AdView) findViewById(R.id.adView);
        adsUtils = new AdsUtils(this);
        adsUtils.setupAdView(mAdView);
        this.app = MyApplication.getInstance();
        app.setSecondsPerSlide(secondsPerSlide);
        app.videoImages.clear();
        MyApplication.isEditingImages = false;
        PrefStore.getInstance().put("STOP",false);
        Intent serviceIntent = new Intent(getApplicationContext(), SerCreatorIma.class);
        serviceIntent.putExtra("selected_theme", app.getSelectedTheme());
        startService(serviceIntent);
        PrefStore.getInstance().put("MUSIC", 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without permissions the views are never bound and the user is sent to ActivityMainSlide,
        // so every view field stays null on that path.
        if (AppUtils.hasPermissions(this)) {

            this.scaleCardLayout = (ScaleRelativeLayout) findViewById(R.id.scaleCard);
            this.loaderView = findViewById(R.id.flLoader);
            this.previewImage = (ImageView) findViewById(R.id.previewImageView1);
            this.frameImage = (ImageView) findViewById(R.id.ivFrame);
            this.seekBar = (SeekBar) findViewById(R.id.sbPlayTime);
            this.endTimeText = (TextView) findViewById(R.id.tvEndTime);
            this.timeText = (TextView) findViewById(R.id.tvTime);
            this.playPauseButton = findViewById(R.id.ivPlayPause);
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            this.themeList = (RecyclerView) findViewById(R.id.rvThemes);
            this.durationList = (RecyclerView) findViewById(R.id.rvDuration);
            this.frameList = (RecyclerView) findViewById(R.id.rvFrame);
            this.frameCard = (CardView) findViewById(R.id.cardViewFrame);
            this.effectCard = (CardView) findViewById(R.id.cardEffect);
            this.addImageTab = (TextView) findViewById(R.id.imgEditAddImage);
            this.imageTab = (TextView) findViewById(R.id.imgEditImage);
            this.timeTab = (TextView) findViewById(R.id.imgEditSetTime);
            this.frameTab = (TextView) findViewById(R.id.imgSetFrame);
            this.imageMusicPanel = (LinearLayout) findViewById(R.id.li_image_music);
            this.editImageButton = (ImageView) findViewById(R.id.img_edit_image);
            this.editMusicButton = (ImageView) findViewById(R.id.img_edit_music);
            this.setTimePanel = (LinearLayout) findViewById(R.id.li_set_time);
            this.line1 = findViewById(R.id.vi_line1);
            this.line2 = findViewById(R.id.vi_line2);
            this.line3 = findViewById(R.id.vi_line3);
            this.line4 = findViewById(R.id.vi_line4);
            this.effectPanel = (LinearLayout) findViewById(R.id.li_Effect);
            this.imageMusicLayout = (LinearLayout) findViewById(R.id.li_ImageMusic);
            this.timePanel = (LinearLayout) findViewById(R.id.li_Time);
            this.framePanel = (LinearLayout) findViewById(R.id.li_Frame);
            this.textEffectPanel = (LinearLayout) findViewById(R.id.li_texteffect);
            this.textEditPanel = (LinearLayout) findViewById(R.id.li_textedit);
            this.textTimePanel = (LinearLayout) findViewById(R.id.li_texttime);
            this.textFramePanel = (LinearLayout) findViewById(R.id.li_textframe);
            this.imageCountText = (TextView) findViewById(R.id.txt_image);
            String images = String.valueOf(this.app.selectedImages.size());
            this.imageCountText.setText("( " + images + " )");
            this.musicNameText = (TextView) findViewById(R.id.txt_music);
            this.line1.setVisibility(View.VISIBLE);
            this.textEffectPanel.setVisibility(View.VISIBLE);
            this.addImageTab.setTextColor(getResources().getColor(R.color.color_title));
            setSupportActionBar(this.toolbar);
            TextView titleView = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            titleView.setText(getString(R.string.st_preview));
            this.preferenceHelper = PreferenceHelper.getInstance(this);
            instance = this;
            this.secondsPerSlide = this.app.secondsPerSlide;
            this.inflater = LayoutInflater.from(this);
            this.imageLoader = Glide.with(this);
            this.app = MyApplication.getInstance();
            this.slides = this.app.selectedImages;
            // The seek bar maximum is stillFrameCount held ticks per slide plus 21 single ticks
            // between slides. With 3 slides and stillFrameCount 3: (3 - 1) * (3 + 21) + 3 = 51, so
            // ticks run from 0 to 51.
            this.seekBar.setMax((((this.slides.size() - 1) * (MyApplication.stillFrameCount+21)) + MyApplication.stillFrameCount));
            int duration = (int) ((((float) this.slides.size()) * this.secondsPerSlide) - (21.0f * MyApplication.frameDuration));
            this.endTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}));

            this.themeAdapter = new ThemeAdapter(this);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            GridLayoutManager framelayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            this.themeList.setLayoutManager(layoutManager);
            this.themeList.setItemAnimator(new DefaultItemAnimator());
            this.themeList.setAdapter(this.themeAdapter);


            this.frameAdapter = new FrameThemeAdapter(this);

            this.frameList.setLayoutManager(framelayoutManager);
            this.frameList.setItemAnimator(new DefaultItemAnimator());
            this.frameList.setAdapter(this.frameAdapter);
            this.durationList.setHasFixedSize(true);
            this.durationList.setLayoutManager(new LinearLayoutManager(this));
            this.durationList.setAdapter(new DurationAdapter(this, (byte) 0));
            if (this.app.selectedImages.size() == 0) {

                Intent i = new Intent(this, ActivityMainSlide.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }


            if (this.app.selectedImages.size() > 0) {
                imageLoader.load(this.app.selectedImages.get(0).imagePath).into(this.previewImage);
            }
            findViewById(R.id.bottom_sheet);
            loadThemeMusic();
            findViewById(R.id.video_clicker).setOnClickListener(this);
            this.seekBar.setOnSeekBarChangeListener(this);
            this.addImageTab.setOnClickListener(this);
            this.imageTab.setOnClickListener(this);
            this.timeTab.setOnClickListener(this);
            this.frameTab.setOnClickListener(this);
            this.imageMusicPanel.setOnClickListener(this);
            this.editImageButton.setOnClickListener(this);
            this.editMusicButton.setOnClickListener(this);
            this.setTimePanel.setOnClickListener(this);
            this.effectPanel.setOnClickListener(this);
            this.imageMusicLayout.setOnClickListener(this);
            this.timePanel.setOnClickListener(this);
            this.framePanel.setOnClickListener(this);
            this.adsImage=(ImageView)findViewById(R.id.img_ads);
            // The ad image gets its own click listener and is hidden right after setup, until an
            // ad callback shows it.
            this.adsImage.setOnClickListener(new PreviewSlideClickListener(this));
            this.fullAd = new InterstitialAd(this);
            this.fullAd.setAdUnitId(getString(R.string.admob_full_id));
            // The full-screen ad is loaded once here; loadFullAd can request another later.
            AdRequest adRequest = new AdRequest.Builder().build();
            this.fullAd.loadAd(adRequest);
            this.fullAd.setAdListener(new PreviewSlideAdCallback(this));
            this.adsImage.setVisibility(View.GONE);
            this.giftAd = AdsUtils.createInterstitialAd(this.context, getString(R.string.full_gift_preview));
            this.giftAd.setAdListener(new PreviewSlideAdListener(this));
            MyApplication.currentScreen = 5;
        } else {
            Intent i = new Intent(this, ActivityMainSlide.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The save item is retitled "NEXT". AppUtils.applyMenuFont is called for each sub-menu
        // item and once per top-level item. Returning true makes the menu visible.
        menuInflater.inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.item_save).setTitle("NEXT");
        for (int i = 0; i < menu.size(); i++) {
            SubMenu subMenu = menu.getItem(i).getSubMenu();
            if (!(subMenu == null || subMenu.size() <= 0)) {
                for (int j = 0; j < subMenu.size(); j++) {
                    getApplicationContext();
                    MenuItem subMenuItem = subMenu.getItem(j);
                    AppUtils.applyMenuFont();
                }
            }
            getApplicationContext();
            AppUtils.applyMenuFont();
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_save:

                // Free space is available blocks times block size, converted to MiB. For example,
                // 50,000 blocks of 4,096 bytes gives 204,800,000 bytes, or 195 MiB, which passes.
                // At 100 MiB or less a dialog offers the settings screen and the name prompt is
                // not shown. The cast to long keeps the product from overflowing int.
                StatFs stat_ext = new StatFs(Environment.getDataDirectory().getPath());
                if (((long) stat_ext.getAvailableBlocks() * stat_ext.getBlockSize()) / (1024 * 1024) <= 100) {
                    AlertDialog.Builder lowStorageBuilder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
                    lowStorageBuilder.setTitle(getString(R.string.low_storage_alert));
                    lowStorageBuilder.setMessage(getString(R.string.low_storage_alert_disc));
                    lowStorageBuilder.setPositiveButton(R.string.go_to_settings, new OpenSettingsListener(this));
                    lowStorageBuilder.setNegativeButton(R.string.st_cancel, new DismissDialogListener(this));
                    lowStorageBuilder.show();

                    break;
                }
                // The same call onClick makes while playback is running, made before the name
                // dialog opens.
                playbackRunnable.show();
                String positive = getString(android.R.string.yes);
                String negative = getString(android.R.string.cancel);

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog);
                View dialogView = new EditText(this);
                ((EditText) dialogView).setHint(R.string.enter_video_name);
                ((EditText) dialogView).setTextColor(getResources().getColor(R.color.black));
                builder.setTitle(R.string.enter_video_name);
                builder.setView(dialogView);
                // StoryNameConfirmListener receives the EditText so it can read the typed name
                // when the positive button is pressed.
                builder.setPositiveButton(positive, new StoryNameConfirmListener(this, dialogView));
                builder.setNegativeButton(negative, new CancelDialogListener(this));

                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationForVideoTitleDailog;

                // The default name is "Video_name_" followed by the current local time in
                // MM_dd_yyyy_HH_mm form. All of it is selected so typing replaces it, and the
                // keyboard is shown with the dialog.
                Long timestamp = System.currentTimeMillis();

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HH_mm", Locale.getDefault());
                String date = formatter.format(calendar.getTime());

                ((EditText) dialogView).setText("Video_name_" + date);
                ((EditText) dialogView).selectAll();
                dialogView.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }
        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Pausing the screen makes the same playbackRunnable.show() call as a tap on the preview
        // during playback.
        playbackRunnable.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // This runs for user drags and for setProgress calls from advancePreview alike, so the
        // counters are always rebuilt from the bar position.
        this.progress = progress;
        // Map the seek position to the image index and the frame offset within that image.
        imageIndex = (this.progress / (21+MyApplication.stillFrameCount)) * 22;
        // Each slide spans 21 + stillFrameCount ticks. With stillFrameCount 3 and position 30: 30
        // / 24 = 1 gives imageIndex 22, and mod = 6. Since 6 is not below 3, imageIndex becomes 22
        // + 1 - 3 + 6 = 26 with frameOffset 0. This matches advancePreview, where index 22 takes
        // ticks 24 to 26 and index 26 shows at tick 30.
        int mod = this.progress % (21+MyApplication.stillFrameCount);
        if(mod < MyApplication.stillFrameCount){
            frameOffset = mod;
        }else{
            imageIndex = imageIndex+1;
            imageIndex = (imageIndex - MyApplication.stillFrameCount) + mod;
            frameOffset = 0;
        }

        // Only during a drag: the thumb is clamped to the secondary progress, one frame is drawn
        // at once, and music jumps to position × 1000 × frameDuration ms. For example, 30 × 1000 ×
        // 0.05 = 1500 ms. That is taken modulo the track length so long videos wrap around a short
        // track.
        if (this.isSeeking) {
            this.seekBar.setProgress(Math.min(progress, this.seekBar.getSecondaryProgress()));
            advancePreview();
            if (this.musicPlayer != null) {
                try {
                    int seekTime = (int) (this.progress * 1000 * MyApplication.frameDuration);
                    this.musicPlayer.seekTo(seekTime % this.musicPlayer.getDuration());
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending exit request closes the screen before any ad or music work is done.
        if (MyApplication.isExitRequested) {
            finish();
            return;
        }
        if (this.mAdView != null) {
            this.mAdView.resume();
        }
        new StringBuilder().append("Preview activity on resume isfromsdcard ").append(ActivityEditMusical.isFromSdCard);
        // Returning from the music editor with a file track rewinds playback and rebuilds the
        // player. The static flag is cleared afterwards so this happens once per return.
        if (ActivityEditMusical.isFromSdCard) {
            this.app.isFromSdCardAudio = true;
            this.progress = 0;
            this.frameOffset = 0;
            this.imageIndex = 0;
            prepareMusic();
            this.playbackRunnable.hide();
            ActivityEditMusical.isFromSdCard = false;
        }
        MyApplication.currentScreen = 5;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // isSeeking switches onProgressChanged into drag handling and stops advancePreview from
        // moving the thumb.
        this.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.isSeeking = false;
    }

    /**
     * -1 clears the overlay. Any other id is decoded and stretched, without filtering, to the
     * video size so the preview overlay matches what createVideo writes. The id is stored both
     * here and in app.frameResId.
     */
    public final void setFrameResource(int resId) {
        this.frameResId = resId;
        if (resId == -1) {
            this.frameImage.setImageDrawable(null);
        } else {
            Bitmap tempFrameBitmap = BitmapFactory.decodeResource(getResources(), resId);
            this.frameImage.setImageBitmap(Bitmap.createScaledBitmap(tempFrameBitmap, MyApplication.videoWidth, MyApplication.videoHeight, false));
        }
        this.app.frameResId = resId;
    }

    public final void loadThemeMusic() {
        // For a file track, a player is prepared synchronously on the track path, with
        // PreviewDurationPreparedListener attached. Any failure is caught and only noted, and
        // PreviewSlideRefresher is posted to the UI thread in both cases. Theme music is loaded on
        // a separate ThemeMusicLoader thread instead.
        if (this.app.isFromSdCardAudio) {
            try {
                new StringBuilder().append("Preview activity settheme isFromSdCardAudio ").append(this.app.isFromSdCardAudio);
                MusicTrack musicData = this.app.musicData;
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(musicData.path);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                new StringBuilder().append("Preview activity settheme track_data ").append(musicData.path);
                player.setOnPreparedListener(new PreviewDurationPreparedListener(this, musicData));
                player.prepare();
                this.app.setMusicData(musicData);

            } catch (Exception e) {
                new StringBuilder().append("Exception while set music : ").append(e.getMessage());
            }
            runOnUiThread(new PreviewSlideRefresher(this));
            return;
        }
        new StringBuilder().append("Preview activity settheme isFromSdCardAudio ").append(this.app.isFromSdCardAudio);
        new ThemeMusicLoader(this).start();
    }

    @Override
    protected void onDestroy() {
        // The callbacks are removed before the player is released, so no queued tick runs against
        // a released player. isRunning drops to false only after super.onDestroy returns.
        if (this.mAdView != null) {
            this.mAdView.destroy();
        }
        this.handler.removeCallbacks(this.playbackRunnable);
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        super.onDestroy();
        isRunning = false;
    }
}
