/*
 * Replays one of seven composable calls. Each call takes a Modifier, a boolean and up to three
 * other objects, plus changed and defaults masks. Each constructor fixes its own kind, so argument
 * types are checked when the object is built, and invoke only casts first, second and third back
 * to the types that kind stored. invoke uses the boxed Integer only for a null check. It forwards
 * the stored changed bits with the lowest bit set through updateChangedFlags and passes defaults
 * through unchanged.
 */
package app.fantasy.ui;

import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SourceType;
import app.ui.compose.VodScreenComponents;
import app.fantasy.ui2.FantasyPlayerCardKt;
import app.fantasy.ui2.FantasyScoreStripKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooPlayerDetailState;
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;
import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.domain.model.ActiveLiveSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SportsComposableRouter implements Function2 {
    /**
     * Set only by the constructors: each of the seven constructors sets a different value, from 0
     * through 6.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    /**
     * second and third hold different types per kind, and a kind's constructor must agree with its
     * case in invoke about which slot holds what. For example, kind 3 keeps the detail state in
     * second and a String in third.
     */
    public final Object second;
    public final Object third;
    /**
     * Stored with its own type, unlike first to third, because every callee takes a Modifier;
     * invoke passes it without a cast.
     */
    public final Modifier modifier;
    public final int changed;
    /**
     * Forwarded unchanged as each callee's last argument.
     */
    public final int defaults;

    /**
     * Builds kind 6, the only kind with no case in the switch; the code after the switch handles
     * it.
     */
    public SportsComposableRouter(SourceType first, boolean flag, String second, kotlin.jvm.functions.Function1 third, Modifier modifier, int changed, int defaults) {
        this.kind = 6;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 4: the Function0 goes in second and the view model in third.
     */
    public SportsComposableRouter(YahooRosterPlayer first, Function0 second, Modifier modifier, boolean flag, YahooFantasyViewModel third, int changed, int defaults) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 3: second holds the detail state and third a String, and invoke casts both back
     * from the same slots.
     */
    public SportsComposableRouter(YahooRosterPlayer first, Modifier modifier, boolean flag, YahooPlayerDetailState second, String third, int changed, int defaults) {
        this.kind = 3;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 5. The String goes in second and the androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical value in third.
     */
    public SportsComposableRouter(YahooTeamPayload first, Modifier modifier, String second, androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical third, boolean flag, int changed, int defaults) {
        this.kind = 5;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 0: the option List goes in second and the Function1 in third.
     */
    public SportsComposableRouter(ActiveLiveSource first, List second, kotlin.jvm.functions.Function1 third, boolean flag, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 2: second holds the ImageVector and third the Function0.
     */
    public SportsComposableRouter(String first, androidx.compose.ui.graphics.vector.ImageVector second, boolean flag, Function0 third, Modifier modifier, int changed, int defaults) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 1 with three Strings. first and second go to the header call before the
     * Modifier, and third after it.
     */
    public SportsComposableRouter(String first, String second, Modifier modifier, String third, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags;
        // Kinds 0 to 5 each return from their own case, so leaving the switch means the stored
        // kind is 6.
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // Sets the lowest changed bit before updateChangedFlags, as cases 2 and 6 do
                // with the stored bits.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveSourceSwitcherComponents.LiveSourceSwitcher((ActiveLiveSource) this.first, (List) this.second, (kotlin.jvm.functions.Function1) this.third, this.flag, this.modifier, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // Example: stored changed 0b10 becomes 0b11 before updateChangedFlags, whatever
                // integer the caller passed in.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VodScreenComponents.AppScreenHeader((String) this.first, (String) this.second, this.modifier, (String) this.third, this.flag, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).getClass();
                // Like the cases around it, changed reaches the callee with the force bit set.
                VodScreenComponents.headerIconButton((String) this.first, (androidx.compose.ui.graphics.vector.ImageVector) this.second, this.flag, (Function0) this.third, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The callee's argument order differs from the field order: modifier and flag come
                // between first and second.
                FantasyPlayerCardKt.FantasyPlayerCard((YahooRosterPlayer) this.first, this.modifier, this.flag,
                        (YahooPlayerDetailState) this.second, (String) this.third, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This callee takes the Function0 before the modifier and the view model last, so
                // second is passed ahead of modifier.
                FantasyPlayerCardKt.FantasyPlayerCardOverlay((YahooRosterPlayer) this.first, (Function0) this.second, this.modifier, this.flag,
                        (YahooFantasyViewModel) this.third, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // flag is passed after the arrangement, near the end, unlike the cases where it
                // follows first.
                FantasyScoreStripKt.FantasyScoreStrip((YahooTeamPayload) this.first, this.modifier, (String) this.second, (androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) this.third,
                        this.flag, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
        }
        ((Integer) changedArg).getClass();
        // Reached only for kind 6, the only kind with no case of its own. The stored changed bits
        // are passed with the force bit set.
        ProviderSetupComponents.sourceTypeOption((SourceType) this.first, this.flag, (String) this.second, (kotlin.jvm.functions.Function1) this.third, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
