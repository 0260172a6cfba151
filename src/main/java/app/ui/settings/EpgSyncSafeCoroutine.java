/*
 * Defines a suspend lambda that requests focus on the held FocusRequester once, like the plain
 * focus coroutine. Here, though, any Throwable thrown by the request is swallowed, so a failing
 * focus request never reaches the scope that launched it. create copies the FocusRequester into a
 * fresh instance and records the scope it is given, and invoke creates and runs that instance in
 * one step.
 */
package app.ui.settings;

public final class EpgSyncSafeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create, not by the constructor, and read into a local by invokeSuspend. An instance
     * built directly through the constructor holds null here.
     */
    public Object scope;
    public final androidx.compose.ui.focus.FocusRequester repository;

    public EpgSyncSafeCoroutine(androidx.compose.ui.focus.FocusRequester repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        EpgSyncSafeCoroutine epgSyncSafeCoroutine = new EpgSyncSafeCoroutine(this.repository, continuation);
        epgSyncSafeCoroutine.scope = scope;
        return epgSyncSafeCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EpgSyncSafeCoroutine coroutine = (EpgSyncSafeCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.ui.focus.FocusRequester target = this.repository;
        // Failures are captured and ignored
        try {
            app.compose.focus.FocusRequests.requestFocus(target);
        } catch (Throwable th) {
            // The failure value built here is discarded. Catching Throwable also takes in a
            // CancellationException raised by the request.
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
