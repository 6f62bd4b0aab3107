/*
 * Base adapter that keeps a single selected row index for subclasses to read while binding.
 * selectPosition changes that index and redraws only the rows affected by the change.
 */
package latenight.enjoy.watching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }

        // Indexes past the end are rejected. With three items, selectPosition(3) returns false and
        // leaves the selection unchanged.
        if (position > getItemCount() - 1) {
            return false;
        }

        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound, the old one to drop its highlight and the new one to gain it.
        // Moving from 0 to 2 refreshes rows 0 and 2.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
