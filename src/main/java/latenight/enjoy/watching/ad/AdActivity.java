/*
 * Base for screens with ads. Its initViews runs the subclass hook first and only then fills the
 * bannerView container. Every back press goes through a hook that subclasses can override before
 * the default close.
 */
package latenight.enjoy.watching.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import facetune.camera.watch.R;

import latenight.enjoy.watching.base.BaseActivity;

/**
 * Screen with ads: initView is the subclass's setup, a bannerView in the layout gets the banner,
 * and back goes through handleBackPress.
 */
public abstract class AdActivity extends BaseActivity {

    protected void initView() {
    }

    @Override
    protected void initViews() {
        initView();
        addBanner(findViewById(R.id.bannerView));
    }

    protected void showBanner(FrameLayout bannerView) {
        addBanner(bannerView);
    }

    protected void showBanner(FrameLayout bannerView, ViewGroup bannerView2) {
        addBanner(bannerView);
        addBanner(bannerView2);
    }

    /**
     * Clears the container before adding one fresh banner, so calling this twice never stacks ads.
     * A layout without bannerView, or ads switched off, leaves the container untouched.
     */
    private void addBanner(ViewGroup container) {
        if (AdConfig.adsDisabled || container == null) {
            return;
        }
        container.removeAllViews();
        container.addView(AdNetwork.banner(this));
    }

    protected void handleBackPress() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
