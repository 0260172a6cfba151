/*
 * Updates the stored parental PIN in a preferences edit from a hash-and-salt backup record, or
 * clears it. A record is kept only when both its hash and base64 salt are non-blank; otherwise all
 * PIN entries are removed. create parks the editor in result for invokeSuspend to read.
 */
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

    public SaveLoginCredentials(ParentalPinBackupData parentalPinBackupData, Continuation continuation) {
        super(2, continuation);
        this.credentials = parentalPinBackupData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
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
        // A null record, or a hash or salt that is empty or whitespace only, counts as no PIN;
        // e.g. hash "ab12" with salt "   " clears everything rather than saving a hash without a
        // salt.
        if (parentalPinBackupData == null || StringsKt.isBlank(parentalPinBackupData.getHash()) || StringsKt.isBlank(parentalPinBackupData.getSaltBase64())) {
            editPreferences.remove(SettingsKeys.parentalPinHash);
            editPreferences.remove(SettingsKeys.parentalPinSalt);
            editPreferences.remove(SettingsKeys.parentalPin);
        } else {
            editPreferences.set(SettingsKeys.parentalPinHash, parentalPinBackupData.getHash());
            editPreferences.set(SettingsKeys.parentalPinSalt, parentalPinBackupData.getSaltBase64());
            // parentalPin is removed in both branches, so after this edit the PIN exists only as
            // hash and salt, if at all.
            editPreferences.remove(SettingsKeys.parentalPin);
        }
        return Unit.INSTANCE;
    }
}
