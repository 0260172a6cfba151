/*
 * Failure shown when Yahoo Fantasy can't be reached, keeping the underlying exception as its
 * cause.
 */
package com.bririro.app.fantasy.yahoo;

public final class NetworkFailureException extends FantasyException {
    public static final int $stable = 8;

    public NetworkFailureException(Exception exception) {
        super("Couldn't reach Yahoo Fantasy. Check your connection and try again.", exception);
    }
}
