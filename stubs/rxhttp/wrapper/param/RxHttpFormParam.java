package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for the RxHttp form request (see RxHttp): asClass(type) sends the form through OkHttp on
 * an I/O thread and parses the answer with Gson. With the cache mode set (RxHttpPlugins), a failed
 * network read answers from the cache of an earlier success.
 */
public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String path) {
        super(path);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type))
                .subscribeOn(Schedulers.io());
    }

    private String body() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        String url = url();
        String cacheKey = RxHttpPlugins.key(url, params);
        log("POST " + url + " " + params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String text = response.body().string();
            log(url + " -> " + text);
            RxHttpPlugins.save(cacheKey, text);
            return text;
        } catch (IOException e) {
            String cached = RxHttpPlugins.read(cacheKey);
            if (cached == null) {
                throw e;
            }
            log(url + " failed (" + e.getMessage() + "), from cache -> " + cached);
            return cached;
        }
    }
}
