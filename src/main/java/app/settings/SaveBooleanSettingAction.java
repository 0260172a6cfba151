/*
 * Edit block that writes a boolean into the recordingWifiOnly preference. invoke creates a fresh
 * copy through create, which records the MutablePreferences being edited in scope, then runs
 * invokeSuspend directly and returns Unit; nothing here suspends.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBooleanSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the MutablePreferences argument in create; invokeSuspend casts it back, so an
     * instance not made by create would call set on a null editor.
     */
    public Object scope;
    public final boolean value;

    public SaveBooleanSettingAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBooleanSettingAction saveBooleanSettingAction = new SaveBooleanSettingAction(this.value, continuation);
        saveBooleanSettingAction.scope = obj;
        return saveBooleanSettingAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveBooleanSettingAction saveBooleanSettingAction = (SaveBooleanSettingAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBooleanSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any write, so the preference is left
        // unchanged in that case.
        ResultKt.throwOnFailure(obj);
        preferenceEditor.set(SettingsKeys.recordingWifiOnly, this.value);
        return Unit.INSTANCE;
    }
}
