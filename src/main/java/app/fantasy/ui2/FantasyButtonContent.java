/*
 * Replays a call to one of four button-like composables. The call uses the text, selected state,
 * click callback, modifier, enabled flag and flags captured at construction. variant picks the
 * callee: 0 gives FantasyButton, 1 trackSelectionItem, 2 SearchBar, and any other value
 * promptButtonWithFlags. The integer passed to invoke is only unboxed or null-checked; the
 * captured changed and defaults values are what reach the callee.
 */
package app.fantasy.ui2;

import app.search.SearchScreenKt;
import app.ui.player.PlayerDialogs;
import app.update.UpdatePromptKt;

public final class FantasyButtonContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean selected;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Flags from the original call; they are OR-ed with 1 before every replay.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged to whichever callee runs.
     */
    public final int defaults;

    /**
     * Here the variant is the last argument and enabled comes after the modifier.
     */
    public FantasyButtonContent(String str, boolean z, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, boolean z2, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.selected = z;
        this.onClick = function0;
        this.enabled = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once up front, since all four branches pass it as the fifth argument.
        boolean z = this.enabled;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.text;
                boolean z2 = this.selected;
                kotlin.jvm.functions.Function0 function0 = this.onClick;
                androidx.compose.ui.Modifier modifier = this.modifier;
                // Every variant forces recomposition by setting bit 1 in the flags it passes on.
                FantasyConnectUiKt.FantasyButton(str, z2, function0, modifier, z, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // These callees receive the flags with bit 1 set as well.
                PlayerDialogs.trackSelectionItem(this.text, this.selected, this.onClick, this.modifier, z, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchBar(this.text, this.selected, this.onClick, this.modifier, z, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                UpdatePromptKt.promptButtonWithFlags(this.text, this.selected, this.onClick, this.modifier, z, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * In this signature enabled comes before the modifier and the variant is fixed at 1, so it
     * always takes the trackSelectionItem path.
     */
    public FantasyButtonContent(String str, boolean z, kotlin.jvm.functions.Function0 function0, boolean z2, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.text = str;
        this.selected = z;
        this.onClick = function0;
        this.enabled = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
