package app.ui.movies;

import com.bririro.domain.model.Provider;

import java.util.List;

/**
 * Combines five lists into one MovieLibraryLensDependencies tagged with the provider id. The
 * superclass is given arity 6: five lists plus the continuation.
 */
public final class ProviderListsSuspend extends b8.i_2 implements k8.i_2 {
    public List p0;
    public List p1;
    public List p2;
    public List p3;
    public List p4;

    public final Provider provider;

    public ProviderListsSuspend(Provider provider, Z7.c_2 completion) {
        super(6, completion);
        this.provider = provider;
    }

    /**
     * Each call builds a fresh instance that holds its own copies of the arguments, so concurrent
     * combinations never share the list fields.
     */
    @Override
    public Object b(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        List participantIds = (List)p0;
        List streams = (List)p1;
        List reactions = (List)p2;
        List follows = (List)p3;
        List coHostInvites = (List)p4;
        Z7.c_2 continuation = (Z7.c_2)p5;

        // The copy reuses this provider, so every result carries the same provider id.
        ProviderListsSuspend instance = new ProviderListsSuspend(provider, continuation);

        instance.p0 = participantIds;
        instance.p1 = streams;
        instance.p2 = reactions;
        instance.p3 = follows;
        instance.p4 = coHostInvites;

        return instance.invokeSuspend(V7.F_2.a);
    }

    @Override
    public Object invokeSuspend(Object p0) {
        // The fields are read in the order p0..p4 and passed to the constructor in that same
        // order. Reordering either side would silently swap the lists.
        List WATCHLISTTypeIds = this.p0;
        List favoriteTypeIds = this.p1;
        List favoritePersonIds = this.p2;
        List followedPersonIds = this.p3;
        List excludedPersonIds = this.p4;

        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;

        // Rethrows the failure if the resumed value is one. This step must run before any result
        // is built.
        l4.u_2.X(p0);

        return new MovieLibraryLensDependencies(provider.getId(), WATCHLISTTypeIds, favoriteTypeIds, favoritePersonIds, followedPersonIds, excludedPersonIds);
    }
}
