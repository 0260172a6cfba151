/*
 * Combines a first channel list (L$0), a second channel list (L$1) and the favorites (L$2) into
 * the channel list to show. Favorites are reduced to a set of content ids. When the filter state's
 * favoritesOnly flag is on, the second list is narrowed to channels whose id is in that set.
 * Otherwise the second list is used unless it is empty, and then the first list is returned.
 * $r8$classId chooses between two branches that perform the same steps.
 */
package app.guide;

import app.futures.DrawingHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Favorite;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FavoriteFilter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List L$0;
    public List L$1;
    public List L$2;
    public final int $r8$classId;
    public final GuideFilterState this$0;

    /**
     * i becomes $r8$classId: 0 picks the first branch, and any other value picks the default
     * branch.
     */
    public FavoriteFilter(GuideFilterState guideFilterState, Continuation continuation, int i) {
        super(4, continuation);
        this.$r8$classId = i;
        this.this$0 = guideFilterState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GuideFilterState guideFilterState = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                List list = this.L$0;
                List list2 = this.L$1;
                List list3 = this.L$2;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Presized to the favorites count, since a List always reports its size; each
                // favorite adds its content id boxed as a Long.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    arrayList.add(new Long(((Favorite) it.next()).getContentId()));
                }
                // toSet drops duplicate ids; each channel's id is then tested against this set
                // with containsLongValue.
                Set set = CollectionsKt.toSet(arrayList);
                // The first list is the default result, returned when favoritesOnly is off and the
                // second list is empty.
                Object result = list;
                if (guideFilterState.favoritesOnly) {
                    ArrayList arrayList2 = new ArrayList();
                    // Worked example: favorite ids {5, 7} and a second list with ids [1, 5] give
                    // [5]. A second list [1, 2] matches nothing, so the first list [5, 7, 9] is
                    // filtered instead and gives [5, 7].
                    for (Object obj2 : list2) {
                        if (DrawingHelpersKt.containsLongValue(((Channel) obj2).getId(), set)) {
                            arrayList2.add(obj2);
                        }
                    }
                    // No favorite in the primary list: fall back to the full channel list
                    if (arrayList2.isEmpty()) {
                        arrayList2 = new ArrayList();
                        for (Object obj3 : list) {
                            if (DrawingHelpersKt.containsLongValue(((Channel) obj3).getId(), set)) {
                                arrayList2.add(obj3);
                            }
                        }
                    }
                    result = arrayList2;
                } else if (!list2.isEmpty()) {
                    result = list2;
                }
                // Returned directly; the body never suspends, so COROUTINE_SUSPENDED is never the
                // result.
                return result;
            }
            // Same steps as branch 0, reading the same three fields.
            default: {
                List list = this.L$0;
                List list2 = this.L$1;
                List list3 = this.L$2;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    arrayList.add(new Long(((Favorite) it.next()).getContentId()));
                }
                Set set = CollectionsKt.toSet(arrayList);
                Object result = list;
                if (guideFilterState.favoritesOnly) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        if (DrawingHelpersKt.containsLongValue(((Channel) obj2).getId(), set)) {
                            arrayList2.add(obj2);
                        }
                    }
                    // No favorite in the primary list: fall back to the full channel list
                    if (arrayList2.isEmpty()) {
                        arrayList2 = new ArrayList();
                        for (Object obj3 : list) {
                            if (DrawingHelpersKt.containsLongValue(((Channel) obj3).getId(), set)) {
                                arrayList2.add(obj3);
                            }
                        }
                    }
                    result = arrayList2;
                } else if (!list2.isEmpty()) {
                    result = list2;
                }
                return result;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (this.$r8$classId) {
            case 0: {
                FavoriteFilter favoriteFilter = new FavoriteFilter(this.this$0, continuation, 0);
                favoriteFilter.L$0 = list;
                favoriteFilter.L$1 = list2;
                favoriteFilter.L$2 = list3;
                return favoriteFilter.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                FavoriteFilter favoriteFilter = new FavoriteFilter(this.this$0, continuation, 1);
                favoriteFilter.L$0 = list;
                favoriteFilter.L$1 = list2;
                favoriteFilter.L$2 = list3;
                return favoriteFilter.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
