/*
 * Clears the locally selected category when run, unless keepSelection was set at construction. It
 * runs as a suspend block with a CoroutineScope receiver, finishes without suspending and does not
 * use the scope.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean keepSelection;
    public final MutableState selectedCategory;

    public ClearSelectionCollector(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.keepSelection = z;
        this.selectedCategory = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a fresh instance for each start.
        return new ClearSelectionCollector(this.keepSelection, this.selectedCategory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSelectionCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With keepSelection true, a run changes nothing.
        if (!this.keepSelection) {
            this.selectedCategory.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
