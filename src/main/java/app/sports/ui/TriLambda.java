/*
 * Holds one string and forwards a three-argument call to one of two text composables. The first
 * argument is a layout scope whose type depends on $r8$classId.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import app.update.UpdatePromptKt;
import kotlin.jvm.functions.Function3;

public final class TriLambda implements Function3 {
    public final int $r8$classId;
    public final String $value;

    public TriLambda(String str, int i) {
        this.$r8$classId = i;
        this.$value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 expects a RowScope and calls TeamDetailUi.detailLabel; any other id expects a
        // BoxScope and calls UpdatePromptKt.promptText. A mismatched scope or a non-Integer
        // changed value throws ClassCastException, and the callee's result is returned as is.
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.foundation.layout.RowScope $this$Row = (androidx.compose.foundation.layout.RowScope) obj;
                Composer $composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return TeamDetailUi.detailLabel(this.$value, $this$Row, $composer, changed);
            default:
                androidx.compose.foundation.layout.BoxScope $this$ScrollableStack = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer $composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return UpdatePromptKt.promptText(this.$value, $this$ScrollableStack, $composer2, changed2);
        }
    }
}
