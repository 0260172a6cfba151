/*
 * A single-step coroutine body that never suspends: one resume writes null into the captured
 * MutableState and finishes with Unit.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Coroutine: clears the given state back to null.
public final class ClearValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ClearValueCollector(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    /**
     * Builds a fresh instance bound to the same state for each launch; the scope argument is not
     * kept.
     */
    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearValueCollector(this.state, continuation);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((ClearValueCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so in that case the state
        // is left untouched.
        ResultKt.throwOnFailure(obj);
        StaticProvidableCompositionLocal store = BrowseStore.localValue;
        // After this runs, anything that reads this state must cope with a null value.
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
