package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the video player plug-in's controller (see NiceVideoPlayer): shows the title, the
 * player state and a full-screen button.
 */
public class TxVideoPlayerController extends LinearLayout {

    private final TextView title;
    private final TextView state;
    private final Button fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        title = text(context);
        state = text(context);
        fullScreen = new Button(context);
        fullScreen.setText("全屏");
        addView(title);
        addView(state);
        addView(fullScreen);
        showState(NiceVideoPlayer.STATE_IDLE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void attach(NiceVideoPlayer player) {
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
    }

    void showState(int playerState) {
        state.setText(playerState == NiceVideoPlayer.STATE_PLAYING ? "播放中"
                : playerState == NiceVideoPlayer.STATE_RELEASED ? "已释放" : "未播放");
    }

    private TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
