/*
 * Re-invokes one of two countdown overlays from the same stored fields. kind 0 treats content as
 * an Episode and calls NextEpisodeCountdownOverlay, while any other kind treats it as a String
 * title and calls TuneCountdownOverlay. Both paths force the stored changed mask and pass
 * changedExtra through unchanged.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bririro.domain.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountdownOverlayLambda implements Function2 {
    public final int kind;
    /**
     * Its type must match kind: an Episode for 0 and a String otherwise. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object content;
    public final int index;
    public final int flags;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Modifier state;
    public final int changed;
    public final int changedExtra;

    /**
     * Nothing checks content against kind here, so the caller must pair them correctly.
     */
    public CountdownOverlayLambda(Object content, int index, int flags, Function0 onFirst, Function0 onSecond, Modifier state, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.content = content;
        this.index = index;
        this.flags = flags;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.state = state;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit forces this recomposition, and the incoming changed value is
                // ignored.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Episode episode = (Episode) this.content;
                int index = this.index;
                int flags = this.flags;
                Function0 onFirst = this.onFirst;
                Function0 onSecond = this.onSecond;
                Modifier modifier = this.state;
                // Passed on without the low-bit update, unlike the first mask.
                int changedExtra = this.changedExtra;
                PlayerDialogs.NextEpisodeCountdownOverlay(episode, index, flags, onFirst, onSecond, modifier, composer, updatedChanged, changedExtra);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind other than 0 reaches here, so content must be a String. A null passes
                // this cast and goes on to the overlay.
                String title = (String) this.content;
                int index = this.index;
                int flags = this.flags;
                Function0 onFirst = this.onFirst;
                Function0 onSecond = this.onSecond;
                Modifier modifier = this.state;
                int changedExtra = this.changedExtra;
                PlayerDialogs.TuneCountdownOverlay(title, index, flags, onFirst, onSecond, modifier, composer, updatedChanged, changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
