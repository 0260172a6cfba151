/*
 * Deferred composable call that, when invoked with a Composer, draws a setting row for variant 0
 * or a setting field for any other variant, using the stored text and callback.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NamedBlockCall implements Function2 {
    public final int variant;
    public final Function1 callback;
    public final String text;
    public final int changed;

    /**
     * Parameter order differs from field order; only variant decides which composable invoke
     * calls.
     */
    public NamedBlockCall(String text, Function1 callback, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                {
                    // Sets the lowest bit of the stored changed mask before updateChangedFlags and
                    // passes the result as the callee's changed argument; the second invoke
                    // argument is only cast and otherwise ignored.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SettingRowComposables.SettingRow(this.text, callback, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SettingFieldComposables.SettingField(this.text, callback, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
