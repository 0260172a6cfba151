package com.bririro.app.fantasy.yahoo;

/** Failure that carries the message shown to the user. */
public abstract class FantasyException extends Exception {
    public static final int $stable = 8;
    private final String userMessage;

    public FantasyException(String userMessage, Exception cause) {
        // The same text is the exception message and the user message.
        super(userMessage, cause);
        this.userMessage = userMessage;
    }

    public final String getUserMessage() {
        return this.userMessage;
    }
}
