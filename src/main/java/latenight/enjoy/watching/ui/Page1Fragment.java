/*
 * Shows a brand filter row, a horizontal list of car models for the chosen brand, a search box and
 * two tool buttons, plus a feed ad in flFeed. Choosing a brand reloads the list through loadFeed,
 * which posts loadData; loadData queries LocalDatabase.queryCarModelsByType and posts showData 500
 * ms later. A list tap, a search on Enter or a tool-button tap stores its choice in selectedModel,
 * keyword or clickPos and then calls showInterstitialAd. onFirstVisible later opens the matching
 * screen and resets those fields.
 */
package latenight.enjoy.watching.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import latenight.enjoy.watching.util.LocalDatabase;
import latenight.enjoy.watching.ad.AdFragment;
import latenight.enjoy.watching.adapter.CheckAdapter;
import latenight.enjoy.watching.adapter.DataHorAdapter;
import latenight.enjoy.watching.model.DataModel;
import latenight.enjoy.watching.ui.second.CalculatorActivity;
import latenight.enjoy.watching.ui.second.DbDetailActivity;
import latenight.enjoy.watching.ui.second.LengthActivity;
import latenight.enjoy.watching.ui.second.SearchActivity;

public class Page1Fragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;


    private String keyword;
    private DataModel selectedModel;
    private CheckAdapter checkAdapter;
    private DataHorAdapter horAdapter;
    /**
     * Starts as the first entry of data, so the first load has a brand to query.
     */
    private String type = "奔驰";
    // id of the clicked tool button, 1 for a search, -1 when none
    private int clickPos = -1;
    /**
     * Replaced on each loadData and read later by the delayed showData.
     */
    private List<DataModel> list = new ArrayList<>();
    private String[] data = {"奔驰", "宝马", "奥迪", "特斯拉", "比亚迪",
            "大众", "红旗", "本田", "丰田"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        topBar.setTitle("车辆信息").setTextSize(QMUIDisplayHelper.dp2px(activity, 20));

        // Acts only on the Enter key-down event; returning false still lets the EditText handle
        // the key itself.
        search.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                keyword = search.getText().toString();
                // An empty box only shows a toast, so no search is stored and no ad is shown.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("未输入关键词");
                } else {
                    // The value 1 marks a pending search; the tool buttons store view ids instead.
                    clickPos = 1;
                    showInterstitialAd();
                    QMUIKeyboardHelper.hideKeyboard(search);
                }
            }
            return false;
        });


        checkList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(data));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkAdapter.selectPosition(position);
            // type is set before loadFeed because loadData reads it only when its posted task
            // runs.
            type = checkAdapter.getItem(position);
            loadFeed();
        });

        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        horAdapter = new DataHorAdapter();
        rv.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectedModel = horAdapter.getItem(position);
            showInterstitialAd();
        });


        // The first load uses the default brand held in type.
        loadFeed();

        showFeedAd(flFeed);
    }

    @Override
    protected void onFirstVisible() {
        // opens whatever was picked before the ad was shown
        flFeed.post(() -> {
            // A list item wins over a pending search or tool button when both were set.
            if (selectedModel != null) {
                DbDetailActivity.start(activity, selectedModel);
            } else if (clickPos != -1) {
                // Matches ids stored by onClick against the two tool buttons and 1 against the
                // search; any other value opens nothing.
                switch (clickPos) {
                    case R.id.qib1:
                        startActivity(new Intent(activity, CalculatorActivity.class));
                        break;
                    case R.id.qib2:
                        startActivity(new Intent(activity, LengthActivity.class));
                        break;
                    case 1:
                        SearchActivity.start(activity, keyword);
                        break;
                }
            }
            selectedModel = null;
            type = null;
            clickPos = -1;
        });
    }

    @OnClick
    public void onClick(View view) {
        // Stores the raw view id, which onFirstVisible compares with qib1 and qib2.
        clickPos = view.getId();
        showInterstitialAd();
    }

    private void loadFeed() {
        flFeed.post(() -> loadData());
    }

    private void loadData() {
        // If two loads overlap, each delayed showData shows whichever list was stored last.
        list = LocalDatabase.queryCarModelsByType(type);
        flFeed.postDelayed(() -> showData(), 500);
    }

    private void showData() {
        horAdapter.setList(list);
    }
}
