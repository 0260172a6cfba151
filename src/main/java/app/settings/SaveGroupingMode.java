package app.settings;

import app.util.PreferenceEditor;
import com.bririro.domain.model.LiveChannelGroupingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveGroupingMode extends SuspendLambda implements Function2<PreferenceEditor, Continuation<? super Unit>, Object> {
    public final LiveChannelGroupingMode groupingMode;
    public Object result;

    public SaveGroupingMode(LiveChannelGroupingMode liveChannelGroupingMode, Continuation<? super SaveGroupingMode> continuation) {
        super(2, continuation);
        this.groupingMode = liveChannelGroupingMode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveGroupingMode saveGroupingMode = new SaveGroupingMode(this.groupingMode, continuation);
        saveGroupingMode.result = obj;
        return saveGroupingMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(PreferenceEditor editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveGroupingMode) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor editPreferences = (PreferenceEditor) this.result;
        ResultKt.throwOnFailure(obj);
        editPreferences.put(SettingsKeys.INSTANCE.getLiveChannelGroupingMode(), this.groupingMode.getStorageValue());
        return Unit.INSTANCE;
    }
}
