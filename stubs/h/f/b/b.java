package h.f.b;

/**
 * Stand-in for RxHttp's cache mode (see h.f.i.p): read the cached answer when the network fails.
 */
public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
