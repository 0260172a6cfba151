/*
 * Edit block that stores a boolean under the showAllChannelsCategory preference key. The value is
 * captured at construction and copied into each instance create makes; create also records the
 * MutablePreferences being edited, and invoke runs invokeSuspend on that copy at once, returning
 * Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBooleanSettingBAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean value;

    public SaveBooleanSettingBAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBooleanSettingBAction saveBooleanSettingBAction = new SaveBooleanSettingBAction(this.value, continuation);
        saveBooleanSettingBAction.scope = obj;
        return saveBooleanSettingBAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutablePreferences; any other type fails this cast before
        // the copy is made.
        SaveBooleanSettingBAction saveBooleanSettingBAction = (SaveBooleanSettingBAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBooleanSettingBAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The boolean is written as is, replacing any earlier value for this key within the same
        // edit.
        preferenceEditor.set(SettingsKeys.showAllChannelsCategory, this.value);
        return Unit.INSTANCE;
    }
}
