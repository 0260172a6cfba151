/*
 * Merges four input values into one result object as a five-argument suspend lambda whose fifth
 * argument is the Continuation. variant picks how the inputs are typed and stored and which result
 * is built: GuideCategoryData, ProviderFavorites, Quad, a Pair of three lists with a string, or an
 * array of four enums. invoke copies the inputs into first to fourth of a new instance for the
 * same case, then calls invokeSuspend on it, which reads those fields back. No step suspends, so
 * each call returns its result directly.
 */
package app.guide;

import app.favorites.ProviderFavorites;
import app.favorites.SavedHistorySnapshot;
import app.home.flow.Quad;
import kotlin.collections.CollectionsKt;
import com.bririro.domain.model.CategorySortMode;
import com.bririro.domain.model.ChannelNumberingMode;
import com.bririro.domain.model.GroupedChannelLabelMode;
import com.bririro.domain.model.LiveChannelGroupingMode;
import com.bririro.domain.model.LiveVariantPreferenceMode;
import com.bririro.domain.model.Provider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.ResultKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultBuilderCoroutine extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * The four slots are written only by invoke, on the new instance, and read by invokeSuspend;
     * what each slot holds depends on variant.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    // Selects which combination this lambda builds
    public final int variant;

    /**
     * arity goes to SuspendLambda; invoke always creates its new instances with arity 5.
     */
    public ResultBuilderCoroutine(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ResultBuilderCoroutine coroutine;
        int id = this.variant;
        // Each cast checks the input's type, so a value of the wrong type throws
        // ClassCastException, while null passes every cast.
        switch (id) {
            case 0:
                coroutine = new ResultBuilderCoroutine(5, 0, (Continuation) obj5);
                coroutine.first = (List) obj;
                coroutine.second = (List) obj2;
                coroutine.third = (Set) obj3;
                coroutine.fourth = (CategorySortMode) obj4;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                coroutine = new ResultBuilderCoroutine(5, 1, (Continuation) obj5);
                coroutine.first = (List) obj;
                // The snapshot goes to third and the list to second, swapped against argument
                // order; case 1 of invokeSuspend reads them back from those same slots.
                coroutine.third = (SavedHistorySnapshot) obj2;
                coroutine.second = (List) obj3;
                coroutine.fourth = (Provider) obj4;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 2:
                coroutine = new ResultBuilderCoroutine(5, 2, (Continuation) obj5);
                coroutine.first = (List) obj;
                coroutine.second = (List) obj2;
                coroutine.third = (Map) obj3;
                coroutine.fourth = (Map) obj4;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 3:
                coroutine = new ResultBuilderCoroutine(5, 3, (Continuation) obj5);
                coroutine.first = (List) obj;
                coroutine.second = (List) obj2;
                coroutine.third = (List) obj3;
                coroutine.fourth = (String) obj4;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            // Any variant other than 0 to 3 lands here, and the new instance gets variant 4, which
            // invokeSuspend also handles in its default branch.
            default:
                coroutine = new ResultBuilderCoroutine(5, 4, (Continuation) obj5);
                coroutine.first = (ChannelNumberingMode) obj;
                coroutine.second = (LiveChannelGroupingMode) obj2;
                coroutine.third = (GroupedChannelLabelMode) obj3;
                coroutine.fourth = (LiveVariantPreferenceMode) obj4;
                return coroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended;
        Object result;
        String providerName;
        Long providerId;
        int id = this.variant;
        switch (id) {
            case 0: {
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                Set hiddenGroups = (Set) this.third;
                CategorySortMode categorySortMode = (CategorySortMode) this.fourth;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch rethrows a failed resume result before building anything.
                ResultKt.throwOnFailure(obj);
                // The trailing true is passed as a constant in every result built by this case.
                result = new GuideCategoryData(firstList, secondList, hiddenGroups, categorySortMode, true);
                break;
            }
            case 1: {
                List firstList = (List) this.first;
                SavedHistorySnapshot savedHistorySnapshot = (SavedHistorySnapshot) this.third;
                List list = (List) this.second;
                Provider activeProvider = (Provider) this.fourth;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null provider leaves both id and name null; otherwise the id is boxed into a
                // new Long.
                providerId = (activeProvider != null) ? new Long(activeProvider.getId()) : null;
                providerName = activeProvider != null ? activeProvider.getName() : null;
                result = new ProviderFavorites(firstList, savedHistorySnapshot, list, providerId, providerName);
                break;
            }
            case 2: {
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                Map favoriteGroups = (Map) this.third;
                Map hiddenGroupMap = (Map) this.fourth;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                result = new Quad(firstList, secondList, favoriteGroups, hiddenGroupMap);
                break;
            }
            case 3: {
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                List thirdList = (List) this.third;
                String label = (String) this.fourth;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The three lists keep their argument order inside the outer list, which is then
                // paired with the string.
                List lists = CollectionsKt.listOf(new List[]{firstList, secondList, thirdList});
                result = new Pair(lists, label);
                break;
            }
            default: {
                ChannelNumberingMode numberingMode = (ChannelNumberingMode) this.first;
                LiveChannelGroupingMode groupingMode = (LiveChannelGroupingMode) this.second;
                GroupedChannelLabelMode labelMode = (GroupedChannelLabelMode) this.third;
                LiveVariantPreferenceMode variantMode = (LiveVariantPreferenceMode) this.fourth;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The four modes are returned in argument order as an Enum array, at indexes 0 to
                // 3.
                result = new Enum[]{numberingMode, groupingMode, labelMode, variantMode};
            }
        }
        return result;
    }
}
