/*
 * Builds a screen with a horizontal list and a vertical list, both filled from
 * LocalDatabase.queryTaxiModels, plus a feed ad in flFeed. A tap on an item in either list, or on
 * a "more" button, first records the choice in selectedModel or clickPos and then calls
 * showInterstitialAd. onFirstVisible later reads those two fields, opens DbDetailActivity or
 * TypesActivity, and clears both. Loading runs in two posted steps: loadFeed posts loadData to
 * flFeed, and loadData queries and then posts showData 500 ms later.
 */
package latenight.enjoy.watching.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import java.util.List;

import latenight.enjoy.watching.util.LocalDatabase;
import latenight.enjoy.watching.ad.AdFragment;
import latenight.enjoy.watching.adapter.ArticleAdapter;
import latenight.enjoy.watching.adapter.ArticleHorAdapter;
import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.ui.second.DbDetailActivity;
import latenight.enjoy.watching.ui.second.TypesActivity;

public class ArticleFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;


    private ArticleHorAdapter horAdapter;
    private ArticleAdapter adapter;
    /**
     * Item picked from either list, held until onFirstVisible consumes it; there it wins over
     * clickPos.
     */
    private DataModel selectedModel;
    // type index chosen by a "more" button, -1 when none
    private int clickPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        // The size is 20 dp converted to pixels for the screen's density, so at density 3 it is
        // 60.
        topBar.setTitle("悠游E租").setTextSize(QMUIDisplayHelper.dp2px(activity, 20));

        rv1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        horAdapter = new ArticleHorAdapter();
        rv1.setAdapter(horAdapter);
        // Both list listeners write the same field, so only the last tap before the ad counts.
        horAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectedModel = horAdapter.getItem(position);
            showInterstitialAd();
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            selectedModel = adapter.getItem(position);
            showInterstitialAd();
        });

        // Runs only after both adapters exist, because showData writes to both of them.
        loadFeed();
    }

    @Override
    protected void onFirstVisible() {
        // opens whatever was picked before the ad was shown
        topBar.post(() -> {
            // If a list item and a "more" button were both tapped, the detail screen opens and the
            // type index is dropped.
            if (selectedModel != null) {
                DbDetailActivity.start(activity, selectedModel);
            } else if (clickPos != -1) {
                TypesActivity.start(activity, clickPos);
            }

            // Both fields are cleared so a later call does not reopen the same screen.
            selectedModel = null;
            clickPos = -1;
        });
    }

    @OnClick
    public void onClick(View view) {
        // Any other id leaves clickPos as it was but still shows the ad.
        switch (view.getId()) {
            case R.id.more1:
                clickPos = 0;
                break;
            case R.id.more2:
                clickPos = 1;
                break;
        }
        showInterstitialAd();
    }

    private void loadData() {
        final List<DataModel> allData = LocalDatabase.queryTaxiModels();
        // The 500 ms delay is counted from when loadData runs, which is itself posted by loadFeed.
        flFeed.postDelayed(() -> showData(allData), 500);
    }

    private void showData(List<DataModel> list) {
        // Entries 0–4 go to the horizontal list and 15–24 to the vertical one, so the query must
        // return at least 25 models or subList throws IndexOutOfBoundsException.
        horAdapter.setList(list.subList(0, 5));
        adapter.setList(list.subList(15, 25));
    }

    private void loadFeed() {
        flFeed.post(() -> loadData());
    }
}
