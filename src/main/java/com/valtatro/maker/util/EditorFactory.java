/*
 * Builds a PhotoEditorLauncher for the given image source string.
 */
package com.valtatro.maker.util;

public final class EditorFactory {
    public static PhotoEditorLauncher createEditor(String source) {
        return new PhotoEditorLauncher(source);
    }
}
