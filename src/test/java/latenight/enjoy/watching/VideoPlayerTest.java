/*
 * Checks the video screen on its own, started with a url and a title as extras. The test checks
 * that the title, the playing state and the ad show. Back first leaves full screen, and only a
 * second back finishes; pausing and stopping release the player.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.video.playerplug.NiceVideoPlayer;

import facetune.camera.watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import latenight.enjoy.watching.ui.second.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void playsWithItsTitleAndBackLeavesFullScreenFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("url", "http://localhost/video.mp4").putExtra("title", "试驾视频");
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        VideoPlayer screen = controller.get();
        NiceVideoPlayer player = screen.findViewById(R.id.video_player);
        // The second 试驾视频, then 播放中 and 全屏, are the controller's title, state and button in the
        // order it adds them, so the player was started with the url.
        String shown = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("试驾视频\n试驾视频\n播放中\n全屏\n广告"));

        // The player's child 0 is its controller, whose child 2 is the full-screen button.
        View fullScreen = ((android.view.ViewGroup) player.getChildAt(0)).getChildAt(2);
        fullScreen.performClick();
        assertTrue(player.isFullScreen());
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Pause and stop leave the player released, which the controller shows as 已释放.
        controller.pause().stop();
        assertTrue(Screens.texts(player).contains("已释放"));
    }
}
