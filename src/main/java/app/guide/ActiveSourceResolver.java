package app.guide;

import V7.F_2;

import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.Provider;

/**
 * Pairs the active live source with the provider, filling in a source when only the provider is
 * known.
 */
public final class ActiveSourceResolver extends b8.i_2 implements k8.f_2 {
    public ActiveLiveSource source;
    public Provider provider;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ActiveLiveSource activeLiveSource = (ActiveLiveSource) obj;
        Provider provider = (Provider) obj2;
        Z7.c_2 continuation = (Z7.c_2) obj3;
        ActiveSourceResolver resolver = new ActiveSourceResolver(3, continuation);
        resolver.source = activeLiveSource;
        resolver.provider = provider;
        return resolver.invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActiveLiveSource activeLiveSource = this.source;
        Provider provider = this.provider;
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // Without an explicit source the provider itself becomes the source
        if (activeLiveSource == null && provider != null) {
            activeLiveSource = new ActiveLiveSource.ProviderSource(provider.getId());
        }
        return new V7.l(activeLiveSource, provider);
    }

    public ActiveSourceResolver(int i, Z7.c_2 continuation) {
        super(i, continuation);
    }
}
