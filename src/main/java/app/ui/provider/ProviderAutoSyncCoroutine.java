/*
 * A suspend lambda that starts a provider sync once the auto-sync flags allow it and a
 * completed-sync flag is set. invoke builds a fresh copy through create, bound to the new
 * continuation, and runs invokeSuspend, which never suspends. When it fires, it clears focus and
 * hides the keyboard. It then launches a DelayedAction for the captured request in the captured
 * scope and resets the syncDone state. Later runs do nothing until that state is set true again.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.sync.ProviderSyncRequest;

import kotlin.ResultKt;
public final class ProviderAutoSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $autoSyncEnabled;
    public final MutableState $autoSyncRequested$delegate;
    public final FocusManager $focusController;
    public final ProviderSyncRequest $requestValue;
    /**
     * The keyboard controller; it may be null, in which case only focus is cleared.
     */
    public final SoftwareKeyboardController $result;
    public final CoroutineScope $scope;
    public final MutableState $syncDone$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderAutoSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProviderAutoSyncCoroutine(FocusManager focusController, ProviderSyncRequest providerSyncRequest, SoftwareKeyboardController providerRepositoryRef, Continuation continuation, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, boolean z) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$focusController = focusController;
        this.$requestValue = providerSyncRequest;
        this.$result = providerRepositoryRef;
        this.$autoSyncRequested$delegate = mutableState;
        this.$syncDone$delegate = mutableState2;
        this.$scope = coroutineScope;
        this.$autoSyncEnabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderAutoSyncCoroutine(this.$focusController, this.$requestValue, this.$result, continuation, this.$autoSyncRequested$delegate, this.$syncDone$delegate, this.$scope, this.$autoSyncEnabled);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Both the captured flag and the current requested state must be true; if either is false,
        // everything is skipped.
        boolean z = this.$autoSyncEnabled && ((Boolean) this.$autoSyncRequested$delegate.getValue()).booleanValue();
        if (z && ((Boolean) this.$syncDone$delegate.getValue()).booleanValue()) {
            this.$focusController.clearFocus(false);
            SoftwareKeyboardController providerRepositoryRef = this.$result;
            if (providerRepositoryRef != null) {
                ((DelegatingSoftwareKeyboardController) providerRepositoryRef).hide();
            }
            DelayedAction builder = new DelayedAction(this.$requestValue, null);

            // launch returns at once, so the sync work runs in the scope's own coroutine after
            // this method has returned.
            BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, builder);
            // Resetting the flag makes a rerun without a fresh true value a no-op, so each true
            // value starts at most one launch.
            this.$syncDone$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
