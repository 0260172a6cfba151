/*
 * Runs once per launch to settle a pending category id, held in lastCategoryIdFlow, against the
 * home UI state. If the pending id matches the selected category and loading has finished, it
 * passes the scope, the UI state, the channel, favourite, programme and selection states and the
 * channel map to ChannelSelectionCoroutine.applyPendingSelection, then clears the pending id. The
 * body never suspends, so it returns Unit directly.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.bririro.domain.model.Category;

import java.util.Map;

public final class ClearCategorySelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map channelMap;
    public final MutableState channelsFlow;
    public final MutableState favoritesFlow;
    public final MutableState lastCategoryIdFlow;
    public final MutableState programsFlow;
    public final MutableState selectedFlow;
    public final CoroutineScope scope;
    public final State stateFlow;

    public ClearCategorySelection(MutableState lastCategoryIdState, State state, CoroutineScope coroutineScope, MutableState channelsState, MutableState favoritesState, MutableState programsState, MutableState selectedState, Map map, Continuation continuation) {
        super(2, continuation);
        this.lastCategoryIdFlow = lastCategoryIdState;
        this.stateFlow = state;
        this.scope = coroutineScope;
        this.channelsFlow = channelsState;
        this.favoritesFlow = favoritesState;
        this.programsFlow = programsState;
        this.selectedFlow = selectedState;
        this.channelMap = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCategorySelection(this.lastCategoryIdFlow, this.stateFlow, this.scope, this.channelsFlow, this.favoritesFlow, this.programsFlow, this.selectedFlow, this.channelMap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ClearCategorySelection) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.lastCategoryIdFlow;
        // A null pending id means nothing is waiting, so the coroutine ends without touching any
        // state.
        Long pendingId = (Long) mutableState.getValue();
        Unit unit = Unit.INSTANCE;
        if (pendingId != null) {
            long longValue = pendingId.longValue();
            State uiState = this.stateFlow;
            Category category = ((HomeUiState) uiState.getValue()).selectedCategory;
            // If the user has since moved to another category, or none is selected, the pending id
            // is stale and is dropped.
            if (category == null || category.getId() != longValue) {
                mutableState.setValue(null);
            } else if (!((HomeUiState) uiState.getValue()).isLoading) {
                // An empty channel list skips the selection step, yet the pending id is still
                // cleared below, so it is not tried again.
                if (!((HomeUiState) uiState.getValue()).channels.isEmpty()) {
                    State state = this.stateFlow;
                    MutableState channelsState = this.channelsFlow;
                    MutableState favoritesState = this.favoritesFlow;
                    MutableState programsState = this.programsFlow;
                    MutableState selectedState = this.selectedFlow;
                    Map map = this.channelMap;
                    ChannelSelectionCoroutine.applyPendingSelection(this.scope, state, channelsState, favoritesState, programsState, selectedState, map);
                }
                mutableState.setValue(null);
                return unit;
            }
        }
        return unit;
    }
}
