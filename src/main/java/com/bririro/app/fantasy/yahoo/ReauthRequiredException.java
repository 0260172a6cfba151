/*
 * User-facing failure asking the user to sign in to Yahoo again, shared through INSTANCE and
 * carrying no cause.
 */
package com.bririro.app.fantasy.yahoo;

public final class ReauthRequiredException extends FantasyException {
    public static final ReauthRequiredException INSTANCE = new ReauthRequiredException("Yahoo needs you to sign in again. Reconnect your Yahoo account.", null);
    public static final int $stable = 8;

    public ReauthRequiredException(String str, Exception exception) {
        super(str, exception);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so ReauthRequiredException objects with different messages or
        // causes still compare equal, and the constant hashCode follows the same rule.
        if (!(other instanceof ReauthRequiredException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1639440308;
    }

    @Override
    public final String toString() {
        return "ReauthRequired";
    }
}
