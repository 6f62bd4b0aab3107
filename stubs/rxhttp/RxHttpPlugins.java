package rxhttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rxhttp.wrapper.cache.CacheMode;

/**
 * Stand-in for RxHttp's cache settings (see RxHttp): setCache(dir, maxSize, mode) keeps answers as
 * files in dir, dropping the oldest past maxSize bytes; setExcludeCacheKeys(keys) leaves those
 * parameters out of the key.
 */
public final class RxHttpPlugins {

    private static File dir;
    private static long maxSize;
    private static CacheMode mode;
    private static final Set<String> ignoredKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    public static void setCache(File cacheDir, long maxBytes, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        ignoredKeys.addAll(Arrays.asList(keys));
    }

    /** The cache file name for a request: a hash of its URL and its sorted, kept parameters. */
    public static String key(String url, Map<String, Object> params) {
        Map<String, Object> kept = new TreeMap<>(params);
        kept.keySet().removeAll(ignoredKeys);
        try {
            byte[] hash = MessageDigest.getInstance("MD5")
                    .digest((url + kept).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void save(String key, String body) throws IOException {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return;
        }
        dir.mkdirs();
        Files.write(new File(dir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
        File[] files = dir.listFiles();
        // Eviction goes by write time here, so an often-read file can still go first; RxHttp's
        // disk cache drops the least recently used entry.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** The cached answer, or null when there is none or no cache is set. */
    public static String read(String key) throws IOException {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !new File(dir, key).isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(new File(dir, key).toPath()), StandardCharsets.UTF_8);
    }
}
