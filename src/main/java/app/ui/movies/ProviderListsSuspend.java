/*
 * A six-argument suspend lambda that combines five lists with the provider's id into a
 * MovieLibraryLensDependencies. invoke builds a new instance with the given continuation and
 * stores the five lists in fields p0 to p4. It then runs the body at once, which reads the lists
 * back in the same order and never suspends.
 */
package app.ui.movies;

import com.bririro.domain.model.Provider;

import java.util.List;

public final class ProviderListsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These fields are filled by invoke before invokeSuspend runs. Calling invokeSuspend on an
     * instance whose fields were never set passes nulls on.
     */
    public List p0;
    public List p1;
    public List p2;
    public List p3;
    public List p4;

    public final Provider provider;

    public ProviderListsSuspend(Provider provider, kotlin.coroutines.Continuation completion) {
        super(6, completion);
        this.provider = provider;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        List participantIds = (List)p0;
        List streams = (List)p1;
        List reactions = (List)p2;
        List follows = (List)p3;
        List coHostInvites = (List)p4;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p5;

        ProviderListsSuspend instance = new ProviderListsSuspend(provider, continuation);

        // Position matters: the list in argument n becomes list argument n of
        // MovieLibraryLensDependencies, after the provider id.
        instance.p0 = participantIds;
        instance.p1 = streams;
        instance.p2 = reactions;
        instance.p3 = follows;
        instance.p4 = coHostInvites;

        return instance.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object p0) {
        List WATCHLISTTypeIds = this.p0;
        List favoriteTypeIds = this.p1;
        List favoritePersonIds = this.p2;
        List followedPersonIds = this.p3;
        List excludedPersonIds = this.p4;

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried in the resumed value is rethrown before the result is built.
        kotlin.ResultKt.throwOnFailure(p0);

        return new MovieLibraryLensDependencies(provider.getId(), WATCHLISTTypeIds, favoriteTypeIds, favoritePersonIds, followedPersonIds, excludedPersonIds);
    }
}
