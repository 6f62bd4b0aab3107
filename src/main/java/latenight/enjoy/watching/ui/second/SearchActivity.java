/*
 * Lists local records whose title matches the keyword passed in the launch intent, and opens the
 * detail screen for a tapped one. initView binds the top bar and list, then posts loadData to the
 * top bar's queue; loadData queries LocalDatabase and hands the result to the adapter 500 ms later
 * through showData.
 */
package latenight.enjoy.watching.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import java.util.ArrayList;
import java.util.List;

import latenight.enjoy.watching.util.LocalDatabase;
import latenight.enjoy.watching.ad.AdActivity;
import latenight.enjoy.watching.adapter.SearchAdapter;
import latenight.enjoy.watching.model.DataModel;

public class SearchActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private SearchAdapter adapter;
    private String keyword;
    private List<DataModel> dataList = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Uses the activity's own adapter rather than the parameter to fetch the tapped record.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DbDetailActivity.start(context, this.adapter.getItem(position));
    }

    private void loadData() {
        // Runs on the main thread, since View.post delivers to the thread that owns the view.
        dataList = LocalDatabase.queryCarModelsByTitle(keyword);
        topBar.postDelayed(() -> showData(), 500);
    }

    private void showData() {
        adapter.setList(dataList);
    }

    private void loadDataAsync() {
        topBar.post(() -> loadData());
    }

    /**
     * Puts the keyword under "title", the key initView reads it back from.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        rv1.setLayoutManager(new LinearLayoutManager(activity));

        keyword = getIntent().getStringExtra("title");
        getIntent().getIntExtra("type", -1);
        topBar.setTitle(keyword + "搜索结果");

        adapter = new SearchAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setEmptyView(R.layout.empty_view);

        loadDataAsync();
    }
}
