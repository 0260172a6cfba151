/*
 * A PlayerEvent subtype that adds nothing beyond the inherited message.
 */
package app.playback;

public final class SeekEvent extends PlayerEvent {
    public SeekEvent(String message) {
        super(message);
    }
}
