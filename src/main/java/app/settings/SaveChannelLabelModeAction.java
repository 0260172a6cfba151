/*
 * Writes the chosen GroupedChannelLabelMode into the groupedChannelLabelMode preference as its
 * storage value rather than the mode object itself. create copies the mode into a new instance and
 * keeps the MutablePreferences argument in scope; invoke then runs invokeSuspend on that copy
 * straight away and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import com.bririro.domain.model.GroupedChannelLabelMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that stores the grouped channel label mode. It runs against the MutablePreferences
 * passed as the first argument.
 */
public final class SaveChannelLabelModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Handed by create to each copy and read only in invokeSuspend, so a null mode fails there
     * when getStorageValue is called.
     */
    public final GroupedChannelLabelMode mode;
    public Object scope;

    public SaveChannelLabelModeAction(GroupedChannelLabelMode groupedChannelLabelMode, Continuation continuation) {
        super(2, continuation);
        this.mode = groupedChannelLabelMode;
    }

    /** The edit block as setGroupedChannelLabelMode hands it to the store (edit() makes its frame). */
    public SaveChannelLabelModeAction(GroupedChannelLabelMode groupedChannelLabelMode) {
        // A null completion is passed here; create supplies the real continuation for each run.
        this(groupedChannelLabelMode, null);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SaveChannelLabelModeAction saveChannelLabelModeAction = new SaveChannelLabelModeAction(this.mode, continuation);
        saveChannelLabelModeAction.scope = obj;
        return saveChannelLabelModeAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to MutablePreferences here, so only an editor may be passed as the
        // first argument.
        SaveChannelLabelModeAction saveChannelLabelModeAction = (SaveChannelLabelModeAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveChannelLabelModeAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only getStorageValue's result is persisted, so reading this key yields that stored
        // value, not a GroupedChannelLabelMode.
        preferenceEditor.set(SettingsKeys.groupedChannelLabelMode, this.mode.getStorageValue());
        return Unit.INSTANCE;
    }
}
