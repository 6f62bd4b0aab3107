/*
 * Shows a fixed slice of the local records chosen by the "type" extra and opens the detail screen
 * for a tapped item. start writes the extra; initView reads it, loads every record from
 * LocalDatabase and gives type 0 the items at indexes 5 to 14 and type 1 those at 25 to 33.
 */
package latenight.enjoy.watching.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import java.util.List;

import latenight.enjoy.watching.util.LocalDatabase;
import latenight.enjoy.watching.ad.AdActivity;
import latenight.enjoy.watching.adapter.ArticleAdapter;
import latenight.enjoy.watching.model.DataModel;

public class TypesActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArticleAdapter adapter;
    /**
     * Last tapped record, kept after the detail screen is launched.
     */
    private DataModel selectedModel;

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = this.adapter.getItem(position);
        DbDetailActivity.start(activity, selectedModel);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TypesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    @Override
    protected void initView() {
        topBar.setTitle("更多");
        // Becomes -1 when launched without the extra, which matches no case below, so the list
        // stays empty.
        int type = getIntent().getIntExtra("type", -1);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        List<DataModel> list = LocalDatabase.queryTaxiModels();
        // subList needs at least 15 records for type 0 and 34 for type 1, or it throws
        // IndexOutOfBoundsException; it returns a view backed by the query result.
        switch (type) {
            case 0: {
                this.adapter.setList(list.subList(5, 15));
                break;
            }
            case 1: {
                this.adapter.setList(list.subList(25, 34));
                break;
            }
        }
    }
}
