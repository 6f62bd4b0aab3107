package h.f.i;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import h.e_2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the RxHttp form request (see p): b(type) sends the form through OkHttp on an I/O
 * thread and parses the answer with Gson. With the cache mode set (e_2), a failed network read
 * answers from the cache of an earlier success.
 */
public class r extends p {

    r(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type))
                .subscribeOn(Schedulers.io());
    }

    private String body() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        String url = url();
        String cacheKey = e_2.key(url, params);
        log("POST " + url + " " + params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String text = response.body().string();
            log(url + " -> " + text);
            e_2.save(cacheKey, text);
            return text;
        } catch (IOException e) {
            String cached = e_2.read(cacheKey);
            if (cached == null) {
                throw e;
            }
            log(url + " failed (" + e.getMessage() + "), from cache -> " + cached);
            return cached;
        }
    }
}
