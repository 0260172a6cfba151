/*
 * Supplies lazy-list item content for a set of overlay items that all take the same two callbacks
 * and one MutableState. kind selects which PlayerOverlays item function draws the row, and invoke
 * returns that function's result. Every branch casts the scope to LazyItemScope, takes the changed
 * value from the runtime and passes it on unchanged.
 */
package app.ui.player;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TrackDispatchLambda implements Function3 {
    /**
     * Chooses the renderer: 0 to 7 map to the first through eighth item functions, and any other
     * value to the ninth.
     */
    public final int kind;
    public final Function0 onFirst;
    public final Function0 onSecond;
    /**
     * Shared with the chosen item function, which may read or write it.
     */
    public final MutableState state;

    public TrackDispatchLambda(Function0 onFirst, Function0 onSecond, MutableState state, int kind) {
        this.kind = kind;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // For example, kind 3 calls fourthOverlayItemContent, and kind 8 or -1 falls into the
        // default and calls ninthOverlayItemContent.
        switch (this.kind) {
            // Any kind outside 0 to 7 lands here.
            default: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                // Every branch passes onFirst, onSecond and state in the same order, so only the
                // chosen function differs.
                return PlayerOverlays.ninthOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            // kind 0 uses the first item renderer.
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.firstOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            // kind 1 uses the second renderer; the mapping stays offset by one through case 7.
            case 1: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.secondOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.thirdOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            // kind 3 uses the fourth renderer.
            case 3: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.fourthOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            case 4: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.fifthOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            case 5: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.sixthOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            case 6: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.seventhOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
            // The last explicit case; a value of 8 goes to the default branch, not to a separate
            // case.
            case 7: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onSecond = this.onSecond;
                MutableState state = this.state;
                return PlayerOverlays.eighthOverlayItemContent(this.onFirst, onSecond, state, scope, composer, changed);
            }
        }
    }
}
