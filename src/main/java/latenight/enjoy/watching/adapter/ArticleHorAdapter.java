/*
 * Binds each DataModel to one item_article_hor row. Glide loads the image into the img view with
 * ic_empty as the placeholder, and the title is set directly. The des text is
 * DateUtils.randomDateBetween for twenty days ago through today, joined by " · " to the literal
 * word Date, so it looks like "<date> · Date".
 */
package latenight.enjoy.watching.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.util.DateUtils;

public class ArticleHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleHorAdapter() {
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
