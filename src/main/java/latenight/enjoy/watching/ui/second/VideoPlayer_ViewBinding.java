/*
 * Binds VideoPlayer's top bar, player and banner container from the inflated layout by id, as a
 * ButterKnife binding class.
 */
package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import facetune.camera.watch.R;

public class VideoPlayer_ViewBinding implements Unbinder {
    /**
     * The top bar is found under R.id.topbar in lower case, unlike R.id.topBar on the other
     * screens, so the layout must use that id; a missing or mistyped view throws with the field
     * name.
     */
    @UiThread
    public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    // The fields keep their views for the target's whole life; there is nothing to release.
    @Override
    public void unbind() {
    }
}
