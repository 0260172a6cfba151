/*
 * Restart lambda that runs one of two now-line overlay composables again using the values captured
 * from the original call. Branch 0 calls NowLineOverlay2, and any other $r8$classId calls
 * NowLineOverlay. Both receive the same timeline start, density, scroll offset, start alignment,
 * dark-theme state, start and end times, scroll state and changed mask.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimelineOverlayContent implements Function2 {
    public final int $r8$classId;
    public final ScrollState $$dirty;
    public final float $currentScrollOffset;
    public final float $density;
    public final long $endTime;
    public final float $guideStartAlign;
    public final State $isDark$delegate;
    public final long $startTime;
    public final float $timelineStartTime;
    public final int $$changed;

    /**
     * i2 is the branch id and i the changed mask; the ScrollState is kept in the field named
     * $$dirty.
     */
    public TimelineOverlayContent(float f, float f2, float f3, float f4, State state, long j, long j2, ScrollState navigationModifier, int i, int i2) {
        this.$r8$classId = i2;
        this.$timelineStartTime = f;
        this.$density = f2;
        this.$currentScrollOffset = f3;
        this.$guideStartAlign = f4;
        this.$isDark$delegate = state;
        this.$startTime = j;
        this.$endTime = j2;
        this.$$dirty = navigationModifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                State state = this.$isDark$delegate;
                long j = this.$startTime;
                long j2 = this.$endTime;
                ScrollState navigationModifier = this.$$dirty;
                // ORing 1 into the stored mask forces the body to run, and updateChangedFlags
                // adjusts the mask before the call.
                EpgComposablesKt.NowLineOverlay2(this.$timelineStartTime, this.$density, this.$currentScrollOffset, this.$guideStartAlign, state, j, j2, navigationModifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ScrollState navigationModifier2 = this.$$dirty;
                // Same arguments and mask handling as branch 0, sent to NowLineOverlay instead.
                EpgComposablesKt.NowLineOverlay(this.$timelineStartTime, this.$density, this.$currentScrollOffset, this.$guideStartAlign, this.$isDark$delegate, this.$startTime, this.$endTime, navigationModifier2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
