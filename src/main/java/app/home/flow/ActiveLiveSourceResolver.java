/*
 * Pairs an active live source with a provider, called as a three-argument suspend function taking
 * source, provider and continuation. invoke puts both values into a fresh instance and runs its
 * body at once. The body returns the Pair directly without suspending, and fills in a source from
 * the provider when none was given.
 */
package app.home.flow;

import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.Provider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ActiveLiveSourceResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ActiveLiveSource L$0;
    public Provider L$1;

    public ActiveLiveSourceResolver(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ActiveLiveSource source = (ActiveLiveSource) object;
        Provider provider = (Provider) object2;
        Continuation continuation = (Continuation) object3;
        // A fresh instance per call keeps each invocation's two values apart from any other call.
        ActiveLiveSourceResolver resolver = new ActiveLiveSourceResolver(3, continuation);
        resolver.L$0 = source;
        resolver.L$1 = provider;
        return resolver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ActiveLiveSource actual = this.L$0;
        Provider compat = this.L$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // without an explicit source, fall back to the provider itself
        if (actual == null) {
            // Example: no source and a provider with id 7 give Pair(ProviderSource(7), provider);
            // with both null the result is Pair(null, null).
            if (compat != null) {
                long id = compat.getId();
                actual = new ActiveLiveSource.ProviderSource(id);
            } else {
                actual = null;
            }
        }
        return new Pair(actual, compat);
    }
}
