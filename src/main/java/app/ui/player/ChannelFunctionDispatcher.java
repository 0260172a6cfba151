package app.ui.player;

import H.x_2;

import app.search.SearchItemComposables;
import app.ui.provider.CombinedM3uDialogs;
import app.ui.series.SeriesLoadingItems;
import app.ui.series.TvButtonLabels;
import app.ui.settings.CancelButtonComposables;
import app.ui.settings.EpgSourcesComposables;
import app.ui.settings.TvItemContents;

/**
 * Stateless dispatcher that maps kind to one fixed composable across several screens; kinds 0 to
 * 28 each name one target, and anything else renders the EPG source box.
 */
public final class ChannelFunctionDispatcher implements k8.f_2 {
    public final int kind;

    public ChannelFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each case casts the scope to the type its target expects, so a kind paired with the
        // wrong scope fails with a ClassCastException.
        switch (kind) {
            case 0:
                return PlayerPanelContent.headerItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            case 1:
                return PlayerPanelContent.footerItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            // Kinds 2 and 3 take an animated visibility scope instead of a list item scope.
            case 2:
                return PlayerPanelContent.shownContent((w.A_2) scope, (k0.n_2) composer, (Integer) changed);
            case 3:
                return PlayerPanelContent.hiddenContent((w.A_2) scope, (k0.n_2) composer, (Integer) changed);
            case 4:
                return PlayerPanelContent.dividerItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            case 5:
                return PlayerButtonContent.rowLabel((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 6:
                return PlayerButtonContent.rowIcon((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 7:
                return PlayerButtonContent.boxIcon((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 8:
                return PlayerButtonContent.boxLabel((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 9:
                return PlayerButtonContent.boxBadge((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 10:
                return PlayerButtonContent.boxHint((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 11:
                return PlayerButtonContent.boxTitle((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 12:
                return PlayerButtonContent.boxOverlay((x_2) scope, (k0.n_2) composer, (Integer) changed);
            // Kinds 13 to 16 belong to the combined playlist dialogs.
            case 13:
                return CombinedM3uDialogs.confirmRowContent((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 14:
                return CombinedM3uDialogs.cancelRowContent((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 15:
                return CombinedM3uDialogs.columnContent((H.G_2) scope, (k0.n_2) composer, (Integer) changed);
            case 16:
                return CombinedM3uDialogs.boxContent((x_2) scope, (k0.n_2) composer, (Integer) changed);
            // Kinds 17 to 19 belong to the search screen items.
            case 17:
                return SearchItemComposables.resultItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            case 18:
                return SearchItemComposables.emptyItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            case 19:
                return SearchItemComposables.boxContent((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 20:
                return TvButtonLabels.buttonLabel((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 21:
                return SeriesLoadingItems.loadingItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            // Kinds 22 and 23 need a grid item scope, unlike the list item scopes used elsewhere.
            case 22:
                return SeriesLoadingItems.loadingGridItem((K.s_2) scope, (k0.n_2) composer, (Integer) changed);
            case 23:
                return SeriesLoadingItems.placeholderGridItem((K.s_2) scope, (k0.n_2) composer, (Integer) changed);
            case 24:
                return CancelButtonComposables.cancelLabel((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 25:
                return TvItemContents.leadingContent((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 26:
                return TvItemContents.trailingContent((x_2) scope, (k0.n_2) composer, (Integer) changed);
            case 27:
                return TvItemContents.rowContent((H.K0_2) scope, (k0.n_2) composer, (Integer) changed);
            case 28:
                return EpgSourcesComposables.sourceItem((J.f_2) scope, (k0.n_2) composer, (Integer) changed);
            // Kind 29 and any larger or negative kind land here.
            default:
                return EpgSourcesComposables.sourceBox((x_2) scope, (k0.n_2) composer, (Integer) changed);
        }
    }
}
