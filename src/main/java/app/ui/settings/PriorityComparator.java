/*
 * Compares objects in an order fixed by the int given at construction. Kinds 0 to 4 sort entries
 * by ascending priority, and any other kind sorts recording items by scheduled start time.
 */
package app.ui.settings;

import com.bririro.domain.model.CombinedM3uProfileMember;
import com.bririro.domain.model.ProviderEpgSourceAssignment;
import com.bririro.domain.model.RecordingItem;

import java.util.Comparator;

import kotlin.ranges.RangesKt;

public final class PriorityComparator implements Comparator {
    /**
     * Decides which element type compare casts to; sorting objects of any other type throws
     * ClassCastException.
     */
    public final int sortKind;

    public PriorityComparator(int i) {
        this.sortKind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.sortKind) {
            // Kinds 0 to 2 behave identically, sorting EPG source assignments by priority in the
            // order kotlin.comparisons.ComparisonsKt.compareValues gives.
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ProviderEpgSourceAssignment) first).getPriority(), ((ProviderEpgSourceAssignment) second).getPriority());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ProviderEpgSourceAssignment) first).getPriority(), ((ProviderEpgSourceAssignment) second).getPriority());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ProviderEpgSourceAssignment) first).getPriority(), ((ProviderEpgSourceAssignment) second).getPriority());
            case 3:
                // Kinds 3 and 4 compare combined M3U profile members, and compareValues orders a
                // null priority before any non-null one.
                return kotlin.comparisons.ComparisonsKt.compareValues(((CombinedM3uProfileMember) first).getPriority(), ((CombinedM3uProfileMember) second).getPriority());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CombinedM3uProfileMember) first).getPriority(), ((CombinedM3uProfileMember) second).getPriority());
            // Any kind above 4 or below 0 lands here. second and first are swapped to reverse the
            // order, so starts of 1000 and 2000 sort as 2000, then 1000.
            default:
                // Newest scheduled recording first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((RecordingItem) second).getScheduledStartMs(), ((RecordingItem) first).getScheduledStartMs());
        }
    }
}
