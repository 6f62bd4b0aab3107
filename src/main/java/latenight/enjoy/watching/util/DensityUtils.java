/*
 * Converts dp to whole pixels; adding 0.5 before truncating rounds the result, so 3 dp at density
 * 1.5 gives 4.5 + 0.5, stored as 5.
 */
package latenight.enjoy.watching.util;

import android.content.Context;

public class DensityUtils {

    /** dp in pixels of this screen, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
