package app.pin;

import app.core.MultiTypeHandler;

import app.ui.settings.AssignEpgSourcePriority;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.EpgOverrideCandidate;
import com.bririro.domain.model.EpgSource;
import com.bririro.domain.model.LiveChannelVariant;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.Provider;

import k0.p1_2;

/**
 * Dispatches on kind, and each branch casts source, callback and payload differently, so the
 * constructor has to match the kind it is given.
 */
public final class ChannelActionCallback implements k8.a_2 {
    public final int kind;
    public final Object source;
    public final Object callback;
    public final Object payload;

    /**
     * This constructor fixes kind to 2, the EPG override pick.
     */
    public ChannelActionCallback(app.guide.EpgOverrideUiState source, k8.c_2 callback, EpgOverrideCandidate payload) {
        kind = 2;
        this.source = source;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if ((Boolean) ((k0.g0_2) payload).getValue()) {
                    ((k8.c_2) this.callback).invoke((Program) this.source);
                }
                return V7.F_2.a;
            case 1:
                {
                    Long currentCombinedProfileId = ((app.browse.filter.DashboardUiState) ((p1_2) payload).getValue()).currentCombinedProfileId;
                    Channel channel = (Channel) this.source;
                    ((k8.e_2) this.callback).invoke(channel, currentCombinedProfileId);
                    return V7.F_2.a;
                }
            case 2:
                // While a save is in progress, picks are ignored so that no second override is
                // submitted.
                if (!((app.guide.EpgOverrideUiState) this.source).isSaving) {
                    ((k8.c_2) this.callback).invoke((EpgOverrideCandidate) payload);
                }
                return V7.F_2.a;
            case 3:
                {
                    // The raw id is passed to the callback first, then payload runs as a follow-up
                    // action.
                    Long rawChannelId = ((LiveChannelVariant) this.source).getRawChannelId();
                    ((k8.c_2) this.callback).invoke(rawChannelId);
                    ((k8.a_2) payload).invoke();
                    return V7.F_2.a;
                }
            default:
                {
                    long providerId = ((Provider) this.source).getId();
                    long sourceId = ((EpgSource) payload).getId();
                    SettingsViewModel viewModel = (SettingsViewModel) this.callback;
                    viewModel.getClass();
                    k2.a_2 scope = androidx.lifecycle.S_2.g(viewModel);
                    MultiTypeHandler repository = viewModel.epgSourceRepository;
                    repository.getClass();
                    // Starts the priority assignment in the view model's scope without waiting for
                    // it, so invoke returns before the work is done.
                    v8.z_2.y(scope, null, null, new AssignEpgSourcePriority(repository, providerId, sourceId, null), 3);
                    return V7.F_2.a;
                }
        }
    }

    /**
     * Callback comes before source in this constructor, the reverse of the field order.
     */
    public ChannelActionCallback(Object callback, Object source, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.payload = payload;
    }
}
