/*
 * Bundles the callbacks, focus requester and guide UI state for one guide content layout. When
 * invoked with a column scope, composer and change mask, it forwards all of them to either the
 * screen composable or the panel composable. The mode set at construction picks the target. Both
 * targets receive the same twenty-two captured values in the same order, followed by the scope,
 * composer and mask.
 */
package app.guide;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GuideContentBuilder implements Function3 {
    /**
     * 0 routes to guideContentScreen; every other value routes to guideContentPanel.
     */
    public final int mode;
    public final FocusRequester focusRequester;
    public final Function0 onAction1;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
    public final Function0 onAction14;
    public final Function0 onAction15;
    public final Function0 onAction16;
    public final Function0 onAction17;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    /**
     * Holds the guide UI state, which is passed in the thirteenth position to both targets.
     */
    public final EpgUiState onValue1;
    public final Function1 onValue2;
    public final Function1 onValue3;
    public final Function1 onValue4;

    /**
     * Parameters come in forwarding order: eleven actions, the focus requester, the UI state,
     * three Function1 callbacks, then six more actions, and the final int is the mode. Reordering
     * any of them without changing both calls would pass values to the wrong slots. Since most of
     * them are Function0, the compiler would not catch a swap.
     */
    public GuideContentBuilder(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, FocusRequester focusRequester, EpgUiState epgUiState, Function1 function12, Function1 function13, Function1 function14, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, int i) {
        this.mode = i;
        this.onAction1 = function0;
        this.onAction2 = function02;
        this.onAction3 = function03;
        this.onAction4 = function04;
        this.onAction5 = function05;
        this.onAction6 = function06;
        this.onAction7 = function07;
        this.onAction8 = function08;
        this.onAction9 = function09;
        this.onAction10 = function010;
        this.onAction11 = function011;
        this.focusRequester = focusRequester;
        this.onValue1 = epgUiState;
        this.onValue2 = function12;
        this.onValue3 = function13;
        this.onValue4 = function14;
        // Actions twelve to seventeen follow the three Function1 callbacks in both calls.
        this.onAction12 = function012;
        this.onAction13 = function013;
        this.onAction14 = function014;
        this.onAction15 = function015;
        this.onAction16 = function016;
        this.onAction17 = function017;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The mask is unboxed and passed on unchanged. A null or non-Integer third argument fails
        // here, before either composable runs.
        int changed = (Integer) obj3;
        switch (mode) {
            case 0:
                return CompactGuideDialogs.guideContentScreen(this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.focusRequester, this.onValue1, this.onValue2, this.onValue3, this.onValue4, this.onAction12, this.onAction13, this.onAction14, this.onAction15, this.onAction16, this.onAction17, scope, composer, changed);
            default:
                return CompactGuideDialogs.guideContentPanel(this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.focusRequester, this.onValue1, this.onValue2, this.onValue3, this.onValue4, this.onAction12, this.onAction13, this.onAction14, this.onAction15, this.onAction16, this.onAction17, scope, composer, changed);
        }
    }
}
