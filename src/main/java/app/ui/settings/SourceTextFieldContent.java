/*
 * Replays a text field with the captured label, onChange and value. Kind 0 calls
 * SettingsComponents.SettingsTextField and any other kind calls
 * EpgSourceComposables.EpgSourceTextField. Both fields receive their arguments in the same order;
 * only the target composable differs.
 */
package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SourceTextFieldContent implements Function2 {
    public final int kind;
    public final String label;
    public final Function1 onChange;
    public final String value;
    public final int changed;

    /**
     * kind is the last parameter and comes after changed. Both are int, so reversing them compiles
     * and picks the wrong field.
     */
    public SourceTextFieldContent(String label, Function1 onChange, String value, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.onChange = onChange;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Composer composerArg = (Composer) composer;
        // The caller's changed value is never forwarded. Each branch only touches it, through
        // getClass or intValue, and both throw on null.
        Integer changedValue = (Integer) changedArg;
        // Kind 0 adds the force bit to the captured flags, as the other kind does
        // through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags before drawing the EPG source field.
        switch (kind) {
            case 0:
                {
                    changedValue.getClass();
                    String value = this.value;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SettingsComponents.SettingsTextField(this.label, onChange, value, composerArg, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changedValue.intValue();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EpgSourceComposables.EpgSourceTextField(this.label, onChange, this.value, composerArg, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
