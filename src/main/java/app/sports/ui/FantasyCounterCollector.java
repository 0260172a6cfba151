/*
 * One-shot coroutine body that updates two shared Compose states from a third without suspending.
 * While flagState reads true it latches countState to true; on a later run with flagState false, a
 * latched countState adds one to counter. countState is never reset here, so every false run after
 * the first true run increments again. For example, runs with flag true, false, false leave
 * countState true and counter raised by 2.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Coroutine: sets the flag while the watched state is true; otherwise bumps the
// counter if the flag is already set.
public final class FantasyCounterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State flagState;
    public final MutableState countState;
    public final MutableIntState counter;

    public FantasyCounterCollector(State sportsUiState, MutableState boolVar, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.flagState = sportsUiState;
        this.countState = boolVar;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((FantasyCounterCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each launch gets a fresh instance sharing the same three state objects, so updates from
     * successive runs accumulate.
     */
    @Override
    public Continuation create(Object obj, Continuation continuation) {
        MutableState boolVar = this.countState;
        MutableIntState counter = this.counter;
        return new FantasyCounterCollector(this.flagState, boolVar, counter, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StaticProvidableCompositionLocal store = BrowseStore.localValue;
        // The value is unboxed, so flagState must hold a non-null Boolean.
        if ((Boolean) this.flagState.getValue()) {
            this.countState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        if (((Boolean) this.countState.getValue()).booleanValue()) {
            // counter must be a SnapshotMutableIntStateImpl, or this cast throws
            // ClassCastException.
            SnapshotMutableIntStateImpl inc = (SnapshotMutableIntStateImpl) this.counter;
            inc.setIntValue(inc.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
