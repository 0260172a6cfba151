package app.home.flow;

import com.bririro.domain.model.Program;

import java.util.Map;

/**
 * Computes how many half-hour slots the guide can scroll, from the latest programme end across all
 * channels.
 */
public final class EpgOffsetCalculator extends b8.i_2 implements k8.e_2 {
    public final Map programsMap;

    public EpgOffsetCalculator(Map map, Z7.c_2 continuation) {
        super(2, continuation);
        this.programsMap = map;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new EpgOffsetCalculator(this.programsMap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((EpgOffsetCalculator) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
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
        int coerceIn = w5.a_2.n((int) ((((maxOrNull != null ? maxOrNull.longValue() : currentTimeMillis) - currentTimeMillis) - 10800000) / 1800000), 0, 48);
        return new Integer(coerceIn);
    }
}
