/*
 * Abstract base whose subtypes each carry one immutable message string.
 */
package app.playback;

public abstract class PlayerEvent {
    public static final PlayerEventCompanion Companion = new PlayerEventCompanion();
    public final String message;

    public PlayerEvent(String message) {
        this.message = message;
    }
}
