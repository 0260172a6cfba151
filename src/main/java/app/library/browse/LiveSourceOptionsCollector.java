/*
 * Merges a provider list and a combined-profile list into one list of ActiveLiveSourceOption.
 * invoke, the three-argument entry used as a Function3, creates a fresh instance holding both
 * lists and runs invokeSuspend at once. invokeSuspend never suspends and returns the built list
 * directly. Providers come first, each always marked selectable; combined profiles follow, marked
 * selectable only when enabled with at least one enabled member.
 */
package app.library.browse;

import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.CombinedM3uProfile;
import com.bririro.domain.model.CombinedM3uProfileMember;
import com.bririro.domain.model.Provider;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LiveSourceOptionsCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List profiles;

    public List providers;

    /**
     * The arity given to SuspendLambda is 3, matching invoke's two lists plus its continuation.
     */
    public LiveSourceOptionsCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps the lists from separate invocations in separate fields.
        LiveSourceOptionsCollector liveSourceOptionsCollector = new LiveSourceOptionsCollector(3, continuation);
        liveSourceOptionsCollector.providers = list;
        liveSourceOptionsCollector.profiles = list2;
        return liveSourceOptionsCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        List providers = this.providers;
        List profiles = this.profiles;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when obj is a failed Result; the Unit passed by invoke goes
        // through.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.collections.builders.ListBuilder categoryList$Builder = (kotlin.collections.builders.ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            Provider provider = (Provider) it.next();
            // Provider options are tagged "M3U Provider" and always passed true, so every provider
            // is offered.
            categoryList$Builder.add(new ActiveLiveSourceOption(
                    new ActiveLiveSource.ProviderSource(provider.getId()),
                    provider.getName(), "M3U Provider", true));
        }
        Iterator it2 = profiles.iterator();
        while (it2.hasNext()) {
            CombinedM3uProfile combinedM3uProfile = (CombinedM3uProfile) it2.next();
            ActiveLiveSource.CombinedM3uSource combinedM3uSource = new ActiveLiveSource.CombinedM3uSource(combinedM3uProfile.getId());
            String name = combinedM3uProfile.getName();
            // A combined profile is usable only when enabled and at least one member is enabled
            z = false;
            // For example, an enabled profile with members [disabled, enabled] gets true at the
            // second member. An enabled profile with an empty member list gets false, and so does
            // a disabled profile.
            if (combinedM3uProfile.getEnabled()) {
                List<CombinedM3uProfileMember> members = combinedM3uProfile.getMembers();
                if (members == null || !members.isEmpty()) {
                    Iterator<CombinedM3uProfileMember> it3 = members.iterator();
                    while (it3.hasNext()) {
                        if (it3.next().getEnabled()) {
                            z = true;
                            break;
                        }
                    }
                }
            }
            // Combined entries are appended after all provider entries, and each list keeps its
            // input order.
            categoryList$Builder.add(new ActiveLiveSourceOption(combinedM3uSource,
                    name, "Combined M3U", z));
        }
        // build turns the builder into the read-only list that is returned.
        return kotlin.collections.CollectionsKt.build(categoryList$Builder);
    }
}
