/*
 * Suspend block that reads a stored username, password and server URL from the repository's
 * credential preferences and returns them as one Triple, or null when any of them is absent. It
 * never suspends: invoke builds a fresh instance with create and runs invokeSuspend at once.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadStoredCredentialsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentSettingsRepository settings;

    public LoadStoredCredentialsAction(ContentSettingsRepository contentSettingsRepository, Continuation continuation) {
        super(2, continuation);
        this.settings = contentSettingsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadStoredCredentialsAction(this.settings, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope but not kept; create copies only the
        // repository.
        return ((LoadStoredCredentialsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this block was resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        ContentSettingsRepository contentSettingsRepository = this.settings;
        String string = contentSettingsRepository.getCredentialPrefs().getString("default_username", null);
        String string2 = contentSettingsRepository.getCredentialPrefs().getString("default_password", null);
        String string3 = contentSettingsRepository.getCredentialPrefs().getString("default_server_url", null);
        // All three keys must be present; if only the password is missing, null is returned rather
        // than a partial Triple. The Triple order is username, password, server URL.
        if (string == null || string2 == null || string3 == null) {
            return null;
        }
        return new Triple(string, string2, string3);
    }
}
