package com.slideshow.themes.model;

import com.valtatro.maker.mask.MaskType;

/** The slideshow's themes: each draws its transitions with one MaskType. */
public enum SlideTheme {
    Shine("Shine", MaskType.Whole3D),
    Roll("Roll", MaskType.Roll2D),
    Cube("Cube", MaskType.Whole3D),
    Split("Split", MaskType.SepartConbine),
    Turn("Turn", MaskType.RollInTurn),
    Blinds("Blinds", MaskType.Jalousie);

    public final String name;
    public final MaskType maskType;

    SlideTheme(String name, MaskType maskType) {
        this.name = name;
        this.maskType = maskType;
    }
}
