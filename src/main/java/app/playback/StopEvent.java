/*
 * A PlayerEvent subtype that adds nothing beyond the inherited message.
 */
package app.playback;

public final class StopEvent extends PlayerEvent {
    public StopEvent(String message) {
        super(message);
    }
}
