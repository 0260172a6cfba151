/*
 * Replays one of four composables, chosen by kind, that each take a Modifier, a Composer, a
 * changed word and a flags word. Every branch forces bit 0 of changed through updateChangedFlags
 * and passes flags unchanged.
 */
package app.dvr;

public final class ComposableDividerWrapper implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int flags;

    // kind 0: showLivePulseDot, 1: DefaultCursorHandle, 2: FantasyDivider, 3: YahooAttributionOverVideo

    public ComposableDividerWrapper(androidx.compose.ui.Modifier modifier, int changed, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        java.lang.Integer i = (java.lang.Integer) changedArg;
        // kind 3 and any value outside 0 to 2 both reach YahooAttributionOverVideo through the
        // default branch.
        switch (kind) {
            case 0:
                // Each branch unboxes the Integer, which throws on null, and then ignores it.
                i.intValue();
                DvrScreenKt.showLivePulseDot(modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                break;
            case 1:
                i.intValue();
                androidx.compose.foundation.text.AndroidCursorHandle_androidKt.DefaultCursorHandle(modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                break;
            case 2:
                i.intValue();
                int dividerChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                app.fantasy.ui2.FantasyUiHelpers.FantasyDivider(modifier, c, dividerChanged, flags);
                break;
            default:
                i.intValue();
                int attributionChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                fantasy.ChannelOverlayState.YahooAttributionOverVideo(modifier, c, attributionChanged, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
