/*
 * A one-step coroutine that acts only when search is enabled and the $query and $focused flags are
 * both true. It then moves focus to a requester, hides the soft keyboard, hands a bring-into-view
 * requester to SelectionChipKt.launchDelayed and clears $focused. invoke builds a fresh copy
 * through create and runs its invokeSuspend, which finishes without suspending.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ClearSearchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    /**
     * Holds the keyboard controller and may be null. As the constructor shows, $onSubmit holds the
     * BringIntoViewRequester and $scope holds the FocusRequester.
     */
    public final SoftwareKeyboardController $dialogState;
    public final androidx.compose.runtime.MutableState $focused;
    public final androidx.compose.runtime.MutableState $query;
    public final kotlinx.coroutines.CoroutineScope $resultsScope;
    public final androidx.compose.foundation.relocation.BringIntoViewRequester $onSubmit;
    public final FocusRequester $scope;

    public ClearSearchCoroutine(FocusRequester focusManager, androidx.compose.foundation.relocation.BringIntoViewRequester requester, SoftwareKeyboardController keyboardController, kotlin.coroutines.Continuation continuation, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope, boolean z) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Passes the fields back in constructor order, which differs from field order, so each
        // captured value reaches the same field in the copy.
        return new ClearSearchCoroutine(this.$scope, this.$onSubmit, this.$dialogState, continuation, this.$query, this.$focused, this.$resultsScope, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSearchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both flags must be true. $query is read as a Boolean state, so it must hold a Boolean or
        // the cast fails.
        if (this.$enabled && ((Boolean) this.$query.getValue()).booleanValue()) {
            androidx.compose.runtime.MutableState mutableState = this.$focused;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                app.compose.focus.FocusRequests.requestFocus(this.$scope);
                SoftwareKeyboardController keyboardController = this.$dialogState;
                // A non-null controller is cast to DelegatingSoftwareKeyboardController, so any
                // other implementation makes this cast throw.
                if (keyboardController != null) {
                    ((androidx.compose.ui.platform.DelegatingSoftwareKeyboardController) keyboardController).hide();
                }
                androidx.compose.foundation.relocation.BringIntoViewRequester requester = this.$onSubmit;
                // The requester goes to launchDelayed on $resultsScope with a delay argument of
                // 120 rather than being acted on directly here.
                SelectionChipKt.launchDelayed(this.$resultsScope, requester, 120L);
                // Clearing $focused makes this work one-shot: later runs do nothing until
                // something sets the flag true again.
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
