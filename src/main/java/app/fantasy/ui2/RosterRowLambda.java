/*
 * Captures the arguments of one of four composable row or overlay calls and replays them with a
 * composer. Each constructor fixes kind from 0 to 3 and stores its arguments into shared fields
 * whose runtime types differ by kind. invoke casts them back in the order its target expects,
 * passing changed | 1 through updateChangedFlags and flags as stored. The second invoke argument
 * is unboxed and ignored.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import app.playback.PlayerEvent;
import app.ui.player.PlayerDialogs;
import app.ui.provider.ProviderSetupComponents;
import app.sports.ui.SportsComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RosterRowLambda implements Function2 {
    public final int changed;
    /**
     * Holds a Function0 for kinds 0, 2 and 3 and a Function1 for kind 1; the casts in invoke
     * depend on this.
     */
    public final kotlin.Function callback;
    public final int flags;
    /**
     * A Modifier for kinds 0, 1 and 3, but a String for kind 2, which passes it on as the third
     * string argument.
     */
    public final Object modifier;
    public final String text;
    public final boolean flagA;
    public final boolean flagB;
    public final int kind;
    /**
     * A roster player for kind 0, a player event for kind 1, a String for kind 2 and a Function0
     * for kind 3.
     */
    public final Object subject;

    /**
     * Kind 1: the player error overlay, whose callback is a Function1.
     */
    public RosterRowLambda(PlayerEvent playerEvent, String string, boolean bl, boolean bl2, Function1 function1, Modifier modifier, int n, int n2) {
        this.kind = 1;
        this.subject = playerEvent;
        this.text = string;
        this.flagA = bl;
        this.flagB = bl2;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = n;
        this.flags = n2;
    }

    /**
     * Kind 0: a roster row with a click callback. Its parameter order differs from the order in
     * which FantasyRosterRow receives the two booleans and the string.
     */
    public RosterRowLambda(YahooRosterPlayer yahooRosterPlayer, Function0 function0, Modifier modifier, boolean bl, boolean bl2, String string, int n, int n2) {
        this.kind = 0;
        this.subject = yahooRosterPlayer;
        this.callback = function0;
        this.modifier = modifier;
        this.flagA = bl;
        this.flagB = bl2;
        this.text = string;
        this.changed = n;
        this.flags = n2;
    }

    /**
     * Kind 2: the three strings go to text, subject and modifier in that order and come back out
     * in the same order for providerOptionRow.
     */
    public RosterRowLambda(String string, String string2, String string3, boolean bl, boolean bl2, Function0 function0, int n, int n2) {
        this.kind = 2;
        this.text = string;
        this.subject = string2;
        this.modifier = string3;
        this.flagA = bl;
        this.flagB = bl2;
        this.callback = function0;
        this.changed = n;
        this.flags = n2;
    }

    /**
     * Kind 3: the first Function0 goes to callback and the second to subject, which become the
     * third and fifth arguments of sportsToggleRow.
     */
    public RosterRowLambda(String string, boolean bl, Function0 function0, Modifier modifier, Function0 function02, boolean bl2, int n, int n2) {
        this.kind = 3;
        this.text = string;
        this.flagA = bl;
        this.callback = function0;
        this.modifier = modifier;
        this.subject = function02;
        this.flagB = bl2;
        this.changed = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any kind other than 0, 1 or 2 reaches the toggle-row branch, which needs subject to be a
        // Function0; only the fourth constructor sets that.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                FantasyTeamKt.FantasyRosterRow((YahooRosterPlayer)this.subject, (Function0)this.callback, (Modifier)this.modifier, this.flagA, this.flagB, this.text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                PlayerDialogs.PlayerErrorOverlay((PlayerEvent)this.subject, this.text, this.flagA, this.flagB, (Function1)this.callback, (Modifier)this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Every kind ORs 1 into changed.
                ProviderSetupComponents.providerOptionRow(this.text, (String)this.subject, (String)this.modifier, this.flagA, this.flagB, (Function0)this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                SportsComponentsKt.sportsToggleRow(this.text, this.flagA, (Function0)this.callback, (Modifier)this.modifier, (Function0)this.subject, this.flagB, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
