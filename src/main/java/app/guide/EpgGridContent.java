/*
 * Restart lambda that calls EpgGrid again with every argument captured from the original call,
 * plus the composer supplied on recomposition. Alongside the grid's data, view window, density and
 * callbacks, it keeps two changed masks and a defaults mask and hands all of them back to EpgGrid.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EpgGridContent implements Function2 {
    public final List $channels;
    public final Function2 $onChannelClick;
    public final Function0 $onFocusChange;
    public final Function1 $onProgramClick;
    public final Function3 $onScrollEnd;
    public final Function3 $onScrollStart;
    public final Set $visibleChannels;
    public final long $viewEnd;
    public final long $viewStart;
    public final Modifier $modifier;
    public final EpgDensity $epgDensity;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Map $epgDataMap;
    public final Set $favoriteIds;
    public final Set $filteredChannels;
    public final Function1 $onBack;
    public final Long $selectedChannelId;

    /**
     * j is stored as $viewEnd and j2 as $viewStart, and invoke passes them back in that same
     * order, so each value returns to the argument position it came from.
     */
    public EpgGridContent(Modifier modifier, List list, Set set, Long l, Map map, long j, long j2, EpgDensity epgDensity, Function1 function1, Function2 function2, Function3 function3, Function3 function32, Function0 function0, Set set2, Set set3, Function1 function12, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$channels = list;
        this.$favoriteIds = set;
        this.$selectedChannelId = l;
        this.$epgDataMap = map;
        this.$viewEnd = j;
        this.$viewStart = j2;
        this.$epgDensity = epgDensity;
        this.$onProgramClick = function1;
        this.$onChannelClick = function2;
        this.$onScrollStart = function3;
        this.$onScrollEnd = function32;
        this.$onFocusChange = function0;
        this.$filteredChannels = set2;
        this.$visibleChannels = set3;
        this.$onBack = function12;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets 1 ORed in, which forces the body to run; the second mask goes
        // through updateChangedFlags with no extra bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Every captured value is read from a final field, so restarting always repeats the last
        // call's inputs, not newer ones.
        Modifier modifier = this.$modifier;
        List list = this.$channels;
        Set set = this.$favoriteIds;
        Long l = this.$selectedChannelId;
        Map map = this.$epgDataMap;
        long j = this.$viewEnd;
        long j2 = this.$viewStart;
        EpgDensity epgDensity = this.$epgDensity;
        Function1 function1 = this.$onProgramClick;
        Function2 function2 = this.$onChannelClick;
        Function3 function3 = this.$onScrollStart;
        Function3 function32 = this.$onScrollEnd;
        Function0 function0 = this.$onFocusChange;
        Set set2 = this.$filteredChannels;
        Set set3 = this.$visibleChannels;
        Function1 function12 = this.$onBack;
        // $$default is passed unchanged, so any parameter defaulted in the original call is
        // defaulted again.
        int i3 = this.$$default;
        // The argument order must match EpgGrid's signature exactly. The view window values go in
        // as (j, j2), the same order in which they were received.
        EpgComposablesKt.EpgGrid(modifier, list, set, l, map, j, j2, epgDensity, function1, function2, function3, function32, function0, set2, set3, function12, composer, updateChangedFlags, updateChangedFlags2, i3);
        return Unit.INSTANCE;
    }
}
