/*
 * Builds the main screen: a bottom tab bar of three tabs, a pager holding three fragments, and a
 * banner container. initViews runs setupTabs, then setupPager, then initAds. Tabs and fragments
 * are matched only by their index, so tab i selects the fragment at position i in the fragments
 * list. setupPager then links the two with setupWithViewPager.
 */
package latenight.enjoy.watching;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import facetune.camera.watch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import latenight.enjoy.watching.ad.AdActivity;
import latenight.enjoy.watching.ad.AdConfig;
import latenight.enjoy.watching.ad.AdManager;
import latenight.enjoy.watching.base.BaseFragment;
import latenight.enjoy.watching.mine.MineFragment;
import latenight.enjoy.watching.ui.ArticleFrament;
import latenight.enjoy.watching.ui.Page1Fragment;

public class MainActivity extends AdActivity {

    private HashMap<Integer, BaseFragment> mFragments = new HashMap<>();

    /**
     * These fields are not private because MainActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;

    /**
     * The order of this list must match the order of the tabs added in setupTabs. The adapter
     * holds this same list.
     */
    private ArrayList<BaseFragment> fragments;

    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new ArticleFrament());
        fragments.add(new Page1Fragment());
        fragments.add(new MineFragment());

        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        // With swiping off, the page changes only when a tab is selected.
        pager.setSwipeable(false);
        // Passing false makes the segment keep the tabs added in setupTabs rather than building
        // tabs from the adapter's page titles.
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * One builder is reused for all three tabs. Typeface, icon scale and text size are set once
     * and carry over to every tab. Only the drawables and the text change between builds. Normal
     * and selected text are both 13sp, so the label keeps its size when selected.
     */
    private void setupTabs() {
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setAllowIconDrawOutside(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("发现");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);


        // The order of these calls decides which fragment index each tab selects.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        // The segment is refreshed here so that it shows the tabs just added.
        tabs.notifyDataChanged();
    }

    /**
     * Serves the fragment instances created in setupPager instead of creating new ones. The page
     * count is the size of that list, which is three.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The same instance is returned each time for a position, so each page's state lives
            // in that object.
            return fragments.get(position);
        }
    }

    /**
     * When adsDisabled is set, the method returns before anything else, so no banner is shown.
     * Mode 2 also initializes the AdManager singleton with this activity and sets its showing flag
     * to false before the banner is requested.
     */
    private void initAds() {
        if (AdConfig.adsDisabled) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.init(this);
            manager.setShowing(false);
        }

        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain views with the ids pager, tabs and bannerView, because the
        // binding requires each of them.
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Sets fade animations for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupPager();

        initAds();
    }
}
