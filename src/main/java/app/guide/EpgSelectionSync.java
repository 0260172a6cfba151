package app.guide;

import V7.F_2;

import com.bririro.app.ui.screens.epg.EpgViewModel;

/**
 * Pushes start time, end time and the enabled flag into the view model; a null time leaves the
 * current value in place.
 */
public final class EpgSelectionSync extends b8.i_2 implements k8.e_2 {
    public final EpgViewModel $viewModel;
    public final Long $startTime;
    public final Long $endTime;
    public final boolean $enabled;

    public EpgSelectionSync(EpgViewModel epgViewModel, Long l, Long l2, boolean z, Z7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = epgViewModel;
        this.$startTime = l;
        this.$endTime = l2;
        this.$enabled = z;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new EpgSelectionSync(this.$viewModel, this.$startTime, this.$endTime, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgSelectionSync) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        Long l = this.$startTime;
        EpgViewModel epgViewModel = this.$viewModel;
        if (l != null) {
            long jLongValue = l.longValue();
            // A pending time jump is cleared before a new start time is set.
            epgViewModel.pendingTimeJump.l(null);
            Long lValueOf = Long.valueOf(jLongValue);
            y8.p0_2 s = epgViewModel.startTimeFlow;
            s.getClass();
            s.m(null, lValueOf);
        }
        Long l2 = this.$endTime;
        if (l2 != null) {
            // Only positive end times are taken over
            Long l3 = l2.longValue() > 0 ? l2 : null;
            if (l3 != null) {
                Long lValueOf2 = Long.valueOf(l3.longValue());
                y8.p0_2 s2 = epgViewModel.endTimeFlow;
                s2.getClass();
                s2.m(null, lValueOf2);
            }
        }
        // The enabled flag is always written, whatever the times were.
        y8.p0_2 s3 = epgViewModel.enabledFlow;
        Boolean boolValueOf = Boolean.valueOf(this.$enabled);
        s3.getClass();
        s3.m(null, boolValueOf);
        return F_2.a;
    }
}
