/*
 * Detail screen for one DataModel. start packs the entry into the Intent under the key model, and
 * initView reads it back under the same key to fill the title, image, subtitle and body.
 */
package latenight.enjoy.watching.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import latenight.enjoy.watching.ad.AdActivity;
import latenight.enjoy.watching.model.DataModel;

/**
 * One database entry: its title in the top bar, its image, its des or type line and its text.
 */
public class DbDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.content)
    TextView content;

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        // This key must match the one read in initView. The whole bean is serialized, so every
        // field travels with it.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_detail;
    }

    @Override
    protected void initView() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The placeholder stays up while the image loads.
        Glide.with(this).load(model.getImg()).placeholder(R.mipmap.ic_empty).into(img);
        // Falls back to type when des is null or empty. When both are empty, the line is hidden
        // rather than left as a blank gap.
        String line = TextUtils.isEmpty(model.getDes()) ? model.getType() : model.getDes();
        des.setText(line);
        des.setVisibility(TextUtils.isEmpty(line) ? View.GONE : View.VISIBLE);
        content.setText(model.getContent());
    }
}
