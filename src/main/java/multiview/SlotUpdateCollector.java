/*
 * Collects player events for one slot. Each non-null event goes to the view model's updateSlotAt
 * for this slot index, wrapped in a LambdaDispatcher with the slot's PlayerCallbacks. The version
 * captured at creation is compared with viewModel.version on every emit, so a collector started
 * under an older version drops its events.
 */
package multiview;

import com.bririro.app.ui.screens.multiview.MultiViewViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


import app.playback.PlayerCallbacks;
import app.playback.PlayerEvent;

public final class SlotUpdateCollector implements FlowCollector<PlayerEvent> {
    public final int index;
    public final PlayerCallbacks slot;
    public final long version;
    public final MultiViewViewModel viewModel;

    public SlotUpdateCollector(int index, long version, PlayerCallbacks playerCallbacks, MultiViewViewModel multiViewViewModel) {
        this.version = version;
        this.viewModel = multiViewViewModel;
        this.index = index;
        this.slot = playerCallbacks;
    }

    @Override
    public final Object emit(PlayerEvent playerEvent, Continuation<? super Unit> continuation) {
        PlayerEvent event = playerEvent;
        // Events are applied only while this collector's version is still the current one.
        if (this.version == this.viewModel.version && event != null) {
            this.viewModel.updateSlotAt(this.index, new LambdaDispatcher(event, 26, this.slot));
        }
        // Returns Unit at once without suspending, for ignored events as well as applied ones.
        return Unit.INSTANCE;
    }
}
