/*
 * Edit block that stores a long under the guideAnchorTime preference. invoke calls create, which
 * copies the captured value into a new instance and keeps the MutablePreferences argument in
 * scope, then runs invokeSuspend at once and returns Unit; the write completes without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLongSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Stored unchanged; no range check is applied, so any long, including a negative one, is
     * written as given.
     */
    public final long value;

    public SaveLongSettingAction(long j, Continuation continuation) {
        super(2, continuation);
        this.value = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveLongSettingAction saveLongSettingAction = new SaveLongSettingAction(this.value, continuation);
        saveLongSettingAction.scope = obj;
        return saveLongSettingAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveLongSettingAction saveLongSettingAction = (SaveLongSettingAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveLongSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Boxed to Long for the generic set call; a failed Result was already rethrown above, so
        // nothing is written in that case.
        preferenceEditor.set(SettingsKeys.guideAnchorTime, new Long(this.value));
        return Unit.INSTANCE;
    }
}
