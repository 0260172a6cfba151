/*
 * Records the live channel grouping mode in a preferences edit, stored as the mode's storage value
 * rather than the enum itself. create copies the mode into a new instance and parks the
 * MutablePreferences in result; invokeSuspend reads the editor back from result and sets the
 * single key.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import com.bririro.domain.model.LiveChannelGroupingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveGroupingMode extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final LiveChannelGroupingMode groupingMode;
    /**
     * Editor given to create; invokeSuspend casts it back before the resume value is checked.
     */
    public Object result;

    public SaveGroupingMode(LiveChannelGroupingMode liveChannelGroupingMode, Continuation continuation) {
        super(2, continuation);
        this.groupingMode = liveChannelGroupingMode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveGroupingMode saveGroupingMode = new SaveGroupingMode(this.groupingMode, continuation);
        saveGroupingMode.result = obj;
        return saveGroupingMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveGroupingMode) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        // Overwrites whatever mode was stored before; this body never removes the key.
        editPreferences.set(SettingsKeys.liveChannelGroupingMode, this.groupingMode.getStorageValue());
        return Unit.INSTANCE;
    }
}
