/*
 * RxHttp's CacheMode also has ONLY_NETWORK, ONLY_CACHE and more modes.
 */
package rxhttp.wrapper.cache;

/**
 * Stand-in for RxHttp's cache mode (see RxHttp): read the cached answer when the network fails.
 */
public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
