/*
 * Builds an updated LiveCursor in which one boolean, picked by a fixed variant index, is set to a
 * given value. One class serves 24 variants: the index stored at construction chooses which
 * updater invoke creates and which argument slot of LiveCursor.copy receives the flag in
 * invokeSuspend. invoke casts its three arguments, stores the cursor and flag on a new instance
 * and runs invokeSuspend at once. Nothing suspends, so invoke returns whatever LiveCursor.copy
 * returns. The receiving instance only acts as a template, and invoke never reads or writes its
 * own cursor and flag fields.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateFlagUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Cursor that the copy is built from. invoke sets it on the new updater before invokeSuspend
     * reads it, and it stays null on an instance made by the constructor alone.
     */
    public LiveCursor retainTertiaryFlag;
    /**
     * Value written into the chosen boolean slot of the copy; false until invoke sets it.
     */
    public boolean retainSecondaryFlag;
    /**
     * Variant index fixed at construction. Values 0 to 22 select their own case in both switches,
     * and any other value, 23 included, takes the default path. invoke gives such values the index
     * 23 on the instance it creates, so an index of 40 yields an updater with index 23 that sets
     * argument position 59.
     */
    public final int field0blocker;

    /**
     * The arity goes straight to SuspendLambda; invoke always passes 3, matching the three
     * arguments Function3 takes, continuation included.
     */
    public StateFlagUpdater(int arity, int index, Continuation completion) {
        super(arity, completion);
        this.field0blocker = index;
    }

    /**
     * Each call allocates its own updater and leaves this instance untouched, so one template can
     * be invoked repeatedly without the calls sharing cursor or flag state.
     */
    @Override
    public final Object invoke(Object value, Object flag, Object completion) {
        int variantIndex = this.field0blocker;
        // A null value passes this cast and is handed on to LiveCursor.copy as it is.
        LiveCursor rateThisApp = (LiveCursor) value;
        // Throws ClassCastException if the flag is not a Boolean and NullPointerException if it is
        // null, both before any updater is built.
        boolean pauseButton = ((Boolean) flag).booleanValue();
        // Becomes the completion of the new updater rather than of this one; because invokeSuspend
        // is called directly, this class only stores it and never resumes it.
        Continuation selectedDurationValue = (Continuation) completion;
        // Every variant starts a fresh instance of itself bound to the incoming state and flag.
        switch (variantIndex) {
            case 0: {
                // The arity is fixed at 3 whatever this instance was built with, and the index
                // copied over decides the copy slot later. Index 0, for example, gives an updater
                // that writes the flag to copy position 18.
                StateFlagUpdater updater = new StateFlagUpdater(3, 0, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                // invokeSuspend is called directly rather than through resumption, so its result,
                // the value from LiveCursor.copy, is what invoke returns.
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 1, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 2, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 3, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 4, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 5, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 6, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 7, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 8, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 9, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 10, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 11, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 12, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 13, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 14, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 15, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 16, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 17, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 18, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 19, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 20, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 21, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 22: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 22, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            // Reached for every index outside 0 to 22, negatives included; the new updater
            // receives 23, which invokeSuspend handles after its switch.
            default: {
                StateFlagUpdater updater = new StateFlagUpdater(3, 23, selectedDurationValue);
                updater.retainTertiaryFlag = rateThisApp;
                updater.retainSecondaryFlag = pauseButton;
                return updater.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Makes a single LiveCursor.copy call whose arguments are all literals except the cursor, the
     * flag and three trailing ints. Across the 24 variants the flag fills each of the 24 boolean
     * argument positions exactly once. Each trailing triple differs from -1, -1, 511 in exactly
     * one bit, and no two variants clear the same bit of the same int.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Indices 0 to 22 return inside the switch, so the code after it runs only for the rest.
        int variantIndex = this.field0blocker;
        // Each variant returns a copy of the state with a single flag replaced.
        switch (variantIndex) {
            case 0: {
                // Both fields come from invoke; an updater built by the constructor alone would
                // pass a null cursor and false here.
                LiveCursor rateThisApp2 = this.retainTertiaryFlag;
                boolean pauseButton2 = this.retainSecondaryFlag;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value; invoke passes Unit, so on that path this does
                // not throw.
                kotlin.ResultKt.throwOnFailure(result);
                // Argument positions here and below count from 0 after the cursor. Here the flag
                // sits at position 18, and the first trailing int is -4194305, which is -1 with
                // bit 22 cleared, while the other two stay -1 and 511.
                return LiveCursor.copy(rateThisApp2, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, pauseButton2, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -4194305, -1, 511);
            }
            case 1: {
                LiveCursor rateThisApp3 = this.retainTertiaryFlag;
                boolean pauseButton3 = this.retainSecondaryFlag;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The flag moves to position 27, just after four null arguments, and the first
                // trailing int becomes Integer.MAX_VALUE, which is -1 with bit 31 cleared.
                return LiveCursor.copy(rateThisApp3, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, pauseButton3, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, Integer.MAX_VALUE, -1, 511);
            }
            case 2: {
                LiveCursor rateThisApp4 = this.retainTertiaryFlag;
                boolean pauseButton4 = this.retainSecondaryFlag;
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 28 takes the flag. The first trailing int stays -1 and the second drops
                // to -2, which clears bit 0.
                return LiveCursor.copy(rateThisApp4, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, pauseButton4, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -2, 511);
            }
            case 3: {
                LiveCursor rateThisApp5 = this.retainTertiaryFlag;
                boolean pauseButton5 = this.retainSecondaryFlag;
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The flag lands at position 41, the eighth of the twelve consecutive boolean
                // arguments that start at 34. The second trailing int, -8193, is -1 without bit
                // 13.
                return LiveCursor.copy(rateThisApp5, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, pauseButton5, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -8193, 511);
            }
            case 4: {
                LiveCursor rateThisApp6 = this.retainTertiaryFlag;
                boolean pauseButton6 = this.retainSecondaryFlag;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 42, the ninth boolean of that run, with -16385, which is -1 without bit
                // 14, as the second trailing int.
                return LiveCursor.copy(rateThisApp6, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, pauseButton6, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -16385, 511);
            }
            case 5: {
                LiveCursor rateThisApp7 = this.retainTertiaryFlag;
                boolean pauseButton7 = this.retainSecondaryFlag;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 31, the boolean right after the 0 at position 30; the second trailing
                // int is -9, which is -1 without bit 3.
                return LiveCursor.copy(rateThisApp7, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, pauseButton7, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -9, 511);
            }
            case 6: {
                LiveCursor rateThisApp8 = this.retainTertiaryFlag;
                boolean pauseButton8 = this.retainSecondaryFlag;
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 32, the boolean before the 0 at position 33, with -17, which is -1
                // without bit 4.
                return LiveCursor.copy(rateThisApp8, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, pauseButton8, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -17, 511);
            }
            case 7: {
                LiveCursor rateThisApp9 = this.retainTertiaryFlag;
                boolean pauseButton9 = this.retainSecondaryFlag;
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 34 opens the run of twelve booleans, and -65 clears bit 6 of the second
                // trailing int.
                return LiveCursor.copy(rateThisApp9, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, pauseButton9, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -65, 511);
            }
            case 8: {
                LiveCursor rateThisApp10 = this.retainTertiaryFlag;
                boolean pauseButton10 = this.retainSecondaryFlag;
                CoroutineSingletons suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 35, where -129 clears bit 7 of the second trailing int; variant 20
                // clears the same bit number in the first trailing int instead.
                return LiveCursor.copy(rateThisApp10, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, pauseButton10, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -129, 511);
            }
            case 9: {
                LiveCursor rateThisApp11 = this.retainTertiaryFlag;
                boolean pauseButton11 = this.retainSecondaryFlag;
                CoroutineSingletons suspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 36, with -257 clearing bit 8 of the second trailing int.
                return LiveCursor.copy(rateThisApp11, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, pauseButton11, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -257, 511);
            }
            case 10: {
                LiveCursor rateThisApp12 = this.retainTertiaryFlag;
                boolean pauseButton12 = this.retainSecondaryFlag;
                CoroutineSingletons suspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 37, with -513 clearing bit 9.
                return LiveCursor.copy(rateThisApp12, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, pauseButton12, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -513, 511);
            }
            case 11: {
                LiveCursor rateThisApp13 = this.retainTertiaryFlag;
                boolean pauseButton13 = this.retainSecondaryFlag;
                CoroutineSingletons suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 38, with -1025 clearing bit 10.
                return LiveCursor.copy(rateThisApp13, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, pauseButton13, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -1025, 511);
            }
            case 12: {
                LiveCursor rateThisApp14 = this.retainTertiaryFlag;
                boolean pauseButton14 = this.retainSecondaryFlag;
                CoroutineSingletons suspended14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 39, with -2049 clearing bit 11.
                return LiveCursor.copy(rateThisApp14, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, pauseButton14, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -2049, 511);
            }
            case 13: {
                LiveCursor rateThisApp15 = this.retainTertiaryFlag;
                boolean pauseButton15 = this.retainSecondaryFlag;
                CoroutineSingletons suspended15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 40, with -4097 clearing bit 12. Positions 41 and 42 in the same run
                // belong to variants 3 and 4, whose bits 13 and 14 follow on.
                return LiveCursor.copy(rateThisApp15, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, pauseButton15, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -4097, 511);
            }
            case 14: {
                LiveCursor rateThisApp16 = this.retainTertiaryFlag;
                boolean pauseButton16 = this.retainSecondaryFlag;
                CoroutineSingletons suspended16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 43, with -65537 clearing bit 16; bit 15 of the second trailing int is
                // left set by every variant.
                return LiveCursor.copy(rateThisApp16, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, pauseButton16, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -65537, 511);
            }
            case 15: {
                LiveCursor rateThisApp17 = this.retainTertiaryFlag;
                boolean pauseButton17 = this.retainSecondaryFlag;
                CoroutineSingletons suspended17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 44, with -131073 clearing bit 17.
                return LiveCursor.copy(rateThisApp17, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, pauseButton17, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -131073, 511);
            }
            case 16: {
                LiveCursor rateThisApp18 = this.retainTertiaryFlag;
                boolean pauseButton18 = this.retainSecondaryFlag;
                CoroutineSingletons suspended18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 45, the last of the run of twelve, with -262145 clearing bit 18.
                return LiveCursor.copy(rateThisApp18, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, pauseButton18, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -262145, 511);
            }
            case 17: {
                LiveCursor rateThisApp19 = this.retainTertiaryFlag;
                boolean pauseButton19 = this.retainSecondaryFlag;
                CoroutineSingletons suspended19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 53, the boolean between seven nulls and the 0L long; -67108865 clears
                // bit 26 of the second trailing int.
                return LiveCursor.copy(rateThisApp19, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, pauseButton19, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -1, -67108865, 511);
            }
            case 18: {
                LiveCursor rateThisApp20 = this.retainTertiaryFlag;
                boolean pauseButton20 = this.retainSecondaryFlag;
                CoroutineSingletons suspended20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 55, the first of the five booleans after the 0L; -536870913 clears bit
                // 29.
                return LiveCursor.copy(rateThisApp20, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, pauseButton20, false, false, false, false, null, null, null, null, null, null, null, -1, -536870913, 511);
            }
            case 19: {
                LiveCursor rateThisApp21 = this.retainTertiaryFlag;
                boolean pauseButton21 = this.retainSecondaryFlag;
                CoroutineSingletons suspended21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 56, with -1073741825 clearing bit 30.
                return LiveCursor.copy(rateThisApp21, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, pauseButton21, false, false, false, null, null, null, null, null, null, null, -1, -1073741825, 511);
            }
            case 20: {
                LiveCursor rateThisApp22 = this.retainTertiaryFlag;
                boolean pauseButton22 = this.retainSecondaryFlag;
                CoroutineSingletons suspended22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 3, the first boolean argument, takes the flag. This time the first
                // trailing int changes, with -129 clearing its bit 7, while the second stays -1.
                return LiveCursor.copy(rateThisApp22, null, null, null, pauseButton22, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, -129, -1, 511);
            }
            case 21: {
                LiveCursor rateThisApp23 = this.retainTertiaryFlag;
                boolean pauseButton23 = this.retainSecondaryFlag;
                CoroutineSingletons suspended23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 57, with the second trailing int set to Integer.MAX_VALUE, which clears
                // bit 31 as variant 1 does for the first.
                return LiveCursor.copy(rateThisApp23, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, pauseButton23, false, false, null, null, null, null, null, null, null, -1, Integer.MAX_VALUE, 511);
            }
            case 22: {
                LiveCursor rateThisApp24 = this.retainTertiaryFlag;
                boolean pauseButton24 = this.retainSecondaryFlag;
                CoroutineSingletons suspended24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Position 58. The first two trailing ints stay -1, and the third drops from 511
                // to 510, which clears bit 0.
                return LiveCursor.copy(rateThisApp24, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, pauseButton24, false, null, null, null, null, null, null, null, -1, -1, 510);
            }
        }
        // Index 23 and every other value outside 0 to 22 end up here, whether the updater came
        // from invoke or was built directly.
        LiveCursor rateThisApp25 = this.retainTertiaryFlag;
        boolean pauseButton25 = this.retainSecondaryFlag;
        CoroutineSingletons suspended25 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Position 59, the last boolean argument, with the third trailing int 509, which is 511
        // without bit 1.
        return LiveCursor.copy(rateThisApp25, null, null, null, false, null, null, null, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0, 0, null, null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, false, 0L, false, false, false, false, pauseButton25, null, null, null, null, null, null, null, -1, -1, 509);
    }
}
