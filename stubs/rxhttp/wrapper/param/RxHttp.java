package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the RxHttp request library (no registry serves it): a form request to a path
 * relative to the base URL, with its parameters. The HTTP goes to OkHttp (RxHttpFormParam).
 * The base URL is a setting: the system property rxhttp.baseUrl, by default this machine's policy
 * server stand-in on port 8090.
 */
public class RxHttp {

    static OkHttpClient client = new OkHttpClient();
    static boolean debug;
    static boolean segmentPrint;

    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** A form (POST) request to path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug logs each request and answer; segmentPrint splits long logs into pieces. */
    public static void setDebug(boolean debugLog, boolean segments) {
        debug = debugLog;
        segmentPrint = segments;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    String url() {
        String base = System.getProperty("rxhttp.baseUrl", "http://localhost:8090/");
        // A full URL given as path still gets the base in front here; RxHttp leaves a URL that
        // starts with http as it is.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    static void log(String text) {
        if (!debug) {
            return;
        }
        int step = segmentPrint ? 3000 : Math.max(text.length(), 1);
        for (int i = 0; i < text.length(); i += step) {
            Log.d("RxHttp", text.substring(i, Math.min(text.length(), i + step)));
        }
    }
}
