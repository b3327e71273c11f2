package com.valtatro.maker.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;

final class StoryNameConfirmListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;
    final View nameInput;

    StoryNameConfirmListener(ActivityPreviewSlide activity, View nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        // Appending "" turns the Editable into a String.
        activity.videoTitle = ((EditText) nameInput).getText() + "";
        // An empty name shows a message and keeps the dialog's field for another try.
        if (activity.videoTitle.equals("")) {
            Toast.makeText(activity, R.string.please_enter_story_name_, Toast.LENGTH_SHORT).show();
            nameInput.setFocusable(true);
            nameInput.setSelected(true);
            return;
        }
        // The name becomes the file name, so "Trip" checks for Trip.mp4 in the output folder.
        File outputFile = new File(new File(FileUtils.outputDir.getAbsolutePath()), activity.videoTitle + ".mp4");
        // An existing file blocks creation instead of being overwritten.
        if (outputFile.exists()) {
            Toast.makeText(activity, R.string.video_name_already_exist_, Toast.LENGTH_SHORT).show();
            nameInput.setFocusable(true);
            nameInput.setSelected(true);
            return;
        }
        ActivityPreviewSlide.createVideo(activity, (EditText) nameInput);
    }
}
