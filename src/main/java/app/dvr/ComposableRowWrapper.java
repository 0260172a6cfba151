/*
 * Captures the arguments of one DvrScreenKt.showDvrActionChip call and replays it as a Function2
 * of a Composer and an Integer. The chip receives label, the long color, the FocusRequester stored
 * as analytics, and onClick, followed by the Composer and changed with bit 0 forced.
 */
package app.dvr;

public final class ComposableRowWrapper implements kotlin.jvm.functions.Function2 {

    public final java.lang.String label;
    public final long color;
    public final androidx.compose.ui.focus.FocusRequester analytics;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ComposableRowWrapper(java.lang.String label, long color, androidx.compose.ui.focus.FocusRequester analytics, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.label = label;
        this.color = color;
        this.analytics = analytics;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changedArg).intValue();
        DvrScreenKt.showDvrActionChip(label, color, analytics, onClick, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
