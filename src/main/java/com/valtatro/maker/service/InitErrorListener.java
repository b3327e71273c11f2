/*
 * Binary-load handler tied to a SerVideoCre. It overrides no LoadBinaryHandler callbacks.
 */
package com.valtatro.maker.service;

import com.videolib.libffmpeg.LoadBinaryHandler;

final class InitErrorListener extends LoadBinaryHandler {
    final SerVideoCre service;
    
    InitErrorListener(SerVideoCre serVideoCre) {
        this.service = serVideoCre;
    }
}
