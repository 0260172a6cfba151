/*
 * Runs one of two composables again with a new Composer: kind 0 calls CacheEntry.ColorSwatch and
 * kind 1 calls GuideFlowComposables.ColoredLabel. The constructor used sets kind. argument holds
 * the Modifier for kind 0 or the String for kind 1.
 */
package app.home.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.settings.GuideFlowComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallbackLambda implements Function2 {
    public final int kind;
    public final Object argument;
    /**
     * For kind 0 this holds the changed flags that get the force bit. For kind 1 it is the label's
     * int argument.
     */
    public final int value;
    public final long color;
    /**
     * For kind 1 this holds the changed flags that get the force bit. For kind 0 it is passed
     * unchanged as the last argument.
     */
    public final int flags;

    public ComposableCallbackLambda(int value, int flags, long color, String str) {
        this.kind = 1;
        this.argument = str;
        this.value = value;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                int flags = this.flags;
                CacheEntry.ColorSwatch(this.color, (Modifier) argument, composer, value, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                long color = this.color;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GuideFlowComposables.ColoredLabel((String) argument, this.value, color, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableCallbackLambda(long color, Modifier modifier, int value, int flags) {
        this.kind = 0;
        this.color = color;
        this.argument = modifier;
        this.value = value;
        this.flags = flags;
    }
}
