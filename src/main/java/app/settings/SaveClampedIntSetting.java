/*
 * A suspend lambda that stores an int under playerNoticeTimeoutSeconds after passing it through
 * CategoryFilterHelper.clamp with bounds 2 and 60. Create copies the raw value into a fresh
 * instance that holds the editor.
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
import app.util.CategoryFilterHelper;

public final class SaveClampedIntSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept as given; the bounds are applied only at write time.
     */
    public final int $value;
    public Object L$0;

    public SaveClampedIntSetting(int value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveClampedIntSetting lambda = new SaveClampedIntSetting(this.$value, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveClampedIntSetting) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        Key key = SettingsKeys.lastActiveProviderId;
        // The clamp result is boxed to Integer to match the key's value type; the raw value itself
        // is not what gets stored.
        preferenceEditor.set(SettingsKeys.playerNoticeTimeoutSeconds, new Integer(CategoryFilterHelper.clamp(this.$value, 2, 60)));
        return Unit.INSTANCE;
    }
}
