package app.settings;

import app.util.PreferenceEditor;
import com.bririro.domain.model.ChannelNumberingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveNumberingMode extends SuspendLambda implements Function2<PreferenceEditor, Continuation<? super Unit>, Object> {
    public final ChannelNumberingMode numberingMode;
    public Object result;

    public SaveNumberingMode(ChannelNumberingMode channelNumberingMode, Continuation<? super SaveNumberingMode> continuation) {
        super(2, continuation);
        this.numberingMode = channelNumberingMode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveNumberingMode saveNumberingMode = new SaveNumberingMode(this.numberingMode, continuation);
        saveNumberingMode.result = obj;
        return saveNumberingMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(PreferenceEditor editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveNumberingMode) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor editPreferences = (PreferenceEditor) this.result;
        ResultKt.throwOnFailure(obj);
        editPreferences.put(SettingsKeys.INSTANCE.getLiveChannelNumberingMode(), this.numberingMode.getStorageValue());
        return Unit.INSTANCE;
    }
}
