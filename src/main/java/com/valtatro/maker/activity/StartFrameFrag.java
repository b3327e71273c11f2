/*
 * Edits the opening title frame and also holds the helpers both frame editors share: the theme
 * background list, a factory for centred text views, and a renderer that writes a frame to a JPEG
 * at the video's size. onCreateView wires the preview, theme strip, text field, colour bar and
 * tool buttons, and stores this fragment as the static instance. save draws the frame to start.jpg
 * and puts it at the front of app.selectedImages, replacing a start frame saved earlier.
 */
package com.valtatro.maker.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.adapter.StoryThemeAdapter;
import com.valtatro.maker.model.SlideItem;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class StartFrameFrag extends Fragment implements View.OnClickListener {
    private static StartFrameFrag instance;
    /**
     * Set in onCreateView to this fragment's text-edit panel; a separate field from
     * EndFrameFrag.container.
     */
    public static View container;
    public static boolean needsRefresh = false;
    public ImageView framePreview;
    public ArrayList<Integer> frameList = new ArrayList<Integer>();
    public MyApplication app = MyApplication.getInstance();
    TextView selectedText;
    EditText textInput;
    View frameImage, overlayLayout, mainToolbar, textEditPanel, textToolbar;
    RecyclerView themeList;

    public static StartFrameFrag getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The latest created fragment wins; ActivityTittleSlide reaches its view through
        // getInstance.
        instance = this;
        View v = inflater.inflate(R.layout.fragment_title_frame, parent, false);
        frameList = backgrounds();
        framePreview = (ImageView) v.findViewById(R.id.ivFrame);
        frameImage = framePreview;
        overlayLayout = v.findViewById(R.id.rlTexts);
        textInput = (EditText) v.findViewById(R.id.etText);
        mainToolbar = v.findViewById(R.id.llTools);
        textEditPanel = v.findViewById(R.id.llTextEdit);
        container = textEditPanel;
        textToolbar = v.findViewById(R.id.colorSeekBar);
        themeList = (RecyclerView) v.findViewById(R.id.rvFrames);
        // Index 0 of backgrounds() is the default start background.
        app.startFrameId = frameList.get(0);
        framePreview.setImageResource(app.startFrameId);
        themeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // true marks this adapter as the start frame's.
        themeList.setAdapter(new StoryThemeAdapter(frameList, this, true));
        textInput.setOnEditorActionListener(new TextSubmitListener(this));
        ((ColorSeekBar) textToolbar).setOnColorChangeListener(new ColorPickListener(this));
        v.findViewById(R.id.imgEditGallery).setOnClickListener(this);
        v.findViewById(R.id.imgAddText).setOnClickListener(this);
        v.findViewById(R.id.imgTextDone).setOnClickListener(this);
        v.findViewById(R.id.imgEditGallery).setSelected(true);
        // Posted so the size sync runs after the view has been laid out.
        frameImage.post(new SyncLayoutSizeRunnable(this));
        return v;
    }

    // The theme backgrounds, shared by both frames
    static ArrayList<Integer> backgrounds() {
        // Six drawables in a fixed order; both fragments use index 0 as their default.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.theme_bg1);
        list.add(R.drawable.theme_bg2);
        list.add(R.drawable.theme_bg3);
        list.add(R.drawable.theme_bg4);
        list.add(R.drawable.theme_bg5);
        list.add(R.drawable.theme_bg6);
        return list;
    }

    // A tool: the background list, or a new text
    @Override
    public void onClick(View v) {
        // Only imgAddText gives option 1; the gallery and text-done buttons both give 0.
        int option = v.getId() == R.id.imgAddText ? 1 : 0;
        ActivityTittleSlide.setSelectedTool(option == 1 ? R.id.imgAddText : R.id.imgEditGallery);
        selectOption(option);
    }

    static void addText(StartFrameFrag fragment, String text) {
        // Each added text gets its own TextViewSelectListener bound to this fragment.
        fragment.selectedText = newText(fragment.overlayLayout, text);
        fragment.selectedText.setOnClickListener(new TextViewSelectListener(fragment));
    }

    // A text in the middle of the frame
    static TextView newText(View layer, String text) {
        // Example: newText(layer, "Hi") adds a white, bold "Hi" of 28sp to layer. layer must be a
        // ViewGroup, and CENTER_IN_PARENT only takes effect when it is a RelativeLayout.
        TextView view = new TextView(layer.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setTypeface(null, android.graphics.Typeface.BOLD);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((ViewGroup) layer).addView(view, params);
        return view;
    }

    void hideKeyboard(View view) {
        view.post(new StartFrameHideKeyboardRunnable(this, view));
    }

    public void save() {
        File file = new File(FileUtils.frameDir, "start.jpg");
        draw(frameImage, overlayLayout, file);
        SlideItem item = new SlideItem();
        item.imagePath = file.getPath();
        ArrayList<SlideItem> images = app.selectedImages;
        // Only index 0 is compared, so saving again replaces the earlier start.jpg entry. Example:
        // [start.jpg, a, b] stays three entries, and [a, b] becomes [start.jpg, a, b].
        if (!images.isEmpty() && item.imagePath.equals(images.get(0).imagePath)) {
            images.set(0, item);
        } else {
            images.add(0, item);
        }
        MyApplication.isStartFirst = true;
    }

    // Draws the background and its texts at the video's size into a JPEG
    static void draw(View background, View texts, File file) {
        // The bitmap takes the video's size, not the view's.
        Bitmap bitmap = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Maps view pixels to video pixels, so both views must already be laid out. Example: a
        // 360x640 view drawn into a 720x1280 video is scaled by 2 on both axes.
        canvas.scale((float) bitmap.getWidth() / background.getWidth(), (float) bitmap.getHeight() / background.getHeight());
        // The background is drawn first and the texts second, so the texts land on top.
        background.draw(canvas);
        texts.draw(canvas);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is JPEG's highest. An IOException is only printed, and the bitmap is
            // still recycled afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    // 0: the background list, 1: type a new text
    public void selectOption(int option) {
        // Every switch shows the tool row and hides the text-edit panel first.
        mainToolbar.setVisibility(View.VISIBLE);
        textEditPanel.setVisibility(View.GONE);
        themeList.setVisibility(option == 0 ? View.VISIBLE : View.GONE);
        textInput.setVisibility(option == 1 ? View.VISIBLE : View.GONE);
        if (option == 1) {
            textInput.requestFocus();
            // Showing the keyboard is posted after requestFocus, so it runs once focus has moved
            // to the field.
            textInput.post(new StartFrameShowKeyboardRunnable(this));
        } else {
            hideKeyboard(textInput);
        }
    }

    public void updateFrame() {
        frameImage.post(new SyncLayoutSizeRunnable(this));
    }
}
