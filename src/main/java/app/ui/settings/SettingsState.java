package app.ui.settings;

import java.util.Set;

/**
 * The settings screen's state as the compiled Java rows read it (EpgSourceRowContent): the guide sources
 * being synced now and the one whose delete waits for confirmation. SettingsUiState is this state.
 */
public abstract class SettingsState {
    public final Set syncingEpgSourceIds;
    public final Long confirmingDeleteEpgSourceId;

    protected SettingsState(Set syncingEpgSourceIds, Long confirmingDeleteEpgSourceId) {
        this.syncingEpgSourceIds = syncingEpgSourceIds;
        this.confirmingDeleteEpgSourceId = confirmingDeleteEpgSourceId;
    }
}
