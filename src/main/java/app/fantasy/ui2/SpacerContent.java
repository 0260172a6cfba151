/*
 * Replays an HGap_8Feqmps call with the captured gap and ORs bit 1 into the stored flags. No
 * default mask is captured or passed.
 */
package app.fantasy.ui2;

public final class SpacerContent implements kotlin.jvm.functions.Function2 {
    public final float gap;
    public final int changed;

    public SpacerContent(int i, float f) {
        this.gap = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.HGap_8Feqmps(this.gap, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
