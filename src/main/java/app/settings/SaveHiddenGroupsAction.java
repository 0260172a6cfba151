/*
 * Edit block that persists a set of hidden group names in the hiddenGroups preference as one
 * comma-joined string, or clears the key when the set is empty. create passes the same set into a
 * new instance and keeps the MutablePreferences in scope; invoke runs invokeSuspend on that copy
 * immediately and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public final class SaveHiddenGroupsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The set is held by reference and read only when invokeSuspend runs, so its contents at that
     * moment are what get stored.
     */
    public final Set groups;
    public Object scope;

    public SaveHiddenGroupsAction(Set set, Continuation continuation) {
        super(2, continuation);
        this.groups = set;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveHiddenGroupsAction saveHiddenGroupsAction = new SaveHiddenGroupsAction(this.groups, continuation);
        saveHiddenGroupsAction.scope = obj;
        return saveHiddenGroupsAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveHiddenGroupsAction saveHiddenGroupsAction = (SaveHiddenGroupsAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveHiddenGroupsAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Set set = this.groups;
        // An empty set removes the key; otherwise the groups are stored comma-joined.
        if (set.isEmpty()) {
            preferenceEditor.remove(SettingsKeys.hiddenGroups);
        } else {
            // Sorting first makes the string depend only on the set's contents, not its iteration
            // order: {"news", "kids"} is stored as "kids,news". With an empty prefix and postfix
            // and a limit of -1, "..." never appears.
            preferenceEditor.set(SettingsKeys.hiddenGroups, kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.sorted(set), ",", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }
}
