/*
 * Coroutine body that runs once without suspending. It reads counter and, unless it is zero,
 * invokes the Function0 currently stored in actionState. The action is read from state at run time
 * rather than captured, so the lambda stored most recently is the one called.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Coroutine: when the counter is non-zero, runs the action held in the state.
public final class FantasyNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState actionState;
    public final MutableIntState counter;

    public FantasyNavigationCollector(MutableState actionState, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.actionState = actionState;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((FantasyNavigationCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Rebinds the same actionState and counter for each launch; no per-run data is carried
        // over.
        return new FantasyNavigationCollector(actionState, this.counter, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the counter is checked, so the action is not
        // invoked.
        ResultKt.throwOnFailure(obj);
        StaticProvidableCompositionLocal store = BrowseStore.localValue;
        // Any non-zero value, negative included, counts as a trigger. counter must be a
        // SnapshotMutableIntStateImpl for the cast to succeed.
        if (((SnapshotMutableIntStateImpl) this.counter).getIntValue() == 0) {
            return Unit.INSTANCE;
        }
        ((Function0) this.actionState.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
