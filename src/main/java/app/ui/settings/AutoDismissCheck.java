/*
 * Coroutine body that gives focus to a FocusRequester, hides the software keyboard, schedules a
 * hide callback on a scope and marks a visibility state false. This happens only when the
 * constructor flag is true and both captured boolean states currently read true; otherwise it
 * returns without side effects. create rebuilds the instance with the same captured values for a
 * new continuation, and invoke runs invokeSuspend once and returns Unit.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusRequester;
import app.sync.ProviderSyncRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AutoDismissCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final FocusRequester session;
    public final SoftwareKeyboardController onDismiss;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final CoroutineScope scope;
    public final ProviderSyncRequest onHide;

    /**
     * Parameter order differs from field order: the FocusRequester becomes session, the
     * ProviderSyncRequest becomes onHide, the keyboard controller becomes onDismiss and the
     * boolean becomes enabled.
     */
    public AutoDismissCheck(
            FocusRequester analytics,
            ProviderSyncRequest providerSyncRequest,
            SoftwareKeyboardController providerRepositoryRef,
            Continuation continuation,
            MutableState mutableState,
            MutableState mutableState2,
            CoroutineScope coroutineScope,
            boolean z) {
        super(2, continuation);
        this.enabled = z;
        this.session = analytics;
        this.onDismiss = providerRepositoryRef;
        this.enabledState = mutableState;
        this.visibleState = mutableState2;
        this.scope = coroutineScope;
        this.onHide = providerSyncRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoDismissCheck(
                this.session,
                this.onHide,
                this.onDismiss,
                continuation,
                this.enabledState,
                this.visibleState,
                this.scope,
                this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AutoDismissCheck lambda =
                (AutoDismissCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // Three checks must all pass: the enabled flag fixed at construction, then enabledState,
        // then visibleState, each read as a Boolean at the moment the body runs.
        if (this.enabled) {
            MutableState mutableState = this.enabledState;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                MutableState mutableState2 = this.visibleState;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    app.compose.focus.FocusRequests.requestFocus(this.session);
                    SoftwareKeyboardController providerRepositoryRef = this.onDismiss;
                    // A null keyboard controller is skipped, so the focus request and the
                    // scheduled hide still proceed without one.
                    if (providerRepositoryRef != null) {
                        ((DelegatingSoftwareKeyboardController) providerRepositoryRef).hide();
                    }
                    ProviderSyncRequest onHide = this.onHide;
                    GuideFlowComposables.scheduleHide(this.scope, onHide, 120L);
                    // Setting visibleState to false last means a later run fails the third check
                    // and does nothing until the state is set true again.
                    mutableState2.setValue(Boolean.FALSE);
                }
            }
        }
        return unit;
    }
}
