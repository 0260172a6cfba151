/*
 * Captures the arguments of a ChipRowSections.ChipRowSection call so that invoke can repeat it
 * against the Composer it is given. invoke switches on variant, but case 0 and the default branch
 * run the same steps, so every variant value leads to the same call. Two changed words and one
 * default word are kept, matching the three masks that the section call takes.
 */
package app.fantasy.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipRowSectionLambda implements Function2 {
    /**
     * variant selects a switch branch; both branches are identical, so its value does not change
     * what invoke does.
     */
    public final int variant;
    public final List items;
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final String label;
    public final int selectedIndex;
    public final androidx.compose.foundation.layout.WindowInsets style;
    public final int flags;
    public final androidx.compose.ui.text.TextStyle options;
    public final int flags2;
    public final boolean enabled;
    public final int changedBits;
    /**
     * extraChanged is the second changed-flag word passed to the section call, after changedBits.
     */
    public final int extraChanged;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The switch is an expression, and each branch yields Unit once the section call returns.
        return switch (this.variant) {
            default -> {
                Composer composer = (Composer) composerArg;
                // Only the first changed word gets its low bit forced to 1; extraChanged goes
                // through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags unchanged, and defaultBits is passed as is.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraChanged);
                ChipRowSections.ChipRowSection(this.items, this.title, this.modifier, this.subtitle, this.label, this.selectedIndex, this.style, this.flags, this.options, this.flags2, this.enabled, composer, changed, changed1, this.defaultBits);
                yield Unit.INSTANCE;
            }
            // This body is the same as the default branch; an edit to one must be copied to the
            // other to keep the variants consistent.
            case 0 -> {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraChanged);
                ChipRowSections.ChipRowSection(this.items, this.title, this.modifier, this.subtitle, this.label, this.selectedIndex, this.style, this.flags, this.options, this.flags2, this.enabled, composer, changed, changed1, this.defaultBits);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * variant comes last in the parameter list but is stored first; the constructor and invoke
     * must agree on which field feeds which argument of the section call.
     */
    public ChipRowSectionLambda(List items, String title, Modifier modifier, String subtitle, String label, int selectedIndex, androidx.compose.foundation.layout.WindowInsets style, int flags, androidx.compose.ui.text.TextStyle options, int flags2, boolean enabled, int changedBits, int extraChanged, int defaultBits, int variant) {
        this.variant = variant;
        this.items = items;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.label = label;
        this.selectedIndex = selectedIndex;
        this.style = style;
        this.flags = flags;
        this.options = options;
        this.flags2 = flags2;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.extraChanged = extraChanged;
        this.defaultBits = defaultBits;
    }
}
