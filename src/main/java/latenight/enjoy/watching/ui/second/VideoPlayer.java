/*
 * Plays the video whose address and title come in the launch intent's "url" and "title" extras.
 * initView sets the native player type, attaches a controller showing the same title and starts
 * playback at once. The player is released through NiceVideoPlayerManager whenever the screen
 * stops and again on destroy, and back first leaves full screen.
 */
package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.NiceVideoPlayerManager;

import facetune.camera.watch.R;

import latenight.enjoy.watching.ad.AdActivity;

public class VideoPlayer extends AdActivity {
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("url");

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(videoUrl, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the player is torn down while the activity is still
        // alive.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here ends playback as soon as the screen is no longer visible; onDestroy then
        // releases a second time.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    // Leaves full screen first instead of going back
    @Override
    protected void handleBackPress() {
        // The null check covers a back press before binding has filled the field.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.handleBackPress();
    }
}
