/*
 * Shows a list of strings and marks one row as selected, tracked through the inherited
 * selectedPosition, which starts at the first row.
 */
package latenight.enjoy.watching.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        int position = getItemPosition(item);
        // The title's selected state comes from comparing the stored index with
        // getItemPosition(item), not with the holder's own position.
        holder.getView(R.id.title).setSelected(selectedPosition == position);
    }
}
