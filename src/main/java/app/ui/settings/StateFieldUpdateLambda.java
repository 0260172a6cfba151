/*
 * Suspend lambda that takes a LiveCursor, a String and a continuation, and returns a copy of the
 * cursor with one field replaced from the string, the field chosen by caseIndex. invoke makes a
 * fresh instance carrying the same index, stores the cursor and string in it and runs
 * invokeSuspend at once with Unit. As a result no call suspends, and each call has its own state
 * and value. invokeSuspend calls LiveCursor.copy$default with three int masks in which exactly one
 * bit is cleared, and every other argument is left at its placeholder. Indexes 4 and 5 parse the
 * string first, and index 3 replaces a null string with "auto".
 */
package app.ui.settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateFieldUpdateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Indexes 0 to 9 have their own branches. invoke copies any other index as 10, and 10 falls to
     * the default branch of invokeSuspend.
     */
    public final int caseIndex;
    /**
     * Set only on the fresh copy made by invoke, never on the receiver, before invokeSuspend reads
     * it.
     */
    public LiveCursor state;
    /**
     * Passed through as is in most cases. Cases 4 and 5 hand it to a parser, and case 3 turns null
     * into "auto".
     */
    public String value;

    /**
     * n is the arity passed to SuspendLambda, which is 3 at every construction here, and n2 is the
     * case index.
     */
    public StateFieldUpdateLambda(int n, int n2, kotlin.coroutines.Continuation continuation) {
        super(n, continuation);
        this.caseIndex = n2;
    }

    /**
     * The three arguments are cast without checks, so a caller passing other types gets a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.caseIndex;
        LiveCursor liveCursor = (LiveCursor)object;
        String string = (String)object2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)object3;
        // Example: a call with index 5, a cursor and "x" builds a new lambda with index 5, so
        // invokeSuspend parses "x" with StoredOptionParser.
        switch (n) {
            default: {
                // Indexes outside 0 to 9 are copied with index 10, which invokeSuspend treats like
                // its default branch: the value goes into the field whose bit is cleared in the
                // last mask, 255.
                object = new StateFieldUpdateLambda(3, 10, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                // Unit is the starting result, and throwOnFailure in invokeSuspend lets it
                // through, so the copy comes back synchronously.
                object2 = kotlin.Unit.INSTANCE;
                // Returns the copied LiveCursor directly instead of COROUTINE_SUSPENDED.
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            // Each numbered branch repeats the same three steps, and only the index passed on
            // differs.
            case 9: {
                object = new StateFieldUpdateLambda(3, 9, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 8: {
                object = new StateFieldUpdateLambda(3, 8, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 7: {
                object = new StateFieldUpdateLambda(3, 7, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 6: {
                object = new StateFieldUpdateLambda(3, 6, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 5: {
                object = new StateFieldUpdateLambda(3, 5, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 4: {
                object = new StateFieldUpdateLambda(3, 4, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 3: {
                object = new StateFieldUpdateLambda(3, 3, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 2: {
                object = new StateFieldUpdateLambda(3, 2, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 1: {
                object = new StateFieldUpdateLambda(3, 1, continuation);
                ((StateFieldUpdateLambda)object).state = liveCursor;
                ((StateFieldUpdateLambda)object).value = string;
                object2 = kotlin.Unit.INSTANCE;
                return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
            }
            case 0: 
        }
        // Case 0 falls out of the switch to here.
        object = new StateFieldUpdateLambda(3, 0, continuation);
        ((StateFieldUpdateLambda)object).state = liveCursor;
        ((StateFieldUpdateLambda)object).value = string;
        object2 = kotlin.Unit.INSTANCE;
        return ((StateFieldUpdateLambda)object).invokeSuspend((Object)object2);
    }

    // Each case returns a copy of the state with one field taken from the value.
    @Override
    public final Object invokeSuspend(Object object) {
        // The switch decides which of the three masks carries the cleared bit and where the
        // string, parsed or raw, is placed.
        int n = this.caseIndex;
        LiveCursor liveCursor = this.state;
        switch (n) {
            default: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure. With the Unit passed by invoke, it
                // returns normally.
                kotlin.ResultKt.throwOnFailure(object);
                // In Kotlin's generated copy$default, a set mask bit keeps the receiver's current
                // value. With the first two masks at -1 and the last at 255 (511 minus 256), only
                // bit 8 of the third mask is clear, so only that field changes.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null,
                        null, null, null, null, null, string, -1, -1, 255);
            }
            case 9: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // 383 is 511 minus 128, which clears bit 7 of the third mask, and the string sits
                // one slot earlier than in the default branch.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null,
                        null, null, null, null, string, null, -1, -1, 383);
            }
            case 8: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // 447 is 511 minus 64, which clears bit 6 of the third mask.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null,
                        null, null, null, string, null, null, -1, -1, 447);
            }
            case 7: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // 479 is 511 minus 32, which clears bit 5 of the third mask.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null,
                        null, null, string, null, null, null, -1, -1, 479);
            }
            case 6: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // 503 is 511 minus 8, which clears bit 3 of the third mask.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, string,
                        null, null, null, null, null, -1, -1, 503);
            }
            case 5: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // The string goes through StoredOptionParser.parse and its result is stored.
                // -33554433 is all ones except 2 to the 25th, so bit 25 of the second mask is
                // cleared and the third mask stays at 511.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, StoredOptionParser.parse(string), false, 0L, false, false, false, false, false,
                        null, null, null, null, null, null, null, -1, -33554433, 511);
            }
            case 4: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // ChannelViewOptionsParser.parse converts the string here, and -1048577 clears bit
                // 20 of the second mask.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        ChannelViewOptionsParser.parse(string), null, null, null, null, null, false, 0L, false, false, false, false, false,
                        null, null, null, null, null, null, null, -1, -1048577, 511);
            }
            case 3: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // A null string becomes "auto" before the copy, so this branch never stores null
                // in that field. -65 clears bit 6 of the first mask.
                return LiveCursor.copy$default(liveCursor, null, null, string == null ? "auto" : string, false, null, null, null, 0.0F, 0, 0, 0, 0, 0,
                        0.0F, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0,
                        false, false, 0, false, false, false, false, false, false, false, false, false, false,
                        false, false, null, null, null, null, null, null, null, false, 0L, false, false, false,
                        false, false, null, null, null, null, null, null, null, -65, -1, 511);
            }
            case 2: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // -3 clears bit 1 of the second mask, while the first and third masks stay at
                // their keep-everything values.
                return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, string, 0, false, false, 0, false,
                        false, false, false, false, false, false, false, false, false, false, false, null, null,
                        null, null, null, null, null, false, 0L, false, false, false, false, false, null, null,
                        null, null, null, null, null, -1, -3, 511);
            }
            case 1: {
                String string = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                // -17 clears bit 4 of the first mask, and this is the only branch that fills the
                // first argument slot.
                return LiveCursor.copy$default(liveCursor, string, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, null,
                        null, null, null, null, null, null, -17, -1, 511);
            }
            case 0: 
        }
        String string = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // Reached for case 0. -536870913 is all ones except 2 to the 29th, so bit 29 of the first
        // mask is cleared.
        return LiveCursor.copy$default(liveCursor, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                null, false, 0, 0, 0, 0, null, null, string, null, false, false, null, 0, false, false, 0, false,
                false, false, false, false, false, false, false, false, false, false, false, null, null,
                null, null, null, null, null, false, 0L, false, false, false, false, false, null, null,
                null, null, null, null, null, -536870913, -1, 511);
    }
}
