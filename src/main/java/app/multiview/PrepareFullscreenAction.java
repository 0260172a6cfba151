/*
 * Prepares a multiview tile before showing its channel on its own. It clears a piece of UI state
 * and looks the tile up by index in the view model's current state. If the tile is found, it
 * unmutes that tile's player engine so audio plays in single view, and then it reports the
 * captured tile's channel to the selection callback.
 */
package app.multiview;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.playback.Media3PlayerEngine;
import app.playback.PlayerCallbacks;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.domain.model.Channel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrepareFullscreenAction implements Function0 {
    public final DynamicMultiViewViewModel viewModel;
    public final int index;
    public final MultiViewTile tile;
    public final MutableState mutableState;
    public final Function1 onChannelSelected;

    public PrepareFullscreenAction(DynamicMultiViewViewModel dynamicMultiViewViewModel, int i, MultiViewTile multiViewTile, MutableState mutableState, Function1 function1) {
        this.viewModel = dynamicMultiViewViewModel;
        this.index = i;
        this.tile = multiViewTile;
        this.mutableState = mutableState;
        this.onChannelSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cleared first, so the state is reset even if no tile is found at the index.
        this.mutableState.setValue(null);
        int i = this.index;
        Function1 function1 = this.onChannelSelected;
        MultiViewTile multiViewTile = this.tile;
        DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
        // getOrNull returns null for a negative or too large index instead of throwing. Example:
        // index 2 with two tiles skips the unmuting, but the channel below is still selected.
        MultiViewTile multiViewTile2 = (MultiViewTile) CollectionsKt.getOrNull(((DynamicMultiViewState) dynamicMultiViewViewModel.getState().getValue()).tiles, i);
        if (multiViewTile2 != null) {
            Long l = dynamicMultiViewViewModel.getSharedTileId$main();
            long j = multiViewTile2.getId();
            // Compares the tile id with the view model's shared tile id; this flag is only written
            // to the log.
            boolean z = l != null && j == l.longValue();
            Log.i("MvAudio", "prepareTileForFullscreen index=" + i + " id=" + j + " shared=" + z + " \u2014 unmuting for single-view audio");
            PlayerCallbacks engine = dynamicMultiViewViewModel.getEngine(j);
            if (engine != null) {
                // The cast is inside the try, so an engine of another type or a failing setMuted
                // is caught and dropped, and the channel selection below still runs.
                try {
                    ((Media3PlayerEngine) engine).setMuted(false);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
        // Uses the tile captured at construction, not the one looked up by index, so selection
        // does not depend on the lookup succeeding.
        Channel channel = multiViewTile.getChannel();
        if (channel != null) {
            function1.invoke(channel);
        }
        return Unit.INSTANCE;
    }
}
