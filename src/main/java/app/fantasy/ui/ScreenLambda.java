/*
 * Repeats one of five composables that share the parameters title, subtitle, modifier, Composer,
 * changed word and default word. The constructor records which one in variant. invoke, called with
 * a Composer, switches on it and forwards the stored values: 0 goes to TvEmptyState, 1 to
 * recomposeStatCell, 2 to SearchEmptyState, 3 to SettingsOverviewStat and any other value to
 * TextPair. Each branch returns Unit.
 */
package app.fantasy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fantasy.ui2.FantasyPlayerCardKt;
import app.search.SearchScreenKt;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.ProviderSetupDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The second argument of invoke is never read; the changed word comes from changedBits.
 */
public final class ScreenLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // Every variant passes changedBits through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags with bit 1 set, as
                // a restart lambda does, and defaultBits raw; keep it so when adding one.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TvEmptyStateKt.TvEmptyState(this.title, this.subtitle, this.modifier, composer, changed, this.defaultBits);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The local copy of defaultBits passes the same value as reading the field in the
                // call.
                int defaults = this.defaultBits;
                FantasyPlayerCardKt.recomposeStatCell(this.title, this.subtitle, this.modifier, composer, changed, defaults);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int defaults = this.defaultBits;
                SearchScreenKt.SearchEmptyState(this.title, this.subtitle, this.modifier, composer, changed, defaults);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                GuideFlowComposables.SettingsOverviewStat(this.title, this.subtitle, this.modifier, composer, changed, this.defaultBits);
                yield Unit.INSTANCE;
            }
            // The default branch takes 4 and every other value, including negatives, so an
            // unexpected variant renders a TextPair instead of failing.
            default -> {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int defaults = this.defaultBits;
                ProviderSetupDialogs.TextPair(this.title, this.subtitle, this.modifier, composer, changed, defaults);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * variant is the last parameter here, and its value must match the branch numbers in invoke.
     */
    public ScreenLambda(String title, String subtitle, Modifier modifier, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
