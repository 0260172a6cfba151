/*
 * Replays one of seven composables chosen by kind: 0 ActionChip, 1 FocusRestoreHost, 2
 * PlayerNumericInputOverlay, 3 playerEpisodeListItem, 4 oddsSection, 5 LiveRevealChip, and any
 * other value renderGameStatusChip. It keeps two untyped slots, item and extra, plus one boolean,
 * and invoke casts the slots to the types the chosen target needs. A mismatch between kind and the
 * stored objects therefore fails with ClassCastException at replay, not at construction. Each
 * branch ignores the Integer argument and forwards a normalised changed mask with bit 0 set,
 * together with the stored default mask.
 */
package app.ui.compose;

import app.ui.player.PlayerDialogs;
import app.ui.player.PlayerControlsOverlayKt;

import com.bririro.domain.model.Episode;
import com.bririro.domain.model.sports.GameOdds;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import app.sports.ui.GameDetailSections;
import app.sports.ui.SportsComponentsKt;
import app.sports.ui.SpoilerComposablesKt;

import app.ui.theme.EventLogger;

import app.player.coroutines.NumericChannelInputState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Its meaning depends on kind; each target receives it as its only boolean argument.
     */
    public final boolean $flag;
    /**
     * Cast according to kind to VodActionChip, Function1, NumericChannelInputState, Episode,
     * GameSummary, Function0 or SportsGame.
     */
    public final Object $item;
    /**
     * Cast to Modifier in most kinds; kind 1 casts it to Function2 and kind 4 to GameOdds.
     */
    public final Object $extra;

    /**
     * General constructor with the kind chosen by the caller. Both slots are untyped, which is
     * what kinds 1 and 4 need.
     */
    public ScreenContentLambda2(Object obj, Object obj2, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.$item = obj;
        this.$extra = obj2;
        this.$flag = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Declared after the constructor that assigns it, which Java allows because a final field only
     * has to be assigned in every constructor.
     */
    public final int $$changed;
    public final int $$default;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every case forces the | 1 bit on and normalises the flags, as restart lambdas do.
                ProviderSetupResult.ActionChip((VodActionChip) this.$item, this.$flag, (androidx.compose.ui.Modifier) this.$extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // FocusRestoreHost takes the flag first, then the Function1 from item and the
                // Function2 from extra.
                EventLogger.FocusRestoreHost(this.$flag, (Function1) this.$item, (kotlin.jvm.functions.Function2) this.$extra, composer2, flags, this.$$default);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PlayerControlsOverlayKt.PlayerNumericInputOverlay((NumericChannelInputState) this.$item, this.$flag, (androidx.compose.ui.Modifier) this.$extra, composer3, flags2, this.$$default);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i2 = this.$$default;
                PlayerDialogs.playerEpisodeListItem((Episode) this.$item, this.$flag, (androidx.compose.ui.Modifier) this.$extra, composer4, i, i2);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i4 = this.$$default;
                // The only branch where extra is not a Modifier: it is cast to GameOdds, and the
                // flag comes last.
                GameDetailSections.oddsSection((GameSummary) this.$item, (GameOdds) this.$extra, this.$flag, composer5, i3, i4);
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Here and in the default branch the flag is passed after the modifier, not before
                // it as in kinds 0, 2 and 3.
                SpoilerComposablesKt.LiveRevealChip((kotlin.jvm.functions.Function0) this.$item, (androidx.compose.ui.Modifier) this.$extra, this.$flag, composer6, flags3, this.$$default);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i6 = this.$$default;
                SportsComponentsKt.renderGameStatusChip((SportsGame) this.$item, (androidx.compose.ui.Modifier) this.$extra, this.$flag, composer7, i5, i6);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Typed constructor for the kinds whose extra slot holds a Modifier; the kind is still chosen
     * by the caller.
     */
    public ScreenContentLambda2(Object obj, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.$item = obj;
        this.$flag = z;
        this.$extra = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * This constructor is always kind 1: item holds a Function1 callback and extra holds the content
     * lambda.
     */
    public ScreenContentLambda2(boolean z, Function1 function1, kotlin.jvm.functions.Function2 function2, int i, int i2) {
        this.kind = 1;
        this.$flag = z;
        this.$item = function1;
        this.$extra = function2;
        this.$$changed = i;
        this.$$default = i2;
    }
}
