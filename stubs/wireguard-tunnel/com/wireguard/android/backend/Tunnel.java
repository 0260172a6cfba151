// Stand-in for the WireGuard tunnel library's Tunnel (com.wireguard:tunnel, not served here): the members VpnManager calls.
package com.wireguard.android.backend;

/** A named tunnel that a {@link Backend} brings up or down and tells about its state. */
public interface Tunnel {
    enum State {
        DOWN,
        TOGGLE,
        UP;

        /** The state a toggle leads to from {@code running}. */
        public static State of(boolean running) {
            return running ? UP : DOWN;
        }
    }

    String getName();

    void onStateChange(State newState);
}
