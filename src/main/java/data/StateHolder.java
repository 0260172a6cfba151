package data;

import app.core.MultiTypeHandler;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The backup import's handler as the given SettingsActionInvoker (kind 11) reads it: the import use case and the
 * settings state (its {@code state}), which it hands to ImportPlaylist; the given ImportConfigurationJob reads the two
 * as its handler's secondary and tertiary.
 */
public final class StateHolder extends MultiTypeHandler {
    public final MutableStateFlow state;

    public StateHolder(Object useCase, MutableStateFlow state) {
        super(null, useCase, state);
        this.state = state;
    }
}
