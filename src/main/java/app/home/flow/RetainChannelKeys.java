/*
 * Prunes a map keyed by channel id so it keeps only entries for channels in the current home
 * state. It gathers the ids of all listed channels into a set, then removes every other key from
 * the map in place.
 */
package app.home.flow;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.bririro.domain.model.Channel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class RetainChannelKeys extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map channelIdMap;
    public final State channelsState;

    public RetainChannelKeys(Map map, State mutableState, Continuation continuation) {
        super(2, continuation);
        this.channelIdMap = map;
        this.channelsState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetainChannelKeys(this.channelIdMap, this.channelsState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RetainChannelKeys) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = ((HomeUiState) this.channelsState.getValue()).channels;
        // Ids are boxed as Long so retainAll can match them against the keys with equals.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(new Long(((Channel) it.next()).getId()));
        }
        // Removing through keySet drops the entries from the map itself. Keys {4, 8} with only
        // channel 8 listed leave {8}, and an empty channel list empties the map.
        this.channelIdMap.keySet().retainAll(linkedHashSet);
        return Unit.INSTANCE;
    }
}
