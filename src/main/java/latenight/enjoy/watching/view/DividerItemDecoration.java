/*
 * Reserves a gap after each item and paints it: getItemOffsets makes the gap, and onDraw fills it
 * with one solid rectangle per attached child. Any orientation other than 0 is treated as the
 * vertical case.
 */
package latenight.enjoy.watching.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given thickness and colour after each item: orientation 0
 * (LinearLayout.HORIZONTAL) is a horizontal line under each row, 1 a vertical line after each column.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == 0) {
            // Only the bottom edge gets size pixels, so the last row also gets a line under it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently attached are drawn, so items off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Spans the width inside the parent's horizontal padding, from the child's bottom
                // edge down size pixels, which fills exactly the gap reserved in getItemOffsets.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
