/*
 * Pairs the active live source with the current provider, and builds a provider-based source when
 * no explicit source is given. Each call to invoke builds a fresh instance that holds the two
 * inputs and runs its body at once. The body never suspends, so the Pair is returned directly.
 */
package app.guide;

import kotlin.Pair;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.Provider;

public final class ActiveSourceResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ActiveLiveSource source;
    public Provider provider;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ActiveLiveSource activeLiveSource = (ActiveLiveSource) obj;
        Provider provider = (Provider) obj2;
        Continuation continuation = (Continuation) obj3;
        ActiveSourceResolver resolver = new ActiveSourceResolver(3, continuation);
        resolver.source = activeLiveSource;
        resolver.provider = provider;
        return resolver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActiveLiveSource activeLiveSource = this.source;
        Provider provider = this.provider;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the passed result holds a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // Without an explicit source the provider itself becomes the source
        if (activeLiveSource == null && provider != null) {
            activeLiveSource = new ActiveLiveSource.ProviderSource(provider.getId());
        }
        // When both inputs are null the result is a pair of two nulls. A non-null source is passed
        // through unchanged, even when the provider is null.
        return new Pair(activeLiveSource, provider);
    }

    public ActiveSourceResolver(int i, Continuation continuation) {
        super(i, continuation);
    }
}
