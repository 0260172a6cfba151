/*
 * A restart lambda that re-runs one of four modifier-plus-content composables, chosen by the $id
 * passed as the constructor's last argument. Ids 0, 1 and 2 map to SpringEntrance and two
 * text-context-menu providers. Any other id, negative ones included, falls through to
 * SimpleLayout. Each branch passes the captured modifier and content, the Composer from the first
 * invoke argument, and the captured change and default masks.
 */
package app.ui.theme;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PlatformContentLambda implements Function2<Object, Object, Object> {
    public final int $id;
    public final Modifier $modifier;
    public final Function2 $content;
    public final int $tmp0_$$changed;
    public final int $tmp12_$$default;

    /**
     * Unlike ComposableContentLambda, the id is not fixed per constructor, so the caller must pass
     * the id that matches the composable to restart.
     */
    public PlatformContentLambda(Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.$id = i3;
        this.$modifier = modifier;
        this.$content = function2;
        this.$tmp0_$$changed = i;
        this.$tmp12_$$default = i2;
    }

    // $id selects which composable this lambda re-invokes on recomposition.
    @Override
    public final Object invoke(Object p0, Object changed) {
        Composer composer = (Composer) p0;
        ((Integer) changed).intValue();
        switch (this.$id) {
            case 0:
                // OR-ing 1 into the saved mask before updateChangedFlags forces the restarted call
                // to run instead of skipping. Every branch does the same.
                PinStateUtils.SpringEntrance(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tmp0_$$changed | 1), this.$tmp12_$$default);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tmp0_$$changed | 1), this.$tmp12_$$default);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tmp0_$$changed | 1), this.$tmp12_$$default);
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.text.selection.SimpleLayoutKt.SimpleLayout(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tmp0_$$changed | 1), this.$tmp12_$$default);
                return Unit.INSTANCE;
        }
    }
}
