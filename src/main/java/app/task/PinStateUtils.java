package app.task;

import app.core.MultiTypeHandler;

/** A listener registration RegistrationCall registers and unregisters: its register handler and its peer. */
public final class PinStateUtils {
    public final MultiTypeHandler handler;
    public final MultiTypeHandler peer;

    public PinStateUtils(MultiTypeHandler handler, MultiTypeHandler peer) {
        this.handler = handler;
        this.peer = peer;
    }
}
