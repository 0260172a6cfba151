// Stand-in for the WireGuard tunnel library's Config (com.wireguard:tunnel, not served here): parses a wg-quick
// configuration ([Interface] and [Peer] sections) and checks the keys a tunnel needs.
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Config {
    private final Map<String, String> interfaceSection;
    private final List<Map<String, String>> peers;

    private Config(Map<String, String> interfaceSection, List<Map<String, String>> peers) {
        this.interfaceSection = Collections.unmodifiableMap(interfaceSection);
        this.peers = Collections.unmodifiableList(peers);
    }

    /** The [Interface] attributes, keys lower-cased. */
    public Map<String, String> getInterface() {
        return interfaceSection;
    }

    /** The [Peer] sections in file order, keys lower-cased. */
    public List<Map<String, String>> getPeers() {
        return peers;
    }

    /**
     * Reads a wg-quick file. Comments (#) and blank lines are skipped; an attribute outside a
     * section, an unknown section, or a missing PrivateKey / peer PublicKey is an error.
     */
    public static Config parse(BufferedReader reader) throws IOException {
        Map<String, String> iface = null;
        List<Map<String, String>> peers = new ArrayList<>();
        Map<String, String> current = null;
        String line;
        int number = 0;
        while ((line = reader.readLine()) != null) {
            number++;
            int hash = line.indexOf('#');
            String text = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (text.isEmpty()) continue;
            if (text.startsWith("[")) {
                String section = text.toLowerCase(Locale.ROOT);
                if (section.equals("[interface]")) {
                    if (iface != null) throw new IOException("Line " + number + ": second [Interface] section");
                    iface = new LinkedHashMap<>();
                    current = iface;
                } else if (section.equals("[peer]")) {
                    current = new LinkedHashMap<>();
                    peers.add(current);
                } else {
                    throw new IOException("Line " + number + ": unknown section " + text);
                }
                continue;
            }
            int eq = text.indexOf('=');
            if (current == null || eq <= 0) {
                throw new IOException("Line " + number + ": expected key = value inside a section");
            }
            current.put(text.substring(0, eq).trim().toLowerCase(Locale.ROOT), text.substring(eq + 1).trim());
        }
        if (iface == null) throw new IOException("Missing [Interface] section");
        if (isBlank(iface.get("privatekey"))) throw new IOException("[Interface] has no PrivateKey");
        for (Map<String, String> peer : peers) {
            if (isBlank(peer.get("publickey"))) throw new IOException("[Peer] has no PublicKey");
        }
        return new Config(iface, peers);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
