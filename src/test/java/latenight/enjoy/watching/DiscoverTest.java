/*
 * Exercises the discover tab. Picking a brand filters the car list and moves the selection. Enter
 * in the search field opens results, shows an empty view when nothing matches, and answers an
 * empty keyword with a toast. Each test starts a fresh main screen through openDiscover.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import facetune.camera.watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import latenight.enjoy.watching.ui.second.DbDetailActivity;
import latenight.enjoy.watching.ui.second.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private MainActivity main;
    private View page;

    /**
     * Must run first in every test, because it sets main and page, which search and the assertions
     * read.
     */
    private void openDiscover() {
        main = Screens.launch();
        Screens.tapTab(main, 1);
        page = Screens.page(main, 1);
    }

    private SearchActivity search(String keyword) {
        EditText field = page.findViewById(R.id.search);
        field.setText(keyword);
        // Only a key-down of Enter is dispatched, so the field has to act on the down event for
        // the search to start.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.pass(1100);
        return Screens.next(main, SearchActivity.class);
    }

    @Test
    public void aBrandPickListsOnlyThatBrand() {
        openDiscover();
        RecyclerView brands = page.findViewById(R.id.checkList);
        RecyclerView cars = page.findViewById(R.id.rv);
        assertTrue(Screens.texts(cars).startsWith("奔驰C级 豪华轿车\n"));
        // The first brand starts selected, and the list starts with its first car.
        assertTrue(brands.findViewHolderForAdapterPosition(0).itemView.isSelected());

        Screens.tapRow(brands, 3);
        assertTrue(brands.findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertFalse(brands.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Brand row 3 narrows the list to its two cars. The selection moves with the tap, so only
        // one brand row is selected at a time.
        assertEquals(2, cars.getAdapter().getItemCount());
        String shown = Screens.texts(cars);
        assertTrue(shown, shown.startsWith("特斯拉Model 3 纯电轿车\n") && shown.contains("特斯拉Model Y 纯电SUV\n"));

        Screens.tapRow(cars, 1);
        assertTrue(Screens.texts(Screens.next(main, DbDetailActivity.class).getWindow().getDecorView())
                .contains("特斯拉Model Y 纯电SUV\n特斯拉\n"));
    }

    @Test
    public void aSearchListsTheMatchingTitlesOrTheEmptyView() {
        openDiscover();
        SearchActivity found = search("SUV");
        RecyclerView results = found.findViewById(R.id.rv1);
        // SUV matches 9 titles, listed under a header that names the keyword.
        assertEquals(9, results.getAdapter().getItemCount());
        String shown = Screens.texts(found.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("SUV搜索结果\n") && shown.contains("奔驰GLC SUV\n"));

        SearchActivity none = search("拖拉机");
        // With no match, the list shows its empty text instead of rows.
        assertTrue(Screens.texts(none.findViewById(R.id.rv1)).contains("没有找到相关结果"));
        // The article list, the brand list and both searches have queried: none left its database open.
        assertEquals(0, Screens.openDatabases());
    }

    @Test
    public void anEmptyKeywordOpensNothing() {
        openDiscover();
        EditText field = page.findViewById(R.id.search);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.pass(1100);
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // No activity was started, so an empty field stops at the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
