/*
 * A PlayerEvent subtype that adds nothing beyond the inherited message.
 */
package app.playback;

public final class ErrorEvent extends PlayerEvent {
    public ErrorEvent(String message) {
        super(message);
    }
}
