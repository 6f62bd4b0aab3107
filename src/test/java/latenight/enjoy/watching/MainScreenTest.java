/*
 * Checks the main screen's shell: the manifest's application class is App, there are three tabs
 * and a banner, and the third tab shows the mine page. With ads switched off, no banner, feed ad
 * or dialog appears, and a tap goes straight to the detail.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import facetune.camera.watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import latenight.enjoy.watching.ad.AdConfig;
import latenight.enjoy.watching.mine.MineFragment;
import latenight.enjoy.watching.ui.second.DbDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherShowsThreeTabsAndTheThirdIsMine() {
        MainActivity main = Screens.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(3, main.tabs.getTabCount());
        assertTrue(Screens.texts(main.bannerView).contains("广告"));

        Screens.tapTab(main, 2);
        assertEquals(2, main.pager.getCurrentItem());
        Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        assertTrue(Screens.texts(shown.getView()).contains("隐私政策"));
    }

    @Test
    public void withAdsDisabledNoAdShowsAndAPickOpensAtOnce() {
        // AdConfig is static and shared by every test in the process, so it is reset in finally
        // even when an assertion fails.
        AdConfig.adsDisabled = true;
        try {
            MainActivity main = Screens.launch();
            assertEquals(0, main.bannerView.getChildCount());
            View home = Screens.page(main, 0);
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_feed)).getChildCount());
            ((RecyclerView) home.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
            Screens.pass(1);
            // A null latest dialog shows that nothing popped up before the detail opened.
            assertNull(ShadowDialog.getLatestDialog());
            Screens.next(main, DbDetailActivity.class);
        } finally {
            AdConfig.adsDisabled = false;
        }
    }
}
