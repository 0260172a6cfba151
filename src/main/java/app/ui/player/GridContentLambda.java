/*
 * Supplies lazy-list item content for two grid entries that share one set of inputs: two focus
 * requesters, a click callback and a MutableState. kind 0 renders through firstGridItemContent and
 * any other value through secondGridItemContent. invoke returns whatever the chosen function
 * returns.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class GridContentLambda implements Function3 {
    public final int kind;
    public final FocusRequester first;
    public final Function0 onClick;
    public final MutableState state;
    /**
     * Passed after state, so it comes after first in both content calls.
     */
    public final FocusRequester second;

    public GridContentLambda(FocusRequester first, Function0 onClick, MutableState state, FocusRequester second, int kind) {
        this.kind = kind;
        this.first = first;
        this.onClick = onClick;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // For example, kind 0 selects firstGridItemContent, while 1 or -1 both select
        // secondGridItemContent.
        switch (this.kind) {
            default: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState state = this.state;
                FocusRequester second = this.second;
                // The scope must be a LazyItemScope, so this lambda fits a lazy list item slot.
                return PlayerOverlays.secondGridItemContent(this.first, this.onClick, state, second, scope, composer, changed);
            }
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState state = this.state;
                FocusRequester second = this.second;
                return PlayerOverlays.firstGridItemContent(this.first, this.onClick, state, second, scope, composer, changed);
            }
        }
    }
}
