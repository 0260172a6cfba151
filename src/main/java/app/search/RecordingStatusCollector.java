/*
 * Collector that writes emitted values into SearchViewModel state, with kind choosing the mode.
 * Kind 0 takes a number and stores its int value in tabIndexState. Any other kind takes a list of
 * RecordingItem and derives two sets of channel IDs: those with status RECORDING go into
 * resultsState and those with status SCHEDULED go into suggestionsState. Each emission replaces
 * both sets wholesale and never suspends.
 */
package app.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.bririro.app.ui.screens.search.SearchViewModel;
import com.bririro.domain.model.RecordingItem;
import com.bririro.domain.model.RecordingStatus;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecordingStatusCollector implements FlowCollector {
    public final int kind;
    public final SearchViewModel viewModel;

    public RecordingStatusCollector(SearchViewModel searchViewModel, int i10) {
        this.kind = i10;
        this.viewModel = searchViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                int iIntValue = ((Number) obj).intValue();
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.tabIndexState;
                Integer num = new Integer(iIntValue);
                // getClass here only forces a null check on the state flow before the write.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(num);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                SearchViewModel searchViewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = searchViewModel.resultsState;
                // Example: items on channel 5 RECORDING, channel 5 RECORDING and channel 7
                // SCHEDULED give resultsState {5} and suggestionsState {7}. Duplicates collapse in
                // toSet, and items with any other status land in neither set. An empty list sets
                // both to empty sets.
                Iterable iterableU = (List) list;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterableU) {
                    if (((RecordingItem) obj2).getStatus() == RecordingStatus.RECORDING) {
                        arrayList.add(obj2);
                    }
                }
                // Presized to the filtered list's size; the 10 applies only to iterables with no
                // known size.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(Long.valueOf(((RecordingItem) it.next()).getChannelId()));
                }
                Set setA1 = kotlin.collections.CollectionsKt.toSet(arrayList2);
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(setA1);
                Iterable iterableU2 = (List) list;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : iterableU2) {
                    if (((RecordingItem) obj3).getStatus() == RecordingStatus.SCHEDULED) {
                        arrayList3.add(obj3);
                    }
                }
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(Long.valueOf(((RecordingItem) it2.next()).getChannelId()));
                }
                Set setA12 = kotlin.collections.CollectionsKt.toSet(arrayList4);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = searchViewModel.suggestionsState;
                mutableStateFlow3.getClass();
                mutableStateFlow3.setValue(setA12);
                return Unit.INSTANCE;
        }
    }
}
