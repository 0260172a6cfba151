/*
 * Edit block that writes a long into the guideDefaultCategoryId preference. The value captured at
 * construction is copied by create into a new instance alongside the MutablePreferences being
 * edited, and invoke runs invokeSuspend on that copy directly, returning Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLongSettingBAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only in create; invokeSuspend depends on it holding the editor, so the block must
     * be entered through invoke or create.
     */
    public Object scope;
    public final long value;

    public SaveLongSettingBAction(long j, Continuation continuation) {
        super(2, continuation);
        this.value = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveLongSettingBAction saveLongSettingBAction = new SaveLongSettingBAction(this.value, continuation);
        saveLongSettingBAction.scope = obj;
        return saveLongSettingBAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveLongSettingBAction saveLongSettingBAction = (SaveLongSettingBAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveLongSettingBAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The id is written as given with no validation, overwriting any earlier value under this
        // key in the same edit.
        preferenceEditor.set(SettingsKeys.guideDefaultCategoryId, new Long(this.value));
        return Unit.INSTANCE;
    }
}
