/*
 * Lays out the action controls for one RecordingItem inside a caller-supplied layout scope. Kind
 * picks the arrangement: kind 0 calls recordingActionsColumn, kind 1 calls recordingActionsPanel
 * and any other kind calls recordingActionsRow, all in RecordingComposables. Every branch forwards
 * the same item and the same seven callbacks in one fixed order. Each branch returns whatever the
 * called function returns, not Unit, and passes the caller's changed value through unaltered, with
 * no force bit and no updateChangedFlags.
 */
package app.ui.settings;

import com.bririro.domain.model.RecordingItem;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RecordingActionsAction implements Function3 {
    public final int kind;
    public final RecordingItem recordingItem;
    public final Function0 onPlay;
    public final Function0 onStop;
    /**
     * The only callback that takes an argument. It is forwarded fourth, between onStop and
     * onCancel.
     */
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onOpen;

    /**
     * onSelect is the last constructor parameter even though it is forwarded in the middle. The
     * six Function0 callbacks share one type, so swapping any two of them compiles but wires the
     * wrong action to a control.
     */
    public RecordingActionsAction(int kind, RecordingItem recordingItem, Function0 onPlay, Function0 onStop,
            Function0 onCancel, Function0 onRetry, Function0 onDismiss, Function0 onOpen, Function1 onSelect) {
        this.kind = kind;
        this.recordingItem = recordingItem;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Kinds 0 and 1 cast the scope to ColumnScope and any other kind casts it to androidx.compose.foundation.layout.BoxScope, so the
        // kind must match the scope the caller supplies or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composerArg = (Composer) composer;
                    // Unboxing the caller's changed value throws NullPointerException if it is
                    // null.
                    int changedFlags = (Integer) changed;
                    return RecordingComposables.recordingActionsColumn(recordingItem, onPlay, onStop, onSelect,
                            onCancel, onRetry, onDismiss, onOpen, columnScope, composerArg, changedFlags);
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composerArg = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    return RecordingComposables.recordingActionsPanel(recordingItem, onPlay, onStop, onSelect,
                            onCancel, onRetry, onDismiss, onOpen, columnScope, composerArg, changedFlags);
                }
            default:
                {
                    androidx.compose.foundation.layout.BoxScope rowScope = (androidx.compose.foundation.layout.BoxScope) scope;
                    Composer composerArg = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    return RecordingComposables.recordingActionsRow(recordingItem, onPlay, onStop, onSelect,
                            onCancel, onRetry, onDismiss, onOpen, rowScope, composerArg, changedFlags);
                }
        }
    }
}
