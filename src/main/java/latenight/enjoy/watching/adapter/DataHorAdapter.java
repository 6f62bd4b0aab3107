/*
 * Binds each DataModel to an item_article_hor row in the same way ArticleHorAdapter does. Glide
 * loads the image with the ic_empty placeholder and the title is copied. The des text is the
 * DateUtils.randomDateBetween result for twenty days ago through today, followed by " · Date".
 */
package latenight.enjoy.watching.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.util.DateUtils;

public class DataHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataHorAdapter() {
        super(R.layout.item_article_hor);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide
                .with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.des, String.format("%s · %s", DateUtils.randomDateBetween(DateUtils.getDateTwentyDaysAgo(),
                DateUtils.getToday()), "Date"));
    }
}
