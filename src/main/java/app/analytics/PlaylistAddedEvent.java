/*
 * Defines the playlist-added analytics event with one shared instance named "playlist_added", null
 * properties and flags 6, reachable under two field names that point at the same object.
 */
package app.analytics;

import java.util.Map;

public final class PlaylistAddedEvent extends AnalyticsEvent {
    
    public static final PlaylistAddedEvent INSTANCE = new PlaylistAddedEvent("playlist_added", null, 6);

    // The name ProviderConnectCoroutine reads.
    public static final PlaylistAddedEvent PLAYLIST_ADDED = INSTANCE;
    
    public PlaylistAddedEvent(String name, Map properties, int flags) {
        super(name, properties, flags);
    }
}
