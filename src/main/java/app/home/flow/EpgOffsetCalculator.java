package app.home.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import com.bririro.domain.model.Program;

import java.util.Map;

/**
 * Computes how many half-hour slots the guide can scroll, from the latest programme end across all
 * channels.
 */
public final class EpgOffsetCalculator extends SuspendLambda implements Function2 {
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
        // Rounds now down to a half-hour boundary, e.g. 10:47 becomes 10:30.
        long currentTimeMillis = (System.currentTimeMillis() / 1800000) * 1800000;
        W7.n_2 programLists = W7.o_2.p0((Iterable) this.programsMap.values());
        Q6.B_2 mapper = new Q6.B_2(15);
        r8.m_2 sequenceObject = r8.m_2.n;
        r8.c_2 programs = new r8.c_2(programLists, mapper, 1);
        r8.g_2 it = new r8.g_2(programs);
        Long maxOrNull;
        // With no programmes, max is null and the fallback below makes the offset 0.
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
