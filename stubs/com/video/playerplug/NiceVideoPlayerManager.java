package com.video.playerplug;

/**
 * Stand-in for the video player plug-in's manager (see NiceVideoPlayer): instance() is the one
 * manager, releaseNiceVideoPlayer() releases the player that is playing.
 */
public final class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
