/*
 * Logs a guide-category overlay event against a focus requester, but only when the overlay flag is
 * true at the moment the coroutine runs. create copies the captured requester and state into a new
 * instance for each launch. invoke runs the body straight through without suspending.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;
import app.ui.theme.EventLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GuideCategoryOverlayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $loader;
    /**
     * Read but never written here; a false value at run time means nothing is logged.
     */
    public final MutableState $showGuideCategoryOverlay$delegate;

    public GuideCategoryOverlayContinuation(FocusRequester loader, Continuation continuation, MutableState showGuideCategoryOverlay) {
        super(2, continuation);
        this.$loader = loader;
        this.$showGuideCategoryOverlay$delegate = showGuideCategoryOverlay;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the captured requester and state carry over to the
        // new instance.
        return new GuideCategoryOverlayContinuation(this.$loader, continuation, this.$showGuideCategoryOverlay$delegate);
    }

    @Override
    public final Object invoke(Object x0, Object p1) {
        GuideCategoryOverlayContinuation guideCategoryOverlayContinuation = (GuideCategoryOverlayContinuation) create((CoroutineScope) x0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        guideCategoryOverlayContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state value is unboxed as Boolean, so a null value would throw.
        if ((Boolean) this.$showGuideCategoryOverlay$delegate.getValue()) {
            EventLogger.log(this.$loader, "GuideCat", "Guide category overlay");
        }
        return Unit.INSTANCE;
    }
}
