package com.video.playerplug;

/**
 * Stand-in for the video player plug-in's manager (see NiceVideoPlayer): a() is the one manager,
 * b() releases the player that is playing.
 */
public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
