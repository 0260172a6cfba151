/*
 * Stores the default username, password and server URL in the repository's credential
 * SharedPreferences as a coroutine body. invoke copies the captured values into a fresh instance
 * via create and runs invokeSuspend, which performs the write.
 */
package app.settings;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDefaultCredentials extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $password;
    public final String $serverUrl;
    public final String $username;
    public final ContentSettingsRepository this$0;

    public SaveDefaultCredentials(ContentSettingsRepository settingsSessionStore, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsSessionStore;
        this.$username = str;
        this.$password = str2;
        this.$serverUrl = str3;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SaveDefaultCredentials(this.this$0, this.$username, this.$password, this.$serverUrl, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveDefaultCredentials) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // All three values share one editor and one apply, so they change together in memory and
        // reach disk asynchronously; a null value removes its key, and apply reports no write
        // failure.
        this.this$0.getCredentialPrefs().edit().putString("default_username", this.$username).putString("default_password", this.$password).putString("default_server_url", this.$serverUrl).apply();
        return Unit.INSTANCE;
    }
}
