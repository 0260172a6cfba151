/*
 * A suspend lambda that copies the current ProviderSetupState into the separate input states of
 * the provider form. The form state is read through the State object, and each target MutableState
 * is written in turn. Nothing is written unless the state reports isEditing. The constructor and
 * create take the state first, then the ten input states in field order, then the continuation. A
 * new field must be added in all three places at the same position.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class ProviderFormStateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The source of every copied value; it is read again for each field, so each write takes the
     * latest value.
     */
    public final State $state$delegate;
    public final MutableState $uiTypeIndex$delegate;
    public final MutableState $providerName$delegate;
    public final MutableState $serverUrl$delegate;
    public final MutableState $username$delegate;
    public final MutableState $password$delegate;
    public final MutableState $macAddress$delegate;
    public final MutableState $customMacInput$delegate;
    public final MutableState $stalkerDeviceTimezone$delegate;
    public final MutableState $stalkerDeviceLocale$delegate;
    public final MutableState $extraInput$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderFormStateSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Parameter order equals field order, so a swapped argument silently routes a value into the
     * wrong input state.
     */
    public ProviderFormStateSyncCoroutine(State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$uiTypeIndex$delegate = mutableState;
        this.$providerName$delegate = mutableState2;
        this.$serverUrl$delegate = mutableState3;
        this.$username$delegate = mutableState4;
        this.$password$delegate = mutableState5;
        this.$macAddress$delegate = mutableState6;
        this.$customMacInput$delegate = mutableState7;
        this.$stalkerDeviceTimezone$delegate = mutableState8;
        this.$stalkerDeviceLocale$delegate = mutableState9;
        this.$extraInput$delegate = mutableState10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create rebuilds the lambda with the same captured states, so every launch writes into
        // the same MutableState objects.
        return new ProviderFormStateSyncCoroutine(this.$state$delegate, this.$uiTypeIndex$delegate, this.$providerName$delegate, this.$serverUrl$delegate, this.$username$delegate, this.$password$delegate, this.$macAddress$delegate, this.$customMacInput$delegate, this.$stalkerDeviceTimezone$delegate, this.$stalkerDeviceLocale$delegate, this.$extraInput$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keep the input states in sync with the form state while editing
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value carries a failure; otherwise that value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        // When not editing, the input states keep whatever the user has typed; this lambda
        // overwrites them only while isEditing is true.
        if (((ProviderSetupState) this.$state$delegate.getValue()).isEditing) {
            ProviderSetupComponents.setSelectedTypeIndex(this.$uiTypeIndex$delegate, ((ProviderSetupState) this.$state$delegate.getValue()).selectedTab);
            this.$providerName$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).name);
            this.$serverUrl$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).serverUrl);
            this.$username$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).username);
            this.$password$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).password);
            // From here the targets take m3uUrl, stalkerMacAddress, stalkerDeviceProfile,
            // stalkerDeviceTimezone and stalkerDeviceLocale, in that order. A target's name does
            // not tell which state field it receives.
            this.$macAddress$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).m3uUrl);
            this.$customMacInput$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).stalkerMacAddress);
            this.$stalkerDeviceTimezone$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).stalkerDeviceProfile);
            this.$stalkerDeviceLocale$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).stalkerDeviceTimezone);
            this.$extraInput$delegate.setValue(((ProviderSetupState) this.$state$delegate.getValue()).stalkerDeviceLocale);
        }
        return Unit.INSTANCE;
    }
}
