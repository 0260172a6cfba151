package app.home.flow;

import com.bririro.domain.model.Channel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Coroutine body that drops entries from the shared map whose keys are no longer channel ids in
 * the current UI state.
 */
public final class RetainChannelKeys extends b8.i_2 implements k8.e_2 {
    public final Map channelIdMap;
    public final k0.p1_2 channelsState;

    public RetainChannelKeys(Map map, k0.p1_2 mutableState, Z7.c_2 continuation) {
        super(2, continuation);
        this.channelIdMap = map;
        this.channelsState = mutableState;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new RetainChannelKeys(this.channelIdMap, this.channelsState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RetainChannelKeys) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // Reads channels when the body runs, so stale ids from a previous list are pruned.
        Iterable iterable = ((HomeUiState) this.channelsState.getValue()).channels;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(new Long(((Channel) it.next()).getId()));
        }
        // Mutates the map through its key view; an empty channel list empties the map.
        this.channelIdMap.keySet().retainAll(linkedHashSet);
        return V7.F_2.a;
    }
}
