/*
 * Calls GuideTimeControlsRow again using only a composer. It passes eleven captured callbacks, a
 * focus requester, content padding, an enabled flag, two change masks and a defaults mask.
 */
package app.guide;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuideTimeControlsContent implements Function2 {
    public final FocusRequester focusRequester;
    public final int changed;
    public final int changed1;
    public final int defaults;
    /**
     * Forwarded as the row's boolean argument, right after the padding.
     */
    public final boolean enabled;
    public final Function0 onAction1;
    public final Function0 onAction10;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    /**
     * Holds the first Function0 argument, which is passed first to the row, ahead of onAction1.
     */
    public final Function0 onValue1;
    public final PaddingValues contentPadding;

    /**
     * The first eleven parameters are all Function0, so a misordered pair would still compile and
     * silently swap two actions. They are stored and forwarded in the same order.
     */
    public GuideTimeControlsContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, FocusRequester focusRequester, PaddingValues paddingValues, boolean z, int i, int i2, int i3) {
        this.onValue1 = function0;
        this.onAction1 = function02;
        this.onAction2 = function03;
        this.onAction3 = function04;
        this.onAction4 = function05;
        this.onAction5 = function06;
        this.onAction6 = function07;
        this.onAction7 = function08;
        this.onAction8 = function09;
        this.onAction9 = function010;
        this.onAction10 = function011;
        this.focusRequester = focusRequester;
        this.contentPadding = paddingValues;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
        // defaults reaches the row unchanged as its default-argument mask.
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first mask gets its lowest bit set, the flag the Compose runtime reads to force
        // recomposition. The second mask is remapped as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        GuideControls.GuideTimeControlsRow(this.onValue1, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.focusRequester, this.contentPadding, this.enabled, composer, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }
}
