/*
 * Re-invokes the audio/video offset dialog composable with values captured when the dialog was
 * first composed. invoke takes a Composer and a changed mask from the runtime, then calls
 * PlayerDialogs.PlayerAudioVideoOffsetDialog with the nine stored values, that composer and a
 * forced copy of the stored mask. The incoming mask is unboxed but not used. The default branch
 * and case 0 run the same code, so kind selects nothing in this class.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.player.coroutines.PlayerAudioVideoOffsetUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioVideoOffsetDialogLambda implements Function2 {
    public final int kind;
    public final boolean isVisible;
    public final PlayerAudioVideoOffsetUiState offsets;
    public final boolean isEnabled;
    public final Function0 onAudioChange;
    public final Function1 onDismiss;
    public final Function0 onVideoChange;
    public final Function0 onStep;
    public final Function0 onReset;
    public final Function0 onApply;
    /**
     * Changed mask from the original composition; invoke sets its low bit before passing it on.
     */
    public final int changed;

    public AudioVideoOffsetDialogLambda(boolean isVisible, PlayerAudioVideoOffsetUiState offsets, boolean isEnabled, Function0 onAudioChange, Function1 onDismiss, Function0 onVideoChange, Function0 onStep, Function0 onReset, Function0 onApply, int changed, int kind) {
        this.kind = kind;
        this.isVisible = isVisible;
        this.offsets = offsets;
        this.isEnabled = isEnabled;
        this.onAudioChange = onAudioChange;
        this.onDismiss = onDismiss;
        this.onVideoChange = onVideoChange;
        this.onStep = onStep;
        this.onReset = onReset;
        this.onApply = onApply;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                // Function2 is untyped, so the composer arrives as Object, and anything other than
                // a Composer throws ClassCastException on this cast.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 marks the call as forced, so the dialog is recomposed rather than
                // skipped even if its inputs compare equal. updateChangedFlags then adjusts the
                // bits for this re-invocation.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                PlayerAudioVideoOffsetUiState offsets = this.offsets;
                boolean isEnabled = this.isEnabled;
                Function0 onAudioChange = this.onAudioChange;
                Function1 onDismiss = this.onDismiss;
                Function0 onVideoChange = this.onVideoChange;
                Function0 onStep = this.onStep;
                Function0 onReset = this.onReset;
                Function0 onApply = this.onApply;
                // The argument order must match the dialog's parameter list exactly, because the
                // changed bits are read by position.
                PlayerDialogs.PlayerAudioVideoOffsetDialog(isVisible, offsets, isEnabled, onAudioChange, onDismiss, onVideoChange, onStep, onReset, onApply, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Same call as the default branch.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                PlayerAudioVideoOffsetUiState offsets = this.offsets;
                boolean isEnabled = this.isEnabled;
                Function0 onAudioChange = this.onAudioChange;
                Function1 onDismiss = this.onDismiss;
                Function0 onVideoChange = this.onVideoChange;
                Function0 onStep = this.onStep;
                Function0 onReset = this.onReset;
                Function0 onApply = this.onApply;
                PlayerDialogs.PlayerAudioVideoOffsetDialog(isVisible, offsets, isEnabled, onAudioChange, onDismiss, onVideoChange, onStep, onReset, onApply, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
