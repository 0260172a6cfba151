/*
 * Coroutine body that keeps a selected season number consistent with a list of seasons. If the
 * list is non-empty and no season's number equals the number held in the state, it writes the
 * first season's number into the state. It runs to completion without suspending and returns Unit.
 */
package app.ui.player;

import com.bririro.domain.model.Season;

import java.util.Iterator;
import java.util.List;

public final class SeasonSelectionSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $selectedSeason;
    public final List<Season> $seasons;

    /**
     * The state must hold a Number, since invokeSuspend reads it through a Number cast and
     * intValue.
     */
    public SeasonSelectionSync(List<Season> list, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$seasons = list;
        this.$selectedSeason = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SeasonSelectionSync(this.$seasons, this.$selectedSeason, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SeasonSelectionSync) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List<Season> list = this.$seasons;
        androidx.compose.runtime.MutableState mutableState = this.$selectedSeason;
        // Fall back to the first season when the selected one is not in the list.
        if (list.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        } else {
            Iterator<Season> it = list.iterator();
            // With seasons numbered 1, 2 and 3 and a state of 2, the loop breaks on the second
            // element and changes nothing. With a state of 5 the iterator runs out and the state
            // becomes 1.
            while (true) {
                if (it.hasNext()) {
                    if (((Season) it.next()).getSeasonNumber() == ((Number) mutableState.getValue()).intValue()) {
                        break;
                    }
                } else {
                    mutableState.setValue(((Season) kotlin.collections.CollectionsKt.first(list)).getSeasonNumber());
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
