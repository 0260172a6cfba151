/*
 * User-facing failure for when Yahoo Fantasy isn't available, shared through INSTANCE and carrying
 * no cause.
 */
package com.bririro.app.fantasy.yahoo;

public final class NotConfiguredException extends FantasyException {
    public static final NotConfiguredException INSTANCE = new NotConfiguredException("Yahoo Fantasy isn't available yet. Check back soon.", null);
    public static final int $stable = 8;

    public NotConfiguredException(String str, Exception exception) {
        super(str, exception);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so NotConfiguredException objects with different messages or
        // causes still compare equal, and the constant hashCode follows the same rule.
        if (!(other instanceof NotConfiguredException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1629447785;
    }

    @Override
    public final String toString() {
        return "NotConfigured";
    }
}
