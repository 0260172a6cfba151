/*
 * Edit block that writes an integer into the recordingPaddingAfterMinutes preference after passing
 * it through CategoryFilterHelper.clamp with bounds 0 and 30. create copies the captured value and
 * keeps the MutablePreferences in scope; invoke runs invokeSuspend on that copy immediately and
 * returns Unit.
 */
package app.settings;

import app.util.CategoryFilterHelper;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveClampedIntSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * The caller's raw value; it is not checked here, only passed to clamp when invokeSuspend
     * runs.
     */
    public final int value;

    public SaveClampedIntSettingAction(int i, Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveClampedIntSettingAction saveClampedIntSettingAction = new SaveClampedIntSettingAction(this.value, continuation);
        saveClampedIntSettingAction.scope = obj;
        return saveClampedIntSettingAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveClampedIntSettingAction saveClampedIntSettingAction = (SaveClampedIntSettingAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveClampedIntSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Key keyEntry = SettingsKeys.recordingPaddingAfterMinutes;
        // What gets stored is clamp's result for this value with 0 and 30, not the raw value, so
        // callers should read the key back rather than assume their input was saved unchanged.
        int clamp = CategoryFilterHelper.clamp(this.value, 0, 30);
        // The clamped result is boxed to Integer for the generic set call.
        preferenceEditor.set(keyEntry, new Integer(clamp));
        return Unit.INSTANCE;
    }
}
