/*
 * A suspend lambda that sets or clears the cloudConfigResolvedHost key from a captured string. A
 * null or blank value removes the key, and any other value is written as given.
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
import kotlin.text.StringsKt;

public final class SaveNullableStringSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; null is the signal to clear the key, not an error.
     */
    public final String $value;
    public Object L$0;

    public SaveNullableStringSetting(String string, Continuation continuation) {
        super(2, continuation);
        this.$value = string;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveNullableStringSetting lambda = new SaveNullableStringSetting(this.$value, continuation);
        // The editor given to invoke is held here for invokeSuspend.
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveNullableStringSetting) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.$value;
        // isBlank is true for the empty string and for whitespace only, so "  " also clears the
        // key.
        if (str == null || StringsKt.isBlank(str)) {
            Key key = SettingsKeys.lastActiveProviderId;
            // Removing rather than storing a blank leaves the key absent instead of empty.
            preferenceEditor.remove(SettingsKeys.cloudConfigResolvedHost);
        } else {
            Key key2 = SettingsKeys.lastActiveProviderId;
            // Written untrimmed: " a " is stored with its spaces.
            preferenceEditor.set(SettingsKeys.cloudConfigResolvedHost, str);
        }
        return Unit.INSTANCE;
    }
}
