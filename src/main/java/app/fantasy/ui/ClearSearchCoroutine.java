package app.fantasy.ui;

import D0.B_2;
import Z0.d1_2;

/**
 * Coroutine that, when enabled, expanded and focused, clears focus, hides the keyboard and
 * refocuses the requester after a delay.
 */
public final class ClearSearchCoroutine extends b8.i_2 implements k8.e_2 {
    public final boolean $enabled;
    public final d1_2 $dialogState;
    public final k0.g0_2 $focused;
    public final k0.g0_2 $query;
    public final v8.x_2 $resultsScope;
    public final M.a_2 $onSubmit;
    public final B_2 $scope;

    public ClearSearchCoroutine(B_2 focusManager, M.a_2 requester, d1_2 keyboardController, Z7.c_2 continuation, k0.g0_2 mutableState, k0.g0_2 mutableState2, v8.x_2 coroutineScope, boolean z) {
        super(2, continuation);
        this.$enabled = z;
        this.$scope = focusManager;
        this.$dialogState = keyboardController;
        this.$query = mutableState;
        this.$focused = mutableState2;
        this.$resultsScope = coroutineScope;
        this.$onSubmit = requester;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        // Constructor order differs from field order; the copy must pass focus manager, requester
        // and keyboard controller in that order.
        return new ClearSearchCoroutine(this.$scope, this.$onSubmit, this.$dialogState, continuation, this.$query, this.$focused, this.$resultsScope, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSearchCoroutine) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l4.u_2.X(obj);
        // Does nothing unless both the enabled flag and the $query state are true.
        if (this.$enabled && ((Boolean) this.$query.getValue()).booleanValue()) {
            k0.g0_2 mutableState = this.$focused;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                B_2.a(this.$scope);
                d1_2 keyboardController = this.$dialogState;
                // The keyboard controller may be null; focus is still cleared and the refocus
                // still scheduled.
                if (keyboardController != null) {
                    ((Z0.A0_2) keyboardController).b();
                }
                M.a_2 requester = this.$onSubmit;
                // Scheduled 120 ms later on the results scope, so this coroutine sets focused
                // false before the refocus runs.
                SelectionChipKt.launchDelayed(this.$resultsScope, requester, 120L);
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return V7.F_2.a;
    }
}
