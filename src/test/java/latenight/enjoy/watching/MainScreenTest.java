package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import latenight.enjoy.watching.mine.MineFragment;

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
}
