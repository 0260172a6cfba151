/*
 * Coil CacheStrategy that always serves a cached response as it is. When writing, it refuses to
 * store network responses whose status code is in a fixed set.
 */
package app.http;

import kotlin.collections.ArraysKt;

import java.util.Set;

public final class ErrorStatusCodes implements coil3.network.CacheStrategy {
    /**
     * Seven codes are listed. A 404 or 301 response gives WriteResult.DISABLED, while a 200, 302
     * or 500 response is not in the set and is written to the cache.
     */
    public static final Set ERROR_STATUS_CODES = ArraysKt.toSet(new Integer[]{300, 301, 404, 405, 410, 414, 501});

    /** A cached response is used as it is. */
    @Override
    public Object read(coil3.network.NetworkResponse cacheResponse, coil3.network.NetworkRequest networkRequest,
            coil3.request.Options options, kotlin.coroutines.Continuation<? super coil3.network.CacheStrategy.ReadResult> continuation) {
        return new coil3.network.CacheStrategy.ReadResult(cacheResponse);
    }

    /** A response whose status is one of the error codes is not cached. */
    @Override
    public Object write(coil3.network.NetworkResponse cacheResponse, coil3.network.NetworkRequest networkRequest,
            coil3.network.NetworkResponse networkResponse, coil3.request.Options options,
            kotlin.coroutines.Continuation<? super coil3.network.CacheStrategy.WriteResult> continuation) {
        // getCode returns an int that is boxed to Integer for the lookup, so matching is by
        // numeric value.
        return ERROR_STATUS_CODES.contains(networkResponse.getCode())
                ? coil3.network.CacheStrategy.WriteResult.DISABLED
                : new coil3.network.CacheStrategy.WriteResult(networkResponse);
    }
}
