/*
 * Replays one of four selectable row or tab composables with a composer, chosen by kind, passing
 * the two stored booleans in the same order each time. first and second change type with kind: two
 * roster players for kind 0, and for the other kinds an item (a provider, a String or a race) with
 * a Function0 click callback. bits is ORed with 1 and passed through updateChangedFlags in every
 * branch.
 */
package app.fantasy.ui2;

import app.ui.settings.GuideFlowComposables;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.sports.F1Race;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import parentalcontrol.ContentTypeComponents;
import app.sports.ui.F1ComponentsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TabSwitchLambda implements Function2 {
    public final int bits;
    public final boolean flagA;
    public final boolean flagB;
    public final Object second;
    public final int kind;
    public final Object first;

    /**
     * General constructor: kind comes last and second always receives the Function0. It suits
     * kinds 1 to 3, because kind 0 casts second to a roster player.
     */
    public TabSwitchLambda(Object object, boolean bl, boolean bl2, Function0 function0, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.flagA = bl;
        this.flagB = bl2;
        this.second = function0;
        this.bits = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        Integer n2 = (Integer)object2;
        switch (n) {
            case 0: {
                n2.intValue();
                // Kind 0 needs both first and second to be roster players, which the five-argument
                // constructor provides.
                MatchupSheet.slotRow((YahooRosterPlayer)this.first, (YahooRosterPlayer)this.second, this.flagA, this.flagB, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                n2.intValue();
                // This branch ORs 1 into the stored bits before passing them on, as the other
                // branches do.
                GuideFlowComposables.ProviderSelectorTab((Provider)this.first, this.flagA, this.flagB, (Function0)this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                n2.intValue();
                // Kind 2 expects first to be a String label.
                ContentTypeComponents.contentTypeTab((String)this.first, this.flagA, this.flagB, (Function0)this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and expects a race in first.
            default: {
                n2.intValue();
                F1ComponentsKt.raceRow((F1Race)this.first, this.flagA, this.flagB, (Function0)this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind at 0 and stores two roster players for the slotRow branch.
     */
    public TabSwitchLambda(YahooRosterPlayer yahooRosterPlayer, YahooRosterPlayer yahooRosterPlayer2, boolean bl, boolean bl2, int n) {
        this.kind = 0;
        this.first = yahooRosterPlayer;
        this.second = yahooRosterPlayer2;
        this.flagA = bl;
        this.flagB = bl2;
        this.bits = n;
    }
}
