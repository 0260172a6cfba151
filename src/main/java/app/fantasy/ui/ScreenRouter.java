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

/**
 * One Function3 for eight scoped composables; variant picks the target, and tag and name are
 * forwarded unchanged.
 */
public final class ScreenRouter implements Function3 {
    public final int variant;
    public final String tag;
    public final String name;

    public ScreenRouter(int variant, String tag, String name) {
        this.variant = variant;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 7 and any unknown value go to GuideSection through default.
        return switch (this.variant) {
            case 0 -> {
                // The scope type depends on variant: H.B_2 for 0, H.K0_2 for 1, H.x_2 for the
                // rest. A mismatched scope throws ClassCastException.
                H.B_2 scope = (H.B_2) scopeArg;
                Composer composer = (Composer) composerArg;
                // The changed argument is unboxed from an Integer, so a null or non-Integer value
                // fails here.
                int changed = (Integer) changedArg;
                // Each case returns the composable's result directly instead of Unit, so the
                // result type follows the callee.
                yield TvEmptyStateKt.renderEmptyState(this.tag, this.name, scope, composer, changed);
            }
            case 1 -> {
                H.K0_2 scope = (H.K0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                String name = this.name;
                yield ChannelOverlayState.ChannelOverlay(this.tag, name, scope, composer, changed);
            }
            case 2 -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield VodSectionKt.VodSection(this.tag, this.name, scope, composer, changed);
            }
            case 3 -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield ChannelComponents.ChannelRow(this.tag, this.name, scope, composer, changed);
            }
            case 4 -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield PlayerOverlays.PlayerOverlay(this.tag, this.name, scope, composer, changed);
            }
            case 5 -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield SearchScreenKt.SearchSectionHeader(this.tag, this.name, scope, composer, changed);
            }
            case 6 -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield DuckTrackSettingsKt.FirstLinkOptionContent(this.tag, this.name, scope, composer, changed);
            }
            default -> {
                H.x_2 scope = (H.x_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                yield GuideComposables.GuideSection(this.tag, this.name, scope, composer, changed);
            }
        };
    }
}
