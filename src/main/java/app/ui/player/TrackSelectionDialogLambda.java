/*
 * Re-invokes PlayerDialogs.PlayerTrackSelectionDialog with a track descriptor, three track lists
 * and four callbacks stored at construction. invoke casts the runtime's composer, discards the
 * incoming changed value, forces the stored mask and returns Unit. Case 0 and the default branch
 * share one body, so kind has no effect on which dialog is drawn.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.playback.ItemType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrackSelectionDialogLambda implements Function2 {
    public final int kind;
    /**
     * Holds an ItemType value, passed as the dialog's first argument.
     */
    public final ItemType tracks;
    public final List audioTracks;
    public final List subtitleTracks;
    /**
     * The three lists go to the dialog in audio, subtitle, video order, and that order must match
     * its parameters.
     */
    public final List videoTracks;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final Function1 onAdd;
    public final Function1 onRemove;
    /**
     * Changed mask for all eight dialog parameters; the low bit is added on each invoke.
     */
    public final int changed;

    public TrackSelectionDialogLambda(ItemType tracks, List audioTracks, List subtitleTracks, List videoTracks, Function0 onSelect, Function1 onDismiss, Function1 onAdd, Function1 onRemove, int changed, int kind) {
        this.kind = kind;
        this.tracks = tracks;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.videoTracks = videoTracks;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 forces this re-invocation to recompose; the incoming changed value
                // above is only unboxed.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ItemType tracks = this.tracks;
                List audioTracks = this.audioTracks;
                List subtitleTracks = this.subtitleTracks;
                List videoTracks = this.videoTracks;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                Function1 onAdd = this.onAdd;
                Function1 onRemove = this.onRemove;
                // The lists are passed as the same references, so the dialog reads whatever they
                // contain when it runs.
                PlayerDialogs.PlayerTrackSelectionDialog(tracks, audioTracks, subtitleTracks, videoTracks, onSelect, onDismiss, onAdd, onRemove, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Same body as the default branch.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ItemType tracks = this.tracks;
                List audioTracks = this.audioTracks;
                List subtitleTracks = this.subtitleTracks;
                List videoTracks = this.videoTracks;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                Function1 onAdd = this.onAdd;
                Function1 onRemove = this.onRemove;
                PlayerDialogs.PlayerTrackSelectionDialog(tracks, audioTracks, subtitleTracks, videoTracks, onSelect, onDismiss, onAdd, onRemove, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
