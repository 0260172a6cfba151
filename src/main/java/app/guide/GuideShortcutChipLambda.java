/*
 * Restartable composition callback with two targets. Variant 0 redraws
 * GuideShortcuts.GuideShortcutChip and variant 1 redraws
 * RedZoneComposables.updateRedZoneActionButton. Both get the captured label, enabled flag,
 * Modifier, click callback, and the two masks.
 */
package app.guide;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.sports.redzone.RedZoneComposables;

public final class GuideShortcutChipLambda implements Function2 {
    public final int variant;
    public final String label;
    public final boolean enabled;
    public final Modifier icon;
    public final Function0 onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor's parameter order picks the variant: this one, starting with the Modifier,
     * gives 0.
     */
    public GuideShortcutChipLambda(Modifier icon, String label, Function0 onClick, boolean enabled, int changed, int changedDefault) {
        this.variant = 0;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.$$changed = changed;
        this.$$default = changedDefault;
    }

    /**
     * Starting with the label gives variant 1. Both constructors fill the same fields.
     */
    public GuideShortcutChipLambda(String label, boolean enabled, Modifier icon, Function0 onClick, int changed, int changedDefault) {
        this.variant = 1;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 forces the chip to recompose instead of skipping; $$default goes through
                // unchanged.
                int iA = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GuideShortcuts.GuideShortcutChip(this.icon, this.label, this.onClick, this.enabled, composer, iA, this.$$default);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // As in variant 0, the low bit is forced so the red zone button recomposes on
                // restart.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i = this.$$default;
                RedZoneComposables.updateRedZoneActionButton(this.label, this.enabled, this.icon, this.onClick, composer, changed, i);
                return Unit.INSTANCE;
        }
    }
}
