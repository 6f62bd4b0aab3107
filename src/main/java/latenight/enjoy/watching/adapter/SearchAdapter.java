/*
 * Binds each DataModel to one item_search row with its Glide-loaded image (placeholder ic_empty),
 * title and description. The date view shows the value DateUtils.randomDateBetween returns for a
 * fixed start date string and getToday(). Unlike the article adapters, the date has its own view
 * and carries no " · Date" suffix.
 */
package latenight.enjoy.watching.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.util.DateUtils;

public class SearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide
                .with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.des, item.getDes());
        holder.setText(R.id.date, DateUtils.randomDateBetween("2024-05-05",
                DateUtils.getToday()));
    }
}
