/*
 * Re-invokes PlayerDialogs.PlayerNoticeBanner with a notice state, a dismiss callback, an action
 * callback and a Modifier stored at construction. invoke casts the composer, discards the incoming
 * changed value, forces the stored mask and passes changedExtra unchanged. Case 0 and the default
 * branch are identical, so kind does not affect the call.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.player.coroutines.PlayerNoticeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerNoticeBannerLambda implements Function2 {
    public final int kind;
    public final PlayerNoticeState viewModel;
    public final Function0 onDismiss;
    public final Function1 onAction;
    /**
     * Despite its name, this is a Modifier and is passed as the banner's modifier argument.
     */
    public final Modifier state;
    public final int changed;
    /**
     * Second changed mask for the banner's trailing parameters, kept as supplied.
     */
    public final int changedExtra;

    public PlayerNoticeBannerLambda(PlayerNoticeState viewModel, Function0 onDismiss, Function1 onAction, Modifier state, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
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
                // Forcing bit 0 makes the banner recompose on this call even if nothing it reads
                // has changed.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerNoticeState viewModel = this.viewModel;
                Function0 onDismiss = this.onDismiss;
                Function1 onAction = this.onAction;
                Modifier modifier = this.state;
                // Must follow updatedChanged in the call, matching the banner's parameter order.
                int changedExtra = this.changedExtra;
                PlayerDialogs.PlayerNoticeBanner(viewModel, onDismiss, onAction, modifier, composer, updatedChanged, changedExtra);
                return Unit.INSTANCE;
            }
            // Runs the same code as case 0.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerNoticeState viewModel = this.viewModel;
                Function0 onDismiss = this.onDismiss;
                Function1 onAction = this.onAction;
                Modifier modifier = this.state;
                int changedExtra = this.changedExtra;
                PlayerDialogs.PlayerNoticeBanner(viewModel, onDismiss, onAction, modifier, composer, updatedChanged, changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
