/*
 * Saves a signed-in session, made of access token, username, device name and an optional device
 * id, into the repository's getDuckTrackPrefs SharedPreferences. invoke copies the captured values
 * into a fresh instance via create and runs invokeSuspend, which builds one editor for every entry
 * and applies it once.
 */
package app.settings;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSessionToken extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $accessToken;
    public final Long $deviceId;
    public final String $deviceName;
    public final String $username;
    public final ContentSettingsRepository this$0;

    public SaveSessionToken(ContentSettingsRepository settingsSessionStore, String str, String str2, String str3, Long l, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsSessionStore;
        this.$accessToken = str;
        this.$username = str2;
        this.$deviceName = str3;
        this.$deviceId = l;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SaveSessionToken(this.this$0, this.$accessToken, this.$username, this.$deviceName, this.$deviceId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveSessionToken) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContentSettingsRepository.Companion companion = ContentSettingsRepository.Companion;
        // Chained puts on a single editor keep token, username and device name in one commit; a
        // null string removes its key.
        SharedPreferences.Editor putString = this.this$0.getDuckTrackPrefs().edit().putString("access_token", this.$accessToken).putString("username", this.$username).putString("device_name", this.$deviceName);
        Long l = this.$deviceId;
        // A device id of 42 is stored with putLong as 42; a null id removes the old device_id so
        // an id from an earlier session does not linger.
        if (l != null) {
            putString.putLong("device_id", l.longValue());
        } else {
            putString.remove("device_id");
        }
        // apply commits in memory at once and writes to disk asynchronously, without reporting
        // failure.
        putString.apply();
        return Unit.INSTANCE;
    }
}
