package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays RecordingComposables.RecordingActionsCard with the captured active flag and nine
 * callbacks, in the same order the constructor takes them. The captured changed flags have bit 1
 * set and go through updateChangedFlags, which forces the card to recompose. The changed value
 * passed to invoke is unboxed only to be dropped.
 */
public final class RecordingActionsCardContent implements Function2 {
    public final boolean active;
    public final Function1 onSelect;
    public final Function0 onPlay;
    public final Function0 onStop;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onOpen;
    public final Function0 onDelete;
    public final Function0 onClose;
    public final int changed;

    /**
     * onSelect is the only Function1. The eight Function0 callbacks share one type, so their order
     * here must match the card's parameter order exactly, because a swap still compiles.
     */
    public RecordingActionsCardContent(boolean active, Function1 onSelect, Function0 onPlay, Function0 onStop,
            Function0 onCancel, Function0 onRetry, Function0 onDismiss, Function0 onOpen, Function0 onDelete,
            Function0 onClose, int changed) {
        this.active = active;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RecordingComposables.RecordingActionsCard(this.active, this.onSelect, this.onPlay, this.onStop, this.onCancel,
                this.onRetry, this.onDismiss, this.onOpen, this.onDelete, this.onClose, composerArg, flags);
        return Unit.INSTANCE;
    }
}
