/*
 * Base for pages with ads that leaves view setup to subclasses and offers helpers to put a feed ad
 * into a container, show an interstitial, and toast.
 */
package latenight.enjoy.watching.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import adnetwork.AdNetwork;

import latenight.enjoy.watching.base.BaseFragment;

/**
 * Page with ads: initView is the subclass's setup; showInterstitialAd calls onFirstVisible once
 * the interstitial has closed, or at once when no ad is shown.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void initView();

    @Override
    protected void initViews() {
        initView();
    }

    protected void onFirstVisible() {
    }

    protected void showFeedAd(FrameLayout container) {
        if (AdConfig.adsDisabled) {
            return;
        }
        // Cleared first, so repeated calls leave a single feed ad in the container.
        container.removeAllViews();
        container.addView(AdNetwork.feed(context));
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            // Run directly, so callers get the same follow-up whether ads are on or off.
            onFirstVisible();
            return;
        }
        AdNetwork.showInterstitial(activity, this::onFirstVisible);
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
