// Stand-in for the WireGuard tunnel library's Backend (com.wireguard:tunnel, not served here): the members VpnManager calls.
package com.wireguard.android.backend;

import com.wireguard.config.Config;
import java.util.Set;

/** Runs tunnels: brings one up with a config, down, and lists the names of those running. */
public interface Backend {
    Set<String> getRunningTunnelNames();

    Tunnel.State getState(Tunnel tunnel) throws Exception;

    Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception;
}
