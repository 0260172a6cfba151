package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls GuideOptionsOverlay again using only a composer. It passes the guide UI state, twenty
 * callbacks, three change masks and a defaults mask, all captured at construction. Compose packs a
 * few bits per parameter into each int, so a call with this many parameters carries several masks.
 */
public final class GuideOptionsOverlayContent implements Function2 {
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;
    public final Function0 onAction1;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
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
    public final EpgUiState onValue1;
    public final Function1 onValue2;
    public final Function1 onValue3;
    public final Function1 onValue4;
    /**
     * A Function0 passed in the slot after the three Function1 callbacks and before onAction15; no
     * field is named onAction14.
     */
    public final Function0 state;

    /**
     * Takes the UI state first, then thirteen Function0 actions, three Function1 callbacks and
     * four more Function0 values. The three change masks and the defaults mask come last, in the
     * order the overlay call expects them.
     */
    public GuideOptionsOverlayContent(EpgUiState epgUiState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function1 function1, Function1 function12, Function1 function13, Function0 function014, Function0 function015, Function0 function016, Function0 function017, int i, int i2, int i3, int i4) {
        this.onValue1 = epgUiState;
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
        this.onAction12 = function012;
        this.onAction13 = function013;
        this.onValue2 = function1;
        this.onValue3 = function12;
        this.onValue4 = function13;
        this.state = function014;
        this.onAction15 = function015;
        this.onAction16 = function016;
        this.onAction17 = function017;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets its lowest bit set, the flag the Compose runtime reads to force
        // recomposition. The other two masks are remapped as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // defaults is forwarded untouched as the overlay's default-argument mask.
        CompactGuideDialogs.GuideOptionsOverlay(this.onValue1, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.onAction12, this.onAction13, this.onValue2, this.onValue3, this.onValue4, this.state, this.onAction15, this.onAction16, this.onAction17, composer, flags, flags1, flags2, this.defaults);
        return Unit.INSTANCE;
    }
}
