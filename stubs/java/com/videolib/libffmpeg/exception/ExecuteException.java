// Stand-in for the FFmpeg wrapper library: thrown when a command cannot be started.
package com.videolib.libffmpeg.exception;

public class ExecuteException extends Exception {
    private static final long serialVersionUID = 1L;

    public ExecuteException(String message) {
        super(message);
    }
}
