/*
 * A PlayerEvent subtype that carries only the message passed to it.
 */
package app.playback;

public final class BufferingEvent extends PlayerEvent {
    public BufferingEvent(String message) {
        super(message);
    }
}
