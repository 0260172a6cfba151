/*
 * Restart callback of shape (Composer, Integer) for the episode selection dialog. Whatever
 * $r8$classId holds, invoke makes the same call to PlayerDialogs.PlayerEpisodeSelectionDialog.
 * That call passes the captured loading flag, title, episode list, season id, season number and
 * two callbacks, so the id has no effect on the result.
 */
package app.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class EpisodeSelectionAction implements Function2 {
    public final int $r8$classId;
    public final boolean loading;
    public final String title;
    public final List episodes;
    public final long seasonId;
    public final Integer seasonNumber;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final int flags;

    /**
     * changed is stored as flags, and the class id comes last, after the two callbacks.
     */
    public EpisodeSelectionAction(boolean loading, String title, List list, long seasonId, Integer seasonNumber, Function0 selected, Function1 dismiss, int changed, int classId) {
        this.$r8$classId = classId;
        this.loading = loading;
        this.title = title;
        this.episodes = list;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.onSelect = selected;
        this.onDismiss = dismiss;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0, 1 and default are identical; for example, class id 0, 1 or 5 all reach the same
        // dialog call.
        switch (this.$r8$classId) {
            case 0:
                // The changed argument is unboxed on the next line but not forwarded; a null
                // Integer throws there.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set before updateChangedFlags, so flags 4 becomes 5. The dialog takes
                // no default mask, so only this one int follows the composer.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerDialogs.PlayerEpisodeSelectionDialog(this.loading, this.title, this.episodes, this.seasonId, this.seasonNumber, this.onSelect, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerDialogs.PlayerEpisodeSelectionDialog(this.loading, this.title, this.episodes, this.seasonId, this.seasonNumber, this.onSelect, this.onDismiss, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerDialogs.PlayerEpisodeSelectionDialog(this.loading, this.title, this.episodes, this.seasonId, this.seasonNumber, this.onSelect, this.onDismiss, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
