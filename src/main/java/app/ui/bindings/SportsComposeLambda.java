/*
 * Captures one boolean plus five objects. When invoked with a Composer, it calls one of seven
 * composables, each of which takes that boolean somewhere in its arguments. The Composer is cast,
 * the incoming integer is only unboxed or type-checked and then dropped, the captured changed mask
 * has bit 0 forced before updateChangedFlags, and defaults passes through. Each constructor fixes
 * its own kind, one per value from 0 to 6, and orders its parameters like its target call. Kind
 * therefore never leaves that range, and the default branch serves only kind 6.
 */
package app.ui.bindings;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.fantasy.ui.ReorderTopBarKt;

import app.fantasy.ui2.FantasyTeamKt;

import androidx.compose.ui.focus.FocusRequester;

import app.sports.redzone.GameStatsSheetUi;

import app.sports.ui.FantasyStripKt;
import app.sports.ui.GameCardComposables;

import app.ui.compose.VodScreenComponents;

import app.ui.PlayerControlsState;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition callback for composables taking one boolean argument; {@code kind} selects the target.
 */
public final class SportsComposeLambda implements Function2 {
    /**
     * Set only by the constructors, each to a different value from 0 to 6; no constructor takes it
     * from the caller.
     */
    public final int kind;
    /**
     * A String for kinds 0, 1, 2 and 5, a YahooTeamPayload for kind 3, and a SportsGame for kinds
     * 4 and 6.
     */
    public final Object first;
    /**
     * A primitive, so it needs no cast. Its place in the call differs by kind: second in kinds 0
     * and 3, and just before the Composer in kind 4.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * fourth is the Modifier in every kind except 3, where it is a Function1. third is a Function0
     * except in kind 5, where it is a YahooFantasyViewModel.
     */
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 3 with parameters in FantasyTeamPanel's call order.
     */
    public SportsComposeLambda(YahooTeamPayload first, boolean flag, Pair second, Function0 third, Function1 fourth,
            List fifth, int changed, int defaults) {
        kind = 3;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // OR-ing in 1 forces recomposition on restart, as in kinds 2 and 3; the defaults
                    // values pass through unchanged.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ContextMenuUiKt.ContextMenuItem((String) this.first, flag, (ContextMenuColors) second,
                            (Modifier) fourth, (Function3) fifth, (Function0) third, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // ReorderTopBar takes third before second, and both are Function0. The kind-1
                    // constructor's order, third then second, is what keeps each callback in its
                    // slot.
                    ReorderTopBarKt.ReorderTopBar((String) this.first, (Function0) third, (Function0) second, flag,
                            (String) fifth, (Modifier) fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The integer is checked below with getClass() rather than intValue(). Both
                    // reject a null or non-Integer argument, and neither result is used.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    VodScreenComponents.IconActionRow((String) this.first, (PlayerControlsState) second, flag,
                            (FocusRequester) fifth, (Modifier) fourth, (Function0) third, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    FantasyTeamKt.FantasyTeamPanel((YahooTeamPayload) this.first, flag, (Pair) second,
                            (Function0) third, (Function1) fourth, (List) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // GameCard takes three Function0 callbacks in the order third, second, fifth,
                    // mirroring the kind-4 constructor.
                    GameCardComposables.GameCard((SportsGame) this.first, (Modifier) fourth, (Function0) third,
                            (Function0) second, (Function0) fifth, flag, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // third carries a YahooFantasyViewModel here and is passed last before the
                    // Composer.
                    FantasyStripKt.SportsFantasyStrip((String) this.first, (String) second, (Modifier) fourth, flag,
                            (String) fifth, (YahooFantasyViewModel) third, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Reached only with kind 6 from the GameStatsSheet constructor, since every
                    // other constructor sets a value from 0 to 5.
                    GameStatsSheetUi.GameStatsSheet((SportsGame) this.first, (GameSummary) second, (Function0) third,
                            (Modifier) fourth, flag, (Function0) fifth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 6 in GameStatsSheet's order: first, second, third, fourth, flag, fifth.
     */
    public SportsComposeLambda(SportsGame first, GameSummary second, Function0 third, Modifier fourth, boolean flag,
            Function0 fifth, int changed, int defaults) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SportsComposeLambda(SportsGame first, Modifier fourth, Function0 third, Function0 second, Function0 fifth,
            boolean flag, int changed, int defaults) {
        kind = 4;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SportsComposeLambda(String first, PlayerControlsState second, boolean flag, FocusRequester fifth,
            Modifier fourth, Function0 third, int changed, int defaults) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SportsComposeLambda(String first, String second, Modifier fourth, boolean flag, String fifth,
            YahooFantasyViewModel third, int changed, int defaults) {
        kind = 5;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SportsComposeLambda(String first, Function0 third, Function0 second, boolean flag, String fifth,
            Modifier fourth, int changed, int defaults) {
        kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 0 and lists third last, matching the final Function0 argument of ContextMenuItem.
     */
    public SportsComposeLambda(String first, boolean flag, ContextMenuColors second, Modifier fourth,
            Function3 fifth, Function0 third, int changed, int defaults) {
        kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
