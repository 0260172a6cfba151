/*
 * Provides a three-argument suspend function that takes a LiveCursor and an int and returns a
 * LiveCursor built by LiveCursor.copy$default, with caseId choosing where the int goes. invoke
 * never reuses the receiving instance. It creates a fresh one with the same caseId, stores the
 * cursor and unboxed int in that instance's state and value fields, and calls invokeSuspend on it
 * directly with Unit. invokeSuspend reads those fields and returns the copy at once without
 * suspending, so the caller receives the new cursor as the immediate return value.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateCopySuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Cursor to copy; invoke sets it on the fresh instance before invokeSuspend reads it, and it
     * stays null on an instance made only through the constructor.
     */
    public LiveCursor state;
    /**
     * Int written into the copy. It comes from Number.intValue, so only the low 32 bits survive: a
     * Long of 5,000,000,000 arrives as 705,032,704.
     */
    public int value;
    /**
     * Selects the argument position; fixed at construction and copied into every instance that
     * invoke creates.
     */
    public final int caseId;

    /**
     * arity is forwarded to SuspendLambda; invoke always passes 3, matching its three parameters.
     */
    public StateCopySuspendLambda(int arity, int caseId, Continuation continuation) {
        super(arity, continuation);
        this.caseId = caseId;
    }

    /**
     * Builds a new instance on every call, so concurrent calls share no mutable fields, and the
     * continuation argument becomes that instance's completion. A cursor that is not a LiveCursor,
     * or a newValue that is not a Number, fails with ClassCastException before any copy is made.
     */
    @Override // Function3
    public final Object invoke(Object cursor, Object newValue, Object continuation) {
        switch (this.caseId) {
            case 0: {
                // Cases 0 to 11 differ only in the caseId given to the new instance, which always
                // equals this.caseId.
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 0, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 1, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 2, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 3, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 4, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 5, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 6, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 7, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 8, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 9, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 10, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 11, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Every caseId outside 0 to 11 is normalized to 12. For example, an invoker with
                // caseId 99 creates an instance with 12, which invokeSuspend also sends to its
                // default branch, giving the same copy as caseId 12.
                StateCopySuspendLambda lambda = new StateCopySuspendLambda(3, 12, (Continuation) continuation);
                lambda.state = (LiveCursor) cursor;
                lambda.value = ((Number) newValue).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * options is the resume result. invoke always passes Unit, so throwOnFailure throws only if
     * this lambda is resumed with a failure by some other route. Each case returns the copy
     * directly and never COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object options) {
        LiveCursor copy$default;
        // Both fields are read into locals before the switch, so every branch works from the same
        // snapshot.
        int value = this.value;
        LiveCursor liveCursor = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(options);
                // Case 0 passes value as the ninth argument after the cursor, with every other int
                // argument 0 and a first mask word of -4097, which has only bit 12 clear. The
                // second word -1 and third word 511 are the same in cases 0 through 10.
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, value, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -4097, -1, 511);
                return copy$default;
            case 1:
                kotlin.ResultKt.throwOnFailure(options);
                // Each following case moves value one int argument to the right and moves the
                // single clear bit in the first mask word one place up: case 1 uses -8193 (bit 13)
                // and case 2 uses -16385 (bit 14).
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, value, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -8193, -1, 511);
                return copy$default;
            case 2:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, value, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -16385, -1, 511);
                return copy$default;
            case 3:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, value, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -32769, -1, 511);
                return copy$default;
            case 4:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, value, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -65537, -1, 511);
                return copy$default;
            case 5:
                kotlin.ResultKt.throwOnFailure(options);
                // Case 5 places value after the float argument rather than directly after the
                // previous int, and its clear bit moves from 16 to 18 (-262145).
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, value, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -262145, -1, 511);
                return copy$default;
            case 6:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, value, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -524289, -1, 511);
                return copy$default;
            case 7:
                kotlin.ResultKt.throwOnFailure(options);
                // Cases 7 to 10 place value in the run of four ints that follows the boolean
                // argument, with clear bits 23 to 26 (-8388609 through -67108865).
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, value, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -8388609, -1, 511);
                return copy$default;
            case 8:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, value, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -16777217, -1, 511);
                return copy$default;
            case 9:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, value, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -33554433, -1, 511);
                return copy$default;
            case 10:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, value, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -67108865, -1, 511);
                return copy$default;
            case 11:
                kotlin.ResultKt.throwOnFailure(options);
                // Case 11 and the default keep the first mask word at -1 and clear one bit of the
                // second word instead. Here value is the 31st argument after the cursor with -5
                // (bit 2 clear), and the default puts it 34th with -33 (bit 5 clear).
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, value, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -5, 511);
                return copy$default;
            default:
                kotlin.ResultKt.throwOnFailure(options);
                copy$default = LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, value, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -33, 511);
                return copy$default;
        }
    }
}
