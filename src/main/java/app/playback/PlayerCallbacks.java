/*
 * An interface with no members, so implementing it adds no obligations.
 */
package app.playback;

public interface PlayerCallbacks {
}
