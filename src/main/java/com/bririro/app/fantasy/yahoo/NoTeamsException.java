/*
 * User-facing failure for an account with no NFL fantasy team this season, shared through
 * INSTANCE.
 */
package com.bririro.app.fantasy.yahoo;

public final class NoTeamsException extends FantasyException {
    public static final NoTeamsException INSTANCE = new NoTeamsException("This Yahoo account has no NFL fantasy team this season.", null);
    public static final int $stable = 8;

    public NoTeamsException(String str, Exception exception) {
        super(str, exception);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so NoTeamsException objects with different messages or causes
        // still compare equal, and the constant hashCode follows the same rule.
        if (!(other instanceof NoTeamsException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -405187301;
    }

    @Override
    public final String toString() {
        return "NoTeams";
    }
}
