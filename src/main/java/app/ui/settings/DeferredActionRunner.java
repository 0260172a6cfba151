/*
 * Holds a label, an enabled flag, a click action and a flags word, and hands those same four
 * values plus the current Composer to the row composable chosen by kind.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import app.components.CheckRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.widgets.OptionRows;

// Composable lambda that renders one of four row variants, picked by kind.
public final class DeferredActionRunner implements Function2 {

    /**
     * 0 selects ToggleRow, 1 SwitchItem and 2 CheckRow; any other value, negatives included, falls
     * through to OptionRow.
     */
    public final int kind;
    public final String tag;
    public final boolean enabled;
    public final Function0 action;
    /**
     * Used only as the changed-flags word, with its low bit ORed in: position 4 reaches the row as
     * updateChangedFlags(5).
     */
    public final int position;

    /**
     * kind is the last constructor parameter although it is the first field, so callers must pass
     * it after the flags word.
     */
    public DeferredActionRunner(String str, boolean z, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.tag = str;
        this.enabled = z;
        this.action = function0;
        this.position = i;
    }
    @Override public final Object invoke(Object composer, Object obj) {
        ((Number) obj).intValue();
        switch (this.kind) {
            case 0: ToggleRows.ToggleRow(this.tag, this.enabled, this.action, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1)); return Unit.INSTANCE;
            case 1: SwitchItems.SwitchItem(this.tag, this.enabled, this.action, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1)); return Unit.INSTANCE;
            case 2: CheckRows.CheckRow(this.tag, this.enabled, this.action, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1)); return Unit.INSTANCE;
            default: OptionRows.OptionRow(this.tag, this.enabled, this.action, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1)); return Unit.INSTANCE;
        }
    }
}
