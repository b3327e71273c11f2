package com.valtatro.maker.model;

/** One photo of the device, and how often it is in the selection. */
public class SlideItem {
    public String imagePath;
    public String folderName;
    /**
     * 0 means the photo is not in the selection.
     */
    public int selectionCount = 0;
}
