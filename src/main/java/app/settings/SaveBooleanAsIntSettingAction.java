/*
 * Edit block that writes a boolean into the guideFavoritesOnly preference as an integer. invoke
 * makes a fresh copy via create, which keeps the MutablePreferences being edited in scope, then
 * runs invokeSuspend immediately and returns Unit, so the block never suspends.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBooleanAsIntSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed as the first argument; only create sets it, so
     * invokeSuspend must run on an instance that create produced.
     */
    public Object scope;
    public final boolean value;

    public SaveBooleanAsIntSettingAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBooleanAsIntSettingAction saveBooleanAsIntSettingAction = new SaveBooleanAsIntSettingAction(this.value, continuation);
        saveBooleanAsIntSettingAction.scope = obj;
        return saveBooleanAsIntSettingAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveBooleanAsIntSettingAction saveBooleanAsIntSettingAction = (SaveBooleanAsIntSettingAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBooleanAsIntSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is stored as an Integer, with true as 1 and false as 0, so readers of this key
        // get a number, not a boolean.
        preferenceEditor.set(SettingsKeys.guideFavoritesOnly, new Integer(this.value ? 1 : 0));
        return Unit.INSTANCE;
    }
}
