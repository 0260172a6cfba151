/*
 * Reports the ids of the channels currently in the home ui state to the view model's
 * updateVisibleChannels, together with the value of favoriteId. It runs as a suspend block with a
 * CoroutineScope receiver, and each start goes through create to get a fresh instance. The body
 * finishes without suspending and reads the channel list once, so a later change is picked up only
 * by a new run.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;
import helpers.ListHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class ChannelIdsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final State filterState;
    public final MutableState favoriteId;

    public ChannelIdsCollector(HomeViewModel homeViewModel, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.filterState = state;
        this.favoriteId = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a fresh instance for each start.
        return new ChannelIdsCollector(this.viewModel, this.filterState, this.favoriteId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelIdsCollector) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable channels = ((HomeUiState) this.filterState.getValue()).channels;
        // The capacity is the channel list's size when it is a Collection, otherwise 10.
        ArrayList channelIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (Channel channel : (Iterable<Channel>) channels) {
            // Channels are visited in iteration order, and each id is handed to ListHelper.addLong
            // together with the target list.
            ListHelper.addLong(channel.getId(), channelIds);
        }
        // The cast lets a null favoriteId value through as null.
        this.viewModel.updateVisibleChannels(channelIds, (Long) this.favoriteId.getValue());
        return Unit.INSTANCE;
    }
}
