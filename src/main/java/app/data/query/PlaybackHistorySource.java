/*
 * Marker interface with no members of its own.
 */
package app.data.query;

public interface PlaybackHistorySource {
}
