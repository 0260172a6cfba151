/*
 * Replays a DvrScreenKt.showDvrSectionHeader call with the captured text, index and enabled
 * values, passing flags as the final argument.
 */
package app.dvr;

public final class ComposableTextWrapper implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final int index;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * The constructor takes index, changed and flags before text and enabled, which is a different
     * order from the call in invoke.
     */
    public ComposableTextWrapper(int index, int changed, int flags, String text, boolean enabled) {
        this.text = text;
        this.index = index;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changedArg).intValue();
        // Passes the captured changed with the force bit on.
        DvrScreenKt.showDvrSectionHeader(text, index, enabled, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
        return kotlin.Unit.INSTANCE;
    }
}
