/*
 * A zero-argument callback whose kind, fixed at construction, selects which setup view model
 * action runs when it is invoked. Kinds 0 and 4 save, and kinds 2 and 3 connect, as does any
 * unlisted kind. Kind 1 launches activation of a combined M3U profile. Kind 5 cancels a running
 * sync and resets the result. Every branch returns Unit.
 */
package app.ui.provider;

import androidx.lifecycle.ViewModelKt;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
public final class ProviderSetupActions implements Function0 {
    public final int kind;
    public final ProviderSetupViewModel viewModel;

    public ProviderSetupActions(ProviderSetupViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                this.viewModel.onSave();
                return Unit.INSTANCE;
            }

            case 1: {
                ProviderSetupViewModel viewModel = this.viewModel;
                MutableStateFlow state = viewModel.state;
                ProviderSetupState currentState = (ProviderSetupState) state.getValue();
                Long pendingProfileId = currentState.pendingCombinedAttachProfileId;
                // Activation needs both a pending profile id and a created provider id; if either
                // is null, nothing is launched.
                if (pendingProfileId == null) return Unit.INSTANCE;
                long profileId = pendingProfileId.longValue();
                // The state is read again here, so the provider id comes from the latest value,
                // which may differ from the value the profile id was read from.
                currentState = (ProviderSetupState) state.getValue();
                Long createdProviderId = currentState.createdProviderId;
                if (createdProviderId == null) return Unit.INSTANCE;
                long providerId = createdProviderId.longValue();
                ActivateCombinedM3uContinuation activateCombinedM3uContinuation = new ActivateCombinedM3uContinuation(viewModel, profileId, providerId, null);
                // The activation is launched in the view model's scope, so it continues after this
                // callback returns.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, activateCombinedM3uContinuation);
                return Unit.INSTANCE;
            }

            case 2: {
                this.viewModel.onConnect();
                return Unit.INSTANCE;
            }

            case 3: {
                this.viewModel.onConnect();
                return Unit.INSTANCE;
            }

            case 4: {
                this.viewModel.onSave();
                return Unit.INSTANCE;
            }

            case 5: {
                ProviderSetupViewModel viewModel = this.viewModel;
                Job job = viewModel.syncJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The field is cleared even when no job existed, so no stale reference is left for
                // the next sync.
                viewModel.syncJob = null;
                ProviderSetupResult idle = ProviderSetupResult.NONE;
                MutableStateFlow resultFlow = viewModel.result;
                // getClass throws NullPointerException if the flow field is null, before setValue
                // is reached.
                resultFlow.getClass();
                resultFlow.setValue(idle);
                return Unit.INSTANCE;
            }

            default: {
                this.viewModel.onConnect();
                return Unit.INSTANCE;
            }
        }
    }
}
