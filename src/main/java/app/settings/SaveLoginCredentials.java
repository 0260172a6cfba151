package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLoginCredentials extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final ParentalPinBackupData credentials;
    public Object result;

    public SaveLoginCredentials(ParentalPinBackupData parentalPinBackupData, Continuation<? super SaveLoginCredentials> continuation) {
        super(2, continuation);
        this.credentials = parentalPinBackupData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveLoginCredentials saveLoginCredentials = new SaveLoginCredentials(this.credentials, continuation);
        saveLoginCredentials.result = obj;
        return saveLoginCredentials;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveLoginCredentials) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        ParentalPinBackupData parentalPinBackupData = this.credentials;
        if (parentalPinBackupData == null || StringsKt.isBlank(parentalPinBackupData.getHash()) || StringsKt.isBlank(parentalPinBackupData.getSalt())) {
            editPreferences.remove(SettingsKeys.INSTANCE.getParentalPinHash());
            editPreferences.remove(SettingsKeys.INSTANCE.getParentalPinSalt());
            editPreferences.remove(SettingsKeys.INSTANCE.getParentalPin());
        } else {
            editPreferences.set(SettingsKeys.INSTANCE.getParentalPinHash(), parentalPinBackupData.getHash());
            editPreferences.set(SettingsKeys.INSTANCE.getParentalPinSalt(), parentalPinBackupData.getSalt());
            editPreferences.remove(SettingsKeys.INSTANCE.getParentalPin());
        }
        return Unit.INSTANCE;
    }
}
