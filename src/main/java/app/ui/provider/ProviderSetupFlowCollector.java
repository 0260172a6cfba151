/*
 * A flow collector with two behaviours, chosen by kind. Kind 0 reacts to each non-null Provider by
 * rewriting the view model's setup state through an atomic compare-and-set loop. The default kind
 * turns each emitted provider list into the set of file-based playlist URLs and publishes it in
 * fileSources. Neither branch suspends.
 */
package app.ui.provider;

import kotlin.collections.CollectionsKt;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;
import com.bririro.domain.model.Provider;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import app.scrobble.StringPrefixUtilsKt;

public final class ProviderSetupFlowCollector implements FlowCollector {

    public final int kind;
    public final ProviderSetupViewModel viewModel;

    public ProviderSetupFlowCollector(ProviderSetupViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {

            case 0: {
                // Null emissions are ignored and leave the state unchanged.
                if ((Provider) obj != null) {
                    ProviderSetupViewModel viewModel = this.viewModel;
                    MutableStateFlow stateFlow = viewModel.state;
                    Object value = stateFlow.getValue();
                    // The copy takes a fixed argument list and mask constant; both copy calls must
                    // stay identical so that a retry applies the same change.
                    Object updated = ProviderSetupState.copy(
                            (ProviderSetupState) value,
                            false, false, null, null, null, null, 0, 0,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, false,
                            null,
                            268435451);
                    // compareAndSet fails if another writer replaced the state after the read. The
                    // loop then rebuilds the copy from the newer value, so that writer's change is
                    // kept rather than overwritten.
                    while (!stateFlow.compareAndSet(value, updated)) {
                        value = stateFlow.getValue();
                        updated = ProviderSetupState.copy(
                                (ProviderSetupState) value,
                                false, false, null, null, null, null, 0, 0,
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, false, false,
                                null,
                                268435451);
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                // Collect the local playlist files still referenced by saved providers
                Iterable<Provider> providers = (List<Provider>) obj;
                ProviderSetupViewModel viewModel = this.viewModel;
                MutableStateFlow fileSources = viewModel.fileSources;

                List<String> targetList = new ArrayList<>();
                for (Iterator<Provider> iterator = providers.iterator(); iterator.hasNext(); ) {
                    Provider current = iterator.next();
                    String m3u = current.getM3uUrl();
                    if (!StringPrefixUtilsKt.startsWith(m3u, "file://", false)) {
                        m3u = null;
                    }
                    if (m3u != null) targetList.add(m3u);
                }
                // Duplicates collapse: two providers sharing one file URL add a single entry, and
                // an empty provider list publishes an empty set.
                Set fileUrls = CollectionsKt.toSet(targetList);

                fileSources.getClass();
                fileSources.setValue(fileUrls);
                return Unit.INSTANCE;
            }
        }
    }
}
