/*
 * A setup action that carries no state: every instance equals every other, so the hash is a
 * constant and toString returns one fixed message.
 */
package app.ui.provider;

public final class PairingFailedState implements SetupAction {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof PairingFailedState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1162127667;
    }

    @Override
    public final String toString() {
        return "Failed(message=Couldn't reach the pairing service. Check your internet and try again.)";
    }
}
