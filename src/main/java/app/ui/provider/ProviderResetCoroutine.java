/*
 * A suspend lambda that clears the syncDone state when auto-sync is turned off. With auto-sync on,
 * it leaves the state untouched, so a pending true value stays set. With auto-sync off, the value
 * is forced to false each time this runs.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class ProviderResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $autoSyncEnabled;
    public final MutableState $syncDone$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProviderResetCoroutine(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$autoSyncEnabled = z;
        this.$syncDone$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderResetCoroutine(this.$autoSyncEnabled, this.$syncDone$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: enabled false with syncDone true leaves syncDone false afterwards; enabled true
        // with syncDone true keeps it true.
        if (!this.$autoSyncEnabled) {
            this.$syncDone$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
