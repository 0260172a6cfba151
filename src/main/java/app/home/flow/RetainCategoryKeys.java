/*
 * Prunes a map keyed by category id so it keeps only entries for categories in the current home
 * state. It gathers the ids of all listed categories into a set, then removes every other key from
 * the map in place.
 */
package app.home.flow;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.bririro.domain.model.Category;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class RetainCategoryKeys extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map categoryIdMap;
    public final State categoriesState;

    public RetainCategoryKeys(Map map, State mutableState, Continuation continuation) {
        super(2, continuation);
        this.categoryIdMap = map;
        this.categoriesState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetainCategoryKeys(this.categoryIdMap, this.categoriesState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RetainCategoryKeys) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = ((HomeUiState) this.categoriesState.getValue()).categories;
        // Ids are boxed as Long so retainAll can match them against the keys with equals.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(new Long(((Category) it.next()).getId()));
        }
        // Removing through keySet drops the entries from the map itself. Keys {1, 2, 5} with
        // categories 1 and 5 leave {1, 5}, and an empty category list empties the map.
        this.categoryIdMap.keySet().retainAll(linkedHashSet);
        return Unit.INSTANCE;
    }
}
