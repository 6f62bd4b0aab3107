/*
 * Binds each DataModel to one item_article row. Glide loads the item's image into the img view and
 * shows ic_empty until the image arrives, and the title is copied as is. The des line is the value
 * DateUtils.randomDateBetween returns for getDateTwentyDaysAgo() and getToday(), followed by " · "
 * and the literal word Date.
 */
package latenight.enjoy.watching.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.util.DateUtils;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide
                .with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.des, String.format("%s · %s", DateUtils.randomDateBetween(DateUtils.getDateTwentyDaysAgo(),
                DateUtils.getToday()), "Date"));
    }
}
