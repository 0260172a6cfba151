/*
 * Suspend function of (LiveCursor, Integer, Continuation) that returns a copy of the cursor with
 * the Integer placed in one of four argument slots of LiveCursor.copy$default, chosen by kind.
 * invoke treats the receiving instance only as a template. It builds a fresh instance of the
 * matching kind, stores the cursor and the number in L$0 and L$1, and runs invokeSuspend at once,
 * which returns without suspending.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class IntegerSettingUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the fresh instance made by invoke. L$1 may be null, because the cast to Integer
     * lets null through and copy$default receives it as is.
     */
    public LiveCursor L$0;
    public Integer L$1;
    public final int kind;

    public IntegerSettingUpdater(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LiveCursor liveCursor = (LiveCursor) o;
        // o1 must be an Integer or null; a Long or Float throws ClassCastException here, before
        // any kind is chosen.
        Integer num = (Integer) o1;
        Continuation continuation = (Continuation) o2;
        switch (this.kind) {
            case 0: {
                IntegerSettingUpdater integerSettingUpdater = new IntegerSettingUpdater(3, 0, continuation);
                integerSettingUpdater.L$0 = liveCursor;
                integerSettingUpdater.L$1 = num;
                return integerSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                IntegerSettingUpdater integerSettingUpdater = new IntegerSettingUpdater(3, 1, continuation);
                integerSettingUpdater.L$0 = liveCursor;
                integerSettingUpdater.L$1 = num;
                return integerSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                IntegerSettingUpdater integerSettingUpdater = new IntegerSettingUpdater(3, 2, continuation);
                integerSettingUpdater.L$0 = liveCursor;
                integerSettingUpdater.L$1 = num;
                return integerSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
            // This branch creates kind 3 explicitly, so an instance built with kind 7 hands out
            // kind 3 instances, and those take the default branch of invokeSuspend.
            default: {
                IntegerSettingUpdater integerSettingUpdater = new IntegerSettingUpdater(3, 3, continuation);
                integerSettingUpdater.L$0 = liveCursor;
                integerSettingUpdater.L$1 = num;
                return integerSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LiveCursor liveCursor = this.L$0;
        switch (this.kind) {
            case 0: {
                Integer num = this.L$1;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // num is the seventeenth argument after liveCursor, and the new cursor is returned
                // rather than stored back in L$0.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, num, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1048577, -1, 511);
            }
            case 1: {
                Integer num = this.L$1;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // num moves one slot right, to the eighteenth argument, with null in the
                // seventeenth.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null, num, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -2097153, -1, 511);
            }
            case 2: {
                Integer num = this.L$1;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // num is the twenty-seventh argument after liveCursor.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, num, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1073741825, -1, 511);
            }
            default: {
                Integer num = this.L$1;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // num is the sixty-third argument after liveCursor, near the end of the list, and
                // this branch serves kind 3 and any other kind.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, num, null, null, null, null, -1, -1, 495);
            }
        }
    }
}
