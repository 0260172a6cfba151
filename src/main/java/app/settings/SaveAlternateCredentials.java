/*
 * Stores an alternate username and password in the repository's credential SharedPreferences when
 * run as a coroutine body. invoke builds a fresh instance through create with the same captured
 * values, then runs invokeSuspend, which does the write.
 */
package app.settings;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAlternateCredentials extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContentSettingsRepository this$0;
    public final String $username;
    public final String $password;

    public SaveAlternateCredentials(ContentSettingsRepository settingsSessionStore, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsSessionStore;
        this.$username = str;
        this.$password = str2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SaveAlternateCredentials(this.this$0, this.$username, this.$password, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveAlternateCredentials) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both values go through one editor and one apply, so they are committed to memory
        // together and written to disk in the background; a null value removes its key instead of
        // storing it.
        this.this$0.getCredentialPrefs().edit().putString("alternate_username", this.$username).putString("alternate_password", this.$password).apply();
        return Unit.INSTANCE;
    }
}
