/*
 * Robolectric tests of the tools behind the main screen's second tab. Each test opens its tool as
 * a user would (launch, tab, button, started activity), then types, picks from popups or presses
 * keys, and compares the text on screen against numbers worked out by hand.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import facetune.camera.watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import latenight.enjoy.watching.ui.second.CalculatorActivity;
import latenight.enjoy.watching.ui.second.LengthActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private MainActivity main;

    /**
     * The 1100 ms wait outlasts the 1000 ms placeholder interstitial, so whatever runs when it
     * closes has happened before next looks for the started tool.
     */
    private <T extends android.app.Activity> T openTool(int button, Class<T> type) {
        main = Screens.launch();
        Screens.tapTab(main, 1);
        Screens.page(main, 1).findViewById(button).performClick();
        Screens.pass(1100);
        return Screens.next(main, type);
    }

    /** Picks row position of the list popup that the last tap opened. */
    private static void pick(int position) {
        // getChildAt(position) is the row at that adapter position only while the popup list is
        // not scrolled; the id passed is position itself.
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        list.performItemClick(list.getChildAt(position), position, position);
        Screens.pass(300);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * h1200dp makes the screen 1200dp tall; texts and pick see only rows that exist as child
     * views, and a taller screen lays out more of them.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void lengthConversionListsEachUnitAndTheTargetPopupNarrowsIt() {
        LengthActivity length = openTool(R.id.qib2, LengthActivity.class);
        ((EditText) length.findViewById(R.id.edinput)).setText("1");
        // 1 in the default unit, km, is 1000 m, and 1000 / 0.0254 = 39370.07874015748 inches,
        // shown as 39370.078740157.
        Screens.pass(100);
        String rows = Screens.texts(length.findViewById(R.id.rv));
        assertTrue(rows, rows.contains("1000\n米（m）\n") && rows.contains("39370.078740157\n英寸（inch）\n"));
        assertTrue(Screens.texts(length.findViewById(R.id.bannerView2)).contains("广告"));

        // Row 8 of the source-unit popup is the foot: 1 ft = 0.3048 m = 0.0003048 km = 12 in, and
        // the km row comes first.
        length.findViewById(R.id.tv_dqdw).performClick();
        pick(8);
        rows = Screens.texts(length.findViewById(R.id.rv));
        assertTrue(rows, rows.startsWith("0.0003048\n千米（km）\n") && rows.contains("12\n英寸（inch）\n"));

        // Picking a target unit (row 2, metres) leaves only that unit's row and names it on tv_mb.
        length.findViewById(R.id.tv_mb).performClick();
        pick(2);
        assertEquals("0.3048\n米（m）\n", Screens.texts(length.findViewById(R.id.rv)));
        assertEquals("米（m）", ((TextView) length.findViewById(R.id.tv_mb)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void lengthRowsPickedBeforeAnyNumberShowAndAPartialNumberCountsAsZero() {
        LengthActivity length = openTool(R.id.qib2, LengthActivity.class);
        length.findViewById(R.id.tv_mb).performClick();
        pick(2);
        assertEquals("0\n米（m）\n", Screens.texts(length.findViewById(R.id.rv)));

        EditText input = length.findViewById(R.id.edinput);
        // A lone "." counts as 0; after the 5, the input .5 km gives 500 m.
        input.setText(".");
        Screens.pass(100);
        assertEquals("0\n米（m）\n", Screens.texts(length.findViewById(R.id.rv)));
        input.append("5");
        Screens.pass(100);
        assertEquals("500\n米（m）\n", Screens.texts(length.findViewById(R.id.rv)));
    }

    @Test
    public void calculatorChainsLikeAPocketOneAndShowsAnErrorOnDivisionByZero() {
        CalculatorActivity calculator = openTool(R.id.qib1, CalculatorActivity.class);
        View keys = calculator.findViewById(R.id.keys);
        TextView display = calculator.findViewById(R.id.display);
        // Keys are found by tag, so the tags must equal these strings exactly. Operators apply
        // left to right: 12 + 3 = 15, then × 2 = 30, and − after = goes on from 30, so 30 − 0.5 =
        // 29.5 (precedence would give 17.5).
        for (String key : "1 2 + 3 × 2 = − 0 . 5 =".split(" ")) {
            keys.findViewWithTag(key).performClick();
        }
        assertEquals("29.5", display.getText().toString());
        for (String key : "8 ÷ 0 =".split(" ")) {
            keys.findViewWithTag(key).performClick();
        }
        assertEquals("错误", display.getText().toString());
        // C clears the error text, so 9 ÷ 4 then gives 2.25.
        for (String key : "C 9 ÷ 4 =".split(" ")) {
            keys.findViewWithTag(key).performClick();
        }
        assertEquals("2.25", display.getText().toString());
    }
}
