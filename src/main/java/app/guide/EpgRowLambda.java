/*
 * A two-argument Compose callback that holds a full set of arguments for one EPG row and, when
 * invoked with a Composer, calls EpgRow_WpaYGFA with them. Every captured value is stored as given
 * at construction and passed on unchanged, except the last four ints, which feed the trailing int
 * parameters of the row function. The second argument to invoke is only unboxed and otherwise
 * ignored, so the same captured values are replayed on every call.
 */
package app.guide;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpgRowLambda implements Function2 {
    public final com.bririro.domain.model.Channel channel;
    public final boolean favoritesOnly;
    public final boolean showProgress;
    public final java.util.List programs;
    /**
     * The window bounds and nowTime are longs passed straight through; this class does not check
     * that start comes before end.
     */
    public final long windowStartMs;
    public final long windowEndMs;
    public final State scrollState;
    /**
     * The four floats here are forwarded in this order; swapping any two would still compile but
     * send each value to the wrong parameter, since all share the type float.
     */
    public final float channelWidth;
    public final float rowHeight;
    public final float timelineWidth;
    public final float focusPadding;
    public final app.guide.EpgDensity cellStyle;
    public final float dividerWidth;
    public final long nowTime;
    public final ScrollState zoneState;
    public final java.util.Set expandedIds;
    public final java.util.Set selectedIds;
    /**
     * The five callbacks are stored, not called, here; only the row function decides when they
     * fire.
     */
    public final Function0 onProgramClick;
    public final Function0 onChannelClick;
    public final Function1 onScrollEnd;
    public final Function1 onFocusChange;
    public final Function1 onLoadMore;
    /**
     * These four ints are used only as the trailing int arguments of EpgRow_WpaYGFA, not as counts
     * or indexes anywhere in this class.
     */
    public final int columnCount;
    public final int rowCount;
    public final int startIndex;
    public final int endIndex;
    public EpgRowLambda(com.bririro.domain.model.Channel channel, boolean favoritesOnly, boolean showProgress, java.util.List programs, long windowStartMs, long windowEndMs, State scrollState, float channelWidth, float rowHeight, float timelineWidth, float focusPadding, app.guide.EpgDensity cellStyle, float dividerWidth, long nowTime, ScrollState zoneState, java.util.Set expandedIds, java.util.Set selectedIds, Function0 onProgramClick, Function0 onChannelClick, Function1 onScrollEnd, Function1 onFocusChange, Function1 onLoadMore, int columnCount, int rowCount, int startIndex, int endIndex) {
        this.channel = channel;
        this.favoritesOnly = favoritesOnly;
        this.showProgress = showProgress;
        this.programs = programs;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
        this.scrollState = scrollState;
        this.channelWidth = channelWidth;
        this.rowHeight = rowHeight;
        this.timelineWidth = timelineWidth;
        this.focusPadding = focusPadding;
        this.cellStyle = cellStyle;
        this.dividerWidth = dividerWidth;
        this.nowTime = nowTime;
        this.zoneState = zoneState;
        this.expandedIds = expandedIds;
        this.selectedIds = selectedIds;
        this.onProgramClick = onProgramClick;
        this.onChannelClick = onChannelClick;
        this.onScrollEnd = onScrollEnd;
        this.onFocusChange = onFocusChange;
        this.onLoadMore = onLoadMore;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the only input that changes between calls; it is passed to the row
        // function between the callbacks and the int flags.
        Composer composer = (Composer) obj;
        ((java.lang.Integer) obj2).intValue();
        // The order of arguments must match EpgRow_WpaYGFA exactly. Only columnCount is OR-ed with
        // 1, so its lowest bit is always set. The first three flag values go through RecomposeScopeImplKt.updateChangedFlags and
        // endIndex is passed unchanged.
        app.guide.EpgComposablesKt.EpgRow_WpaYGFA(this.channel, this.favoritesOnly, this.showProgress, this.programs, this.windowStartMs, this.windowEndMs, this.scrollState, this.channelWidth, this.rowHeight, this.timelineWidth, this.focusPadding, this.cellStyle, this.dividerWidth, this.nowTime, this.zoneState, this.expandedIds, this.selectedIds, this.onProgramClick, this.onChannelClick, this.onScrollEnd, this.onFocusChange, this.onLoadMore, composer, RecomposeScopeImplKt.updateChangedFlags(this.columnCount | 1), RecomposeScopeImplKt.updateChangedFlags(this.rowCount), RecomposeScopeImplKt.updateChangedFlags(this.startIndex), this.endIndex);
        // Returns Unit so the object satisfies Function2 with a value, as Kotlin callers expect.
        return Unit.INSTANCE;
    }
}
