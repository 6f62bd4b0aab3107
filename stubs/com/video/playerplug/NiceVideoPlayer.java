package com.video.playerplug;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the video player plug-in, a device/renderer that is not rebuilt here: it keeps the
 * url and the player state (idle, playing, released) and shows its controller; no video is
 * decoded. Full screen moves the controller over the whole activity.
 */
public class NiceVideoPlayer extends FrameLayout {

    /** The player type that plays through the platform's own media player. */
    public static final int TYPE_NATIVE = 222;

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_RELEASED = 2;

    private String url;
    private int playerType;
    private int state = STATE_IDLE;
    private boolean fullScreen;
    private TxVideoPlayerController controller;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type is kept but never read here, while NiceVideoPlayer picks its media player by it.
     */
    public void setPlayerType(int type) {
        playerType = type;
    }

    /** Sets the url (and headers, unused here) to play. */
    public void setUp(String videoUrl, Map<String, String> headers) {
        url = videoUrl;
    }

    public void setController(TxVideoPlayerController playerController) {
        removeAllViews();
        controller = playerController;
        controller.attach(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (url != null && state == STATE_IDLE) {
            state = STATE_PLAYING;
            NiceVideoPlayerManager.instance().current = this;
            controller.showState(state);
        }
    }

    /** Whether the player is in full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only the controller moves here, unlike NiceVideoPlayer, which also turns the activity to
     * landscape.
     */
    void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        removeView(controller);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content))
                .addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Leaves full screen; false when it was not in full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) controller.getParent()).removeView(controller);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        return true;
    }

    void release() {
        exitFullScreen();
        state = STATE_RELEASED;
        if (controller != null) {
            controller.showState(state);
        }
    }
}
