/*
 * Edits the closing title frame: a background picked from the shared theme list, with text views
 * added over it. save renders the frame to end.jpg and makes it the last entry of
 * app.selectedImages. It reuses the static helpers backgrounds, newText and draw from
 * StartFrameFrag. The latest instance is kept in a static field so ActivityTittleSlide can reach
 * its view, and the tool buttons switch between the background list and a text field through
 * selectOption.
 */
package com.valtatro.maker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.adapter.StoryThemeAdapter;
import com.valtatro.maker.model.SlideItem;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;

public class EndFrameFrag extends Fragment implements View.OnClickListener {
    private static EndFrameFrag instance;
    /**
     * Set in onCreateView to the text-edit panel; a separate field from StartFrameFrag.container.
     */
    public static View container;
    /**
     * Cleared by ActivityTittleSlide.refreshState.
     */
    public static boolean needsRefresh = false;
    public ImageView framePreview;
    public ArrayList<Integer> frameList = new ArrayList<Integer>();
    public MyApplication app = MyApplication.getInstance();
    TextView selectedText;
    EditText editText;
    View frameView, previewView, toolbar, colorPanel, colorPicker;
    RecyclerView themeList;

    public static EndFrameFrag getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Replaces any earlier instance, so getInstance returns the most recently created
        // fragment.
        instance = this;
        View v = inflater.inflate(R.layout.fragment_title_frame, parent, false);
        // backgrounds() builds a new list on each call, so this fragment and StartFrameFrag do not
        // share one list object.
        frameList = StartFrameFrag.backgrounds();
        framePreview = (ImageView) v.findViewById(R.id.ivFrame);
        frameView = framePreview;
        previewView = v.findViewById(R.id.rlTexts);
        editText = (EditText) v.findViewById(R.id.etText);
        toolbar = v.findViewById(R.id.llTools);
        colorPanel = v.findViewById(R.id.llTextEdit);
        container = colorPanel;
        colorPicker = v.findViewById(R.id.colorSeekBar);
        themeList = (RecyclerView) v.findViewById(R.id.rvFrames);
        // The first theme is the default until another is chosen; the list has six entries, so
        // index 0 always exists.
        app.endFrameId = frameList.get(0);
        framePreview.setImageResource(app.endFrameId);
        themeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // false marks this adapter as the end frame's; StartFrameFrag passes true.
        themeList.setAdapter(new StoryThemeAdapter(frameList, this, false));
        editText.setOnEditorActionListener(new TitleEditorActionListener(this));
        ((ColorSeekBar) colorPicker).setOnColorChangeListener(new ColorChangeListener(this));
        v.findViewById(R.id.imgEditGallery).setOnClickListener(this);
        v.findViewById(R.id.imgAddText).setOnClickListener(this);
        v.findViewById(R.id.imgTextDone).setOnClickListener(this);
        v.findViewById(R.id.imgEditGallery).setSelected(true);
        // Posted so it runs on a later turn of the UI thread, after the view has been laid out.
        frameView.post(new ResizePreviewRunnable(this));
        return v;
    }

    // A tool: the background list, or a new text
    @Override
    public void onClick(View v) {
        // Any click other than imgAddText counts as option 0, so imgTextDone also goes back to the
        // background list.
        int option = v.getId() == R.id.imgAddText ? 1 : 0;
        ActivityTittleSlide.setSelectedTool(option == 1 ? R.id.imgAddText : R.id.imgEditGallery);
        selectOption(option);
    }

    static void addText(EndFrameFrag fragment, String text) {
        // Each call adds another centred TextView and makes it the selected one; earlier texts
        // stay in the layer.
        fragment.selectedText = StartFrameFrag.newText(fragment.previewView, text);
        fragment.selectedText.setOnClickListener(new TextViewClickListener(fragment));
    }

    void hideKeyboard(View view) {
        view.post(new EndFrameHideKeyboardRunnable(this, view));
    }

    public void save() {
        File file = new File(FileUtils.frameDir, "end.jpg");
        StartFrameFrag.draw(frameView, previewView, file);
        SlideItem item = new SlideItem();
        item.imagePath = file.getPath();
        ArrayList<SlideItem> images = app.selectedImages;
        // If the last entry already has this path from an earlier save, it is replaced in place.
        // Example: [a, b, end.jpg] stays three entries, and [a, b] becomes [a, b, end.jpg].
        if (!images.isEmpty() && item.imagePath.equals(images.get(images.size() - 1).imagePath)) {
            images.set(images.size() - 1, item);
        } else {
            images.add(item);
        }
        MyApplication.isStartFirst = true;
    }

    // 0: the background list, 1: type a new text
    public void selectOption(int option) {
        // Every switch shows the tool row and hides the colour panel before choosing between the
        // list and the text field.
        toolbar.setVisibility(View.VISIBLE);
        colorPanel.setVisibility(View.GONE);
        themeList.setVisibility(option == 0 ? View.VISIBLE : View.GONE);
        editText.setVisibility(option == 1 ? View.VISIBLE : View.GONE);
        // Focus is requested first, so the posted runnable shows the keyboard for this field.
        if (option == 1) {
            editText.requestFocus();
            editText.post(new EndFrameShowKeyboardRunnable(this));
        } else {
            hideKeyboard(editText);
        }
    }

    public void updateFrame() {
        frameView.post(new ResizePreviewRunnable(this));
    }

    // The start frame's choice changed: rebind the background list
    public void refreshFrames() {
        themeList.getAdapter().notifyDataSetChanged();
    }
}
