/*
 * Implements TimelineListener with two stored activity references and declares no method bodies of
 * its own.
 */
package com.valtatro.maker.activity;

import com.valtatro.maker.view.TimelineListener;

final class MusicViewCallback implements TimelineListener {
    final ActivityEditMusical outerActivity;

    final ActivityEditMusical activity;

    MusicViewCallback(ActivityEditMusical musical, ActivityEditMusical target) {
        this.outerActivity = musical;
        this.activity = target;
    }
}
