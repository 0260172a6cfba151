/*
 * Routes a scoped composable call to one of eight content functions chosen by variant. Each target
 * gets the same tag and name strings, plus the layout scope, Composer and changed word that invoke
 * receives. Unlike the other replay classes here, it returns the target's own result rather than
 * Unit and passes the changed word through without adjusting it.
 */
package app.fantasy.ui;

import androidx.compose.runtime.Composer;

import app.browse.filter.ChannelComponents;
import app.pin.ChannelOverlayState;
import app.search.SearchScreenKt;
import app.ui.compose.VodSectionKt;
import app.ui.player.PlayerOverlays;
import app.ui.settings.DuckTrackSettingsKt;
import app.ui.settings.GuideComposables;

import kotlin.jvm.functions.Function3;

public final class ScreenRouter implements Function3 {
    /**
     * Values 0 to 6 pick a specific target; 7 or any other value falls through to GuideSection.
     */
    public final int variant;
    public final String tag;
    public final String name;

    /**
     * variant is the first parameter here, unlike the other replay classes in this package, where
     * it comes last.
     */
    public ScreenRouter(int variant, String tag, String name) {
        this.variant = variant;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        return switch (this.variant) {
            case 0 -> {
                // The scope type depends on variant: androidx.compose.foundation.layout.BoxWithConstraintsScope for 0, androidx.compose.foundation.layout.RowScope for 1, androidx.compose.foundation.layout.BoxScope for the
                // rest. A mismatched scope throws ClassCastException.
                androidx.compose.foundation.layout.BoxWithConstraintsScope scope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // changedArg is cast to Integer, not Number, so a boxed Long throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                int changed = (Integer) changedArg;
                yield TvEmptyStateKt.renderEmptyState(this.tag, this.name, scope, composer, changed);
            }
            case 1 -> {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // name is read into a local before the call; the value passed is the same field.
                String name = this.name;
                yield ChannelOverlayState.ChannelOverlay(this.tag, name, scope, composer, changed);
            }
            case 2 -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Cases 2 to 6 and the default branch differ only in the target function; each
                // passes tag, name, scope, composer and changed in that order.
                yield VodSectionKt.VodSection(this.tag, this.name, scope, composer, changed);
            }
            case 3 -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield ChannelComponents.ChannelRow(this.tag, this.name, scope, composer, changed);
            }
            case 4 -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield PlayerOverlays.PlayerOverlay(this.tag, this.name, scope, composer, changed);
            }
            case 5 -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield SearchScreenKt.SearchSectionHeader(this.tag, this.name, scope, composer, changed);
            }
            case 6 -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield DuckTrackSettingsKt.FirstLinkOptionContent(this.tag, this.name, scope, composer, changed);
            }
            default -> {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Any variant not matched above, 7 or otherwise, renders GuideSection with a
                // BoxScope.
                yield GuideComposables.GuideSection(this.tag, this.name, scope, composer, changed);
            }
        };
    }
}
