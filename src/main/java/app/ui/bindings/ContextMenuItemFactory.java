/*
 * Forwards all eight arguments of a Function8 call unchanged to
 * ContextMenuComposables.drawMenuItem, and ContextMenuComposables wraps an instance in its
 * menuItemComposable lambda.
 */
package app.ui.bindings;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemFactory implements Function8<Modifier, String, Boolean, ContextMenuColors, Function3, Function0, ComposerImpl, Integer, Object> {
    @Override
    public final Object invoke(Modifier modifier, String label, Boolean z, ContextMenuColors contextMenuColors, Function3 icon, Function0 onClick, ComposerImpl composerImpl, Integer i) {
        // The Boolean and Integer arguments are unboxed for drawMenuItem's boolean and int
        // parameters, so null for either throws NullPointerException.
        return ContextMenuComposables.drawMenuItem(modifier, label, z, contextMenuColors, icon, onClick, composerImpl, i);
    }
}
