/*
 * Adapts many three-argument composable bodies to a single Function3 type, with the selector fixed
 * at construction picking which static composable invoke calls. Every branch casts its first
 * argument to a scope or modifier type (RowScope, BoxScope, LazyItemScope, Modifier or
 * ContextMenuColors), its second to the Composer and its third to the Integer change flags.
 * Selectors 0 through 28 each have their own target. Any other value, negative ones included,
 * reaches ChannelComposables.channelContent. ContextMenuComposables builds its icon lambda with
 * selector 0.
 */
package app.ui.bindings;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import app.channels.ChannelComposables;
import app.player.ButtonComposables;
import app.fantasy.ui.SurfaceTextKt;
import app.fantasy.ui.SuppressScrollKt;
import app.fantasy.ui.TvButtonContent;
import app.pin.ActionButtonContents;
import app.pin.EmptyContents;
import app.pin.LabelButtonContents;
import app.pin.MultiButtonContents;
import app.pin.PairButtonContents;
import app.pin.SingleButtonContents;
import app.pin.TextButtonContents;
import app.pin.TvIconButtonContents;
import app.browse.filter.DashboardComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ContextMenuComposableDispatcher implements Function3 {
    /**
     * Never changes after construction, so one instance always renders the same body.
     */
    public final int selector;

    public ContextMenuComposableDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The caller must pass arguments whose types match the selected branch. A mismatch throws
        // ClassCastException at the cast, before the target runs.
        switch (this.selector) {
            case 0:
                // drawIcon takes an int, so obj3 is unboxed here, and a null flags value would
                // throw NullPointerException.
                return ContextMenuComposables.drawIcon((ContextMenuColors) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ButtonComposables.createFirstButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ButtonComposables.createFourthButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ButtonComposables.createSecondButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ButtonComposables.createThirdButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ButtonComposables.createFifthButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return SurfaceTextKt.renderSurfaceText((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return TvButtonContent.firstTvButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return TvButtonContent.secondTvButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return SuppressScrollKt.composeSuppressScroll((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ActionButtonContents.iconButtonContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ActionButtonContents.itemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ActionButtonContents.outlinedButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return TextButtonContents.textButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return MultiButtonContents.secondButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return MultiButtonContents.thirdButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return PairButtonContents.firstButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return PairButtonContents.secondButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return SingleButtonContents.singleButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return EmptyContents.emptyContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return TvIconButtonContents.tvIconButtonContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return LabelButtonContents.firstButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return LabelButtonContents.secondButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                // Fully qualified because app.autotune.ButtonComposables shares its simple name
                // with the imported app.player.ButtonComposables used by selectors 1 to 5.
                return app.autotune.ButtonComposables.secondButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return app.autotune.ButtonComposables.firstButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return DashboardComposables.listItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return DashboardComposables.secondaryButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return DashboardComposables.primaryButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return DashboardComposables.surfaceContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            // Every unlisted selector lands here with a Modifier as its first argument. A newly
            // added case must therefore use a number not already passed in expecting this branch.
            default:
                return ChannelComposables.channelContent((Modifier) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
