/*
 * Coroutine body run once per provider value: it launches ProviderSeriesLoadAction for that
 * provider in a captured scope and returns without waiting for it. The scope and view model come
 * from the constructor, while the provider is set on the fresh instance made by create.
 */
package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.domain.model.Provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

public final class SeriesProviderCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object provider;
    public final CoroutineScope scope;
    public final SeriesViewModel viewModel;

    public SeriesProviderCollector(CoroutineScope scope, SeriesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object provider, Continuation continuation) {
        SeriesProviderCollector collector = new SeriesProviderCollector(scope, viewModel, continuation);
        // The provider is kept in a field rather than passed to the constructor, so create reuses
        // the captured scope and view model while each run carries its own provider.
        collector.provider = provider;
        return collector;
    }

    @Override
    public final Object invoke(Object provider, Object continuation) {
        // The unit value passed here is the resumed result that invokeSuspend hands to kotlin.ResultKt.throwOnFailure.
        return ((SeriesProviderCollector) create((Provider) provider, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object providerObj) {
        Provider provider = (Provider) this.provider;
        kotlin.ResultKt.throwOnFailure(providerObj);
        // Each run starts its own job in scope, and nothing here cancels a load started for an
        // earlier provider.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProviderSeriesLoadAction(viewModel, provider, null));
        return kotlin.Unit.INSTANCE;
    }
}
