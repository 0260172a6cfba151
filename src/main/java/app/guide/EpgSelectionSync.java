/*
 * Coroutine body that pushes a chosen time window and an enabled flag into the guide view model's
 * state flows in one pass, without suspending. create and invoke build a fresh instance per launch
 * from the captured view model, times and flag.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import com.bririro.app.ui.screens.epg.EpgViewModel;

public final class EpgSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgViewModel $viewModel;
    public final Long $startTime;
    public final Long $endTime;
    public final boolean $enabled;

    public EpgSelectionSync(EpgViewModel epgViewModel, Long l, Long l2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = epgViewModel;
        this.$startTime = l;
        this.$endTime = l2;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgSelectionSync(this.$viewModel, this.$startTime, this.$endTime, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgSelectionSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Long l = this.$startTime;
        EpgViewModel epgViewModel = this.$viewModel;
        // A start time first clears any pending time jump and then replaces the start time. A null
        // start leaves both flows as they were.
        if (l != null) {
            long jLongValue = l.longValue();
            epgViewModel.pendingTimeJump.setValue(null);
            Long lValueOf = Long.valueOf(jLongValue);
            MutableStateFlow s = epgViewModel.startTimeFlow;
            s.getClass();
            s.setValue(lValueOf);
        }
        Long l2 = this.$endTime;
        if (l2 != null) {
            // Only positive end times are taken over
            Long l3 = l2.longValue() > 0 ? l2 : null;
            if (l3 != null) {
                Long lValueOf2 = Long.valueOf(l3.longValue());
                MutableStateFlow s2 = epgViewModel.endTimeFlow;
                s2.getClass();
                s2.setValue(lValueOf2);
            }
        }
        // The enabled flag is written on every run, whether or not any time was given.
        MutableStateFlow s3 = epgViewModel.enabledFlow;
        Boolean boolValueOf = Boolean.valueOf(this.$enabled);
        s3.getClass();
        s3.setValue(boolValueOf);
        return Unit.INSTANCE;
    }
}
