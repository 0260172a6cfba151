/*
 * Suspend block that checks two State values once. When the first holds a DuckTrackPairing and the
 * second holds no ChannelSelectionCoroutine, it sets the validationError state to true. No path
 * here lowers the flag; the block can only raise it.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

import app.settings.DuckTrackPairing;
import app.auth.ChannelSelectionCoroutine;

public final class ValueConditionSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $primaryUsername$delegate;
    public final State $secondaryPassword$delegate;
    public final MutableState $validationError$delegate;

    public ValueConditionSetter(State state, State state2, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$primaryUsername$delegate = state;
        this.$secondaryPassword$delegate = state2;
        this.$validationError$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // create copies the three captured states into a fresh instance for each run; the scope
        // argument is ignored.
        return new ValueConditionSetter(this.$primaryUsername$delegate, this.$secondaryPassword$delegate, this.$validationError$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body immediately through invokeSuspend and returns Unit, whatever the
        // body yields.
        ValueConditionSetter setter = (ValueConditionSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The values are read at the moment the block runs: (pairing, null) sets TRUE, while
        // (null, anything) or (pairing, selection) leaves the state as it was. Each value must be
        // of the cast type or null, or a ClassCastException is thrown.
        if (((DuckTrackPairing) this.$primaryUsername$delegate.getValue()) != null && ((ChannelSelectionCoroutine) this.$secondaryPassword$delegate.getValue()) == null) {
            this.$validationError$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
