package app.home.flow;

import com.bririro.domain.model.Category;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Coroutine body that drops entries from the shared map whose keys are no longer category ids in
 * the current UI state.
 */
public final class RetainCategoryKeys extends b8.i_2 implements k8.e_2 {
    public final Map categoryIdMap;
    public final k0.p1_2 categoriesState;

    public RetainCategoryKeys(Map map, k0.p1_2 mutableState, Z7.c_2 continuation) {
        super(2, continuation);
        this.categoryIdMap = map;
        this.categoriesState = mutableState;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new RetainCategoryKeys(this.categoryIdMap, this.categoriesState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RetainCategoryKeys) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // Reads categories when the body runs, so the pruning follows the latest state rather than
        // the one at launch.
        Iterable iterable = ((HomeUiState) this.categoriesState.getValue()).categories;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(new Long(((Category) it.next()).getId()));
        }
        // Removing through keySet mutates the map itself; an empty category list clears it
        // entirely.
        this.categoryIdMap.keySet().retainAll(linkedHashSet);
        return V7.F_2.a;
    }
}
