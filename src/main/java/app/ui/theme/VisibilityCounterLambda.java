/*
 * A coroutine body that, when $requestOnEnter is set, marks a MutableState true and adds one to a
 * counter, and otherwise does nothing. It finishes in one step without suspending. invoke builds a
 * fresh copy through create for each call, so every run sees the same captured flag and the same
 * shared state objects.
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityCounterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $requestOnEnter;
    public final MutableState $onVisible;
    public final MutableIntState $onMutate$inlined;

    public VisibilityCounterLambda(boolean z, MutableState mutableState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.$requestOnEnter = z;
        this.$onVisible = mutableState;
        this.$onMutate$inlined = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the references to the two state holders are copied, so every copy writes to the
        // same states.
        return new VisibilityCounterLambda(this.$requestOnEnter, this.$onVisible, this.$onMutate$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCounterLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$requestOnEnter) {
            this.$onVisible.setValue(true);
            // Relies on the MutableIntState being a SnapshotMutableIntStateImpl. Any other implementation would throw
            // ClassCastException.
            SnapshotMutableIntStateImpl mutableIntStateImpl = (SnapshotMutableIntStateImpl) this.$onMutate$inlined;
            // Reads and then writes the counter: a value of 2 becomes 3, so each run with the flag
            // set adds exactly one.
            mutableIntStateImpl.setIntValue(mutableIntStateImpl.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
