/*
 * Adapts a three-argument lambda (item scope, composer, changed flags) into a call on RankingsUi,
 * casting each argument to its expected type.
 */
package app.sports.ui;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

// Lambda: forwards the item scope to one of two rankings items, picked by caseIndex.
public final class ConditionalAction implements Function3 {
    public final int caseIndex;
    public final RankingsUiState target;

    public ConditionalAction(RankingsUiState target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object invoke(Object left, Object c2, Object c3) {
        int caseIndex = this.caseIndex;
        LazyItemScope scope = (LazyItemScope) left;
        Composer composer = (Composer) c2;
        int u = ((Integer) c3).intValue();
        // caseIndex 0 selects PrimaryItem. Every other value, for example 1 or -1, selects
        // AlternateItem, and both get the same target and arguments.
        if (caseIndex != 0) return RankingsUi.AlternateItem(this.target, scope, composer, u);
        return RankingsUi.PrimaryItem(this.target, scope, composer, u);
    }
}
