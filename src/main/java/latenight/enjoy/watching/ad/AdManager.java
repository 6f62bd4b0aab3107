/*
 * Eagerly created singleton that stores the application context and a showing flag set by callers.
 */
package latenight.enjoy.watching.ad;

import android.content.Context;

/**
 * The one ad manager of the app (ad mode 2): keeps the application context and whether an ad is
 * showing.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private Context context;
    private boolean showing;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        this.context = context.getApplicationContext();
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
