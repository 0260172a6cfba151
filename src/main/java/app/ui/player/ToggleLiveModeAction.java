/*
 * Coroutine body that may clear a live mode state. It maps the current mode through
 * LiveModeSwitchMap: ordinal 0 goes to branch 1, ordinal 2 to branch 2, null to -1 and anything
 * else to 0. It then picks either the current mode or null as the new value. invoke creates a copy
 * bound to the continuation and runs it at once, without suspending.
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

public final class ToggleLiveModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $modeState;
    public final boolean $showOnly;
    public final boolean $keepPending;

    public ToggleLiveModeAction(MutableState mutableState, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.$modeState = mutableState;
        this.$showOnly = z;
        this.$keepPending = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleLiveModeAction(this.$modeState, this.$showOnly, this.$keepPending, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ToggleLiveModeAction action = (ToggleLiveModeAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$modeState;
        LiveMode currentMode = (LiveMode) mutableState.getValue();
        int branch;
        // A null mode takes branch -1, falls to the keep path, and writes null back.
        if (currentMode == null) {
            branch = -1;
        } else {
            branch = LiveModeSwitchMap.$SwitchMap$app$ui$player$LiveMode[currentMode.ordinal()];
        }
        // The first two mapped modes are only kept when their flag is set; any other mode is kept as is.
        LiveMode newMode = null;
        LiveMode value;
        // For example, ordinal 0 with showOnly false writes null, and ordinal 2 with keepPending
        // true writes the same mode back. Ordinal 1 is kept whatever the flags.
        if (branch != 1) {
            if (branch != 2) {
                newMode = (LiveMode) mutableState.getValue();
            } else {
                value = (LiveMode) mutableState.getValue();
                if (this.$keepPending) {
                    newMode = value;
                }
            }
        } else {
            value = (LiveMode) mutableState.getValue();
            if (this.$showOnly) {
                newMode = value;
            }
        }
        // The write happens on every path, even when the value is unchanged.
        mutableState.setValue(newMode);
        return Unit.INSTANCE;
    }
}
