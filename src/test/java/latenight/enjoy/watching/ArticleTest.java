/*
 * Drives the home page. It checks the sizes and first titles of its rv1 and rv lists and that the
 * feed slot holds an ad. It also checks that tapping a row, or either more button, opens the
 * matching detail or category screen.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import facetune.camera.watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import latenight.enjoy.watching.ui.second.DbDetailActivity;
import latenight.enjoy.watching.ui.second.TypesActivity;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Test
    public void homeListsItsRowsAndATapOpensThatEntry() {
        MainActivity main = Screens.launch();
        View home = Screens.page(main, 0);
        RecyclerView strip = home.findViewById(R.id.rv1);
        // The rv1 list holds 5 entries and the rv list 10; each list's text starts with the title
        // of its first entry.
        assertEquals(5, strip.getAdapter().getItemCount());
        assertTrue(Screens.texts(strip).startsWith("自驾出行前的五项车辆检查\n"));
        RecyclerView list = home.findViewById(R.id.rv);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).startsWith("海滨公路自驾体验\n"));
        // Passes only while ads are enabled; MainScreenTest covers the case with ads switched off.
        assertTrue(Screens.texts(home.findViewById(R.id.fl_feed)).contains("广告"));

        Screens.tapRow(list, 1);
        DbDetailActivity detail = Screens.next(main, DbDetailActivity.class);
        String shown = Screens.texts(detail.getWindow().getDecorView());
        // Row 1 is the second entry, so the detail must show its title, its des-or-type line and
        // the start of its content, in that order.
        assertTrue(shown, shown.contains("古镇周边一日游路线\n路线推荐\n古镇停车位紧张"));
    }

    @Test
    public void moreButtonsOpenTheirSlices() {
        MainActivity main = Screens.launch();
        View home = Screens.page(main, 0);

        home.findViewById(R.id.more1).performClick();
        Screens.pass(1100);
        TypesActivity first = Screens.next(main, TypesActivity.class);
        RecyclerView rows = first.findViewById(R.id.rv);
        // more1 opens a TypesActivity with 10 rows and its own banner, and tapping its first row
        // opens that entry's detail.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(rows).startsWith("雨天驾驶的注意事项\n"));
        assertTrue(Screens.texts(first.findViewById(R.id.bannerView)).contains("广告"));
        Screens.tapRow(rows, 0);
        assertTrue(Screens.texts(Screens.next(first, DbDetailActivity.class).getWindow().getDecorView())
                .contains("雨天驾驶的注意事项"));

        Screens.pass(1000);
        home.findViewById(R.id.more2).performClick();
        Screens.pass(1100);
        RecyclerView second = Screens.next(main, TypesActivity.class).findViewById(R.id.rv);
        // more2 opens a different slice of 9 rows, headed by another title.
        assertEquals(9, second.getAdapter().getItemCount());
        assertTrue(Screens.texts(second).startsWith("租车押金的退还时间\n"));
    }
}
