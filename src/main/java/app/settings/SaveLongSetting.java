/*
 * A suspend lambda that writes a captured long to the clockDriftOffsetMs key. Invoke builds a
 * fresh instance through create, holding the editor, and runs it at once.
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

public final class SaveLongSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored unchanged: zero and negative values are written as they are.
     */
    public final long $id;
    public Object L$0;

    public SaveLongSetting(long id, Continuation continuation) {
        super(2, continuation);
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveLongSetting lambda = new SaveLongSetting(this.$id, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveLongSetting) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; the Unit that invoke passes goes through.
        ResultKt.throwOnFailure(obj);
        Key key = SettingsKeys.lastActiveProviderId;
        // Boxed to Long to match the key's value type. Any value already under the key is
        // replaced.
        preferenceEditor.set(SettingsKeys.clockDriftOffsetMs, new Long(this.$id));
        return Unit.INSTANCE;
    }
}
