/*
 * Suspend function of three arguments whose behaviour is fixed by kind at construction. Kinds 0
 * and 1 take a LiveCursor and a Number and return a copy of the cursor carrying that number as a
 * float, each in a different argument slot of LiveCursor.copy$default. Kind 2 hands the float to a
 * stored callback instead. Each invoke builds a fresh instance, loads F$0 and L$0, and runs
 * invokeSuspend straight away, which never suspends.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FloatSettingUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs, from the second argument narrowed with floatValue,
     * so an Integer 2 arrives as 2.0.
     */
    public float F$0;
    public final int kind;
    /**
     * Holds the LiveCursor for kinds 0 and 1 and the Function1 callback for kind 2, which is why
     * it is typed Object.
     */
    public Object L$0;

    public FloatSettingUpdater(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                LiveCursor liveCursor = (LiveCursor) o;
                float f = ((Number) o1).floatValue();
                Continuation continuation = (Continuation) o2;
                FloatSettingUpdater floatSettingUpdater = new FloatSettingUpdater(3, 0, continuation);
                floatSettingUpdater.L$0 = liveCursor;
                floatSettingUpdater.F$0 = f;
                return floatSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                LiveCursor liveCursor = (LiveCursor) o;
                float f = ((Number) o1).floatValue();
                Continuation continuation = (Continuation) o2;
                FloatSettingUpdater floatSettingUpdater = new FloatSettingUpdater(3, 1, continuation);
                floatSettingUpdater.L$0 = liveCursor;
                floatSettingUpdater.F$0 = f;
                return floatSettingUpdater.invokeSuspend(Unit.INSTANCE);
            }
            // Reached for kind 2 and any other kind; the first argument is never cast or read, and
            // the callback comes from this instance rather than from the arguments.
            default: {
                float f = ((Number) o1).floatValue();
                Continuation continuation = (Continuation) o2;
                FloatSettingUpdater floatSettingUpdater = new FloatSettingUpdater(continuation, (Function1) this.L$0);
                floatSettingUpdater.F$0 = f;
                Unit unit = Unit.INSTANCE;
                floatSettingUpdater.invokeSuspend(unit);
                // The value from invokeSuspend is discarded, so this branch returns Unit whatever
                // the callback returns.
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                LiveCursor liveCursor = (LiveCursor) this.L$0;
                float f = this.F$0;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // f goes in as the fourteenth argument after liveCursor; the copy is returned, so
                // the caller must use it in place of the cursor it passed.
                LiveCursor liveCursorCopy$default;
                liveCursorCopy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -131073, -1, 511);
                return liveCursorCopy$default;
            }
            case 1: {
                LiveCursor liveCursor = (LiveCursor) this.L$0;
                float f = this.F$0;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here f goes in as the eighth argument after liveCursor, the slot where kind 0
                // passes 0.0F, and the trailing ints differ from kind 0's as well.
                LiveCursor liveCursorCopy$default;
                liveCursorCopy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, f, 0, 0, 0, 0, 0, 0.0F, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -2049, -1, 511);
                return liveCursorCopy$default;
            }
            default: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                float f = this.F$0;
                // Boxing is needed because Function1 takes an Object: for invoke(x, 1.5f, c) the
                // callback receives Float 1.5.
                Float boxed = new Float(f);
                ((Function1) this.L$0).invoke(boxed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor: the arity is always 3 and the callback is stored at once, so invoke can
     * pass it on to the fresh instance it builds.
     */
    public FloatSettingUpdater(Continuation continuation, Function1 function1) {
        super(3, continuation);
        this.kind = 2;
        this.L$0 = function1;
    }
}
