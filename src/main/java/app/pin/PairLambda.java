/*
 * Bundles two three-argument lambdas with a tag and a label and forwards them, together with a
 * BoxScope, to a layout in ChannelOverlayState. The branch fixed at construction decides the
 * layout: 0 gives pairRow, and any other value gives pairColumn.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PairLambda implements Function3 {
    public final int branch;
    public final Function3 primary;
    public final Function3 secondary;
    public final String tag;
    public final String label;

    /**
     * The branch is the last argument here, after the four captured values.
     */
    public PairLambda(Function3 primary, Function3 secondary, String tag, String label, int branch) {
        this.branch = branch;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (branch) {
            case 0:
                // Both targets receive identical arguments in the same order; only the layout
                // differs.
                return ChannelOverlayState.pairRow(this.primary, this.secondary, this.tag, this.label, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ChannelOverlayState.pairColumn(this.primary, this.secondary, this.tag, this.label, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
