/*
 * Replays one of fifteen composable calls from arguments stored at construction. invoke receives a
 * Composer and a boxed Integer, picks the target by kind, casts the stored owner and value back to
 * the callee's parameter types, and returns Unit. The boxed Integer is only dereferenced and never
 * read, so the changed bits forwarded to the callee always come from a stored field, with the
 * lowest bit set and passed through updateChangedFlags. Stored types are checked only when invoke
 * runs, so an instance whose kind does not match what its constructor stored fails there with a
 * ClassCastException.
 */
package app.fantasy.ui;

import app.ui.settings.SportsSettings;
import app.ui.compose.VodCardComponents;
import app.ui.compose.VodScreenComponents;
import app.ui.sync.SyncStatusKt;
import app.fantasy.ui2.FantasyConnectUiKt;
import app.home.flow.HomeScreenKt;
import app.sports.ui.FantasyHudComposables;
import app.sports.ui.RankingsUi;
import app.sports.redzone.RedZoneComposables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.ui.components.LiveVideoBackgroundViewModel;
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel;
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel;
import com.bririro.app.vpn.VpnViewModel;
import com.bririro.domain.model.Episode;
import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Series;
import com.bririro.domain.model.sports.RankedTeam;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    /**
     * Chooses the case in invoke. Any value other than 0 through 13 reaches the red-zone bar call
     * after the switch, so no kind is rejected.
     */
    public final int kind;
    /**
     * Holds the Modifier for most kinds. For kinds 6 and 8 it holds a lazy item provider, for 9 a
     * String, and for 11 a YahooFantasyViewModel; invoke casts it to whatever its case expects.
     */
    public final Object owner;
    // Cases 6 and 8 use this as the item index and "defaults" as the changed flags.
    public final int flags;
    /**
     * The main argument of the call: a view model, model object, List, String or callback
     * depending on kind, cast back in invoke.
     */
    public final Object value;
    /**
     * Passed unchanged as the callee's last argument in every case except 6 and 8, where it
     * supplies the changed bits instead.
     */
    public final int defaults;

    /**
     * Builds kinds 6 and 8. invoke later casts the provider to LazyListItemProviderImpl for kind 6
     * or LazyGridItemProviderImpl for kind 8, so any other provider type fails only at that point.
     */
    public ComposableRouter(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider provider, int flags, Object value, int defaults, int kind) {
        this.kind = kind;
        this.owner = provider;
        this.flags = flags;
        this.value = value;
        this.defaults = defaults;
    }

    /**
     * Stores owner and value in the order given. This suits kinds whose owner is not a Modifier,
     * such as the String of kind 9 or the view model of kind 11.
     */
    public ComposableRouter(Object owner, Object value, int flags, int defaults, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Takes value first and the Modifier second, and stores the Modifier as owner. Only the
     * parameter order differs from the previous constructor; the fields mean the same.
     */
    public ComposableRouter(Object value, Modifier modifier, int flags, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.owner = modifier;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        int changed;
        switch (kind) {
            case 0:
                // The result is thrown away. Unboxing only makes a null changed argument throw
                // NullPointerException before anything is composed.
                num.intValue();
                // Example: stored flags 0b0110 become 0b0111 before updateChangedFlags, so the
                // callee gets the force bit whatever integer the caller passed.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LiveVideoBackgroundScreen.LiveVideoBackground((Modifier) this.owner, (LiveVideoBackgroundViewModel) this.value, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VpnStatusComponents.VpnStatusOverlay((Modifier) this.owner, (VpnViewModel) this.value, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VodCardComponents.MoviePosterCard((Movie) this.value, (Modifier) this.owner, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VodCardComponents.EpisodeRowCard((Episode) this.value, (Modifier) this.owner, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VodCardComponents.SeriesPosterCard((Series) this.value, (Modifier) this.owner, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VodScreenComponents.ContentMetadataStrip((List) this.value, (Modifier) this.owner, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                // Example: defaults 0b100 becomes 0b101 before updateChangedFlags. The index in
                // flags and the stored value go to the list provider's Item unchanged, and a grid
                // provider stored under kind 6 throws ClassCastException here.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                ((androidx.compose.foundation.lazy.LazyListItemProviderImpl) this.owner).Item(this.flags, this.value, composer, changed);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SyncStatusKt.SyncStatusIndicator((Modifier) this.owner, (SyncIndicatorViewModel) this.value, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                // Uses the same scheme as kind 6, but owner must be the grid provider
                // implementation.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                ((androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl) this.owner).Item(this.flags, this.value, composer, changed);
                return Unit.INSTANCE;
            // Passes flags through updateChangedFlags with the force bit, like the other restart
            // cases; defaults go through unchanged.
            case 9:
                num.intValue();
                FantasyConnectUiKt.RecomposePendingBlock((String) this.owner, (Function2) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
            // Like case 9, the stored flags get the force bit.
            case 10:
                num.intValue();
                HomeScreenKt.loadingPane((String) this.value, (Modifier) this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SportsSettings.SettingsSportsPane((YahooFantasyViewModel) this.owner, (SpoilerShieldViewModel) this.value, composer, changed, this.defaults);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FantasyHudComposables.FantasyHud((Modifier) this.owner, (YahooFantasyViewModel) this.value, composer, changed, this.defaults);
                return Unit.INSTANCE;
            // Flags get the force bit here as well.
            case 13:
                num.intValue();
                RankingsUi.movementLabel((RankedTeam) this.value, (Modifier) this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
        }
        // Every kind outside 0 to 13 ends up here. A wrong kind therefore shows up as a cast
        // failure on value or owner, not as a call that does nothing.
        num.intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RedZoneComposables2.RedZoneFantasyBarStub((Function0) this.value, (Modifier) this.owner, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
