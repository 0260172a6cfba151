/*
 * Copies the size of a list held in a Compose state into a second, mutable state each time the
 * effect runs, without suspending. create binds a new instance with the same two states to the
 * given continuation, and invoke runs it straight away and returns Unit.
 */
package app.player.coroutines;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetItemCountEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState itemCount;
    public final State items;

    public SetItemCountEffect(State state, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        items = state;
        itemCount = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        State state = items;
        continuation = new SetItemCountEffect(state, itemCount, continuation);
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetItemCountEffect setItemCountEffect = (SetItemCountEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setItemCountEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An empty list leaves itemCount at its previous value rather than writing 0, while a
        // three-element list writes 3. The list is read twice, so the size comes from the second
        // read, and a null value throws on isEmpty.
        if (!((List) items.getValue()).isEmpty()) {
            itemCount.setValue(Integer.valueOf(((List) items.getValue()).size()));
        }
        return Unit.INSTANCE;
    }
}
