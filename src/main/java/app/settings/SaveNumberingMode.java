/*
 * Records the live channel numbering mode in a preferences edit, saved as the mode's storage value
 * rather than the enum itself. create copies the mode into a new instance and keeps the
 * MutablePreferences in result; invokeSuspend reads the editor from result and sets the single
 * key.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import com.bririro.domain.model.ChannelNumberingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveNumberingMode extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final ChannelNumberingMode numberingMode;
    /**
     * Editor passed to create; read back by invokeSuspend before the resume value is checked.
     */
    public Object result;

    public SaveNumberingMode(ChannelNumberingMode channelNumberingMode, Continuation continuation) {
        super(2, continuation);
        this.numberingMode = channelNumberingMode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveNumberingMode saveNumberingMode = new SaveNumberingMode(this.numberingMode, continuation);
        saveNumberingMode.result = obj;
        return saveNumberingMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveNumberingMode) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        // Overwrites any mode stored earlier; this body has no path that removes the key.
        editPreferences.set(SettingsKeys.liveChannelNumberingMode, this.numberingMode.getStorageValue());
        return Unit.INSTANCE;
    }
}
