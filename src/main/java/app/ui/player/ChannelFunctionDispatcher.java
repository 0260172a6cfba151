/*
 * Routes one generic three-argument call, made of a layout or lazy-list scope, a composer and a
 * changed-flags integer, to one of thirty fixed composable helpers across the player, provider,
 * search, series and settings screens. The kind given to the constructor is the only state, so an
 * instance always calls the same helper. Each branch casts the scope to the type its helper
 * expects and returns the helper's result as is.
 */
package app.ui.player;

import androidx.compose.foundation.layout.BoxScope;

import app.search.SearchItemComposables;
import app.ui.provider.CombinedM3uDialogs;
import app.ui.series.SeriesLoadingItems;
import app.ui.series.TvButtonLabels;
import app.ui.settings.CancelButtonComposables;
import app.ui.settings.EpgSourcesComposables;
import app.ui.settings.TvItemContents;

public final class ChannelFunctionDispatcher implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the target in invoke and is never changed after construction; every value outside 0
     * to 28 falls to the default branch.
     */
    public final int kind;

    public ChannelFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each branch casts the scope to a different type, so a kind paired with the wrong scope
        // throws ClassCastException; kind 0 called from a Box is one example. A null changed value
        // throws when it is unboxed.
        switch (kind) {
            // Kinds 0, 1 and 4 expect a lazy list item scope, while 2 and 3 expect an animated
            // visibility scope, even though all five call into the same panel content class.
            case 0:
                return PlayerPanelContent.headerItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 1:
                return PlayerPanelContent.footerItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 2:
                return PlayerPanelContent.shownContent((androidx.compose.animation.AnimatedVisibilityScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 3:
                return PlayerPanelContent.hiddenContent((androidx.compose.animation.AnimatedVisibilityScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 4:
                return PlayerPanelContent.dividerItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kinds 5 and 6 take a row scope and kinds 7 through 12 take a box scope, all for
            // player button content.
            case 5:
                return PlayerButtonContent.rowLabel((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 6:
                return PlayerButtonContent.rowIcon((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 7:
                return PlayerButtonContent.boxIcon((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 8:
                return PlayerButtonContent.boxLabel((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 9:
                return PlayerButtonContent.boxBadge((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 10:
                return PlayerButtonContent.boxHint((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 11:
                return PlayerButtonContent.boxTitle((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 12:
                return PlayerButtonContent.boxOverlay((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kinds 13 to 16 serve the combined M3U dialogs with row, row, column and box scopes,
            // in that order.
            case 13:
                return CombinedM3uDialogs.confirmRowContent((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 14:
                return CombinedM3uDialogs.cancelRowContent((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 15:
                return CombinedM3uDialogs.columnContent((androidx.compose.foundation.layout.ColumnScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 16:
                return CombinedM3uDialogs.boxContent((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kinds 17 and 18 take lazy list item scopes and kind 19 takes a box scope, all for
            // search.
            case 17:
                return SearchItemComposables.resultItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 18:
                return SearchItemComposables.emptyItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 19:
                return SearchItemComposables.boxContent((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 20:
                return TvButtonLabels.buttonLabel((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kinds 22 and 23 need a lazy grid item scope, not a lazy list one, unlike kind 21 of
            // the same class.
            case 21:
                return SeriesLoadingItems.loadingItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 22:
                return SeriesLoadingItems.loadingGridItem((androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 23:
                return SeriesLoadingItems.placeholderGridItem((androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kind 24 takes a row scope; of the TV item contents, kinds 25 and 26 take a box and
            // kind 27 a row.
            case 24:
                return CancelButtonComposables.cancelLabel((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 25:
                return TvItemContents.leadingContent((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 26:
                return TvItemContents.trailingContent((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 27:
                return TvItemContents.rowContent((androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            case 28:
                return EpgSourcesComposables.sourceItem((androidx.compose.foundation.lazy.LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            // Kind 29 and every other value, including negative ones, reach this branch and are
            // rendered as an EPG source box with a box scope.
            default:
                return EpgSourcesComposables.sourceBox((BoxScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        }
    }
}
