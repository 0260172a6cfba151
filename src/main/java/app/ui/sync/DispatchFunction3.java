/*
 * A three-argument lambda that routes to one of nine composable content functions by arity. It
 * passes the stored State first, then the scope, Composer and changed-flags Integer it receives.
 * Case 0 expects an AnimatedVisibilityScope, case 4 a RowScope, and every other case a
 * LazyItemScope. The target's own return value is passed back unchanged.
 */
package app.ui.sync;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.dvr.DvrScreenKt;

import app.search.SearchScreenKt;

import app.ui.login.DuckTvLoginScreenKt;

import app.ui.settings.SettingsScreenContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityScope;

public final class DispatchFunction3 implements Function3 {
    public final int arity;
    /**
     * The same State object is handed to the target on every call; this class never reads it.
     */
    public final State state;

    /**
     * Arity is fixed for each instance, so each object always reaches the same target; values
     * outside 0 to 7 reach the default.
     */
    public DispatchFunction3(State state, int arity) {
        this.arity = arity;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.arity) {
            case 0:
                // The required type of the first argument depends on the case; for example, a
                // LazyItemScope passed where case 0 expects an AnimatedVisibilityScope throws
                // ClassCastException.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // Unlike DispatchFunction2, the flags here come from the caller and are forwarded
                // as given, with no bit set and no updateChangedFlags call.
                int changedFlags = ((Integer) obj3).intValue();
                return SyncStatusKt.syncStatusIndicatorContent(this.state, animatedVisibilityScope, composer, changedFlags);
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionAItem(this.state, lazyItemScope, composer2, intValue);
            case 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionBItem(this.state, lazyItemScope2, composer3, intValue2);
            case 3:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionCItem(this.state, lazyItemScope3, composer4, intValue3);
            case 4:
                RowScope composeEventScope = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int buttonChangedFlags = ((Integer) obj3).intValue();
                return DuckTvLoginScreenKt.loginButtonText(this.state, composeEventScope, composer5, buttonChangedFlags);
            case 5:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionAItem(this.state, lazyItemScope4, composer6, intValue4);
            case 6:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionBItem(this.state, lazyItemScope5, composer7, intValue5);
            case 7:
                LazyItemScope lazyItemScope6 = (LazyItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionCItem(this.state, lazyItemScope6, composer8, intValue6);
            // Default covers arity 8 and any other value outside 0 to 7, calling composeRadioItem.
            default:
                LazyItemScope lazyItemScope7 = (LazyItemScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                return SettingsScreenContent.composeRadioItem(this.state, lazyItemScope7, composer9, intValue7);
        }
    }
}
