package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import facetune.camera.watch.R;

/**
 * topBar is looked up by R.id.topbar, in lower case, unlike the other bindings' R.id.topBar. The
 * player layout must use that id.
 */
public class VideoPlayer_ViewBinding implements Unbinder {
    @UiThread
    public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = c.c(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}
