/*
 * Composes one row of a lazy dashboard list: the item at index i of categories selects, by its
 * ordinal, which section to draw. Ordinals 0 to 2, 4 and 5 read their list from the
 * DashboardUiState held in state, and 3 draws the continue-watching row. Click callbacks are
 * wrapped in small action objects that are remembered in the composition and rebuilt only when a
 * callback they capture changes, so recomposition does not hand children fresh objects each time.
 * Every case opens and closes its own replace group inside an outer one. The remember calls within
 * a case must keep their order, because each reads the next stored slot.
 */
package app.browse.filter;

import app.fantasy.ui.CategoryRowKt;
import app.fantasy.ui.ChannelSelectLambda;
import app.fantasy.ui.PlaybackHistoryUi;
import app.futures.DrawingHelpersKt;
import app.ui.settings.ComposableLambdas;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CategoryRowsContent implements kotlin.jvm.functions.Function4 {
    /**
     * Section order for the list; each element is a Status2 whose ordinal picks a branch below.
     */
    public final List categories;
    /**
     * Captured by the action of every section except continue watching, so a change to it rebuilds
     * those remembered actions.
     */
    public final Function1 onSeeAllMovies;
    /**
     * Paired with state to build the channel-select action of the favourite-channels section,
     * ordinal 1.
     */
    public final Function2 onMovieClick;
    public final androidx.compose.runtime.State state;
    /**
     * Passed straight to the continue-watching row without being remembered.
     */
    public final Function1 onContinueWatching;
    /**
     * Handed to ChannelCardContent for the recent-channels cards, together with the three states.
     */
    public final Function2 onSeeAllSeries;
    public final androidx.compose.runtime.State seriesState;
    public final androidx.compose.runtime.State moviesState;
    /**
     * Handed to MovieCardContent, the card body of the recent-movies row.
     */
    public final Function1 onSeriesClick;
    /**
     * Handed to SeriesCardLambda, the card body of the recent-series row.
     */
    public final Function1 onRetry;

    public CategoryRowsContent(List list, Function1 function1, Function2 function2, androidx.compose.runtime.State state, Function1 function12, Function2 function22, androidx.compose.runtime.State state2, androidx.compose.runtime.State state3, Function1 function13, Function1 function14) {
        this.categories = list;
        this.onSeeAllMovies = function1;
        this.onMovieClick = function2;
        this.state = state;
        this.onContinueWatching = function12;
        this.onSeeAllSeries = function22;
        this.seriesState = state2;
        this.moviesState = state3;
        this.onSeriesClick = function13;
        this.onRetry = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed-flags integer, then returns Unit as Function4
        // requires.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int i, androidx.compose.runtime.Composer composer, int i2) {
        int i3;
        // If the caller has not already put the scope's state in bits 6, ask the composer and
        // store 4 for changed or 2 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // Same for the index in bits 48: 32 for changed, 16 for unchanged.
            i3 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Runs the body unless both the scope and the index are known to be unchanged
        if (((i3 & 147) != 146 || !composerImpl.getSkipping())) {
            // Picks the section at run time; an index outside categories throws from List.get.
            Status2 status2 = (Status2) this.categories.get(i);
            // Outer group for the item, closed by the endReplaceGroup after the switch.
            composerImpl.startReplaceGroup(-64348199);
            int ordinal = status2.ordinal();
            // Sentinel that rememberedValue returns while nothing has been stored in the slot yet.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            switch (ordinal) {
                case 0: {
                    composerImpl.startReplaceGroup(-1664644203);
                    String stringResource = StringResources_androidKt.stringResource(2131755189, composerImpl, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(2131755190, composerImpl, 0);
                    List list = ((DashboardUiState) this.state.getValue()).liveShortcuts;
                    // Rebuilds the remembered action only when onSeeAllMovies differs from the
                    // last composition or the slot is still unset.
                    boolean changed = composerImpl.changed(this.onSeeAllMovies);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new DashboardEventMapper(0, this.onSeeAllMovies);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Two string resources, the live shortcuts from state and the remembered
                    // action go to LiveShortcutsSection.
                    ChannelComponents.LiveShortcutsSection(stringResource, stringResource2, list, (Function1) rememberedValue, composerImpl);
                    composerImpl.endReplaceGroup();
                    break;
                }
                case 1: {
                    composerImpl.startReplaceGroup(-1664624276);
                    String stringResource = StringResources_androidKt.stringResource(2131755185, composerImpl, 0);
                    List list = ((DashboardUiState) this.state.getValue()).favoriteChannels;
                    boolean changed = composerImpl.changed(this.onSeeAllMovies);
                    Function1 function1 = this.onSeeAllMovies;
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Each section passes its own kind to NavigationAction: 1 here, then 2, 3
                        // and 0 in the recent channel, movie and series rows.
                        rememberedValue = new NavigationAction(1, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    Function2 function2 = this.onMovieClick;
                    // Non-short-circuit OR, so both changed() calls always run; each records its
                    // argument, and skipping one would shift the stored values read on the next
                    // pass.
                    boolean changed2 = composerImpl.changed(function2) | composerImpl.changed(this.state);
                    androidx.compose.runtime.State state = this.state;
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // The select action is keyed on both the click callback and the state it
                        // reads.
                        rememberedValue2 = new ChannelSelectLambda(function2, 8, state);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ChannelComponents.ChannelSection(stringResource, list, function0, (Function1) rememberedValue2, composerImpl);
                    composerImpl.endReplaceGroup();
                    break;
                }
                case 2: {
                    composerImpl.startReplaceGroup(-63191032);
                    String stringResource = StringResources_androidKt.stringResource(2131755205, composerImpl, 0);
                    List list = ((DashboardUiState) this.state.getValue()).recentChannels;
                    boolean changed = composerImpl.changed(this.onSeeAllMovies);
                    Function1 function1 = this.onSeeAllMovies;
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(2, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Second remember in this group: DashboardKeySelector.channelId is stored once
                    // and never rebuilt, since no changed() check guards it.
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = DashboardKeySelector.channelId;
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // Cards are drawn by ChannelCardContent, wrapped as a remembered composable
                    // lambda; the trailing integers are fixed flags passed on to CategoryRow.
                    CategoryRowKt.CategoryRow(stringResource, list, null, function0, (Function1) rememberedValue2, null, ComposableLambdas.rememberComposableLambda(-738664276, true, new ChannelCardContent(this.onSeeAllSeries, this.state, this.seriesState, this.moviesState), composerImpl, 54), composerImpl, 1597440, 36);
                    composerImpl.endReplaceGroup();
                    break;
                }
                case 3: {
                    composerImpl.startReplaceGroup(-1664580699);
                    // Continue watching takes its list and callback directly, with no remembered
                    // action.
                    PlaybackHistoryUi.ContinueWatchingRow(((DashboardUiState) this.state.getValue()).continueWatching, this.onContinueWatching, null, composerImpl, 0, 4);
                    composerImpl.endReplaceGroup();
                    break;
                }
                case 4: {
                    composerImpl.startReplaceGroup(-62164901);
                    String stringResource = StringResources_androidKt.stringResource(2131755206, composerImpl, 0);
                    List list = ((DashboardUiState) this.state.getValue()).recentMovies;
                    boolean changed = composerImpl.changed(this.onSeeAllMovies);
                    Function1 function1 = this.onSeeAllMovies;
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(3, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == empty) {
                        // Key selector for movie items, stored once like the channel one.
                        rememberedValue2 = DashboardKeySelector.movieId;
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // Movie cards come from MovieCardContent built over onSeriesClick.
                    CategoryRowKt.CategoryRow(stringResource, list, null, function0, (Function1) rememberedValue2, null, ComposableLambdas.rememberComposableLambda(-1575728927, true, new MovieCardContent(this.onSeriesClick), composerImpl, 54), composerImpl, 1597440, 36);
                    composerImpl.endReplaceGroup();
                    break;
                }
                case 5: {
                    composerImpl.startReplaceGroup(-61622401);
                    String stringResource = StringResources_androidKt.stringResource(2131755207, composerImpl, 0);
                    List list = ((DashboardUiState) this.state.getValue()).recentSeries;
                    boolean changed = composerImpl.changed(this.onSeeAllMovies);
                    Function1 function1 = this.onSeeAllMovies;
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(0, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = DashboardKeySelector.seriesId;
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // Series cards come from SeriesCardLambda built over onRetry.
                    CategoryRowKt.CategoryRow(stringResource, list, null, function0, (Function1) rememberedValue2, null, ComposableLambdas.rememberComposableLambda(-303330971, true, new SeriesCardLambda(this.onRetry), composerImpl, 54), composerImpl, 1597440, 36);
                    composerImpl.endReplaceGroup();
                    break;
                }
                default:
                    // An ordinal outside 0 to 5 throws whatever createSizedTarget returns.
                    throw DrawingHelpersKt.createSizedTarget(composerImpl, -1664643734, false);
            }
            // Closes the outer item group opened before the switch; each case has already closed
            // its own.
            composerImpl.endReplaceGroup();
            return;
        }
        // Nothing changed and the composer allows skipping, so the stored content for this item is
        // reused.
        composerImpl.skipToGroupEnd();
    }
}
