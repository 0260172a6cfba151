/*
 * Adapts one of three composables to a two-argument function of a composer and flags, chosen by
 * which constructor built the instance. Mode 0 is a hero badge in the guide, mode 1 a cell text in
 * sports game details, and mode 2 a password visibility glyph in provider setup. The same fields
 * carry each mode's arguments. $format holds a string in modes 0 and 1 and a Modifier in mode 2,
 * and $default is passed through unchanged as the last argument.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.sports.ui.GameDetailSections;
import app.ui.provider.ProviderSetupComponents;

public final class GuideBadgeContent implements Function2 {
    public final int mode;
    public final Object $format;
    public final long $targetMillis;
    public final boolean $leaderboardLayout;
    public final int $changed;
    public final int $default;

    /**
     * Mode 1 constructor. Its order of string, millis and flag matches the cellText call.
     */
    public GuideBadgeContent(String str, long j, boolean z, int i, int i2) {
        this.mode = 1;
        this.$format = str;
        this.$targetMillis = j;
        this.$leaderboardLayout = z;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Every mode sets the low bit of the changed flags before passing them on.
                    int iO = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    GuideRowFactory.GuideHeroBadge_FNF3uiM((String) this.$format, this.$leaderboardLayout, this.$targetMillis, composer, iO, this.$default);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    int defaults = this.$default;
                    GameDetailSections.cellText((String) this.$format, this.$targetMillis, this.$leaderboardLayout, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    int defaults = this.$default;
                    ProviderSetupComponents.PasswordVisibilityGlyph(this.$leaderboardLayout, this.$targetMillis, (Modifier) this.$format, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Mode 0 constructor. The flag comes before the millis, which is what sets it apart from the
     * mode 1 signature.
     */
    public GuideBadgeContent(String str, boolean z, long j, int i, int i2) {
        this.mode = 0;
        this.$format = str;
        this.$leaderboardLayout = z;
        this.$targetMillis = j;
        this.$changed = i;
        this.$default = i2;
    }

    /**
     * Mode 2 constructor. It stores the Modifier in $format, and invoke casts it back for the
     * glyph.
     */
    public GuideBadgeContent(boolean z, long j, Modifier modifier, int i, int i2) {
        this.mode = 2;
        this.$leaderboardLayout = z;
        this.$targetMillis = j;
        this.$format = modifier;
        this.$changed = i;
        this.$default = i2;
    }
}
