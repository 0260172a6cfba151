package app.home.flow;

import com.bririro.domain.model.Category;

import java.util.Map;

/**
 * Coroutine body that applies a remembered channel selection once the matching category has
 * finished loading.
 */
public final class ClearCategorySelection extends b8.i_2 implements k8.e_2 {
    public final Map channelMap;
    public final k0.g0_2 channelsFlow;
    public final k0.g0_2 favoritesFlow;
    public final k0.g0_2 lastCategoryIdFlow;
    public final k0.g0_2 programsFlow;
    public final k0.g0_2 selectedFlow;
    public final v8.x_2 scope;
    public final k0.p1_2 stateFlow;

    public ClearCategorySelection(k0.g0_2 lastCategoryIdState, k0.p1_2 state, v8.x_2 coroutineScope, k0.g0_2 channelsState, k0.g0_2 favoritesState, k0.g0_2 programsState, k0.g0_2 selectedState, Map map, Z7.c_2 continuation) {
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
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new ClearCategorySelection(this.lastCategoryIdFlow, this.stateFlow, this.scope, this.channelsFlow, this.favoritesFlow, this.programsFlow, this.selectedFlow, this.channelMap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ClearCategorySelection) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        k0.g0_2 mutableState = this.lastCategoryIdFlow;
        // Null means nothing is pending, so the body does nothing.
        Long pendingId = (Long) mutableState.getValue();
        V7.F_2 unit = V7.F_2.a;
        if (pendingId != null) {
            long longValue = pendingId.longValue();
            k0.p1_2 uiState = this.stateFlow;
            Category category = ((HomeUiState) uiState.getValue()).selectedCategory;
            // If the selected category no longer matches the pending id, the pending id is dropped
            // without applying anything.
            if (category == null || category.getId() != longValue) {
                mutableState.setValue(null);
            } else if (!((HomeUiState) uiState.getValue()).isLoading) {
                // An empty channel list after loading has nothing to select; the pending id is
                // still cleared below so it is not retried.
                if (!((HomeUiState) uiState.getValue()).channels.isEmpty()) {
                    k0.p1_2 state = this.stateFlow;
                    k0.g0_2 channelsState = this.channelsFlow;
                    k0.g0_2 favoritesState = this.favoritesFlow;
                    k0.g0_2 programsState = this.programsFlow;
                    k0.g0_2 selectedState = this.selectedFlow;
                    Map map = this.channelMap;
                    ChannelSelectionCoroutine.applyPendingSelection(this.scope, state, channelsState, favoritesState, programsState, selectedState, map);
                }
                // Cleared after applying so the selection is used once.
                mutableState.setValue(null);
                return unit;
            }
        }
        return unit;
    }
}
