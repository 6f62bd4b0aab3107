/*
 * Application subclass whose onCreate publishes itself through a static getter before any network
 * setup runs.
 */
package latenight.enjoy.watching;

import android.app.Application;
import android.content.Context;

import latenight.enjoy.watching.util.NetworkConfig;

/**
 * The application: keeps the context that LocalDatabase reads and sets up the network stack.
 */
public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        context = this;
        NetworkConfig.init(this);
    }
}
