package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's persistent cookie store (see RxHttp): the cookies that answers set are
 * kept in a file in the given folder, one "url TAB cookie" a line, and sent again while they last.
 */
public class CookieStore implements CookieJar {

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File dir) {
        file = new File(dir, "cookies.txt");
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            // no cookies kept yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : cookies) {
            String scheme = cookie.secure() ? "https://" : "http://";
            text.append(scheme).append(cookie.domain()).append(cookie.path()).append('\t').append(cookie).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the cookies stay in memory for this run
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        cookies.removeIf(cookie -> cookie.expiresAt() < System.currentTimeMillis());
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
