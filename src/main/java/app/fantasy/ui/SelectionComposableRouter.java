/*
 * Replays one of eight composable calls from arguments stored at construction; each call takes two
 * objects, one boolean and the Composer. invoke uses the boxed Integer it receives only for a null
 * check. It sets the lowest bit of the stored changed value, passes it through updateChangedFlags
 * and hands it on; none of these callees take a defaults mask. The kind fixed at construction
 * decides how first and second are cast, so a mismatch appears as a ClassCastException only when
 * invoke runs.
 */
package app.fantasy.ui;

import app.ui.settings.ProviderSetupDialogs;
import app.ui.series.EpisodeComponents;
import app.sports.ui.FantasyStripKt;
import app.sports.redzone.RedZoneComposables;
import app.sports.redzone.RedZoneGame;
import app.sports.redzone.ScreenMode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.RecordingItem;
import com.bririro.domain.model.Season;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposableRouter implements Function2 {
    /**
     * Chooses the case. Any value other than 0 through 6, negatives included, runs the red-zone
     * mini-card call.
     */
    public final int kind;
    public final Object first;
    /**
     * Cast differently per case: a Function0 callback for most kinds, a Function1 for kind 6, a
     * List for kind 5 and a TextFieldSelectionManager for kind 4.
     */
    public final Object second;
    /**
     * Forwarded as the boolean argument. Its position in the callee's parameters depends on the
     * case: second for most kinds, third for kinds 3 and 5, and first for kind 4.
     */
    public final boolean flag;
    /**
     * Stored changed bits. invoke ORs in 1 before updateChangedFlags in every case and never uses
     * the Integer passed to invoke.
     */
    public final int changed;

    public SelectionComposableRouter(Object first, Object second, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fills the same fields as the first constructor but takes the boolean before the callback.
     * Typing the callback as kotlin.Function lets this one constructor accept both Function0 and
     * Function1 targets.
     */
    public SelectionComposableRouter(Object first, boolean flag, kotlin.Function callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind 4, the text-field selection handle. The direction and manager types are therefore
     * checked when the object is built, not only by the casts in invoke.
     */
    public SelectionComposableRouter(boolean flag, androidx.compose.ui.text.style.ResolvedTextDirection first, androidx.compose.foundation.text.selection.TextFieldSelectionManager second, int changed) {
        this.kind = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        int changedFlags;
        switch (kind) {
            case 0:
                // getClass() only null-checks the boxed changed value. This case passes the stored
                // changed bits with the force bit set.
                num.getClass();
                LiveSourceSwitcherComponents.sourceOptionContent((ActiveLiveSourceOption) this.first, this.flag, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Unboxing here has the same effect as getClass() in the neighbouring cases: a
                // null Integer throws, and the value itself is never used.
                num.intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EpisodeComponents.SeasonChip((Season) this.first, this.flag, (Function0) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                // Stored changed bits get the force bit, as in case 0.
                num.getClass();
                ProviderSetupDialogs.recordingItemRow((RecordingItem) this.first, this.flag, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.SelectionHandleIcon((Modifier) this.first, (Function0) this.second, this.flag, composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.flag, (androidx.compose.ui.text.style.ResolvedTextDirection) this.first, (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                FantasyStripKt.InThisGameRowAt((List) this.first, (List) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                RedZoneComposables.updateRedZoneStageBar((ScreenMode) this.first, this.flag, (kotlin.jvm.functions.Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
        // Reached by kind 7 and by any value outside 0 through 6.
        num.getClass();
        RedZoneComposables.updateRedZoneMiniCard((RedZoneGame) this.first, this.flag, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
