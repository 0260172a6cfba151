// Stand-in for the WireGuard tunnel library's GoBackend (com.wireguard:tunnel, not served here): a plain device
// backend that keeps the running tunnels and their configs in memory instead of opening a kernel tunnel.
package com.wireguard.android.backend;

import android.content.Context;
import com.wireguard.config.Config;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GoBackend implements Backend {
    private final Context context;
    // Running tunnels by name, with the config each was brought up with.
    private final Map<String, Config> running = new LinkedHashMap<>();

    public GoBackend(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(running.keySet()));
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return Tunnel.State.of(running.containsKey(tunnel.getName()));
    }

    /** The config a running tunnel was brought up with, or null. */
    public synchronized Config getConfig(Tunnel tunnel) {
        return running.get(tunnel.getName());
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        boolean isRunning = running.containsKey(tunnel.getName());
        Tunnel.State target = state == Tunnel.State.TOGGLE ? Tunnel.State.of(!isRunning) : state;
        if (target == Tunnel.State.UP) {
            Config use = config != null ? config : running.get(tunnel.getName());
            if (use == null) {
                throw new IllegalArgumentException("Tunnel " + tunnel.getName() + " has no configuration");
            }
            // Bringing a running tunnel up again swaps its config, as the library does.
            running.put(tunnel.getName(), use);
        } else {
            running.remove(tunnel.getName());
        }
        Tunnel.State now = Tunnel.State.of(running.containsKey(tunnel.getName()));
        if (now != Tunnel.State.of(isRunning) || target == Tunnel.State.UP) {
            tunnel.onStateChange(now);
        }
        return now;
    }
}
