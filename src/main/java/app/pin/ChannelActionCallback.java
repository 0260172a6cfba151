/*
 * Turns one captured click into a no-argument callback whose behaviour is set by kind. Each kind
 * casts source, callback and payload to the types it expects, then calls the callback, or a view
 * model, with values read at click time. Kinds 0 to 3 have their own branches; any other value
 * takes the default branch, which assigns an EPG source to a provider in the background.
 */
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

import androidx.compose.runtime.State;

public final class ChannelActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;
    public final Object callback;
    public final Object payload;

    /**
     * Kind 2: source is the override screen state and payload the candidate handed to callback.
     */
    public ChannelActionCallback(app.guide.EpgOverrideUiState source, kotlin.jvm.functions.Function1 callback, EpgOverrideCandidate payload) {
        kind = 2;
        this.source = source;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Kind 1, a dashboard channel's action (ChannelCardContent): the callback gets the channel and the
     * dashboard's combined profile.
     */
    public ChannelActionCallback(kotlin.jvm.functions.Function2 callback, Channel source, State payload) {
        kind = 1;
        this.source = source;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 forwards the Program in source only while the boolean in payload is true.
                if ((Boolean) ((androidx.compose.runtime.MutableState) payload).getValue()) {
                    ((kotlin.jvm.functions.Function1) this.callback).invoke((Program) this.source);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    // The profile id is read from the dashboard state at click time, not when the
                    // callback was built, so it follows the latest state.
                    Long currentCombinedProfileId = ((app.browse.filter.DashboardUiState) ((State) payload).getValue()).getCurrentCombinedProfileId();
                    Channel channel = (Channel) this.source;
                    ((kotlin.jvm.functions.Function2) this.callback).invoke(channel, currentCombinedProfileId);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                // While isSaving is true the click is dropped.
                if (!((app.guide.EpgOverrideUiState) this.source).isSaving) {
                    ((kotlin.jvm.functions.Function1) this.callback).invoke((EpgOverrideCandidate) payload);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                {
                    // callback gets the raw channel id first, and payload runs only after it.
                    Long rawChannelId = ((LiveChannelVariant) this.source).getRawChannelId();
                    ((kotlin.jvm.functions.Function1) this.callback).invoke(rawChannelId);
                    ((kotlin.jvm.functions.Function0) payload).invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    long providerId = ((Provider) this.source).getId();
                    long sourceId = ((EpgSource) payload).getId();
                    SettingsViewModel viewModel = (SettingsViewModel) this.callback;
                    viewModel.getClass();
                    // The assignment runs in a coroutine in the view model's scope, and invoke
                    // returns without waiting for it.
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    MultiTypeHandler repository = viewModel.epgSourceHandler();
                    repository.getClass();
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AssignEpgSourcePriority(repository, providerId, sourceId, null));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * General form: kind is given explicitly, and the arguments come in the order callback,
     * source, payload, unlike in the typed constructors.
     */
    public ChannelActionCallback(Object callback, Object source, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.payload = payload;
    }
}
