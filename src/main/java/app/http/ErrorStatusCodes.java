package app.http;

import kotlin.collections.ArraysKt;

import java.util.Set;

/**
 * Holds the HTTP status codes this code groups as errors, including redirects 300 and 301
 * alongside client and server failures.
 */
public final class ErrorStatusCodes implements coil3.network.CacheStrategy {
    public static final Set ERROR_STATUS_CODES = ArraysKt.toSet(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
