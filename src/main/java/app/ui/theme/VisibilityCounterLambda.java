package app.ui.theme;

import V7.Unit;
import Z7.Continuation;
import b8.SuspendLambda;
import k0.MutableIntState;
import k0.MutableState;
import k0.m0_2;
import k8.Function2;
import v8.CoroutineScope;

/**
 * Runs once per launch. When $requestOnEnter is true it marks the content visible and counts the
 * event.
 */
public final class VisibilityCounterLambda extends SuspendLambda implements Function2 {
    public final boolean $requestOnEnter;
    public final MutableState $onVisible;
    public final MutableIntState $onMutate$inlined;

    public VisibilityCounterLambda(boolean z, MutableState mutableState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.$requestOnEnter = z;
        this.$onVisible = mutableState;
        this.$onMutate$inlined = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured state holders into a new instance, so every run shares the same
        // state objects.
        return new VisibilityCounterLambda(this.$requestOnEnter, this.$onVisible, this.$onMutate$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCounterLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.CoroutineSingletons coroutineSingletons = a8.CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // When $requestOnEnter is false, neither state is touched.
        if (this.$requestOnEnter) {
            this.$onVisible.setValue(true);
            // Relies on the MutableIntState being an m0_2. Any other implementation would throw
            // ClassCastException.
            m0_2 mutableIntStateImpl = (m0_2) this.$onMutate$inlined;
            // Adds exactly one per run, so repeated launches keep increasing the count.
            mutableIntStateImpl.i(mutableIntStateImpl.h() + 1);
        }
        return Unit.INSTANCE;
    }
}
