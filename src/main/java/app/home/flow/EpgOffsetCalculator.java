/*
 * Computes a count of half-hour slots from a map of per-channel programme lists, for use as a
 * guide offset. It finds the latest programme end time and measures it against the current time
 * rounded down to a half-hour. The slot count is clamped and returned boxed as an Integer.
 */
package app.home.flow;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import com.bririro.domain.model.Program;

import java.util.Map;

public final class EpgOffsetCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map programsMap;

    public EpgOffsetCalculator(Map map, Continuation continuation) {
        super(2, continuation);
        this.programsMap = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgOffsetCalculator(this.programsMap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((EpgOffsetCalculator) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Integer division floors the clock to the start of the current half-hour, so 10:47
        // becomes 10:30.
        long currentTimeMillis = (System.currentTimeMillis() / 1800000) * 1800000;
        Sequence programLists = CollectionsKt.asSequence((Iterable) this.programsMap.values());
        // The per-channel programme lists are flattened into one sequence of programmes
        // (Sequence<Iterable<Program>>.flatten()).
        Sequence programs = SequencesKt.flattenSequenceOfIterable(programLists);
        Iterator it = programs.iterator();
        Long maxOrNull;
        // With no programmes at all, maxOrNull stays null and the latest end time is taken to be
        // now.
        if (!it.hasNext()) {
            maxOrNull = null;
        } else {
            maxOrNull = new Long(((Program) it.next()).getEndTime());
            while (it.hasNext()) {
                Long endTime = new Long(((Program) it.next()).getEndTime());
                if (maxOrNull.compareTo(endTime) < 0) {
                    maxOrNull = endTime;
                }
            }
        }
        // Half-hour slots from three hours ahead of now up to the latest programme end, clamped to 0..48
        int coerceIn = RangesKt.coerceIn((int) ((((maxOrNull != null ? maxOrNull.longValue() : currentTimeMillis) - currentTimeMillis) - 10800000) / 1800000), 0, 48);
        return new Integer(coerceIn);
    }
}
