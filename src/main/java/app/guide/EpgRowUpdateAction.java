/*
 * A two-argument Compose callback that, when invoked with a Composer, calls GuideTimelineHeader
 * with the eight values captured at construction. The second argument is only touched through
 * getClass, which throws on null, and is otherwise ignored.
 */
package app.guide;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpgRowUpdateAction implements Function2 {
    public final long startTime;
    public final long endTime;
    public final float rowHeight;
    public final float hourWidth;
    public final float scrollX;
    public final float scrollY;
    public final long nowTime;
    public final ScrollState layoutState;
    /**
     * index is used only as the trailing int argument: it is OR-ed with 1 and passed through
     * RecomposeScopeImplKt.updateChangedFlags, so its lowest bit is always set.
     */
    public final int index;
    public EpgRowUpdateAction(long startTime, long endTime, float rowHeight, float hourWidth, float scrollX, float scrollY, long nowTime, ScrollState layoutState, int index) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.rowHeight = rowHeight;
        this.hourWidth = hourWidth;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.nowTime = nowTime;
        this.layoutState = layoutState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((java.lang.Integer) obj2).getClass();
        // The argument order must match the header function's parameters.
        app.guide.EpgComposablesKt.GuideTimelineHeader(this.startTime, this.endTime, this.rowHeight, this.hourWidth, this.scrollX, this.scrollY, this.nowTime, this.layoutState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
        return Unit.INSTANCE;
    }
}
