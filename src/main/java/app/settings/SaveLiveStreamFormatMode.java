/*
 * A suspend lambda that writes a live stream format mode, as its enum name, to the
 * playerLiveStreamFormatMode key. Invoke creates a fresh instance carrying the editor and runs it.
 */
package app.settings;

import com.bririro.domain.model.LiveStreamFormatMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SaveLiveStreamFormatMode extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied into each instance that create makes.
     */
    public final LiveStreamFormatMode $mode;
    public Object L$0;

    public SaveLiveStreamFormatMode(LiveStreamFormatMode liveStreamFormatMode, Continuation continuation) {
        super(2, continuation);
        this.$mode = liveStreamFormatMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveLiveStreamFormatMode lambda = new SaveLiveStreamFormatMode(this.$mode, continuation);
        // invokeSuspend reads the editor back from this field.
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveLiveStreamFormatMode) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        Key key = SettingsKeys.lastActiveProviderId;
        // Stored as text from name(), so renaming a constant leaves old stored values that no
        // longer match. A null mode throws before anything is written.
        preferenceEditor.set(SettingsKeys.playerLiveStreamFormatMode, this.$mode.name());
        return Unit.INSTANCE;
    }
}
