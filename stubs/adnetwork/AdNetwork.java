package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK that the app's ad classes call (an outside service that is not
 * rebuilt here): plain placeholder views for banners and feeds, and an interstitial that closes by
 * itself so the app's flow goes on.
 */
public final class AdNetwork {

    /** How long the interstitial placeholder stays up. */
    public static final long INTERSTITIAL_MILLIS = 1000;

    private AdNetwork() {
    }

    public static View banner(Context context) {
        return placeholder(context, "广告 · 横幅", 50);
    }

    public static View feed(Context context) {
        return placeholder(context, "广告 · 信息流", 120);
    }

    /** Shows a full-screen placeholder and runs onClosed once it has closed. */
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, "广告 · 插屏", 0));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, INTERSTITIAL_MILLIS);
    }

    private static View placeholder(Context context, String word, int heightDp) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6D, 0x4C, 0x41));
        if (heightDp > 0) {
            view.setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        }
        return view;
    }
}
