/*
 * Narrows a list of live source options to the ones the home screen can offer and stores the
 * result in the view model's ui state. The list arrives as the suspend function's first argument,
 * and create puts it into L$0 of a fresh instance. Combined M3U sources are kept, and provider
 * sources depend on the matching provider in the current state. Any other source kind throws
 * NoWhenBranchMatchedException. invoke discards invokeSuspend's result and returns Unit.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterProviderSources extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final HomeViewModel viewModel;

    public FilterProviderSources(Continuation completion, HomeViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        FilterProviderSources filterProviderSources = new FilterProviderSources(continuation, this.viewModel);
        filterProviderSources.L$0 = object;
        return filterProviderSources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        FilterProviderSources filterProviderSources = (FilterProviderSources) create((List) obj, continuation);
        Unit unit = Unit.INSTANCE;
        filterProviderSources.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The cast is unchecked, so a list holding anything other than options fails inside the
        // loop below.
        List<ActiveLiveSourceOption> allowed = (List) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        Object value;
        HomeUiState state;
        ArrayList filteredSources;
        do {
            value = mutableStateFlow.getValue();
            state = (HomeUiState) value;
            // The filtered list is rebuilt on each pass because it depends on the providers in the
            // state just read.
            filteredSources = new ArrayList<>();
            for (ActiveLiveSourceOption option : allowed) {
                ActiveLiveSource source = option.getSource();
                if (source instanceof ActiveLiveSource.ProviderSource) {
                    // provider sources are kept only for M3U providers
                    Iterator iterator = state.providers.iterator();
                    // Takes the first provider whose id equals the source's provider id; with no
                    // match, type stays null and the option is dropped.
                    Provider match = null;
                    while (iterator.hasNext()) {
                        Provider provider = (Provider) iterator.next();
                        if (provider.getId() == ((ActiveLiveSource.ProviderSource) source).getProviderId()) {
                            match = provider;
                            break;
                        }
                    }
                    // Example: options [ProviderSource(3), CombinedM3uSource] with provider 3 of a
                    // non-M3U type yield [CombinedM3uSource]. Kept options stay in their input
                    // order.
                    ProviderType type = match == null ? null : match.getType();
                    if (type != ProviderType.M3U) {
                        continue;
                    }
                } else if (!(source instanceof ActiveLiveSource.CombinedM3uSource)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Reached by combined M3U sources, and by provider sources whose provider is M3U.
                filteredSources.add(option);
            }
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copy$default(state, null, null, null, false, filteredSources, null, false, null, null, null, null, null, null, false,
                false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null,
                0, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -17, 131071)));
        return Unit.INSTANCE;
    }
}
