/*
 * Re-invokes PlayerDialogs.ChannelVariantSelectionDialog with a selection flag, a channel and two
 * callbacks stored at construction. invoke casts the incoming composer, ignores the incoming
 * changed value, and forces the stored mask before calling the dialog. The default branch and case
 * 0 share one body, so kind has no effect on the result.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelVariantDialogLambda implements Function2 {
    public final int kind;
    public final boolean isSelected;
    public final Channel channel;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    /**
     * Original changed mask for the dialog's four value parameters. It stays fixed for the life of
     * the instance.
     */
    public final int changed;

    public ChannelVariantDialogLambda(boolean isSelected, Channel channel, Function0 onSelect, Function1 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.isSelected = isSelected;
        this.channel = channel;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 forces recomposition on this re-invocation, and updateChangedFlags
                // fixes up the remaining bits.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isSelected = this.isSelected;
                Channel channel = this.channel;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                // Returns nothing of its own; the Unit below is what the runtime receives.
                PlayerDialogs.ChannelVariantSelectionDialog(isSelected, channel, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Same body as the default branch.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isSelected = this.isSelected;
                Channel channel = this.channel;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                PlayerDialogs.ChannelVariantSelectionDialog(isSelected, channel, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
