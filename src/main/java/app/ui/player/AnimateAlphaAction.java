/*
 * Coroutine body that copies a target alpha into an alpha state, but only while a visibility state
 * reads false. invoke builds a fresh instance bound to the given continuation through create and
 * runs invokeSuspend at once. The body never suspends, so its result can be dropped and Unit
 * returned.
 */
package app.ui.player;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class AnimateAlphaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float $target;
    public final MutableState $visible;
    public final MutableState $alpha;

    public AnimateAlphaAction(float f2, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$target = f2;
        this.$visible = mutableState;
        this.$alpha = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the three captured values are carried into the new
        // instance.
        return new AnimateAlphaAction(this.$target, this.$visible, this.$alpha, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AnimateAlphaAction action = (AnimateAlphaAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The visible state must hold a non-null Boolean, since it is unboxed. For example,
        // visible false with target 0.5 sets alpha to 0.5, while visible true leaves alpha
        // untouched.
        if (!(Boolean) this.$visible.getValue()) {
            this.$alpha.setValue(Float.valueOf(this.$target));
        }
        return Unit.INSTANCE;
    }
}
