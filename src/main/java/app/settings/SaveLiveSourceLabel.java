/*
 * Writes a caller-supplied label string into a preferences edit under the liveTvChannelMode key.
 * create binds the MutablePreferences to a new instance via result, and invokeSuspend takes the
 * editor from there before checking the resume value.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLiveSourceLabel extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final String $label;
    public Object result;

    public SaveLiveSourceLabel(String str, Continuation continuation) {
        super(2, continuation);
        this.$label = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveLiveSourceLabel saveLiveSourceLabel = new SaveLiveSourceLabel(this.$label, continuation);
        saveLiveSourceLabel.result = obj;
        return saveLiveSourceLabel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveLiveSourceLabel) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        // The string is stored exactly as given, without trimming or blank checks, replacing any
        // previous value.
        editPreferences.set(SettingsKeys.liveTvChannelMode, this.$label);
        return Unit.INSTANCE;
    }
}
