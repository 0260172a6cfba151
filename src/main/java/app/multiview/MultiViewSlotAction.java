/*
 * Click handler for one tile action in the multi-view screen, chosen by kind. Kind 0 reloads the
 * tile, 1 toggles it as the shared tile, 2 focuses it, 3 removes it, and any other kind sets its
 * index as the focused index. Every kind clears stateHolder to null before touching the view
 * model.
 */
package app.multiview;

import app.playback.Media3PlayerEngine;
import app.playback.PlayerCallbacks;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.domain.model.Channel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MultiViewSlotAction implements Function0 {
    public final MutableState<Integer> stateHolder;
    public final int kind;
    public final DynamicMultiViewViewModel viewModel;
    public final int index;

    public MultiViewSlotAction(DynamicMultiViewViewModel dynamicMultiViewViewModel, int index, MutableState<Integer> mutableState, int kind) {
        this.kind = kind;
        this.viewModel = dynamicMultiViewViewModel;
        this.index = index;
        this.stateHolder = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.stateHolder.setValue(null);
                DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
                DynamicMultiViewState dynamicMultiViewState = (DynamicMultiViewState) dynamicMultiViewViewModel.getState().getValue();
                int tileIndex = this.index;
                // An index outside the current tiles, such as 5 when only three exist, does
                // nothing beyond clearing the state; a tile without a channel is also left alone.
                if (tileIndex >= 0 && tileIndex < dynamicMultiViewState.tiles.size()) {
                    MultiViewTile multiViewTile = (MultiViewTile) dynamicMultiViewState.tiles.get(tileIndex);
                    Channel channel = multiViewTile.getChannel();
                    if (channel != null) {
                        long tileId = multiViewTile.getId();
                        Long sharedTileId = dynamicMultiViewViewModel.getSharedTileId$main();
                        // The shared tile is released through the view model's shared-tile path;
                        // any other tile's engine is taken from the view model and released here,
                        // and a null engine means nothing is released.
                        if (sharedTileId != null && tileId == sharedTileId.longValue()) {
                            dynamicMultiViewViewModel.releaseSharedTile$main(tileId);
                        } else {
                            PlayerCallbacks engine = dynamicMultiViewViewModel.removeEngine(tileId);
                            if (engine != null) {
                                ((Media3PlayerEngine) engine).release();
                            }
                        }
                        // The tile is marked as reloading before addTile asks for a new tile with
                        // the same channel, so the old player is already released by then.
                        dynamicMultiViewViewModel.updateTile$main(tileId, TileReloadKt.getReloadingTile());
                        dynamicMultiViewViewModel.addTile(channel);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                this.stateHolder.setValue(null);
                this.viewModel.toggleSharedTile(this.index);
                return Unit.INSTANCE;
            case 2:
                this.stateHolder.setValue(null);
                this.viewModel.focusTile(this.index);
                return Unit.INSTANCE;
            case 3:
                this.stateHolder.setValue(null);
                this.viewModel.removeTile(this.index);
                return Unit.INSTANCE;
            default:
                this.stateHolder.setValue(null);
                this.viewModel.setFocusedIndex(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
