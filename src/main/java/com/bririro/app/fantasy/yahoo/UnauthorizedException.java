/*
 * User-facing failure for an expired Yahoo link, shared through INSTANCE and carrying no cause.
 */
package com.bririro.app.fantasy.yahoo;

public final class UnauthorizedException extends FantasyException {
    public static final UnauthorizedException INSTANCE = new UnauthorizedException("Your Yahoo link expired. Connect your Yahoo account again.", null);
    public static final int $stable = 8;

    public UnauthorizedException(String str, Exception exception) {
        super(str, exception);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so UnauthorizedException objects with different messages or
        // causes still compare equal, and the constant hashCode follows the same rule.
        if (!(other instanceof UnauthorizedException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1268447246;
    }

    @Override
    public final String toString() {
        return "Unauthorized";
    }
}
