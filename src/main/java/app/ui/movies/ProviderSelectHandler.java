/*
 * Suspend handler run for each selected Provider that starts a ProviderMoviesLoader coroutine for
 * it in a captured scope. create stores the provider in a fresh instance, and invoke runs that
 * instance at once. invokeSuspend launches the loader and returns Unit without waiting for it.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.domain.model.Provider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProviderSelectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object provider;
    /**
     * The scope the loader runs in; cancelling this scope, not this handler, ends the launched
     * loads.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MoviesViewModel viewModel;

    public ProviderSelectHandler(kotlinx.coroutines.CoroutineScope coroutineScope, MoviesViewModel moviesViewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProviderSelectHandler providerSelectHandler = new ProviderSelectHandler(this.scope, this.viewModel, continuation);
        providerSelectHandler.provider = obj;
        return providerSelectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Provider argument fails the cast.
        ProviderSelectHandler providerSelectHandler = (ProviderSelectHandler) create((Provider) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        providerSelectHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Provider provider = (Provider) this.provider;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // launch does not wait, so a quick run of provider changes can start several loaders that
        // run side by side in the scope.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new ProviderMoviesLoader(this.viewModel, provider, null));
        return Unit.INSTANCE;
    }
}
