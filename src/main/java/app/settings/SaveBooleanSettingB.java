/*
 * A suspend lambda that, given a preference editor, writes its captured boolean to the playerMuted
 * key. Invoke makes a fresh instance through create and runs it straight away.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SaveBooleanSettingB extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into every instance create makes.
     */
    public final boolean $value;
    public Object L$0;

    public SaveBooleanSettingB(boolean value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBooleanSettingB lambda = new SaveBooleanSettingB(this.$value, continuation);
        // The editor passed to invoke waits here until invokeSuspend casts it back.
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveBooleanSettingB) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value. The Unit that invoke supplies passes through.
        ResultKt.throwOnFailure(obj);
        Key key = SettingsKeys.lastActiveProviderId;
        // Writes only playerMuted and leaves the other entries in the editor as they are.
        preferenceEditor.set(SettingsKeys.playerMuted, this.$value);
        return Unit.INSTANCE;
    }
}
