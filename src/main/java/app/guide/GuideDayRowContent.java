/*
 * Redraws one of two composables using only a composer: the guide day row or a settings flow
 * section, depending on which constructor built it. Both share the long and boolean fields, while
 * value and option hold different types in each mode.
 */
package app.guide;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.settings.GuideFlowComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuideDayRowContent implements Function2 {
    public final int mode;
    public final long selectedDayStart;
    /**
     * Holds a Function1 in mode 0 and a String in mode 1; invoke casts it according to mode.
     */
    public final Object value;
    /**
     * Holds PaddingValues in mode 0 and a Function0 in mode 1.
     */
    public final Object option;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    /**
     * Sets mode 1. Only this constructor stores a String and a Function0, which the default branch
     * of invoke casts back.
     */
    public GuideDayRowContent(String str, long j, boolean z, Function0 function0, int i, int i2) {
        this.mode = 1;
        this.value = str;
        this.selectedDayStart = j;
        this.selected = z;
        this.option = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Sets mode 0, so invoke calls GuideDayRow with the callback and padding stored here.
     */
    public GuideDayRowContent(long j, Function1 function1, PaddingValues paddingValues, boolean z, int i, int i2) {
        this.mode = 0;
        this.selectedDayStart = j;
        this.value = function1;
        this.option = paddingValues;
        this.selected = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuideControls.GuideDayRow(this.selectedDayStart, (Function1) this.value, (PaddingValues) this.option, this.selected, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the changed mask gets the forced bit added, as in mode
                // 0.
                GuideFlowComposables.guideFlowSection((String) this.value, this.selectedDayStart, this.selected, (Function0) this.option, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
