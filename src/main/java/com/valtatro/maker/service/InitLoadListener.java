/*
 * Binary-load handler used in SerVideoCre's retry loop. It overrides nothing from
 * LoadBinaryHandler.
 */
package com.valtatro.maker.service;

import com.videolib.libffmpeg.LoadBinaryHandler;

final class InitLoadListener extends LoadBinaryHandler {
    final SerVideoCre service;
    
    InitLoadListener(SerVideoCre serVideoCre) {
        this.service = serVideoCre;
    }
}
