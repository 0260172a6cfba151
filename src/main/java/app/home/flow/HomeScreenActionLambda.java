/*
 * Runs one of four click actions for the home and settings screens, chosen by variant, working on
 * five Object fields that each branch casts. Variant 0 hands a channel's preview to full screen
 * and reports the channel with its category, profile and provider. Variant 1 sets a flag to false
 * and starts a provider sync. Variants 2 and 3 update settings state tied to the parental PIN. The
 * constructor used decides which field holds which value, so each branch's casts depend on it.
 */
package app.home.flow;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.BuildersKt;

import android.util.Log;

import app.ui.settings.ProviderSyncHandler;
import app.ui.settings.ProviderSyncJob;
import app.ui.settings.SettingsChangeLevel;
import app.ui.settings.SettingsUiState;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Provider;

import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeScreenActionLambda implements Function0 {

    // selects which body invoke() runs
    public final int variant;

    public final Object receiver;

    public final Object callback;

    public final Object subject;

    public final Object action;

    public final Object source;

    /**
     * Variant 0 constructor; source must be a State holding a HomeUiState, which invoke reads
     * three times.
     */
    public HomeScreenActionLambda(HomeViewModel receiver, Channel subject, Function5 action, Function1 callback, State source) {
        this.variant = 0;
        this.receiver = receiver;
        this.subject = subject;
        this.action = action;
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object source = this.source;
        Object action = this.action;
        Object subject = this.subject;
        Object callback = this.callback;
        Object receiver = this.receiver;
        switch (this.variant) {
            case 0:
                Channel channel = (Channel) subject;
                // A failed handoff is only logged; the action still goes on with the same channel.
                boolean handoffOk = ((HomeViewModel) receiver).handOffPreview(channel);
                Log.i("PlayerAdopt", "direction=watchtv_preview_to_fullscreen channel=" + channel.getId() + " handoffOk=" + handoffOk);
                if (!handoffOk) {
                    Log.i("PlaybackOwner", "pausePreview no-op (single shared engine)");
                }
                State state = (State) source;
                // The category is read before callback runs, while the live source and the
                // provider id are read after it.
                Category category = ((HomeUiState) state.getValue()).selectedCategory;
                Object channelResult = ((Function1) callback).invoke(channel);
                ActiveLiveSource activeLiveSource = ((HomeUiState) state.getValue()).activeLiveSource;
                ActiveLiveSource.CombinedM3uSource combinedM3uSource = activeLiveSource instanceof ActiveLiveSource.CombinedM3uSource ? (ActiveLiveSource.CombinedM3uSource) activeLiveSource : null;
                // A profile id is passed only for a CombinedM3uSource; for any other active
                // source, or a null one, it is null.
                Long profileId = combinedM3uSource != null ? Long.valueOf(combinedM3uSource.getProfileId()) : null;
                ((Function5) action).invoke(channel, category, channelResult, profileId, ((HomeUiState) state.getValue()).providerId);
                return unit;
            case 1:
                ((Function1) callback).invoke(Boolean.FALSE);
                // In this variant subject must be the Provider and action the Set of selections;
                // only the provider id and the set reach the job.
                long id = ((Provider) subject).getId();
                SettingsViewModel settingsViewModel = (SettingsViewModel) receiver;
                Set selection = (Set) action;
                CoroutineScope scope = ViewModelKt.getViewModelScope(settingsViewModel);
                ProviderSyncHandler providerSyncHandler = settingsViewModel.providerSyncHandler;
                // launch returns without waiting for ProviderSyncJob, so source is invoked with
                // null whether or not the sync has finished.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProviderSyncJob(providerSyncHandler, id, selection, null));
                ((Function1) source).invoke(null);
                return unit;
            case 2:
                ((Function1) callback).invoke(Boolean.FALSE);
                ((Function1) receiver).invoke(null);
                // Every level sets callback to false and receiver to null, but only the SetNewPin
                // level also clears action and source.
                if ((SettingsChangeLevel) subject == SettingsChangeLevel.SetNewPin) {
                    ((Function1) action).invoke(null);
                    ((Function1) source).invoke(null);
                }
                return unit;
            default:
                ((MutableState) receiver).setValue(null);
                if (((SettingsUiState) ((State) source).getValue()).hasParentalPin) {
                    ((MutableState) subject).setValue(SettingsChangeLevel.ChangeLevel);
                    ((MutableState) action).setValue(Boolean.TRUE);
                } else {
                    ((MutableState) callback).setValue(Boolean.TRUE);
                }
                return unit;
        }
    }

    /**
     * Variant 3 constructor; all five fields are states, and source must hold a SettingsUiState.
     */
    public HomeScreenActionLambda(MutableState receiver, State source, MutableState subject, MutableState action, MutableState callback) {
        this.variant = 3;
        this.receiver = receiver;
        this.source = source;
        this.subject = subject;
        this.action = action;
        this.callback = callback;
    }

    /**
     * Generic constructor taking the variant; the branches for 1 and 2 need callback and source to
     * be Function1, and callback comes first here, unlike the field order.
     */
    public HomeScreenActionLambda(Function1 callback, Object receiver, Object subject, Object action, Function1 source, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.receiver = receiver;
        this.subject = subject;
        this.action = action;
        this.source = source;
    }
}
