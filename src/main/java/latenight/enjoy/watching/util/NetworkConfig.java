/*
 * Replaces the default OkHttp client with one that stores cookies in a file and uses 10-second
 * connect, read and write timeouts. It then registers that client with RxHttp, enables debug
 * logging, and sets up a disk cache.
 */
package latenight.enjoy.watching.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkConfig {

    /**
     * Holds a client with default settings until init replaces it.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application application){
        //持久化cookie，存储地址自定义
        File cookie = new File(application.getExternalCacheDir(), "RxHttpCookie");

        okHttpClient = new OkHttpClient.Builder()
                //设置持久化cookie
                .cookieJar(new CookieStore(cookie))
                //根据自己的需求设置超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        //RxHttp初始化
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        //配置缓存策略
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The cache is limited to 100000 bytes, and cached data is read only when the network
        // request fails. A parameter named time is left out of the cache key, so requests that
        // differ only in time share a cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
